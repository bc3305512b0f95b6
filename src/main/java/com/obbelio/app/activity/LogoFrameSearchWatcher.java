/*
 * Filters the logo editor's graphics list on each search edit. fontList2 keeps every item,
 * colorList is the list on show, and each change ends by building a new GraphicsPagerAdapter and
 * setting it on the applyBitmapFrame pager. The two other TextWatcher callbacks only check for
 * null.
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

import app.adapter.GraphicListAdapter;
import app.model.GraphicListItem;
import kotlin.jvm.internal.Intrinsics;

public final class LogoFrameSearchWatcher implements TextWatcher {
    public final CustomLogoFrameEditorActivity activity;

    public LogoFrameSearchWatcher(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        this.activity = customLogoFrameEditorActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // An empty query restores the full list with the first item selected
        if (b_2.d(s, "s") == 0) {
            // This makes colorList and fontList2 the same list object rather than a copy, so the
            // two set_selected calls below hit one item.
            this.activity.colorList = this.activity.fontList2;
            // An empty fontList2 makes get(0) throw IndexOutOfBoundsException.
            GraphicListItem graphicListItem = this.activity.colorList.get(0);
            Intrinsics.checkNotNull(graphicListItem);
            graphicListItem.set_selected(true);
            GraphicListItem graphicListItem2 = this.activity.fontList2.get(0);
            Intrinsics.checkNotNull(graphicListItem2);
            graphicListItem2.set_selected(true);
            this.activity.graphicsPagerAdapter = null;
            // The pager adapter is replaced rather than refreshed, on both branches.
            this.activity.graphicsPagerAdapter = this.activity.new GraphicsPagerAdapter();
            ViewPager viewPager = this.activity.applyBitmapFrame;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(this.activity.graphicsPagerAdapter);
            this.activity.graphicListAdapter = null;
            int size = this.activity.fontList2.size();
            for (int i = 0; i < size; i++) {
                GraphicListItem graphicListItem3 = this.activity.fontList2.get(i);
                Intrinsics.checkNotNull(graphicListItem3);
                // For three items the loop leaves selections true, false, false, whatever they
                // were before.
                graphicListItem3.set_selected(i == 0);
                // set puts the same object back at index i, so the size and the loop bound do not
                // change.
                this.activity.fontList2.set(i, graphicListItem3);
            }
            // graphicListAdapter was cleared above, so each restore attaches a new one over the whole
            // list.
            if (this.activity.graphicListAdapter == null) {
                this.activity.graphicListAdapter = new GraphicListAdapter(this.activity, this.activity.fontList2);
                RecyclerView recyclerView = this.activity.graphicsList;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(this.activity.graphicListAdapter);
            } else {
                this.activity.graphicListAdapter.notifyDataSetChanged();
            }
        } else {
            // The text is used as typed; only the names are lowercased.
            String query = s.toString();
            Bitmap bitmap = CustomLogoFrameEditorActivity.cachedBitmap1;
            this.activity.getClass();
            ArrayList<GraphicListItem> arrayList = new ArrayList<>();
            // The filter scans fontList2, the full list, so each keystroke filters the whole list
            // again.
            Iterator<GraphicListItem> it = this.activity.fontList2.iterator();
            while (it.hasNext()) {
                GraphicListItem next = it.next();
                Intrinsics.checkNotNull(next);
                String name = next.getName();
                Intrinsics.checkNotNull(name);
                // Names are lowercased with the default locale; a null name has already thrown
                // through checkNotNull.
                String lowerCase = name.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                // r0_2.y decides each match, and matching items keep their fontList2 order.
                if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                    arrayList.add(next);
                }
            }
            // colorList is replaced by the new list, so it no longer aliases fontList2 until the
            // query is cleared again.
            this.activity.colorList = arrayList;
            GraphicListAdapter graphicListAdapter = this.activity.graphicListAdapter;
            // The adapter must already exist; the restore branch sets it, and a null here throws.
            Intrinsics.checkNotNull(graphicListAdapter);
            graphicListAdapter.updateList(arrayList);
            this.activity.graphicsPagerAdapter = null;
            this.activity.graphicsPagerAdapter = this.activity.new GraphicsPagerAdapter();
            ViewPager viewPager2 = this.activity.applyBitmapFrame;
            Intrinsics.checkNotNull(viewPager2);
            viewPager2.setAdapter(this.activity.graphicsPagerAdapter);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only a null check; the other callbacks do no work here either.
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
