/*
 * Glide listener that hands a loaded frame bitmap to ImageStickerTask through the static
 * CustomChooseVideoFrameActivity.loadedBitmap, and on failure only hides the loading dialog.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import app.session.helpers.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BitmapLoadListener implements RequestListener {
   public final CustomChooseVideoFrameActivity activity;
   public final CustomChooseVideoFrameActivity.ImageLoadTask frameInfo;

   public BitmapLoadListener(CustomChooseVideoFrameActivity activity, CustomChooseVideoFrameActivity.ImageLoadTask frameInfo) {
      this.activity = activity;
      this.frameInfo = frameInfo;
   }

   @Override
   public final boolean onLoadFailed(GlideException exception, Object loadModel, Target target, boolean isFirstResource) {
      this.activity.setCustomDialogVisible(false);
      // Returning false leaves Glide to run its usual failure handling.
      return false;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object loadModel, Target target, DataSource dataSource, boolean isFirstResource) {
      // The cast assumes the request loads a Bitmap, and the field must be set before
      // ImageStickerTask runs, since that task reads it.
      CustomChooseVideoFrameActivity.loadedBitmap = (Bitmap)resource;
      ToastUtils.runDelayed(10L, new ImageStickerTask(this.activity, this.frameInfo));
      return false;
   }
}
