/*
 * Sets the target RGB filter's red channel to 1, the end of 0 to 1.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

public final class SaturationUpdater extends PropertyUpdater<GPUImageRGBFilter> {

  @Override
  public void apply() {
    float val = interpolate(0, 1, 100);
    target.setRed(val);
  }
}
