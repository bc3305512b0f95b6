package com.obbelio.app.activity;

import android.graphics.Bitmap;

import app.session.helpers.ToastUtils;
import c3.DataSource;
import e3.GlideException;
import u3.ImageLoadListener;
import v3.ImageTarget;

/**
 * Stores the loaded resource as the shared mask bitmap, then hands the editor task on with a delay
 * of 10.
 */
public final class BitmapLoadListener2 implements ImageLoadListener {
    public final CustomPhotoFrameEditorActivity activity;
    public final CustomPhotoFrameEditorActivity.ImageLoadTask callback;

    @Override // u3.ImageLoadListener
    public final boolean onLoadFailed(GlideException glideException, Object model, ImageTarget imageTarget, boolean isFirstResource) {
        // Returning false leaves the failure to the loader's normal handling.
        return false;
    }

    public BitmapLoadListener2(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, CustomPhotoFrameEditorActivity.ImageLoadTask imageLoadTask) {
        this.activity = customPhotoFrameEditorActivity;
        this.callback = imageLoadTask;
    }

    @Override // u3.ImageLoadListener
    public final boolean onResourceReady(Object resource, Object model, ImageTarget imageTarget, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the load was requested as a Bitmap.
        CustomPhotoFrameEditorActivity.maskBitmap = (Bitmap) resource;
        ToastUtils.postDelayed(10L, new PoliticalBusinessDetails(this.activity, this.callback));
        // Returning false still lets the target receive the resource.
        return false;
    }
}
