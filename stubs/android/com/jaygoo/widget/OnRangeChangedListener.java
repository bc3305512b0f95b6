package com.jaygoo.widget;

/**
 * Stand-in for RangeSeekBar's listener (com.github.Jay-Goo:RangeSeekBar, which no registry that
 * this build reaches serves): hears the two values and the start and end of each drag.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
