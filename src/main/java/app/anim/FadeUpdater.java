/*
 * Sets the target monochrome intensity to 1, the end of its 0 to 1 range.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;

public final class FadeUpdater extends PropertyUpdater<GPUImageMonochromeFilter> {

  @Override
  public void apply() {
    float val = interpolate(0, 1, 100);
    target.setIntensity(val);
  }
}
