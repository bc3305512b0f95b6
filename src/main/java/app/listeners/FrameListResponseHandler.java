/*
 * Handles the response of a set-favourite-frame call on ChooseFrameDragListActivity. It marks the
 * frame choice as changed in preferences. When the returned business is the default one, it stores
 * that business as the current business, empties both cached frame lists and reloads frames for
 * the screen's business type. The dialog is then hidden and back navigation runs, whatever the
 * response held.
 */
package app.listeners;

import app.model.PoliticalBusinessItem;
import app.model.SetFavoriteFrameResponse2;
import app.session.helpers.SessionUtilsKt;
import app.prefs.PreferenceStore;

import com.obbelio.app.activity.ChooseFrameDragListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameListResponseHandler extends Lambda implements Function1 {

    public final ChooseFrameDragListActivity activity;

    public FrameListResponseHandler(ChooseFrameDragListActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object o1) {

        SetFavoriteFrameResponse2 response = (SetFavoriteFrameResponse2) o1;
        Intrinsics.checkNotNullParameter(response, "it");
        PreferenceStore prefs = activity.prefs;
        Intrinsics.checkNotNull(prefs);
        // Both flags are written before the response is examined, so they change even when data is
        // null.
        prefs.putBoolean("is_change_frame", true);
        PreferenceStore prefs1 = activity.prefs;
        Intrinsics.checkNotNull(prefs1);
        prefs1.putBoolean("latest_frames", false);
        if (response.getData() != null) {

            PoliticalBusinessItem data = response.getData();
            // areEqual accepts null, so a missing is_Default skips the whole refresh instead of
            // throwing.
            if (Intrinsics.areEqual(data.is_Default(), "yes")) {
                // only an active ("1") business is stored as the current one
                PoliticalBusinessItem currentBusiness = !Intrinsics.areEqual(data.getStatus(), "1") ? null : data;
                // Any status other than "1" saves null under the key; for example, status "0"
                // clears the stored current business.
                SessionUtilsKt.saveJson(this.activity, currentBusiness, "current_political_business");
                PreferenceStore prefs2 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs2);
                // Both cached frame lists are set to empty strings before the new frames are
                // loaded.
                prefs2.putString("dynamic_political_frame_list_light", "");
                PreferenceStore prefs3 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs3);
                prefs3.putString("dynamic_political_frame_dark", "");
                // Any type other than exactly "Business", including null, loads political frames.
                if (Intrinsics.areEqual(this.activity.businessType, "Business")) {
                    ChooseFrameDragListActivity.loadBusinessFrames(this.activity);


                } else {
                    ChooseFrameDragListActivity.loadPoliticalFrames(this.activity);
                }
            }
        }
        // Reached on every path, including null data, so the screen always closes after the call
        // returns.
        this.activity.setCustomDialogVisible(false);
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
