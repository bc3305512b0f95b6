package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar), which no registry that this build
 * reaches serves: a bar with a left and a right handle over a range; a touch moves the nearer handle
 * and tells the listener. Only the members that the app calls.
 */
public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private float min;
    private float max = 100f;
    private float minInterval;
    private float left;
    private float right = 100f;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
    }

    public float getMinInterval() {
        return minInterval;
    }

    public void setProgress(float left, float right) {
        this.left = Math.max(min, left);
        this.right = Math.min(max, right);
        if (listener != null) {
            listener.onRangeChanged(this, this.left, this.right, false);
        }
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || listener == null) {
            return super.onTouchEvent(event);
        }
        float value = min + (max - min) * Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        boolean isLeft = Math.abs(value - left) <= Math.abs(value - right);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            listener.onStartTrackingTouch(this, isLeft);
        }
        if (isLeft) {
            left = Math.min(value, right - minInterval);
        } else {
            right = Math.max(value, left + minInterval);
        }
        listener.onRangeChanged(this, left, right, true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            listener.onStopTrackingTouch(this, isLeft);
        }
        return true;
    }
}
