/*
 * Glide listener for an image used in CustomSaveEditorActivity. When the load succeeds, it stores
 * the bitmap in the static cachedBitmap4 and schedules SaveEditorStickerTask, which saves the
 * bitmap and adds a sticker.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.session.helpers.ToastUtils;

public final class SaveEditorLoadListener implements RequestListener {
    public final CustomSaveEditorActivity activity;
    public final CustomSaveEditorActivity.ImageLoadTask fileKey;

    public SaveEditorLoadListener(CustomSaveEditorActivity activity, CustomSaveEditorActivity.ImageLoadTask fileKey) {
        this.activity = activity;
        this.fileKey = fileKey;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object source, Target target, DataSource dataSource, boolean isFirstResource) {
        // SaveEditorStickerTask reads this static field, so it must be set before the task is
        // scheduled.
        CustomSaveEditorActivity.cachedBitmap4 = (Bitmap) resource;
        ToastUtils.runDelayedTask(10L, new SaveEditorStickerTask(this.activity, this.fileKey));
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object source, Target target, boolean isFirstResource) {
        // A failed load does nothing here and leaves Glide to handle the error as usual; the
        // dialog is not hidden on this path.
        return false;
    }
}
