/*
 * Touch listener that starts a drag of its FrameDragAdapter row as soon as a finger goes down on
 * the view.
 */
package app.adapter;

public final class UpTouchListener implements android.view.View.OnTouchListener {
    public final FrameDragAdapter controller;
    public final FrameDragAdapter.DragViewHolder item;

    public UpTouchListener(FrameDragAdapter controller, FrameDragAdapter.DragViewHolder item) {
        super();
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final boolean onTouch(android.view.View it, android.view.MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");

        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            this.controller.getStartDragListener().onStartDrag(this.item);
        }
        // Returning false leaves the event unconsumed, so the view's other touch and click
        // handling still runs.
        return false;
    }
}
