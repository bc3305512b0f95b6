/*
 * Callbacks for the profile screen that in both forms only hide the progress dialog; the
 * one-argument form takes a message string, checks that it is not null and ignores it.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetProfileCallback2 extends Lambda implements Function0, Function1 {
    public final com.obbelio.app.activity.SetProfileActivity activity;

    public SetProfileCallback2(com.obbelio.app.activity.SetProfileActivity setProfileActivity) {
        // super(0) sets the arity to zero even though a one-argument invoke also exists.
        super(0);
        this.activity = setProfileActivity;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((java.lang.String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
