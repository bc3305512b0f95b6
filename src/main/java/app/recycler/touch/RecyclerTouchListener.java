/*
 * Reports taps on RecyclerView rows without taking over touch handling. Each intercepted event
 * over a child is fed to a GestureDetector whose listener reports every single tap-up. When the
 * detector recognises a tap, the row's position goes to the OnItemClickListener. Because
 * interception always returns false, scrolling and child views still receive every event, so the
 * two touch callbacks have nothing to do.
 */
package app.recycler.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(final int position);
    }

    // Reports every single tap so that a tap on a child counts as a click.
    public static final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onSingleTapUp(final MotionEvent e) {
            return true;
        }
    }

    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    public RecyclerTouchListener(final Context context, final OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new TapGestureListener());
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean bl) {
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        final View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The detector only sees events that land on a child while a listener is set, so touches
        // over empty space never build up a tap.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // Example: DOWN then UP on the third visible row makes onTouchEvent return true on the
            // UP, and that row's position is reported once.
            listener.onItemClick(recyclerView.getChildPosition(child));
        }

        return false;
    }
}
