package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddClientActivity;
import app.model.ThemeItemResponse;

import android.app.Dialog;

/**
 * Handles the add-client response the same way as AddClientResponseCallback: the reset runs only
 * on success, the reload and teardown always run.
 */
public final class AddClientResponseHandler extends wc.i_2 implements vc.l_2 {
    public final AddClientActivity activity;

    public AddClientResponseHandler(AddClientActivity addClientActivity) {
        super();
        this.activity = addClientActivity;
    }

    @Override
    public final Object c(Object o) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) o;
        wc.h_2.f(themeItemResponse, "it");
        // A failed response keeps the entered name and image for another attempt.
        if (!themeItemResponse.getError()) {
            this.activity.nameInput.setText("");
            this.activity.imagePath = "";
            this.activity.clientImage.setImageResource(0);
            this.activity.addImageIcon.setVisibility(0);
            this.activity.selectedId = "0";
        }
        this.activity.loadClients();
        Dialog loadingDialog = this.activity.dialog;
        wc.h_2.c(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
