/*
 * Sets the target pixelation size to 100, since fraction 100 gives the end of 1 to 100.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

public final class ContrastUpdater extends PropertyUpdater<GPUImagePixelationFilter> {

  @Override
  public void apply() {
    float val = interpolate(1, 100, 100);
    target.setPixel(val);
  }
}
