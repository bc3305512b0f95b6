/*
 * Sets the target 3x3 sampling filter's line size to 5, the end of 0 to 5.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;

public final class BlurUpdater extends PropertyUpdater<GPUImage3x3TextureSamplingFilter> {

  @Override
  public void apply() {
    target.setLineSize(interpolate(0f, 5f, 100));
  }
}
