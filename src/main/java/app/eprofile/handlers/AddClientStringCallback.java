/*
 * Callback taking a String that hides AddClientActivity's custom loading view; the String is only
 * checked for null.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddClientActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddClientStringCallback extends Lambda implements Function1 {
    public final AddClientActivity activity;

    public AddClientStringCallback(AddClientActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object str) {
        // A non-String throws ClassCastException and null throws NullPointerException, both before
        // the view is hidden.
        Intrinsics.checkNotNullParameter((String) str, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
