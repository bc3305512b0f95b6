/*
 * No-argument callback for the update-business screen. It closes the shared background-remove
 * dialog and then shows the no-internet dialog with NoOpActionAlt.instance as its action.
 */
package app.listeners;

import com.obbelio.app.activity.UpdateBusinessActivity;

import android.app.Dialog;
import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateBusinessCallback extends Lambda implements Function0 {

    public final UpdateBusinessActivity activity;

    public UpdateBusinessCallback(UpdateBusinessActivity updateBusinessActivity) {
        super(0);
        this.activity = updateBusinessActivity;
    }

    public final Object invoke() {
        Dialog loadingDialog = UpdateBusinessActivity.backgroundRemoveDialog;
        // The dialog is a static field on the activity class rather than on the held instance; it
        // must be set before this runs, or checkNotNull throws.
        Intrinsics.checkNotNull(loadingDialog);

        loadingDialog.dismiss();
        SessionUtilsKt.showNoInternetDialog(activity, NoOpActionAlt.instance);
        return Unit.INSTANCE;
    }
}
