/*
 * Keeps the selection flags of CustomChooseVideoFrameActivity's textItems in step with a
 * ViewPager. When a page is selected, only the item at that index is marked selected and the
 * colour adapter refreshes. The scroll callbacks do nothing.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.model.StickerListItem;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFramePageListener3 implements ViewPager.OnPageChangeListener {
    public final CustomChooseVideoFrameActivity activity;

    // marks only the item at the new page position as selected
    @Override
    public final void onPageSelected(int position) {
        ArrayList<StickerListItem> list = this.activity.textItems;
        Intrinsics.checkNotNull(list);
        // position must be below the list size, or get throws before any flag changes.
        StickerListItem selectedItem = list.get(position);
        ArrayList<StickerListItem> list2 = this.activity.textItems;
        Intrinsics.checkNotNull(list2);
        int size = list2.size();

        // For example, four items and page 2 give the flags false, false, true, false; a null
        // entry throws at checkNotNull.
        for (int i = 0; i < size; i++) {
            ArrayList<StickerListItem> list3 = this.activity.textItems;
            Intrinsics.checkNotNull(list3);
            StickerListItem item = list3.get(i);
            Intrinsics.checkNotNull(item);
            item.set_selected(i == position);
            ArrayList<StickerListItem> list4 = this.activity.textItems;
            Intrinsics.checkNotNull(list4);
            list4.set(i, item);
        }

        // colorAdapter must be set before any page change, otherwise checkNotNull throws after the
        // flags have already been updated.
        Intrinsics.checkNotNull(this.activity.colorAdapter);
        this.activity.colorAdapter.notifyDataSetChanged();
    }

    public VideoFramePageListener3(CustomChooseVideoFrameActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int v2, float v1, int v3) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
