package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

public final class ShadowUpdater extends PropertyUpdater<GPUImageGaussianBlurFilter> {

  @Override
  public void apply() {
    // Fraction 100 makes the blur size always 5.
    target.setBlurSize(interpolate(0, 5, 100));
  }
}
