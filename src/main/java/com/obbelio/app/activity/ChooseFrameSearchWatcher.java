/*
 * Filters the frame picker's list as the search text changes. frameItems holds every item and
 * stickerGroups the list on show; an empty query points stickerGroups back at frameItems and
 * resets selection to the first item, and any other query gives stickerGroups a fresh filtered
 * list. Either way a new FramePagerAdapter is set on framePager.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.support.v4.media.b_2;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.r0_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.SubCategoryAdapter2;
import app.model.StickerListItem;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseFrameSearchWatcher implements TextWatcher {
    public final CustomChooseFramePhotoActivity activity;

    public ChooseFrameSearchWatcher(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // An empty query restores the full list with the first item selected
        if (b_2.d(s, "s") == 0) {
            ArrayList<StickerListItem> allItems = this.activity.frameItems;
            Intrinsics.checkNotNullParameter(allItems, "<set-?>");
            // The assignment aliases frameItems rather than copying it, so the selections below
            // touch items seen through both fields.
            this.activity.stickerGroups = allItems;

            // frameItems must be non-empty; get(0) throws IndexOutOfBoundsException otherwise.
            StickerListItem first = this.activity.stickerGroups.get(0);
            Intrinsics.checkNotNull(first);
            first.set_selected(true);

            StickerListItem firstOfAll = this.activity.frameItems.get(0);
            Intrinsics.checkNotNull(firstOfAll);
            firstOfAll.set_selected(true);

            this.activity.pendingTask = null;
            this.activity.pendingTask = this.activity.new FramePagerAdapter();
            Intrinsics.checkNotNull(this.activity.framePager);
            this.activity.framePager.setAdapter(this.activity.pendingTask);
            // With fontSheet cleared here, the check below always builds a new SubCategoryAdapter2
            // over frameItems and sets it on colorRecycler from this branch.
            this.activity.fontSheet = null;
            int size = this.activity.frameItems.size();
            for (int i = 0; i < size; i++) {
                StickerListItem item = this.activity.frameItems.get(i);
                Intrinsics.checkNotNull(item);
                // For four items this sets true, false, false, false, so only the first stays
                // selected whatever was chosen before.
                item.set_selected(i == 0);
                this.activity.frameItems.set(i, item);
            }
            if (this.activity.fontSheet == null) {
                this.activity.fontSheet = new SubCategoryAdapter2(this.activity, this.activity.frameItems);
                Intrinsics.checkNotNull(this.activity.colorRecycler);
                this.activity.colorRecycler.setAdapter(this.activity.fontSheet);
            } else {
                this.activity.fontSheet.notifyDataSetChanged();
            }
        } else {
            CustomChooseFramePhotoActivity owner = this.activity;
            String query = s.toString();
            Bitmap bitmap = CustomChooseFramePhotoActivity.pendingBitmap;
            owner.getClass();
            ArrayList<StickerListItem> filtered = new ArrayList<>();
            // Filtering always starts from frameItems, so removing characters brings back items an
            // earlier query dropped.
            Iterator<StickerListItem> it = owner.frameItems.iterator();
            while (it.hasNext()) {
                StickerListItem next = it.next();
                Intrinsics.checkNotNull(next);
                String name = next.getName();
                Intrinsics.checkNotNull(name);
                // Only the name is lowercased, with the default locale; the query goes to r0_2.y
                // as typed.
                String lowerCase = name.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                    filtered.add(next);
                }
            }
            // frameItems is left whole; only stickerGroups changes.
            owner.stickerGroups = filtered;
            SubCategoryAdapter2 listAdapter = this.activity.fontSheet;
            // fontSheet must be non-null here, which the empty-query branch ensures once it has
            // run; otherwise checkNotNull throws.
            Intrinsics.checkNotNull(listAdapter);
            listAdapter.updateItems(filtered);
            this.activity.pendingTask = null;
            this.activity.pendingTask = this.activity.new FramePagerAdapter();
            Intrinsics.checkNotNull(this.activity.framePager);
            this.activity.framePager.setAdapter(this.activity.pendingTask);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only a null check; all updating happens in afterTextChanged.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
