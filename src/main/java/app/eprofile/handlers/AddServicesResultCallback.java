/*
 * Handles a ThemeItemResponse for AddServicesActivity. When getError() is false, it empties the
 * service name and description inputs, clears the stored file path, the logo image and the image
 * URL, resets the theme id, and reloads the services. Otherwise it shows the response message as a
 * short toast. The loading dialog is dismissed and the custom-dialog flag is cleared after either
 * branch.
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

public final class AddServicesResultCallback extends Lambda<Unit> implements Function1<ThemeItemResponse, Unit> {
    public final AddServicesActivity activity;

    public AddServicesResultCallback(AddServicesActivity addServicesActivity) {
        super(1);
        this.activity = addServicesActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ThemeItemResponse value) {
        ThemeItemResponse response = value;
        Intrinsics.checkNotNullParameter(response, "it");
        // Success path: every input and stored value is reset before loadServices() runs, so the
        // reload starts from an empty form.
        if (!response.getError()) {
            TextView textView = this.activity.serviceNameInput;
            Intrinsics.checkNotNull(textView);
            textView.setText("");
            TextView textView2 = this.activity.serviceDescriptionInput;
            Intrinsics.checkNotNull(textView2);
            textView2.setText("");
            AddServicesActivity addServicesActivity = this.activity;
            addServicesActivity.filePath = "";
            ImageView imageView = addServicesActivity.serviceLogoView;
            Intrinsics.checkNotNull(imageView);
            // Resource id 0 clears the logo; the add-logo icon is made visible again.
            imageView.setImageResource(0);
            ImageView imageView2 = this.activity.addLogoIcon;
            Intrinsics.checkNotNull(imageView2);
            imageView2.setVisibility(View.VISIBLE);
            AddServicesActivity addServicesActivity2 = this.activity;
            addServicesActivity2.imageUrl = "";
            // themeId goes back to the string "0" rather than to an empty string, while filePath
            // and imageUrl are set to "".
            addServicesActivity2.themeId = "0";
            addServicesActivity2.loadServices();
        } else {
            AddServicesActivity addServicesActivity3 = this.activity;
            // String.valueOf turns a null message into the text "null" instead of throwing, so the
            // toast always gets a string.
            String message = String.valueOf(response.getMessage());
            ToastUtils.showToast(addServicesActivity3, Toast.LENGTH_SHORT, message);
        }
        // This runs after both branches, so the dialog must be non-null here even when the
        // response carried an error.
        Dialog loadingDialog = this.activity.dialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
