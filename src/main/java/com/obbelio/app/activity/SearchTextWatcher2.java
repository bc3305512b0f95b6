/*
 * Filters the item list of CustomPhotoFrameEditorActivity as the user types, keeping the
 * activity's stickerBackup list, the sticker ViewPager and the font RecyclerView adapter in step.
 * An empty query restores the full textItems list with only its first item selected and builds
 * fresh adapters. Any other query keeps the matching items, hands them to the existing
 * SubCategoryAdapter2 and rebuilds the pager adapter. Only afterTextChanged does work; the other
 * two callbacks just require non-null text.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryAdapter2;
import app.model.StickerListItem;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher2 implements TextWatcher {
    public final CustomPhotoFrameEditorActivity activity;

    public SearchTextWatcher2(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (android.support.v4.media.b_2.d(editable, "s") == 0) {
            // Empty query: show the full list again with the first item selected
            CustomPhotoFrameEditorActivity editor = this.activity;
            ArrayList allItems = editor.textItems;
            Intrinsics.checkNotNullParameter(allItems, "<set-?>");
            // stickerBackup now refers to the same list object as textItems, so both selections
            // below mark the same first item; an empty textItems throws IndexOutOfBoundsException
            // at get(0).
            editor.stickerBackup = allItems;
            StickerListItem firstShownItem = editor.stickerBackup.get(0);
            Intrinsics.checkNotNull(firstShownItem);
            firstShownItem.set_selected(Boolean.TRUE);
            StickerListItem firstItem = this.activity.textItems.get(0);
            Intrinsics.checkNotNull(firstItem);
            firstItem.set_selected(Boolean.TRUE);
            editor.stickerPagerAdapter = null;
            // A new StickerPagerAdapter is built on every change rather than refreshing the old
            // one, so the pager shows the list that was just assigned.
            editor.stickerPagerAdapter = editor.new StickerPagerAdapter();
            ViewPager viewPager = this.activity.stickerPager;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(this.activity.stickerPagerAdapter);
            editor.editorAdapter = null;
            int size = editor.textItems.size();
            // Leaves exactly one selected item: with three items the flags become true, false,
            // false.
            for (int i = 0; i < size; i++) {
                StickerListItem listItem = this.activity.textItems.get(i);
                Intrinsics.checkNotNull(listItem);
                listItem.set_selected(Boolean.valueOf(i == 0));
                this.activity.textItems.set(i, listItem);
            }
            RecyclerView.Adapter adapter = editor.editorAdapter;
            if (adapter == null) {
                // editorAdapter was cleared just above, so a new SubCategoryAdapter2 over
                // textItems is attached to fontRecyclerView here.
                editor.editorAdapter = new SubCategoryAdapter2(editor, editor.textItems);
                RecyclerView recyclerView = this.activity.fontRecyclerView;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(this.activity.editorAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            CustomPhotoFrameEditorActivity editor = this.activity;
            String query = String.valueOf(editable);
            Bitmap bitmap = CustomPhotoFrameEditorActivity.frameBitmap;
            ArrayList allItems = editor.textItems;
            ArrayList matchingItems = new ArrayList();
            Iterator it = allItems.iterator();
            while (it.hasNext()) {
                // A null item or a null name throws NullPointerException and stops the filtering
                // part-way.
                StickerListItem listItem = (StickerListItem) it.next();
                Intrinsics.checkNotNull(listItem);
                String name = listItem.getName();
                Intrinsics.checkNotNull(name);
                String lowerCaseName = name.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCaseName, "this as java.lang.String).toLowerCase()");
                // Items whose lower-cased name passes the match test against the query are kept,
                // in their original order.
                if (androidx.appcompat.widget.r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCaseName, false)) {
                    matchingItems.add(listItem);
                }
            }
            editor.stickerBackup = matchingItems;
            SubCategoryAdapter2 subCategoryAdapter2 = editor.editorAdapter;
            // This branch needs an editorAdapter that is already set, for example by an earlier
            // empty query; otherwise the null check throws.
            Intrinsics.checkNotNull(subCategoryAdapter2);
            subCategoryAdapter2.setItems(matchingItems);
            editor.stickerPagerAdapter = null;
            editor.stickerPagerAdapter = editor.new StickerPagerAdapter();
            ViewPager viewPager = editor.stickerPager;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(editor.stickerPagerAdapter);
        }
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
