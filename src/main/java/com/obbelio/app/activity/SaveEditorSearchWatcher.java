/*
 * Drives the background search of CustomSaveEditorActivity. afterTextChanged has two paths. When
 * b_2.d gives 0 for the text, backgroundList is set back to imageItems, the first item alone is
 * marked selected, a new BackgroundsPagerAdapter goes on viewPager and a new SubCategoryAdapter is
 * attached to backgroundsList. For other text, the items whose lowercased name passes r0_2.y
 * against the query form a new list, which goes to backgroundList, to frameAdapter.setItems and to
 * a fresh pager adapter.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;

import android.support.v4.media.b_2;
import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryAdapter;
import app.model.BackgroundListItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SaveEditorSearchWatcher implements TextWatcher {
    public final CustomSaveEditorActivity activity;

    public SaveEditorSearchWatcher(CustomSaveEditorActivity act) {
        this.activity = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No work is done before or during the change; only the argument is checked.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged(Editable s) {
        CustomSaveEditorActivity act = this.activity;
        // This path reads imageItems.get(0), so imageItems must hold at least one item or it
        // throws.
        if (b_2.d(s, "s") == 0) {
            ArrayList<BackgroundListItem> arrayList = act.imageItems;
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            // backgroundList is now the same list object as imageItems, so both get(0) calls below
            // reach the same item.
            act.backgroundList = arrayList;
            BackgroundListItem backgroundListItem = act.backgroundList.get(0);
            Intrinsics.checkNotNull(backgroundListItem);
            backgroundListItem.set_selected(Boolean.TRUE);
            BackgroundListItem backgroundListItem2 = act.imageItems.get(0);
            Intrinsics.checkNotNull(backgroundListItem2);
            backgroundListItem2.set_selected(Boolean.TRUE);
            act.backgroundsPagerAdapter = null;
            // A new inner BackgroundsPagerAdapter of the activity replaces the previous one on
            // viewPager.
            act.backgroundsPagerAdapter = act.new BackgroundsPagerAdapter();
            ViewPager viewPager = act.viewPager;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(act.backgroundsPagerAdapter);
            act.frameAdapter = null;
            int size = act.imageItems.size();
            // Clears every selection but the first. With two items the flags become true, false.
            for (int i = 0; i < size; i++) {
                BackgroundListItem backgroundListItem3 = act.imageItems.get(i);
                Intrinsics.checkNotNull(backgroundListItem3);
                backgroundListItem3.set_selected(i == 0);
                act.imageItems.set(i, backgroundListItem3);
            }
            SubCategoryAdapter subCategoryAdapter = act.frameAdapter;
            if (subCategoryAdapter == null) {
                // frameAdapter was set to null above, so a fresh SubCategoryAdapter over
                // imageItems is created here and attached to the backgroundsList recycler.
                act.frameAdapter = new SubCategoryAdapter(act, act.imageItems);
                RecyclerView recyclerView = act.backgroundsList;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(act.frameAdapter);
                return;
            }
            subCategoryAdapter.notifyDataSetChanged();
            return;
        }
        String query = s.toString();
        Bitmap bitmap2 = CustomSaveEditorActivity.sharedBitmap;
        act.getClass();
        ArrayList<BackgroundListItem> arrayList2 = new ArrayList<>();
        // This filters the full imageItems list, so each edit is matched against every item.
        Iterator<BackgroundListItem> it = act.imageItems.iterator();
        while (it.hasNext()) {
            BackgroundListItem next = it.next();
            Intrinsics.checkNotNull(next);
            // The name is lowercased before it goes to r0_2.y with the query as typed. A null item
            // or name throws, and matching items keep their order.
            String name = next.getName();
            Intrinsics.checkNotNull(name);
            String lowerCase = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                arrayList2.add(next);
            }
        }
        act.backgroundList = arrayList2;
        SubCategoryAdapter subCategoryAdapter2 = act.frameAdapter;
        // frameAdapter must be non-null by the time a non-empty query comes in. The reset path
        // above creates it, and otherwise this check throws.
        Intrinsics.checkNotNull(subCategoryAdapter2);
        subCategoryAdapter2.setItems(arrayList2);
        act.backgroundsPagerAdapter = null;
        // On this path the pager also gets a new adapter, built after backgroundList has been
        // replaced.
        act.backgroundsPagerAdapter = act.new BackgroundsPagerAdapter();
        ViewPager viewPager2 = act.viewPager;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.setAdapter(act.backgroundsPagerAdapter);
    }
}
