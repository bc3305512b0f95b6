package app.listeners;

import app.session.helpers.SessionUtilsKt;

import com.obbelio.app.activity.ReferralActivity;

public final class ReferralCallback extends wc.i_2 implements vc.l_2, vc.a_2 {

    public final ReferralActivity activity;

    public ReferralCallback(ReferralActivity referralactivity) {
        super();
        activity = referralactivity;
    }

    @Override
    public final Object c(Object obj) {
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    /**
     * The no-argument path also hides the dialog, then shows the no-internet dialog with a no-op
     * action.
     */
    @Override
    public final Object a() {
        activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, NoOpAction7.INSTANCE);
        return kc.i_2.a;
    }
}
