/*
 * Forwards a MediaPlayer completion event to the audio list screen by calling onAudioCompleted
 * with the music string fixed at construction. The player argument is ignored.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.obbelio.app.activity.AudioListActivity;

public final class AudioCompletionListener2 implements MediaPlayer.OnCompletionListener {

    public final String music;

    public final AudioListActivity activity;

    public AudioCompletionListener2(AudioListActivity audioListActivity, String str) {
        this.activity = audioListActivity;
        this.music = str;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.onAudioCompleted(this.music);
    }
}
