/*
 * Keeps the selection flags of the photo frame editor's frameInfoList in step with the ViewPager:
 * each page change flags the matching item and refreshes stickerAdapter.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import app.model.GraphicListItem;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoFramePageListener2 implements ViewPager.OnPageChangeListener {

    public final CustomPhotoFrameEditorActivity activity;

    public PhotoFramePageListener2(CustomPhotoFrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Marks only the item at the given position as selected and refreshes the list.
     */
    @Override
    public final void onPageSelected(int position) {
        CustomPhotoFrameEditorActivity activity = this.activity;
        // get throws for a position outside the list, before any flag is changed.
        GraphicListItem graphicListItem = activity.frameInfoList.get(position);
        int size = activity.frameInfoList.size();
        for (int i = 0; i < size; i++) {
            GraphicListItem graphicListItem2 = activity.frameInfoList.get(i);
            Intrinsics.checkNotNull(graphicListItem2);
            // Example: with four items and position 2, items 0, 1 and 3 become false and item 2
            // true; set puts each item back at its own index.
            graphicListItem2.set_selected(i == position);
            activity.frameInfoList.set(i, graphicListItem2);
        }
        Intrinsics.checkNotNull(activity.stickerAdapter);
        // notifyDataSetChanged redraws every row, so all the flags cleared above are shown.
        activity.stickerAdapter.notifyDataSetChanged();
    }
}
