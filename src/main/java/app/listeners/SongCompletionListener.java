/*
 * Forwards a media player's completion event to the song list screen's onPlaybackCompleted.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.obbelio.app.activity.SongListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SongCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SongListActivity activity;

    public SongCompletionListener(SongListActivity songListActivity) {
        this.activity = songListActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SongListActivity songListActivity = this.activity;
        int i = SongListActivity.DEFAULT_INDEX;
        // The activity is fixed at construction, so every completion goes to that same instance.
        Intrinsics.checkNotNullParameter(songListActivity, "this$0");
        songListActivity.onPlaybackCompleted();
    }
}
