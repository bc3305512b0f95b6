/*
 * Handles a MediaPlayer becoming ready on one of five editor screens, chosen by kind. In each case
 * it starts the player, switches the play icon to the pause drawable and resets the progress bar
 * to 0. It then sizes the bar to the track duration in milliseconds, marks the editor as playing
 * and calls the editor's progress-update method. The video-frame screen also loads its video into
 * the AndExoPlayerView and mutes it. Nothing is returned.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.ProgressBar;


import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.potyvideo.library.AndExoPlayerView;
import kotlin.jvm.internal.Intrinsics;

public final class EditorPreparedListener implements MediaPlayer.OnPreparedListener {
    // Selects which editor screen this listener serves.
    public final int kind;
    /**
     * Its runtime class must match kind, as the switch shows. Any other class throws a
     * ClassCastException at the cast.
     */
    public final BaseActivity activity;

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // 0 is ChooseEditorFrameActivityNew, 1 is CustomChooseVideoFrameActivity, 2 is
        // CustomPhotoFrameEditorActivity, 3 is CustomSaveEditorActivity, and any other value is
        // Custom_VidAct2_Editor.
        switch (this.kind) {
            case 0: {
                ChooseEditorFrameActivityNew editor = (ChooseEditorFrameActivityNew) this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // The player passed in is started. The duration below is read from the editor's
                // own mediaPlayer field instead, so that field must be non-null or checkNotNull
                // throws.
                mediaPlayer.start();
                Intrinsics.checkNotNull(editor.playPauseIcon);
                editor.playPauseIcon.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
                ProgressBar progressBar = editor.audioProgressBar;
                Intrinsics.checkNotNull(progressBar);
                // The bar goes back to 0 before its max is set, so a track that replaces a longer
                // one does not begin with a leftover position.
                progressBar.setProgress(0);
                ProgressBar progressBar2 = editor.audioProgressBar;
                Intrinsics.checkNotNull(progressBar2);
                MediaPlayer player = editor.mediaPlayer;
                Intrinsics.checkNotNull(player);
                // The max is in milliseconds, so progress values fed to this bar must use the same
                // unit.
                progressBar2.setMax(player.getDuration());
                MediaPlayer player2 = editor.mediaPlayer;
                Intrinsics.checkNotNull(player2);
                // Integer division truncates: a duration of 125400 ms is stored as the string 125.
                editor.audioDuration = String.valueOf(player2.getDuration() / 1000);
                // The playing flag is set before updateAudioProgress runs, so that method sees the
                // new state.
                editor.isAudioPlaying = Boolean.TRUE;
                editor.updateAudioProgress();
                return;
            }
            case 1: {
                CustomChooseVideoFrameActivity editor = (CustomChooseVideoFrameActivity) this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                mediaPlayer.start();
                Intrinsics.checkNotNull(editor.playPauseIcon);
                editor.playPauseIcon.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
                Intrinsics.checkNotNull(editor.audioProgressBar);
                editor.audioProgressBar.setProgress(0);
                ProgressBar progressBar2 = editor.audioProgressBar;
                Intrinsics.checkNotNull(progressBar2);
                MediaPlayer player = editor.mediaPlayer;
                Intrinsics.checkNotNull(player);
                progressBar2.setMax(player.getDuration());
                MediaPlayer player2 = editor.mediaPlayer;
                Intrinsics.checkNotNull(player2);
                String.valueOf(player2.getDuration() / 1000);
                editor.isAudioPlaying = Boolean.TRUE;
                // After the audio starts, the video source is taken from the editor's videoPath. A
                // null player or path throws here.
                AndExoPlayerView videoPlayer = editor.videoPlayer;
                Intrinsics.checkNotNull(videoPlayer);
                String videoPath = editor.videoPath;
                Intrinsics.checkNotNull(videoPath);
                videoPlayer.setSource(videoPath);
                Intrinsics.checkNotNull(editor.videoPlayer);
                // The video is muted, so its own sound does not play over the audio track that
                // just started.
                editor.videoPlayer.setMute(com.potyvideo.library.globalEnums.EnumMute.MUTE);
                editor.updateAudioProgress();
                return;
            }
            case 2: {
                // This screen uses its own field names: playIcon, musicSeekBar, durationSeconds,
                // isPlaying and updatePlaybackProgress. The steps are the same.
                CustomPhotoFrameEditorActivity editor = (CustomPhotoFrameEditorActivity) this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                mediaPlayer.start();
                Intrinsics.checkNotNull(editor.playIcon);
                editor.playIcon.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
                Intrinsics.checkNotNull(editor.musicSeekBar);
                editor.musicSeekBar.setProgress(0);
                ProgressBar progressBar2 = editor.musicSeekBar;
                Intrinsics.checkNotNull(progressBar2);
                MediaPlayer player = editor.mediaPlayer;
                Intrinsics.checkNotNull(player);
                progressBar2.setMax(player.getDuration());
                MediaPlayer player2 = editor.mediaPlayer;
                Intrinsics.checkNotNull(player2);
                editor.durationSeconds = String.valueOf(player2.getDuration() / 1000);
                editor.isPlaying = Boolean.TRUE;
                editor.updatePlaybackProgress();
                return;
            }
            case 3: {
                CustomSaveEditorActivity editor = (CustomSaveEditorActivity) this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                mediaPlayer.start();
                Intrinsics.checkNotNull(editor.playPauseIcon);
                editor.playPauseIcon.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
                Intrinsics.checkNotNull(editor.audioProgressBar);
                editor.audioProgressBar.setProgress(0);
                ProgressBar progressBar2 = editor.audioProgressBar;
                Intrinsics.checkNotNull(progressBar2);
                MediaPlayer player = editor.mediaPlayer;
                Intrinsics.checkNotNull(player);
                progressBar2.setMax(player.getDuration());
                MediaPlayer player2 = editor.mediaPlayer;
                Intrinsics.checkNotNull(player2);
                editor.audioDuration = String.valueOf(player2.getDuration() / 1000);
                editor.isAudioPlaying = Boolean.TRUE;
                editor.updateAudioProgress();
                return;
            }
            default: {
                // Reached for any kind other than 0 to 3, for example 4 or -1.
                Custom_VidAct2_Editor editor = (Custom_VidAct2_Editor) this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                mediaPlayer.start();
                Intrinsics.checkNotNull(editor.playPauseIcon);
                editor.playPauseIcon.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
                Intrinsics.checkNotNull(editor.audioProgressBar);
                editor.audioProgressBar.setProgress(0);
                ProgressBar progressBar2 = editor.audioProgressBar;
                Intrinsics.checkNotNull(progressBar2);
                MediaPlayer player = editor.mediaPlayer;
                Intrinsics.checkNotNull(player);
                progressBar2.setMax(player.getDuration());
                MediaPlayer player2 = editor.mediaPlayer;
                Intrinsics.checkNotNull(player2);
                String.valueOf(player2.getDuration() / 1000);
                editor.isAudioPlaying = Boolean.TRUE;
                editor.updateAudioProgress();
                return;
            }
        }
    }

    /**
     * The argument order is activity first and kind second.
     */
    public EditorPreparedListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }
}
