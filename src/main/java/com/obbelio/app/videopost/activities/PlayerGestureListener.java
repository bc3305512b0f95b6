/*
 * Turns taps on the video into play and pause calls on the activity's current player. It reads the
 * playing state from the player that its PlayerTouchListener was built with. A tap on a paused
 * video resumes it at once, and a tap on a playing video pauses it after a 200 ms delay.
 */
package com.obbelio.app.videopost.activities;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

        public final PlayerTouchListener touchListener;

        public PlayerGestureListener(PlayerTouchListener touchListener) {
            this.touchListener = touchListener;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent p0) {
            super.onSingleTapUp(p0);
            // onSingleTapUp fires on every tap release, including the first tap of a double tap,
            // so a double tap on a playing video also schedules the delayed pause.
            if (!touchListener.player.isPlaying()) {
                touchListener.activity.priviousPlayer.setPlayWhenReady(true);
            } else {
                new Handler(touchListener.activity.getMainLooper()).postDelayed(this::pausePreviousPlayer, 200);
            }
            return true;
        }

        public void pausePreviousPlayer() {
            touchListener.activity.priviousPlayer.setPlayWhenReady(false);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!touchListener.player.isPlaying()) {
                touchListener.activity.priviousPlayer.setPlayWhenReady(true);
            }
            return super.onDoubleTap(e);
        }
    }
