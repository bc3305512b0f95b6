package app.listeners;

import com.obbelio.app.activity.UpdateBusinessActivity;
import app.session.helpers.SessionUtilsKt;

public final class UpdateBusinessDismissAction extends wc.i_2 implements vc.a_2 {
    public final UpdateBusinessActivity activity;

    public UpdateBusinessDismissAction(UpdateBusinessActivity activity) {
        this.activity = activity;
    }

    // Closes the pending dialog, then shows the no-internet dialog
    @Override
    public final Object a() {
        // The dialog is read from a static field on UpdateBusinessActivity and must already exist
        // when this runs.
        g.j_2 dialog = UpdateBusinessActivity.backgroundRemoveDialog;
        wc.h_2.c(dialog);
        dialog.dismiss();
        // The pending dialog is dismissed first so the two dialogs never overlap.
        SessionUtilsKt.showNoInternetDialog(activity, UpdateBusinessDestinations.INSTANCE);
        return kc.i_2.a;
    }

}
