package com.potyvideo.library;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.potyvideo.library.globalEnums.EnumMute;

import player.LifecycleCallbacks;

/**
 * Stand-in for AndExoPlayer's AndExoPlayerView (com.github.HamidrezaAmz:AndExoPlayer), which no
 * registry that this build reaches serves. A frame holding ExoPlayer's PlayerView; it plays the
 * given source with ExoPlayer and tells its listener when playback starts, pauses, resumes and
 * ends. Only the members that the app calls.
 */
public class AndExoPlayerView extends FrameLayout {

    private final PlayerView playerView;
    private ExoPlayer player;
    private LifecycleCallbacks listener;
    private boolean playWhenReady = true;
    private boolean started;
    private boolean muted;

    public AndExoPlayerView(Context context) {
        this(context, null);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public void setAndExoPlayerListener(LifecycleCallbacks andExoPlayerListener) {
        listener = andExoPlayerListener;
    }

    /** Plays {@code source} (a URL or a file path) from its start, replacing what played before. */
    public void setSource(String source) {
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (listener == null) return;
                    if (isPlaying && !started) {
                        started = true;
                        listener.onStart2();
                    } else if (isPlaying) {
                        listener.onResume2();
                    } else if (player.getPlaybackState() == Player.STATE_READY) {
                        listener.onPause2();
                    }
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_ENDED && listener != null) listener.onStop2();
                }
            });
            player.setVolume(muted ? 0f : 1f);
            playerView.setPlayer(player);
        }
        started = false;
        player.setMediaItem(MediaItem.fromUri(Uri.parse(source)));
        player.setPlayWhenReady(playWhenReady);
        player.prepare();
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        if (player != null) player.setPlayWhenReady(play);
    }

    public void pausePlayer() {
        setPlayWhenReady(false);
    }

    /** Releases the player; a later setSource builds a new one. */
    public void releasePlayer() {
        if (player == null) return;
        player.release();
        player = null;
        started = false;
    }

    public void setShowControllersNew(boolean show) {
        playerView.setUseController(show);
    }

    public void setMute(EnumMute mute) {
        muted = mute == EnumMute.MUTE;
        if (player != null) player.setVolume(muted ? 0f : 1f);
    }
}
