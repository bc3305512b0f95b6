package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddServicesActivity;

import android.app.Dialog;

/**
 * c() dismisses the loading dialog before hiding the custom one. a() only hides the custom dialog.
 */
public final class AddServicesDialogCallback extends wc.i_2 implements vc.a_2, vc.l_2 {
    public final AddServicesActivity activity;

    public AddServicesDialogCallback(AddServicesActivity addServicesActivity) {
        super();
        this.activity = addServicesActivity;
    }

    @Override
    public Object c(Object o) {
        wc.h_2.f((String) o, "it");
        Dialog loadingDialog = this.activity.dialog;
        wc.h_2.c(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
