/*
 * Handles the reply to a business-category save for the category picker screen. It hides the
 * progress dialog first. When the reply's status is true, it writes the chosen category into the
 * held business object, stores that object as JSON under "current_business", raises the
 * "isChangeBusiness" preference flag and closes the screen. A false status only shows an error
 * toast.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusinessCategorySaveCallback extends Lambda implements Function1 {
    public final com.obbelio.app.activity.SelectBusinessCategoryActivitty activity;
    public final app.model.BusinessInfo business;
    public final String category;

    public BusinessCategorySaveCallback(com.obbelio.app.activity.SelectBusinessCategoryActivitty selectBusinessCategoryActivitty, app.model.BusinessInfo businessInfo, String str) {
        super(1);
        this.activity = selectBusinessCategoryActivitty;
        this.business = businessInfo;
        this.category = str;
    }

    @Override
    public final Object invoke(Object obj) {
        app.model.BusinessItemResponse businessItemResponse = (app.model.BusinessItemResponse) obj;
        Intrinsics.checkNotNullParameter(businessItemResponse, "it");
        this.activity.setCustomDialogVisible(false);
        Boolean status = businessItemResponse.getStatus();
        // A null status throws here, so a reply without a status reaches neither branch.
        Intrinsics.checkNotNull(status);
        if (status) {
            app.model.BusinessInfo businessInfo = this.business;
            Intrinsics.checkNotNull(businessInfo);
            // The category is set before saving, so the stored JSON already carries it.
            businessInfo.setBusiness_category(this.category);
            app.session.helpers.SessionUtilsKt.saveJson(this.activity, this.business, "current_business");
            app.prefs.PreferenceStore sessionManager = this.activity.sessionManager;
            Intrinsics.checkNotNull(sessionManager);
            sessionManager.putBoolean("isChangeBusiness", true);
            this.activity.finish();
        } else {
            app.session.helpers.ToastUtils.showToast(this.activity, 0, "Something Went Wrong");
        }
        return Unit.INSTANCE;
    }
}
