/*
 * Sets the target brightness to 1: (1 - -1) * 100 / 100 + -1 is 1.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

public final class OffsetUpdater extends PropertyUpdater<GPUImageBrightnessFilter> {

  @Override
  public void apply() {
    float val = interpolate(-1, 1, 100);
    target.setBrightness(val);
  }
}
