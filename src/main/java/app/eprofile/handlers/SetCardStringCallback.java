/*
 * One-argument callback for SetYourCardActivity that takes a String and only clears the
 * custom-dialog flag.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetYourCardActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetCardStringCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final SetYourCardActivity activity;

    public SetCardStringCallback(SetYourCardActivity setYourCardActivity) {
        super(1);
        this.activity = setYourCardActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        // The String is checked for null and otherwise ignored, so no message is shown.
        Intrinsics.checkNotNullParameter(str, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
