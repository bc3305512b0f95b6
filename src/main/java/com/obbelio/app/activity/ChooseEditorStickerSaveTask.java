/*
 * Writes the static sticker bitmap from ChooseEditorFrameActivityNew as a PNG in the app-private
 * "imageDir", then builds a ComponentInfo that points at that file and adds a ComponentView for it
 * to the activity's canvas. It runs as a no-argument Kotlin function, so invoke does the whole job
 * and returns Unit. ChooseEditorFrameActivityNew.stickerBitmap must be set before invoke is
 * called. If the write fails, no component is made, and the custom dialog is hidden on both paths.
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
 * Saves the sticker bitmap to the app's image directory and adds it as a new component to the editor canvas.
 */
public final class ChooseEditorStickerSaveTask extends Lambda implements Function0 {
   public final ChooseEditorFrameActivityNew activity;
   public final ChooseEditorFrameActivityNew.ImageDownloadTask item;

   /**
    * The 0 passed to Lambda is this function's arity, matching Function0's invoke, which takes no
    * arguments.
    */
   public ChooseEditorStickerSaveTask(ChooseEditorFrameActivityNew activity, ChooseEditorFrameActivityNew.ImageDownloadTask item) {
      super(0);
      this.activity = activity;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      ContextWrapper cw = new ContextWrapper(this.activity.getApplicationContext());
      // getDir creates the directory if it does not exist.
      File dir = cw.getDir("imageDir", Context.MODE_PRIVATE);

      Intrinsics.checkNotNullExpressionValue(dir, "getDir(...)");
      // The file name is the item's label plus ".png", so the label "star" gives
      // imageDir/star.png, and a later sticker with the same label overwrites that file.
      File imageFile = new File(dir, MiscUtils.appendTwoStrings(new StringBuilder(), item.label, ".png"));

      FileOutputStream fOut = null;

      try {
         fOut = new FileOutputStream(imageFile);
         Bitmap stickerBitmap = ChooseEditorFrameActivityNew.stickerBitmap;

         // A null bitmap throws a NullPointerException here, which the catch below takes like a
         // failed write.
         Intrinsics.checkNotNull(stickerBitmap);
         // PNG is lossless, so the quality value of 100 has no effect on the output.
         stickerBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
      } catch (Exception ex) {
         // Errors are printed and no component is added for the unwritten file.
         ex.printStackTrace();
         activity.setCustomDialogVisible(false);
         // The early return still runs the finally block, so the stream is closed before the
         // dialog's caller carries on.
         return Unit.INSTANCE;
      } finally {
         try {
            if (fOut != null) fOut.close();
         } catch (IOException closeEx) {
            closeEx.printStackTrace();
         }

      }

      // The activity's alphaBar is set to 100 and its hueBar to 2 before the new component is
      // built.
      ProgressBar hueBar = activity.alphaBar;
      Intrinsics.checkNotNull(hueBar);
      hueBar.setProgress(100);
      ProgressBar hueBar1 = activity.hueBar;
      Intrinsics.checkNotNull(hueBar1);
      hueBar1.setProgress(2);

      ComponentInfo comp = new ComponentInfo();
      // The 140dp square is clamped to the overlay: if dpToPx gives 420 and the overlay is 360 px
      // wide, the width becomes 360 while the height stays 420 unless the overlay is shorter.
      int stickerWidth = BitmapUtils.dpToPx(activity,140);
      int stickerHeight = BitmapUtils.dpToPx(activity,140);
      Intrinsics.checkNotNull(activity.overlayLayout);
      if (stickerWidth > activity.overlayLayout.getWidth()) {
         Intrinsics.checkNotNull(activity.overlayLayout);
         stickerWidth = activity.overlayLayout.getWidth();
      }

      Intrinsics.checkNotNull(activity.overlayLayout);
      if (stickerHeight > activity.overlayLayout.getHeight()) {
         Intrinsics.checkNotNull(activity.overlayLayout);
         stickerHeight = activity.overlayLayout.getHeight();
      }

      // ComponentInfo holds its geometry as strings, so the fixed 250,250 position and the sizes
      // are passed as text.
      comp.setPos_x("250.0");
      comp.setPos_y("250.0");
      comp.setWidth(String.valueOf(stickerWidth));
      comp.setHeight(String.valueOf(stickerHeight));
      comp.setRotation("0.0");
      androidx.appcompat.widget.r0_2.v(comp, activity.currentBackgroundType, "sticker_custom", "2", "0");
      comp.setStkr_path(imageFile.getAbsolutePath());
      comp.setField_two("");
      comp.set_bg(0);
      ChooseEditorFrameActivityNew editorActivity = activity;
      editorActivity.nextOrderNumber = androidx.appcompat.widget.r0_2.i(editorActivity.nextOrderNumber, 1);
      // The order written below is nextOrderNumber as it stands after the update on the line
      // above.
      Integer orderNumber = activity.nextOrderNumber;
      Intrinsics.checkNotNull(orderNumber);
      comp.setOrder(String.valueOf(orderNumber.intValue()));
      comp.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
      comp.setStc_hue("0");
      comp.setStc_opacity("100");
      comp.setXrotateprog("45");
      comp.setYrotateprog("45");
      comp.setZrotateprog("180");
      androidx.activity.result.d_2.x(comp, "10", "white", "text_info");
      comp.setScreen_height(String.valueOf(activity.screenHeight));
      comp.setScreen_width(String.valueOf(activity.screenWidth2));
      ComponentView newComponent = new ComponentView(activity);
      newComponent.owner = activity;
      newComponent.setComponentInfoNew(comp); // 1080 terms, as the canvas and the save screen read them
      Intrinsics.checkNotNull(activity.overlayLayout);
      // The component gets the overlay's current pixel size as its viewWidth and viewHeight.
      float viewWidth = (float)activity.overlayLayout.getWidth();
      float viewHeight = (float)activity.overlayLayout.getHeight();
      newComponent.viewWidth = viewWidth;
      newComponent.viewHeight = viewHeight;
      android.support.v4.media.b_2.x(activity.canvasLayout, newComponent, true);

      // Show the colour/opacity panel if it is hidden
      Intrinsics.checkNotNull(activity.colorOpacityLayout);
      // Only a hidden panel is switched on, with the fade, while the text panel, bottom bar and
      // data list are hidden; an already visible panel is left as it is.
      if (activity.colorOpacityLayout.getVisibility() == View.GONE) {
         activity.colorOpacityLayout.setVisibility(View.VISIBLE);
         activity.textPanel.setVisibility(View.GONE);
         activity.colorOpacityLayout.startAnimation(activity.fadeAnimation);
         activity.bottomBar.setVisibility(View.GONE);
         activity.dataRecyclerView.setVisibility(View.GONE);
      }


      // The success path hides the dialog in the same way as the failure path above.
      activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }
}
