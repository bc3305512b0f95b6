/*
 * Plays a single video from a URL passed in the launching intent, looping it in an ExoPlayer bound
 * to a PlayerView. onCreate reads the URL and title from the extras, and onStart builds a fresh
 * player and starts playback. onPause and onResume toggle playWhenReady, while onStop, onDestroy
 * and back navigation release the player. Because onStop releases and onStart builds anew, each
 * return from the background gets a new player instance.
 */
package com.obbelio.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.ActionClickListener3;
import app.listeners.VideoPlayerListener;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.obbelio.app.utils.Constants;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class HowToUseVideoPlayerActivity extends BaseActivity {
    public ImageView backButton;
    public TextView titleView;
    public PlayerView playerView;
    public ProgressBar progressBar;
    /**
     * Stays null if the intent has no "video_url" extra, and onStart's null check then throws.
     */
    public String videoUrl;
    /**
     * Stays empty when the intent carries no "video_name" extra; the title view then keeps its
     * layout text.
     */
    public String videoName = "";
    public SimpleExoPlayer player;

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and may finish the activity; the player is still stopped
        // and released within this call.
        super.onBackPressed();
        SimpleExoPlayer simpleExoPlayer = this.player;
        Intrinsics.checkNotNull(simpleExoPlayer);
        simpleExoPlayer.stop();
        SimpleExoPlayer simpleExoPlayer2 = this.player;
        if (simpleExoPlayer2 != null) {
            simpleExoPlayer2.release();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use_player);
        Constants.setSecureWindow(this);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.titleView = (TextView) findViewById(R.id.videoTitle);
        this.playerView = (PlayerView) findViewById(R.id.playerView);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar_exoplayer);
        try {
            // Any failure here, such as an extra that is not a String and fails the cast, is
            // swallowed, leaving videoUrl or videoName as they were.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("video_url")) {
                    this.videoUrl = (String) extras.get("video_url");
                }
                if (extras.containsKey("video_name")) {
                    this.videoName = (String) extras.get("video_name");
                    TextView textView = this.titleView;
                    Intrinsics.checkNotNull(textView);
                    textView.setText(this.videoName);
                    Log.d("aaVideName", "" + this.videoName);
                }
            }
        } catch (Exception ignored) {
        }
        SharedPreferences sharedPreferences = getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        sharedPreferences.getString("user_token", null);
        View view = this.backButton;
        Intrinsics.checkNotNull(view);
        view.setOnClickListener(new ActionClickListener3(9, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SimpleExoPlayer simpleExoPlayer = this.player;
        Intrinsics.checkNotNull(simpleExoPlayer);
        simpleExoPlayer.stop();
        SimpleExoPlayer simpleExoPlayer2 = this.player;
        if (simpleExoPlayer2 != null) {
            simpleExoPlayer2.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SimpleExoPlayer simpleExoPlayer = this.player;
        Intrinsics.checkNotNull(simpleExoPlayer);
        // Pausing keeps the player and its prepared media; onResume sets playWhenReady back to
        // true.
        simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing frees the player's resources while the screen is hidden; the next onStart
        // replaces this.player with a newly built one.
        SimpleExoPlayer simpleExoPlayer2 = this.player;
        if (simpleExoPlayer2 != null) {
            simpleExoPlayer2.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a null player; onStart, which runs before onResume, assigns one.
        if (this.player != null) {
            this.player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each visible period gets its own player.
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);

        this.player = builder.build();
        PlayerView playerView = this.playerView;
        Intrinsics.checkNotNull(playerView);
        playerView.setPlayer(this.player);
        String url = this.videoUrl;
        Intrinsics.checkNotNull(url);
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(Uri.parse(url));
        MediaItem mediaItem = mediaItemBuilder.build();
        try {
            SimpleExoPlayer simpleExoPlayer = this.player;
            Intrinsics.checkNotNull(simpleExoPlayer);
            SimpleExoPlayer simpleExoPlayer2 = this.player;
            Intrinsics.checkNotNull(simpleExoPlayer2);
            // A one-item list combined with REPEAT_MODE_ALL loops that single video indefinitely.
            simpleExoPlayer2.setMediaItems(Collections.singletonList(mediaItem));
            SimpleExoPlayer simpleExoPlayer3 = this.player;
            Intrinsics.checkNotNull(simpleExoPlayer3);
            simpleExoPlayer3.prepare();
            SimpleExoPlayer simpleExoPlayer4 = this.player;
            Intrinsics.checkNotNull(simpleExoPlayer4);
            simpleExoPlayer4.setPlayWhenReady(true);
            SimpleExoPlayer simpleExoPlayer5 = this.player;
            Intrinsics.checkNotNull(simpleExoPlayer5);
            simpleExoPlayer5.setRepeatMode(Player.REPEAT_MODE_ALL);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something Went Wrong... Clear App Data & Try Again", Toast.LENGTH_SHORT).show();
        }
        SimpleExoPlayer simpleExoPlayer6 = this.player;
        Intrinsics.checkNotNull(simpleExoPlayer6);
        simpleExoPlayer6.addListener(new VideoPlayerListener(this));
    }
}
