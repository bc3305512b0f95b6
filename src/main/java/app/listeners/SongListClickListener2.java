/*
 * Handles the playback and save controls of the audio trimming screen, chosen by action. Action 0
 * plays from the start marker. Action 1 either skips ahead in the playing track or moves focus to
 * the end marker. Any other action stops playback and writes the selected span to a file. The
 * selection is held by the activity as waveform pixel positions startPos and endPos, which the
 * save path turns into seconds and then frames for an AudioWriteThread.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.activity.SongListActivity;
import com.obbelio.app.vcarry.view.MarkerView;
import com.obbelio.app.vcarry.view.WaveformView;

import app.media.StorageUtils;
import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class SongListClickListener2 implements View.OnClickListener {
    public final int action;
    public final SongListActivity activity;

    public SongListClickListener2(SongListActivity songListActivity, int action) {
        this.action = action;
        this.activity = songListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    SongListActivity songListActivity = this.activity;
                    int code = SongListActivity.staticCode;
                    Intrinsics.checkNotNullParameter(songListActivity, "this$0");
                    // Playback starts at the start marker's pixel position, not at the player's
                    // current position.
                    songListActivity.onPlay(songListActivity.startPos);
                    return;
                }
            case 1:
                {
                    SongListActivity songListActivity = this.activity;
                    int code = SongListActivity.staticCode;
                    Intrinsics.checkNotNullParameter(songListActivity, "this$0");
                    if (songListActivity.isPlaying) {
                        // Seek forward five seconds, capped at the end of the selection
                        MediaPlayer player = songListActivity.player;
                        Intrinsics.checkNotNull(player);
                        int target = player.getCurrentPosition() + 5000;
                        int end = songListActivity.playEndMillis;
                        // Example: at 12000 ms with the selection ending at 15000, the target
                        // 17000 is cut to 15000; from 8000 the target 13000 is kept.
                        int position = target > end ? end : target;
                        MediaPlayer seekPlayer = songListActivity.player;
                        Intrinsics.checkNotNull(seekPlayer);
                        seekPlayer.seekTo(position);
                    } else {
                        // With nothing playing, the button moves focus to the end marker and hands
                        // it to markerFocus instead of seeking.
                        View endMarkerView = songListActivity.endMarker;
                        Intrinsics.checkNotNull(endMarkerView);
                        endMarkerView.requestFocus();
                        MarkerView endMarker = songListActivity.endMarker;
                        Intrinsics.checkNotNull(endMarker);
                        songListActivity.markerFocus(endMarker);
                    }
                    return;
                }
            default:
                {
                    SongListActivity songListActivity = this.activity;
                    int code = SongListActivity.staticCode;
                    Intrinsics.checkNotNullParameter(songListActivity, "this$0");
                    MediaPlayer audioPlayer = songListActivity.audioPlayer;
                    // A running preview player is stopped first; a null or idle one is left alone.
                    if (audioPlayer != null && audioPlayer.isPlaying()) {
                        MediaPlayer runningPlayer = songListActivity.audioPlayer;
                        Intrinsics.checkNotNull(runningPlayer);
                        runningPlayer.stop();
                    }
                    // Recorded audio is not saved from here; the user is asked to select an audio
                    // file instead.
                    if (!Intrinsics.areEqual(songListActivity.audioType, "record")) {
                        if (songListActivity.isPlaying) {
                            songListActivity.pausePlayback();
                        }
                        String extension = songListActivity.audioExtension;
                        Intrinsics.checkNotNull(extension);
                        StorageUtils.tempAudioDir.mkdirs();
                        // The output name is customaudio plus audioExtension, which must be
                        // non-null; an existing file of that name is deleted first so the new
                        // write starts fresh.
                        File file = new File(songListActivity.getFilesDir(), "customaudio" + extension);
                        if (file.exists()) {
                            StorageUtils.deleteRecursive(file);
                        }
                        String absolutePath = file.getAbsolutePath();
                        if (absolutePath == null) {
                            songListActivity.showErrorMessage(R.string.no_unique_filename, new Exception());
                        } else {
                            WaveformView startWaveform = songListActivity.waveformView;
                            Intrinsics.checkNotNull(startWaveform);
                            // The markers are in waveform pixels; each is turned into seconds and
                            // then into frame indices for the writer.
                            double startSeconds = startWaveform.pixelsToSeconds(songListActivity.startPos);
                            WaveformView endWaveform = songListActivity.waveformView;
                            Intrinsics.checkNotNull(endWaveform);
                            double endSeconds = endWaveform.pixelsToSeconds(songListActivity.endPos);
                            WaveformView startFrameWaveform = songListActivity.waveformView;
                            Intrinsics.checkNotNull(startFrameWaveform);
                            int startFrame = startFrameWaveform.secondsToFrames(startSeconds);
                            WaveformView endFrameWaveform = songListActivity.waveformView;
                            Intrinsics.checkNotNull(endFrameWaveform);
                            int endFrame = endFrameWaveform.secondsToFrames(endSeconds);
                            // Adding 0.5 before the cast rounds a non-negative span to the nearest
                            // second: 2.3 s to 9.9 s gives 7.6, then 8.1, stored as 8.
                            int duration = (int) (endSeconds - startSeconds + 0.5);
                            songListActivity.finalDuration = duration;
                            Log.d("FinalDurationTime", String.valueOf(duration));
                            // The writer gets the output path, the activity, the frame range and
                            // the rounded duration.
                            new AudioWriteThread(absolutePath, songListActivity, startFrame, endFrame, duration).start();
                        }
                    } else {
                        ToastUtils.showToast(songListActivity, 0, "Please select audio file");
                    }
                    return;
                }
        }
    }
}
