/*
 * No-argument callback for AddPaymentDetailsActivity that only hides the progress overlay. Unlike
 * PaymentDismissAction it never touches paymentDialog, so it cannot fail on a null dialog and
 * leaves the dialog as it is.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddPaymentDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentDetailsDismissAction extends Lambda implements Function0 {
    public final AddPaymentDetailsActivity activity;

    public PaymentDetailsDismissAction(AddPaymentDetailsActivity addPaymentDetailsActivity) {
        super(0);
        activity = addPaymentDetailsActivity;
    }

    @Override
    public final Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
