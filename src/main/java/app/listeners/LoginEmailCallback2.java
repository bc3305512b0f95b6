/*
 * One-argument Kotlin callback that hides LoginEmailActivity's custom dialog when called with a
 * non-null String. The content of the string is ignored.
 */
package app.listeners;

import com.obbelio.app.activity.LoginEmailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginEmailCallback2 extends Lambda implements Function1 {
    public final LoginEmailActivity activity;

    @Override
    public final Object invoke(Object value) {
        // A non-String argument throws ClassCastException and a null fails the check. In either
        // case the dialog stays visible.
        Intrinsics.checkNotNullParameter((String) value, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public LoginEmailCallback2(LoginEmailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
