package app.anim;

public final class PaddingUpdater extends PropertyUpdater<hc.p_2> {

  @Override
  public void apply() {
    float val = interpolate(0, 1, 100);
    target.l = val;
    target.j(target.k, val);
    // The same value goes to both l and n, so they stay equal.
    target.n = val;
    target.j(target.m, val);
  }
}
