/*
 * Filters the frame list of a CustomChooseVideoFrameActivity as text is typed, and only
 * afterTextChanged does any work. It shares state with the activity: frameItems holds every item,
 * backgroundItems the shown subset, fontController the list adapter on auxRecyclerView, and
 * colorAdapter3 the pager adapter on framePager2. The restore branch rebuilds both adapters over
 * frameItems. Otherwise a new filtered list goes to the existing list adapter and only the pager
 * adapter is rebuilt.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.viewpager.widget.ViewPager;

import app.adapter.GraphicListAdapter;
import app.model.GraphicListItem;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseVideoFrameFilterWatcher implements TextWatcher {
    /**
     * Activity whose list, adapter and pager fields each callback reads and replaces.
     */
    public final CustomChooseVideoFrameActivity activity;

    public ChooseVideoFrameFilterWatcher(CustomChooseVideoFrameActivity customChooseVideoFrameActivity) {
        this.activity = customChooseVideoFrameActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // An empty query restores the full list with its first item selected
        if (android.support.v4.media.b_2.d(editable, "s") == 0) {
            // After this, backgroundItems and frameItems refer to one ArrayList rather than a
            // copy, so selection changes made through either field reach the same items.
            ArrayList<GraphicListItem> allItems = this.activity.frameItems;
            Intrinsics.checkNotNullParameter(allItems, "<set-?>");
            this.activity.backgroundItems = allItems;
            // frameItems must not be empty, because get(0) on an empty ArrayList throws
            // IndexOutOfBoundsException; since the list is shared, this lookup and the next one
            // mark the same item.
            GraphicListItem first = this.activity.backgroundItems.get(0);
            Intrinsics.checkNotNull(first);
            first.set_selected(Boolean.TRUE);
            GraphicListItem firstOfAll = this.activity.frameItems.get(0);
            Intrinsics.checkNotNull(firstOfAll);
            firstOfAll.set_selected(Boolean.TRUE);
            this.activity.colorAdapter3 = null;
            // The old pager adapter is replaced rather than notified, so framePager2 rebuilds its
            // pages.
            this.activity.colorAdapter3 = this.activity.new FramePagerAdapter2();
            Intrinsics.checkNotNull(this.activity.framePager2);
            this.activity.framePager2.setAdapter(this.activity.colorAdapter3);
            this.activity.fontController = null;
            Intrinsics.checkNotNull(this.activity.frameItems);
            int size = this.activity.frameItems.size();
            // Leaves exactly one item selected: with three items, index 0 becomes true and indices
            // 1 and 2 become false; set writes back the same object.
            for (int i = 0; i < size; i++) {
                Intrinsics.checkNotNull(this.activity.frameItems);
                GraphicListItem item = this.activity.frameItems.get(i);
                Intrinsics.checkNotNull(item);
                item.set_selected(i == 0);
                Intrinsics.checkNotNull(this.activity.frameItems);
                this.activity.frameItems.set(i, item);
            }
            GraphicListAdapter listAdapter = this.activity.fontController;
            // The adapter was cleared above, so each restore attaches a new one over the whole list.
            if (listAdapter == null) {
                Intrinsics.checkNotNull(this.activity.frameItems);
                this.activity.fontController = new GraphicListAdapter(this.activity, this.activity.frameItems);
                Intrinsics.checkNotNull(this.activity.auxRecyclerView);
                this.activity.auxRecyclerView.setAdapter(this.activity.fontController);
                return;
            }
            listAdapter.notifyDataSetChanged();
            return;
        }
        CustomChooseVideoFrameActivity owner = this.activity;
        String query = editable.toString();
        Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
        owner.getClass();
        ArrayList<GraphicListItem> filtered = new ArrayList<>();
        // This reads frameItems, which always holds the full set, so each query filters the
        // whole list.
        Iterator<GraphicListItem> it = owner.frameItems.iterator();
        while (it.hasNext()) {
            GraphicListItem next = it.next();
            Intrinsics.checkNotNull(next);
            String name = next.getName();
            Intrinsics.checkNotNull(name);
            // Uses the default locale; only the name is lower-cased, and the query is passed on as
            // typed.
            String lowerCase = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            if (androidx.appcompat.widget.r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                filtered.add(next);
            }
        }
        // frameItems itself stays untouched, so the next query or a restore still sees every item.
        owner.backgroundItems = filtered;
        GraphicListAdapter listAdapter = owner.fontController;
        // Fails unless a list adapter already exists, such as the one the restore branch creates.
        Intrinsics.checkNotNull(listAdapter);
        listAdapter.updateList(filtered);
        owner.colorAdapter3 = null;
        owner.colorAdapter3 = owner.new FramePagerAdapter2();
        ViewPager framePager = owner.framePager2;
        Intrinsics.checkNotNull(framePager);
        framePager.setAdapter(owner.colorAdapter3);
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
