/*
 * Handles a ThemeItemResponse for AddCatelogsActivity. If the response carries an error flag, it
 * shows the message as a short toast. Otherwise it clears the catalogue form fields and images and
 * reloads the catalogues. Either way it then dismisses the dialog and calls
 * setCustomDialogVisible(false), so the dialog closes on failure as well as on success.
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.Toast;
import com.obbelio.app.eprofile.AddCatelogsActivity;

import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.ThemeItemResponse;

public final class AddCatelogsSaveCallback extends Lambda implements Function1 {
    public final AddCatelogsActivity activity;

    public AddCatelogsSaveCallback(AddCatelogsActivity addCatelogsActivity) {
        super(1);
        this.activity = addCatelogsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) obj;
        Intrinsics.checkNotNullParameter(themeItemResponse, "it");
        if (themeItemResponse.getError()) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            ToastUtils.showToast(this.activity, Toast.LENGTH_SHORT, String.valueOf(themeItemResponse.getMessage()));
        } else {
            // On success every input, path, URL and image is emptied and both add icons are shown
            // again before the list reloads.
            this.activity.nameInput.setText("");
            this.activity.thumbnailPath = "";
            this.activity.documentPath = "";
            this.activity.thumbImageUrl = "";
            this.activity.documentUrl = "";
            this.activity.documentImage.setImageResource(0);
            this.activity.thumbnailImage.setImageResource(0);
            this.activity.documentAddIcon.setVisibility(View.VISIBLE);
            this.activity.thumbnailAddIcon.setVisibility(View.VISIBLE);
            // selectedId goes back to "0" together with the emptied fields, so no earlier
            // selection remains in the activity before loadCatalogues runs.
            this.activity.selectedId = "0";
            this.activity.loadCatalogues();
        }
        // Runs after either branch, so an error response also closes the dialog.
        this.activity.dialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
