/*
 * Handles the reply to a request that sets the current business from the home screen. It clears
 * the "is_change_frame" flag and stores the reply's current business as JSON under
 * "current_business" before looking at the status, so both happen whatever the status is. Only a
 * true status marks the held business with "1" through set_current_business.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeBusinessCallback extends Lambda implements Function1 {
    public final com.obbelio.app.activity.HomeActivity activity;
    public final app.model.BusinessInfo business;

    public HomeBusinessCallback(com.obbelio.app.activity.HomeActivity homeActivity, app.model.BusinessInfo businessInfo) {
        super(1);
        this.activity = homeActivity;
        this.business = businessInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        app.model.BusinessItemResponse businessItemResponse = (app.model.BusinessItemResponse) obj;
        Intrinsics.checkNotNullParameter(businessItemResponse, "it");
        app.prefs.PreferenceStore prefs = this.activity.preferences;
        Intrinsics.checkNotNull(prefs);
        prefs.putBoolean("is_change_frame", false);
        app.model.BusinessInfo currentBusiness = businessItemResponse.getCurrent_business();
        app.session.helpers.SessionUtilsKt.saveJson(this.activity, currentBusiness, "current_business");
        // The progress dialog is hidden before the status check, so it closes on both outcomes.
        this.activity.setCustomDialogVisible(false);
        Boolean status = businessItemResponse.getStatus();
        Intrinsics.checkNotNull(status);
        if (status) {
            this.business.set_current_business("1");
        }
        return Unit.INSTANCE;
    }
}
