package app.anim;

public final class HeightUpdater extends PropertyUpdater<hc.x_2> {

  @Override
  public void apply() {
    // Fraction 100 makes val always the range end, 2.
    float val = interpolate(0, 2, 100);
    target.k = val;
    target.j(target.n, val);
  }
}
