package com.obbelio.app.photo;

import android.media.MediaPlayer;

import app.imagedata.PlayerHolder;

public final class PreparedPlayerStopListener implements MediaPlayer.OnPreparedListener {
    public final PlayerHolder holder;

    public PreparedPlayerStopListener(PlayerHolder holder) {
        this.holder = holder;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer player) {
        // The duration is only queried; the prepared player is stopped right away
        player.getDuration();
        // stop() is allowed from the prepared state, so the player must be prepared again before
        // it can start.
        player.stop();
    }
}
