/*
 * Click listener for the video creation screen whose behaviour depends on mode. Mode 0 stops
 * playback and resets the screen, while any other value pauses playback and starts building the
 * video.
 */
package app.listeners;

import android.view.View;

import com.obbelio.app.activity.VideoCreateActivity;
import com.potyvideo.library.AndExoPlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoClickHandler implements View.OnClickListener {

    public final VideoCreateActivity activity;

    public final int mode;

    public VideoClickHandler(VideoCreateActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                VideoCreateActivity activity = this.activity;

                int w = VideoCreateActivity.CLASS_INIT;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Mode 0 leaves the activity stopped and not creating, so a later click in another
                // mode can start a new task.
                activity.resetViews();
                activity.pauseAudio();

                AndExoPlayerView f = activity.playerView;
                Intrinsics.checkNotNull(f);

                f.pausePlayer();

                activity.isCreating = false;
                activity.isPlaying = false;
                activity.isStopped = true;
                break;
            default:
                VideoCreateActivity activity2 = this.activity;

                int w2 = VideoCreateActivity.CLASS_INIT;

                Intrinsics.checkNotNullParameter(activity2, "this$0");

                activity2.pauseAudio();

                AndExoPlayerView f2 = activity2.playerView;
                Intrinsics.checkNotNull(f2);

                f2.pausePlayer();
                // isCreating is set before the task starts, so repeated clicks while it stays true
                // do not launch a second CreateVideoTask.
                if (!activity2.isCreating) {
                    activity2.isCreating = true;
                    activity2.new CreateVideoTask().execute(new Void[0]);
                }
                break;
        }
    }


}
