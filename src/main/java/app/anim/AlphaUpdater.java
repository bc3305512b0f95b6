package app.anim;

public final class AlphaUpdater extends PropertyUpdater<hc.d_2> {

  @Override
  public void apply() {
    // Fraction 100 makes val always the range end, 1.
    float val = interpolate(0, 1, 100);
    target.q = val;
    target.j(target.p, val);
  }
}
