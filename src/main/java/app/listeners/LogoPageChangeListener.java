/*
 * Keeps the background list's selection flags in step with the pager. When a page is selected,
 * only the item at that position is flagged as selected and the adapter is told to redraw.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.model.BackgroundListItem;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LogoPageChangeListener implements ViewPager.OnPageChangeListener {

    public final CustomLogoFrameEditorActivity activity;

    /**
     * Scroll state and scroll offsets need no handling, so both callbacks are empty.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public LogoPageChangeListener(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        activity = customLogoFrameEditorActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        BackgroundListItem backgroundListItem = activity.backgroundItems2.get(position);
        int size = activity.backgroundItems2.size();
        // Every item is rewritten, so exactly one ends up selected. Selecting page 2 of 4 gives
        // false, false, true, false.
        for (int index = 0; index < size; index++) {
            BackgroundListItem currentItem = activity.backgroundItems2.get(index);
            // A null entry in the list throws here.
            Intrinsics.checkNotNull(currentItem);
            currentItem.set_selected(index == position);
            activity.backgroundItems2.set(index, currentItem);
        }
        // The whole list is refreshed because any item's flag may have changed. A null adapter
        // throws first.
        Intrinsics.checkNotNull(activity.backgroundsAdapter);
        activity.backgroundsAdapter.notifyDataSetChanged();
    }
}
