/*
 * Hides the login screen's loading dialog when a request reports back with a string. The string
 * must be non-null, or checkNotNull throws before the dialog is hidden; its content is never read.
 */
package app.listeners;

import com.obbelio.app.activity.LoginActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LoginResultCallback extends Lambda implements Function1 {

    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((String) object, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
