/*
 * Glide listener for a video frame download in CustomChooseVideoFrameActivity. On success it
 * stores the frame in a static field and schedules BusinessFragment with the download task, and
 * both outcomes hide the custom dialog. Both callbacks return false, so Glide still passes the
 * result or the error on to its target.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import app.session.helpers.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Keeps a loaded video frame for BusinessFragment; a failed load changes nothing but hides the
 * progress dialog.
 */
public final class VideoFrameLoadListener implements RequestListener {
    public final CustomChooseVideoFrameActivity activity;
    /**
     * The download task is handed unchanged to BusinessFragment once the frame is ready.
     */
    public final CustomChooseVideoFrameActivity.VideoFrameDownloadTask callback;

    public VideoFrameLoadListener(CustomChooseVideoFrameActivity customChooseVideoFrameActivity, CustomChooseVideoFrameActivity.VideoFrameDownloadTask videoFrameDownloadTask) {
        this.activity = customChooseVideoFrameActivity;
        this.callback = videoFrameDownloadTask;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target imageTarget, boolean firstResource) {
        this.activity.setCustomDialogVisible(false);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target imageTarget, DataSource dataSource, boolean firstResource) {
        // Set before BusinessFragment is posted with a delay of 1, so it can read
        // videoThumbnailBitmap; a resource that is not a Bitmap throws ClassCastException and the
        // dialog stays visible.
        CustomChooseVideoFrameActivity.videoThumbnailBitmap = (Bitmap) resource;
        ToastUtils.postDelayed(1L, new BusinessFragment(this.activity, this.callback));
        this.activity.setCustomDialogVisible(false);
        return false;
    }
}
