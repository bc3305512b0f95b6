/*
 * Callback pair for a frame-list request made from the business screen. invoke(Object) takes a
 * DynamicFrameListResponse and writes the light and dark frame lists into the activity's session
 * preferences, blanking either list when there is none. When light frames exist they may first be
 * sorted by the favourite frame ids. With no light frames, the user is sent to
 * ChooseFrameListActivity. The no-argument invoke only hides the loading dialog, and each normal
 * path of invoke(Object) ends the same way.
 */
package app.listeners;

import android.content.Intent;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.MyBusinessActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.DynamicFrameListResponse;
import app.prefs.PreferenceStore;
import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;
import android.support.v4.media.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BusinessFrameListContinuation extends Lambda implements Function1, Function0 {

    public final MyBusinessActivity activity;

    public BusinessFrameListContinuation(MyBusinessActivity myBusinessActivity) {
        // Arity 1 is passed to Lambda because this object is used as a one-argument function; the
        // no-argument invoke is a separate entry point.
        super(1);
        this.activity = myBusinessActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        DynamicFrameListResponse dynamicFrameListResponse = (DynamicFrameListResponse) obj;
        // When this check fails, the else branch at the end blanks both cached frame lists.
        if (d_2.A(dynamicFrameListResponse, "it")) {
            Intrinsics.checkNotNull(this.activity.sessionPreferences);
            this.activity.sessionPreferences.putString("user_date", String.valueOf(dynamicFrameListResponse.getDate()));
            Collection light_frames = dynamicFrameListResponse.getLight_frames();
            // A null light-frame list throws NullPointerException here, after user_date has
            // already been written.
            Intrinsics.checkNotNull(light_frames);
            if (!light_frames.isEmpty()) {
                if (r0_2.B(dynamicFrameListResponse, ",", false)) {
                    // The id list is held in a Ref, so the comparator reads whatever list is set
                    // into favouriteOrder.element below.
                    Ref.ObjectRef favouriteOrder = new Ref.ObjectRef<>();
                    // Example: favourite_frames "12,5,9" splits into "12", "5" and "9"; a limit of
                    // 0 puts no cap on the number of pieces.
                    Iterable favouriteIds = StringsKt.split(dynamicFrameListResponse.getFavourite_frames(), new String[]{","}, false, 0);
                    // The initial capacity is the size of the split result, or 10 if that result
                    // is not a Collection.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favouriteIds, 10));
                    for (String str : (Iterable<String>) favouriteIds) {
                        r0_2.u(str, list);
                    }
                    favouriteOrder.element = list;
                    List light_frames2 = dynamicFrameListResponse.getLight_frames();
                    // A list of zero or one frame is already in order, so the sort is skipped.
                    if (light_frames2.size() > 1) {
                        CollectionsKt.sortWith(light_frames2, new ItemComparator<>(favouriteOrder));
                    }
                }
                PreferenceStore prefs2 = this.activity.sessionPreferences;
                d_2.y(dynamicFrameListResponse, r0_2.g(prefs2), "toJson(...)", prefs2, "dynamic_frame_list_light");
            } else {
                PreferenceStore prefs4 = this.activity.sessionPreferences;
                Intrinsics.checkNotNull(prefs4);
                // An empty string is stored as the light list when the response has no light
                // frames.
                prefs4.putString("dynamic_frame_list_light", "");
                Intent intent = new Intent(this.activity, ChooseFrameListActivity.class);
                // The screen is opened with business_type "Business".
                intent.putExtra("business_type", "Business");
                this.activity.startActivity(intent);
            }
            // The dark list is handled on its own: it is either written or blanked, whatever
            // happened to the light list.
            if (!b_2.F(dynamicFrameListResponse)) {
                PreferenceStore prefs5 = this.activity.sessionPreferences;
                b_2.D(dynamicFrameListResponse, r0_2.g(prefs5), "toJson(...)", prefs5, "dynamic_frame_list_dark");
            } else {
                Intrinsics.checkNotNull(this.activity.sessionPreferences);
                this.activity.sessionPreferences.putString("dynamic_frame_list_dark", "");
            }
        } else {
            // Both lists are blanked, so the preferences keep no older frame list.
            Intrinsics.checkNotNull(this.activity.sessionPreferences);
            this.activity.sessionPreferences.putString("dynamic_frame_list_light", "");
            Intrinsics.checkNotNull(this.activity.sessionPreferences);
            this.activity.sessionPreferences.putString("dynamic_frame_list_dark", "");
        }
        // Each normal path ends here, so the loading dialog is hidden once a response is handled.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
