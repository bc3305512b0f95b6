package app.anim;

public final class ChildUpdater extends PropertyUpdater<hc.z_2> {

  @Override
  public void apply() {
    // target.k must hold an hc.a_2 at index 1, or get or the cast throws.
    float val = interpolate(0, 5, 100);
    ((hc.a_2) target.k.get(1)).l(val);
  }
}
