/*
 * Sets the target posterize filter to a fixed 50 colour levels on each apply.
 */
package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

public final class CenterUpdater extends PropertyUpdater<GPUImagePosterizeFilter> {

  @Override
  public void apply() {
    int val = 50;
    target.setColorLevels(val);
  }
}
