package app.anim;

public final class FadeUpdater extends PropertyUpdater<hc.r_2> {

  @Override
  public void apply() {
    // Fraction 100 makes val always the range end, 1.
    float val = interpolate(0, 1, 100);
    target.j(target.k, val);
  }
}
