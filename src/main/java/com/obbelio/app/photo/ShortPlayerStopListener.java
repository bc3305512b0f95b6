package com.obbelio.app.photo;

import android.media.MediaPlayer;

import app.imagedata.PlayerHolder;

/**
 * Same handling as PreparedPlayerStopListener: the player is stopped as soon as preparation
 * completes.
 */
public final class ShortPlayerStopListener implements MediaPlayer.OnPreparedListener {
    public final PlayerHolder holder;

    public ShortPlayerStopListener(PlayerHolder holder) {
        this.holder = holder;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer player) {
        // The duration is only queried; the prepared player is stopped right away
        player.getDuration();
        player.stop();
    }
}
