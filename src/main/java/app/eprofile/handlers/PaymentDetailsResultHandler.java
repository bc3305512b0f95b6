package app.eprofile.handlers;

import android.widget.TextView;

import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;
import com.obbelio.app.eprofile.AddPaymentDetailsActivity;

/**
 * Handles the save response. On success it clears the five bank fields, resets selectedBankId and
 * reloads the banks; on error it only shows the message and keeps the inputs.
 */
public final class PaymentDetailsResultHandler extends wc.i_2 implements vc.l_2 {
    public final AddPaymentDetailsActivity activity;

    public PaymentDetailsResultHandler(AddPaymentDetailsActivity addPaymentDetailsActivity) {
        super();
        activity = addPaymentDetailsActivity;
    }

    @Override
    public final Object c(Object obj) {
        ThemeItemResponse it = (ThemeItemResponse) obj;
        wc.h_2.f(it, "it");
        if (!it.getError()) {
            TextView textView = activity.bankNameInput;
            wc.h_2.c(textView);
            textView.setText("");
            TextView textView2 = activity.holderNameInput;
            wc.h_2.c(textView2);
            textView2.setText("");
            TextView textView3 = activity.accountNoInput;
            wc.h_2.c(textView3);
            textView3.setText("");
            TextView textView4 = activity.ifscCodeInput;
            wc.h_2.c(textView4);
            textView4.setText("");
            TextView textView5 = activity.branchNameInput;
            wc.h_2.c(textView5);
            textView5.setText("");
            // Reset together with the cleared fields so an earlier selection does not carry over.
            activity.selectedBankId = "0";
            activity.loadBanks();
        } else {
            ToastUtils.show(activity, 0, String.valueOf(it.getMessage()));
        }
        // Runs for both outcomes, so paymentDialog is closed and the custom dialog turned off even
        // when the save failed.
        g.j_2 dialog = activity.paymentDialog;
        wc.h_2.c(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
