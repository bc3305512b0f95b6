/*
 * One-argument callback for AddUpiPaymentDetailsActivity that requires a non-null String result,
 * ignores its content and hides the progress overlay without touching the dialog.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpiDetailsResultHandler extends Lambda implements Function1 {
    public final AddUpiPaymentDetailsActivity activity;

    public UpiDetailsResultHandler(AddUpiPaymentDetailsActivity addUpiPaymentDetailsActivity) {
        super(1);
        activity = addUpiPaymentDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-String argument throws here, before the overlay is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
