/*
 * Glide listener for a bitmap load in the photo frame editor. A failure hides the custom dialog. A
 * success publishes the bitmap through the static maskBitmap field and then schedules
 * PhotoFrameStickerSaveTask with the captured image load task.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import app.session.helpers.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BitmapLoadListener2 implements RequestListener<Bitmap> {
    public final CustomPhotoFrameEditorActivity activity;
    public final CustomPhotoFrameEditorActivity.ImageLoadTask callback;

    @Override // RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> imageTarget, boolean isFirstResource) {
        this.activity.setCustomDialogVisible(false);
        // Returning false lets Glide carry on with its normal failure handling for the target.
        return false;
    }

    public BitmapLoadListener2(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, CustomPhotoFrameEditorActivity.ImageLoadTask imageLoadTask) {
        this.activity = customPhotoFrameEditorActivity;
        this.callback = imageLoadTask;
    }

    @Override // RequestListener
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> imageTarget, DataSource dataSource, boolean isFirstResource) {
        // The bitmap is stored before the task is scheduled, so the static field is already set
        // when that task runs.
        CustomPhotoFrameEditorActivity.maskBitmap = resource;
        ToastUtils.postDelayed(10L, new PhotoFrameStickerSaveTask(this.activity, this.callback));
        // Returning false lets Glide still deliver the bitmap to the target.
        return false;
    }
}
