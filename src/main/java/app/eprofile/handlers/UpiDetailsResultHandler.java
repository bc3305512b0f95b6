package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;

/**
 * String result callback for the UPI screen. It ignores the value and only turns the custom dialog
 * off.
 */
public final class UpiDetailsResultHandler extends wc.i_2 implements vc.l_2 {
    public final AddUpiPaymentDetailsActivity activity;

    public UpiDetailsResultHandler(AddUpiPaymentDetailsActivity addUpiPaymentDetailsActivity) {
        super();
        activity = addUpiPaymentDetailsActivity;
    }

    @Override
    public final Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
