/*
 * Updates the sticker lists of CustomSaveEditorActivity as the search text changes; only
 * afterTextChanged does any work. When b_2.d(s, "s") gives 0, backgroundList2 is pointed back at
 * layerList and a new StickerPagerAdapter is set on graphicsPager. Only the first item stays
 * selected, and the list adapter is either created or given layerList. Otherwise, items of
 * layerList whose lower-cased name passes r0_2.y with the query are gathered into a new list. That
 * list becomes backgroundList2 and feeds both the list adapter and a fresh pager adapter.
 */
package com.obbelio.app.activity;

import android.support.v4.media.b_2;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.GraphicListAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.model.GraphicListItem;

import java.util.ArrayList;

public final class SaveEditorSearchWatcher2 implements TextWatcher {
   public final CustomSaveEditorActivity activity;

   public SaveEditorSearchWatcher2(CustomSaveEditorActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      if (b_2.d(s, "s") == 0) {
         // Empty query: restore the full list and select its first item
         this.activity.backgroundList2 = this.activity.layerList;
         // backgroundList2 now refers to the same list object as layerList, so get(0) throws if
         // that list is empty, and the two selections below touch one and the same item.
         GraphicListItem sticker = this.activity.backgroundList2.get(0);
         Intrinsics.checkNotNull(sticker);
         sticker.set_selected(true);
         GraphicListItem layer = this.activity.layerList.get(0);
         Intrinsics.checkNotNull(layer);
         layer.set_selected(true);
         this.activity.loadTask = null;
         // loadTask only carries the new adapter to setAdapter and is cleared afterwards; the
         // pager keeps its own reference.
         this.activity.loadTask = this.activity.new StickerPagerAdapter();
         ViewPager pager = this.activity.graphicsPager;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(this.activity.loadTask);
         this.activity.loadTask = null;
         int i = 0;

         // Clears every selection except index 0: with 3 items the flags become true, false,
         // false.
         for (int size = this.activity.layerList.size(); i < size; ++i) {
            GraphicListItem item = this.activity.layerList.get(i);
            Intrinsics.checkNotNull(item);
            item.set_selected(i == 0);
            this.activity.layerList.set(i, item);
         }

         // An existing adapter is given the full list again, which a search replaced.
         GraphicListAdapter adapter = this.activity.fontTypefaceHolder;
         if (adapter == null) {
            this.activity.fontTypefaceHolder = new GraphicListAdapter(this.activity, this.activity.layerList);
            RecyclerView recycler = this.activity.fontRecycler;
            Intrinsics.checkNotNull(recycler);
            recycler.setAdapter(this.activity.fontTypefaceHolder);
         } else {
            adapter.updateList(this.activity.layerList);
         }
      } else {
         // Filter the full list by name
         String query = s.toString();
         ArrayList<GraphicListItem> matches = new ArrayList<>();
         for (GraphicListItem item : this.activity.layerList) {
            Intrinsics.checkNotNull(item);
            String name = item.getName();
            Intrinsics.checkNotNull(name);
            // Only the item names are lower-cased, using the default locale; the query is passed
            // on as typed.
            String lowerName = name.toLowerCase();
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerName, false)) {
               matches.add(item);
            }
         }
         this.activity.backgroundList2 = matches;
         GraphicListAdapter listAdapter = this.activity.fontTypefaceHolder;
         // This throws if a non-empty query arrives before any list adapter was created, since
         // this branch never creates one.
         Intrinsics.checkNotNull(listAdapter);
         listAdapter.updateList(matches);
         this.activity.loadTask = null;
         this.activity.loadTask = this.activity.new StickerPagerAdapter();
         ViewPager pager = this.activity.graphicsPager;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(this.activity.loadTask);
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
