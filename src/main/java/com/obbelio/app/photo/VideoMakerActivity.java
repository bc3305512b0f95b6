package com.obbelio.app.photo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.obbelio.app.R;
import com.obbelio.app.activity.AddBusinessPagerActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import app.images.SelectedImages;
import app.listeners.ViewPositionRunnable;
import app.zalderia.BusinessFrameClickListener;
import app.zalderia.PoliticalFrameClickListener;
import v2.ReturnCode;

/**
 * Makes the video from the picked photos (SelectedImages.paths, ZaldeRiaActivity.imageDuration
 * seconds each) with ffmpeg; its path goes to ZaldeRiaActivity.videoPath and the user picks his
 * business or political frame for it (BusinessFrameClickListener / PoliticalFrameClickListener open
 * Custom_VidAct2_Editor).
 */
public final class VideoMakerActivity extends AppCompatActivity {
    public TextView progressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_maker);
        progressText = findViewById(R.id.progressText);
        progressText.setText("0 %");
        ArrayList<String> photos = new ArrayList<>(SelectedImages.paths);
        float seconds = ZaldeRiaActivity.imageDuration;
        // The share made so far in thousandths of a percent, which ViewPositionRunnable writes as "N %".
        FFmpegKitConfig.enableStatisticsCallback(statistics -> runOnUiThread(new ViewPositionRunnable(this,
                Math.min(100000f, statistics.time * 100f / (photos.size() * seconds)))));
        new Thread(() -> {
            File video = makeVideo(photos, seconds);
            runOnUiThread(() -> onVideoMade(video));
        }).start();
    }

    /** The photos as one mp4 (720 x 720, each photo fitted in), or null when ffmpeg fails. */
    public File makeVideo(ArrayList<String> photos, float seconds) {
        File dir = new File(getFilesDir(), "videos");
        dir.mkdirs();
        File list = new File(getCacheDir(), "slides.txt");
        try (FileWriter writer = new FileWriter(list)) {
            for (String photo : photos) {
                writer.write("file '" + photo.replace("'", "'\\''") + "'\nduration " + seconds + "\n");
            }
            // The concat demuxer takes the last photo's duration only when the photo is named again;
            // the frame count below cuts the second naming's own frames off.
            writer.write("file '" + photos.get(photos.size() - 1).replace("'", "'\\''") + "'\n");
        } catch (IOException e) {
            return null;
        }
        File out = new File(dir, "photos_" + System.currentTimeMillis() + ".mp4");
        ReturnCode code = FFmpegKit.executeWithArguments(new String[]{"-y", "-f", "concat", "-safe", "0", "-i",
                list.getAbsolutePath(), "-vf",
                "scale=720:720:force_original_aspect_ratio=decrease,pad=720:720:(ow-iw)/2:(oh-ih)/2,format=yuv420p",
                "-r", "25", "-frames:v", String.valueOf(Math.round(photos.size() * seconds * 25)), "-c:v", "mpeg4", "-q:v", "4", out.getAbsolutePath()}).getReturnCode();
        return code != null && code.value == 0 && out.length() > 0 ? out : null;
    }

    public void onVideoMade(File video) {
        FFmpegKitConfig.enableStatisticsCallback(null);
        if (video == null) {
            progressText.setText(R.string.write_error);
            return;
        }
        progressText.setText("100 %");
        ZaldeRiaActivity.videoPath = video.getAbsolutePath();
        if (isFinishing() || isDestroyed()) return; // the user left while the video was made
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_business_type);
        dialog.findViewById(R.id.linearCamera).setOnClickListener(new BusinessFrameClickListener(this, dialog));
        dialog.findViewById(R.id.linearGallery).setOnClickListener(new PoliticalFrameClickListener(this, dialog));
        dialog.show();
    }

    /** No business (0) or political profile (1) yet: the user is asked to add one. */
    public void promptAddBusiness(int type) {
        new AlertDialog.Builder(this)
                .setMessage(type == 0 ? R.string.video_add_business : R.string.video_add_political)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    Intent intent = new Intent(this, AddBusinessPagerActivity.class);
                    intent.putExtra("currentItem", type);
                    startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
