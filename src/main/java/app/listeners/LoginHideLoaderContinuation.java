package app.listeners;

import com.obbelio.app.activity.LoginActivity;

import kc.Unit;
import vc.Function0;
import wc.Lambda;

/**
 * Only hides the loading dialog. It shows no error.
 */
public final class LoginHideLoaderContinuation extends Lambda implements Function0 {

    public final LoginActivity activity;

    public LoginHideLoaderContinuation(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
