/*
 * Keeps the selection flags of the activity's colorItems in step with a ViewPager. When a page is
 * selected, only the item at that position stays marked as selected, and the adapter redraws. The
 * scroll callbacks are left empty.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import app.model.BackgroundListItem;

import kotlin.jvm.internal.Intrinsics;

public final class FramePageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final CustomChooseFramePhotoActivity activity;

    public FramePageChangeListener2(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        BackgroundListItem backgroundListItem = this.activity.colorItems.get(position);
        int size = this.activity.colorItems.size();
        // Walks every item. For position 2 of four items, items 0, 1 and 3 get false and item 2
        // gets true, so no earlier selection survives.
        for (int index = 0; index < size; index++) {
            BackgroundListItem backgroundListItem2 = this.activity.colorItems.get(index);
            // A null entry throws here, and the items before it stay updated.
            Intrinsics.checkNotNull(backgroundListItem2);
            backgroundListItem2.set_selected(index == position);
            this.activity.colorItems.set(index, backgroundListItem2);
        }
        Intrinsics.checkNotNull(this.activity.backgroundAdapter);
        // A full refresh is used because any row may have changed its selected state.
        this.activity.backgroundAdapter.notifyDataSetChanged();
    }
}
