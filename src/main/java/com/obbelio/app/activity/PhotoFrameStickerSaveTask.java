/*
 * Turns the activity's shared maskBitmap into a new custom sticker on the photo-frame canvas. It
 * saves the mask as a PNG named after photoFrameInfo's file name in the private imageDir folder
 * and resets the alpha and hue seek bars. It then fills a ComponentInfo with default size,
 * position, rotation, order and style values and adds a ComponentView built from it to
 * canvasLayout. The custom dialog is hidden at the end of both the success path and the
 * save-failure path; on failure no sticker is added.
 */
package com.obbelio.app.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import app.editor.view.ComponentView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.ComponentInfo;
import app.anim.BitmapUtils;

public final class PhotoFrameStickerSaveTask extends Lambda implements Function0 {
   public final CustomPhotoFrameEditorActivity activity;
   public final CustomPhotoFrameEditorActivity.ImageLoadTask photoFrameInfo;

   @Override
   public final Object invoke() {
      // getDir creates the private directory if missing.
      File imageDir = (new ContextWrapper(this.activity.getApplicationContext())).getDir("imageDir", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(imageDir, "getDir(...)");
      // An existing file with this name is overwritten by the FileOutputStream below.
      File sticker = new File(imageDir, this.photoFrameInfo.getFileName() + ".png");
      FileOutputStream outputStream = null;

      try {
         outputStream = new FileOutputStream(sticker);
         Bitmap mask = CustomPhotoFrameEditorActivity.maskBitmap;
         Intrinsics.checkNotNull(mask);
         mask.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
      } catch (Exception e) {
         e.printStackTrace();
         this.activity.setCustomDialogVisible(false);
         // On any save error the method stops here without touching the seek bars or the canvas,
         // and the finally block still closes the stream.
         return Unit.INSTANCE;
      } finally {
         try {
            if (outputStream != null) {
               outputStream.close();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      ProgressBar seekBar = this.activity.alphaSeekBar2;
      Intrinsics.checkNotNull(seekBar);
      seekBar.setProgress(100);
      seekBar = this.activity.hueSeekBar;
      Intrinsics.checkNotNull(seekBar);
      seekBar.setProgress(2);
      ComponentInfo compInfo = new ComponentInfo();

      // Default sticker size, limited to the canvas size
      int width = BitmapUtils.dpToPx(this.activity, 140);
      int height = BitmapUtils.dpToPx(this.activity, 140);
      View canvasView = this.activity.getCanvasLayout2();
      Intrinsics.checkNotNull(canvasView);
      // If dpToPx gives 420 and the canvas is 400 pixels wide, width becomes 400; a canvas not yet
      // laid out reports 0, which makes both sizes 0.
      if (width > canvasView.getWidth()) {
         canvasView = this.activity.getCanvasLayout2();
         Intrinsics.checkNotNull(canvasView);
         width = canvasView.getWidth();
      }

      canvasView = this.activity.getCanvasLayout2();
      Intrinsics.checkNotNull(canvasView);
      if (height > canvasView.getHeight()) {
         canvasView = this.activity.getCanvasLayout2();
         Intrinsics.checkNotNull(canvasView);
         height = canvasView.getHeight();
      }

      // Position, size, rotation and the other fields are all stored as strings.
      compInfo.setPos_x("250");
      compInfo.setPos_y("250");
      compInfo.setWidth(String.valueOf(width));
      compInfo.setHeight(String.valueOf(height));
      compInfo.setRotation("0.0");
      r0_2.v(compInfo, this.activity.frameMode, "sticker_custom", "2", "0");
      compInfo.setStkr_path(sticker.getAbsolutePath());
      compInfo.set_bg(0);
      Integer counter = this.activity.orderCounter;
      // A null counter counts as 0, so the first sticker gets order "1" and each later call on
      // this activity takes the next number.
      this.activity.orderCounter = (counter == null ? 0 : counter) + 1;
      Integer order = this.activity.orderCounter;
      Intrinsics.checkNotNull(order);
      compInfo.setOrder(String.valueOf(order.intValue()));
      compInfo.setStc_opacity("100");
      compInfo.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
      compInfo.setStc_hue("0");
      compInfo.setXrotateprog("45");
      compInfo.setYrotateprog("45");
      compInfo.setZrotateprog("180");
      d_2.x(compInfo, "10", "white", "text_info");
      compInfo.setScreen_height(String.valueOf(this.activity.screenHeight));
      compInfo.setScreen_width(String.valueOf(this.activity.screenWidth));
      ComponentView v = new ComponentView(this.activity);
      v.ownerActivity = this.activity;
      v.setComponentInfo(compInfo);
      canvasView = this.activity.getCanvasLayout2();
      Intrinsics.checkNotNull(canvasView);
      // The view also gets the canvas size as floats, read after the clamp above.
      float canvasWidth = canvasView.getWidth();
      canvasView = this.activity.getCanvasLayout2();
      Intrinsics.checkNotNull(canvasView);
      float canvasHeight = canvasView.getHeight();
      v.canvasWidth = canvasWidth;
      v.canvasHeight = canvasHeight;
      b_2.x(this.activity.canvasLayout, v, true);
      View bottomLayout = this.activity.bottomLayout3;
      Intrinsics.checkNotNull(bottomLayout);
      // If the bottom panel is hidden, it is shown, and the
      // text options, bottom bar and frame list are hidden.
      if (bottomLayout.getVisibility() == View.GONE) {
         bottomLayout = this.activity.bottomLayout3;
         Intrinsics.checkNotNull(bottomLayout);
         bottomLayout.setVisibility(View.VISIBLE);
         View otherView = this.activity.textOptionsLayout;
         Intrinsics.checkNotNull(otherView);
         otherView.setVisibility(View.GONE);
         bottomLayout = this.activity.bottomLayout3;
         Intrinsics.checkNotNull(bottomLayout);
         // slideOutAnimation starts on the panel that was just made visible.
         bottomLayout.startAnimation(this.activity.slideOutAnimation);
         otherView = this.activity.bottomBar;
         Intrinsics.checkNotNull(otherView);
         otherView.setVisibility(View.GONE);
         otherView = this.activity.frameRecyclerView;
         Intrinsics.checkNotNull(otherView);
         otherView.setVisibility(View.GONE);
      }

      // Reached only after the mask was saved and the view added to the canvas.
      this.activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }

   public PhotoFrameStickerSaveTask(CustomPhotoFrameEditorActivity activity, CustomPhotoFrameEditorActivity.ImageLoadTask photoFrameInfo) {
       super(0);
      this.activity = activity;
      this.photoFrameInfo = photoFrameInfo;
   }
}
