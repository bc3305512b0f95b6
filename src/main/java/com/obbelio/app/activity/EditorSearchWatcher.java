/*
 * Search box watcher that narrows the editor's graphic list as the text changes, doing all its
 * work in afterTextChanged. One branch restores colorItems to the full fontItems list, marks only
 * the first item selected and attaches new pager and recycler adapters. The other branch keeps the
 * fontItems whose lower-cased name passes r0_2.y against the query, hands them to the existing
 * GraphicListAdapter and rebuilds the pager. The filter branch relies on colorAdapter3 having been
 * set before, as the restore branch always does.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.support.v4.media.b_2;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.GraphicListAdapter;
import app.model.GraphicListItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class EditorSearchWatcher implements TextWatcher {
    public final Custom_VidAct2_Editor editor;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Only a non-null check; filtering waits for afterTextChanged so it sees the finished
        // edit.
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    public EditorSearchWatcher(Custom_VidAct2_Editor custom_VidAct2_Editor) {
        this.editor = custom_VidAct2_Editor;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A result of 0 from b_2.d on the text selects the restore branch; any other result runs
        // the filter below.
        if (b_2.d(editable, "s") == 0) {
            Custom_VidAct2_Editor custom_VidAct2_Editor = this.editor;
            ArrayList<GraphicListItem> arrayList = custom_VidAct2_Editor.fontItems;
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            // colorItems now refers to the same list object as fontItems, so the two get(0) calls
            // below reach the same item. Both need a non-empty list, or get(0) throws.
            custom_VidAct2_Editor.colorItems = arrayList;
            GraphicListItem graphicListItem = custom_VidAct2_Editor.colorItems.get(0);
            Intrinsics.checkNotNull(graphicListItem);
            graphicListItem.set_selected(true);
            GraphicListItem graphicListItem2 = custom_VidAct2_Editor.fontItems.get(0);
            Intrinsics.checkNotNull(graphicListItem2);
            graphicListItem2.set_selected(true);
            // A new GraphicsPagerAdapter is built only after colorItems has been reassigned, and
            // setAdapter swaps it in for the old one.
            custom_VidAct2_Editor.graphicsPagerAdapter = null;
            custom_VidAct2_Editor.graphicsPagerAdapter = custom_VidAct2_Editor.new GraphicsPagerAdapter();
            ViewPager viewPager = custom_VidAct2_Editor.graphicsPager;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(custom_VidAct2_Editor.graphicsPagerAdapter);
            custom_VidAct2_Editor.colorAdapter3 = null;
            // Sets every selection flag so that only index 0 stays selected. For three items the
            // flags end as true, false, false. The set call writes back the same object it read.
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                GraphicListItem graphicListItem3 = custom_VidAct2_Editor.fontItems.get(i);
                Intrinsics.checkNotNull(graphicListItem3);
                graphicListItem3.set_selected(i == 0);
                custom_VidAct2_Editor.fontItems.set(i, graphicListItem3);
                i++;
            }
            RecyclerView.Adapter adapter = custom_VidAct2_Editor.colorAdapter3;
            // The adapter was cleared above, so each restore attaches a new one over the whole list.
            if (adapter == null) {
                custom_VidAct2_Editor.colorAdapter3 = new GraphicListAdapter(custom_VidAct2_Editor, arrayList);
                RecyclerView recyclerView = custom_VidAct2_Editor.fontRecycler;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(custom_VidAct2_Editor.colorAdapter3);
                return;
            }
            adapter.notifyDataSetChanged();
            return;
        }
        Custom_VidAct2_Editor custom_VidAct2_Editor2 = this.editor;
        // The raw query goes to r0_2.y as it stands; only the item names are lower-cased here.
        String query = editable.toString();
        Bitmap bitmap = Custom_VidAct2_Editor.sharedBitmap;
        custom_VidAct2_Editor2.getClass();
        ArrayList<GraphicListItem> arrayList2 = new ArrayList<>();
        // Filter the full list so that shortening the query brings items back
        Iterator<GraphicListItem> iterator = custom_VidAct2_Editor2.fontItems.iterator();
        while (iterator.hasNext()) {
            GraphicListItem next = iterator.next();
            // A null item or a null name throws here and ends the filter part way.
            Intrinsics.checkNotNull(next);
            String name = next.getName();
            Intrinsics.checkNotNull(name);
            String lowerCase = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                arrayList2.add(next);
            }
        }
        // colorItems gets a new list holding the same item objects, so selection flags stay shared
        // with fontItems.
        custom_VidAct2_Editor2.colorItems = arrayList2;
        GraphicListAdapter graphicListAdapter = custom_VidAct2_Editor2.colorAdapter3;
        // Throws if colorAdapter3 is still null; the adapter is updated in place rather than
        // replaced.
        Intrinsics.checkNotNull(graphicListAdapter);
        graphicListAdapter.updateList(arrayList2);
        custom_VidAct2_Editor2.graphicsPagerAdapter = null;
        custom_VidAct2_Editor2.graphicsPagerAdapter = custom_VidAct2_Editor2.new GraphicsPagerAdapter();
        ViewPager viewPager2 = custom_VidAct2_Editor2.graphicsPager;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.setAdapter(custom_VidAct2_Editor2.graphicsPagerAdapter);
    }
}
