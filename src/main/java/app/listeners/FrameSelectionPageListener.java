/*
 * Keeps the editor's border list in step with a ViewPager. When a page is selected, the matching
 * item in borderItems is flagged selected, every other item is cleared, and the RecyclerView
 * adapter is told to redraw the whole list.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;

import app.model.BackgroundListItem;
import kotlin.jvm.internal.Intrinsics;

public final class FrameSelectionPageListener implements ViewPager.OnPageChangeListener {
    public final ChooseEditorFrameActivityNew editor;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int index) {
        BackgroundListItem selectedItem = editor.borderItems.get(index);
        int count = editor.borderItems.size();
        // Each item is written back so that only the one at the selected index stays selected. An
        // index past the list end throws at get above, and a null item throws at the check.
        for (int position = 0; position < count; position++) {
            BackgroundListItem item = editor.borderItems.get(position);
            Intrinsics.checkNotNull(item);
            item.set_selected(position == index);
            editor.borderItems.set(position, item);
        }
        RecyclerView.Adapter rVAdapter = editor.backgroundAdapter;
        Intrinsics.checkNotNull(rVAdapter);
        rVAdapter.notifyDataSetChanged();
    }

    public FrameSelectionPageListener(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        this.editor = chooseEditorFrameActivityNew;
    }
}
