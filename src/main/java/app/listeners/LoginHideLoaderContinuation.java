/*
 * No-argument callback for the login screen whose only effect is to hide the activity's loading
 * dialog; it returns Unit as Kotlin function types require.
 */
package app.listeners;

import com.obbelio.app.activity.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginHideLoaderContinuation extends Lambda implements Function0 {

    public final LoginActivity activity;

    public LoginHideLoaderContinuation(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
