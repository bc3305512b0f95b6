/*
 * Sets the target saturation to 2, since fraction 100 gives the end of 0 to 2.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

public final class WidthUpdater extends PropertyUpdater<GPUImageSaturationFilter> {

  @Override
  public void apply() {
    float val = interpolate(0, 2, 100);
    target.setSaturation(val);
  }
}
