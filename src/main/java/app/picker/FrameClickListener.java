package app.picker;

import android.view.View;

/**
 * Moves the frame selection to one row. Both the old and the new row are rebound, so only one mark
 * shows.
 */
public final class FrameClickListener implements View.OnClickListener {
    public final FrameAdapter adapter;
    public final int position;

    public FrameClickListener(FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Notify the adapter that the previously selected item has changed
        adapter.notifyItemChanged(adapter.selectedPosition);

        // Update the selected position
       adapter.selectedPosition = position;

        // Notify the adapter that the newly selected item has changed
        adapter.notifyItemChanged(adapter.selectedPosition);
    }
}
