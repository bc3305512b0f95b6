/*
 * A callback usable both with no argument and with one String argument; either form hides the
 * profile screen's progress overlay and returns Unit.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetProfileFailureHandler extends Lambda implements Function0, Function1 {
    public final SetProfileActivity activity;

    public SetProfileFailureHandler(SetProfileActivity setProfileActivity) {
        // Arity 0 is passed to Lambda even though a one-argument invoke also exists.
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
        // The one-argument form throws on a null or non-String argument before hiding the overlay.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
