/*
 * Callback for AddUpiPaymentDetailsActivity that serves as both a one-argument and a no-argument
 * function, in the same shape as CatalogueDismissCallback. Given a non-null ProductsItemResponse,
 * it only hides the progress overlay. Called with no argument, it first closes the activity's
 * dialog and then hides the overlay.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;

import app.model.ProductsItemResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpiPaymentDetailsCallback extends Lambda implements Function1, Function0 {
    public final AddUpiPaymentDetailsActivity activity;

    public UpiPaymentDetailsCallback(AddUpiPaymentDetailsActivity addUpiPaymentDetailsActivity) {
        super(1);
        activity = addUpiPaymentDetailsActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ProductsItemResponse) obj, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        android.app.Dialog dialog = activity.dialog;
        // Throws if the dialog is null, before the overlay is hidden.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
