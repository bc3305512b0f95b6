/*
 * Filters the border graphics of CustomPhotoFrameEditorActivityNew as the user types in a search
 * field. All the work happens in afterTextChanged. When b_2.d gives 0 for the text, it points
 * borderList back at the whole categoryList, selects only the first entry, puts a new
 * FramePagerAdapter on framePager and refreshes or creates the GraphicListAdapter. For any other
 * text, it builds a new list of entries whose lowercased name passes r0_2.y against the query,
 * then gives it to borderList, to the adapter's updateList and to a new pager adapter.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;

import android.support.v4.media.b_2;
import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.GraphicListAdapter;
import app.model.GraphicListItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoFrameSearchWatcher implements TextWatcher {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameSearchWatcher(CustomPhotoFrameEditorActivityNew eact) {
        this.activity = eact;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This callback, like onTextChanged, does nothing beyond the null check.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged(Editable s) {
        CustomPhotoFrameEditorActivityNew eact = this.activity;
        // categoryList must not be empty on this path, since get(0) would throw.
        if (b_2.d(s, "s") == 0) {
            ArrayList<GraphicListItem> arrayList = eact.categoryList;
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            // borderList and categoryList become one shared list, so the two get(0) calls touch
            // the same entry.
            eact.borderList = arrayList;
            GraphicListItem graphicListItem = eact.borderList.get(0);
            Intrinsics.checkNotNull(graphicListItem);
            graphicListItem.set_selected(Boolean.TRUE);
            GraphicListItem graphicListItem2 = eact.categoryList.get(0);
            Intrinsics.checkNotNull(graphicListItem2);
            graphicListItem2.set_selected(Boolean.TRUE);
            eact.framePagerAdapter = null;
            eact.framePagerAdapter = eact.new FramePagerAdapter();
            ViewPager viewPager = eact.framePager;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(eact.framePagerAdapter);
            eact.framePagerAdapter = null;
            int size = eact.categoryList.size();
            // Only index 0 ends up selected. For example, with four entries the flags become true,
            // false, false, false, which drops any earlier choice.
            for (int i = 0; i < size; i++) {
                GraphicListItem graphicListItem3 = eact.categoryList.get(i);
                Intrinsics.checkNotNull(graphicListItem3);
                graphicListItem3.set_selected(i == 0);
                eact.categoryList.set(i, graphicListItem3);
            }
            GraphicListAdapter graphicListAdapter = eact.backgroundAdapter2;
            // An existing backgroundAdapter2 is only told its data changed. Otherwise a new
            // GraphicListAdapter over categoryList is created and set on frameRecycler.
            if (graphicListAdapter == null) {
                eact.backgroundAdapter2 = new GraphicListAdapter(eact, eact.categoryList);
                RecyclerView recyclerView = eact.frameRecycler;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(eact.backgroundAdapter2);
                return;
            }
            graphicListAdapter.notifyDataSetChanged();
            return;
        }
        String query = s.toString();
        Bitmap bitmap2 = CustomPhotoFrameEditorActivityNew.sharedBitmap;
        eact.getClass();
        ArrayList<GraphicListItem> arrayList2 = new ArrayList<>();
        // This filters the full categoryList, so each edit starts again from every item.
        Iterator<GraphicListItem> it = eact.categoryList.iterator();
        while (it.hasNext()) {
            // A null entry or a null name fails the checks and throws. Kept entries stay in
            // categoryList order.
            GraphicListItem next = it.next();
            Intrinsics.checkNotNull(next);
            String name = next.getName();
            Intrinsics.checkNotNull(name);
            String lowerCase = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                arrayList2.add(next);
            }
        }
        eact.borderList = arrayList2;
        GraphicListAdapter graphicListAdapter2 = eact.backgroundAdapter2;
        // The adapter must exist before any non-empty query arrives. If the reset path or other
        // code has not created it, this check throws.
        Intrinsics.checkNotNull(graphicListAdapter2);
        graphicListAdapter2.updateList(arrayList2);
        eact.framePagerAdapter = null;
        // The pager gets a new FramePagerAdapter after borderList is replaced, on both paths.
        eact.framePagerAdapter = eact.new FramePagerAdapter();
        ViewPager viewPager2 = eact.framePager;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.setAdapter(eact.framePagerAdapter);
    }
}
