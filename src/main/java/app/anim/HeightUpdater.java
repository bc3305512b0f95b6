/*
 * Sets the target sepia intensity to 2, since fraction 100 gives the end of 0 to 2.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

public final class HeightUpdater extends PropertyUpdater<GPUImageSepiaToneFilter> {

  @Override
  public void apply() {
    float val = interpolate(0, 2, 100);
    target.setIntensity(val);
  }
}
