/*
 * One-argument callback for OtpActivity; for any non-null string it clears the activity's loading
 * state and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.OtpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpContinuation extends Lambda implements Function1 {
    public final OtpActivity activity;

    public OtpContinuation(OtpActivity activity) {
        // Arity 1 matches the single string argument of invoke.
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
