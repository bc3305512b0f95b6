package app.anim;

public final class TiltUpdater extends PropertyUpdater<hc.y> {

  @Override
  public void apply() {
    // Fraction 100 makes val always 4, never the negative start.
    float val = interpolate(-4, 4, 100);
    target.l = val;
    target.j(target.k, val);
  }
}
