/*
 * Keeps the save editor's image list in step with its view pager: selecting a page updates the
 * items' selected flags and refreshes the frame adapter. Scroll offsets and scroll state changes
 * are ignored.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;
import app.model.BackgroundListItem;
import com.obbelio.app.activity.CustomSaveEditorActivity;

public final class ViewPagerSelectionListener implements ViewPager.OnPageChangeListener {
    public final CustomSaveEditorActivity activity;

    public ViewPagerSelectionListener(CustomSaveEditorActivity customSaveEditorActivity) {
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Marks only the given position selected, writes each item back and redraws the whole list. It must be
     * within imageItems.
     */
    @Override
    public final void onPageSelected(int position) {
        // An out-of-range position throws IndexOutOfBoundsException here, before any flag changes.
        BackgroundListItem backgroundListItem = this.activity.imageItems.get(position);
        int size = this.activity.imageItems.size();
        for (int i2 = 0; i2 < size; i2++) {
            BackgroundListItem backgroundListItem2 = this.activity.imageItems.get(i2);
            // A null entry throws partway through, leaving earlier entries updated and the adapter
            // not refreshed.
            Intrinsics.checkNotNull(backgroundListItem2);
            backgroundListItem2.set_selected(i2 == position);
            this.activity.imageItems.set(i2, backgroundListItem2);
        }
        RecyclerView.Adapter adapter = this.activity.frameAdapter;
        Intrinsics.checkNotNull(adapter);
        // For example, position 2 of 4 gives the flags false, false, true, false, and then the
        // whole list redraws.
        adapter.notifyDataSetChanged();
    }
}
