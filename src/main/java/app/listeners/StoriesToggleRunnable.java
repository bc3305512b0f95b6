/*
 * Wraps a pause or a resume of the trending screen's stories progress view as a Runnable, holding
 * the activity and the chosen mode until run is called.
 */
package app.listeners;

import com.obbelio.app.activity.HomeTrandingsActivityType;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs an action on the activity's stories progress view. Mode 0 pauses it and any other mode
 * value resumes it.
 */
public final class StoriesToggleRunnable implements Runnable {
    /**
     * Only 0 is special: 1 and -5 both resume, since every non-zero value takes the default
     * branch.
     */
    public final int mode;
    public final HomeTrandingsActivityType activity;

    public StoriesToggleRunnable(int mode, HomeTrandingsActivityType activity) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void run() {
        switch (mode) {
            case 0: {
                HomeTrandingsActivityType activity = this.activity;
                int defaultIndex = HomeTrandingsActivityType.DEFAULT_INDEX;
                // A null activity throws here, before the view is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StoriesProgressView storiesProgressView = activity.storiesView;
                // Both branches check the stories view for null and do nothing when it is absent,
                // so running this with no view set is a no-op.
                if (storiesProgressView != null) {
                    storiesProgressView.pause();
                }
                break;
            }
            default: {
                HomeTrandingsActivityType activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StoriesProgressView storiesProgressView = activity.storiesView;
                if (storiesProgressView != null) {
                    storiesProgressView.resume();
                    break;
                }
                break;
            }
        }
    }
}
