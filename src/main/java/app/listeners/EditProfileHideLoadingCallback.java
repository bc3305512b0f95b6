/*
 * One-argument callback for the edit-profile screen. It requires a non-null string, ignores the
 * string's text and only hides the activity's custom loading dialog.
 */
package app.listeners;

import com.obbelio.app.activity.EditProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditProfileHideLoadingCallback extends Lambda implements Function1 {

    public final EditProfileActivity activity;

    public EditProfileHideLoadingCallback(EditProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
