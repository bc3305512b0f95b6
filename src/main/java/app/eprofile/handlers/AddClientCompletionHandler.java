package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddClientActivity;
import app.model.ProductsItemResponse;

/**
 * Two callback forms. Given a ProductsItemResponse, it only hides loading. Called with no
 * argument, it also dismisses dialog.
 */
public final class AddClientCompletionHandler extends wc.i_2 implements vc.l_2, vc.a_2 {
    public final AddClientActivity activity;

    public AddClientCompletionHandler(AddClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object c(Object obj) {
        wc.h_2.f((ProductsItemResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object a() {
        // dialog must have been created before the no-argument form runs, or dismiss() throws.
        g.j_2 loadingDialog = this.activity.dialog;
        wc.h_2.c(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
