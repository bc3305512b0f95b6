package com.obbelio.app.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.session.helpers.ToastUtils;

/**
 * Keeps the loaded frame bitmap and schedules adding it to the canvas as a sticker.
 */
public final class CustomFrameBitmapListener implements RequestListener<Bitmap> {
    public final CustomChooseFramePhotoActivity activity;
    public final CustomChooseFramePhotoActivity.LoadImageProgressTask frameInfo;

    public CustomFrameBitmapListener(CustomChooseFramePhotoActivity activity, CustomChooseFramePhotoActivity.LoadImageProgressTask frameInfo) {
        this.activity = activity;
        this.frameInfo = frameInfo;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide. The progress dialog is hidden on
        // this path too.
        this.activity.setCustomDialogVisible(false);
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The bitmap goes into the static field before the sticker creator is posted, because the
        // creator reads it from there.
        CustomChooseFramePhotoActivity.maskBitmap = resource;
        ToastUtils.postDelayed(1L, new CustomFrameStickerCreator(this.activity, this.frameInfo));
        this.activity.setCustomDialogVisible(false);
        // Returning false lets Glide still deliver the bitmap to its target.
        return false;
    }
}
