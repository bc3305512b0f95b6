/*
 * Sets the target opacity to 1, the end of its 0 to 1 range, on each apply.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;

public final class ZoomUpdater extends PropertyUpdater<GPUImageOpacityFilter> {

  @Override
  public void apply() {
    float val = interpolate(0, 1, 100);
    target.setOpacity(val);
  }
}
