/*
 * Turns single taps on a RecyclerView's rows into onItemSelected calls with the tapped row's
 * position, without consuming any touch events.
 */
package app.picker;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridTouchListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector detector;
    public GridTouchListener.OnItemSelectListener listener;

    /**
     * Class constructor specifying selection listener
     * @param context the context
     * @param listener the selection listener
     */
    public GridTouchListener(Context context, GridTouchListener.OnItemSelectListener listener) {
        this.listener = listener;
        this.detector = new GestureDetector(context, new SingleTapListener());
    }

    @Override
    public final void onTouchEvent(RecyclerView v, MotionEvent event) { }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) { }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector only sees events that land on a child while a listener is set; through
        // SingleTapListener it returns true only on a single tap's up event.
        if (child != null && listener != null && detector.onTouchEvent(e)) {
            listener.onItemSelected(rv.getChildPosition(child));
        }
        // Returning false leaves scrolling and the rows' own touch handling to run as usual.
        return false;
    }

    /**
     * Interface for item selection callback
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
