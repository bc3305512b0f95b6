/*
 * Shows the finished video whose path arrives in the "finalVideo" extra and plays it as a looping
 * preview, with ways to share it or leave. onCreate finds the views, reads the path, starts
 * playback and attaches listener objects. Their numeric codes route each button to one of the
 * public handler methods below. Each share handler wraps the file in a FileProvider content Uri
 * and sends an ACTION_SEND intent, some restricted to one app package. onResume reads the path
 * again and restarts the preview.
 */
package com.obbelio.app.videopost.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.obbelio.app.R;
import com.obbelio.app.activity.HomeActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

import utils.AppUtils;
import android.media.MediaPlayer;
import app.listeners.VideoCompletionListener;
import app.videopost.listener.SaveVideoListener;
import app.videopost.listener.SaveVideoOptionsListener;

public class SaveVideoActivity extends androidx.appcompat.app.AppCompatActivity {
    private ImageView back, backHome;
    public VideoView sharePreview;
    private ImageView whatsapp, facebook, insta, more, playPause;
    private FloatingActionButton btnAlarm;
    private TextView tvShare;
    /**
     * File path of the video, read from the intent; the preview and every share handler use it,
     * and onResume refreshes it.
     */
    public String path;
    private Activity context;
    private ProgressBar progressBar;
    /**
     * Overlay holding the play/pause icon, shown while the preview is paused.
     */
    private RelativeLayout playingStatus;

