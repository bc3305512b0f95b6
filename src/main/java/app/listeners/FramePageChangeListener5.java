/*
 * Keeps the selection in the background catalog in step with a ViewPager. When a page is selected,
 * only the item at that position stays marked selected, and the grid adapter redraws. The scroll
 * callbacks do nothing.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.model.BackgroundListItem;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FramePageChangeListener5 implements ViewPager.OnPageChangeListener {
    // Fields
    private final CustomPhotoFrameEditorActivity activity;

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
      // A position outside the catalog's range throws here, before any flag changes.
      BackgroundListItem item = this.activity.backgroundCatalog.get(position);
      int temp = this.activity.backgroundCatalog.size();
      int i = 0;
      while(i < temp) {
          BackgroundListItem tempCatalog = this.activity.backgroundCatalog.get(i);
          Intrinsics.checkNotNull(tempCatalog);
          // For position 2 in a catalog of 4, items 0, 1 and 3 get false and item 2 gets true.
          tempCatalog.set_selected(i == position);
          this.activity.backgroundCatalog.set(i, tempCatalog);
          i++;
      }

      RecyclerView.Adapter<?> temp2 = this.activity.backgroundGridAdapter;
      Intrinsics.checkNotNull(temp2);
      // A full refresh is used because any row's selected state may have changed.
      temp2.notifyDataSetChanged();
    }

    public FramePageChangeListener5(CustomPhotoFrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
