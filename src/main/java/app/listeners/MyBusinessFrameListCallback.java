/*
 * Handles a dynamic frame list response on the my-business screen by caching it in session
 * preferences under the political light and dark frame keys. When d_2.A returns true for the
 * response, it stores the date and hides the loader. It may then reorder the light frames by the
 * favourite list and writes the light and dark entries. An empty light list instead blanks the
 * light key and opens the frame chooser for photo frames. In every other case it hides the loader
 * and blanks both keys.
 */
package app.listeners;

import android.content.Intent;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.MyBusinessActivity;

import app.model.DynamicFrameListResponse;
import kotlin.jvm.internal.Ref;
import app.prefs.PreferenceStore;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;
import android.support.v4.media.b_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyBusinessFrameListCallback extends Lambda implements Function1 {

    public final MyBusinessActivity activity;

    public MyBusinessFrameListCallback(MyBusinessActivity myBusinessActivity) {
        super(1);
        this.activity = myBusinessActivity;
    }

    public final Object invoke(Object obj) {
        List lightFrames;
        DynamicFrameListResponse dynamicFrameListResponse = (DynamicFrameListResponse) obj;
        if (d_2.A(dynamicFrameListResponse, "it")) {
            PreferenceStore prefs = activity.sessionPreferences;
            Intrinsics.checkNotNull(prefs);
            prefs.put("user_date", String.valueOf(dynamicFrameListResponse.getDate()));
            activity.setCustomDialogVisible(false);
            Collection light_frames = dynamicFrameListResponse.getLight_frames();
            // A null light frame list throws here instead of counting as empty.
            Intrinsics.checkNotNull(light_frames);

            if (!light_frames.isEmpty()) {
                if (r0_2.B(dynamicFrameListResponse, ",", false)) {

                    // SortComparator receives this holder and reads the parsed favourites from it.
                    Ref.ObjectRef favouriteFrames = new Ref.ObjectRef();
                    // Splitting on commas with limit 0 keeps every piece, e.g. "4,9" gives "4" and
                    // "9". Each piece is handed to r0_2.u together with the result list.
                    Iterable<String> favourites = StringsKt.split(dynamicFrameListResponse.getFavourite_frames(), new String[]{","}, false, 0);
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(favourites, 10));
                    Iterator<String> it = favourites.iterator();
                    while (it.hasNext()) {
                        r0_2.u(it.next(), arrayList);

                    }

                    favouriteFrames.element = arrayList;
                    lightFrames = dynamicFrameListResponse.getLight_frames();
                    // A single frame is not sorted, since its order cannot change.
                    if (lightFrames.size() > 1) {
                        CollectionsKt.sortWith(lightFrames, new SortComparator<>(favouriteFrames));
                    }
                }
                PreferenceStore lightPrefs = activity.sessionPreferences;
                d_2.y(dynamicFrameListResponse, r0_2.g(lightPrefs), "toJson(...)", lightPrefs, "dynamic_political_frame_list_light");

            } else {
                PreferenceStore lightPrefs = activity.sessionPreferences;
                Intrinsics.checkNotNull(lightPrefs);
                // With no light frames, the cached light list is blanked before the chooser opens
                // for the Photo business type.
                lightPrefs.put("dynamic_political_frame_list_light", "");
                Intent intent = new Intent(activity, ChooseFrameListActivity.class);
                intent.putExtra("business_type", "Photo");
                activity.startActivity(intent);
            }
            // The dark key is handled after the light key and apart from it; the else branch
            // blanks it when b_2.F returns true.
            if (!b_2.F(dynamicFrameListResponse)) {
                PreferenceStore darkPrefs = activity.sessionPreferences;
                b_2.D(dynamicFrameListResponse, r0_2.g(darkPrefs), "toJson(...)", darkPrefs, "dynamic_political_frame_dark");
            } else {
                PreferenceStore darkPrefs = activity.sessionPreferences;
                Intrinsics.checkNotNull(darkPrefs);
                darkPrefs.put("dynamic_political_frame_dark", "");
            }
            return Unit.INSTANCE;
        }
        // A response rejected by d_2.A blanks both cached lists, so no frames from an earlier
        // response stay stored.
        activity.setCustomDialogVisible(false);
        PreferenceStore lightPrefs = activity.sessionPreferences;
        Intrinsics.checkNotNull(lightPrefs);
        lightPrefs.put("dynamic_political_frame_list_light", "");
        PreferenceStore darkPrefs = activity.sessionPreferences;
        Intrinsics.checkNotNull(darkPrefs);
        darkPrefs.put("dynamic_political_frame_dark", "");
        return Unit.INSTANCE;
    }
}
