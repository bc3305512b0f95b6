/*
 * Runs one of two deferred actions on SongListActivity, chosen by the variant given at
 * construction: 0 shows the status image, and any other value calls onDelayedRun.
 */
package app.listeners;

import android.widget.ImageView;

import com.obbelio.app.activity.SongListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SongListRunnable implements Runnable {

    public final int variant;
    public final SongListActivity activity;

    public SongListRunnable(SongListActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                SongListActivity activity = this.activity;
                int i = SongListActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The visibility flag is set before the image check, so it is already true even if
                // the check below throws.
                activity.statusImageVisible = true;
                Intrinsics.checkNotNull(activity.statusImage);
                // ImageView.setAlpha takes 0 to 255, so 255 makes the image fully opaque.
                activity.statusImage.setAlpha(255);
                return;
            }
            default: {
                SongListActivity activity = this.activity;
                int i = SongListActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onDelayedRun();
            }
        }
    }
}
