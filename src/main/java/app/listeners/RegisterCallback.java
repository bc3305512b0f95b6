/*
 * Serves the register screen as two callbacks. Called with a non-null string, it just hides the
 * loading dialog. Called with no arguments, it shows the no-internet dialog with a no-op action
 * and then hides the loading dialog.
 */
package app.listeners;

import com.obbelio.app.activity.RegisterActivity;

import app.business.NoOpAction;
import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegisterCallback extends Lambda implements Function1, Function0 {
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity) {
        super(0);
        this.activity = activity;
    }

    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");

        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public Object invoke() {
        SessionUtilsKt.showNoInternetDialog(activity, NoOpAction.INSTANCE);
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
