/*
 * Glide request listener for a theme row's bitmap. When a load succeeds, it schedules
 * SetBitmapAction through ToastUtils.runDelayed, which puts the bitmap into the holder's photo 100
 * ms later.
 */
package app.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.session.helpers.ToastUtils;

public final class BitmapLoadListener implements RequestListener<Bitmap> {
    public final ThemeItemAdapter.ThemeViewHolder holder;

    public BitmapLoadListener(ThemeItemAdapter.ThemeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Bitmap data, Object model, Target<Bitmap> imageTarget, DataSource dataSource, boolean isFirstResource) {
        ToastUtils.runDelayed(100L, new SetBitmapAction(this.holder, data));
        // Returning false leaves the result unhandled, so Glide still delivers it to the request's
        // own target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> imageTarget, boolean isFirstResource) {
        return false;
    }
}
