/*
 * Filters the video editor's background list as the user types in a search field. afterTextChanged
 * carries the logic. An empty query points backgroundGroups back at backgroundList, leaves only
 * its first item selected and gives recyclerView a fresh SubCategoryAdapter. Other text keeps the
 * backgroundList items whose names contain the query and passes them to the existing
 * backgroundAdapter2 through setItems. Both paths install a new BackgroundPagerAdapter on pager,
 * and the other two callbacks only check their argument for null.
 */
package com.obbelio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.adapter.SubCategoryAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.model.BackgroundListItem;

public final class VideoEditorTextWatcher implements TextWatcher {
   public final Custom_VidAct2_Editor editor;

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
         this.editor.backgroundGroups = this.editor.backgroundList;
         BackgroundListItem item = this.editor.backgroundGroups.get(0);
         Intrinsics.checkNotNull(item);
         item.set_selected(true);
         item = this.editor.backgroundList.get(0);
         Intrinsics.checkNotNull(item);
         item.set_selected(true);
         this.editor.backgroundPagerAdapter = null;
         this.editor.backgroundPagerAdapter = editor.new BackgroundPagerAdapter();
         ViewPager pager = this.editor.pager;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(this.editor.backgroundPagerAdapter);
         this.editor.backgroundAdapter2 = null;
         int i = 0;

         // Only index 0 stays selected; for three items the flags end as true, false, false.
         for (int size = this.editor.backgroundList.size(); i < size; ++i) {
            item = this.editor.backgroundList.get(i);
            Intrinsics.checkNotNull(item);
            item.set_selected(i == 0);
            this.editor.backgroundList.set(i, item);
         }

         SubCategoryAdapter adapter = this.editor.backgroundAdapter2;
         // backgroundAdapter2 was set to null just above, so this branch creates a new adapter
         // over backgroundList and sets it on recyclerView.
         if (adapter == null) {
            this.editor.backgroundAdapter2 = new SubCategoryAdapter(this.editor, this.editor.backgroundList);
            RecyclerView recycler = this.editor.recyclerView;
            Intrinsics.checkNotNull(recycler);
            recycler.setAdapter(this.editor.backgroundAdapter2);
         } else {
            adapter.notifyDataSetChanged();
         }

      } else {
         Custom_VidAct2_Editor videoEditor = this.editor;
         String query = s.toString();
         ArrayList<BackgroundListItem> searchList = new ArrayList<>();

         // Filter the full list so that shortening the query widens the results again
         for (BackgroundListItem item : videoEditor.backgroundList) {
            Intrinsics.checkNotNull(item);
            String name = item.getName();
            Intrinsics.checkNotNull(name);
            String lowerName = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase()");
            String lowerQuery = query.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase()");
            // Both sides are lowercased with the default locale, so the query "SKY" keeps an item
            // named "Blue sky"; a null item or name makes checkNotNull throw.
            if (lowerName.contains(lowerQuery)) {
               searchList.add(item);
            }
         }

         videoEditor.backgroundGroups = searchList;
         SubCategoryAdapter adapter = videoEditor.backgroundAdapter2;
         // The filtered path needs backgroundAdapter2 to have been created already, and it leaves
         // the selection flags unchanged.
         Intrinsics.checkNotNull(adapter);
         adapter.setItems(searchList);
         videoEditor.backgroundPagerAdapter = null;
         videoEditor.backgroundPagerAdapter = videoEditor.new BackgroundPagerAdapter();
         ViewPager pager = videoEditor.pager;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(videoEditor.backgroundPagerAdapter);
      }
   }

   public VideoEditorTextWatcher(Custom_VidAct2_Editor editor) {
      this.editor = editor;
   }
}
