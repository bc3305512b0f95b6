package com.obbelio.app.activity;

import android.graphics.Bitmap;

import app.session.helpers.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Keeps a loaded thumbnail and hands it to ChooseEditorStickerSaveTask; a failed load stores nothing and
 * posts nothing.
 */
public final class ThumbnailLoadListener implements RequestListener {
    public final ChooseEditorFrameActivityNew activity;
    public final ChooseEditorFrameActivityNew.ImageDownloadTask task;

    public ThumbnailLoadListener(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, ChooseEditorFrameActivityNew.ImageDownloadTask imageDownloadTask) {
        this.activity = chooseEditorFrameActivityNew;
        this.task = imageDownloadTask;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target imageTarget, boolean firstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target imageTarget, DataSource dataSource, boolean firstResource) {
        // Stored statically before ChooseEditorStickerSaveTask is posted 10 ms later. A resource that is not
        // a Bitmap throws ClassCastException here.
        ChooseEditorFrameActivityNew.stickerBitmap = (Bitmap) resource;
        ToastUtils.postDelayed(10L, new ChooseEditorStickerSaveTask(this.activity, this.task));
        return false;
    }
}
