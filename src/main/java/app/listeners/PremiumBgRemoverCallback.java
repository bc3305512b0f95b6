package app.listeners;

import com.obbelio.app.activity.PremiumBgRemoverActivity;

import app.session.helpers.SessionUtilsKt;

/**
 * Whichever way the request ends, the custom dialog is hidden first.
 */
public final class PremiumBgRemoverCallback extends wc.i_2 implements vc.l_2, vc.a_2 {

    public final PremiumBgRemoverActivity activity;

    /**
     * The string argument is not used beyond being required, so any text just closes the dialog.
     */
    @Override
    public Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object a() {
        // The custom dialog is hidden before the no-internet dialog appears, so only the latter
        // stays on screen.
        this.activity.setCustomDialogVisible(false);
        PremiumBgRemoverActivity bgRemoverActivity = this.activity;
        SessionUtilsKt.showNoInternetDialog(bgRemoverActivity, NoopCallback.INSTANCE);
        return kc.i_2.a;
    }

    public PremiumBgRemoverCallback(PremiumBgRemoverActivity activity) {
        super();
        this.activity = activity;
    }
}
