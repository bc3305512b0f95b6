package app.listeners;

import com.obbelio.app.activity.HomeTrandingsActivity;

import jp.shts.android.storiesprogressview.StoriesProgressView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts on the stories progress view; kind 0 pauses it and any other value resumes it.
 */
public final class StoriesProgressRunnable implements Runnable {


    public final int kind;
    public final HomeTrandingsActivity activity;




    public StoriesProgressRunnable( int kind ,HomeTrandingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Starts executing the active part of the class' code. This method is
     * called when a thread is started that has been created with a class which
     * implements {@code Runnable}.
     */
    @Override
    public final void run() {
        switch (kind){
            case 0: {
                HomeTrandingsActivity this$0 = activity;
                int i = HomeTrandingsActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                StoriesProgressView storiesProgressView = this$0.storiesView;
                // The view may be null by the time this runs, so the call is skipped rather than
                // throwing.
                if (storiesProgressView != null) {
                    storiesProgressView.pause();
                }

                break;
            }


            // Any kind other than 0 takes this path.
            default: {
                HomeTrandingsActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                StoriesProgressView viewById2 = this$0.storiesView;
                if (viewById2 != null) {
                    viewById2.resume();
                }

                break;
            }

        }

    }
}
