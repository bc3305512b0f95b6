package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourPortfolioActivity;

import android.app.Dialog;

/**
 * The split here is the reverse of AddServicesSaveCallback. c() also dismisses the loading dialog,
 * while a() only hides the custom dialog.
 */
public final class YourPortfolioSaveCallback extends wc.i_2 implements vc.a_2, vc.l_2 {
    public final YourPortfolioActivity activity;

    public YourPortfolioSaveCallback(YourPortfolioActivity yourPortfolioActivity) {
        super();
        this.activity = yourPortfolioActivity;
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
