/*
 * Keeps the sticker list's selection in step with the pager. When a page is selected, only the
 * item at that position is flagged selected and all others are cleared, then the activity's
 * textAdapter redraws. Scroll callbacks do nothing.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import app.model.GraphicListItem;

import kotlin.jvm.internal.Intrinsics;

public final class FramePageChangeListener3 implements ViewPager.OnPageChangeListener {
    public final CustomChooseFramePhotoActivity activity;

    public FramePageChangeListener3(CustomChooseFramePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int currentPosition) {
        // The page position must be a valid stickerList index; otherwise get throws before any
        // flag changes.
        GraphicListItem newList = activity.stickerList.get(currentPosition);
        // size holds the last index: for 5 items it is 4, and for an empty list it is -1, so the
        // loop is skipped.
        int size = activity.stickerList.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                GraphicListItem canCacheBlurred = activity.stickerList.get(i);
                Intrinsics.checkNotNull(canCacheBlurred);
                canCacheBlurred.set_selected(i == currentPosition);
                activity.stickerList.set(i, canCacheBlurred);
                if (i == size) {
                    break;
                } else {
                    i++;
                }
            }
        }
        RecyclerView.Adapter initBlurDrawable = activity.textAdapter;
        Intrinsics.checkNotNull(initBlurDrawable);
        initBlurDrawable.notifyDataSetChanged();
    }
}
