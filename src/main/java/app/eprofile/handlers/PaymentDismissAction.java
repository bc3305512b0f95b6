package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddPaymentDetailsActivity;

/**
 * No-argument callback that closes paymentDialog and then turns the custom dialog off.
 */
public final class PaymentDismissAction extends wc.i_2 implements vc.a_2 {
    public final AddPaymentDetailsActivity activity;

    public PaymentDismissAction(AddPaymentDetailsActivity addPaymentDetailsActivity) {
        super();
        activity = addPaymentDetailsActivity;
    }

    @Override
    public final Object a() {
        g.j_2 dialog = activity.paymentDialog;
        wc.h_2.c(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
