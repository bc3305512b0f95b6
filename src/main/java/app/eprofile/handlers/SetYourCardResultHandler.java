/*
 * One-argument callback for SetYourCardActivity that requires a non-null String result, discards
 * it and hides the progress overlay.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetYourCardActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetYourCardResultHandler extends Lambda implements Function1 {
    public final SetYourCardActivity activity;

    public SetYourCardResultHandler(SetYourCardActivity setYourCardActivity) {
        super(1);
        activity = setYourCardActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-String argument throws here, before the overlay is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
