/*
 * Glide listener for a bitmap load on the trending screen. When the bitmap is ready, it schedules
 * a BitmapDisplayTask through ToastUtils.runDelayed with a delay argument of 1, carrying the
 * bitmap and the activity. Both callbacks return false, so Glide still delivers the result or
 * failure to the target as usual.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.session.helpers.ToastUtils;
import com.obbelio.app.activity.HomeTrandingsActivityType;

public final class ImageLoadListener implements RequestListener<Bitmap> {
    public final HomeTrandingsActivityType activity;

    public ImageLoadListener(HomeTrandingsActivityType homeTrandingsActivityType) {
        this.activity = homeTrandingsActivityType;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target<Bitmap> target, boolean isFirstResource) {
        // Failures get no extra handling here; returning false leaves Glide's normal error path in
        // place.
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap obj, Object obj2, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = obj;
        ToastUtils.runDelayed(1L, new BitmapDisplayTask(bitmap, this.activity));
        return false;
    }
}
