package app.anim;

public final class CenterUpdater extends PropertyUpdater<hc.u_2> {

  @Override
  public void apply() {
    // Fixed at 50 rather than interpolated like the other updaters.
    int val = 50;
    target.l = val;
    target.j(target.k, val);
  }
}
