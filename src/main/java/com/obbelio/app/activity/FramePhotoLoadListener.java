/*
 * Glide request listener for an image load in CustomChooseFramePhotoActivity. On failure it hides
 * the custom dialog. On success it stores the bitmap in the static loadedBitmap and schedules
 * SaveChooseFrameStickerAction, with the same activity and task, through ToastUtils.runDelayed
 * with a delay of 10. Both callbacks return false, so Glide still passes the result on to the
 * target.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;


import app.session.helpers.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class FramePhotoLoadListener implements RequestListener {
    public final CustomChooseFramePhotoActivity activity;
    /**
     * The pending load whose details are handed on to the save action.
     */
    public final CustomChooseFramePhotoActivity.ImageLoadTask loadRequest;

    public FramePhotoLoadListener(CustomChooseFramePhotoActivity customChooseFramePhotoActivity, CustomChooseFramePhotoActivity.ImageLoadTask imageLoadTask) {
        this.activity = customChooseFramePhotoActivity;
        this.loadRequest = imageLoadTask;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        this.activity.setCustomDialogVisible(false);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        CustomChooseFramePhotoActivity.loadedBitmap = (Bitmap) resource;
        ToastUtils.runDelayed(10L, new SaveChooseFrameStickerAction(this.activity, this.loadRequest));
        return false;
    }
}
