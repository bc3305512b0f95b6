package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddClientActivity;

/**
 * The no-argument form only hides loading. The String form also dismisses dialog, which must be
 * non-null by then.
 */
public final class AddClientSaveCallback extends wc.i_2 implements vc.a_2, vc.l_2 {
    public final AddClientActivity activity;

    public AddClientSaveCallback(AddClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object c(Object str) {
        wc.h_2.f((String) str, "it");
        g.j_2 loadingDialog = this.activity.dialog;
        wc.h_2.c(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
