/*
 * Starts playback on a MediaPlayer as soon as it reports it is prepared; the type given at
 * construction picks a switch case, but both cases call start(), so playback begins either way.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.obbelio.app.activity.AudioListActivity;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int type;

    public AudioPreparedListener(int i) {
        this.type = i;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                int defaultPosition = AudioListActivity.DEFAULT_POSITION;

                mediaPlayer.start();
                return;
            default:
                mediaPlayer.start();
                return;
        }
    }
}
