/*
 * One-argument callback that takes a non-null String and ignores its value. It only clears
 * AddServicesActivity's custom-dialog flag and returns Unit.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddServicesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddServicesStringCallback extends Lambda implements Function1 {
    public final AddServicesActivity activity;

    public AddServicesStringCallback(AddServicesActivity addServicesActivity) {
        super(1);
        this.activity = addServicesActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument, or one that is not a String, throws before the flag changes.
        Intrinsics.checkNotNullParameter((String) o, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
