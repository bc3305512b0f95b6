/*
 * Dexter multi-permission listener for SetYourCardActivity. If every requested permission is
 * granted, it launches an image picker limited to the gallery with a crop step. If any permission
 * is refused, it shows an alert whose positive button opens this app's page in the system
 * settings. A rationale request is not shown to the user; the listener continues the request at
 * once.
 */
package app.eprofile.handlers;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import com.obbelio.app.R;
import com.obbelio.app.eprofile.SetYourCardActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CardPermissionListener implements MultiplePermissionsListener {
    public final SetYourCardActivity activity;

    public CardPermissionListener(SetYourCardActivity setYourCardActivity) {
        this.activity = setYourCardActivity;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Resumes the pending request straight away instead of showing any rationale UI; the list
        // of requests is not read.
        permissionToken.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // Every requested permission has to be granted; a single denial sends control to the
        // settings dialog below.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            SetYourCardActivity setYourCardActivity = this.activity;
            Intrinsics.checkNotNullParameter(setYourCardActivity, "activity");
            ImagePicker.Builder imagePicker = new ImagePicker.Builder(setYourCardActivity);
            imagePicker.provider(ImageProvider.GALLERY);
            // crop() adds a crop step before the picked image is returned, and start() launches
            // the picker from the activity.
            imagePicker.crop();
            imagePicker.start();
            return;
        }
        // Permissions denied: offer a way to the app settings
        SetYourCardActivity setYourCardActivity2 = this.activity;
        // The alert uses the AlertDialogTheme style and is built only on the denied path.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(setYourCardActivity2, R.style.AlertDialogTheme);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            // A package URI built from the activity's own package name makes the settings screen
            // open on this app's details page. The dialog is cancelled before that screen starts.
            activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", activity.getPackageName(), null)));
        });
        builder.setNegativeButton("Cancel", new DialogButtonClickListener(6));
        builder.show();
    }
}
