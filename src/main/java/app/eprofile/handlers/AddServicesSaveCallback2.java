/*
 * Handles a ThemeItemResponse for AddServicesActivity. When getError() is false, it blanks the
 * name and description inputs, clears filePath and imageUrl, sets themeId to "0", removes the logo
 * and shows the add-logo icon again. It then dismisses the loading dialog and reloads the
 * services. On an error it dismisses the dialog first and then toasts the response message. In
 * both cases the custom-dialog flag is cleared last.
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbelio.app.eprofile.AddServicesActivity;
import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;
import android.app.Dialog;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddServicesSaveCallback2 extends Lambda<Unit> implements Function1<ThemeItemResponse, Unit> {
    public final AddServicesActivity activity;

    public AddServicesSaveCallback2(AddServicesActivity addServicesActivity) {
        super(1);
        this.activity = addServicesActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ThemeItemResponse value) {
        ThemeItemResponse response = value;
        Intrinsics.checkNotNullParameter(response, "it");
        if (!response.getError()) {
            TextView textView = this.activity.serviceNameInput;
            Intrinsics.checkNotNull(textView);
            textView.setText("");
            TextView textView2 = this.activity.serviceDescriptionInput;
            Intrinsics.checkNotNull(textView2);
            textView2.setText("");
            AddServicesActivity addServicesActivity = this.activity;
            addServicesActivity.filePath = "";
            addServicesActivity.imageUrl = "";
            addServicesActivity.themeId = "0";
            ImageView imageView = addServicesActivity.serviceLogoView;
            Intrinsics.checkNotNull(imageView);
            // Resource id 0 clears the logo image, and the add-logo icon is then shown again.
            imageView.setImageResource(0);
            ImageView imageView2 = this.activity.addLogoIcon;
            Intrinsics.checkNotNull(imageView2);
            imageView2.setVisibility(View.VISIBLE);
            Dialog loadingDialog = this.activity.dialog;
            Intrinsics.checkNotNull(loadingDialog);
            // The dialog is dismissed before loadServices() is called, so the reload begins with
            // the loading dialog already closed.
            loadingDialog.dismiss();
            this.activity.loadServices();
        } else {
            Dialog loadingDialog2 = this.activity.dialog;
            Intrinsics.checkNotNull(loadingDialog2);
            loadingDialog2.dismiss();
            AddServicesActivity addServicesActivity2 = this.activity;
            // A null message becomes the text "null" through String.valueOf, so showToast is never
            // handed null.
            String message = String.valueOf(response.getMessage());
            ToastUtils.showToast(addServicesActivity2, Toast.LENGTH_SHORT, message);
        }
        // This tail is shared by both branches and runs only after each branch's own dismiss and
        // follow-up call.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
