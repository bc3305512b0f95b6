package app.listeners;

/**
 * On success the category is written into the business, saved as current_business, and
 * isChangeBusiness is set before finishing. On failure a toast appears and the screen stays open.
 */
public final class BusinessCategorySaveCallback extends wc.i_2 implements vc.l_2 {
    public final com.obbelio.app.activity.SelectBusinessCategoryActivitty activity;
    public final app.model.BusinessInfo business;
    public final String category;

    public BusinessCategorySaveCallback(com.obbelio.app.activity.SelectBusinessCategoryActivitty selectBusinessCategoryActivitty, app.model.BusinessInfo businessInfo, String str) {
        super();
        this.activity = selectBusinessCategoryActivitty;
        this.business = businessInfo;
        this.category = str;
    }

    @Override
    public final Object c(Object obj) {
        app.model.BusinessItemResponse businessItemResponse = (app.model.BusinessItemResponse) obj;
        wc.h_2.f(businessItemResponse, "it");
        // The progress dialog is hidden before either outcome.
        this.activity.setCustomDialogVisible(false);
        Boolean status = businessItemResponse.getStatus();
        wc.h_2.c(status);
        if (status) {
            app.model.BusinessInfo businessInfo = this.business;
            wc.h_2.c(businessInfo);
            businessInfo.setBusiness_category(this.category);
            app.session.helpers.SessionUtilsKt.saveJson(this.activity, this.business, "current_business");
            app.prefs.PreferenceStore sessionManager = this.activity.sessionManager;
            wc.h_2.c(sessionManager);
            sessionManager.putBoolean("isChangeBusiness", true);
            this.activity.finish();
        } else {
            app.session.helpers.ToastUtils.showToast(this.activity, 0, "Something Went Wrong");
        }
        return kc.i_2.a;
    }
}
