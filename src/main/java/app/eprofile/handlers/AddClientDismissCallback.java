package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddClientActivity;

import android.app.Dialog;

/**
 * The received string is not used. The loading dialog is dismissed first, then the custom dialog
 * is hidden.
 */
public final class AddClientDismissCallback extends wc.i_2 implements vc.l_2 {
    public final AddClientActivity activity;

    public AddClientDismissCallback(AddClientActivity addClientActivity) {
        super();
        this.activity = addClientActivity;
    }

    @Override
    public final Object c(Object o) {
        wc.h_2.f((String) o, "it");
        Dialog loadingDialog = this.activity.dialog;
        wc.h_2.c(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
