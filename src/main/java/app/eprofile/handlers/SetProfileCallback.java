/*
 * Serves as both a no-argument and a one-argument function for SetProfileActivity. Either form
 * only calls setCustomDialogVisible(false) and returns Unit; the string form first requires a
 * non-null String.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetProfileCallback extends Lambda implements Function0, Function1 {
    public final SetProfileActivity activity;

    public SetProfileCallback(SetProfileActivity setProfileActivity) {
        // super(1) records an arity of one in Lambda, even though the no-argument invoke is also
        // implemented.
        super(1);
        this.activity = setProfileActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails the cast and a null fails the check, both before the dialog
        // is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
