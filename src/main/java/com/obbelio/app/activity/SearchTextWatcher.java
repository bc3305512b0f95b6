/*
 * Filters the editor's sticker category list as the user types in the search field, and rebuilds
 * the views that show it. Text that passes the first check restores the full stickerItems list,
 * selects only its first item and gives both the recycler and the view pager new adapters. Any
 * other text builds a new list from a match between the query and each lowercased name; the list
 * goes to the existing recycler adapter and a new pager adapter. historyList always holds the list
 * being shown, and only afterTextChanged does any work.
 */
package com.obbelio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryAdapter2;
import app.model.StickerListItem;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
   public final ChooseEditorFrameActivityNew activity;

   public SearchTextWatcher(ChooseEditorFrameActivityNew activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      if (android.support.v4.media.b_2.d(editable, "s") == 0) {
         ChooseEditorFrameActivityNew editorActivity = this.activity;
         // historyList now refers to the same list object as stickerItems, so the two selection
         // calls below mark the same item; an empty stickerItems makes get(0) throw
         // IndexOutOfBoundsException.
         editorActivity.historyList = editorActivity.stickerItems;
         Object firstShown = this.activity.historyList.get(0);
         Intrinsics.checkNotNull(firstShown);
         ((StickerListItem)firstShown).set_selected(true);
         Object firstItem = this.activity.stickerItems.get(0);
         Intrinsics.checkNotNull(firstItem);
         ((StickerListItem)firstItem).set_selected(true);
         editorActivity.colorListener = null;
         // The pager adapter is replaced with a new one on each change rather than notified.
         editorActivity.colorListener = editorActivity.new EditorPagerAdapter();
         ViewPager viewPager = this.activity.viewPager;
         Intrinsics.checkNotNull(viewPager);
         viewPager.setAdapter(this.activity.colorListener);
         // Clearing backgroundModel here leads the null check below to build a new
         // SubCategoryAdapter2 over the full list and attach it to the recycler.
         this.activity.backgroundModel = null;
         int index = 0;
         int size = this.activity.stickerItems.size();

         // Leaves only the first item selected; with four items the flags become true, false,
         // false, false, and set writes back the same object.
         while(index < size) {
            StickerListItem item = this.activity.stickerItems.get(index);
            Intrinsics.checkNotNull(item);
            item.set_selected(index == 0);
            this.activity.stickerItems.set(index, item);
            ++index;
         }

         RecyclerView.Adapter adapter = this.activity.backgroundModel;
         if (adapter == null) {
            editorActivity.backgroundModel = new SubCategoryAdapter2(editorActivity, editorActivity.stickerItems);
            RecyclerView recycler = this.activity.fontLanguageRecycler;
            Intrinsics.checkNotNull(recycler);
            recycler.setAdapter(this.activity.backgroundModel);
         } else {
            adapter.notifyDataSetChanged();
         }
      } else {
         ChooseEditorFrameActivityNew editorActivity = this.activity;
         String query = editable.toString();
         ArrayList<StickerListItem> filtered = new ArrayList<>();

         // Matching always starts from the full stickerItems, not the current results, so deleting
         // characters widens the results again; a null item or name throws.
         for (StickerListItem item : editorActivity.stickerItems) {
            Intrinsics.checkNotNull(item);
            String name = item.getName();
            Intrinsics.checkNotNull(name);
            String lowerName = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase()");
            if (androidx.appcompat.widget.r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerName, false)) {
               filtered.add(item);
            }
         }

         editorActivity.historyList = filtered;
         // A null backgroundModel fails this check, so an adapter must already be attached before
         // a non-empty query arrives.
         SubCategoryAdapter2 adapter = editorActivity.backgroundModel;
         Intrinsics.checkNotNull(adapter);
         adapter.setItems(filtered);
         editorActivity.colorListener = null;
         editorActivity.colorListener = editorActivity.new EditorPagerAdapter();
         ViewPager viewPager = editorActivity.viewPager;
         Intrinsics.checkNotNull(viewPager);
         viewPager.setAdapter(editorActivity.colorListener);
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // These callbacks do nothing beyond rejecting a null sequence; all filtering happens in
      // afterTextChanged.
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      Intrinsics.checkNotNullParameter(s, "s");
   }
}
