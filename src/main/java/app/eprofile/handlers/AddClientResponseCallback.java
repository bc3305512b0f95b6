/*
 * Handles a ThemeItemResponse for AddClientActivity. On success it resets the add-client form, and
 * in every case it then reloads the client list and closes the loading dialog.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddClientActivity;
import app.model.ThemeItemResponse;

import android.app.Dialog;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddClientResponseCallback extends Lambda implements Function1 {
    public final AddClientActivity activity;

    public AddClientResponseCallback(AddClientActivity addClientActivity) {
        super(1);
        this.activity = addClientActivity;
    }

    @Override
    public final Object invoke(Object o) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) o;
        Intrinsics.checkNotNullParameter(themeItemResponse, "it");
        // Only a response without the error flag clears the name, the image path, the image view
        // and selectedId back to "0"; an error keeps the user's input.
        if (!themeItemResponse.getError()) {
            this.activity.nameInput.setText("");
            this.activity.imagePath = "";
            this.activity.clientImage.setImageResource(0);
            // The add-image icon returns once the chosen image is cleared.
            this.activity.addImageIcon.setVisibility(View.VISIBLE);
            this.activity.selectedId = "0";
        }
        // The reload runs before the dialog closes, on success and on error alike.
        this.activity.loadClients();
        Dialog loadingDialog = this.activity.dialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
