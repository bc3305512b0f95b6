package com.obbelio.app.activity;

import android.graphics.Bitmap;

import app.session.helpers.ToastUtils;

/**
 * Keeps a loaded video frame for BusinessFragment; a failed load changes nothing and leaves the
 * progress dialog visible.
 */
public final class VideoFrameLoadListener implements u3.f {
    public final CustomChooseVideoFrameActivity activity;
    public final CustomChooseVideoFrameActivity.VideoFrameDownloadTask callback;

    public VideoFrameLoadListener(CustomChooseVideoFrameActivity customChooseVideoFrameActivity, CustomChooseVideoFrameActivity.VideoFrameDownloadTask videoFrameDownloadTask) {
        this.activity = customChooseVideoFrameActivity;
        this.callback = videoFrameDownloadTask;
    }

    @Override
    public final boolean onLoadFailed(e3.r_2 glideException, Object model, v3.h_2 imageTarget, boolean firstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, v3.h_2 imageTarget, c3.a_2 dataSource, boolean firstResource) {
        // Stored statically before BusinessFragment is posted 1 ms later. The dialog is hidden
        // right away rather than in that action.
        CustomChooseVideoFrameActivity.videoThumbnailBitmap = (Bitmap) resource;
        ToastUtils.postDelayed(1L, new BusinessFragment(this.activity, this.callback));
        this.activity.setCustomDialogVisible(false);
        return false;
    }
}
