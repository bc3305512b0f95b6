/*
 * Text watcher for the background search field of CustomPhotoFrameEditorActivityNew; only
 * afterTextChanged does work, writing straight into the activity's lists, adapters and pager. When
 * b_2.d returns 0, it restores backgroundItems as the shown list, selects only its first item and
 * rebuilds the pager adapter and the SubCategoryAdapter. Otherwise it filters backgroundItems by
 * name into a new list, stores it in backgrounds, hands it to the existing adapter through
 * setItems and rebuilds the pager adapter.
 */
package com.obbelio.app.activity;

import android.support.v4.media.b_2;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryAdapter;
import app.model.BackgroundListItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Filters the background list by name as the search text changes.
 */
public final class CustomPhotoFrameSearchWatcher implements TextWatcher {
    public final CustomPhotoFrameEditorActivityNew activity;

    public CustomPhotoFrameSearchWatcher(CustomPhotoFrameEditorActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the null check runs; these two callbacks do no other work.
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
            CustomPhotoFrameEditorActivityNew owner = this.activity;
            ArrayList<BackgroundListItem> allItems = owner.backgroundItems;
            Intrinsics.checkNotNullParameter(allItems, "<set-?>");
            // backgrounds now refers to the same list as backgroundItems, so both get(0) calls
            // below reach one item.
            owner.backgrounds = allItems;
            // backgroundItems must not be empty here, as get(0) throws on an empty list.
            BackgroundListItem first = this.activity.backgrounds.get(0);
            Intrinsics.checkNotNull(first);
            Boolean selected = Boolean.TRUE;
            first.set_selected(selected);
            BackgroundListItem firstOfAll = this.activity.backgroundItems.get(0);
            Intrinsics.checkNotNull(firstOfAll);
            firstOfAll.set_selected(selected);
            owner.backgroundPagerAdapter = null;
            // A new BackgroundPagerAdapter replaces the old one so the pager is rebuilt after
            // backgrounds changes.
            owner.backgroundPagerAdapter = owner.new BackgroundPagerAdapter();
            ViewPager backgroundPager = this.activity.backgroundPager;
            Intrinsics.checkNotNull(backgroundPager);
            backgroundPager.setAdapter(this.activity.backgroundPagerAdapter);
            // Clearing backgroundAdapter makes the null check below create a new
            // SubCategoryAdapter over backgroundItems.
            owner.backgroundAdapter = null;
            int size = owner.backgroundItems.size();

            // Leaves only index 0 selected: for four items the flags become true, false, false,
            // false.
            for (int i = 0; i < size; i++) {
                BackgroundListItem item = this.activity.backgroundItems.get(i);
                Intrinsics.checkNotNull(item);
                item.set_selected(i == 0);
                this.activity.backgroundItems.set(i, item);
            }

            RecyclerView.Adapter<?> listAdapter = owner.backgroundAdapter;
            if (listAdapter == null) {
                owner.backgroundAdapter = new SubCategoryAdapter(owner, owner.backgroundItems);
                RecyclerView backgroundRecycler = this.activity.backgroundRecycler;
                Intrinsics.checkNotNull(backgroundRecycler);
                backgroundRecycler.setAdapter(this.activity.backgroundAdapter);
            } else {
                listAdapter.notifyDataSetChanged();
            }
        } else {
            CustomPhotoFrameEditorActivityNew owner = this.activity;
            String query = editable.toString();
            ArrayList<BackgroundListItem> filtered = new ArrayList<>();
            // The loop reads backgroundItems, the full list, so deleting a character widens the
            // match again instead of filtering a shrunken list.
            for (BackgroundListItem item : owner.backgroundItems) {
                Intrinsics.checkNotNull(item);
                String name = item.getName();
                Intrinsics.checkNotNull(name);
                String lowerName = name.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase()");
                // The lowercased name goes with the unchanged query to r0_2.y; a true result keeps
                // the item, in its original order.
                if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerName, false)) {
                    filtered.add(item);
                }
            }
            owner.backgrounds = filtered;
            SubCategoryAdapter backgroundAdapter = owner.backgroundAdapter;
            // backgroundAdapter must already be set, or this check throws.
            Intrinsics.checkNotNull(backgroundAdapter);
            backgroundAdapter.setItems(filtered);
            owner.backgroundPagerAdapter = null;
            owner.backgroundPagerAdapter = owner.new BackgroundPagerAdapter();
            ViewPager backgroundPager = owner.backgroundPager;
            Intrinsics.checkNotNull(backgroundPager);
            backgroundPager.setAdapter(owner.backgroundPagerAdapter);
        }
    }
}
