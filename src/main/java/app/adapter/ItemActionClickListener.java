/*
 * Click handler for a SuvicharAdapter row that reports an action to the adapter's listener with
 * the row position and the holder's frame view. Mode 0 sends action code 1, and any other mode
 * sends code 3.
 */
package app.adapter;

import app.model.SuvicharList;

public final class ItemActionClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final SuvicharAdapter adapter;
    public final int position;
    public final SuvicharAdapter.SuvicharViewHolder holder;

    /**
     * The position is fixed when the listener is built and is not re-read from the holder at click
     * time.
     */
    public ItemActionClickListener(SuvicharAdapter adapter, int position, SuvicharAdapter.SuvicharViewHolder holder, int mode) {
        super();
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0: {
                SuvicharList item = this.adapter.items.get(this.position);
                this.adapter.listener.onItemAction(this.position, 1, this.holder.getFrameView());
                return;
            }
            default: {
                SuvicharList item = this.adapter.items.get(this.position);
                this.adapter.listener.onItemAction(this.position, 3, this.holder.getFrameView());
                return;
            }
        }
    }
}
