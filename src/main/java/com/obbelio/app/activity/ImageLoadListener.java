/*
 * Glide RequestListener for one Custom_VidAct2_Editor.ImageDownloadTask. On success it stores the
 * loaded Bitmap in the static Custom_VidAct2_Editor.resultBitmap and passes a StickerImageSaver
 * for the same editor and task, which reads that field, to ToastUtils.runDelayed. On either
 * outcome it hides the editor's custom dialog.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import app.session.helpers.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
   public final Custom_VidAct2_Editor editor;
   public final Custom_VidAct2_Editor.ImageDownloadTask item;

   public ImageLoadListener(Custom_VidAct2_Editor editor, Custom_VidAct2_Editor.ImageDownloadTask item) {
      this.editor = editor;
      this.item = item;
   }

   @Override
   public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
      this.editor.setCustomDialogVisible(false);
      // Returning false lets Glide carry on with its own failure handling for the target.
      return false;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      Custom_VidAct2_Editor.resultBitmap = (Bitmap)resource;
      ToastUtils.runDelayed(1L, new StickerImageSaver(this.editor, this.item));
      this.editor.setCustomDialogVisible(false);
      return false;
   }
}
