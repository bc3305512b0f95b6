/*
 * Turns the bitmap held in Custom_VidAct2_Editor.resultBitmap into a sticker on the editor's
 * canvas. It first writes that bitmap as a PNG named after the task's imageName into the app's
 * private imageDir, and stops there if writing fails. It then sets the progress bars to 100 and 2,
 * fills a ComponentInfo with a fixed start position, a size clamped to the canvas and an order
 * taken from componentOrder, wraps it in a ComponentView and reveals the options panel when
 * hidden. resultBitmap must be set before this runs, as ImageLoadListener does.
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

import app.anim.BitmapUtils;
import app.editor.view.ComponentView;
import app.listeners.MiscUtils;
import app.model.ComponentInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StickerImageSaver extends Lambda implements Function0 {
   public final Custom_VidAct2_Editor editor;
   public final Custom_VidAct2_Editor.ImageDownloadTask item;

   public StickerImageSaver(Custom_VidAct2_Editor editor, Custom_VidAct2_Editor.ImageDownloadTask item) {
      super(0);
      this.editor = editor;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // getDir creates the directory if it does not exist yet.
      File directory = new ContextWrapper(this.editor.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(directory, "getDir(...)");
      // Reusing an imageName overwrites the earlier file of that name.
      File imageFile = new File(directory, MiscUtils.appendTwoStrings(new StringBuilder(), this.item.imageName, ".png"));
      FileOutputStream stream = null;

      try {
         stream = new FileOutputStream(imageFile);
         Bitmap bitmap = Custom_VidAct2_Editor.resultBitmap;
         Intrinsics.checkNotNull(bitmap);
         // PNG is lossless, so compress ignores the quality value 100.
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      } catch (Exception e) {
         e.printStackTrace();
         // Any failure here, including a null resultBitmap failing the check above, prints the
         // trace and returns before any view changes; the finally block still closes a stream that
         // was opened.
         return Unit.INSTANCE;
      } finally {
         try {
            if (stream != null) {
               stream.close();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      ProgressBar downloadProgress = this.editor.downloadProgress;
      Intrinsics.checkNotNull(downloadProgress);
      downloadProgress.setProgress(100);
      ProgressBar stepProgress = this.editor.stepProgress;
      Intrinsics.checkNotNull(stepProgress);
      stepProgress.setProgress(2);
      ComponentInfo info = new ComponentInfo();
      // Each side is clamped on its own, so the square can become oblong: if dpToPx yields 420 and
      // the canvas is 360 by 640, the size becomes 360 by 420.
      int width = BitmapUtils.dpToPx(this.editor, 140);
      int height = BitmapUtils.dpToPx(this.editor, 140);
      View canvasView = this.editor.canvasView;
      Intrinsics.checkNotNull(canvasView);
      // The sticker never exceeds the canvas bounds
      if (width > canvasView.getWidth()) {
         width = canvasView.getWidth();
      }

      if (height > canvasView.getHeight()) {
         height = canvasView.getHeight();
      }

      // Position, size and rotation are stored as strings; every sticker starts at 250.0, 250.0
      // with no rotation.
      info.setPos_x("250.0");
      info.setPos_y("250.0");
      info.setWidth(String.valueOf(width));
      info.setHeight(String.valueOf(height));
      info.setRotation("0.0");
      r0_2.v(info, this.editor.stickerGroup, "sticker", "2", "0");
      info.setStkr_path(imageFile.getAbsolutePath());
      Custom_VidAct2_Editor target = this.editor;
      // componentOrder is a counter kept on the editor; the value r0_2.i returns is stored back
      // first, so this sticker's order is the updated value.
      target.componentOrder = r0_2.i(target.componentOrder, 1);
      info.setOrder(String.valueOf(this.editor.componentOrder));
      info.setStc_opacity("100");
      info.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
      info.setStc_hue("0");
      info.setXrotateprog("45");
      info.setYrotateprog("45");
      info.setZrotateprog("180");
      d_2.x(info, "10", "white", "text_info");
      info.setScreen_height(String.valueOf(this.editor.screenHeight));
      info.setScreen_width(String.valueOf(this.editor.screenWidth));
      ComponentView componentView = new ComponentView(this.editor);
      componentView.componentListener = this.editor;
      componentView.setComponentInfoNew(info); // in the canvas's own pixels, as the task gives it (setComponentInfo scales into 2048 terms)
      float parentWidth = canvasView.getWidth();
      float parentHeight = canvasView.getHeight();
      componentView.parentWidth = parentWidth;
      componentView.parentHeight = parentHeight;
      b_2.x(this.editor.stickerLayout, componentView, true);
      View optionsLayout = this.editor.componentOptionsLayout;
      Intrinsics.checkNotNull(optionsLayout);
      // The panel slides up only when it was GONE, and then the default options, toolbar and
      // bottom menu are hidden so only the panel shows; if it was VISIBLE or INVISIBLE, nothing
      // changes.
      if (optionsLayout.getVisibility() == View.GONE) {
         optionsLayout.setVisibility(View.VISIBLE);
         View defaultOptions = this.editor.defaultOptionsLayout;
         Intrinsics.checkNotNull(defaultOptions);
         defaultOptions.setVisibility(View.GONE);
         optionsLayout.startAnimation(this.editor.slideUpAnim);
         View toolbar = this.editor.toolbarLayout;
         Intrinsics.checkNotNull(toolbar);
         toolbar.setVisibility(View.GONE);
         View bottomMenu = this.editor.bottomMenuLayout;
         Intrinsics.checkNotNull(bottomMenu);
         bottomMenu.setVisibility(View.GONE);
      }

      return Unit.INSTANCE;
   }
}
