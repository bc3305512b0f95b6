/*
 * Glide request listener for a background image in the save editor. On failure it hides the
 * activity's custom dialog. On success it posts the loaded drawable and its BackgroundItem to the
 * activity's UI thread through a UiActionRunnable of kind 6.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import app.model.BackgroundItem;

import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener2 implements RequestListener {

    public final BackgroundItem drawableHolder;

    public final CustomSaveEditorActivity activity;
    public ImageLoadListener2(CustomSaveEditorActivity customSaveEditorActivity,BackgroundItem drawableHolder) {
        this.activity=customSaveEditorActivity;
        this.drawableHolder=drawableHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
           activity.setCustomDialogVisible(false);
        // Returning false lets Glide go on to notify the target of the failure.
        return false;
    }

    @Override
    public final boolean onResourceReady(
            Object o,
            Object o2,
            Target target,
            DataSource dataSource,
            boolean isFirstResource
    ) {
        // The resource is cast to Drawable, so the request must load drawables or this line throws
        // ClassCastException.
        Drawable drawable = (Drawable) o;
        Activity activity = this.activity;
        BackgroundItem drawableHolder = this.drawableHolder;

        // Run on UI thread
        activity.runOnUiThread(new UiActionRunnable(6, activity, drawable, drawableHolder));

        return false; // allow Glide to handle target
    }

}
