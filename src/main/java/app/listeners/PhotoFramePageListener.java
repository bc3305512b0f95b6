/*
 * Keeps the selection flag of the activity's category list matched to the ViewPager page.
 * Selecting a page flags only the item at that index, clears every other, writes each item back
 * and asks backgroundAdapter2 to redraw; scroll events are ignored.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import app.model.GraphicListItem;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoFramePageListener implements ViewPager.OnPageChangeListener {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFramePageListener(CustomPhotoFrameEditorActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        GraphicListItem stickerListItem = activity.categoryList.get(position);
        int i = 0;
        // For position 0 in a list of three, item 0 becomes selected and items 1 and 2 are
        // cleared.
        for (int size = activity.categoryList.size(); i < size; size = size) {
            GraphicListItem stickerListItem2 = activity.categoryList.get(i);
            Intrinsics.checkNotNull(stickerListItem2);
            stickerListItem2.set_selected(position == i);
            activity.categoryList.set(i, stickerListItem2);
            i++;
        }
        // backgroundAdapter2 must be set before the first page change, or this throws
        // NullPointerException.
        Intrinsics.checkNotNull(activity.backgroundAdapter2);
        activity.backgroundAdapter2.notifyDataSetChanged();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
