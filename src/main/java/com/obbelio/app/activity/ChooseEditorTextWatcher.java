/*
 * Filters the editor's graphics list as the user types. An empty query restores the full list with
 * the first entry selected and rebuilds both the pager and list adapters. Any other query builds a
 * new filtered list from allGraphics and pushes it to the list adapter and to a fresh pager
 * adapter. The watcher holds only its activity and reads and writes that activity's fields
 * directly.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.GraphicListAdapter;
import app.model.GraphicListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ChooseEditorTextWatcher implements TextWatcher {
    public final ChooseEditorFrameActivityNew editorActivity;

    public void afterTextChanged(Editable editable) {
        if (android.support.v4.media.b_2.d(editable, "s") == 0) {
            // Empty query: restore the full list and select the first entry
            this.editorActivity.graphicsGroups = this.editorActivity.allGraphics;
            // get(0) throws IndexOutOfBoundsException when allGraphics is empty.
            GraphicListItem first = this.editorActivity.graphicsGroups.get(0);
            Intrinsics.checkNotNull(first);
            Boolean selected = Boolean.TRUE;
            first.set_selected(selected);
            GraphicListItem firstOfAll = this.editorActivity.allGraphics.get(0);
            Intrinsics.checkNotNull(firstOfAll);
            firstOfAll.set_selected(selected);
            this.editorActivity.graphicsPagerAdapter = null;
            this.editorActivity.graphicsPagerAdapter = this.editorActivity.new GraphicsPagerAdapter();
            ViewPager framePager = this.editorActivity.framePager;
            Intrinsics.checkNotNull(framePager);
            framePager.setAdapter(this.editorActivity.graphicsPagerAdapter);
            // The ViewPager keeps its own reference to the adapter, so clearing the field here
            // does not detach it; the next query creates a new one either way.
            this.editorActivity.graphicsPagerAdapter = null;
            int size = this.editorActivity.allGraphics.size();
            // Marks index 0 selected and every other item unselected, e.g. with three items the
            // flags become true, false, false, which clears any selection left from earlier
            // queries.
            for (int i =  0; i < size; i++) {
                GraphicListItem item = this.editorActivity.allGraphics.get(i);
                Intrinsics.checkNotNull(item);
                item.set_selected(i == 0);
                this.editorActivity.allGraphics.set(i, item);

            }
            // The list adapter is created on the first empty query. After that it is given the full
            // list again, which a search replaced.
            GraphicListAdapter adapter = this.editorActivity.fontModel;
            if (adapter == null) {
                this.editorActivity.fontModel = new GraphicListAdapter(this.editorActivity, this.editorActivity.allGraphics);
                RecyclerView recyclerView = this.editorActivity.graphicsRecycler;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(this.editorActivity.fontModel);
            } else {
                adapter.updateList(this.editorActivity.allGraphics);
            }
        } else {
            ChooseEditorFrameActivityNew owner = this.editorActivity;
            String query = editable.toString();
            Bitmap bitmap = ChooseEditorFrameActivityNew.bitmap;
            owner.getClass();
            ArrayList<GraphicListItem> filtered = new ArrayList<>();
            // Filtering starts from allGraphics, so each edit filters the full list for the
            // current query.
            for (GraphicListItem item : owner.allGraphics) {
                Intrinsics.checkNotNull(item);
                String name = item.getName();
                Intrinsics.checkNotNull(name);
                // Only the item name is lowercased before the test; an item is kept when r0_2.y
                // returns true for the query and that lowercased name.
                String lowerCase = name.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)){
                    filtered.add(item);
                }
            }
            owner.graphicsGroups = filtered;
            GraphicListAdapter listAdapter = owner.fontModel;
            // fontModel must already be set, for example by an earlier empty query; a null adapter
            // makes this check throw.
            Intrinsics.checkNotNull(listAdapter);
            listAdapter.updateList(filtered);
            owner.graphicsPagerAdapter = null;
            // A fresh pager adapter is created and set on each non-empty edit, after
            // graphicsGroups has been replaced.
            owner.graphicsPagerAdapter = owner.new GraphicsPagerAdapter();
            ViewPager framePager = owner.framePager;
            Intrinsics.checkNotNull(framePager);
            framePager.setAdapter(owner.graphicsPagerAdapter);
        }

    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    public ChooseEditorTextWatcher(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        this.editorActivity = chooseEditorFrameActivityNew;
    }
}
