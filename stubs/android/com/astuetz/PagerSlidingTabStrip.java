package com.astuetz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.tabs2.InitialTabScroller;

/**
 * Stand-in for PagerSlidingTabStrip (com.astuetz:pagerslidingtabstrip, whose POM needs a support
 * library that no registry this build reaches serves). A scrolling row with one tab per page of
 * the pager; tapping a tab shows its page, and on the first layout the row scrolls to the
 * pager's current page. Only the members that the app calls.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabs;
    public ViewPager pager;
    public int currentPosition;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        tabs.removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            tab.setText(title == null ? String.valueOf(i + 1) : title);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabs.addView(tab);
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new InitialTabScroller(this));
    }

    /** Scrolls the row so that the tab at position, moved by offset pixels, is at the left edge. */
    public void scrollToChild(int position, int offset) {
        if (position < 0 || position >= tabs.getChildCount()) {
            return;
        }
        View tab = tabs.getChildAt(position);
        scrollTo(tab.getLeft() + offset, 0);
    }
}
