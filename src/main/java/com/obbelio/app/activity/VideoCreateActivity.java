/*
 * Makes and saves a custom video. On create, CreateVideoTask renders the stored frame image over
 * the video path from the intent into a file under the app's files/videos folder. On success it
 * stores that file's path and name in filePath and fileName and starts playback. SaveTask reads
 * those two fields, so a save only succeeds after a render has succeeded. Both tasks show the
 * custom dialog while they work. The flags record creation and playback state for the click
 * handlers.
 */
package com.obbelio.app.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.potyvideo.library.AndExoPlayerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.listeners.ClickDispatcher2;
import app.listeners.VideoClickHandler;
import app.listeners.VideoCreateCallback;
import app.listeners.VideoCreateHandler;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;

/**
 * The custom video of Custom_VidAct2_Editor made and saved: the frame layer that the editor wrote
 * (video_bitmap.png in the files folder) is laid over the video (video_path) with ffmpeg and the
 * result plays here; Save copies it to Pictures/ObbeLio, counts a free download (updateFreePhotoLimit)
 * for a user without a plan, and opens it for sharing (SharePostSocialActivity).
 */
public final class VideoCreateActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;
    public static final int REQUEST_CODE = 0;

    /** Name of the made video. */
    public String fileName = "";
    /** The made video. */
    public String filePath = "";
    /**
     * True from the start of the render in onCreate until onPostExecute runs, whether the render
     * succeeded or failed.
     */
    public boolean isCreating;
    /**
     * Playback flags are set only by this class's own methods; pauseAudio and stopPlayback change
     * these flags and make no player call.
     */
    public boolean isPlaying;
    public boolean isStopped;
    public AndExoPlayerView playerView;
    public PreferenceStore prefs;
    public String videoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_create);
        prefs = new PreferenceStore(this);
        videoPath = getIntent().getStringExtra("video_path");
        playerView = findViewById(R.id.videoPlayer);
        findViewById(R.id.createBack).setOnClickListener(new VideoClickHandler(this, 0));
        findViewById(R.id.createAgain).setOnClickListener(new VideoClickHandler(this, 1));
        findViewById(R.id.createSave).setOnClickListener(new ClickDispatcher2(13, this));
        // Set before execute so the flag already reads true while the dialog is up and the render
        // is running.
        isCreating = true;
        new CreateVideoTask().execute();
    }

    public void resetViews() {
        setCustomDialogVisible(false);
    }

    public void pauseAudio() {
        isPlaying = false;
    }

    public void stopPlayback() {
        isPlaying = false;
        isStopped = true;
    }

    /** Lays the frame layer over the video; the result plays when it is made. */
    public class CreateVideoTask extends AsyncTask<Void, Void, File> {
        @Override
        protected void onPreExecute() {
            setCustomDialogVisible(true);
        }

        @Override
        protected File doInBackground(Void... params) {
            // The render output goes into files/videos, and the frame image is read from the fixed
            // path video_bitmap.png.
            return Custom_VidAct2_Editor.renderVideo(new File(getFilesDir(), "videos"), videoPath,
                    new File(getFilesDir(), "video_bitmap.png"), null);
        }

        @Override
        protected void onPostExecute(File out) {
            setCustomDialogVisible(false);
            isCreating = false;
            // On failure filePath stays empty, so a later SaveTask returns null at its guard and
            // shows the same write error.
            if (out == null) {
                app.session.helpers.ToastUtils.showToast(VideoCreateActivity.this, 0, getString(R.string.write_error));
                return;
            }
            filePath = out.getAbsolutePath();
            fileName = out.getName();
            // The player gets a source only after a successful render, so a failed render leaves
            // nothing to play.
            playerView.setSource(filePath);
            isPlaying = true;
            isStopped = false;
        }
    }

    /** Saves the made video to Pictures/ObbeLio and opens it for sharing. */
    public class SaveTask extends AsyncTask<Void, Void, File> {
        @Override
        protected void onPreExecute() {
            setCustomDialogVisible(true);
        }

        @Override
        protected File doInBackground(Void... params) {
            // Guards against saving before a render has succeeded, because filePath is still its
            // initial empty string.
            if (filePath.isEmpty()) {
                return null;
            }
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio");
            // The return value is ignored; if the folder cannot be made, the copy throws an
            // IOException and the task returns null.
            dir.mkdirs();
            // The saved copy keeps the render's file name, so REPLACE_EXISTING overwrites an
            // earlier save with the same name.
            File saved = new File(dir, fileName);
            try {
                Files.copy(new File(filePath).toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return saved;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File saved) {
            if (saved == null) {
                setCustomDialogVisible(false);
                app.session.helpers.ToastUtils.showToast(VideoCreateActivity.this, 0, getString(R.string.write_error));
                return;
            }
            // Premium or political users skip the limit update and the dialog closes here; for
            // other users the dialog stays showing and is left to the handlers given to the queued
            // request.
            if (prefs.getBoolean("is_premium") || prefs.getBoolean("is_political")) {
                setCustomDialogVisible(false);
            } else {
                ApiClient.enqueue(ApiClient.getRestApis().getUpdatedLimit(prefs.getString("user_token", "")),
                        new VideoCreateHandler(VideoCreateActivity.this), new VideoCreateCallback(VideoCreateActivity.this),
                        new VideoCreateHandler(VideoCreateActivity.this));
            }
            // The share screen opens right after the request is queued, without waiting for its
            // response.
            Intent intent = new Intent(VideoCreateActivity.this, SharePostSocialActivity.class);
            new VideoCreateIntentInitializer(VideoCreateActivity.this).invoke(intent);
            startActivity(intent);
        }
    }
}
