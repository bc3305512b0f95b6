/*
 * Keeps the editor's colour list in step with a pager. When a page is selected, the item at that
 * position is flagged selected and every other item is cleared. The background adapter is then
 * told to redraw. Scroll callbacks do nothing.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.model.StickerListItem;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.jvm.internal.Intrinsics;

public final class FramePageChangeListener6 implements ViewPager.OnPageChangeListener {
    public final Custom_VidAct2_Editor editor;

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public FramePageChangeListener6(Custom_VidAct2_Editor custom_VidAct2_Editor) {
        this.editor = custom_VidAct2_Editor;
    }

    @Override
    public final void onPageSelected(int position) {
        StickerListItem stickerListItem = this.editor.colorList.get(position);
        int size = this.editor.colorList.size();
        // Example: with 4 items and position 2, items 0, 1 and 3 get false and item 2 gets true. A
        // null item throws at the check.
        for (int i = 0; i < size; i++) {
            StickerListItem stickerListItem2 = this.editor.colorList.get(i);
            Intrinsics.checkNotNull(stickerListItem2);
            stickerListItem2.set_selected(i == position);
            this.editor.colorList.set(i, stickerListItem2);
        }
        RecyclerView.Adapter<?> adapter = this.editor.backgroundAdapter;
        Intrinsics.checkNotNull(adapter);
        adapter.notifyDataSetChanged();
    }
}
