/*
 * Text watcher for the sticker search field of CustomChooseVideoFrameActivity; only
 * afterTextChanged does work, writing straight into the activity's lists, adapters and pager. When
 * b_2.d returns 0, it restores textItems as the shown list, selects only its first item and
 * rebuilds the pager adapter and the list adapter. Any other text builds a new filtered list from
 * textItems, stores it in textItems2, passes it to the existing SubCategoryAdapter2 and rebuilds
 * the pager adapter.
 */
package com.obbelio.app.activity;

import android.support.v4.media.b_2;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryAdapter2;
import app.model.StickerListItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Filters the sticker list by name as the search text changes.
 */
public final class CustomChooseVideoFrameSearchWatcher implements TextWatcher {
    public final CustomChooseVideoFrameActivity activity;

    public CustomChooseVideoFrameSearchWatcher(CustomChooseVideoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the null check runs; the callbacks before and during the edit do no other work.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (b_2.d(editable, "s") == 0) {
            // Empty search: show the full list again with the first item selected.
            CustomChooseVideoFrameActivity owner = this.activity;
            ArrayList<StickerListItem> allItems = owner.textItems;
            Intrinsics.checkNotNullParameter(allItems, "<set-?>");
            // textItems2 now refers to the same list object as textItems, so the two get(0) calls
            // below reach the same item.
            owner.textItems2 = allItems;
            // textItems must hold at least one item here, as get(0) throws on an empty list.
            StickerListItem first = this.activity.textItems2.get(0);
            Intrinsics.checkNotNull(first);
            Boolean selected = Boolean.TRUE;
            first.set_selected(selected);
            StickerListItem firstOfAll = this.activity.textItems.get(0);
            Intrinsics.checkNotNull(firstOfAll);
            firstOfAll.set_selected(selected);
            owner.colorPickerSheet = null;
            // The pager adapter is replaced, not refreshed, so the pager is rebuilt each time
            // textItems2 is reassigned.
            owner.colorPickerSheet = owner.new StickerPagerAdapter();
            ViewPager stickerPager = this.activity.stickerPager;
            Intrinsics.checkNotNull(stickerPager);
            stickerPager.setAdapter(this.activity.colorPickerSheet);
            // Clearing colorAdapter here makes the null check below build a new
            // SubCategoryAdapter2 over textItems.
            owner.colorAdapter = null;
            ArrayList<StickerListItem> items = owner.textItems;
            Intrinsics.checkNotNull(items);
            int size = items.size();

            // Resets selection so only index 0 is selected: with three items the flags become
            // true, false, false. set(i, item) writes the same object back.
            for (int i = 0; i < size; i++) {
                ArrayList<StickerListItem> currentItems = this.activity.textItems;
                Intrinsics.checkNotNull(currentItems);
                StickerListItem item = currentItems.get(i);
                Intrinsics.checkNotNull(item);
                item.set_selected(i == 0);
                ArrayList<StickerListItem> targetItems = this.activity.textItems;
                Intrinsics.checkNotNull(targetItems);
                targetItems.set(i, item);
            }

            RecyclerView.Adapter<?> listAdapter = owner.colorAdapter;
            if (listAdapter == null) {
                ArrayList<StickerListItem> adapterItems = owner.textItems;
                Intrinsics.checkNotNull(adapterItems);
                owner.colorAdapter = new SubCategoryAdapter2(owner, adapterItems);
                RecyclerView backgroundRecycler = this.activity.backgroundRecycler;
                Intrinsics.checkNotNull(backgroundRecycler);
                backgroundRecycler.setAdapter(this.activity.colorAdapter);
            } else {
                listAdapter.notifyDataSetChanged();
            }
        } else {
            CustomChooseVideoFrameActivity owner = this.activity;
            String query = editable.toString();
            ArrayList<StickerListItem> filtered = new ArrayList<>();
            // Filtering reads textItems, not textItems2, so each edit searches the whole list
            // instead of narrowing the previous result.
            for (StickerListItem item : owner.textItems) {
                Intrinsics.checkNotNull(item);
                String name = item.getName();
                Intrinsics.checkNotNull(name);
                String lowerName = name.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase()");
                // The item's lowercased name is passed with the unchanged query to r0_2.y; items
                // for which it returns true are kept in their original order.
                if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerName, false)) {
                    filtered.add(item);
                }
            }
            owner.textItems2 = filtered;
            SubCategoryAdapter2 colorAdapter = owner.colorAdapter;
            // colorAdapter must already exist here, or this check throws.
            Intrinsics.checkNotNull(colorAdapter);
            colorAdapter.updateItems(filtered);
            owner.colorPickerSheet = null;
            owner.colorPickerSheet = owner.new StickerPagerAdapter();
            ViewPager stickerPager = owner.stickerPager;
            Intrinsics.checkNotNull(stickerPager);
            stickerPager.setAdapter(owner.colorPickerSheet);
        }
    }
}
