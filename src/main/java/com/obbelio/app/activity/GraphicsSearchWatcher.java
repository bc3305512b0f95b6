/*
 * Refilters the activity's graphics after each edit of the search field. The two other TextWatcher
 * callbacks only check that their text is non-null. The watcher reads and replaces fields shared
 * with the activity: frameInfoList is the full list, stickerList2 the list now shown,
 * stickerAdapter the grid adapter of backgroundRecyclerView, and graphicsPagerAdapter the adapter
 * of framePager. Each edit sets stickerList2 first and then gives the pager a newly built adapter.
 */
package com.obbelio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.GraphicListAdapter;
import app.model.GraphicListItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Filters the graphics list of {@link CustomPhotoFrameEditorActivity} while the user types a search term.
 * An empty term restores the full list and selects its first item.
 */
public final class GraphicsSearchWatcher implements TextWatcher {
   /**
    * Every edit reads and replaces fields on this activity instance.
    */
   public final CustomPhotoFrameEditorActivity activity;

   public GraphicsSearchWatcher(CustomPhotoFrameEditorActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      byte isEmpty;
      // The branch depends only on whether this call returns 0 for s; 0 takes the reset path.
      if (android.support.v4.media.b_2.d(s, "s") == 0) {
         isEmpty = 1;
      } else {
         isEmpty = 0;
      }

      if (isEmpty != 0) {
         // This stores a reference, not a copy, so stickerList2 and frameInfoList now name the
         // same list.
         activity.stickerList2 = activity.frameInfoList;
         // Throws IndexOutOfBoundsException if frameInfoList is empty.
         GraphicListItem item = activity.stickerList2.get(0);
         item.set_selected(true);
         item = activity.frameInfoList.get(0);
         item.set_selected(true);
         activity.graphicsPagerAdapter = null;
         // The new adapter is created only after stickerList2 has been set, and the old one is
         // dropped first.
         CustomPhotoFrameEditorActivity.GraphicsPagerAdapter pagerAdapter = activity.new GraphicsPagerAdapter();
         activity.graphicsPagerAdapter = pagerAdapter;
         ViewPager pager = activity.framePager;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(activity.graphicsPagerAdapter);

         activity.graphicsPagerAdapter = null;
         int i = 0;

         // Leaves the first item selected and clears every other item; for three items the flags
         // end as true, false, false.
         for(int size = activity.frameInfoList.size(); i < size; ++i) {
            item = activity.frameInfoList.get(i);
            byte selected;
            if (i == 0) {
               selected = 1;
            } else {
               selected = 0;
            }

            item.set_selected(selected != 0);
            activity.frameInfoList.set(i, item);
         }

         RecyclerView recycler;
         // stickerAdapter is cleared first, so a new adapter over the full list is always set.
         activity.stickerAdapter = null;
         if (activity.stickerAdapter == null) {
            GraphicListAdapter gridAdapter = new GraphicListAdapter(activity, activity.frameInfoList);
            activity.stickerAdapter = gridAdapter;
            recycler = activity.backgroundRecyclerView;
            Intrinsics.checkNotNull(recycler);
            recycler.setAdapter((RecyclerView.Adapter)activity.stickerAdapter);
         } else {
            activity.stickerAdapter.notifyDataSetChanged();
         }
      } else {
         // Keep the items whose lower-cased name matches the search term
         String query = s.toString();
         ArrayList<GraphicListItem> filtered = new ArrayList<>();
         // Each item and its name must be non-null, or checkNotNull throws a NullPointerException.
         for (GraphicListItem item : activity.frameInfoList) {
            Intrinsics.checkNotNull(item);
            String name = item.getName();
            Intrinsics.checkNotNull(name);
            String lowerName = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase()");
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerName, false)) {
               filtered.add(item);
            }
         }
         // May be empty when no name matches.
         activity.stickerList2 = filtered;

         GraphicListAdapter gridAdapter = activity.stickerAdapter;
         // The filter path needs a grid adapter that is already set; if stickerAdapter is null,
         // this check throws.
         Intrinsics.checkNotNull(gridAdapter);
         gridAdapter.updateList(filtered);

         activity.graphicsPagerAdapter = null;
         CustomPhotoFrameEditorActivity.GraphicsPagerAdapter pagerAdapter = activity.new GraphicsPagerAdapter();
         activity.graphicsPagerAdapter = pagerAdapter;
         ViewPager pager = activity.framePager;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(activity.graphicsPagerAdapter);
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // Only checks that the argument is non-null; nothing else happens before the text changes.
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      Intrinsics.checkNotNullParameter(s, "s");
   }
}
