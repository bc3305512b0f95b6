/*
 * Runnable that calls the activity's stickerScrollView with the activity's stickerView field,
 * which is read when the task runs, not when it is built.
 */
package app.db;

import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

public final class StickerScrollTaskFour implements Runnable {
    public final PosterActivity activity;

    public StickerScrollTaskFour(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.stickerScrollView(activity.stickerView);
    }
}
