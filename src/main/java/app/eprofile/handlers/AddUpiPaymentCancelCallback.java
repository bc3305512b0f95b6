/*
 * A no-argument function that dismisses AddUpiPaymentDetailsActivity's dialog, then calls
 * setCustomDialogVisible(false) and returns Unit.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddUpiPaymentCancelCallback extends Lambda implements Function0 {
    public final AddUpiPaymentDetailsActivity activity;

    public AddUpiPaymentCancelCallback(AddUpiPaymentDetailsActivity addUpiPaymentDetailsActivity) {
        // super(0) records an arity of zero, which matches the single invoke that takes no
        // arguments.
        super(0);
        this.activity = addUpiPaymentDetailsActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.dialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
