/*
 * Tracks horizontal scrolling as one pixel offset, scrollOffset, that both the scroll callbacks
 * and a snap animation write. scrollHorizontallyBy cancels any running snap, clamps the drag to
 * the item range, adds it and calls updateCoverFlowState, which derives the centre item and a
 * window of up to 20 items either side. When scrolling goes idle, onScrollStateChanged picks the
 * nearest multiple of the item width and animateScrollTo eases the offset there over 500 ms.
 */
package com.obbelio.app.utility;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class CoverFlowLayoutManger extends RecyclerView.LayoutManager {
    /**
     * Snap animation in flight, if any; each animateScrollTo call replaces it and a drag cancels
     * it.
     */
    public ValueAnimator scrollAnimator;
    public int scrollOffset;

    /**
     * The only object type updateCoverFlowState accepts as a child's plain View tag; any other tag
     * throws IllegalArgumentException.
     */
    public final class TagHolder {
        public TagHolder() {
            throw null;
        }
    }

    /**
     * Cancels a running snap, then starts a decelerating animator that moves scrollOffset from the
     * first argument to the second.
     */
    public final void animateScrollTo(int from, int to) {
        ValueAnimator valueAnimator = this.scrollAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            this.scrollAnimator.cancel();
        }
        int direction = from < to ? 2 : 1;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(from, to);
        this.scrollAnimator = ofFloat;
        ofFloat.setDuration(500L);
        this.scrollAnimator.setInterpolator(new DecelerateInterpolator());
        this.scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                // Rounded to whole pixels each frame, so 120.6 becomes 121.
                CoverFlowLayoutManger.this.scrollOffset = Math.round(((Float) animation.getAnimatedValue()).floatValue());
            }
        });
        this.scrollAnimator.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                int round = Math.round(CoverFlowLayoutManger.this.scrollOffset / CoverFlowLayoutManger.this.getItemWidth());
                CoverFlowLayoutManger coverFlowLayoutManger = CoverFlowLayoutManger.this;
                Math.abs(round % coverFlowLayoutManger.getItemCount());
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
            }
        });
        this.scrollAnimator.start();
    }

    /**
     * Evaluates to 0, as 0 * 0.0f rounds to 0; onScrollStateChanged checks for a zero width before
     * dividing by it.
     */
    public final int getItemWidth() {
        return Math.round(0 * 0.0f);
    }

    public final void updateCoverFlowState(RecyclerView.State state) {
        // Returns early on a null state or during pre-layout.
        if (state == null || state.isPreLayout()) {
            return;
        }
        // Visible content area in scroll coordinates: offset 300, width 1080 and no padding give x
        // from 300 to 1380.
        Rect rect = new Rect(this.scrollOffset, 0, getWidth() - getPaddingRight() - getPaddingLeft() + this.scrollOffset, getHeight() - getPaddingBottom() - getPaddingTop());
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // A plain tag, when set, must be a TagHolder; an untagged child is looked up by
            // adapter position instead.
            if (child.getTag() != null) {
                Object tag = child.getTag();
                TagHolder tagHolder;
                if (tag != null) {
                    if (!(tag instanceof TagHolder)) {
                        throw new IllegalArgumentException("You should not use View#setTag(Object tag), use View#setTag(int key, Object tag) instead!");
                    }
                    tagHolder = (TagHolder) tag;
                } else {
                    tagHolder = null;
                }
                tagHolder.getClass();
            } else {
                getPosition(child);
            }
            throw null;
        }
        // index of the item nearest to the current scroll offset
        int center;
        // Rounds offset over width to the nearest index, half away from zero: width 200 and offset
        // 350 give 1 remainder 150, which is at least 100, so 2; offset -350 gives -2. Any
        // exception, such as dividing by a zero width, leaves centre 0.
        try {
            center = this.scrollOffset / getItemWidth();
            int remainder = this.scrollOffset % getItemWidth();
            if (Math.abs(remainder) >= getItemWidth() * 0.5f) {
                if (remainder >= 0) {
                    center++;
                } else {
                    center--;
                }
            }
        } catch (Exception e) {
            center = 0;
        }
        // Only items within 20 positions of center are considered. The range is clamped below at 0
        // and above at the item count.
        int start = center - 20;
        int end = center + 20;
        // For example, centre 2 with 10 items clamps the range -18 to 22 down to 0 to 10.
        if ((start >= 0 ? start : 0) < (end > getItemCount() ? getItemCount() : end)) {
            throw null;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A drag cancels the snap so its update listener stops overwriting the offset set here.
        ValueAnimator valueAnimator = this.scrollAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            this.scrollAnimator.cancel();
        }
        int offset = this.scrollOffset;
        int target = dx + offset;
        // Keeps scrollOffset between 0 and (item count - 1) item widths and returns the distance actually
        // applied. With offset 30 and dx -50, dx becomes -30 and the offset ends at 0.
        if (target < 0) {
            dx = -offset;
        } else if (target > (getItemCount() - 1) * getItemWidth()) {
            dx = (getItemCount() - 1) * getItemWidth() - this.scrollOffset;
        }
        this.scrollOffset += dx;
        updateCoverFlowState(state);
        return dx;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void scrollToPosition(int position) {
        if (position < 0 || position > getItemCount() - 1) {
            return;
        }
        this.scrollOffset = Math.round(getItemWidth() * position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Math.round(getItemWidth() * position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        this.scrollOffset = 0;
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, or during pre-layout, the offset resets to 0.
        if (getItemCount() <= 0 || state.isPreLayout()) {
            this.scrollOffset = 0;
            return;
        }
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void onScrollStateChanged(int newState) {
        // Runs only when scrolling goes idle (state 0) with a non-zero width, which keeps the
        // divisions below from dividing by zero.
        if (newState == 0 && getItemWidth() != 0) {
            // The truncated index moves one step away from zero only if the remainder exceeds half
            // a width: at width 200, offset 350 snaps to 400 but offset 300 snaps to 200, while
            // updateCoverFlowState rounds exactly half up.
            int itemWidth = (int) (this.scrollOffset * 1.0f / getItemWidth());
            if (Math.abs(this.scrollOffset % getItemWidth()) > getItemWidth() * 0.5d) {
                if (this.scrollOffset > 0.0f) {
                    itemWidth++;
                } else {
                    itemWidth--;
                }
            }
            int itemWidth2 = getItemWidth() * itemWidth;
            animateScrollTo(this.scrollOffset, itemWidth2);
            int position = Math.abs(Math.round(itemWidth2 * 1.0f / getItemWidth())) % getItemCount();
        }
    }
}
