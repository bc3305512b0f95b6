/*
 * Listens to one Glide image request made for a background item on ChooseEditorFrameActivityNew.
 * On failure it hides the activity's custom dialog. On success it posts the drawable and the item
 * to the UI thread in a UiActionRunnable. Neither callback consumes the event.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import app.model.BackgroundItem;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback2 implements RequestListener {
    public final ChooseEditorFrameActivityNew activity;
    public final BackgroundItem item;

    public ImageLoadCallback2(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, BackgroundItem backgroundItem) {
        this.activity = chooseEditorFrameActivityNew;
        this.item = backgroundItem;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target imageTarget, boolean isFirstResource) {
        this.activity.setCustomDialogVisible(false);
        // Returning false lets Glide pass the failure on to the target in its usual way.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target imageTarget, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        Activity activity = this.activity;
        BackgroundItem backgroundItem = this.item;
        // The callback thread is not guaranteed, so applying the background is posted to the UI
        // thread. Mode 0 selects which UiActionRunnable action runs.
        activity.runOnUiThread(new UiActionRunnable(0, activity, drawable, backgroundItem));
        // Returning false lets Glide still deliver the drawable to the request's target, in
        // addition to the posted action.
        return false;
    }
}
