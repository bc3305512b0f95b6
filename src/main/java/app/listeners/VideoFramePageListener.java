/*
 * Keeps the selection flags of CustomChooseVideoFrameActivity's stickerItems in step with the
 * ViewPager. On each page change only the item at the new page is flagged, and then
 * backgroundAdapter is refreshed.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import app.model.BackgroundListItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFramePageListener implements ViewPager.OnPageChangeListener {

    public final CustomChooseVideoFrameActivity activity;

    public VideoFramePageListener(CustomChooseVideoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int positionOffsetPixels, float positionOffset, int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Marks only the item at the given position as selected and refreshes the list.
     */
    @Override
    public final void onPageSelected(int position) {
        CustomChooseVideoFrameActivity activity = this.activity;
        // stickerItems must be non-null and position must lie within it; otherwise the check or
        // get throws before any flag changes.
        Intrinsics.checkNotNull(activity.stickerItems);
        BackgroundListItem backgroundListItem = activity.stickerItems.get(position);
        Intrinsics.checkNotNull(activity.stickerItems);
        int size = activity.stickerItems.size();
        for (int i = 0; i < size; i++) {
            Intrinsics.checkNotNull(activity.stickerItems);
            BackgroundListItem backgroundListItem2 = activity.stickerItems.get(i);
            Intrinsics.checkNotNull(backgroundListItem2);
            // Example: five items and position 0 leave item 0 selected and items 1 to 4 cleared.
            backgroundListItem2.set_selected(i == position);
            Intrinsics.checkNotNull(activity.stickerItems);
            activity.stickerItems.set(i, backgroundListItem2);
        }
        Intrinsics.checkNotNull(activity.backgroundAdapter);
        // The adapter is notified once after the loop, not once per item.
        activity.backgroundAdapter.notifyDataSetChanged();
    }
}
