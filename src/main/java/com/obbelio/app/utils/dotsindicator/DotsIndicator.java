/*
 * Keeps one plain View per adapter page in a horizontal row and repaints their backgrounds
 * whenever the bound pager reports a new page. setViewPager moves the single listener from any
 * earlier pager to the new one and rebuilds the row. refreshDots recounts pages from the adapter.
 * select gives every child a fresh oval drawable that is filled only at the chosen index.
 */
package com.obbelio.app.utils.dotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager: one dot a page, the current page's dot filled. Bound with
 * setViewPager; refreshDots rebuilds the dots after the pager's adapter changed.
 */
public class DotsIndicator extends LinearLayout {

    private ViewPager pager;
    /**
     * One listener instance is kept so it can be removed from a previous pager before a new one is
     * bound; otherwise the old pager would keep recoloring these dots.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        if (pager != null) pager.removeOnPageChangeListener(pageListener);
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        refreshDots();
    }

    public void refreshDots() {
        removeAllViews();
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // Dots are 8 dp square with 4 dp on each side: at a density of 2.0 that is 16 px dots with
        // 8 px margins.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // count > 0 implies both a pager and an adapter exist, so getCurrentItem is only called
        // then; an empty row gets no selection.
        if (count > 0) select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.DKGRAY : Color.TRANSPARENT);
            dot.setStroke(2, Color.DKGRAY);
            getChildAt(i).setBackground(dot);
        }
    }
}
