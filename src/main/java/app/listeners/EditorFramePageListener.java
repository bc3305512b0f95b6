/*
 * ViewPager listener that keeps the sticker list's selection flag in step with the visible page.
 * On each page selection, only the item at that index is flagged, the rest are cleared, and the
 * activity's backgroundModel adapter is told to redraw.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import app.model.StickerListItem;

import kotlin.jvm.internal.Intrinsics;

public final class EditorFramePageListener implements ViewPager.OnPageChangeListener {
    public final ChooseEditorFrameActivityNew activity;

    public EditorFramePageListener(ChooseEditorFrameActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        StickerListItem stickerListItem = activity.stickerList.get(position);
        int i = 0;
        // With position 2 and four items, items 0, 1 and 3 get false and item 2 gets true.
        for (int size = activity.stickerList.size(); i < size; size = size) {
            StickerListItem stickerListItem2 = activity.stickerList.get(i);
            Intrinsics.checkNotNull(stickerListItem2);
            stickerListItem2.set_selected(position == i);
            activity.stickerList.set(i, stickerListItem2);
            i++;
        }
        // backgroundModel has to be set before the first page change; a null here throws
        // NullPointerException.
        Intrinsics.checkNotNull(activity.backgroundModel);
        activity.backgroundModel.notifyDataSetChanged();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
