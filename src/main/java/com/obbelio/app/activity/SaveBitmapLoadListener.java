/*
 * Glide listener for a bitmap load in CustomSaveEditorActivity. On success it stores the bitmap in
 * the static cachedBitmap3, schedules StickerSaveTask with the activity and its GlideProgressTask,
 * and hides the dialog. On failure it only hides the dialog.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.session.helpers.ToastUtils;

public final class SaveBitmapLoadListener implements RequestListener {
    public final CustomSaveEditorActivity activity;
    public final CustomSaveEditorActivity.GlideProgressTask params;

    public SaveBitmapLoadListener(CustomSaveEditorActivity customSaveEditorActivity, CustomSaveEditorActivity.GlideProgressTask glideProgressTask) {
        this.activity = customSaveEditorActivity;
        this.params = glideProgressTask;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide. No sticker is created; the dialog is
        // hidden here as well.
        this.activity.setCustomDialogVisible(false);
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request loads a Bitmap. cachedBitmap3 is static, so it is shared
        // across instances and each successful load overwrites it.
        CustomSaveEditorActivity.cachedBitmap3 = (Bitmap) resource;
        // The delay argument of 1 defers StickerSaveTask, and the dialog below is hidden straight
        // away rather than when that task completes.
        ToastUtils.runDelayed(1L, new StickerSaveTask(this.activity, this.params));
        this.activity.setCustomDialogVisible(false);
        // Returning false does not consume the event, so Glide still delivers the resource to its
        // target.
        return false;
    }
}
