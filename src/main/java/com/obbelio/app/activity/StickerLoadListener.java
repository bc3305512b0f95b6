package com.obbelio.app.activity;

import android.graphics.Bitmap;

import app.session.helpers.ToastUtils;

/**
 * Keeps a loaded sticker image for SaveStickerTask; a failed load changes nothing and leaves the
 * progress dialog visible.
 */
public final class StickerLoadListener implements u3.f {
    public final ChooseEditorFrameActivityNew activity;
    public final ChooseEditorFrameActivityNew.ImageDownloadWithProgressTask request;

    public StickerLoadListener(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, ChooseEditorFrameActivityNew.ImageDownloadWithProgressTask imageDownloadWithProgressTask) {
        this.activity = chooseEditorFrameActivityNew;
        this.request = imageDownloadWithProgressTask;
    }

    @Override
    public final boolean onLoadFailed(e3.r_2 glideException, Object model, v3.h_2 imageTarget, boolean firstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, v3.h_2 imageTarget, c3.a_2 dataSource, boolean firstResource) {
        // Must be stored before SaveStickerTask is posted 1 ms later, since that task reads
        // backgroundBitmap. The dialog is hidden now.
        ChooseEditorFrameActivityNew.backgroundBitmap = (Bitmap) resource;
        ToastUtils.postDelayed(1L, new SaveStickerTask(this.activity, this.request));
        this.activity.setCustomDialogVisible(false);
        return false;
    }
}
