/*
 * One-argument callback for LoginEmailActivity: whatever string it receives, it clears the
 * activity's loading state and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.LoginEmailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginEmailContinuation extends Lambda implements Function1 {
    public final LoginEmailActivity activity;

    public LoginEmailContinuation(LoginEmailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String it = (String) obj;

        // A null argument fails here, so setLoading(false) never runs and the loading state stays
        // on.
        Intrinsics.checkNotNullParameter(it, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
