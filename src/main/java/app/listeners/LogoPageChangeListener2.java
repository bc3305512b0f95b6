package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.model.GraphicListItem;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the graphics list (fontList2) selection in step with the ViewPager. After each page change, only the item at
 * the new position is flagged selected.
 */
public final class LogoPageChangeListener2 implements ViewPager.OnPageChangeListener {
   public final CustomLogoFrameEditorActivity activity;

   public LogoPageChangeListener2(CustomLogoFrameEditorActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPageScrolled(int position, float offset, int offsetPixels) {
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageSelected(int position) {
      // position must be a valid index into fontList2, or get throws.
      GraphicListItem selected = this.activity.fontList2.get(position);
      int count = this.activity.fontList2.size();

      for (int index = 0; index < count; ++index) {
         GraphicListItem item = this.activity.fontList2.get(index);
         Intrinsics.checkNotNull(item);
         boolean isSelected;
         if (index == position) {
            isSelected = true;
         } else {
            isSelected = false;
         }

         item.set_selected(isSelected);
         this.activity.fontList2.set(index, item);
      }

      Intrinsics.checkNotNull(this.activity.graphicAdapter);
      // A full refresh is used because any item's flag may have changed.
      this.activity.graphicAdapter.notifyDataSetChanged();
   }
}
