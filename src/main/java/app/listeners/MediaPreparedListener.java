/*
 * Handles the prepared event of a MediaPlayer for one of three editor screens, chosen by mode. It
 * starts playback, puts the pause icon on that screen's play control, resets the seek bar and
 * sizes it to the track, records the duration in whole seconds, sets a flag and starts that
 * screen's progress updates. Mode 0 expects a CustomChooseFramePhotoActivity, mode 1 a
 * CustomLogoFrameEditorActivity and any other value a CustomPhotoFrameEditorActivityNew; a
 * mismatch throws ClassCastException on prepare.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    public final BaseActivity activity;
    /**
     * Chooses the branch in onPrepared and so the type the stored activity is cast to; fixed at
     * construction.
     */
    public final int mode;


    public MediaPreparedListener (BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Each branch runs the same sequence against the fields of its own activity type.
        switch (mode) {
            case 0: {
                CustomChooseFramePhotoActivity activity = (CustomChooseFramePhotoActivity) this.activity;
                Bitmap bitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // mp.start() runs before the null checks below, so a missing view throws with the
                // player already started.
                mp.start();
                Intrinsics.checkNotNull(activity.playButton);
                activity.playButton.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
                Intrinsics.checkNotNull(activity.musicSeekBar);
                // Progress is reset to 0 before the max is set, so the bar starts empty for the
                // new track.
                activity.musicSeekBar.setProgress(0);
                ProgressBar progressBar2 = activity.musicSeekBar;
                Intrinsics.checkNotNull(progressBar2);
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer);
                // The max, in milliseconds, comes from the activity's mediaPlayer field rather
                // than from mp; both must be the same player for progress values to match the
                // playing track.
                progressBar2.setMax(mediaPlayer.getDuration());
                MediaPlayer mediaPlayer2 = activity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer2);
                // Integer division truncates to whole seconds, so a 125,400 ms track stores "125".
                activity.audioPath = String.valueOf(mediaPlayer2.getDuration() / 1000);
                activity.isPlaying = Boolean.TRUE;
                // Called last, after the max and the flag are in place.
                activity.startProgressUpdates();
                break;
            }
            case 1: {
                CustomLogoFrameEditorActivity activity = (CustomLogoFrameEditorActivity) this.activity;
                Bitmap bitmap = CustomLogoFrameEditorActivity.cachedBitmap1;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                mp.start();
                Intrinsics.checkNotNull(activity.logoImage);
                // In this mode the pause icon goes onto logoImage.
                activity.logoImage.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
                Intrinsics.checkNotNull(activity.musicSeekBar);
                activity.musicSeekBar.setProgress(0);
                ProgressBar progressBar2 = activity.musicSeekBar;
                Intrinsics.checkNotNull(progressBar2);
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer);
                progressBar2.setMax(mediaPlayer.getDuration());
                MediaPlayer mediaPlayer2 = activity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer2);
                // The same truncated-seconds string, stored here in duration.
                activity.duration = String.valueOf(mediaPlayer2.getDuration() / 1000);
                activity.audioReady = Boolean.TRUE;
                activity.updatePlaybackTime();
                break;
            }
            default: {
                // Any mode other than 0 or 1 lands here, so an unexpected value still needs a
                // CustomPhotoFrameEditorActivityNew.
                CustomPhotoFrameEditorActivityNew activity = (CustomPhotoFrameEditorActivityNew) this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                mp.start();
                Intrinsics.checkNotNull(activity.playIcon);
                activity.playIcon.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
                Intrinsics.checkNotNull(activity.musicSeekBar);
                activity.musicSeekBar.setProgress(0);
                ProgressBar progressBar2 = activity.musicSeekBar;
                Intrinsics.checkNotNull(progressBar2);
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer);
                progressBar2.setMax(mediaPlayer.getDuration());
                MediaPlayer mediaPlayer2 = activity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer2);
                // The same truncated-seconds string, stored here in selectedFontName.
                activity.selectedFontName = String.valueOf(mediaPlayer2.getDuration() / 1000);
                activity.isLoading = Boolean.TRUE;
                activity.updatePlaybackProgress();
                break;
            }
        }

    }
}
