package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

public final class PaddingUpdater extends PropertyUpdater<GPUImageHighlightShadowFilter> {

  @Override
  public void apply() {
    float val = interpolate(0, 1, 100);
    target.setShadows(val);
    // The same value goes to shadows and highlights, so they stay equal.
    target.setHighlights(val);
  }
}
