/*
 * Handles clicks on three buttons of the song screen, picked by type. Type 0 opens a system picker
 * for audio files, and type 1 rewinds playback or focuses the start marker. Any other value stops
 * the preview player and goes back.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.obbelio.app.activity.SongListActivity;
import com.obbelio.app.vcarry.view.MarkerView;
import kotlin.jvm.internal.Intrinsics;

public final class SongListClickListener implements View.OnClickListener {
    public final int type;
    public final SongListActivity activity;

    public SongListClickListener(SongListActivity songListActivity, int type) {
        this.type = type;
        this.activity = songListActivity;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0:
                SongListActivity activity = this.activity;
                int i = SongListActivity.companionValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent1 = new Intent();
                intent1.setType("audio/*");
                intent1.putExtra("android.intent.extra.MIME_TYPES", new String[]{"audio/mp3", "audio/mpeg3", "audio/mpeg", "audio/mpg", "audio/mp4"});
                intent1.setType("audio/*");
                intent1.setAction("android.intent.action.GET_CONTENT");
                activity.startActivityForResult(intent1, activity.pickAudioRequestCode);
                return;
            case 1:
                SongListActivity activity2 = this.activity;
                int i2 = SongListActivity.companionValue;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                int i3 = 0;
                if (activity2.isPlaying) {
                    Intrinsics.checkNotNull(activity2.mediaPlayer);
                    // jump back 5 seconds, but not before the selection start
                    int currentPosition = activity2.mediaPlayer.getCurrentPosition() - 5000;
                    // Example: at position 12000 with playStartMsec 10000 the target 7000 is
                    // clamped to 10000, while position 20000 seeks to 15000.
                    if (currentPosition < activity2.playStartMsec) {
                        i3 = activity2.playStartMsec;
                    } else {
                        i3 = currentPosition;
                    }
                    Intrinsics.checkNotNull(activity2.mediaPlayer);
                    activity2.mediaPlayer.seekTo(i3);
                } else {
                    // When nothing is playing, focus moves to the start marker and onMarkerFocus
                    // is called with it, as if the user had picked it.
                    Intrinsics.checkNotNull(activity2.startMarker);
                    activity2.startMarker.requestFocus();
                    MarkerView markerView = activity2.startMarker;
                    Intrinsics.checkNotNull(markerView);
                    activity2.onMarkerFocus(markerView);
                }
                return;
            default:
                SongListActivity activity3 = this.activity;
                int i4 = SongListActivity.companionValue;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                MediaPlayer mediaPlayer3 = activity3.previewPlayer;
                // The preview player is stopped only when it exists and is playing, so leaving the
                // screen does not leave the preview sounding.
                if (mediaPlayer3 != null && mediaPlayer3.isPlaying()) {
                    Intrinsics.checkNotNull(activity3.previewPlayer);
                    activity3.previewPlayer.stop();
                }
                activity3.onBackPressed();
                return;
        }
    }
}
