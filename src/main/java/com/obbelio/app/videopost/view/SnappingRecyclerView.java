/*
 * Attaches a PagerSnapHelper at construction so scrolling settles on one child. Each time
 * scrolling goes idle, the snapped child's adapter position is stored in a static field. When
 * scaling is on, every visible child is resized on each scroll step by its distance from the
 * list's vertical centre.
 */
package com.obbelio.app.videopost.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The template feed: a list that stops on one item at a time; the item it stopped on is
 * getSelectedPosition(). With view scaling, the items beside it are drawn a little smaller.
 */
public class SnappingRecyclerView extends RecyclerView {
    /**
     * Static, so every instance shares it and it can be read without one; it stays 0 until the
     * first idle scroll.
     */
    private static int selectedPosition;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private boolean viewScaling;

    public SnappingRecyclerView(Context context) {
        this(context, null);
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public static int getSelectedPosition() {
        return selectedPosition;
    }

    public void enableViewScaling(boolean enable) {
        viewScaling = enable;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getLayoutManager() != null) {
            View snapped = snapHelper.findSnapView(getLayoutManager());
            if (snapped != null) {
                selectedPosition = getChildAdapterPosition(snapped);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (!viewScaling) {
            return;
        }
        float middle = getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getTop() + child.getBottom()) / 2f - middle);
            // The shrink is capped at 10%. In a 1000 px list, a child centred 250 px from the
            // middle gets 1 - 0.025 = 0.975, and a distance of a full height or more gives 0.9.
            // Math.max avoids a division by zero before layout.
            float scale = 1f - Math.min(0.1f, distance / Math.max(1f, getHeight()) * 0.1f);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
