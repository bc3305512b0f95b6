/*
 * Runnable that calls stickerScrollView on the activity, giving it the stickerView field as it
 * stands when run is called.
 */
package app.db;

import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

public final class StickerScrollTaskThree implements Runnable {
    public final PosterActivity activity;

    public StickerScrollTaskThree(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.stickerScrollView(activity.stickerView);
    }
}
