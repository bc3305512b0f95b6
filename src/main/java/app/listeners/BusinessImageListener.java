/*
 * Glide listener for a bitmap load on the add-business screen: once the bitmap is ready, it
 * schedules a SaveBitmapTask holding the bitmap and the activity through ToastUtils.runDelayed. A
 * failed load gets no handling here.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obbelio.app.activity.AddBusinessPagerActivity;

import app.session.helpers.ToastUtils;

public final class BusinessImageListener implements RequestListener<Bitmap> {
    public final AddBusinessPagerActivity activity;

    public BusinessImageListener(AddBusinessPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> imageTarget, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's normal error path for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> imageTarget, DataSource dataSource, boolean isFirstResource) {
        ToastUtils.runDelayed(1L, new SaveBitmapTask(bitmap, activity));
        return false;
    }
}
