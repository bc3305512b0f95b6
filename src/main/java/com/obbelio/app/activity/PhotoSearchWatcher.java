/*
 * TextWatcher for the frame search box of CustomChooseFramePhotoActivity that acts only in
 * afterTextChanged. When b_2.d returns 0 it restores the full colorItems list with only its first
 * item selected; otherwise it collects the colorItems entries that match the typed text. Either
 * way the result goes into the activity's backgroundItems, and framePager2 gets a fresh
 * FramePagerAdapter on each edit.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.support.v4.media.b_2;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryAdapter;
import app.model.BackgroundListItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PhotoSearchWatcher implements TextWatcher {
   public final CustomChooseFramePhotoActivity activity;

   public PhotoSearchWatcher(CustomChooseFramePhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      if (b_2.d(s, "s") == 0) {
         // backgroundItems now refers to the same list object as colorItems, so the next two lines
         // mark the same first element and later selection changes show through both fields;
         // get(0) requires colorItems to hold at least one item.
         this.activity.backgroundItems = this.activity.colorItems;
         this.activity.backgroundItems.get(0).set_selected(true);
         this.activity.colorItems.get(0).set_selected(true);
         this.activity.pagerAdapter = null;
         CustomChooseFramePhotoActivity chooser = this.activity;
         chooser.pagerAdapter = chooser.new FramePagerAdapter();
         ViewPager pager = this.activity.framePager2;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(this.activity.pagerAdapter);
         this.activity.backgroundAdapter = null;
         int index = 0;

         // Leaves exactly one item selected: for three items the flags end as true, false, false.
         for(int size = this.activity.colorItems.size(); index < size; ++index) {
            BackgroundListItem item = this.activity.colorItems.get(index);
            Intrinsics.checkNotNull(item);
            boolean selected;
            if (index == 0) {
               selected = true;
            } else {
               selected = false;
            }

            item.set_selected(selected);
            this.activity.colorItems.set(index, item);
         }

         // backgroundAdapter was set to null above, so here a new SubCategoryAdapter over
         // colorItems is built and attached to frameListView.
         if (this.activity.backgroundAdapter == null) {
            chooser = this.activity;
            chooser.backgroundAdapter = new SubCategoryAdapter(chooser, chooser.colorItems);
            RecyclerView listView = this.activity.frameListView;
            Intrinsics.checkNotNull(listView);
            listView.setAdapter(this.activity.backgroundAdapter);
         } else {
            SubCategoryAdapter adapter = this.activity.backgroundAdapter;
            Intrinsics.checkNotNull(adapter);
            adapter.notifyDataSetChanged();
         }
      } else {
         CustomChooseFramePhotoActivity chooser = this.activity;
         String query = s.toString();
         Bitmap pendingBitmap = CustomChooseFramePhotoActivity.pendingBitmap;
         ArrayList<BackgroundListItem> filtered = new ArrayList<>();

         // Filters the full colorItems, not the current backgroundItems, so each keystroke is
         // matched against every item.
         for (BackgroundListItem item : chooser.colorItems) {
            Intrinsics.checkNotNull(item);
            String name = item.getName();
            Intrinsics.checkNotNull(name);
            String lowerName = name.toLowerCase();
            // Items for which r0_2.y returns true for the query and the lower-cased name are kept,
            // in their original order.
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerName, false)) {
               filtered.add(item);
            }
         }

         chooser.backgroundItems = filtered;
         SubCategoryAdapter adapter = chooser.backgroundAdapter;
         Intrinsics.checkNotNull(adapter);
         // This path needs backgroundAdapter to exist already, and a null adapter throws at the
         // check above; the adapter is handed the filtered list instead of being rebuilt.
         adapter.setItems(filtered);
         chooser.pagerAdapter = null;
         chooser.pagerAdapter = chooser.new FramePagerAdapter();
         ViewPager pager = chooser.framePager2;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(chooser.pagerAdapter);
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // beforeTextChanged and onTextChanged only check that s is non-null.
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      Intrinsics.checkNotNullParameter(s, "s");
   }
}
