package com.obbelio.app.vcarry.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A start or end marker of the cut on the song screen; it takes the focus to be moved, in touch mode too (Rewind, Forward). */
public class MarkerView extends AppCompatImageView {
    public MarkerView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusableInTouchMode(true);
    }
}
