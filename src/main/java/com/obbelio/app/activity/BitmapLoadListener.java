package com.obbelio.app.activity;

import android.graphics.Bitmap;

import app.session.helpers.ToastUtils;

/**
 * Bridges the bitmap load to sticker creation.
 */
public final class BitmapLoadListener implements u3.f {
   public final CustomChooseVideoFrameActivity activity;
   public final CustomChooseVideoFrameActivity.ImageLoadTask frameInfo;

   public BitmapLoadListener(CustomChooseVideoFrameActivity activity, CustomChooseVideoFrameActivity.ImageLoadTask frameInfo) {
      this.activity = activity;
      this.frameInfo = frameInfo;
   }

   @Override
   public final boolean onLoadFailed(e3.r_2 exception, Object loadModel, v3.h_2 target, boolean isFirstResource) {
      // A failed load is not handled here, so no sticker is created.
      return false;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object loadModel, v3.h_2 target, c3.a_2 dataSource, boolean isFirstResource) {
      // The bitmap goes into a static field, so a later load replaces it for every reader.
      CustomChooseVideoFrameActivity.loadedBitmap = (Bitmap)resource;
      // The sticker task runs after a delay of 10 and then reads that static bitmap.
      ToastUtils.runDelayed(10L, new ImageStickerTask(this.activity, this.frameInfo));
      return false;
   }
}
