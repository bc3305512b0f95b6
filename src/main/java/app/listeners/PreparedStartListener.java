/*
 * Starts playback as soon as a MediaPlayer finishes preparing.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.SongListActivity;

public final class PreparedStartListener implements MediaPlayer.OnPreparedListener {
    // Field
    private final int mode;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Both branches call start, so every mode value behaves the same for playback.
        switch (this.mode) {
            case 0:
                Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
                // Calling start is valid here because onPrepared runs only after preparation has
                // completed.
                mediaPlayer.start();
                break;
            default:
                int position = SongListActivity.currentPosition;
                mediaPlayer.start();
        }
    }

    public PreparedStartListener(int mode) {
        this.mode = mode;
    }
}
