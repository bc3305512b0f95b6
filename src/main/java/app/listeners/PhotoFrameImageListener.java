/*
 * Glide listener for a drawable in the photo-frame editor. A failed load hides the activity's
 * custom dialog, and a ready drawable goes, with the BackgroundItem given at construction, to a
 * UiActionRunnable of kind 4.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import app.model.BackgroundItem;

public final class PhotoFrameImageListener implements RequestListener<Drawable> {
    public final CustomPhotoFrameEditorActivity activity;
    public final BackgroundItem target;

    public PhotoFrameImageListener(CustomPhotoFrameEditorActivity activity, BackgroundItem target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target imageTarget, boolean isFirstResource) {
        activity.setCustomDialogVisible(false);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target imageTarget, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = resource;
        // runOnUiThread runs the action at once when already on the UI thread and posts it
        // otherwise. Returning false still lets Glide deliver the drawable to its target.
        activity.runOnUiThread(new UiActionRunnable(4, activity, drawable, target));
        return false;
    }
}
