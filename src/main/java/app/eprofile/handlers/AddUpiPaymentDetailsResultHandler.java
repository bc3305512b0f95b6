package app.eprofile.handlers;

import android.widget.ImageView;
import android.widget.TextView;

import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;

import android.app.Dialog;
import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;
import vc.l_2;
import wc.h_2;

/**
 * Runs on a UPI details save result. On success it clears the form and reloads the details; on an
 * error it shows the server message.
 */
public final class AddUpiPaymentDetailsResultHandler extends wc.i_2 implements l_2 {
    public final AddUpiPaymentDetailsActivity activity;

    public AddUpiPaymentDetailsResultHandler(AddUpiPaymentDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object c(Object obj) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) obj;
        h_2.f(themeItemResponse, "it");
        if (!themeItemResponse.getError()) {
            TextView upiNameView = this.activity.upiNameInput;
            h_2.c(upiNameView);
            upiNameView.setText("");
            TextView upiIdView = this.activity.upiIdInput;
            h_2.c(upiIdView);
            upiIdView.setText("");
            AddUpiPaymentDetailsActivity addUpiPaymentDetailsActivity = this.activity;
            // The stored path is emptied together with the cleared QR image, so state and view
            // agree.
            addUpiPaymentDetailsActivity.filePath = "";
            ImageView qrImageView = addUpiPaymentDetailsActivity.qrImageView;
            h_2.c(qrImageView);
            qrImageView.setImageResource(0);
            ImageView addQrIcon = this.activity.addQrIcon;
            h_2.c(addQrIcon);
            addQrIcon.setVisibility(0);
            AddUpiPaymentDetailsActivity upiActivity = this.activity;
            // themeId goes back to "0" before the reload is requested.
            upiActivity.themeId = "0";
            upiActivity.loadUpiDetails();
        } else {
            ToastUtils.show(this.activity, 0, String.valueOf(themeItemResponse.getMessage()));
        }
        // Runs on both the success and error paths.
        Dialog loadingDialog = this.activity.dialog;
        h_2.c(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
