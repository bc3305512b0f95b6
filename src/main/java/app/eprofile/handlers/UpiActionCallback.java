/*
 * Callback for AddUpiPaymentDetailsActivity that can be used as either a one-argument or a
 * no-argument Kotlin function. Given a non-null String, it closes the activity's dialog and then
 * hides the progress overlay. Called with no argument, it only hides the overlay and leaves the
 * dialog open.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpiActionCallback extends Lambda implements Function0, Function1 {
    public final AddUpiPaymentDetailsActivity activity;

    public UpiActionCallback(AddUpiPaymentDetailsActivity addUpiPaymentDetailsActivity) {
        super(0);
        activity = addUpiPaymentDetailsActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        android.app.Dialog dialog = activity.dialog;
        // Throws when the dialog is null; since this comes before the overlay step, the overlay
        // then stays visible.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
