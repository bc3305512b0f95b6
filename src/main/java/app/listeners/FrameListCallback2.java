/*
 * Handles the dynamic frame list response on the drag-list screen and caches it as JSON strings in
 * the activity's preferences. When the response passes the first check, it saves the date, sorts
 * the light frames by the comma-separated favourite ids when a second check passes, and stores or
 * clears the light and dark entries under their own keys. An empty light list instead clears the
 * light key and opens ChooseFrameListActivity with business_type "Photo". When the first check
 * fails, both keys are cleared. The loading dialog is hidden at the end.
 */
package app.listeners;

import android.content.Intent;

import com.obbelio.app.activity.ChooseFrameDragListActivity;
import com.obbelio.app.activity.ChooseFrameListActivity;
import app.model.DynamicFrameListResponse;
import app.prefs.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class FrameListCallback2 extends Lambda implements Function1{
   public final ChooseFrameDragListActivity activity;

   public FrameListCallback2(ChooseFrameDragListActivity chooseFrameDragListActivity) {
      super(1);
      this.activity = chooseFrameDragListActivity;
   }

   @Override
   public final Object invoke(Object obj) {
      DynamicFrameListResponse dynamicFrameListResponse = (DynamicFrameListResponse) obj;
      if (androidx.activity.result.d_2.A(dynamicFrameListResponse, "it")) {
         PreferenceStore prefs = this.activity.prefs;
         Intrinsics.checkNotNull(prefs);
         prefs.putString("user_date", String.valueOf(dynamicFrameListResponse.getDate()));
         Collection light_frames = dynamicFrameListResponse.getLight_frames();
         Intrinsics.checkNotNull(light_frames);
         // Only a non-empty light list is sorted and stored; an empty one sends the user to
         // ChooseFrameListActivity instead.
         if (!light_frames.isEmpty()) {
            String str = ",";
            if (androidx.appcompat.widget.r0_2.B(dynamicFrameListResponse, str, false)) {
                // keyList is a Ref so the comparator built below reads the id list filled in here.
                Ref.ObjectRef keyList = new Ref.ObjectRef<>();
                // split with limit 0 keeps every piece; for example, "5,12,7" gives "5", "12" and
                // "7", and each piece is passed with arrayList to r0_2.u.
                Iterable favouriteIds = StringsKt.split(dynamicFrameListResponse.getFavourite_frames(), new String[]{str}, false, 0);

                // collectionSizeOrDefault sizes the list from the split result, or uses 10 when
                // that size is not known.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favouriteIds, 10));
                for (String element : (Iterable<String>) favouriteIds) {
                    androidx.appcompat.widget.r0_2.u(element, arrayList);
                }

                keyList.element = arrayList;

                List lightFrames = dynamicFrameListResponse.getLight_frames();
                // A list of zero or one frame is left as it is; sortWith reorders the response's
                // own list in place.
                if (lightFrames.size() > 1) {
                    SortedListComparator comparator = new SortedListComparator<>(keyList);
                    CollectionsKt.sortWith(lightFrames, comparator);
                }
            }
            PreferenceStore prefs2 = this.activity.prefs;
            // Saves the light list as JSON text under the light-list key.
            androidx.activity.result.d_2.y(dynamicFrameListResponse, androidx.appcompat.widget.r0_2.g(prefs2), "toJson(...)", prefs2,
                    "dynamic_political_frame_list_light");
        } else {
            PreferenceStore prefs3 = this.activity.prefs;
            Intrinsics.checkNotNull(prefs3);
            prefs3.putString("dynamic_political_frame_list_light", "");
            Intent intent = new Intent(this.activity, ChooseFrameListActivity.class);
            intent.putExtra("business_type", "Photo");
            this.activity.startActivity(intent);
        }
        if (!android.support.v4.media.b_2.F(dynamicFrameListResponse)) {
            PreferenceStore prefs4 = this.activity.prefs;
            android.support.v4.media.b_2.D(dynamicFrameListResponse, androidx.appcompat.widget.r0_2.g(prefs4), "toJson(...)", prefs4,
                    "dynamic_political_frame_dark");
        } else {
            PreferenceStore prefs5 = this.activity.prefs;
            Intrinsics.checkNotNull(prefs5);
            prefs5.putString("dynamic_political_frame_dark", "");
        }
    } else {
        this.activity.setCustomDialogVisible(false);
        PreferenceStore prefs6 = this.activity.prefs;
        Intrinsics.checkNotNull(prefs6);
        prefs6.putString("dynamic_political_frame_list_light", "");
        PreferenceStore prefs7 = this.activity.prefs;
        Intrinsics.checkNotNull(prefs7);
        prefs7.putString("dynamic_political_frame_dark", "");
    }
    // Reached by every branch, so the loading dialog is hidden whenever invoke returns normally.
    this.activity.setCustomDialogVisible(false);
    return Unit.INSTANCE;
}
}
