package app.anim;

public final class ElevationUpdater extends PropertyUpdater<hc.l_2> {

  @Override
  public void apply() {
    // Fraction 100 makes val always the range end, 3.
    float val = interpolate(0, 3, 100);
    target.l = val;
    target.j(target.k, val);
  }
}
