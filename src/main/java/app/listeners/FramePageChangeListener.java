/*
 * Keeps the background list in step with a ViewPager. When a page is selected, each item in
 * backgroundItems is marked selected only if its index equals the page position, and then the
 * whole adapter redraws. The scroll callbacks do nothing.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import app.model.BackgroundListItem;

import kotlin.jvm.internal.Intrinsics;

public final class FramePageChangeListener implements ViewPager.OnPageChangeListener {
    public final CustomPhotoFrameEditorActivityNew activity;

    public FramePageChangeListener(CustomPhotoFrameEditorActivityNew activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(final int position) {
        // get throws IndexOutOfBoundsException if position is past the end of the list, before any
        // item changes.
        final BackgroundListItem selectedItem = this.activity.backgroundItems.get(position);
        for (int size = this.activity.backgroundItems.size(), i = 0; i < size; ++i) {
            final BackgroundListItem item = this.activity.backgroundItems.get(i);
            // A null item makes checkNotNull throw partway through, leaving earlier items already
            // rewritten.
            Intrinsics.checkNotNull(item);
            item.set_selected(i == position);
            this.activity.backgroundItems.set(i, item);
        }
        final RecyclerView.Adapter<?> adapter = this.activity.backgroundAdapter;
        Intrinsics.checkNotNull(adapter);
        // Every row is rebound, as every item's flag was rewritten; a null adapter throws here
        // after the items changed.
        adapter.notifyDataSetChanged();
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(final int state) {
    }
}
