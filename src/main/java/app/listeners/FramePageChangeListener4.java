/*
 * Keeps the frame strip in step with a ViewPager. When a page is selected, every entry in the
 * activity's frameItems gets its selected flag set to whether its index equals the page, and the
 * strip's adapter redraws; scroll callbacks do nothing.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import app.model.StickerListItem;

import kotlin.jvm.internal.Intrinsics;

public final class FramePageChangeListener4 implements ViewPager.OnPageChangeListener {
      public FramePageChangeListener4(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
         this.activity = customChooseFramePhotoActivity;
      }

      public final CustomChooseFramePhotoActivity activity;

      @Override
      public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public final void onPageScrollStateChanged(int state) {
      }

      // Marks only the item of the shown page as selected.
      @Override
      public final void onPageSelected(int position) {
         // get throws if position is not a valid index of frameItems, before any flag is changed.
         StickerListItem stickerListItem = this.activity.frameItems.get(position);
         int size = this.activity.frameItems.size();
         for (int i = 0; i < size; i++) {
            StickerListItem stickerListItem2 = this.activity.frameItems.get(i);
            Intrinsics.checkNotNull(stickerListItem2);
            stickerListItem2.set_selected(i == position);
            // Writes the same object back, so the list's size and order stay the same.
            this.activity.frameItems.set(i, stickerListItem2);
         }
         // fontSheet must be non-null here; otherwise checkNotNull throws after the flags have
         // already changed.
         RecyclerView.Adapter fontSheet = this.activity.fontSheet;
         Intrinsics.checkNotNull(fontSheet);
         fontSheet.notifyDataSetChanged();
      }
   }
