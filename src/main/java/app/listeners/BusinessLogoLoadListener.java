/*
 * Glide request listener for the update-business screen. When an image loads, it casts the
 * resource to a Bitmap and passes a BitmapSaveCallback, holding that bitmap and the activity, to
 * ToastUtils.runDelayed with a delay argument of 1.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.obbelio.app.activity.UpdateBusinessActivity;

import app.session.helpers.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BusinessLogoLoadListener implements RequestListener {
    public final UpdateBusinessActivity activity;

    public BusinessLogoLoadListener(final UpdateBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(final GlideException e, final Object model, final Target target, final boolean isFirstResource) {
        // Both callbacks return false, so Glide carries on with its normal handling and the target
        // still gets the image or the error.
        return false;
    }

    @Override
    public final boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean isFirstResource) {
        final Bitmap bitmap = (Bitmap) resource;
        ToastUtils.runDelayed(1L, new BitmapSaveCallback(bitmap, activity));
        return false;
    }
}
