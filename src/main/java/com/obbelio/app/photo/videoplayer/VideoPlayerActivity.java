/*
 * Reads the "video_path" extra, hands a non-empty path to the AndExoPlayerView, and builds one
 * delete dialog whose yes and no buttons get listeners that receive this activity. The screen's
 * delete button only shows that dialog, and its back button goes through onBackPressed.
 */
package com.obbelio.app.photo.videoplayer;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;
import com.potyvideo.library.AndExoPlayerView;

import app.videoplayer.actions.VideoDeleteClickListener;
import app.videoplayer.actions.VideoDismissClickListener;

/** A saved video (extra "video_path") plays; it can be deleted after a yes in deleteDialog. */
public final class VideoPlayerActivity extends AppCompatActivity {
    public String videoPath = "";
    public Dialog deleteDialog;
    public AndExoPlayerView player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        String path = getIntent().getStringExtra("video_path");
        // A missing extra becomes "", so videoPath is never null and the check below skips
        // setSource.
        videoPath = path == null ? "" : path;
        player = findViewById(R.id.videoPlayer);
        if (!videoPath.isEmpty()) {
            player.setSource(videoPath);
        }
        // The dialog is built once per onCreate and only shown by the delete button, so repeated
        // taps reuse the same dialog and its listeners.
        deleteDialog = new Dialog(this, R.style.Theme_Dialog);
        deleteDialog.setContentView(R.layout.dialog_delete_video);
        deleteDialog.findViewById(R.id.deleteYes).setOnClickListener(new VideoDeleteClickListener(this));
        deleteDialog.findViewById(R.id.deleteNo).setOnClickListener(new VideoDismissClickListener(this));
        findViewById(R.id.playerBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.playerDelete).setOnClickListener(v -> deleteDialog.show());
    }
}
