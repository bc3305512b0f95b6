package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.GraphicListAdapter;
import app.model.GraphicListItem;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Filters backgroundItems by name on each edit, rebuilding FramePagerAdapter2 on framePager2 and
 * refreshing fontController.
 */
public final class ChooseVideoFrameFilterWatcher implements TextWatcher {
    public final CustomChooseVideoFrameActivity activity;

    public ChooseVideoFrameFilterWatcher(CustomChooseVideoFrameActivity customChooseVideoFrameActivity) {
        this.activity = customChooseVideoFrameActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // An empty query restores the full list with its first item selected
        if (android.support.v4.media.b_2.d(editable, "s") == 0) {
            CustomChooseVideoFrameActivity customChooseVideoFrameActivity = this.activity;
            ArrayList<GraphicListItem> arrayList = customChooseVideoFrameActivity.frameItems;
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            // The filter below always builds a new list and never changes this one, so frameItems
            // keeps the full set between queries.
            customChooseVideoFrameActivity.backgroundItems = arrayList;
            // get(0) throws IndexOutOfBoundsException if frameItems is empty, so this branch needs
            // at least one item.
            GraphicListItem graphicListItem = customChooseVideoFrameActivity.backgroundItems.get(0);
            Intrinsics.checkNotNull(graphicListItem);
            graphicListItem.set_selected(Boolean.TRUE);
            GraphicListItem graphicListItem2 = this.activity.frameItems.get(0);
            Intrinsics.checkNotNull(graphicListItem2);
            graphicListItem2.set_selected(Boolean.TRUE);
            CustomChooseVideoFrameActivity customChooseVideoFrameActivity2 = this.activity;
            customChooseVideoFrameActivity2.colorAdapter3 = null;
            // The pager gets a fresh FramePagerAdapter2 so that its pages follow the replaced
            // backgroundItems.
            this.activity.colorAdapter3 = customChooseVideoFrameActivity2.new FramePagerAdapter2();
            ViewPager viewPager = this.activity.framePager2;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(this.activity.colorAdapter3);
            CustomChooseVideoFrameActivity customChooseVideoFrameActivity3 = this.activity;
            customChooseVideoFrameActivity3.fontController = null;
            ArrayList<GraphicListItem> arrayList2 = customChooseVideoFrameActivity3.frameItems;
            Intrinsics.checkNotNull(arrayList2);
            int size = arrayList2.size();
            // Only index 0 ends up selected and every other item is deselected; set(i, ...) writes
            // the same object back.
            for (int i = 0; i < size; i++) {
                ArrayList<GraphicListItem> arrayList3 = this.activity.frameItems;
                Intrinsics.checkNotNull(arrayList3);
                GraphicListItem graphicListItem3 = arrayList3.get(i);
                Intrinsics.checkNotNull(graphicListItem3);
                graphicListItem3.set_selected(i == 0);
                ArrayList<GraphicListItem> arrayList4 = this.activity.frameItems;
                Intrinsics.checkNotNull(arrayList4);
                arrayList4.set(i, graphicListItem3);
            }
            CustomChooseVideoFrameActivity customChooseVideoFrameActivity4 = this.activity;
            GraphicListAdapter graphicListAdapter = customChooseVideoFrameActivity4.fontController;
            // The adapter was cleared above, so each restore attaches a new one over the whole list.
            if (graphicListAdapter == null) {
                ArrayList<GraphicListItem> arrayList5 = customChooseVideoFrameActivity4.frameItems;
                Intrinsics.checkNotNull(arrayList5);
                CustomChooseVideoFrameActivity customChooseVideoFrameActivity5 = this.activity;
                customChooseVideoFrameActivity4.fontController = new GraphicListAdapter(customChooseVideoFrameActivity5, arrayList5);
                RecyclerView recyclerView = customChooseVideoFrameActivity5.auxRecyclerView;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(this.activity.fontController);
                return;
            }
            graphicListAdapter.notifyDataSetChanged();
            return;
        }
        CustomChooseVideoFrameActivity customChooseVideoFrameActivity6 = this.activity;
        String query = editable.toString();
        Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
        customChooseVideoFrameActivity6.getClass();
        ArrayList<GraphicListItem> filtered = new ArrayList<>();
        // This reads frameItems, which always holds the full set, so each query filters the
        // whole list.
        Iterator<GraphicListItem> it = customChooseVideoFrameActivity6.frameItems.iterator();
        while (it.hasNext()) {
            GraphicListItem next = it.next();
            Intrinsics.checkNotNull(next);
            String name = next.getName();
            Intrinsics.checkNotNull(name);
            // toLowerCase() uses the default locale. A null item or name fails checkNotNull.
            String lowerCase = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            if (androidx.appcompat.widget.r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                filtered.add(next);
            }
        }
        customChooseVideoFrameActivity6.backgroundItems = filtered;
        GraphicListAdapter graphicListAdapter2 = customChooseVideoFrameActivity6.fontController;
        // fontController must already exist when a non-empty query arrives.
        Intrinsics.checkNotNull(graphicListAdapter2);
        graphicListAdapter2.updateList(filtered);
        customChooseVideoFrameActivity6.colorAdapter3 = null;
        customChooseVideoFrameActivity6.colorAdapter3 = customChooseVideoFrameActivity6.new FramePagerAdapter2();
        ViewPager viewPager2 = customChooseVideoFrameActivity6.framePager2;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.setAdapter(customChooseVideoFrameActivity6.colorAdapter3);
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
