package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import app.model.BackgroundListItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Page changes in the pager move the selection in stickerItems. The two scroll callbacks are left
 * empty.
 */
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
        ArrayList<BackgroundListItem> arrayList = activity.stickerItems;
        Intrinsics.checkNotNull(arrayList);
        // position must be a valid index into stickerItems, or get throws
        // IndexOutOfBoundsException.
        BackgroundListItem backgroundListItem = arrayList.get(position);
        ArrayList<BackgroundListItem> arrayList2 = activity.stickerItems;
        Intrinsics.checkNotNull(arrayList2);
        int size = arrayList2.size();
        for (int i = 0; i < size; i++) {
            ArrayList<BackgroundListItem> arrayList3 = activity.stickerItems;
            Intrinsics.checkNotNull(arrayList3);
            BackgroundListItem backgroundListItem2 = arrayList3.get(i);
            // A null entry in the list throws here, partway through the loop, before the adapter
            // is refreshed.
            Intrinsics.checkNotNull(backgroundListItem2);
            backgroundListItem2.set_selected(i == position);
            ArrayList<BackgroundListItem> arrayList4 = activity.stickerItems;
            Intrinsics.checkNotNull(arrayList4);
            arrayList4.set(i, backgroundListItem2);
        }
        RecyclerView.Adapter adapter = activity.backgroundAdapter;
        Intrinsics.checkNotNull(adapter);
        // A full refresh is used because every item's selected flag may have changed.
        adapter.notifyDataSetChanged();
    }
}
