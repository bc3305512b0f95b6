/*
 * Handles the reply to saving favourite frames on ChooseFrameDragListActivity. The no-argument
 * invoke shows the no-internet dialog and hides the progress dialog. The one-argument invoke marks
 * the frames as changed and may refresh the stored current business and the cached frame lists. It
 * then hides the dialog and leaves the screen.
 */
package app.listeners;

import app.model.BusinessInfo;
import app.model.SetFavoriteFrameResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.ChooseFrameDragListActivity;
import com.obbelio.app.activity.NoOpAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ChooseFrameDragListCallback extends Lambda implements Function1, Function0 {
    public final ChooseFrameDragListActivity activity;

    public ChooseFrameDragListCallback(ChooseFrameDragListActivity chooseFrameDragListActivity) {
        super(1);
        this.activity = chooseFrameDragListActivity;
    }

    @Override
    public Object invoke() {
        SessionUtilsKt.showNoInternetDialog(this.activity, NoOpAction.INSTANCE);
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p02) {
        SetFavoriteFrameResponse setFavoriteFrameResponse = (SetFavoriteFrameResponse) p02;
        Intrinsics.checkNotNull(this.activity.prefs);
        // Both flags are written for every response, before any check on its content.
        this.activity.prefs.putBoolean("is_change_frame", true);
        Intrinsics.checkNotNull(this.activity.prefs);
        this.activity.prefs.putBoolean("latest_frames", false);
        // The comparison is case-sensitive, so "business" does not match. A null data skips
        // straight to closing the screen.
        if (StringsKt.equals(this.activity.businessType, "Business", false) && setFavoriteFrameResponse.getData() != null) {
            BusinessInfo data = setFavoriteFrameResponse.getData();
            if (Intrinsics.areEqual(data.is_current_business(), "1")) {
                // A status other than "1" stores null under current_business instead of the
                // returned data.
                if (Intrinsics.areEqual(data.getStatus(), "1")) {
                    ChooseFrameDragListActivity chooseFrameDragListActivity = this.activity;
                    SessionUtilsKt.saveJson(chooseFrameDragListActivity, data, "current_business");
                } else {
                    SessionUtilsKt.saveJson(this.activity, null, "current_business");
                }
                PreferenceStore preferenceStore3 = this.activity.prefs;
                Intrinsics.checkNotNull(preferenceStore3);
                // Both cached frame lists are emptied before the frames are loaded again.
                preferenceStore3.putString("dynamic_frame_list_light", "");
                Intrinsics.checkNotNull(this.activity.prefs);
                this.activity.prefs.putString("dynamic_frame_list_dark", "");
                if (Intrinsics.areEqual(this.activity.businessType, "Business")) {
                    ChooseFrameDragListActivity.loadBusinessFrames(this.activity);
                } else {
                    ChooseFrameDragListActivity.loadPoliticalFrames(this.activity);
                }
            }
        }
        // Reached on every path of this method, so the screen closes whatever the response held.
        this.activity.setCustomDialogVisible(false);
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
