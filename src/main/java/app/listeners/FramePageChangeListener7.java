/*
 * ViewPager page listener for CustomLogoFrameEditorActivity that keeps the selected flags of
 * borderItems matching the current page and then refreshes fontAdapter; the scroll callbacks are
 * empty.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import app.model.StickerListItem;
import kotlin.jvm.internal.Intrinsics;

public final class FramePageChangeListener7 implements ViewPager.OnPageChangeListener {

    public final CustomLogoFrameEditorActivity activity;

    public FramePageChangeListener7(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        this.activity = customLogoFrameEditorActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int pixels) {
    }

    // Marks only the item at the given position as selected
    @Override
    public final void onPageSelected(int position) {
        // Throws IndexOutOfBoundsException when position is outside borderItems, before any flag
        // is changed.
        StickerListItem selectedItem = this.activity.borderItems.get(position);
        int size = this.activity.borderItems.size();
        for (int index = 0; index < size; index++) {
            StickerListItem item = this.activity.borderItems.get(index);
            Intrinsics.checkNotNull(item);
            StickerListItem stickerListItemObject = item;
            // Example: with three items and position 1 the flags become false, true, false.
            stickerListItemObject.set_selected(index == position);
            this.activity.borderItems.set(index, stickerListItemObject);
        }
        // Notified once after the loop, so the adapter redraws with every flag already updated;
        // fontAdapter must be set.
        Intrinsics.checkNotNull(this.activity.fontAdapter);
        this.activity.fontAdapter.notifyDataSetChanged();
    }
}
