/*
 * Filters the logo editor's sticker list as the user types in a search field. afterTextChanged
 * does all the work. An empty query resets fontList to the full borderItems list with only the
 * first item selected and builds a new list adapter. Any other text keeps the borderItems whose
 * names contain it and pushes them into the existing fontAdapter. Both paths install a new
 * StickersPagerAdapter on pager, and the two earlier callbacks only check that their argument is
 * not null.
 */
package com.obbelio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.adapter.SubCategoryAdapter2;
import kotlin.jvm.internal.Intrinsics;
import app.model.StickerListItem;

public final class LogoEditorTextWatcher implements TextWatcher {
   public final CustomLogoFrameEditorActivity activity;

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public final void afterTextChanged(Editable s) {
      Intrinsics.checkNotNullParameter(s, "s");
      if (s.length() == 0) {
         // An empty query restores the full list and selects its first item
         this.activity.fontList = this.activity.borderItems;
         StickerListItem item = this.activity.fontList.get(0);
         Intrinsics.checkNotNull(item);
         item.set_selected(true);
         item = this.activity.borderItems.get(0);
         Intrinsics.checkNotNull(item);
         item.set_selected(true);
         this.activity.loadTask = null;
         this.activity.loadTask = activity.new StickersPagerAdapter();
         ViewPager pager = this.activity.pager;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(this.activity.loadTask);
         this.activity.fontAdapter = null;
         int i = 0;

         // Every item is marked unselected except index 0, and each is written back at its own
         // index.
         for (int size = this.activity.borderItems.size(); i < size; ++i) {
            item = this.activity.borderItems.get(i);
            Intrinsics.checkNotNull(item);
            item.set_selected(i == 0);
            this.activity.borderItems.set(i, item);
         }

         SubCategoryAdapter2 adapter = this.activity.fontAdapter;
         // fontAdapter was cleared just above, so this branch builds a new SubCategoryAdapter2
         // over borderItems and sets it on frameRecycler2.
         if (adapter == null) {
            this.activity.fontAdapter = new SubCategoryAdapter2(this.activity, this.activity.borderItems);
            RecyclerView recycler = this.activity.frameRecycler2;
            Intrinsics.checkNotNull(recycler);
            recycler.setAdapter(this.activity.fontAdapter);
         } else {
            adapter.notifyDataSetChanged();
         }

      } else {
         CustomLogoFrameEditorActivity editorActivity = this.activity;
         String query = s.toString();
         ArrayList<StickerListItem> searchList = new ArrayList<>();

         for (StickerListItem item : editorActivity.borderItems) {
            Intrinsics.checkNotNull(item);
            String name = item.getName();
            Intrinsics.checkNotNull(name);
            String lowerName = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase()");
            String lowerQuery = query.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase()");
            // The match is a case-insensitive substring test over the full borderItems list, so
            // "gold" keeps an item named "Golden Frame"; a null item or name makes checkNotNull
            // throw.
            if (lowerName.contains(lowerQuery)) {
               searchList.add(item);
            }
         }

         editorActivity.fontList = searchList;
         SubCategoryAdapter2 adapter = editorActivity.fontAdapter;
         // The filtered path needs fontAdapter to exist already, and it leaves the selection flags
         // unchanged.
         Intrinsics.checkNotNull(adapter);
         adapter.updateItems(searchList);
         editorActivity.loadTask = null;
         editorActivity.loadTask = editorActivity.new StickersPagerAdapter();
         ViewPager pager = editorActivity.pager;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(editorActivity.loadTask);
      }
   }

   public LogoEditorTextWatcher(CustomLogoFrameEditorActivity activity) {
      this.activity = activity;
   }
}
