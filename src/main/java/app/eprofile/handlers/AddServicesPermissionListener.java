/*
 * Dexter permission listener for AddServicesActivity. When every requested permission is granted,
 * it opens the image picker on the gallery with cropping. Otherwise it shows a themed dialog that
 * can send the user to this app's system settings page. A rationale request is answered by
 * continuing the request, so the system prompt reappears without any custom explanation.
 */
package app.eprofile.handlers;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import com.obbelio.app.R;
import com.obbelio.app.eprofile.AddServicesActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AddServicesPermissionListener implements MultiplePermissionsListener {
    public final AddServicesActivity activity;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // All permissions must be granted; a single denial takes the settings-dialog path below.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            AddServicesActivity addServicesActivity = this.activity;
            Intrinsics.checkNotNullParameter(addServicesActivity, "activity");
            ImagePicker.Builder imagePicker = new ImagePicker.Builder(addServicesActivity);
            // The picker uses the gallery only, with crop enabled, and is launched from the
            // activity.
            imagePicker.provider(ImageProvider.GALLERY);
            imagePicker.crop();
            imagePicker.start();
            return;
        }
        // Permissions denied: offer to open the app settings
        AddServicesActivity addServicesActivity = this.activity;
        addServicesActivity.getClass();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(addServicesActivity, R.style.AlertDialogTheme);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI for this app's package opens
            // its detail page, where permissions can be switched on.
            activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", activity.getPackageName(), null)));
        });
        builder.setNegativeButton("Cancel", new app.listeners.DialogButtonClickListener(7));
        builder.show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Continuing instead of cancelling lets Dexter show the system permission prompt again.
        permissionToken.continuePermissionRequest();
    }

    public AddServicesPermissionListener(AddServicesActivity addServicesActivity) {
        this.activity = addServicesActivity;
    }
}
