package com.obbelio.app.vcarry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obbelio.app.photo.song.AudioFile;

/**
 * The song's time line on the song screen: one pixel stands for one frame (a hundredth of a
 * second) of the song.
 */
public class WaveformView extends View {
    public WaveformView(Context context) {
        super(context);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels / (double) AudioFile.FRAMES_PER_SECOND;
    }

    public int secondsToFrames(double seconds) {
        return (int) Math.round(seconds * AudioFile.FRAMES_PER_SECOND);
    }

    public int secondsToPixels(double seconds) {
        return secondsToFrames(seconds);
    }
}
