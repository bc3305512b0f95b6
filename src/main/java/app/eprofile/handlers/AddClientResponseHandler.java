/*
 * Reacts to a ThemeItemResponse in AddClientActivity. A successful response clears the add-client
 * form, and either outcome reloads the clients and hides the loading dialog.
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

public final class AddClientResponseHandler extends Lambda implements Function1 {
    public final AddClientActivity activity;

    public AddClientResponseHandler(AddClientActivity addClientActivity) {
        super(1);
        this.activity = addClientActivity;
    }

    @Override
    public final Object invoke(Object o) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) o;
        Intrinsics.checkNotNullParameter(themeItemResponse, "it");
        // With getError() false the form resets: the name is emptied, the image path is emptied,
        // the image resource is set to 0, the add-image icon is shown and selectedId is set to
        // "0".
        if (!themeItemResponse.getError()) {
            this.activity.nameInput.setText("");
            this.activity.imagePath = "";
            this.activity.clientImage.setImageResource(0);
            this.activity.addImageIcon.setVisibility(View.VISIBLE);
            this.activity.selectedId = "0";
        }
        this.activity.loadClients();
        Dialog loadingDialog = this.activity.dialog;
        // The dialog field must be set by now, or checkNotNull throws after loadClients has
        // already been called.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
