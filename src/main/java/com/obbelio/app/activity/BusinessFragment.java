/*
 * Runs as a zero-argument Kotlin function holding the video-frame activity and an
 * ImageDownloadTask. It writes the shared static videoThumbnailBitmap to imageDir as a PNG named
 * after the task's imageName. Only if that write succeeds does it reset the hue and alpha bars,
 * build a ComponentInfo for the file and place a new ComponentView on the activity's overlay
 * container. The activity's canvasLayout gives both the size cap for the sticker and the view size
 * recorded on it, so a canvas reporting a width of 0 caps the sticker width to 0.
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

/**
 * Saves the thumbnail bitmap to the app's image directory and adds it as a sticker component
 * to the video frame editor.
 */
public final class BusinessFragment extends Lambda implements Function0 {
   public final CustomChooseVideoFrameActivity activity;
   public final CustomChooseVideoFrameActivity.ImageDownloadTask item;

   public BusinessFragment(CustomChooseVideoFrameActivity activity, CustomChooseVideoFrameActivity.ImageDownloadTask item) {
      super(0);
      this.activity = activity;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      ContextWrapper mCw = new ContextWrapper(this.activity.getApplicationContext());
      // getDir creates the directory if it does not exist.
      File mDirectory = mCw.getDir("imageDir", Context.MODE_PRIVATE);

      Intrinsics.checkNotNullExpressionValue(mDirectory, "getDir(...)");
      // For an imageName of "frame1" the file is imageDir/frame1.png; FileOutputStream truncates
      // any file already there, so the same name overwrites the earlier image.
      File imageFile = new File(mDirectory, MiscUtils.appendTwoStrings(new StringBuilder(), this.item.imageName, ".png"));

      FileOutputStream outputStream = null;

      try {
         FileOutputStream fOut = new FileOutputStream(imageFile);
         outputStream = fOut;
         int quality = 100;
         Bitmap thumbnail = CustomChooseVideoFrameActivity.videoThumbnailBitmap;
         Intrinsics.checkNotNull(thumbnail);
         // PNG is lossless and ignores the quality value. A missing thumbnail makes checkNotNull
         // throw, and the catch below turns that into the early return.
         thumbnail.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
      } catch (Exception ex) {
         // Errors are printed and no component is added for the unwritten file.
         ex.printStackTrace();
         return Unit.INSTANCE;
      } finally {
         // The finally block closes the stream on both paths, including the early return, and a
         // close failure is only printed.
         try {
            FileOutputStream fOut = outputStream;

            if (fOut != null) {
               fOut.close();
            }
         } catch (IOException closeEx) {
            closeEx.printStackTrace();
         }

      }

      ProgressBar hueBar = this.activity.hueProgressBar;
      Intrinsics.checkNotNull(hueBar);
      hueBar.setProgress(100);
      ProgressBar hueBar1 = this.activity.alphaProgressBar;
      Intrinsics.checkNotNull(hueBar1);
      hueBar1.setProgress(2);

      ComponentInfo comp = new ComponentInfo();
      // Both sides start at 140 dp and are clamped separately to the canvas: if dpToPx gives 420
      // and the canvas is 360 by 640, the sticker is 360 wide and 420 high.
      int stickerWidth = BitmapUtils.dpToPx(this.activity,140);
      int stickerHeight = BitmapUtils.dpToPx(this.activity,140);
      Intrinsics.checkNotNull(this.activity.canvasLayout);
      if (stickerWidth > this.activity.canvasLayout.getWidth()) {
         Intrinsics.checkNotNull(this.activity.canvasLayout);
         stickerWidth = this.activity.canvasLayout.getWidth();
      }

      Intrinsics.checkNotNull(this.activity.canvasLayout);
      if (stickerHeight > this.activity.canvasLayout.getHeight()) {
         Intrinsics.checkNotNull(this.activity.canvasLayout);
         stickerHeight = this.activity.canvasLayout.getHeight();
      }

      comp.setPos_x("250.0");
      comp.setPos_y("250.0");
      comp.setWidth(String.valueOf(stickerWidth));
      comp.setHeight(String.valueOf(stickerHeight));
      comp.setRotation("0.0");
      androidx.appcompat.widget.r0_2.v(comp, this.activity.stickerId, "sticker", "2", "0");
      comp.setStkr_path(imageFile.getAbsolutePath());
      CustomChooseVideoFrameActivity videoActivity = this.activity;
      // The returned value is stored back on the activity before it becomes this component's
      // order, so the next sticker starts from it.
      videoActivity.maxDurationMs = androidx.appcompat.widget.r0_2.i(videoActivity.maxDurationMs, 1);
      comp.setOrder(String.valueOf(this.activity.maxDurationMs));
      comp.setStc_opacity("100");
      comp.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
      comp.setStc_hue("0");
      comp.setXrotateprog("45");
      comp.setYrotateprog("45");
      comp.setZrotateprog("180");
      androidx.activity.result.d_2.x(comp, "10", "white", "text_info");
      comp.setScreen_height(String.valueOf(this.activity.screenHeight));
      comp.setScreen_width(String.valueOf(this.activity.screenWidth));
      ComponentView newComponent = new ComponentView(this.activity);
      newComponent.owner = this.activity;
      newComponent.setComponentInfoNew(comp); // in the canvas's own pixels, as the task gives it (setComponentInfo scales into 2048 terms)
      Intrinsics.checkNotNull(this.activity.canvasLayout);
      float viewWidth = (float)this.activity.canvasLayout.getWidth();
      float viewHeight = (float)this.activity.canvasLayout.getHeight();
      // The canvas size is set on the view before the view and overlayContainer are handed to
      // b_2.x.
      newComponent.viewWidth = viewWidth;
      newComponent.viewHeight = viewHeight;
      android.support.v4.media.b_2.x(this.activity.overlayContainer, newComponent, true);
      // Show the colour panel if it is hidden
      if (this.activity.colorPanel2.getVisibility() == View.GONE) {
         this.activity.colorPanel2.setVisibility(View.VISIBLE);
         this.activity.layerLayout.setVisibility(View.GONE);
         this.activity.colorPanel2.startAnimation(this.activity.slideAnimation);
         this.activity.colorPanel.setVisibility(View.GONE);
         this.activity.dataRecyclerView.setVisibility(View.GONE);
      }

      return Unit.INSTANCE;
   }
}
