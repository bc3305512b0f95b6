package app.anim;

import hc.e0_2;

public final class DelayUpdater extends PropertyUpdater<e0_2> {

  @Override
  public void apply() {
    // Fraction 100 always passes the range end, 8000.
    target.l(interpolate(2000, 8000, 100));
  }
}
