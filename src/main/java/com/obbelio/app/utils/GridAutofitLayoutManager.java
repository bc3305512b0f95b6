package com.obbelio.app.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {
    /**
     * Layout is delegated unchanged to GridLayoutManager.
     */
    @Override
    public final void t0(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.t0(recycler, state);
    }

    protected GridAutofitLayoutManager() {
        super(0);
    }
}
