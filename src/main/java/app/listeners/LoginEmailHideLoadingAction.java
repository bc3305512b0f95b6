/*
 * No-argument Kotlin callback for the email login screen; it hides the screen's custom dialog and
 * returns Unit wherever a Function0 is expected.
 */
package app.listeners;

import com.obbelio.app.activity.LoginEmailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginEmailHideLoadingAction extends Lambda implements Function0 {
    public final LoginEmailActivity activity;

    public LoginEmailHideLoadingAction(LoginEmailActivity loginEmailActivity) {
        super(0);
        this.activity = loginEmailActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
