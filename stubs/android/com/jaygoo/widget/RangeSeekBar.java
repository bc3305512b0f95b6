/*
 * Draws a two-thumb range bar and turns touches into thumb values: a touch-down picks the nearer
 * thumb, each move clamps that thumb into the range and at least the minimum interval from the
 * other, and each change goes to the listener.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, which no registry that this build
 * reaches serves). A track between a minimum and a maximum with two thumbs; dragging a thumb moves
 * its value, keeping the thumbs at least the minimum interval apart, and each change goes to the
 * listener. Only the members that the app calls.
 */
public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SeekBar left = new SeekBar(this);
    private final SeekBar right = new SeekBar(this);
    private float min = 0f;
    private float max = 100f;
    private float minInterval = 0f;
    private SeekBar dragged;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // In this stub the XML attributes go only to View, so a layout's settings leave the range
        // at 0 to 100; the library's RangeSeekBar reads its own rsb_ attributes, such as range,
        // mode and colours.
        super(context, attrs);
        right.value = max;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public float getMinInterval() {
        return minInterval;
    }

    /** Sets the ends of the track; the values are clamped into the new range. */
    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        setProgress(left.value, right.value);
    }

    /** Moves both thumbs; the listener hears the change as not coming from the user. */
    public void setProgress(float leftValue, float rightValue) {
        left.value = clamp(Math.min(leftValue, rightValue - minInterval));
        right.value = clamp(Math.max(rightValue, left.value + minInterval));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left.value, right.value, false);
        }
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float inset() {
        return 12 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        return inset() + (getWidth() - 2 * inset()) * (value - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() * 0.65f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(inset(), cy - 3, getWidth() - inset(), cy + 3, paint);
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        canvas.drawRect(xOf(left.value), cy - 3, xOf(right.value), cy + 3, paint);
        for (SeekBar bar : new SeekBar[]{left, right}) {
            float x = xOf(bar.value);
            paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
            canvas.drawCircle(x, cy, inset() * 0.8f, paint);
            if (bar.indicatorText != null) {
                paint.setColor(Color.DKGRAY);
                float w = paint.measureText(bar.indicatorText);
                canvas.drawText(bar.indicatorText, x - w / 2, cy - inset() - 4, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() <= 2 * inset()) {
            return false;
        }
        float value = min + (event.getX() - inset()) * (max - min) / (getWidth() - 2 * inset());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragged = Math.abs(value - left.value) <= Math.abs(value - right.value) ? left : right;
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragged == left);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged == left) {
                    left.value = clamp(Math.min(value, right.value - minInterval));
                } else if (dragged == right) {
                    right.value = clamp(Math.max(value, left.value + minInterval));
                }
                invalidate();
                if (listener != null && dragged != null) {
                    listener.onRangeChanged(this, left.value, right.value, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null && dragged != null) {
                    listener.onStopTrackingTouch(this, dragged == left);
                }
                dragged = null;
                performClick();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
