/*
 * Callback for SetYourCardActivity that can be called either with no argument or with one String.
 * Either form only clears the custom-dialog flag and returns Unit.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetYourCardActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetCardCallback extends Lambda<Unit> implements Function0<Unit>, Function1<String, Unit> {
    public final SetYourCardActivity activity;

    public SetCardCallback(SetYourCardActivity setYourCardActivity) {
        super(0);
        this.activity = setYourCardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String str) {
        // The String argument is only checked for null; both overloads leave the screen in the
        // same state.
        Intrinsics.checkNotNullParameter(str, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
