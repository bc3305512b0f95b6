/*
 * Filters the logo editor's background list as the user types. backgroundItems2 keeps every item,
 * backgroundGroups is either that same list or a new filtered one, and each change ends by setting
 * a new pager adapter on backgroundPager. Only afterTextChanged does work.
 */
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

import app.adapter.SubCategoryAdapter;
import app.model.BackgroundListItem;
import kotlin.jvm.internal.Intrinsics;

public final class LogoEditorSearchWatcher implements TextWatcher {
    public final CustomLogoFrameEditorActivity activity;

    public LogoEditorSearchWatcher(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        this.activity = customLogoFrameEditorActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // An empty query restores the full list with the first item selected
        if (b_2.d(s, "s") == 0) {
            ArrayList<BackgroundListItem> arrayList = this.activity.backgroundItems2;
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            // backgroundGroups now refers to the same list object as backgroundItems2, not a copy,
            // so selection changes made through one are seen through the other.
            this.activity.backgroundGroups = arrayList;
            // backgroundItems2 must hold at least one item, since get(0) on an empty list throws
            // IndexOutOfBoundsException; both get(0) calls here reach the same item.
            BackgroundListItem backgroundListItem = this.activity.backgroundGroups.get(0);
            Intrinsics.checkNotNull(backgroundListItem);
            boolean selected = true;
            backgroundListItem.set_selected(true);
            BackgroundListItem backgroundListItem2 = this.activity.backgroundItems2.get(0);
            Intrinsics.checkNotNull(backgroundListItem2);
            backgroundListItem2.set_selected(true);
            this.activity.backgroundsPagerAdapter = null;
            // A new pager adapter is made on every restore rather than refreshing the old one.
            this.activity.backgroundsPagerAdapter = this.activity.new BackgroundsPagerAdapter();
            ViewPager viewPager = this.activity.backgroundPager;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(this.activity.backgroundsPagerAdapter);
            // Clearing backgroundsAdapter means the null check below always takes the create path
            // from this branch, so a fresh SubCategoryAdapter is attached over the full list.
            this.activity.backgroundsAdapter = null;
            int size = this.activity.backgroundItems2.size();
            for (int i = 0; i < size; i++) {
                BackgroundListItem backgroundListItem3 = this.activity.backgroundItems2.get(i);
                Intrinsics.checkNotNull(backgroundListItem3);
                // selected starts true and only ever turns false from index 1 on, so item 0 is selected
                // and every later item is cleared.
                if (i != 0) {
                    selected = false;
                }
                backgroundListItem3.set_selected(selected);
                // Writing the item back stores the same object at the same index; the list size is
                // unchanged, so the loop bound stays valid.
                this.activity.backgroundItems2.set(i, backgroundListItem3);
            }
            if (this.activity.backgroundsAdapter == null) {
                this.activity.backgroundsAdapter = new SubCategoryAdapter(this.activity, this.activity.backgroundItems2);
                RecyclerView recyclerView = this.activity.backgroundRecycler;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(this.activity.backgroundsAdapter);
                return;
            }
            this.activity.backgroundsAdapter.notifyDataSetChanged();
            return;
        }
        // The query is passed on as typed, while each name is lowercased before the check.
        String query = s.toString();
        Bitmap bitmap = CustomLogoFrameEditorActivity.cachedBitmap1;
        this.activity.getClass();
        ArrayList<BackgroundListItem> arrayList2 = new ArrayList<>();
        // The filter scans the full backgroundItems2 list, not the previous result, so deleting
        // characters widens the list again.
        Iterator<BackgroundListItem> it = this.activity.backgroundItems2.iterator();
        while (it.hasNext()) {
            BackgroundListItem next = it.next();
            Intrinsics.checkNotNull(next);
            String name = next.getName();
            Intrinsics.checkNotNull(name);
            // toLowerCase with no argument uses the default locale.
            String lowerCase = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            // An item is kept when r0_2.y returns true for the query and its lowercased name; kept
            // items stay in backgroundItems2 order.
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                arrayList2.add(next);
            }
        }
        // backgroundGroups gets the new list while backgroundItems2 stays whole for the next
        // keystroke.
        this.activity.backgroundGroups = arrayList2;
        SubCategoryAdapter subCategoryAdapter = this.activity.backgroundsAdapter;
        // backgroundsAdapter must be non-null here, which the restore branch ensures once it has
        // run; otherwise checkNotNull throws.
        Intrinsics.checkNotNull(subCategoryAdapter);
        subCategoryAdapter.setItems(arrayList2);
        this.activity.backgroundsPagerAdapter = null;
        this.activity.backgroundsPagerAdapter = this.activity.new BackgroundsPagerAdapter();
        ViewPager viewPager2 = this.activity.backgroundPager;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.setAdapter(this.activity.backgroundsPagerAdapter);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // This and onTextChanged only reject a null sequence; all updates wait for
        // afterTextChanged.
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
