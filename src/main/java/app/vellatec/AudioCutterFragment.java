/*
 * Lists the device's audio tracks and lets the user trim one in a full-screen dialog before
 * handing the result back to the hosting activity. Tapping a row prepares a MediaPlayer for that
 * track, resets a range bar to the whole track and opens the dialog; the bar's thumbs set
 * startTrim and endTrim in milliseconds, and the play button runs a main-thread monitor that stops
 * playback past endTrim. Confirming runs an ffmpeg stream copy of that range on a background
 * thread into the cache directory, and on success stores the output path in
 * VideoEditorActivity.musicpath and finishes the activity with RESULT_OK. The player, the monitor
 * and the trim bounds are fields shared by the list, the dialog and the lifecycle callbacks.
 */
package app.vellatec;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MiscUtils;
import app.listeners.EditorHelper;

import app.media.adapters.AudioAdapter;

import app.category.response.AudioItem;

import com.arthenica.ffmpegkit.FFmpegKit;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.obbelio.app.R;
import com.obbelio.app.videopost.activities.VideoEditorActivity;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import v2.ReturnCode;
import v2.Statistics;

public class AudioCutterFragment extends Fragment {
    public Activity context;
    public ArrayList<AudioItem> audioArrayList;
    public RecyclerView rvAudiList;
    public MediaPlayer mediaPlayer;
    public Handler mHandler;
    public Dialog cutterDialog;
    public Uri selectedUri;
    public Runnable monitor;
    public AudioAdapter adapter;

    public RangeSeekBar rangeSeekBar;
    public TextView musicTitle;
    public TextView musicDuration;
    public ImageView dlPlaypause;
    public AppCompatImageView dlCancel;
    public CardView dlSelect;
    /**
     * Trim bounds in milliseconds within the selected track, set to the whole track when a row is
     * tapped and narrowed by the range bar.
     */
    public int startTrim = 0;
    public int endTrim = 0;

    private void initView(View view) {
        rvAudiList = view.findViewById(R.id.rv_songList);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the monitor and playback stop here; the player is kept, unlike in onDestroyView,
        // which releases it.
        mHandler.removeCallbacks(monitor);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacks(monitor);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context must be set first, because the dialog, the MediaStore query and the adapter all
        // use it.
        context = getActivity();
        initView(view);
        setupVellaTecDialog();
        audioArrayList = getAudioFiles();
        mHandler = new Handler(Looper.getMainLooper());
        rvAudiList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new AudioAdapter(context, audioArrayList);
        rvAudiList.setAdapter(adapter);
        // Attach a click listener to the RecyclerView item view
        adapter.setOnItemClickListener((position, view1) -> {
            onItemClicked(position, view1);
        });

    }

