/*
 * Handles a click that leaves this screen for the video maker: it records the player's duration,
 * pauses playback if running, stops the tracker, launches VideoMakerActivity and finishes this
 * activity.
 */
package com.obbelio.app.photo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import navigation.ActivityLauncher;

public final class ThemeToMakerClickListener implements View.OnClickListener {
    public final ZaldeRiaActivity activity;

    public ThemeToMakerClickListener(ZaldeRiaActivity zaldeRiaActivity) {
        this.activity = zaldeRiaActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        MediaPlayer mediaPlayer = this.activity.mediaPlayer;
        if (mediaPlayer != null) {
            // The duration goes into a static field, so it remains readable after this activity
            // finishes below.
            ZaldeRiaActivity.savedDuration = mediaPlayer.getDuration();
            if (this.activity.mediaPlayer.isPlaying()) {
                this.activity.mediaPlayer.pause();
            }
        }
        this.activity.playbackTracker.stop();
        ZaldeRiaActivity zaldeRiaActivity = this.activity;
        Intent intent = new Intent(this.activity, (Class<?>) VideoMakerActivity.class);
        zaldeRiaActivity.getClass();
        ActivityLauncher.launchCount++;
        ActivityLauncher.open(zaldeRiaActivity, 0, intent);
        // Finishing after the launch takes this screen off the back stack.
        this.activity.finish();
    }
}
