package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.result.d_2;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoNew;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets watermark visibility, then renders frameContainer into a new bitmap and publishes it in two
 * static fields.
 */
public final class WatermarkVisibilityTask extends Lambda<Unit> implements Function0<Unit> {
  public final CustomChooseFramePhotoActivityNewLogo activity;

  public WatermarkVisibilityTask(CustomChooseFramePhotoActivityNewLogo activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Unit invoke() {
    // The watermark is hidden for paid users, free images or while free uses remain
    if (Boolean.TRUE.equals(activity.isPolitical)) {
      // Political screens check "is_political". Other screens, including those where isPolitical
      // is null, check "is_premium". The rest of the rules match.
      if (d_2.z(activity.prefsHelper, "is_political")) {
        activity.watermarkLayout.setVisibility(View.GONE);
      } else if (activity.imageType == 0) {
        activity.watermarkLayout.setVisibility(View.GONE);
      } else if (activity.prefsHelper.getInt("free_limit") > 0) {
        // The watermark stays hidden while free_limit is 1 or more. At 0 or below it is shown.
        activity.watermarkLayout.setVisibility(View.GONE);
      } else {
        activity.watermarkLayout.setBackgroundResource(R.drawable.water_mark_new);
        activity.watermarkLayout.setVisibility(View.VISIBLE);
      }
    } else {
      if (d_2.z(activity.prefsHelper, "is_premium")) {
        activity.watermarkLayout.setVisibility(View.GONE);
      } else if (activity.imageType == 0) {
        activity.watermarkLayout.setVisibility(View.GONE);
      } else if (activity.prefsHelper.getInt("free_limit") > 0) {
        activity.watermarkLayout.setVisibility(View.GONE);
      } else {
        activity.watermarkLayout.setBackgroundResource(R.drawable.water_mark_new);
        activity.watermarkLayout.setVisibility(View.VISIBLE);
      }
    }

    Integer isCustom = activity.isCustom;
    // A null isCustom is treated as not 0, so the background is left unchanged.
    if (isCustom != null && isCustom == 0) {
      activity.centerLayout.setBackgroundResource(R.color.white);
    }

    final Bitmap sharedBitmap = CustomChooseFramePhotoActivityNewLogo.sharedBitmap;
    final View frameContainer = activity.frameContainer;
    Intrinsics.checkNotNull(frameContainer);
    Bitmap bitmap;

    // Render the frame into a bitmap of the configured size
    try {
      // NumberFormatException is thrown if the size strings are not integers, and
      // IllegalArgumentException if either is 0 or negative. ARGB_8888 uses 4 bytes per pixel, so
      // 1080 x 1080 takes 4,665,600 bytes.
      bitmap = Bitmap.createBitmap(Integer.parseInt(activity.imageWidth), Integer.parseInt(activity.imageHeight), Bitmap.Config.ARGB_8888);
      // The view, and the design placed on it just before (places and sizes in the editor canvas's
      // pixels), is measured and laid out at the editor canvas's size and drawn scaled to the
      // target size, whatever its on-screen size is.
      frameContainer.measure(View.MeasureSpec.makeMeasureSpec(activity.canvasWidth, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(activity.canvasHeight, View.MeasureSpec.EXACTLY));
      frameContainer.layout(0, 0, activity.canvasWidth, activity.canvasHeight);
      final Canvas canvas = new Canvas(bitmap);
      // The screen's ground, which the editor shows through the logo's see-through places (a JPEG
      // would save them black).
      final TypedValue ground = new TypedValue();
      activity.getTheme().resolveAttribute(android.R.attr.colorBackground, ground, true);
      canvas.drawColor(ground.data);
      canvas.scale(bitmap.getWidth() / (float) activity.canvasWidth, bitmap.getHeight() / (float) activity.canvasHeight);
      frameContainer.draw(canvas);
    } finally {
      // Runs even when creation fails. The exception then propagates and neither static field is
      // updated.
      frameContainer.destroyDrawingCache();
    }
    CustomChooseFramePhotoActivityNewLogo.sharedBitmap = bitmap;
    // Both statics refer to the same bitmap object.
    CropActivityTwoNew.resultBitmap = bitmap;

    return Unit.INSTANCE;
  }
}
