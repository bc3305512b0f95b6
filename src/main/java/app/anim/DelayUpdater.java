/*
 * Sets the target white balance temperature to 8000, the end of 2000 to 8000.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public final class DelayUpdater extends PropertyUpdater<GPUImageWhiteBalanceFilter> {

  @Override
  public void apply() {
    target.setTemperature(interpolate(2000, 8000, 100));
  }
}
