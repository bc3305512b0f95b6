/*
 * Touch listener for a drag row. When a finger goes down, it hands the row's view holder to the
 * adapter's start-drag listener.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TouchDownListener implements View.OnTouchListener {
    public final FrameDragAdapter owner;
    public final FrameDragAdapter.DragViewHolder callback;

    public TouchDownListener(FrameDragAdapter frameDragAdapter, FrameDragAdapter.DragViewHolder dragViewHolder) {
        this.owner = frameDragAdapter;
        this.callback = dragViewHolder;
    }


    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Dragging starts on the first touch, without waiting for a long press.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.getStartDragListener().onStartDrag(this.callback);
        }
        // Returning false leaves the event unconsumed, so the view's other touch and click
        // handling still runs.
        return false;
    }
}
