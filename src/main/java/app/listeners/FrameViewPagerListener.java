/*
 * Keeps the photo frame editor's text items in step with its ViewPager. When a page is selected,
 * each item's selected flag is set to whether its index equals the page position, and the editor
 * adapter is told to redraw. Scroll callbacks do nothing.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.model.StickerListItem;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FrameViewPagerListener implements ViewPager.OnPageChangeListener {
    public final CustomPhotoFrameEditorActivity activity;

    public FrameViewPagerListener(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    // Marks only the item of the selected page as selected
    @Override
    public final void onPageSelected(int position) {
        // Reading the selected item first makes a position past the end of the list throw
        // IndexOutOfBoundsException before any flag changes.
        this.activity.textItems.get(position);
        int size = this.activity.textItems.size();
        for (int i2 = 0; i2 < size; i2++) {
            StickerListItem stickerListItem = this.activity.textItems.get(i2);
            Intrinsics.checkNotNull(stickerListItem);
            stickerListItem.set_selected(Boolean.valueOf(i2 == position));
            this.activity.textItems.set(i2, stickerListItem);
        }
        // Throws NullPointerException if the adapter is not set; a full refresh is used because
        // every row's flag may have changed.
        Intrinsics.checkNotNull(this.activity.editorAdapter);
        this.activity.editorAdapter.notifyDataSetChanged();
    }
}
