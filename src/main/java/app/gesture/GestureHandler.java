/*
 * Drags the view it listens to with one finger and reports each touch-down as a selection, then
 * the start and end of any drag, to its Callback. ACTION_DOWN stores the finger's offset inside
 * the view, and later moves place the view by that offset.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger and tells its Callback when a drag starts and ends
 * and when the view is tapped (selected).
 */
public final class GestureHandler implements View.OnTouchListener {
    public interface Callback {
        void onSelected(View view);

        void onDeselected(View view);

        void onDragStart(View view);

        void onDragEnd(View view);

        void onDoubleTap(View view);

        void onLongPress(View view);

        void onRemoved(View view);
    }

    private final Callback callback;
    private float downX;
    private float downY;
    private boolean dragging;

    public GestureHandler(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A raw x of 300 on a view at x 100 stores 200, so a move to raw 350 sets x to
                // 150.
                downX = event.getRawX() - view.getX();
                downY = event.getRawY() - view.getY();
                dragging = false;
                callback.onSelected(view);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Any move, however small, starts a drag, and onDragStart fires once per gesture.
                if (!dragging) {
                    dragging = true;
                    callback.onDragStart(view);
                }
                view.setX(event.getRawX() - downX);
                view.setY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A plain tap thus reports only onSelected.
                if (dragging) {
                    callback.onDragEnd(view);
                }
                dragging = false;
                return true;
            default:
                return false;
        }
    }
}
