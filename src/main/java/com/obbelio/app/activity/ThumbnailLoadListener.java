package com.obbelio.app.activity;

import android.graphics.Bitmap;

import app.session.helpers.ToastUtils;

/**
 * Keeps a loaded thumbnail and hands it to ImageReadyAction; a failed load stores nothing and
 * posts nothing.
 */
public final class ThumbnailLoadListener implements u3.f {
    public final ChooseEditorFrameActivityNew activity;
    public final ChooseEditorFrameActivityNew.ImageDownloadTask task;

    public ThumbnailLoadListener(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, ChooseEditorFrameActivityNew.ImageDownloadTask imageDownloadTask) {
        this.activity = chooseEditorFrameActivityNew;
        this.task = imageDownloadTask;
    }

    @Override
    public final boolean onLoadFailed(e3.r_2 glideException, Object model, v3.h_2 imageTarget, boolean firstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, v3.h_2 imageTarget, c3.a_2 dataSource, boolean firstResource) {
        // Stored statically before ImageReadyAction is posted 10 ms later. A resource that is not
        // a Bitmap throws ClassCastException here.
        ChooseEditorFrameActivityNew.lastBitmap = (Bitmap) resource;
        ToastUtils.postDelayed(10L, new ImageReadyAction(this.activity, this.task));
        return false;
    }
}
