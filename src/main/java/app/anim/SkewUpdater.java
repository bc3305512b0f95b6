package app.anim;

public final class SkewUpdater extends PropertyUpdater<hc.f> {

  @Override
  public void apply() {
    // Fraction 100 makes val always 10, never the negative start.
    float val = interpolate(-10, 10, 100);
    target.l = val;
    target.j(target.k, val);
  }
}
