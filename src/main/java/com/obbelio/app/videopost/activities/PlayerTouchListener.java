/*
 * Feeds every touch on the player view into a GestureDetector backed by PlayerGestureListener,
 * which reaches the player and the activity through this object's fields.
 */
package com.obbelio.app.videopost.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlayerTouchListener implements View.OnTouchListener {
        private GestureDetector gestureDetector;
        public final SimpleExoPlayer player;
        public final TemplateActivityMulti activity;

        public PlayerTouchListener(TemplateActivityMulti activity, SimpleExoPlayer player) {
            this.activity = activity;
            this.player = player;
            // Needs activity.context, which onCreate sets before any setPlayer call can build this
            // listener.
            this.gestureDetector = new GestureDetector(activity.context, new PlayerGestureListener(this));
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            // Returning true claims the whole gesture, so the detector also receives the later
            // move and up events.
            return true;
        }
    }
