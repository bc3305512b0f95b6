/*
 * ExoPlayer listener for HowToUseVideoPlayerActivity that shows the activity's progress bar only
 * while the player is buffering. Every other callback either does nothing or only null-checks its
 * arguments.
 */
package app.listeners;

import android.view.View;

import com.obbelio.app.activity.HowToUseVideoPlayerActivity;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerListener implements Player.Listener {
    public final HowToUseVideoPlayerActivity activity;

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playWhenReady is ignored and only playbackState matters. Example: STATE_BUFFERING gives
        // VISIBLE, while STATE_READY, STATE_ENDED and STATE_IDLE give INVISIBLE.
        Intrinsics.checkNotNull(activity.progressBar);
        // INVISIBLE rather than GONE, so the hidden bar keeps its layout space. The bar must exist,
        // or the null check throws.
        activity.progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The activity's progressBar is read on each state change, not captured here, so it may be
     * assigned after construction.
     */
    public VideoPlayerListener(HowToUseVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Speed and pitch changes do not affect the bar. Only the argument is checked.
        Intrinsics.checkNotNullParameter(playbackParameters, "playbackParameters");
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    public final void onSeekProcessed() {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    public final void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        // Track changes leave the bar alone. Both arguments must be non-null or the checks throw.
        Intrinsics.checkNotNullParameter(trackGroupArray, "trackGroupArray");
        Intrinsics.checkNotNullParameter(trackSelectionArray, "trackSelectionArray");
    }
}
