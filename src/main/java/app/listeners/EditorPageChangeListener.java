/*
 * Keeps the selection flags in the activity's graphicItems list in step with the ViewPager. When a
 * page becomes selected, the item at that index is marked selected, every other item is cleared,
 * and the fontModel adapter is told to redraw. Scroll callbacks are ignored.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import app.model.GraphicListItem;

import kotlin.jvm.internal.Intrinsics;

public final class EditorPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ChooseEditorFrameActivityNew activity;

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public EditorPageChangeListener(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public final void onPageSelected(int i) {
        GraphicListItem graphicListItem = (GraphicListItem) this.activity.graphicItems.get(i);
        int size = this.activity.graphicItems.size();
        // Walks the whole list so that exactly one item ends up selected. With i = 2 and four
        // items, indices 0, 1 and 3 become false and index 2 becomes true. A null item throws.
        for (int index = 0; index < size; index++) {
            GraphicListItem graphicListItem2 = (GraphicListItem) this.activity.graphicItems.get(index);
            Intrinsics.checkNotNull(graphicListItem2);
            graphicListItem2.set_selected(index == i);
            this.activity.graphicItems.set(index, graphicListItem2);
        }
        RecyclerView.Adapter adapter = this.activity.fontModel;
        Intrinsics.checkNotNull(adapter);
        adapter.notifyDataSetChanged();
    }
}
