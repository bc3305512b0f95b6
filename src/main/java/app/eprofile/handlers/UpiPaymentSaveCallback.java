/*
 * Takes the result of a UPI save as a ThemeItemResponse. On an error flag it shows the message as
 * a short toast. Otherwise it clears the UPI name, id, file path and QR image, shows the add icon
 * again, sets themeId to "0" and calls loadUpiDetails. Both outcomes end by dismissing the dialog
 * and calling setCustomDialogVisible(false).
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.Toast;
import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;

import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.ThemeItemResponse;

public final class UpiPaymentSaveCallback extends Lambda implements Function1 {
    public final AddUpiPaymentDetailsActivity activity;

    public UpiPaymentSaveCallback(AddUpiPaymentDetailsActivity addUpiPaymentDetailsActivity) {
        super(1);
        this.activity = addUpiPaymentDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) obj;
        Intrinsics.checkNotNullParameter(themeItemResponse, "it");
        if (themeItemResponse.getError()) {
            // String.valueOf prints a null message as "null" instead of throwing.
            ToastUtils.showToast(this.activity, Toast.LENGTH_SHORT, String.valueOf(themeItemResponse.getMessage()));
        } else {
            this.activity.upiNameET.setText("");
            this.activity.upiIdET.setText("");
            this.activity.filePath = "";
            this.activity.upQrImgView.setImageResource(0);
            this.activity.upiQrAddImgView.setVisibility(View.VISIBLE);
            // Reset together with the cleared inputs and image, before the details are reloaded.
            this.activity.themeId = "0";
            this.activity.loadUpiDetails();
        }
        // Runs after either branch, so the dialog also closes on an error response.
        this.activity.dialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
