/*
 * Runnable that passes the activity's current stickerView, read at run time, to the activity's
 * stickerScrollView method.
 */
package app.db;

import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

public final class StickerScrollTaskOne implements Runnable {
    public final PosterActivity activity;

    public StickerScrollTaskOne(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.stickerScrollView(activity.stickerView);
    }
}
