/*
 * Sets the target dissolve blend's mix to 1, since fraction 100 yields the end value.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;

public final class AlphaUpdater extends PropertyUpdater<GPUImageDissolveBlendFilter> {

  @Override
  public void apply() {
    float val = interpolate(0, 1, 100);
    target.setMix(val);
  }
}
