/*
 * Keeps two lists on the activity: backgroundCatalog holds every item and backgroundBackup holds
 * the items on show. Each edit ends in afterTextChanged, which points backgroundBackup either back
 * at the catalog or at a new filtered list. It then builds a new pager adapter and sets it on
 * backgroundPager. The grid adapter is replaced when the search is cleared and is handed the
 * filtered list while searching, so a search needs a grid adapter already set, either by an
 * earlier restore or by the activity. beforeTextChanged and onTextChanged only reject a null
 * sequence.
 */
package com.obbelio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryAdapter;
import app.model.BackgroundListItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Filters the background list of {@link CustomPhotoFrameEditorActivity} while the user types a search term.
 * An empty term restores the full list and selects its first item.
 */
public final class BackgroundSearchWatcher implements TextWatcher {
   public final CustomPhotoFrameEditorActivity activity;

   public BackgroundSearchWatcher(CustomPhotoFrameEditorActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      byte isEmpty;
      // The restore branch runs when this check returns zero; any other result goes to the filter
      // branch.
      if (android.support.v4.media.b_2.d(s, "s") == 0) {
         isEmpty = 1;
      } else {
         isEmpty = 0;
      }

      RecyclerView recycler;
      if (isEmpty != 0) {
         // Search cleared: the shown list is the full catalog again
         activity.backgroundBackup = activity.backgroundCatalog;

         // The catalog must hold at least one item, as get(0) throws IndexOutOfBoundsException on
         // an empty list.
         Object backupItem = activity.backgroundBackup.get(0);
         ((BackgroundListItem)backupItem).set_selected(true);

         Object catalogItem = activity.backgroundCatalog.get(0);
         ((BackgroundListItem)catalogItem).set_selected(true);

         // A new pager adapter is built and set on every change instead of notifying the old one.
         activity.backgroundPagerAdapter = (CustomPhotoFrameEditorActivity.BackgroundPagerAdapter)null;
         CustomPhotoFrameEditorActivity.BackgroundPagerAdapter pagerAdapter = activity.new BackgroundPagerAdapter();
         activity.backgroundPagerAdapter = pagerAdapter;

         ViewPager pager = activity.backgroundPager;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(activity.backgroundPagerAdapter);

         // Clearing the grid adapter here means the null check below always creates a new one.
         activity.backgroundGridAdapter = (SubCategoryAdapter)null;

         // Select only the first item of the catalog
         int i = 0;
         int size = activity.backgroundCatalog.size();

         // Resets selection on every item: with three items, index 0 becomes selected and indices
         // 1 and 2 unselected, each written back in place.
         for(int count = size; i < count; ++i) {
            BackgroundListItem item = activity.backgroundCatalog.get(i);
            boolean selected;
            if (i == 0) {
               selected = true;
            } else {
               selected = false;
            }

            item.set_selected(selected);
            activity.backgroundCatalog.set(i, item);
         }

         if (activity.backgroundGridAdapter == null) {
             activity.backgroundGridAdapter = new SubCategoryAdapter(activity, activity.backgroundCatalog);

             recycler = activity.backgroundRecycler;
             Intrinsics.checkNotNull(recycler);
             recycler.setAdapter((RecyclerView.Adapter)activity.backgroundGridAdapter);
         } else {
             activity.backgroundGridAdapter.notifyDataSetChanged();
         }

      } else {
         // Keep the items whose lower-cased name matches the search term
         String query = s.toString();
         // A new list is built, so a search never shrinks backgroundCatalog and each keystroke
         // filters the full catalog.
         ArrayList<BackgroundListItem> filtered = new ArrayList<>();
         for (BackgroundListItem item : activity.backgroundCatalog) {
            Intrinsics.checkNotNull(item);
            String name = item.getName();
            Intrinsics.checkNotNull(name);
            String lowerName = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase()");
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerName, false)) {
               filtered.add(item);
            }
         }
         activity.backgroundBackup = filtered;

         SubCategoryAdapter gridAdapter = activity.backgroundGridAdapter;
         Intrinsics.checkNotNull(gridAdapter);
         // The existing grid adapter receives the filtered list; checkNotNull throws if no grid
         // adapter has been set yet.
         gridAdapter.setItems(filtered);

         activity.backgroundPagerAdapter = (CustomPhotoFrameEditorActivity.BackgroundPagerAdapter)null;
         CustomPhotoFrameEditorActivity.BackgroundPagerAdapter pagerAdapter = activity.new BackgroundPagerAdapter();
         activity.backgroundPagerAdapter = pagerAdapter;

         ViewPager pager = activity.backgroundPager;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(activity.backgroundPagerAdapter);
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      Intrinsics.checkNotNullParameter(s, "s");
   }
}
