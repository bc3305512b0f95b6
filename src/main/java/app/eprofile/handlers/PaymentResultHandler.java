package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddPaymentDetailsActivity;

/**
 * Closes paymentDialog and then turns the custom dialog off. The String result itself is not
 * inspected.
 */
public final class PaymentResultHandler extends wc.i_2 implements vc.l_2 {
    public final AddPaymentDetailsActivity activity;

    public PaymentResultHandler(AddPaymentDetailsActivity addPaymentDetailsActivity) {
        super();
        activity = addPaymentDetailsActivity;
    }

    @Override
    public final Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        g.j_2 dialog = activity.paymentDialog;
        wc.h_2.c(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