    @SuppressLint("ClickableViewAccessibility")
    private void initVideo() {
        progressBar.setVisibility(View.GONE);
        if (getIntent() != null) {
            try {
                sharePreview.setVideoURI(Uri.parse(path));
                playingStatus.setVisibility(View.GONE);
                sharePreview.requestFocus();
                sharePreview.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        sharePreview.setOnCompletionListener(new VideoCompletionListener(this, 1));

        // A touch toggles playback. Pausing shows the overlay with a play icon; resuming shows a
        // pause icon and hides the overlay after two seconds. Returning false leaves the event
        // unconsumed.
        sharePreview.setOnTouchListener((view, motionEvent) -> {
            if (sharePreview.isPlaying()) {
                sharePreview.pause();
                playingStatus.setVisibility(View.VISIBLE);
                playPause.setImageResource(R.drawable.ic_play);
            } else {
                playPause.setImageResource(R.drawable.ic_pause);
                sharePreview.start();
                new Handler(Looper.getMainLooper()).postDelayed(() -> playingStatus.setVisibility(View.GONE), 2000);
            }
            return false;
        });
    }

    private void initView() {
        back = findViewById(R.id.back);
        backHome = findViewById(R.id.backHome);
        whatsapp = findViewById(R.id.whatsapp);
        facebook = findViewById(R.id.facebook);
        tvShare = findViewById(R.id.tvShare);
        insta = findViewById(R.id.insta);
        more = findViewById(R.id.more);
        playPause = findViewById(R.id.play_pause);
        progressBar = findViewById(R.id.progressBar);
        playingStatus = findViewById(R.id.playing_status);
        btnAlarm = findViewById(R.id.btnAlarm);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.restrictScreenshots(this);
        setContentView(R.layout.activity_share);
        initView();
        context = this;
        AppUtils.setupInappReview(this);

        // The VideoView is found before initVideo runs, since initVideo uses it.
        sharePreview = findViewById(R.id.videoView);
        Intent intent = getIntent();
        // On first launch initVideo runs here and again from onResume, which follows onCreate.
        if(intent.getExtras() != null) {
            path = intent.getStringExtra("finalVideo");
            initVideo();
        }

        // The code passed with each listener picks which handler method it calls.
        btnAlarm.setOnClickListener(new SaveVideoListener(this, 0));
        backHome.setOnClickListener(new SaveVideoOptionsListener(this, 0));
        back.setOnClickListener(new SaveVideoListener(this, 1));

        whatsapp.setOnClickListener(new SaveVideoOptionsListener(this, 1));
        tvShare.setOnClickListener(new SaveVideoOptionsListener(this, 3));

        facebook.setOnClickListener(new SaveVideoOptionsListener(this, 2));

        insta.setOnClickListener(new SaveVideoListener(this, 3));

        more = findViewById(R.id.more);
        more.setOnClickListener(new SaveVideoListener(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the extra keeps path in step with the current intent before the preview
        // restarts.
        path = getIntent().getStringExtra("finalVideo");
        initVideo();
    }

    /** btnAlarm (SaveVideoListener 0). */
    public void showPath(SaveVideoActivity activity, View view) {
        // Shows the raw file path as a toast.
        Toast.makeText(activity, path, Toast.LENGTH_SHORT).show();
    }

    /** backHome (SaveVideoOptionsListener 0). */
    public void openHome(SaveVideoActivity activity, View v) {
        Intent intent1 = new Intent(context, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK discards this task's activities, so Home becomes the
        // only screen and back does not return here.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
    }

    /** back (SaveVideoListener 1). */
    public void goBack(SaveVideoActivity activity, View view) {
        onBackPressed();
    }

    /** whatsapp (SaveVideoOptionsListener 1). */
    public void shareToWhatsapp(SaveVideoActivity activity, View v) {
        v.startAnimation(AppUtils.buttonClick);
        AppUtils.shareImageVideoOnWhatsapp(context, path, true);
    }

    /** tvShare (SaveVideoOptionsListener 3). */
    public void shareVideo(SaveVideoActivity activity, View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        File file = new File(path);
        // Builds a content Uri through the file provider with the authority "obbelio".
        // That authority has to match a provider declared for the app.
        Uri outputFileUri = FileProvider.getUriForFile(activity, "obbelio", file);
        share.putExtra(Intent.EXTRA_STREAM, outputFileUri);
        startActivity(Intent.createChooser(share, "Share Video"));

    }

    /** facebook (SaveVideoOptionsListener 2). */
    public void shareToFacebook(SaveVideoActivity activity, View view) {
        view.startAnimation(AppUtils.buttonClick);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        File file = new File(path);
        // A content Uri through the file provider, as shareVideo builds it.
        Uri outputFileUri = FileProvider.getUriForFile(activity, "obbelio", file);
        // Grants the receiving app read access to the content Uri.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, outputFileUri);
        // The text extra joins the share_image_via string with this app's package name.
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_image_via) + getPackageName());
        // Limits delivery to the named package; if that app is absent, startActivity throws
        // ActivityNotFoundException, which the catch below turns into a toast.
        share.setPackage("com.facebook.katana");
        try {
            startActivity(Intent.createChooser(share, "Share Video..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "App not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /** insta (SaveVideoListener 3). */
    public void shareToInstagram(SaveVideoActivity activity, View view) {
        view.startAnimation(AppUtils.buttonClick);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        File file = new File(path);
        Uri outputFileUri = FileProvider.getUriForFile(activity, "obbelio", file);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, outputFileUri);
        // Same content Uri and read grant as the other share handlers, but delivery is limited to
        // the named package.
        share.setPackage("com.instagram.android");
        try {
            startActivity(Intent.createChooser(share, "Share Video..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "App not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /** more (SaveVideoListener 2). */
    public void shareGeneric(SaveVideoActivity activity, View v) {
        v.startAnimation(AppUtils.buttonClick);
        // Everything, including getUriForFile, sits inside the try, so a failure is printed
        // instead of ending the activity; getUriForFile throws IllegalArgumentException when the
        // file lies outside the provider's configured paths.
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            File file = new File(path);
            Uri contentUri = FileProvider.getUriForFile(activity, "obbelio", file);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(share, "Share Your Video!"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The video ended: it plays again (VideoCompletionListener 1). */
    public static void startPlayback(SaveVideoActivity activity, MediaPlayer mediaPlayer) {
        // Restarting the VideoView from the completion callback makes the preview loop.
        activity.sharePreview.start();
    }
}
