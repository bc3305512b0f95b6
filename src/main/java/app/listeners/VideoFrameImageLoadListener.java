/*
 * Glide request listener for CustomChooseVideoFrameActivity: a failed load hides the loading
 * dialog, and a finished load hands the drawable to a BackgroundTask run on the UI thread.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

public final class VideoFrameImageLoadListener implements RequestListener {

    public final CustomChooseVideoFrameActivity activity;

    public VideoFrameImageLoadListener(CustomChooseVideoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        this.activity.setCustomDialogVisible(false);
        // Returning false lets Glide go on with its normal failure handling for the target, such
        // as showing an error drawable.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        Activity hostActivity = this.activity;
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        hostActivity.runOnUiThread(new BackgroundTask(5, hostActivity, drawable));
        // Returning false lets Glide also deliver the drawable to the target as usual.
        return false;
    }
}
