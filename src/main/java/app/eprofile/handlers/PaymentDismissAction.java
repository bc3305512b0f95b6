/*
 * No-argument callback that closes AddPaymentDetailsActivity's paymentDialog and then hides the
 * progress overlay.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddPaymentDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentDismissAction extends Lambda implements Function0 {
    public final AddPaymentDetailsActivity activity;

    public PaymentDismissAction(AddPaymentDetailsActivity addPaymentDetailsActivity) {
        super(0);
        activity = addPaymentDetailsActivity;
    }

    @Override
    public final Object invoke() {
        android.app.Dialog dialog = activity.paymentDialog;
        // Throws NullPointerException when paymentDialog is null; since this comes before the
        // overlay step, the overlay then stays visible.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
