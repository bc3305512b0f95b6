package app.anim;

import hc.d0;

public final class CornerUpdater extends PropertyUpdater<d0> {

  @Override
  public void apply() {
    // Fraction 100 makes val always the range end, 1.
    float val = interpolate(0, 1, 100);
    target.p = val;
    target.j(target.o, val);
  }
}
