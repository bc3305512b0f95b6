/*
 * Glide listener for bitmap loads in HomeTrandingsActivity. On success it schedules
 * HomeBannerContinuation with the bitmap and the activity through ToastUtils.postDelayed, with a
 * delay of 1. On failure it does nothing. Both callbacks return false, so Glide still hands the
 * result or error to its target as usual.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obbelio.app.activity.HomeTrandingsActivity;

import app.session.helpers.ToastUtils;

public final class ImageLoadListener3 implements RequestListener<Bitmap> {
    public final HomeTrandingsActivity activity;

    public ImageLoadListener3(HomeTrandingsActivity homeTrandingsActivity) {
        this.activity = homeTrandingsActivity;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target<Bitmap> imageTarget, boolean z) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object obj, Target<Bitmap> target, DataSource dataSource, boolean z2) {
        Bitmap resource2 = resource;
        ToastUtils.postDelayed(1L, new HomeBannerContinuation(resource2, this.activity));
        return false;
    }
}
