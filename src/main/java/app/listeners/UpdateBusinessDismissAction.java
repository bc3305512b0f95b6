/*
 * Zero-argument action that dismisses the dialog held in a static field of UpdateBusinessActivity,
 * then shows the no-internet dialog for the stored activity.
 */
package app.listeners;

import com.obbelio.app.activity.UpdateBusinessActivity;
import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateBusinessDismissAction extends Lambda implements Function0 {
    public final UpdateBusinessActivity activity;

    public UpdateBusinessDismissAction(UpdateBusinessActivity activity) {
        super(0);
        this.activity = activity;
    }

    // Closes the pending dialog, then shows the no-internet dialog
    @Override
    public final Object invoke() {
        android.app.Dialog dialog = UpdateBusinessActivity.backgroundRemoveDialog;
        // Throws if the static dialog was never set, so in that case the no-internet dialog is not
        // shown.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        SessionUtilsKt.showNoInternetDialog(activity, UnitCallback.INSTANCE);
        return Unit.INSTANCE;
    }

}
