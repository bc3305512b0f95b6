/*
 * Keeps the selected flags of the activity's frame items in step with the page shown in a
 * ViewPager, then redraws the list through the activity's adapter; scroll callbacks are ignored.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.model.GraphicListItem;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFramePageListener2
implements ViewPager.OnPageChangeListener {
    public final CustomChooseVideoFrameActivity activity;

    public VideoFramePageListener2(CustomChooseVideoFrameActivity customChooseVideoFrameActivity) {
        this.activity = customChooseVideoFrameActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * position must be a valid index into frameItems, or get throws IndexOutOfBoundsException
     * before any flag changes.
     */
    @Override
    public final void onPageSelected(int position) {
        ArrayList<GraphicListItem> items = this.activity.frameItems;
        Intrinsics.checkNotNull(items);
        GraphicListItem selectedItem = items.get(position);
        items = this.activity.frameItems;
        Intrinsics.checkNotNull(items);
        int size = items.size();
        // Mark only the page that is now shown as selected
        for (int i = 0; i < size; ++i) {
            items = this.activity.frameItems;
            Intrinsics.checkNotNull(items);
            GraphicListItem item = items.get(i);
            Intrinsics.checkNotNull(item);
            boolean selected = i == position;
            item.set_selected(selected);
            ArrayList<GraphicListItem> updatedItems = this.activity.frameItems;
            Intrinsics.checkNotNull(updatedItems);
            // Writes the same item object back into its slot; the list is re-read from the
            // activity on every pass.
            updatedItems.set(i, item);
        }
        RecyclerView.Adapter adapter = this.activity.fontController;
        Intrinsics.checkNotNull(adapter);
        // notifyDataSetChanged rebinds every row, so the old and the new selection both redraw:
        // moving from page 2 to page 3 clears item 2 and marks item 3.
        adapter.notifyDataSetChanged();
    }
}
