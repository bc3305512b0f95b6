/*
 * Grid layout manager that sizes its RecyclerView from its content. onMeasure measures item 0,
 * treats every cell as that size, multiplies by span count and line count, adds padding, then fits
 * the result to the parent's measure specs. It also turns off predictive item animations and logs,
 * rather than propagates, IndexOutOfBoundsException from the layout pass.
 */
package com.obbelio.app.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrappableGridLayoutManager extends GridLayoutManager {
    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int mode = View.MeasureSpec.getMode(widthSpec);
        int mode2 = View.MeasureSpec.getMode(heightSpec);
        int size = View.MeasureSpec.getSize(widthSpec);
        int size2 = View.MeasureSpec.getSize(heightSpec);
        int spanCount = getSpanCount();
        int width = 0;
        int height = 0;
        if (getItemCount() > 0) {
            // Both parent specs are UNSPECIFIED with size 0. getChildMeasureSpec therefore makes a
            // fixed child size EXACTLY, and leaves wrap_content or match_parent free to take the
            // child's natural size.
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
            View view = null;
            // If item 0 cannot be fetched, the exception is dropped and the cell size stays 0, so
            // only padding is measured.
            try {
                view = recycler.getViewForPosition(0);
            } catch (Exception e) {
            }
            if (view != null) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                view.measure(ViewGroup.getChildMeasureSpec(makeMeasureSpec, getPaddingRight() + getPaddingLeft(), layoutParams.width), ViewGroup.getChildMeasureSpec(makeMeasureSpec2, getPaddingBottom() + getPaddingTop(), layoutParams.height));
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
                // Hands the measured view back to the recycler so layout can reuse it.
                recycler.recycleView(view);
            }
            // Lines are the item count over the span count, rounded up: 7 items in 3 spans give 2,
            // plus 1 for the remainder, so 3 lines.
            int remainder = getItemCount() % spanCount;
            int lines = getItemCount() / spanCount + (remainder > 0 ? 1 : 0);
            if (getOrientation() == VERTICAL) {
                width *= spanCount;
                height *= lines;
            } else {
                width *= lines;
                height *= spanCount;
            }
            width += getPaddingLeft() + getPaddingRight();
            height += getPaddingTop() + getPaddingBottom();
        }
        // Integer.MIN_VALUE is AT_MOST, which caps the size at min(size, content size). Mode 0 is
        // UNSPECIFIED, which gives the content size. EXACTLY keeps the spec size.
        if (mode == Integer.MIN_VALUE) {
            size = Math.min(size, width);
        } else if (mode == 0) {
            size = width;
        }
        if (mode2 == Integer.MIN_VALUE) {
            size2 = Math.min(size2, height);
        } else if (mode2 == 0) {
            size2 = height;
        }
        setMeasuredDimension(size, size2);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
        }
    }

    protected WrappableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
