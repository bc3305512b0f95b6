/*
 * Receives Dexter's result for a multi-permission request made from the add-products screen. When
 * every permission is granted, it opens the ImagePicker gallery picker with cropping. Otherwise it
 * shows a dialog that can send the user to this app's system settings page.
 */
package app.eprofile.handlers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.obbelio.app.R;
import com.obbelio.app.eprofile.AddProductsActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GalleryPermissionListener implements MultiplePermissionsListener {
    public final AddProductsActivity activity;

    public GalleryPermissionListener(AddProductsActivity addProductsActivity) {
        this.activity = addProductsActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Continues straight to the system prompt without explaining why the permissions are
        // needed.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // A single denied permission is enough to take the settings-dialog path.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            AddProductsActivity addProductsActivity = this.activity;
            Intrinsics.checkNotNullParameter(addProductsActivity, "activity");
            ImagePicker.Builder imagePicker = new ImagePicker.Builder(addProductsActivity);
            // Gallery only, so no camera option is offered; crop() adds a cropping step after the
            // pick.
            imagePicker.provider(ImageProvider.GALLERY);
            imagePicker.crop();
            imagePicker.start();
            return;
        }
        // Permissions denied: offer to open the app settings
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.AlertDialogTheme);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            // ACTION_APPLICATION_DETAILS_SETTINGS needs a package URI naming the app, built here
            // from the activity's own package name. The dialog is cancelled before the settings
            // screen opens.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
            this.activity.startActivity(intent);
        });
        builder.setNegativeButton("Cancel", new app.listeners.DialogButtonClickListener(5));
        // The dialog uses the app's AlertDialogTheme style and is shown at once; no reference to
        // it is kept.
        builder.show();
    }
}
