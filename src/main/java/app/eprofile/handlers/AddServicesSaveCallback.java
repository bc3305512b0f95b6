package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddServicesActivity;
import app.model.ProductsItemResponse;

import android.app.Dialog;

/**
 * c() and a() both hide the custom dialog, but only a() also dismisses the loading dialog. The
 * ProductsItemResponse passed to c() is not otherwise read.
 */
public final class AddServicesSaveCallback extends wc.i_2 implements vc.l_2, vc.a_2 {
    public final AddServicesActivity activity;

    public AddServicesSaveCallback(AddServicesActivity addServicesActivity) {
        super();
        this.activity = addServicesActivity;
    }

    @Override
    public Object c(Object o) {
        wc.h_2.f((ProductsItemResponse) o, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object a() {
        Dialog loadingDialog = this.activity.dialog;
        wc.h_2.c(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
