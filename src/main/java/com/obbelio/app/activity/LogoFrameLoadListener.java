/*
 * Glide listener for a logo image. On success it stores the bitmap in the static
 * CustomLogoFrameEditorActivity.frameBitmap, schedules LogoStickerSaveTask to save it as a
 * sticker, and hides the dialog; on failure it only hides the dialog.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.session.helpers.ToastUtils;

public final class LogoFrameLoadListener implements RequestListener {
    public final CustomLogoFrameEditorActivity activity;
    public final CustomLogoFrameEditorActivity.GlideDownloadTask fileKey;

    public LogoFrameLoadListener(CustomLogoFrameEditorActivity activity, CustomLogoFrameEditorActivity.GlideDownloadTask fileKey) {
        this.activity = activity;
        this.fileKey = fileKey;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object source, Target target, DataSource dataSource, boolean isFirstResource) {
        // The static field must be set before LogoStickerSaveTask runs, since that task reads it;
        // the cast fails if the request did not load a Bitmap.
        CustomLogoFrameEditorActivity.frameBitmap = (Bitmap) resource;
        ToastUtils.runDelayedTask(1L, new LogoStickerSaveTask(this.activity, this.fileKey));
        this.activity.setCustomDialogVisible(false);
        // Returning false lets Glide still deliver the resource to its target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object source, Target target, boolean isFirstResource) {
        // On failure nothing is saved and the dialog is hidden.
        this.activity.setCustomDialogVisible(false);
        return false;
    }
}
