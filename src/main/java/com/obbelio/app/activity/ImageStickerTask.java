/*
 * Saves the bitmap held in CustomChooseVideoFrameActivity.loadedBitmap as a PNG in the app's
 * imageDir, then builds a ComponentInfo describing it as a sticker and creates a ComponentView for
 * it over the activity's canvas. The file is named from the frame task's imageName, and the
 * sticker records that file's absolute path. The activity's fields supply the canvas size, sticker
 * id, order counter, screen size and the panels to toggle. A failed save hides the loading dialog
 * and stops; otherwise the progress bars are updated, the sticker edit panel is opened if hidden,
 * and the dialog is hidden.
 */
package com.obbelio.app.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import app.anim.BitmapUtils;
import app.editor.view.ComponentView;
import app.listeners.MiscUtils;
import app.model.ComponentInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageStickerTask extends Lambda implements Function0 {
   public final CustomChooseVideoFrameActivity activity;
   public final CustomChooseVideoFrameActivity.ImageLoadTask frameInfo;

   public ImageStickerTask(CustomChooseVideoFrameActivity activity, CustomChooseVideoFrameActivity.ImageLoadTask frameInfo) {
      super(0);
      this.activity = activity;
      this.frameInfo = frameInfo;
   }

   @Override
   public final Object invoke() {
      // getDir creates imageDir under the app's data directory when it does not yet exist.
      ContextWrapper wrapper = new ContextWrapper(this.activity.getApplicationContext());
      // The directory is kept private to the app.
      File directory = wrapper.getDir("imageDir", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(directory, "getDir(...)");
      // A second sticker with the same imageName replaces the earlier PNG, since FileOutputStream
      // truncates an existing file.
      File imageFile = new File(directory, MiscUtils.appendTwoStrings(new StringBuilder(), this.frameInfo.imageName, ".png"));
      FileOutputStream stream = null;
      try {
         stream = new FileOutputStream(imageFile);
         Bitmap bitmap = CustomChooseVideoFrameActivity.loadedBitmap;
         // A null bitmap fails this check inside the try, so it is handled the same way as a
         // failed write.
         Intrinsics.checkNotNull(bitmap);
         // PNG is lossless, so the quality argument of 100 has no effect; a false result becomes
         // an IOException so the catch treats it like a stream error.
         if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
            throw new IOException("compress failed");
         }
      } catch (Exception e) {
         // A failed write is printed and no sticker is added for this path.
         e.printStackTrace();
         this.activity.setCustomDialogVisible(false);
         return Unit.INSTANCE;
      } finally {
         // The finally block also runs when the catch returns early, so the stream is closed on
         // both paths.
         try {
            if (stream != null) {
               stream.close();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      // The progress bars are updated only after the file has been saved.
      ProgressBar loadProgress = this.activity.loadProgressBar;
      Intrinsics.checkNotNull(loadProgress);
      loadProgress.setProgress(100);
      ProgressBar stepProgress = this.activity.stepProgressBar;
      Intrinsics.checkNotNull(stepProgress);
      stepProgress.setProgress(2);
      // Every property starts from its default value and is filled in below.
      ComponentInfo componentInfo = new ComponentInfo();
      int stickerWidth = BitmapUtils.dpToPx(this.activity, 140);
      int stickerHeight = BitmapUtils.dpToPx(this.activity, 140);
      View canvas = this.activity.canvasView;
      Intrinsics.checkNotNull(canvas);
      // Each side is clamped to the canvas separately; with a canvas 300 px wide and a computed
      // width of 420, the width becomes 300 while the height is checked on its own.
      if (stickerWidth > canvas.getWidth()) {
         View widthCanvas = this.activity.canvasView;
         Intrinsics.checkNotNull(widthCanvas);
         stickerWidth = widthCanvas.getWidth();
      }

      View heightCheckCanvas = this.activity.canvasView;
      Intrinsics.checkNotNull(heightCheckCanvas);
      if (stickerHeight > heightCheckCanvas.getHeight()) {
         View heightCanvas = this.activity.canvasView;
         Intrinsics.checkNotNull(heightCanvas);
         stickerHeight = heightCanvas.getHeight();
      }

      // ComponentInfo takes position, size and rotation as strings, so the numbers are converted
      // to text here.
      componentInfo.setPos_x("250.0");
      componentInfo.setPos_y("250.0");
      componentInfo.setWidth(String.valueOf(stickerWidth));
      componentInfo.setHeight(String.valueOf(stickerHeight));
      componentInfo.setRotation("0.0");
      androidx.appcompat.widget.r0_2.v(componentInfo, this.activity.stickerId, "sticker", "2", "0");
      componentInfo.setStkr_path(imageFile.getAbsolutePath());
      CustomChooseVideoFrameActivity videoActivity = this.activity;
      videoActivity.componentOrder = androidx.appcompat.widget.r0_2.i(videoActivity.componentOrder, 1);
      // The counter is read back from the activity after it is reassigned, so the sticker stores
      // the updated value.
      componentInfo.setOrder(String.valueOf(this.activity.componentOrder));
      componentInfo.setStc_opacity("100");
      componentInfo.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
      componentInfo.setStc_hue("0");
      componentInfo.setXrotateprog("45");
      componentInfo.setYrotateprog("45");
      componentInfo.setZrotateprog("180");
      androidx.activity.result.d_2.x(componentInfo, "10", "white", "text_info");
      // The screen size is stored with the sticker next to its canvas-based width and height.
      componentInfo.setScreen_height(String.valueOf(this.activity.screenHeight));
      componentInfo.setScreen_width(String.valueOf(this.activity.screenWidth));
      ComponentView stickerView = new ComponentView(this.activity);
      stickerView.callback = this.activity;
      stickerView.setComponentInfoNew(componentInfo); // in the canvas's own pixels, as the task gives it (setComponentInfo scales into 2048 terms)
      View widthSource = this.activity.canvasView;
      Intrinsics.checkNotNull(widthSource);
      // The view's parent bounds are the full canvas size, not the clamped sticker size computed
      // above.
      float parentWidth = widthSource.getWidth();
      View heightSource = this.activity.canvasView;
      Intrinsics.checkNotNull(heightSource);
      float parentHeight = heightSource.getHeight();
      stickerView.parentWidth = parentWidth;
      stickerView.parentHeight = parentHeight;
      android.support.v4.media.b_2.x(this.activity.stickerContainer, stickerView, true);
      View stickerPanel = this.activity.stickerEditPanel;
      Intrinsics.checkNotNull(stickerPanel);
      // The edit panel is shown only when hidden, and the other panels are hidden
      // with it.
      if (stickerPanel.getVisibility() == View.GONE) {
         View shownPanel = this.activity.stickerEditPanel;
         Intrinsics.checkNotNull(shownPanel);
         shownPanel.setVisibility(View.VISIBLE);
         View optionsPanel = this.activity.editOptionsPanel;
         Intrinsics.checkNotNull(optionsPanel);
         optionsPanel.setVisibility(View.GONE);
         View animatedPanel = this.activity.stickerEditPanel;
         Intrinsics.checkNotNull(animatedPanel);
         // The animation starts on the edit panel right after it is made visible.
         animatedPanel.startAnimation(this.activity.panelAnimation);
         View tools = this.activity.toolsPanel;
         Intrinsics.checkNotNull(tools);
         tools.setVisibility(View.GONE);
         View bottom = this.activity.bottomPanel;
         Intrinsics.checkNotNull(bottom);
         bottom.setVisibility(View.GONE);
      }

      // The dialog is hidden here as well as in the catch, so each run that returns normally ends
      // with it hidden.
      this.activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }
}
