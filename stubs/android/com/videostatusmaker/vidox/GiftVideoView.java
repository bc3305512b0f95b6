package com.videostatusmaker.vidox;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import app.gift.PlaybackReadyListener;

/**
 * Stand-in for GiftVideoView, an overlay video view from another app's module that no registry
 * serves. A TextureView that plays a video file with a MediaPlayer: play() starts it at once when
 * it is prepared, or as soon as it is; pause() pauses it. Only the members that the app calls.
 */
public class GiftVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /** Where the player is. */
    public enum State { IDLE, PREPARED, STARTED, PAUSED }

    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public State state = State.IDLE;
    private boolean prepared;
    private boolean playWhenPrepared;

    public GiftVideoView(Context context) {
        this(context, null);
    }

    public GiftVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOpaque(false);
        setSurfaceTextureListener(this);
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnPreparedListener(new PlaybackReadyListener(this));
    }

    /** Loads a video file from storage; playback waits for play(). */
    public void setVideoFromSD(String path) {
        mediaPlayer.reset();
        prepared = false;
        state = State.IDLE;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            android.util.Log.e("GiftVideoView", "cannot load " + path, e);
        }
    }

    public void onVideoPrepared() {
        prepared = true;
        state = State.PREPARED;
        if (playWhenPrepared) {
            play();
        }
    }

    public void play() {
        playWhenPrepared = true;
        if (prepared) {
            mediaPlayer.start();
            state = State.STARTED;
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (prepared) {
            mediaPlayer.pause();
            state = State.PAUSED;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mediaPlayer.setSurface(new Surface(texture));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        mediaPlayer.setSurface(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
