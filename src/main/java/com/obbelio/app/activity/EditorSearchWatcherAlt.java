/*
 * Search box watcher for the editor's sticker list, doing all its work in afterTextChanged. One
 * branch restores elements2 to the full colorList, leaves only the first item selected and
 * attaches a new FramePagerAdapter and a new SubCategoryAdapter2 on effectsRecycler. The other
 * branch keeps the colorList items whose lower-cased name passes r0_2.y against the query, passes
 * them to the existing backgroundAdapter and rebuilds the frame pager. The filter branch needs
 * backgroundAdapter to be non-null already.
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
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class EditorSearchWatcherAlt implements TextWatcher {
    public final Custom_VidAct2_Editor editor;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    public EditorSearchWatcherAlt(Custom_VidAct2_Editor custom_VidAct2_Editor) {
        this.editor = custom_VidAct2_Editor;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A result of 0 from b_2.d on the text selects the restore branch; any other result
        // filters.
        if (b_2.d(editable, "s") == 0) {
            Custom_VidAct2_Editor custom_VidAct2_Editor = this.editor;
            ArrayList<StickerListItem> arrayList = custom_VidAct2_Editor.colorList;
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            // elements2 now refers to the same list object as colorList, so both get(0) calls
            // reach one item; an empty list makes get(0) throw.
            custom_VidAct2_Editor.elements2 = arrayList;
            StickerListItem itemInfo = custom_VidAct2_Editor.elements2.get(0);
            Intrinsics.checkNotNull(itemInfo);
            itemInfo.set_selected(true);
            StickerListItem itemInfo2 = custom_VidAct2_Editor.colorList.get(0);
            Intrinsics.checkNotNull(itemInfo2);
            itemInfo2.set_selected(true);
            // The pager adapter is rebuilt after elements2 is reassigned, and setAdapter replaces
            // the old one on viewPager.
            custom_VidAct2_Editor.frameAdapter = null;
            custom_VidAct2_Editor.frameAdapter = custom_VidAct2_Editor.new FramePagerAdapter();
            ViewPager viewPager = custom_VidAct2_Editor.viewPager;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(custom_VidAct2_Editor.frameAdapter);
            custom_VidAct2_Editor.backgroundAdapter = null;
            // Leaves index 0 as the only selected item; with three stickers the flags end as true,
            // false, false.
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                StickerListItem itemInfo3 = custom_VidAct2_Editor.colorList.get(i);
                Intrinsics.checkNotNull(itemInfo3);
                itemInfo3.set_selected(i == 0);
                custom_VidAct2_Editor.colorList.set(i, itemInfo3);
            }
            RecyclerView.Adapter adapter = custom_VidAct2_Editor.backgroundAdapter;
            // backgroundAdapter was cleared just above, so each restore creates a new
            // SubCategoryAdapter2 over the whole list and attaches it to effectsRecycler.
            if (adapter == null) {
                custom_VidAct2_Editor.backgroundAdapter = new SubCategoryAdapter2(custom_VidAct2_Editor, arrayList);
                RecyclerView recyclerView = custom_VidAct2_Editor.effectsRecycler;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(custom_VidAct2_Editor.backgroundAdapter);
                return;
            }
            adapter.notifyDataSetChanged();
            return;
        }
        Custom_VidAct2_Editor custom_VidAct2_Editor2 = this.editor;
        // The query is passed to r0_2.y unchanged; only item names are lower-cased.
        String query = editable.toString();
        Bitmap bitmap = Custom_VidAct2_Editor.sharedBitmap;
        custom_VidAct2_Editor2.getClass();
        ArrayList<StickerListItem> arrayList2 = new ArrayList<>();
        Iterator<StickerListItem> iterator = custom_VidAct2_Editor2.colorList.iterator();
        while (iterator.hasNext()) {
            StickerListItem next = iterator.next();
            // A null item or a null name throws here and stops the filter.
            Intrinsics.checkNotNull(next);
            String name = next.getName();
            Intrinsics.checkNotNull(name);
            String lowerCase = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                arrayList2.add(next);
            }
        }
        // elements2 gets a new list of the same item objects, so selection flags stay shared with
        // colorList.
        custom_VidAct2_Editor2.elements2 = arrayList2;
        SubCategoryAdapter2 subCategoryAdapter2 = custom_VidAct2_Editor2.backgroundAdapter;
        // Throws if no adapter has been attached yet; the existing one receives the filtered items
        // instead of being replaced.
        Intrinsics.checkNotNull(subCategoryAdapter2);
        subCategoryAdapter2.updateItems(arrayList2);
        custom_VidAct2_Editor2.frameAdapter = null;
        custom_VidAct2_Editor2.frameAdapter = custom_VidAct2_Editor2.new FramePagerAdapter();
        ViewPager viewPager2 = custom_VidAct2_Editor2.viewPager;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.setAdapter(custom_VidAct2_Editor2.frameAdapter);
    }
}
