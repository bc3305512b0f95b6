package app.listeners;

import com.obbelio.app.activity.PartnershipWithUsFormActivity;

import app.model.StatusMessage;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;

/**
 * Callbacks for the partnership form. a() runs with no connection, and c() runs with the server's
 * status reply.
 */
public final class PartnershipSubmitCallback extends wc.i_2 implements vc.l_2, vc.a_2 {
    public final PartnershipWithUsFormActivity activity;

    public PartnershipSubmitCallback(PartnershipWithUsFormActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, PageIdMapper3.NOOP);
        return kc.i_2.a;
    }

    @Override
    public final Object c(Object value) {
        StatusMessage it = (StatusMessage)value;
        wc.h_2.f(it, "it");
        this.activity.setCustomDialogVisible(false);
        Boolean status = it.getStatus();
        wc.h_2.c(status);
        // The toast shows in both branches, but only a true status closes the form, so a rejected
        // submission stays on screen. A null message prints as "null".
        if (status) {
            ToastUtils.showToast(this.activity, 0, String.valueOf(it.getMessage()));
            this.activity.finish();
        } else {
            ToastUtils.showToast(this.activity, 0, String.valueOf(it.getMessage()));
        }

        return kc.i_2.a;
    }
}
