/*
 * Reacts to the result of a Dexter multi-permission check for YourGalleryPhotoActivity. When every
 * requested permission is granted, it starts ImagePicker on the activity with the gallery as the
 * source and cropping turned on. Otherwise it shows an AlertDialog whose positive button opens
 * this app's settings page and whose negative button uses a DialogButtonClickListener. When Dexter
 * asks whether to show a rationale, it just continues the request.
 */
package app.eprofile.handlers;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import com.obbelio.app.R;
import com.obbelio.app.eprofile.YourGalleryPhotoActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class YourGalleryPermissionsListener implements MultiplePermissionsListener {
    public final YourGalleryPhotoActivity activity;

    public YourGalleryPermissionsListener(YourGalleryPhotoActivity yourGalleryPhotoActivity) {
        this.activity = yourGalleryPhotoActivity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // A single denied permission makes this false and sends the flow to the settings dialog.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Intrinsics.checkNotNullParameter(this.activity, "activity");
            ImagePicker.Builder selectionListener = new ImagePicker.Builder(this.activity);
            selectionListener.provider(ImageProvider.GALLERY);
            selectionListener.crop();
            // The picker is launched from the activity, so its result comes back to the activity
            // and not to this listener.
            selectionListener.start();
            return;
        }
        // Permissions were refused: point the user to the app settings
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity, R.style.AlertDialogTheme);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            // The dialog is cancelled before leaving for the settings screen.
            dialog.cancel();
            // A package URI built from this app's package name makes the settings screen open on
            // this app's own details page.
            activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", activity.getPackageName(), null)));
        });
        builder.setNegativeButton("Cancel", new DialogButtonClickListener(8));
        builder.show();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Continuing lets the system permission prompt appear again without any explanation being
        // shown first.
        permissionToken.continuePermissionRequest();
    }
}
