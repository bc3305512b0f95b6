/*
 * GridLayoutManager whose layout pass catches IndexOutOfBoundsException from the base layout and
 * logs it under the tag Error instead of letting it propagate.
 */
package com.obbelio.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class WrapContentLinearLayoutManager extends GridLayoutManager {
    /**
     * Matches the (Context, AttributeSet, int, int) signature RecyclerView looks for when creating
     * a layout manager named in XML.
     */
    public WrapContentLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
        }
    }
}
