package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;

import app.model.ProductsItemResponse;

/**
 * Serves two callback shapes on the UPI screen. The one-argument form only turns the custom dialog
 * off, while the no-argument form also dismisses activity.dialog.
 */
public final class UpiPaymentDetailsCallback extends wc.i_2 implements vc.l_2, vc.a_2 {
    public final AddUpiPaymentDetailsActivity activity;

    public UpiPaymentDetailsCallback(AddUpiPaymentDetailsActivity addUpiPaymentDetailsActivity) {
        super();
        activity = addUpiPaymentDetailsActivity;
    }

    @Override
    public Object c(Object obj) {
        wc.h_2.f((ProductsItemResponse) obj, "it");
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object a() {
        g.j_2 dialog = activity.dialog;
        wc.h_2.c(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
