package v4;

import app.adapter.FrameDragAdapter;

/** Starts dragging a frame row. */
public interface DragStartListener {
    default void onStartDrag(FrameDragAdapter.DragViewHolder holder) {
    }
}
