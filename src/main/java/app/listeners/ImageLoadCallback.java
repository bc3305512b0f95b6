/*
 * Glide listener for a frame background load: a failure hides the activity's custom dialog, and a
 * loaded image is passed, with its frame item, to a kind-2 UiActionRunnable on the UI thread.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import app.model.BackgroundItem;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback implements RequestListener {
    public final CustomChooseFramePhotoActivity chooseFramePhotoActivity;
    public final BackgroundItem frame;

    public ImageLoadCallback(CustomChooseFramePhotoActivity chooseFramePhotoActivity, BackgroundItem frame) {
        this.chooseFramePhotoActivity = chooseFramePhotoActivity;
        this.frame = frame;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        chooseFramePhotoActivity.setCustomDialogVisible(false);
        // Returning false lets Glide continue its usual failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request loaded a Drawable; returning false lets Glide still deliver
        // it to the target.
        this.chooseFramePhotoActivity.runOnUiThread(new UiActionRunnable(2, this.chooseFramePhotoActivity, (Drawable) resource, this.frame));
        return false;
    }
}
