package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

public final class ChildUpdater extends PropertyUpdater<GPUImageSobelEdgeDetectionFilter> {

  @Override
  public void apply() {
    // The filter group must hold the 3x3 sampling filter at index 1, or setLineSize throws.
    float val = interpolate(0, 5, 100);
    target.setLineSize(val);
  }
}
