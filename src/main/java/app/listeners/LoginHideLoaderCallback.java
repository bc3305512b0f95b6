/*
 * One-argument callback for the login screen that turns off its loading dialog. It ignores the
 * value of the string it receives, beyond requiring it to be non-null.
 */
package app.listeners;

import com.obbelio.app.activity.LoginMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginHideLoaderCallback extends Lambda implements Function1 {
    public final LoginMainActivity activity;

    public LoginHideLoaderCallback(LoginMainActivity loginMainActivity) {
        // super(1) records an arity of one, matching Function1.
        super(1);
        this.activity = loginMainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        LoginMainActivity loginMainActivity = this.activity;
        loginMainActivity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
