package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddPaymentDetailsActivity;

/**
 * Callback for the payment details screen that only turns the custom dialog off and leaves any
 * other dialog open.
 */
public final class PaymentDetailsDismissAction extends wc.i_2 implements vc.a_2 {
    public final AddPaymentDetailsActivity activity;

    public PaymentDetailsDismissAction(AddPaymentDetailsActivity addPaymentDetailsActivity) {
        super();
        activity = addPaymentDetailsActivity;
    }

    @Override
    public final Object a() {
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
