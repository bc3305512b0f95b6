/*
 * GridLayoutManager subclass built from a context and span count, whose layout pass simply defers
 * to the base class; its protected constructor limits creation to subclasses and package code.
 */
package com.obbelio.app.utils;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    protected GridAutofitLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
