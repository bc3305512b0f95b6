/*
 * Keeps the frame sticker lists of CustomPhotoFrameEditorActivityNew in step with a search field.
 * Only afterTextChanged does real work. When b_2.d gives 0 for the text, it restores the full
 * frameItems list, marks its first item selected and rebuilds both the pager adapter and the list
 * adapter. Otherwise it keeps the items whose lowercased name passes r0_2.y against the query and
 * hands that list to stickerItems2, the list adapter and a new pager adapter. The other two
 * TextWatcher callbacks only check their argument.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;

import android.support.v4.media.b_2;
import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryAdapter2;
import app.model.StickerListItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoFrameFilterWatcher implements TextWatcher {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameFilterWatcher(CustomPhotoFrameEditorActivityNew eact) {
        this.activity = eact;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the null check runs here; the text is handled once it has changed, in
        // afterTextChanged.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged(Editable s) {
        CustomPhotoFrameEditorActivityNew eact = this.activity;
        // The reset path needs frameItems to hold at least one item, because get(0) throws on an
        // empty list.
        if (b_2.d(s, "s") == 0) {
            ArrayList<StickerListItem> arrayList = eact.frameItems;
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            // stickerItems2 now refers to the same list object as frameItems, not a copy, so the
            // two get(0) calls below mark the same item.
            eact.stickerItems2 = arrayList;
            StickerListItem stickerListItem = eact.stickerItems2.get(0);
            Intrinsics.checkNotNull(stickerListItem);
            stickerListItem.set_selected(Boolean.TRUE);
            StickerListItem stickerListItem2 = eact.frameItems.get(0);
            Intrinsics.checkNotNull(stickerListItem2);
            stickerListItem2.set_selected(Boolean.TRUE);
            eact.pagerAdapter = null;
            // A new inner StickerPagerAdapter of the activity replaces the old one on the pager on
            // every change of the text.
            eact.pagerAdapter = eact.new StickerPagerAdapter();
            ViewPager viewPager = eact.pager;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setAdapter(eact.pagerAdapter);
            eact.colorPalette2 = null;
            int size = eact.frameItems.size();
            // Only the first item stays selected. With three items the flags become true, false,
            // false, so a selection made while searching is cleared.
            for (int i = 0; i < size; i++) {
                StickerListItem stickerListItem3 = eact.frameItems.get(i);
                Intrinsics.checkNotNull(stickerListItem3);
                stickerListItem3.set_selected(i == 0);
                eact.frameItems.set(i, stickerListItem3);
            }
            SubCategoryAdapter2 subCategoryAdapter2 = eact.colorPalette2;
            if (subCategoryAdapter2 == null) {
                // Because colorPalette2 was cleared above, a fresh SubCategoryAdapter2 over
                // frameItems is built here and attached to stickersRecycler.
                eact.colorPalette2 = new SubCategoryAdapter2(eact, eact.frameItems);
                RecyclerView recyclerView = eact.stickersRecycler;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(eact.colorPalette2);
                return;
            }
            subCategoryAdapter2.notifyDataSetChanged();
            return;
        }
        // Each item's name is lowercased and passed with the raw query to r0_2.y. Matching items
        // keep their order from frameItems, and a null item or null name throws.
        String query = s.toString();
        Bitmap bitmap2 = CustomPhotoFrameEditorActivityNew.sharedBitmap;
        eact.getClass();
        ArrayList<StickerListItem> arrayList2 = new ArrayList<>();
        Iterator<StickerListItem> it = eact.frameItems.iterator();
        while (it.hasNext()) {
            StickerListItem next = it.next();
            Intrinsics.checkNotNull(next);
            String name = next.getName();
            Intrinsics.checkNotNull(name);
            String lowerCase = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            if (r0_2.y(query, "this as java.lang.String).toLowerCase()", lowerCase, false)) {
                arrayList2.add(next);
            }
        }
        eact.stickerItems2 = arrayList2;
        SubCategoryAdapter2 subCategoryAdapter22 = eact.colorPalette2;
        // colorPalette2 must already exist when non-empty text arrives. It is built on the reset
        // path, and checkNotNull throws if it is still null.
        Intrinsics.checkNotNull(subCategoryAdapter22);
        subCategoryAdapter22.setItems(arrayList2);
        eact.pagerAdapter = null;
        eact.pagerAdapter = eact.new StickerPagerAdapter();
        ViewPager viewPager2 = eact.pager;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.setAdapter(eact.pagerAdapter);
    }
}
