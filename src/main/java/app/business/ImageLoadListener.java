/*
 * Glide listener that puts a loaded drawable into its image view and then schedules
 * ChangeBusinessCallback for the owning HomeFragment. Load failures are left to Glide.
 */
package app.business;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.session.helpers.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final ImageView imageView;
    public final HomeFragment owner;

    public ImageLoadListener(ImageView imageView, HomeFragment homeFragment) {
        this.imageView = imageView;
        this.owner = homeFragment;
    }

    @Override // RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object model, Target imageTarget, boolean isFirstResource) {
        // Returning false lets Glide carry on with its usual failure handling for the target.
        return false;
    }

    @Override // RequestListener
    public final boolean onResourceReady(Drawable resource, Object model, Target imageTarget, DataSource dataSource, boolean isFirstResource) {
        this.imageView.setImageDrawable(resource);
        ToastUtils.postDelayed(10L, new ChangeBusinessCallback(this.owner));
        // Returning true tells Glide the resource is already handled, so the target itself is not
        // set; the image is applied just above.
        return true;
    }
}
