/*
 * Glide listener that hands a loaded bitmap to SaveStickerAction through the static
 * CustomPhotoFrameEditorActivityNew.frameBitmap, or hides the custom dialog when loading fails.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.session.helpers.ToastUtils;

public final class StickerBitmapLoadListener implements RequestListener {
    public final CustomPhotoFrameEditorActivityNew activity;
    public final CustomPhotoFrameEditorActivityNew.ImageLoadTask config;

    public StickerBitmapLoadListener(CustomPhotoFrameEditorActivityNew activity, CustomPhotoFrameEditorActivityNew.ImageLoadTask config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        this.activity.setCustomDialogVisible(false);
        // Returning false lets Glide go on to notify the target as well.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        CustomPhotoFrameEditorActivityNew.frameBitmap = (Bitmap) resource;
        // The resource is cast to Bitmap, so the request must load a bitmap. The save runs after
        // 10 ms via ToastUtils.runDelayed and reads frameBitmap at that time, not this argument.
        ToastUtils.runDelayed(10L, new SaveStickerAction(this.activity, this.config));
        return false;
    }
}
