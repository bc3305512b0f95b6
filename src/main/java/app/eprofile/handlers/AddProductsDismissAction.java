package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddProductsActivity;

/**
 * Closes productDialog and hides the loading dialog. productDialog must already exist here, or
 * dismiss() throws.
 */
public final class AddProductsDismissAction extends wc.i_2 implements vc.a_2 {
    public final AddProductsActivity activity;

    public AddProductsDismissAction(AddProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object a() {
        g.j_2 loadingDialog = this.activity.productDialog;
        wc.h_2.c(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
