package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryAdapter;
import app.model.BackgroundListItem;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Filters categoryList by name on each edit and rebuilds the frame pager and the sub-category list
 * to match the result.
 */
public final class ChooseVideoFrameSearchWatcher implements TextWatcher {
    public final CustomChooseVideoFrameActivity activity;

    public ChooseVideoFrameSearchWatcher(CustomChooseVideoFrameActivity customChooseVideoFrameActivity) {
        this.activity = customChooseVideoFrameActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // An empty query restores the full list with its first item selected
        if (android.support.v4.media.b_2.d(editable, "s") == 0) {
            CustomChooseVideoFrameActivity customChooseVideoFrameActivity = this.activity;
            ArrayList<BackgroundListItem> arrayList = customChooseVideoFrameActivity.stickerItems;
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            // The filter below always builds a new list and never changes this one, so
            // stickerItems keeps the full set between queries.
            customChooseVideoFrameActivity.categoryList = arrayList;
            // get(0) throws IndexOutOfBoundsException if stickerItems is empty, so this branch
            // needs at least one item.
            BackgroundListItem backgroundListItem = customChooseVideoFrameActivity.categoryList.get(0);
            Intrinsics.checkNotNull(backgroundListItem);
            backgroundListItem.set_selected(Boolean.TRUE);
            BackgroundListItem backgroundListItem2 = this.activity.stickerItems.get(0);
            Intrinsics.checkNotNull(backgroundListItem2);
            backgroundListItem2.set_selected(Boolean.TRUE);
            CustomChooseVideoFrameActivity customChooseVideoFrameActivity2 = this.activity;
            // The pager gets a fresh FramePagerAdapter so that its pages follow the replaced
            // categoryList.
            customChooseVideoFrameActivity2.framePagerAdapter = null;
            this.activity.framePagerAdapter = customChooseVideoFrameActivity2.new FramePagerAdapter();
            ViewPager viewPager = this.activity.framePager;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(this.activity.framePagerAdapter);
            CustomChooseVideoFrameActivity customChooseVideoFrameActivity3 = this.activity;
            // With backgroundAdapter cleared here, the check below builds a new SubCategoryAdapter
            // on this path.
            customChooseVideoFrameActivity3.backgroundAdapter = null;
            ArrayList<BackgroundListItem> arrayList2 = customChooseVideoFrameActivity3.stickerItems;
            Intrinsics.checkNotNull(arrayList2);
            int size = arrayList2.size();
            // Only index 0 ends up selected and every other item is deselected; set(i, ...) writes
            // the same object back.
            for (int i = 0; i < size; i++) {
                ArrayList<BackgroundListItem> arrayList3 = this.activity.stickerItems;
                Intrinsics.checkNotNull(arrayList3);
                BackgroundListItem backgroundListItem3 = arrayList3.get(i);
                Intrinsics.checkNotNull(backgroundListItem3);
                backgroundListItem3.set_selected(i == 0);
                ArrayList<BackgroundListItem> arrayList4 = this.activity.stickerItems;
                Intrinsics.checkNotNull(arrayList4);
                arrayList4.set(i, backgroundListItem3);
            }
            CustomChooseVideoFrameActivity customChooseVideoFrameActivity4 = this.activity;
            SubCategoryAdapter subCategoryAdapter = customChooseVideoFrameActivity4.backgroundAdapter;
            if (subCategoryAdapter == null) {
                ArrayList<BackgroundListItem> arrayList5 = customChooseVideoFrameActivity4.stickerItems;
                Intrinsics.checkNotNull(arrayList5);
                CustomChooseVideoFrameActivity customChooseVideoFrameActivity5 = this.activity;
                customChooseVideoFrameActivity4.backgroundAdapter = new SubCategoryAdapter(customChooseVideoFrameActivity5, arrayList5);
                RecyclerView recyclerView = customChooseVideoFrameActivity5.businessFrameRecyclerView;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(this.activity.backgroundAdapter);
                return;
            }
            subCategoryAdapter.notifyDataSetChanged();
            return;
        }
        CustomChooseVideoFrameActivity customChooseVideoFrameActivity6 = this.activity;
        String query = editable.toString();
        Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
        customChooseVideoFrameActivity6.getClass();
        ArrayList<BackgroundListItem> filtered = new ArrayList<>();
        // This reads stickerItems, which keeps the full set, so each query filters all items
        // rather than the last result.
        Iterator<BackgroundListItem> it = customChooseVideoFrameActivity6.stickerItems.iterator();
        while (it.hasNext()) {
            BackgroundListItem next = it.next();
            Intrinsics.checkNotNull(next);
            String name = next.getName();
            Intrinsics.checkNotNull(name);
            // toLowerCase() uses the default locale. checkNotNull fails on an item or name that is
            // null.
            String lowerCase = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            if (androidx.appcompat.widget.r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                filtered.add(next);
            }
        }
        // Only categoryList is replaced; stickerItems is left as it was.
        customChooseVideoFrameActivity6.categoryList = filtered;
        SubCategoryAdapter subCategoryAdapter2 = customChooseVideoFrameActivity6.backgroundAdapter;
        // backgroundAdapter must already exist when a non-empty query arrives.
        Intrinsics.checkNotNull(subCategoryAdapter2);
        subCategoryAdapter2.setItems(filtered);
        customChooseVideoFrameActivity6.framePagerAdapter = null;
        customChooseVideoFrameActivity6.framePagerAdapter = customChooseVideoFrameActivity6.new FramePagerAdapter();
        ViewPager viewPager2 = customChooseVideoFrameActivity6.framePager;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.setAdapter(customChooseVideoFrameActivity6.framePagerAdapter);
    }

    /**
     * beforeTextChanged and onTextChanged do no filtering; all of it happens in afterTextChanged.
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
