/*
 * Keeps the save editor's layerList selection in step with a ViewPager: when a page is chosen, the
 * item at that index becomes the only selected one and the adapter held in fontTypefaceHolder is
 * told to redraw. Scroll callbacks do nothing.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.CustomSaveEditorActivity;
import app.model.GraphicListItem;
import kotlin.jvm.internal.Intrinsics;

public final class PageSelectionListener2 implements ViewPager.OnPageChangeListener {
    public final CustomSaveEditorActivity activity;

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public PageSelectionListener2(CustomSaveEditorActivity customSaveEditorActivity) {
        this.activity = customSaveEditorActivity;
    }

    // Marks only the item of the selected page as selected.
    @Override
    public final void onPageSelected(int position) {
        // This get throws for a page index outside layerList before any flag is changed.
        GraphicListItem graphicListItem = this.activity.layerList.get(position);
        int size = this.activity.layerList.size();
        for (int i2 = 0; i2 < size; i2++) {
            GraphicListItem graphicListItem2 = this.activity.layerList.get(i2);
            Intrinsics.checkNotNull(graphicListItem2);
            // Example: with three items and position 1, the flags become false, true, false.
            graphicListItem2.set_selected(i2 == position);
            this.activity.layerList.set(i2, graphicListItem2);
        }
        RecyclerView.Adapter adapter = this.activity.fontTypefaceHolder;
        Intrinsics.checkNotNull(adapter);
        adapter.notifyDataSetChanged();
    }
}
