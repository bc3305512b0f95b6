/*
 * Handles the end of media playback for one of two activities, chosen by type: 0 means
 * CustomChooseVideoFrameActivity, and any other value means SaveVideoActivity.
 */
package app.listeners;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.videopost.activities.SaveVideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final AppCompatActivity activity;

    /**
     * The activity must match the type, because onCompletion casts it; a mismatch throws
     * ClassCastException.
     */
    public VideoCompletionListener(AppCompatActivity appCompatActivity, int type) {
        this.type = type;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (this.type != 0) {
            SaveVideoActivity.startPlayback((SaveVideoActivity) this.activity, mediaPlayer);
            return;
        }
        CustomChooseVideoFrameActivity customChooseVideoFrameActivity = (CustomChooseVideoFrameActivity) this.activity;
        // The finished player is released before playAudio starts the next file. The file depends
        // on frameMode: exactly "normal" selects the business file, and any other value, including
        // null, selects the political one.
        mediaPlayer.release();
        customChooseVideoFrameActivity.playAudio(Intrinsics.areEqual(customChooseVideoFrameActivity.frameMode, "normal") ? "/data/data/com.obbelio.app/files/outputmainBusiness.mp3" : "/data/data/com.obbelio.app/files/outputmainPolitical.mp3");
    }
}
