/*
 * Handles a ThemeItemResponse for the gallery photo screen. Without the error flag, it clears the
 * URL field, file path and shown logo, puts the add icon back, resets selectedId to "0" and
 * reloads the gallery. With the error flag, the server message is shown as a short toast. The
 * dialog is dismissed and the overlay hidden in both cases.
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.app.Dialog;
import android.widget.Toast;
import com.obbelio.app.eprofile.YourGalleryPhotoActivity;
import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YourGalleryPhotoLoadHandler extends Lambda implements Function1 {
    public final YourGalleryPhotoActivity activity;

    public YourGalleryPhotoLoadHandler(YourGalleryPhotoActivity yourGalleryPhotoActivity) {
        super(1);
        this.activity = yourGalleryPhotoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) obj;
        Intrinsics.checkNotNullParameter(themeItemResponse, "it");
        if (!themeItemResponse.getError()) {
            TextView urlEditText = this.activity.urlEditText;
            Intrinsics.checkNotNull(urlEditText);
            urlEditText.setText("");
            YourGalleryPhotoActivity yourGalleryPhotoActivity = this.activity;
            yourGalleryPhotoActivity.filePath = "";
            ImageView logoImage = yourGalleryPhotoActivity.logoImage;
            Intrinsics.checkNotNull(logoImage);
            // Resource id 0 clears the image view, and the add icon is shown again in its place.
            logoImage.setImageResource(0);
            ImageView addLogoIcon = this.activity.addLogoIcon;
            Intrinsics.checkNotNull(addLogoIcon);
            addLogoIcon.setVisibility(View.VISIBLE);
            // selectedId is set to the string "0" before loadGallery runs.
            this.activity.selectedId = "0";
            this.activity.loadGallery();
        } else {
            // A null message is shown as the text "null" because of String.valueOf.
            ToastUtils.show(this.activity, Toast.LENGTH_SHORT, String.valueOf(themeItemResponse.getMessage()));
        }
        Dialog galleryDialog = this.activity.dialog;
        Intrinsics.checkNotNull(galleryDialog);
        galleryDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
