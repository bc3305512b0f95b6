package app.picker;

import android.view.View;

/**
 * Same as FrameClickListener, for backgrounds. The old and the new selected row are rebound, so
 * only one selection mark shows.
 */
public final class BackgroundClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;

    public BackgroundClickListener(BackgroundAdapter adapter, int position) {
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
