/*
 * Text watcher that filters CustomSaveEditorActivity's frameCategories by the typed query and
 * rebuilds the sticker pager. Only afterTextChanged acts. When b_2.d(s, "s") returns 0,
 * colorItems2 is reset to frameCategories, the first category is selected, and a new
 * SubCategoryAdapter2 is attached. Otherwise, categories whose lowercased name passes r0_2.y with
 * the query go into colorItems2 and are handed to the existing colorAdapter. Both paths finish by
 * setting a new StickerPagerAdapter on stickerPager after colorItems2 has been updated.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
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

public final class SearchTextWatcher3 implements TextWatcher {
    public final CustomSaveEditorActivity activity;

    public SearchTextWatcher3(CustomSaveEditorActivity customSaveEditorActivity) {
        this.activity = customSaveEditorActivity;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only null-checks s; filtering waits for afterTextChanged, which receives the text after
        // the change.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        if (b_2.d(s, "s") == 0) {
            // Empty query: show all categories again and select the first one
            CustomSaveEditorActivity editor = this.activity;
            // colorItems2 now refers to the same list object as frameCategories, not a copy, so
            // selection changes below show through both.
            editor.colorItems2 = editor.frameCategories;
            // get(0) throws IndexOutOfBoundsException if frameCategories is empty, and
            // checkNotNull throws if its first entry is null.
            StickerListItem firstItem = this.activity.colorItems2.get(0);
            Intrinsics.checkNotNull(firstItem);
            Boolean bool = Boolean.TRUE;
            firstItem.set_selected(bool);
            ArrayList<StickerListItem> categories = this.activity.frameCategories;
            StickerListItem firstCategory = categories.get(0);
            Intrinsics.checkNotNull(firstCategory);
            // Because both fields refer to one list, firstCategory is the same object as
            // firstItem, and this call repeats the selection.
            firstCategory.set_selected(bool);
            // The old pager adapter is dropped and a new inner StickerPagerAdapter bound to this
            // activity is set on stickerPager, which must be non-null.
            this.activity.loadTask = null;
            CustomSaveEditorActivity pagerOwner = this.activity;
            pagerOwner.loadTask = pagerOwner.new StickerPagerAdapter();
            ViewPager viewPager = this.activity.stickerPager;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(this.activity.loadTask);
            // Cleared so the null check below creates a fresh SubCategoryAdapter2 over
            // frameCategories and attaches it to colorRecyclerView.
            this.activity.colorAdapter = null;
            int size = categories.size();
            // Marks index 0 selected and every other category unselected; with three categories
            // the flags become true, false, false. set writes the same object back, so only the
            // flags change.
            for (int i = 0; i < size; i++) {
                StickerListItem item = categories.get(i);
                Intrinsics.checkNotNull(item);
                item.set_selected(i == 0);
                categories.set(i, item);
            }
            CustomSaveEditorActivity adapterOwner = this.activity;
            if (adapterOwner.colorAdapter == null) {
                adapterOwner.colorAdapter = new SubCategoryAdapter2(this.activity, adapterOwner.frameCategories);
                RecyclerView recyclerView = this.activity.colorRecyclerView;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(this.activity.colorAdapter);
                return;
            }
            // Reached only when an adapter still exists, in which case it is refreshed in place
            // instead of replaced.
            adapterOwner.colorAdapter.notifyDataSetChanged();
            return;
        }
        // target and editor both refer to this.activity.
        CustomSaveEditorActivity target = this.activity;
        String query = s.toString();
        CustomSaveEditorActivity editor = this.activity;
        editor.getClass();
        Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
        ArrayList<StickerListItem> categories = editor.frameCategories;
        ArrayList<StickerListItem> filtered = new ArrayList<>();
        // Each item and its name must be non-null, or checkNotNull throws mid-loop and colorItems2
        // keeps its previous value.
        for (StickerListItem item : categories) {
            Intrinsics.checkNotNull(item);
            String name = item.getName();
            Intrinsics.checkNotNull(name);
            // Only the name is lowercased, using the default locale; the query is passed to r0_2.y
            // as typed.
            String lowerCase = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            // An item is kept when r0_2.y returns true for the query and the lowercased name, and
            // filtered keeps the order of frameCategories.
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                filtered.add(item);
            }
        }
        // colorItems2 gets a new list object, so this path never removes anything from
        // frameCategories itself.
        target.colorItems2 = filtered;
        // The filter path needs colorAdapter to exist already; it gets the filtered list through
        // updateItems rather than being replaced.
        SubCategoryAdapter2 subCategoryAdapter = editor.colorAdapter;
        Intrinsics.checkNotNull(subCategoryAdapter);
        subCategoryAdapter.updateItems(filtered);
        // As on the reset path, the pager adapter is recreated rather than reused, so the pager is
        // rebuilt after colorItems2 changes.
        editor.loadTask = null;
        CustomSaveEditorActivity pagerOwner = this.activity;
        pagerOwner.loadTask = pagerOwner.new StickerPagerAdapter();
        ViewPager viewPager = this.activity.stickerPager;
        Intrinsics.checkNotNull(viewPager);
        viewPager.setAdapter(this.activity.loadTask);
    }
}
