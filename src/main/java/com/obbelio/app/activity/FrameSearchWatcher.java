/*
 * Narrows the sticker graphics of CustomChooseFramePhotoActivity as the search text changes.
 * stickerList holds the full set and graphicsGroups the set on show. afterTextChanged either
 * points graphicsGroups back at stickerList with its first item selected, or points it at a new
 * list of the items whose lower-cased names pass the match call. Both branches build a new
 * graphics pager adapter and set it on framePager3. The restore branch also attaches a new
 * GraphicListAdapter to graphicsRecycler, and the search branch relies on that adapter.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.support.v4.media.b_2;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.GraphicListAdapter;
import app.model.GraphicListItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FrameSearchWatcher implements TextWatcher {
   public final CustomChooseFramePhotoActivity activity;

   public FrameSearchWatcher(CustomChooseFramePhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      // A result of zero from this check selects the restore branch; stickerList must then hold at
      // least one item for get(0) to succeed.
      if (b_2.d(s, "s") == 0) {
         this.activity.graphicsGroups = this.activity.stickerList;
         GraphicListItem firstGroup = this.activity.graphicsGroups.get(0);
         Intrinsics.checkNotNull(firstGroup);
         Boolean selectedFlag = true;
         firstGroup.set_selected(selectedFlag);
         GraphicListItem firstSticker = this.activity.stickerList.get(0);
         Intrinsics.checkNotNull(firstSticker);
         firstSticker.set_selected(selectedFlag);
         // The old pager adapter is discarded, and a new inner GraphicsPagerAdapter is set on
         // framePager3 instead of notifying the old one.
         this.activity.graphicsPagerAdapter = null;
         CustomChooseFramePhotoActivity chooser = this.activity;
         chooser.graphicsPagerAdapter = chooser.new GraphicsPagerAdapter();
         ViewPager pager = this.activity.framePager3;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(this.activity.graphicsPagerAdapter);
         this.activity.textAdapter = null;
         int index = 0;

         // With four items, index 0 is marked selected and 1 to 3 unselected, so any earlier
         // selection is cleared.
         for(int size = this.activity.stickerList.size(); index < size; ++index) {
            GraphicListItem item = this.activity.stickerList.get(index);
            Intrinsics.checkNotNull(item);
            boolean selected;
            if (index == 0) {
               selected = true;
            } else {
               selected = false;
            }

            item.set_selected(selected);
            this.activity.stickerList.set(index, item);
         }

         // textAdapter was cleared above, so each restore attaches a new one over the whole list.
         if (this.activity.textAdapter == null) {
            chooser = this.activity;
            chooser.textAdapter = new GraphicListAdapter(chooser, chooser.stickerList);
            RecyclerView recycler = this.activity.graphicsRecycler;
            Intrinsics.checkNotNull(recycler);
            recycler.setAdapter(this.activity.textAdapter);
         } else {
            GraphicListAdapter adapter = this.activity.textAdapter;
            Intrinsics.checkNotNull(adapter);
            adapter.notifyDataSetChanged();
         }
      } else {
         CustomChooseFramePhotoActivity chooser = this.activity;
         String query = s.toString();
         Bitmap pendingBitmap = CustomChooseFramePhotoActivity.pendingBitmap;
         // A fresh list each time leaves stickerList unchanged by the search.
         ArrayList<GraphicListItem> filtered = new ArrayList<>();

         // Filters the full stickerList, not the current graphicsGroups, so each keystroke matches
         // against every item.
         for (GraphicListItem item : chooser.stickerList) {
            Intrinsics.checkNotNull(item);
            String name = item.getName();
            Intrinsics.checkNotNull(name);
            String lowerName = name.toLowerCase();
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerName, false)) {
               filtered.add(item);
            }
         }

         chooser.graphicsGroups = filtered;
         GraphicListAdapter adapter = chooser.textAdapter;
         // The search branch reuses textAdapter through updateList, so it throws if neither a
         // restore nor the activity has attached an adapter yet.
         Intrinsics.checkNotNull(adapter);
         adapter.updateList(filtered);
         chooser.graphicsPagerAdapter = null;
         chooser.graphicsPagerAdapter = chooser.new GraphicsPagerAdapter();
         ViewPager pager = chooser.framePager3;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(chooser.graphicsPagerAdapter);
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // The before and on-change callbacks only reject a null sequence; all the work happens after
      // the edit.
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      Intrinsics.checkNotNullParameter(s, "s");
   }
}
