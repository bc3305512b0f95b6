package app.anim;

public final class AngleUpdater extends PropertyUpdater<hc.q> {

  @Override
  public void apply() {
    target.k = interpolate(0, 360, 100);
    // degrees to radians
    float val = target.k % 360 * 3.1415927f / 180;
    // k is 360 here, and 360 % 360 is 0, so val is 0 radians.
    target.j(target.l, val);
  }
}
