package app.anim;

public final class ZoomUpdater extends PropertyUpdater<hc.s_2> {

  @Override
  public void apply() {
    // Fraction 100 makes val always the range end, 1.
    float val = interpolate(0, 1, 100);
    target.l = val;
    target.j(target.k, val);
  }
}
