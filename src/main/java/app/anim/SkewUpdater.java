/*
 * Sets the target exposure to 10: (10 - -10) * 100 / 100 + -10 is 10.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

public final class SkewUpdater extends PropertyUpdater<GPUImageExposureFilter> {

  @Override
  public void apply() {
    float val = interpolate(-10, 10, 100);
    target.setExposure(val);
  }
}
