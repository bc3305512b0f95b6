/*
 * A one-argument callback for the profile screen. It requires a non-null String, then hides the
 * activity's progress overlay and returns Unit.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetProfileErrorHandler extends Lambda implements Function1 {
    public final SetProfileActivity activity;

    public SetProfileErrorHandler(SetProfileActivity setProfileActivity) {
        super(1);
        this.activity = setProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The string's content is ignored; a null or non-String argument throws before the overlay
        // is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
