package app.anim;

public final class ShadowUpdater extends PropertyUpdater<hc.n_2> {

  @Override
  public void apply() {
    // Fraction 100 makes r always 5, set before hc.m_2 is built.
    target.r = interpolate(0, 5, 100);
    target.i(new hc.m_2(target));
  }
}
