package app.anim;

public final class BlurUpdater extends PropertyUpdater<hc.a_2> {

  @Override
  public void apply() {
    // Fraction 100 always passes the range end, 5.
    target.l(interpolate(0f, 5f, 100));
  }
}
