/*
 * Glide listener that puts a loaded drawable into a given ImageView itself, then schedules a
 * DialogHandler for a HomeFragment to run 10 ms later.
 */
package app.business;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.session.helpers.ToastUtils;

public final class ImageLoadListener2 implements RequestListener<Drawable> {
    public final HomeFragment target;
    public final  ImageView imageView;
    public ImageLoadListener2(ImageView imageView, HomeFragment homeFragment) {
        this.imageView = imageView;
        this.target = homeFragment;
    }



    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target imageTarget, boolean isFirstResource) {
        // Returning false lets Glide carry out its normal failure handling on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target imageTarget, DataSource dataSource, boolean isFirstResource) {
        imageView.setImageDrawable(resource);

        ToastUtils.runDelayed(10L, new DialogHandler(target));
        // Returning true tells Glide the resource was handled, so Glide does not also set it on
        // the target.
        return true;
    }
}
