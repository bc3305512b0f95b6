package com.jaygoo.widget;

/** Stand-in for a handle of RangeSeekBar (see RangeSeekBar in this folder): its indicator text. */
public class SeekBar {
    private String indicatorText = "";

    public void setIndicatorText(String text) {
        indicatorText = text;
    }

    public String getIndicatorText() {
        return indicatorText;
    }
}
