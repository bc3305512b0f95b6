/*
 * Handles the ThemeItemResponse for the UPI payment details screen. On success it empties the name
 * and ID fields, forgets the chosen QR file, clears the QR preview and shows the add-QR icon
 * again, then resets themeId to "0" and reloads the UPI details. On error it toasts the server
 * message. Either way, the activity's dialog is dismissed and the custom dialog flag is cleared
 * last.
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;

import android.app.Dialog;
import android.widget.Toast;
import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AddUpiPaymentDetailsResultHandler extends Lambda implements Function1 {
    public final AddUpiPaymentDetailsActivity activity;

    public AddUpiPaymentDetailsResultHandler(AddUpiPaymentDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) obj;
        Intrinsics.checkNotNullParameter(themeItemResponse, "it");
        if (!themeItemResponse.getError()) {
            TextView upiNameView = this.activity.upiNameET;
            Intrinsics.checkNotNull(upiNameView);
            upiNameView.setText("");
            TextView upiIdView = this.activity.upiIdET;
            Intrinsics.checkNotNull(upiIdView);
            upiIdView.setText("");
            AddUpiPaymentDetailsActivity addUpiPaymentDetailsActivity = this.activity;
            // Clearing filePath drops the previously picked QR image so the emptied form no longer
            // refers to it.
            addUpiPaymentDetailsActivity.filePath = "";
            ImageView qrImageView = addUpiPaymentDetailsActivity.upQrImgView;
            Intrinsics.checkNotNull(qrImageView);
            // Resource ID 0 leaves the ImageView with no drawable.
            qrImageView.setImageResource(0);
            ImageView addQrIcon = this.activity.upiQrAddImgView;
            Intrinsics.checkNotNull(addQrIcon);
            addQrIcon.setVisibility(View.VISIBLE);
            AddUpiPaymentDetailsActivity upiActivity = this.activity;
            // themeId is reset to "0" before loadUpiDetails runs, so the reload sees the reset
            // value.
            upiActivity.themeId = "0";
            upiActivity.loadUpiDetails();
        } else {
            // String.valueOf turns a null message into the text "null" rather than throwing.
            ToastUtils.show(this.activity, Toast.LENGTH_SHORT, String.valueOf(themeItemResponse.getMessage()));
        }
        Dialog loadingDialog = this.activity.dialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
