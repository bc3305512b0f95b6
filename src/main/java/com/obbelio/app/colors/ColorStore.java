package com.obbelio.app.colors;

import android.view.MotionEvent;
import android.view.View;

/**
 * The touch listener of the editor's social-icons block: a touch shows its tools (onShow), a drag
 * moves the block and ends with onHide, and a tap without a drag is a click (onClick).
 */
public final class ColorStore implements View.OnTouchListener {
    public interface ColorCallback {
        void onShow();

        void onClick();

        void onHide();
    }

    private ColorCallback callback;
    private float downX;
    private float downY;
    private boolean moved;

    public void setCallback(ColorCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX() - view.getX();
                downY = event.getRawY() - view.getY();
                moved = false;
                if (callback != null) {
                    callback.onShow();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                view.setX(event.getRawX() - downX);
                view.setY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
                if (callback != null) {
                    if (moved) {
                        callback.onHide();
                    } else {
                        callback.onClick();
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
