/*
 * Callback for a dynamic frame list response on the frame drag-list screen: invoke(Object) caches
 * the response in preferences as a light and a dark frame list, and invoke() only hides the
 * loading dialog. Before caching, the light list may be reordered using the comma-separated
 * favourite frame keys. If the light list is empty, its cache is cleared and
 * ChooseFrameListActivity is opened for the Business type. All paths end by hiding the custom
 * dialog, and most preference writes require the activity's prefs to be non-null.
 */
package app.listeners;

import android.content.Intent;

import com.obbelio.app.activity.ChooseFrameDragListActivity;
import com.obbelio.app.activity.ChooseFrameListActivity;

import app.model.DynamicFrameListResponse;
import app.prefs.PreferenceStore;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.text.StringsKt;

/**
 * Serves both as the one-argument success callback and the no-argument callback; super(1) records
 * arity 1 for the Lambda base.
 */
public final class ChooseFrameDragHandler extends Lambda implements Function1, Function0 {
    public final ChooseFrameDragListActivity activity;

    public ChooseFrameDragHandler(ChooseFrameDragListActivity chooseFrameDragListActivity) {
        super(1);
        this.activity = chooseFrameDragListActivity;
    }

    @Override
    public Object invoke() {
        // The no-argument path writes nothing to preferences.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        DynamicFrameListResponse dynamicFrameListResponse = (DynamicFrameListResponse) obj;
        PreferenceStore darkPreferenceStore;
        if (androidx.activity.result.d_2.A(dynamicFrameListResponse, "it")) {
            PreferenceStore preferenceStore = this.activity.prefs;
            Intrinsics.checkNotNull(preferenceStore);
            // The response date is stored as text under user_date before either frame list is
            // handled.
            preferenceStore.putString("user_date", String.valueOf(dynamicFrameListResponse.getDate()));
            Collection light_frames = dynamicFrameListResponse.getLight_frames();
            // A null light frame list throws here, so null is treated as an error rather than as
            // empty.
            Intrinsics.checkNotNull(light_frames);
            if (!light_frames.isEmpty()) {
                if (androidx.appcompat.widget.r0_2.B(dynamicFrameListResponse, ",", false)) {
                    // The key list is wrapped in a Ref so the comparator reads the list assigned
                    // below.
                    Ref.ObjectRef keyList = new Ref.ObjectRef<>();
                    // Splits favourite_frames at every comma with no limit (0), so "12,7,30" gives
                    // three pieces; each piece is passed with arrayList to a helper.
                    Iterable<String> favourites = StringsKt.split(dynamicFrameListResponse.getFavourite_frames(), new String[]{","}, false, 0);
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favourites, 10));
                    for (String favourite : favourites) {
                        androidx.appcompat.widget.r0_2.u(favourite, arrayList);
                    }
                    keyList.element = arrayList;
                    List lightFrames = dynamicFrameListResponse.getLight_frames();
                    // Sorting is skipped for zero or one frame; the list is sorted in place, so
                    // the reordered order is what gets cached below.
                    if (lightFrames.size() > 1) {
                        CollectionsKt.sortWith(lightFrames, new ItemOrderComparator<>(keyList));
                    }
                }
                PreferenceStore lightPreferenceStore = this.activity.prefs;
                androidx.activity.result.d_2.y(dynamicFrameListResponse, androidx.appcompat.widget.r0_2.g(lightPreferenceStore),
                        "toJson(...)", lightPreferenceStore, "dynamic_frame_list_light");
            } else {
                // No light frames: clear the light cache to an empty string and open the frame
                // list screen; the dark list is still handled below.
                Intrinsics.checkNotNull(this.activity.prefs);
                this.activity.prefs.putString("dynamic_frame_list_light", "");
                Intent intent = new Intent(this.activity, ChooseFrameListActivity.class);
                intent.putExtra("business_type", "Business");
                this.activity.startActivity(intent);
            }
            // The dark list is cached or cleared independently of what happened to the light list.
            if (!android.support.v4.media.b_2.F(dynamicFrameListResponse)) {
                PreferenceStore framePreferenceStore = this.activity.prefs;
                android.support.v4.media.b_2.D(dynamicFrameListResponse, androidx.appcompat.widget.r0_2.g(framePreferenceStore),
                        "toJson(...)", framePreferenceStore, "dynamic_frame_list_dark");
            } else {
                darkPreferenceStore = this.activity.prefs;
                Intrinsics.checkNotNull(darkPreferenceStore);
                darkPreferenceStore.putString("dynamic_frame_list_dark", "");
            }
        } else {
            // The first check failed, so both cache keys are emptied and neither keeps an earlier
            // list.
            Intrinsics.checkNotNull(this.activity.prefs);
            this.activity.prefs.putString("dynamic_frame_list_light", "");
            darkPreferenceStore = this.activity.prefs;
            Intrinsics.checkNotNull(darkPreferenceStore);
            darkPreferenceStore.putString("dynamic_frame_list_dark", "");
        }
        // Reached on every path that does not throw, including after ChooseFrameListActivity is
        // started.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