    /**
     * Newest files first. A null cursor or one with no rows gives an empty list. DATA is a plain
     * file path, stored as a file Uri so that getPath() later gives the path back for
     * ffmpeg.
     */
    public ArrayList<AudioItem> getAudioFiles() {
        ArrayList<AudioItem> audioFiles = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, null, null,
                android.provider.MediaStore.Audio.Media.DATE_ADDED + " DESC");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                String duration = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.DURATION));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                AudioItem audioFile = new AudioItem();
                audioFile.setaudioTitle(title);
                audioFile.setaudioArtist(artist);
                audioFile.setaudioUri(Uri.fromFile(new File(path)));
                audioFile.setaudioDuration(duration);
                audioFiles.add(audioFile);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return audioFiles;
    }

    /** A row tap of the song list (app.adapter.ActionClickListener2's last branch). */
    public static void handleItemClick(AudioCutterFragment fragment, int position, View itemView) {
        fragment.onItemClicked(position, itemView);
    }

    public void onItemClicked(int position, View itemView) {
        // A track without a known duration cannot be trimmed.
        if (audioArrayList.get(position).getaudioDuration() == null) {
            return;
        }
        // Release the previous player, if any
        if (mediaPlayer != null) {
            mHandler.removeCallbacks(monitor);
            // The old player is released, but the field keeps pointing at it until the new one is
            // assigned below.
            mediaPlayer.release();
            dlPlaypause.setImageResource(R.drawable.play);
        }
        musicTitle.setText(audioArrayList.get(position).getaudioTitle());
        musicDuration.setText(timerConversion(Long.parseLong(audioArrayList.get(position).getaudioDuration())));
        rangeSeekBar.setContentDescription("0");
        rangeSeekBar.setRange(0.0f, Float.parseFloat(audioArrayList.get(position).getaudioDuration()), rangeSeekBar.getMinInterval());
        rangeSeekBar.setProgress(0.0f, Float.parseFloat(audioArrayList.get(position).getaudioDuration()));
        startTrim = 0;
        endTrim = Integer.parseInt(audioArrayList.get(position).getaudioDuration());
        // The listener reads mediaPlayer at call time, so registering it before the new player is
        // created still makes it seek the new one. Only user drags move the bounds, and each drag
        // also seeks playback to the left thumb.
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (isFromUser) {
                    mediaPlayer.seekTo((int) leftValue);
                    startTrim = (int) leftValue;
                    endTrim = (int) rightValue;
                    rangeSeekBar.getLeftSeekBar().setIndicatorText(timerConversion(startTrim));
                    rangeSeekBar.getRightSeekBar().setIndicatorText(timerConversion(endTrim));
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // Create a new MediaPlayer and prepare the selected audio
        mediaPlayer = new MediaPlayer();
        // Prepared synchronously. On IOException the player is released and the dialog is not
        // opened.
        try {
            mediaPlayer.setDataSource(context, audioArrayList.get(position).getaudioUri());
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        // The dialog opens only after prepare succeeded, so its controls start with a prepared
        // player.
        cutterDialog.show();
        dlCancel.setOnClickListener(v -> {
            onCutterCancelClicked(v);
        });
        dlSelect.setOnClickListener(v -> {
            cutterDialog.dismiss();
            // Output goes to a .tempSound folder in the cache directory, with a millisecond
            // timestamp in the name so repeated cuts get distinct files.
            String path = context.getCacheDir() + "/" + ".tempSound";
            File rootDir = new File(path);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
            // ffmpeg's -t takes a length rather than an end time, so the bounds become a duration;
            // 5000 and 65750 give 60750 ms, passed as "00:01:00".
            int duration = endTrim - startTrim;
            String timestamp = String.valueOf(System.currentTimeMillis());
            mediaPlayer.pause();
            // Both times are truncated to whole seconds. For example, 65750 ms is passed as
            // "00:01:05". The cut keeps the track's own extension, so the copied stream fits its
            // container (an AAC track in ".m4a" is cut to ".m4a"; the mp3 muxer takes only MP3).
            String inputPath = audioArrayList.get(position).getaudioUri().getPath();
            trimAudio(inputPath, timerConversionFfmpeg(startTrim), timerConversionFfmpeg(duration),
                    path + "/" + "trimmedAudio" + timestamp + inputPath.substring(inputPath.lastIndexOf('.')));
        });
    }

    public void onCutterCancelClicked(View view) {
        cutterDialog.dismiss();
        pauseMediaPlayer();
    }

    public void trimAudio(String inputFilePath, String startTime, String duration, String outputFilePath) {
        // -ss before -i seeks the input, -t limits the length and -c copy copies streams without
        // re-encoding. The input path is single-quoted, with its own quotes escaped, so a path
        // with spaces stays one argument when the joined string is split.
        String[] cmd = {"-ss", MiscUtils.concatStrings(startTime, ""), "-i", EditorHelper.concat3("'", escapeSingleQuotes(inputFilePath), "'"), "-t", MiscUtils.concatStrings(duration, ""), "-c", "copy", outputFilePath};
        String cmds = convertStringArrayToString(cmd, " ");
        // FFmpegKit.execute blocks until ffmpeg exits, so it runs off the main thread; only return
        // code 0 touches the UI, through runOnUiThread, and any other result leaves the screen as
        // it is.
        new Thread(() -> {
            ReturnCode returnCode = FFmpegKit.execute(cmds).getReturnCode();
            if (returnCode != null && returnCode.value == 0) {
                context.runOnUiThread(() -> {
                    VideoEditorActivity.musicpath = outputFilePath;
                    context.setResult(Activity.RESULT_OK);
                    context.finish();
                });
            }
        }).start();
        // The statistics callback is set on FFmpegKitConfig rather than on this session, and it
        // only logs progress.
        FFmpegKitConfig.enableStatisticsCallback(AudioCutterFragment::logFfmpegResult);
    }

    private static String escapeSingleQuotes(String value) {
        // Close the single-quoted part, emit the quote inside double quotes, then reopen it
        return value == null ? null : value.replace("'", "'\"'\"'");
    }

    private static void logFfmpegResult(Statistics Statistics) {
        Log.d("FFMPEG", "apply: " + Statistics);
    }

    private static String convertStringArrayToString(String[] strArr, String delimiter) {
        StringBuilder sb = new StringBuilder();
        for (String str : strArr) {
            sb.append(str).append(delimiter);
        }
        // A delimiter follows every element and only the last character is cut, so the delimiter
        // must be one character; {"-i", "x"} with " " gives "-i x".
        return sb.substring(0, sb.length() - 1);
    }

    public String timerConversion(long value) {
        String videoTime;
        // value is in milliseconds, and hours appear only from one hour up. For example 65750
        // gives "01:05", while 3725000 gives hrs 1, mns 62 % 60 = 2 and scs 5, so "01:02:05".
        int dur = (int) value;
        int hrs = (dur / 3600000);
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;

        if (hrs > 0) videoTime = String.format("%02d:%02d:%02d", hrs, mns, scs);
        else videoTime = String.format("%02d:%02d", mns, scs);
        return videoTime;
    }

    public String timerConversionFfmpeg(long value) {
        String videoTime;
        int dur = (int) value;
        int hrs = (dur / 3600000);
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;
        // Always hh:mm:ss with the fraction of a second dropped, the form passed to ffmpeg; 5000
        // gives "00:00:05".
        videoTime = String.format("%02d:%02d:%02d", hrs, mns, scs);
        return videoTime;
    }

    private void setupVellaTecDialog() {
        // Built once per view, so these views and the play button listener are shared by every
        // track the user opens.
        cutterDialog = new Dialog(context);
        cutterDialog.setContentView(R.layout.dailog_audio_cut);
        cutterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = cutterDialog.getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        rangeSeekBar = cutterDialog.findViewById(R.id.rangeSeekBar);
        musicTitle = cutterDialog.findViewById(R.id.music_title);
        musicDuration = cutterDialog.findViewById(R.id.music_duration);
        musicDuration.setText("00:00");
        dlPlaypause = cutterDialog.findViewById(R.id.dl_playpause);
        dlCancel = cutterDialog.findViewById(R.id.cancel);
        dlSelect = cutterDialog.findViewById(R.id.dl_select);
        dlPlaypause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        dlPlaypause.setImageResource(R.drawable.pause);
                        monitor = new Runnable() {
                            @Override
                            public void run() {
                                // Every 500 ms the label shows the current position; once it
                                // passes endTrim, playback pauses and rewinds to startTrim, so it
                                // can run up to about 500 ms past the bound.
                                musicDuration.setText(timerConversion(mediaPlayer.getCurrentPosition()));
                                int val = mediaPlayer.getCurrentPosition();
                                if (val > endTrim) {
                                    mediaPlayer.pause();
                                    dlPlaypause.setImageResource(R.drawable.play);
                                    mHandler.removeCallbacks(monitor);
                                    mediaPlayer.seekTo(startTrim);
                                } else {
                                    mHandler.postDelayed(this, 500);
                                }
                            }
                        };
                        // A new monitor is made on each start, and this posts its first tick.
                        mHandler.postDelayed(monitor, 500);
                    } else {
                        // Cancelling the pending tick stops the label updates and the endTrim
                        // check while paused.
                        mHandler.removeCallbacks(monitor);
                        mediaPlayer.pause();
                        dlPlaypause.setImageResource(R.drawable.play);
                    }
                }
            }
        });
    }

    private void pauseMediaPlayer() {
        // The player stays prepared at its position; the next row tap releases it.
        mHandler.removeCallbacks(monitor);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The song list itself is looked up later, in onViewCreated through initView.
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        return view;
    }
}
