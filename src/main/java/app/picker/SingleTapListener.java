package app.picker;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener whose only job is to make the detector report a completed single tap.
 */
public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Returns true so we know when there single tap gesture is detected
     * @param motionEvent the tap events that generates the gesture
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
