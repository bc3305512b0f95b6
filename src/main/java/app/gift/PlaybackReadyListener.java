/*
 * Forwards a MediaPlayer's prepared event to the gift video view, so the view runs onVideoPrepared
 * once playback can start.
 */
package app.gift;

import android.media.MediaPlayer;

import com.videostatusmaker.vidox.GiftVideoView;

public final class PlaybackReadyListener implements MediaPlayer.OnPreparedListener {
    public final GiftVideoView view;

    public PlaybackReadyListener(GiftVideoView giftVideoView) {
        this.view = giftVideoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.view.onVideoPrepared();
    }
}
