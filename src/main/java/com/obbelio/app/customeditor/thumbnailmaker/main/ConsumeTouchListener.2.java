package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true consumes every touch, so views beneath never receive it.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
