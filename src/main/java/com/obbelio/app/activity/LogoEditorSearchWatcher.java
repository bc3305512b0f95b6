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

/**
 * Filters the background list by the search text and rebuilds the pager and list adapters for the
 * result.
 */
public final class LogoEditorSearchWatcher implements TextWatcher {
    public final CustomLogoFrameEditorActivity this$0;

    public LogoEditorSearchWatcher(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        this.this$0 = customLogoFrameEditorActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // An empty query restores the full list with the first item selected
        if (b_2.d(s, "s") == 0) {
            CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.this$0;
            // backgroundGroups now shares the backgroundItems2 list rather than a copy.
            ArrayList<BackgroundListItem> arrayList = customLogoFrameEditorActivity.backgroundItems2;
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            customLogoFrameEditorActivity.backgroundGroups = arrayList;
            // Throws IndexOutOfBoundsException when backgroundItems2 is empty.
            BackgroundListItem backgroundListItem = this.this$0.backgroundGroups.get(0);
            Intrinsics.checkNotNull(backgroundListItem);
            boolean z = true;
            backgroundListItem.set_selected(true);
            BackgroundListItem backgroundListItem2 = this.this$0.backgroundItems2.get(0);
            Intrinsics.checkNotNull(backgroundListItem2);
            backgroundListItem2.set_selected(true);
            CustomLogoFrameEditorActivity customLogoFrameEditorActivity2 = this.this$0;
            customLogoFrameEditorActivity2.backgroundsPagerAdapter = null;
            // A fresh BackgroundsPagerAdapter is set on every change instead of reusing the old
            // one.
            customLogoFrameEditorActivity2.backgroundsPagerAdapter = customLogoFrameEditorActivity2.new BackgroundsPagerAdapter();
            ViewPager viewPager = this.this$0.backgroundPager;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(this.this$0.backgroundsPagerAdapter);
            CustomLogoFrameEditorActivity customLogoFrameEditorActivity3 = this.this$0;
            // Clearing backgroundsAdapter makes the check below create a new SubCategoryAdapter
            // and attach it to backgroundRecycler.
            customLogoFrameEditorActivity3.backgroundsAdapter = null;
            int size = customLogoFrameEditorActivity3.backgroundItems2.size();
            for (int i = 0; i < size; i++) {
                BackgroundListItem backgroundListItem3 = this.this$0.backgroundItems2.get(i);
                Intrinsics.checkNotNull(backgroundListItem3);
                // z starts true and only ever turns false from index 1 on, so item 0 is selected
                // and every later item is cleared.
                if (i != 0) {
                    z = false;
                }
                backgroundListItem3.set_selected(z);
                this.this$0.backgroundItems2.set(i, backgroundListItem3);
            }
            CustomLogoFrameEditorActivity customLogoFrameEditorActivity4 = this.this$0;
            if (customLogoFrameEditorActivity4.backgroundsAdapter == null) {
                customLogoFrameEditorActivity4.backgroundsAdapter = new SubCategoryAdapter(this.this$0, this.this$0.backgroundItems2);
                RecyclerView recyclerView = this.this$0.backgroundRecycler;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(this.this$0.backgroundsAdapter);
                return;
            }
            customLogoFrameEditorActivity4.backgroundsAdapter.notifyDataSetChanged();
            return;
        }
        CustomLogoFrameEditorActivity customLogoFrameEditorActivity5 = this.this$0;
        String query = s.toString();
        Bitmap bitmap = CustomLogoFrameEditorActivity.cachedBitmap1;
        customLogoFrameEditorActivity5.getClass();
        ArrayList<BackgroundListItem> arrayList2 = new ArrayList<>();
        // The filter scans the full backgroundItems2 list, not the previous result, so deleting
        // characters widens the list again.
        Iterator<BackgroundListItem> it = customLogoFrameEditorActivity5.backgroundItems2.iterator();
        while (it.hasNext()) {
            BackgroundListItem next = it.next();
            Intrinsics.checkNotNull(next);
            String name = next.getName();
            // A single item with a null name throws and aborts the whole filter.
            Intrinsics.checkNotNull(name);
            String lowerCase = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                arrayList2.add(next);
            }
        }
        customLogoFrameEditorActivity5.backgroundGroups = arrayList2;
        CustomLogoFrameEditorActivity customLogoFrameEditorActivity6 = this.this$0;
        SubCategoryAdapter subCategoryAdapter = customLogoFrameEditorActivity6.backgroundsAdapter;
        // This branch never creates the adapter, so checkNotNull throws if text arrives before it
        // is set.
        Intrinsics.checkNotNull(subCategoryAdapter);
        subCategoryAdapter.setItems(arrayList2);
        CustomLogoFrameEditorActivity customLogoFrameEditorActivity7 = this.this$0;
        customLogoFrameEditorActivity7.backgroundsPagerAdapter = null;
        customLogoFrameEditorActivity7.backgroundsPagerAdapter = customLogoFrameEditorActivity7.new BackgroundsPagerAdapter();
        ViewPager viewPager2 = this.this$0.backgroundPager;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.setAdapter(this.this$0.backgroundsPagerAdapter);
    }

    /**
     * Only afterTextChanged reacts. The other two callbacks only reject a null argument.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
