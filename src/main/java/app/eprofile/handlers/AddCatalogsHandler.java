package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddCatelogsActivity;

import android.app.Dialog;
import vc.a_2;
import vc.l_2;
import wc.h_2;

/**
 * The no-argument callback clears only the loading flag. The string callback also dismisses the
 * dialog.
 */
public final class AddCatalogsHandler extends wc.i_2 implements a_2, l_2 {
    public final AddCatelogsActivity activity;

    public AddCatalogsHandler(AddCatelogsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object c(Object obj) {
        h_2.f((String) obj, "it");
        Dialog loadingDialog = this.activity.dialog;
        h_2.c(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
