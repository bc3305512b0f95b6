package app.anim;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

public final class AngleUpdater extends PropertyUpdater<GPUImageHueFilter> {

  @Override
  public void apply() {
    // setHue turns degrees into radians; 360 % 360 is 0, so the hue is 0 radians.
    target.setHue(interpolate(0, 360, 100));
  }
}
