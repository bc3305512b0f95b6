/*
 * Glide listener for an image load in CustomPhotoFrameEditorActivityNew. A successful load is
 * cached in the static cachedOverlay, and SaveStickerTask2 is scheduled through
 * ToastUtils.runDelayed with a delay of 1; that task writes the bitmap to a file and builds a
 * sticker from it. The custom dialog is hidden on success and on failure alike.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;


import app.session.helpers.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PhotoFrameImageLoadListener implements RequestListener {
    public final CustomPhotoFrameEditorActivityNew activity;
    public final CustomPhotoFrameEditorActivityNew.ImageLoadTask2 stickerInfo;

    public PhotoFrameImageLoadListener(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew, CustomPhotoFrameEditorActivityNew.ImageLoadTask2 imageLoadTask2) {
        this.activity = customPhotoFrameEditorActivityNew;
        this.stickerInfo = imageLoadTask2;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide; the dialog is hidden here as well.
        this.activity.setCustomDialogVisible(false);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Stored first because SaveStickerTask2 reads cachedOverlay instead of receiving the
        // bitmap.
        CustomPhotoFrameEditorActivityNew.cachedOverlay = (Bitmap) resource;
        ToastUtils.runDelayed(1L, new SaveStickerTask2(this.activity, this.stickerInfo));
        this.activity.setCustomDialogVisible(false);
        return false;
    }
}
