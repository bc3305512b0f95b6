/*
 * Keeps the save editor's category list in step with its pager. When a page is selected, the
 * matching category becomes the only selected one and the activity's adapter is told to redraw.
 * Scroll events are ignored.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import app.model.StickerListItem;
import kotlin.jvm.internal.Intrinsics;

public final class PagerSelectionListener implements ViewPager.OnPageChangeListener {
    public final CustomSaveEditorActivity activity;

    public PagerSelectionListener(CustomSaveEditorActivity customSaveEditorActivity) {
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Marks only the item at the given page as selected and refreshes the list.
    @Override
    public final void onPageSelected(int i) {
        StickerListItem category = this.activity.frameCategories.get(i);
        int size= this.activity.frameCategories.size();
        // Walks the whole list so every other item is cleared. The page index must be a valid list
        // index, since get(i) above throws otherwise.
        for (int i2 = 0; i2 < size; i2++) {
            StickerListItem category2 = this.activity.frameCategories.get(i2);
            Intrinsics.checkNotNull(category2);
            category2.set_selected(i2 == i);
            this.activity.frameCategories.set(i2, category2);
        }

        // Throws if the adapter is not set, after the flags have already been changed.
        Intrinsics.checkNotNull(this.activity.colorAdapter);
        this.activity.colorAdapter.notifyDataSetChanged();
    }
}
