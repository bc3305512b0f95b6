package com.jaygoo.widget;

/**
 * Stand-in for one thumb of RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, which no registry that
 * this build reaches serves): its value and the text drawn above it.
 */
public class SeekBar {

    float value;
    String indicatorText;
    private final RangeSeekBar owner;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public void setIndicatorText(String text) {
        indicatorText = text;
        owner.invalidate();
    }
}
