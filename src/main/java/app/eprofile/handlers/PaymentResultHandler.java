/*
 * One-argument callback for AddPaymentDetailsActivity that takes a String result and ignores its
 * content. It closes paymentDialog and then hides the progress overlay.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddPaymentDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultHandler extends Lambda implements Function1 {
    public final AddPaymentDetailsActivity activity;

    public PaymentResultHandler(AddPaymentDetailsActivity addPaymentDetailsActivity) {
        super(1);
        activity = addPaymentDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails with ClassCastException for a non-String argument and
        // checkNotNullParameter throws on null, so only a non-null String gets through.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        android.app.Dialog dialog = activity.paymentDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
