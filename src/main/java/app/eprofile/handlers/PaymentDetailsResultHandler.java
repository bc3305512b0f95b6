/*
 * Handles the server reply after bank payment details are saved from AddPaymentDetailsActivity. On
 * success it clears the five bank form fields, resets selectedBankId to "0" and calls loadBanks to
 * refresh the list. On an error reply it shows the server message as a short toast instead. In
 * both cases it then closes paymentDialog and hides the progress overlay.
 */
package app.eprofile.handlers;

import android.widget.TextView;
import android.widget.Toast;

import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;
import com.obbelio.app.eprofile.AddPaymentDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentDetailsResultHandler extends Lambda implements Function1 {
    public final AddPaymentDetailsActivity activity;

    public PaymentDetailsResultHandler(AddPaymentDetailsActivity addPaymentDetailsActivity) {
        super(1);
        activity = addPaymentDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeItemResponse it = (ThemeItemResponse) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        if (!it.getError()) {
            TextView textView = activity.bankNameInput;
            // Each field is null-checked before it is cleared; a missing view throws here, and
            // then the dialog and overlay steps below never run.
            Intrinsics.checkNotNull(textView);
            textView.setText("");
            TextView textView2 = activity.holderNameInput;
            Intrinsics.checkNotNull(textView2);
            textView2.setText("");
            TextView textView3 = activity.accountNoInput;
            Intrinsics.checkNotNull(textView3);
            textView3.setText("");
            TextView textView4 = activity.ifscCodeInput;
            Intrinsics.checkNotNull(textView4);
            textView4.setText("");
            TextView textView5 = activity.branchNameInput;
            Intrinsics.checkNotNull(textView5);
            textView5.setText("");
            activity.selectedBankId = "0";
            activity.loadBanks();
        } else {
            // String.valueOf turns a null message into the text "null" rather than throwing.
            ToastUtils.show(activity, Toast.LENGTH_SHORT, String.valueOf(it.getMessage()));
        }
        // This runs after both branches, so the dialog closes even after an error reply; a null
        // paymentDialog throws and leaves the overlay visible.
        android.app.Dialog dialog = activity.paymentDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
