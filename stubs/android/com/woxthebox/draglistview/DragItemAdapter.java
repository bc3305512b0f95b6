package com.woxthebox.draglistview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the DragListView library's adapter (com.github.woxthebox:draglistview), which no
 * registry that this build reaches serves. It holds the list of items, gives each row its
 * item's unique id, and moves an item from one position to another; each row's holder knows the
 * view it is dragged by. Only the members that the app calls.
 */
public abstract class DragItemAdapter<T, VH extends DragItemAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mItemList;

    /** The unique id of the item at the position. */
    public abstract long getUniqueItemId(int position);

    public void setItemList(List<T> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    public List<T> getItemList() {
        return mItemList;
    }

    @Override
    public long getItemId(int position) {
        return getUniqueItemId(position);
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    /** Moves the item from one position to another, as a drag does. */
    public void changeItemPosition(int fromPos, int toPos) {
        if (mItemList != null && fromPos != toPos && fromPos < mItemList.size() && toPos < mItemList.size()) {
            T item = mItemList.remove(fromPos);
            mItemList.add(toPos, item);
            notifyItemMoved(fromPos, toPos);
        }
    }

    /** Swaps two items. */
    public void swapItems(int pos1, int pos2) {
        if (mItemList != null) {
            Collections.swap(mItemList, pos1, pos2);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.mItemId = getUniqueItemId(position);
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mGrabView;
        public final boolean mDragOnLongPress;
        public long mItemId;

        /** handleResId is the id of the view the row is dragged by. */
        public ViewHolder(View itemView, int handleResId, boolean dragOnLongPress) {
            super(itemView);
            View grab = itemView.findViewById(handleResId);
            mGrabView = grab != null ? grab : itemView;
            mDragOnLongPress = dragOnLongPress;
        }

        public void onItemClicked(View view) {
        }

        public boolean onItemLongClicked(View view) {
            return false;
        }
    }
}
