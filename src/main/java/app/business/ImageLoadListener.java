package app.business;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c3.DataSource;
import e3.GlideException;
import app.session.helpers.ToastUtils;
import u3.RequestListener;
import v3.ImageTarget;

/**
 * Sets the loaded image by hand and then schedules the change-business callback.
 */
public final class ImageLoadListener implements RequestListener {
    public final ImageView imageView;
    public final HomeFragment owner;

    public ImageLoadListener(ImageView imageView, HomeFragment homeFragment) {
        this.imageView = imageView;
        this.owner = homeFragment;
    }

    @Override // u3.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, ImageTarget imageTarget, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide's default behaviour for the target.
        return false;
    }

    @Override // u3.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, ImageTarget imageTarget, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) obj;
        this.imageView.setImageDrawable(drawable);
        ToastUtils.postDelayed(10L, new ChangeBusinessCallback(this.owner));
        // Returning true stops Glide from setting the resource itself, so the drawable is set just
        // above. The callback is posted after a delay of 10.
        return true;
    }
}
