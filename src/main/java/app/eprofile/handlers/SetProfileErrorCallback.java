/*
 * A one-argument function for SetProfileActivity that, given a non-null string, only calls
 * setCustomDialogVisible(false) and returns Unit.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetProfileErrorCallback extends Lambda implements Function1 {
    public final SetProfileActivity activity;

    public SetProfileErrorCallback(SetProfileActivity setProfileActivity) {
        super(1);
        this.activity = setProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws on a non-String argument and the check throws on null, before the dialog
        // is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
