package app.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The save screens' photo (CustomChooseFramePhotoActivityNew, …NewLogo): their capture step runs once the photo is
 * loaded (or has failed), before Glide hands it to its view, so the step posts the capture. Glide begins a failed
 * load again as the screen starts: the step runs once.
 */
public final class PhotoReadyListener implements RequestListener<Drawable> {
    private Runnable step;

    public PhotoReadyListener(Runnable step) {
        this.step = step;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        return loaded();
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return loaded();
    }

    private boolean loaded() {
        if (step != null) {
            step.run();
            step = null;
        }
        return false;
    }
}
