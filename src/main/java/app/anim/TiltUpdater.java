/*
 * Sets the target sharpness to 4: (4 - -4) * 100 / 100 + -4 is 4.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

public final class TiltUpdater extends PropertyUpdater<GPUImageSharpenFilter> {

  @Override
  public void apply() {
    float val = interpolate(-4, 4, 100);
    target.setSharpness(val);
  }
}
