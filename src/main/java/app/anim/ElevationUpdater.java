/*
 * Sets the target gamma to 3, since fraction 100 gives the end of 0 to 3.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;

public final class ElevationUpdater extends PropertyUpdater<GPUImageGammaFilter> {

  @Override
  public void apply() {
    float val = interpolate(0, 3, 100);
    target.setGamma(val);
  }
}
