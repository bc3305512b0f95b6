package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.support.v4.media.b_2;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.SubCategoryAdapter2;
import app.model.StickerListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Filters the frame list by the search text and rebuilds the pager and list adapters for the
 * result.
 */
public final class ChooseFrameSearchWatcher implements TextWatcher {
    public final CustomChooseFramePhotoActivity activity;

    public ChooseFrameSearchWatcher(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // An empty query restores the full list with the first item selected
        if (b_2.d(s, "s") == 0) {
            CustomChooseFramePhotoActivity customChooseFramePhotoActivity = this.activity;
            ArrayList<StickerListItem> arrayList = customChooseFramePhotoActivity.frameItems;
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            // stickerGroups now shares the frameItems list rather than a copy; the filter branch
            // replaces it with a new list, so frameItems itself is never narrowed.
            customChooseFramePhotoActivity.stickerGroups = arrayList;

            // Throws IndexOutOfBoundsException when frameItems is empty.
            StickerListItem stickerListItem = this.activity.stickerGroups.get(0);
            Intrinsics.checkNotNull(stickerListItem);
            stickerListItem.set_selected(true);

            StickerListItem stickerListItem2 = this.activity.frameItems.get(0);
            Intrinsics.checkNotNull(stickerListItem2);
            stickerListItem2.set_selected(true);

            this.activity.pendingTask = null;
            // A fresh FramePagerAdapter is set on every change instead of reusing the previous
            // one.
            this.activity.pendingTask = this.activity.new FramePagerAdapter();
            ViewPager viewPager2 = this.activity.framePager;
            Intrinsics.checkNotNull(viewPager2);
            viewPager2.setAdapter(this.activity.pendingTask);
            CustomChooseFramePhotoActivity customChooseFramePhotoActivity2 = this.activity;
            // Clearing fontSheet makes the check below create a new SubCategoryAdapter over
            // frameItems and attach it.
            customChooseFramePhotoActivity2.fontSheet = null;
            int size = customChooseFramePhotoActivity2.frameItems.size();
            // Only index 0 stays selected, which clears any selection left from an earlier search.
            for (int i = 0; i < size; i++) {
                StickerListItem stickerListItem3 = this.activity.frameItems.get(i);
                Intrinsics.checkNotNull(stickerListItem3);
                stickerListItem3.set_selected(i == 0);
                this.activity.frameItems.set(i, stickerListItem3);
            }
            CustomChooseFramePhotoActivity customChooseFramePhotoActivity3 = this.activity;
            if (customChooseFramePhotoActivity3.fontSheet == null) {
                customChooseFramePhotoActivity3.fontSheet = new SubCategoryAdapter2(this.activity, this.activity.frameItems);
                RecyclerView recyclerView6 = this.activity.colorRecycler;
                Intrinsics.checkNotNull(recyclerView6);
                recyclerView6.setAdapter(this.activity.fontSheet);
            } else {
                customChooseFramePhotoActivity3.fontSheet.notifyDataSetChanged();
            }
        } else {
            CustomChooseFramePhotoActivity customChooseFramePhotoActivity4 = this.activity;
            String query = s.toString();
            Bitmap bitmap = CustomChooseFramePhotoActivity.pendingBitmap;
            customChooseFramePhotoActivity4.getClass();
            ArrayList<StickerListItem> filtered = new ArrayList<>();
            // Every keystroke scans the full frameItems, so deleting characters widens the result
            // again.
            Iterator<StickerListItem> it = customChooseFramePhotoActivity4.frameItems.iterator();
            while (it.hasNext()) {
                StickerListItem next = it.next();
                Intrinsics.checkNotNull(next);
                String name = next.getName();
                // A single item with a null name throws and aborts the whole filter.
                Intrinsics.checkNotNull(name);
                String lowerCase = name.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                // Each name is lowercased before the check. Matches keep their original order.
                if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                    filtered.add(next);
                }
            }
            customChooseFramePhotoActivity4.stickerGroups = filtered;
            CustomChooseFramePhotoActivity customChooseFramePhotoActivity5 = this.activity;
            SubCategoryAdapter2 subCategoryAdapter2 = customChooseFramePhotoActivity5.fontSheet;
            // This branch never creates fontSheet, so checkNotNull throws if text arrives before
            // it is set.
            Intrinsics.checkNotNull(subCategoryAdapter2);
            subCategoryAdapter2.updateItems(filtered);
            this.activity.pendingTask = null;
            this.activity.pendingTask = this.activity.new FramePagerAdapter();
            ViewPager viewPager3 = this.activity.framePager;
            Intrinsics.checkNotNull(viewPager3);
            viewPager3.setAdapter(this.activity.pendingTask);
        }
    }

    /**
     * Only afterTextChanged reacts. The other two callbacks only reject a null argument.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
