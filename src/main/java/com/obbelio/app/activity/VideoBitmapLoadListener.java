/*
 * Glide listener for a bitmap load in Custom_VidAct2_Editor. On success it stores the bitmap in
 * the static stickerBitmap and schedules VideoStickerSaveTask, with a delay argument of 10, to
 * save it and place it on the canvas. onLoadFailed does nothing, so no dialog is hidden on that
 * path here.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.session.helpers.ToastUtils;

public final class VideoBitmapLoadListener implements RequestListener {
    public final Custom_VidAct2_Editor activity;
    public final Custom_VidAct2_Editor.ImageLoadTask params;

    public VideoBitmapLoadListener(Custom_VidAct2_Editor custom_VidAct2_Editor, Custom_VidAct2_Editor.ImageLoadTask imageLoadTask) {
        this.activity = custom_VidAct2_Editor;
        this.params = imageLoadTask;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Must be set before the task runs, because VideoStickerSaveTask reads this static field
        // instead of taking the bitmap as an argument.
        Custom_VidAct2_Editor.stickerBitmap = (Bitmap) resource;
        ToastUtils.runDelayed(10L, new VideoStickerSaveTask(this.activity, this.params));
        // Returning false lets Glide still deliver the resource to its target.
        return false;
    }
}
