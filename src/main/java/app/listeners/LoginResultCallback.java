package app.listeners;

import com.obbelio.app.activity.LoginActivity;

import wc.Intrinsics;
import wc.Lambda;
import vc.Function1;
import kc.Unit;

/**
 * Takes a message string, which must be non-null, and ignores it. Its only effect is hiding the
 * login progress dialog.
 */
public final class LoginResultCallback extends Lambda implements Function1 {

    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((String) object, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
