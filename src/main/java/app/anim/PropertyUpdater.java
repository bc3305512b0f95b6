package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Class to update some property of the provided element with a value in the provided range.
 */
public abstract class PropertyUpdater<T extends GPUImageFilter> {

  /**
   * Must be set before apply() is called; every subclass dereferences it there.
   */
  public T target;

  /**
   * Interpolates between start and end for the provided fraction. For example if start == 0, end ==
   * 100 and fraction == 50 then the result == 50. Every updater uses this to poke the target.
   */
  public static float interpolate(float start, float end, int fraction) {
    // Fraction is a percentage: 0 gives start, 100 gives end, and 150 would go past end.
    return (end - start) * fraction / 100.0f + start;
  }

  /**
   * Sets a property of the target to a value between the start and end of its range.
   */
  public abstract void apply();
}
