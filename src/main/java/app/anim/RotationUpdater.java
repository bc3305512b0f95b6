package app.anim;

public final class RotationUpdater extends PropertyUpdater<hc.e_2> {

  @Override
  public void apply() {
    // Fraction 100 always passes the range end, 4.
    target.m(interpolate(0, 4, 100));
  }
}
