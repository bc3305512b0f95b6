package app.listeners;

public final class HomeBusinessCallback extends wc.i_2 implements vc.l_2 {
    public final com.obbelio.app.activity.HomeActivity activity;
    public final app.model.BusinessInfo business;

    public HomeBusinessCallback(com.obbelio.app.activity.HomeActivity homeActivity, app.model.BusinessInfo businessInfo) {
        super();
        this.activity = homeActivity;
        this.business = businessInfo;
    }

    /**
     * The frame-change flag is cleared and current_business is stored from the response before the
     * status check, so both happen even on failure. Only success marks the passed business current
     * with "1".
     */
    @Override
    public final Object c(Object obj) {
        app.model.BusinessItemResponse businessItemResponse = (app.model.BusinessItemResponse) obj;
        wc.h_2.f(businessItemResponse, "it");
        app.prefs.PreferenceStore prefs = this.activity.prefs;
        wc.h_2.c(prefs);
        prefs.putBoolean("is_change_frame", false);
        app.model.BusinessInfo currentBusiness = businessItemResponse.getCurrent_business();
        app.session.helpers.SessionUtilsKt.saveJson(this.activity, currentBusiness, "current_business");
        this.activity.setCustomDialogVisible(false);
        Boolean status = businessItemResponse.getStatus();
        wc.h_2.c(status);
        if (status) {
            this.business.set_current_business("1");
        }
        return kc.i_2.a;
    }
}
