/*
 * Takes the result of a gallery save as a ThemeItemResponse. On an error flag it shows the message
 * in a short toast. Otherwise it clears the URL input, file path and image, shows the add icon
 * again, sets selectedId to "0" and calls loadGallery. Both outcomes end by dismissing the dialog
 * and calling setCustomDialogVisible(false).
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.Toast;
import com.obbelio.app.eprofile.YourGalleryPhotoActivity;

import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.ThemeItemResponse;

public final class YourGalleryResultCallback extends Lambda implements Function1 {
    public final YourGalleryPhotoActivity activity;

    public YourGalleryResultCallback(YourGalleryPhotoActivity yourGalleryPhotoActivity) {
        super(1);
        this.activity = yourGalleryPhotoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) obj;
        Intrinsics.checkNotNullParameter(themeItemResponse, "it");
        if (themeItemResponse.getError()) {
            // String.valueOf prints a null message as "null" rather than failing.
            ToastUtils.showToast(this.activity, Toast.LENGTH_SHORT, String.valueOf(themeItemResponse.getMessage()));
        } else {
            this.activity.urlEditText.setText("");
            this.activity.filePath = "";
            this.activity.logoImage.setImageResource(0);
            this.activity.addLogoIcon.setVisibility(View.VISIBLE);
            // Reset together with the cleared input and image, so no earlier selection remains
            // before loadGallery runs.
            this.activity.selectedId = "0";
            this.activity.loadGallery();
        }
        // Runs after either branch, so the dialog also closes on an error response.
        this.activity.dialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
