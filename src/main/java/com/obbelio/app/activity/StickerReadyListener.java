/*
 * Glide listener for the sticker bitmap. On success it stores the bitmap in the editor's static
 * photoBitmap and schedules StickerCreateAction 1 ms later to build the sticker; on success and on
 * failure alike it hides the custom dialog.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.session.helpers.ToastUtils;

public final class StickerReadyListener implements RequestListener<Bitmap> {
    public final CustomPhotoFrameEditorActivity activity;
    public final CustomPhotoFrameEditorActivity.FontDownloadTask holder;

    public StickerReadyListener(CustomPhotoFrameEditorActivity editor, CustomPhotoFrameEditorActivity.FontDownloadTask task) {
        this.activity = editor;
        this.holder = task;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // photoBitmap must be set before the action is scheduled, because StickerCreateAction
        // reads it when it runs.
        CustomPhotoFrameEditorActivity.photoBitmap = resource;
        ToastUtils.runDelayed(1L, new StickerCreateAction(this.activity, this.holder));
        this.activity.setCustomDialogVisible(false);
        // Returning false lets Glide still deliver the bitmap to the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide; the dialog is hidden here as well.
        this.activity.setCustomDialogVisible(false);
        return false;
    }
}
