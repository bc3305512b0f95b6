/*
 * Runnable that calls the activity's stickerScrollView with its stickerView, read from the
 * activity each time the task runs.
 */
package app.db;

import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

public final class StickerScrollTaskTwo implements Runnable {
    public final PosterActivity activity;

    public StickerScrollTaskTwo(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.stickerScrollView(activity.stickerView);
    }
}
