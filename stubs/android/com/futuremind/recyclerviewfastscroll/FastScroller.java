package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;

import app.fastscroll.FastScrollerTouchListener;

/**
 * Stand-in for FastScroller (com.futuremind.recyclerfastscroll:fastscroll, which no registry that
 * this build reaches serves). A track with a handle beside a RecyclerView: the handle follows the
 * list's scrolling, and dragging it (through the app's FastScrollerTouchListener) scrolls the list
 * to the matching item. Only the members that the app calls.
 */
public class FastScroller extends LinearLayout {

    public final View handle;
    public final ScrollerViewProvider viewProvider;
    public RecyclerView recyclerView;
    public boolean manuallyChangingPosition;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        handle.setAlpha(0.5f);
        addView(handle, new LayoutParams((int) (8 * density), (int) (48 * density)));
        viewProvider = new ScrollerViewProvider(handle);
        handle.setOnTouchListener(new FastScrollerTouchListener(this));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (manuallyChangingPosition) {
                    return;
                }
                int offset = isVertical() ? rv.computeVerticalScrollOffset() : rv.computeHorizontalScrollOffset();
                int range = isVertical() ? rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent()
                        : rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent();
                setScrollerPosition(range <= 0 ? 0f : (float) offset / range);
            }
        });
    }

    public boolean isVertical() {
        return getOrientation() == VERTICAL;
    }

    /** Puts the handle at this fraction (0 to 1) of the track. */
    public void setScrollerPosition(float relativePos) {
        float fraction = Math.max(0f, Math.min(1f, relativePos));
        if (isVertical()) {
            handle.setY(fraction * (getHeight() - handle.getHeight()));
        } else {
            handle.setX(fraction * (getWidth() - handle.getWidth()));
        }
    }

    /** Scrolls the list to the item at this fraction (0 to 1) of its length. */
    public void setRecyclerViewPosition(float relativePos) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        int position = (int) (Math.max(0f, Math.min(1f, relativePos)) * (count - 1));
        recyclerView.scrollToPosition(position);
    }
}
