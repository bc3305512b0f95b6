/*
 * Sets the target emboss intensity to 4, the end of its 0 to 4 range.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;

public final class RotationUpdater extends PropertyUpdater<GPUImageEmbossFilter> {

  @Override
  public void apply() {
    target.setIntensity(interpolate(0, 4, 100));
  }
}
