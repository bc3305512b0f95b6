package app.anim;

public final class ContrastUpdater extends PropertyUpdater<hc.t> {

  @Override
  public void apply() {
    // The range starts at 1, not 0; fraction 100 gives 100.
    float val = interpolate(1, 100, 100);
    target.m = val;
    target.j(target.n, val);
  }
}
