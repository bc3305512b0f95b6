package com.obbelio.app.photo;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;

import app.zalderia.BackClickListener;
import app.zalderia.BackgroundLoadThread;
import app.zalderia.FrameTabClickListener;
import app.zalderia.ThemeTabClickListener;
import app.zalderia.ZaldeRiaSelect0Listener;
import app.zalderia.ZaldeRiaSelect1Listener;
import app.zalderia.ZaldeRiaSelect2Listener;
import app.zalderia.ZaldeRiaSelect3Listener;
import app.zalderia.ZaldeRiaSelect4Listener;
import app.zalderia.ZaldeRiaSelect5Listener;
import app.zalderia.ZaldeRiaSelect6Listener;
import app.zalderia.ZaldeRiaSelect7Listener;
import app.zalderia.ZaldeRiaSelect8Listener;

/**
 * The slide length of a video made from photos: one of nine lengths (seconds a photo) is picked,
 * then Next (ThemeToMakerClickListener) opens VideoMakerActivity, which makes the video and keeps
 * its path in videoPath.
 */
public final class ZaldeRiaActivity extends AppCompatActivity {
    /** Seconds each photo shows in the video. */
    public static float imageDuration = 2f;
    public static float selectedDuration = 2f;
    /** Length of the theme's song, in ms. */
    public static int savedDuration;
    /** The video made from the photos. */
    public static String videoPath = "";

    public final float[] durations = {1f, 1.5f, 2f, 2.5f, 3f, 3.5f, 4f, 4.5f, 5f};
    public View durationOption0;
    public View durationOption1;
    public View durationOption2;
    public View durationOption3;
    public View durationOption4;
    public View durationOption5;
    public View durationOption6;
    public View durationOption7;
    public View durationOption8;
    public View frameLayout;
    public ImageView frameTabIcon;
    public MediaPlayer mediaPlayer;
    public View optionsLayout;
    public PlaybackTracker playbackTracker = new PlaybackTracker();
    public View themeLayout;
    public ImageView themeTabIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zalderia);
        frameLayout = findViewById(R.id.durationLayout);
        themeLayout = findViewById(R.id.themeLayout);
        optionsLayout = findViewById(R.id.optionsLayout);
        frameTabIcon = findViewById(R.id.frameTabIcon);
        themeTabIcon = findViewById(R.id.themeTabIcon);
        View[] options = new View[9];
        int[] ids = {R.id.duration0, R.id.duration1, R.id.duration2, R.id.duration3, R.id.duration4, R.id.duration5,
                R.id.duration6, R.id.duration7, R.id.duration8};
        for (int i = 0; i < 9; i++) {
            options[i] = findViewById(ids[i]);
        }
        durationOption0 = options[0];
        durationOption1 = options[1];
        durationOption2 = options[2];
        durationOption3 = options[3];
        durationOption4 = options[4];
        durationOption5 = options[5];
        durationOption6 = options[6];
        durationOption7 = options[7];
        durationOption8 = options[8];
        durationOption0.setOnClickListener(new ZaldeRiaSelect0Listener(this));
        durationOption1.setOnClickListener(new ZaldeRiaSelect1Listener(this));
        durationOption2.setOnClickListener(new ZaldeRiaSelect2Listener(this));
        durationOption3.setOnClickListener(new ZaldeRiaSelect3Listener(this));
        durationOption4.setOnClickListener(new ZaldeRiaSelect4Listener(this));
        durationOption5.setOnClickListener(new ZaldeRiaSelect5Listener(this));
        durationOption6.setOnClickListener(new ZaldeRiaSelect6Listener(this));
        durationOption7.setOnClickListener(new ZaldeRiaSelect7Listener(this));
        durationOption8.setOnClickListener(new ZaldeRiaSelect8Listener(this));
        findViewById(R.id.frameTab).setOnClickListener(new FrameTabClickListener(this));
        findViewById(R.id.themeTab).setOnClickListener(new ThemeTabClickListener(this));
        findViewById(R.id.zalderiaBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.zalderiaNext).setOnClickListener(new ThemeToMakerClickListener(this));
        // A new video begins: the videos made before (VideoMakerActivity's, the frame's renders; the
        // saved ones are copies in Pictures) are cleared off the main thread.
        new BackgroundLoadThread(this, "videos").start();
    }

    /** The picked slide length becomes the video's. */
    public void applyDuration() {
        imageDuration = selectedDuration;
    }

    public void resetTabs() {
        frameTabIcon.setImageResource(R.drawable.frame_bg);
        themeTabIcon.setImageResource(R.drawable.frame_bg);
    }

    /** Follows the theme song while it plays; stopped when the video is made. */
    public final class PlaybackTracker implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 500);
            }
        }

        public void stop() {
            handler.removeCallbacks(this);
        }
    }
}
