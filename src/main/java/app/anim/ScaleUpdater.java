package app.anim;

public final class ScaleUpdater extends PropertyUpdater<hc.c_2> {

  @Override
  public void apply() {
    // Fraction 100 makes val always the range end, 2.
    float val = interpolate(0, 2, 100);
    target.l = val;
    target.j(target.k, val);
  }
}
