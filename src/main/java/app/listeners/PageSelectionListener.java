/*
 * Keeps the frame list's selection in step with a ViewPager page. Only c reacts; the other two
 * callbacks are empty.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import app.model.StickerListItem;
import kotlin.jvm.internal.Intrinsics;

public final class PageSelectionListener implements ViewPager.OnPageChangeListener {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PageSelectionListener(CustomPhotoFrameEditorActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Marks only the item at the selected page as selected.
    @Override
    public final void onPageSelected(int position) {
        // position must be a valid index into frameItems, or this get throws. Every item's flag is
        // rewritten, so any earlier selection is cleared. With three items and position 1, the
        // flags become false, true, false, and the whole colorPalette2 adapter is redrawn.
        StickerListItem model = activity.frameItems.get(position);
        int size = activity.frameItems.size();
        for (int i = 0; i < size; i++) {
            StickerListItem holder = activity.frameItems.get(i);
            Intrinsics.checkNotNull(holder);
            holder.set_selected(i == position);
            activity.frameItems.set(i, holder);
        }
        RecyclerView.Adapter adapter = activity.colorPalette2;
        Intrinsics.checkNotNull(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
