/*
 * Glide listener for a sticker image load in ChooseEditorFrameActivityNew. On success it stores
 * the bitmap in the static backgroundBitmap and schedules SaveStickerTask, which reads that field.
 * Both callbacks return false, so Glide still passes the result or the failure on to the target.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import app.session.helpers.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class StickerLoadListener implements RequestListener {
    public final ChooseEditorFrameActivityNew activity;
    public final ChooseEditorFrameActivityNew.ImageDownloadWithProgressTask request;

    public StickerLoadListener(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, ChooseEditorFrameActivityNew.ImageDownloadWithProgressTask imageDownloadWithProgressTask) {
        this.activity = chooseEditorFrameActivityNew;
        this.request = imageDownloadWithProgressTask;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target imageTarget, boolean firstResource) {
        // A failed load leaves the custom dialog shown and schedules nothing.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target imageTarget, DataSource dataSource, boolean firstResource) {
        // The field must be set before the task runs; a resource that is not a Bitmap throws
        // ClassCastException here.
        ChooseEditorFrameActivityNew.backgroundBitmap = (Bitmap) resource;
        ToastUtils.postDelayed(1L, new SaveStickerTask(this.activity, this.request));
        this.activity.setCustomDialogVisible(false);
        return false;
    }
}
