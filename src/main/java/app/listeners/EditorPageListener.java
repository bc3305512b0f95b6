/*
 * Keeps the editor's font item list in step with a ViewPager. When a page is selected, the item at
 * that page index becomes the only selected one and the editor's colorAdapter3 redraws. It reads
 * and writes the editor's fontItems list and adapter directly, so page indexes must match
 * positions in fontItems.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.model.GraphicListItem;
import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.jvm.internal.Intrinsics;

public final class EditorPageListener implements ViewPager.OnPageChangeListener {
   /**
    * Editor whose fontItems list and colorAdapter3 this listener changes; it is set once in the
    * constructor.
    */
   public final Custom_VidAct2_Editor editor;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Marks only the item at the selected page as selected and refreshes the adapter.
     */
    @Override
    public final void onPageSelected(int position) {
       GraphicListItem selectedItem = this.editor.fontItems.get(position);
       int index = 0;
       int count = this.editor.fontItems.size();
      Custom_VidAct2_Editor owner = this.editor;

      while(true) {
         // The loop ends only after every item has been visited, and the adapter is refreshed once
         // at the end rather than once per item. For example, with three items and position 1 the
         // flags become false, true, false before the refresh.
         if (index >= count) {
            RecyclerView.Adapter adapter = this.editor.colorAdapter3;
            Intrinsics.checkNotNull(adapter);
            adapter.notifyDataSetChanged();
            return;
         }

         GraphicListItem item = owner.fontItems.get(index);
         Intrinsics.checkNotNull(item);
         item.set_selected(index == position);
         owner.fontItems.set(index, item);
         ++index;
      }
   }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

   public EditorPageListener(Custom_VidAct2_Editor editor3) {
      this.editor = editor3;
   }
}
