package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event on the view it is attached to
public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true marks the event handled, so underlying views never receive it.
        return true;
    }
}
