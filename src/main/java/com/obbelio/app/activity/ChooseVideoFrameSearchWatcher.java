/*
 * Narrows the sticker list of a CustomChooseVideoFrameActivity to the typed text, doing all its
 * work in afterTextChanged. The activity fields it shares are stickerItems, the complete list;
 * categoryList, the visible subset; backgroundAdapter, the SubCategoryAdapter on
 * businessFrameRecyclerView; and framePagerAdapter, the pager adapter on framePager. Clearing the
 * text rebuilds both adapters over stickerItems. A non-empty query passes a freshly built subset
 * to the current list adapter through setItems and replaces only the pager adapter.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryAdapter;
import app.model.BackgroundListItem;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseVideoFrameSearchWatcher implements TextWatcher {
    /**
     * Activity owning the lists and adapters that afterTextChanged swaps.
     */
    public final CustomChooseVideoFrameActivity activity;

    public ChooseVideoFrameSearchWatcher(CustomChooseVideoFrameActivity customChooseVideoFrameActivity) {
        this.activity = customChooseVideoFrameActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // An empty query restores the full list with its first item selected
        if (android.support.v4.media.b_2.d(editable, "s") == 0) {
            ArrayList<BackgroundListItem> allItems = this.activity.stickerItems;
            Intrinsics.checkNotNullParameter(allItems, "<set-?>");
            // categoryList now points at the stickerItems list itself, so both names see the same
            // item objects and selection flags.
            this.activity.categoryList = allItems;
            // Needs at least one sticker item, since get(0) on an empty ArrayList throws
            // IndexOutOfBoundsException.
            BackgroundListItem first = this.activity.categoryList.get(0);
            Intrinsics.checkNotNull(first);
            first.set_selected(Boolean.TRUE);
            BackgroundListItem firstOfAll = this.activity.stickerItems.get(0);
            Intrinsics.checkNotNull(firstOfAll);
            firstOfAll.set_selected(Boolean.TRUE);
            this.activity.framePagerAdapter = null;
            this.activity.framePagerAdapter = this.activity.new FramePagerAdapter();
            Intrinsics.checkNotNull(this.activity.framePager);
            this.activity.framePager.setAdapter(this.activity.framePagerAdapter);
            this.activity.backgroundAdapter = null;
            Intrinsics.checkNotNull(this.activity.stickerItems);
            int size = this.activity.stickerItems.size();
            // Marks only the first item selected; with five items, indices 1 to 4 are cleared.
            // Each item is written back to its own slot.
            for (int i = 0; i < size; i++) {
                Intrinsics.checkNotNull(this.activity.stickerItems);
                BackgroundListItem item = this.activity.stickerItems.get(i);
                Intrinsics.checkNotNull(item);
                item.set_selected(i == 0);
                Intrinsics.checkNotNull(this.activity.stickerItems);
                this.activity.stickerItems.set(i, item);
            }
            SubCategoryAdapter listAdapter = this.activity.backgroundAdapter;
            // backgroundAdapter was set to null earlier in this branch, so a new
            // SubCategoryAdapter over stickerItems is built and attached here.
            if (listAdapter == null) {
                Intrinsics.checkNotNull(this.activity.stickerItems);
                this.activity.backgroundAdapter = new SubCategoryAdapter(this.activity, this.activity.stickerItems);
                Intrinsics.checkNotNull(this.activity.businessFrameRecyclerView);
                this.activity.businessFrameRecyclerView.setAdapter(this.activity.backgroundAdapter);
                return;
            }
            listAdapter.notifyDataSetChanged();
            return;
        }
        CustomChooseVideoFrameActivity owner = this.activity;
        String query = editable.toString();
        Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
        owner.getClass();
        ArrayList<BackgroundListItem> filtered = new ArrayList<>();
        // This reads stickerItems, which keeps the full set, so each query filters all items
        // rather than the last result.
        Iterator<BackgroundListItem> it = owner.stickerItems.iterator();
        while (it.hasNext()) {
            BackgroundListItem next = it.next();
            Intrinsics.checkNotNull(next);
            String name = next.getName();
            Intrinsics.checkNotNull(name);
            // The name is lowered with the default locale, while the query keeps its case.
            String lowerCase = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            if (androidx.appcompat.widget.r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                filtered.add(next);
            }
        }
        // Only categoryList takes the subset; stickerItems is left whole for the following search.
        owner.categoryList = filtered;
        SubCategoryAdapter listAdapter = owner.backgroundAdapter;
        // Requires an adapter created earlier, for instance by clearing the text.
        Intrinsics.checkNotNull(listAdapter);
        listAdapter.setItems(filtered);
        owner.framePagerAdapter = null;
        // A new pager adapter is created on each text change instead of the old one being updated.
        owner.framePagerAdapter = owner.new FramePagerAdapter();
        ViewPager framePager = owner.framePager;
        Intrinsics.checkNotNull(framePager);
        framePager.setAdapter(owner.framePagerAdapter);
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
