/*
 * Receives the outcome of a Dexter permission request made from YourTestimonialsActivity. When
 * every requested permission is granted, it starts the ImagePicker library from the activity,
 * limited to the gallery and with cropping enabled. Otherwise it shows a themed alert offering to
 * open this app's page in system settings, where the user can grant the permission by hand. A
 * rationale request is answered by simply continuing, so no explanation screen is shown before the
 * system prompt.
 */
package app.eprofile.handlers;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;


import com.obbelio.app.R;
import com.obbelio.app.eprofile.YourTestimonialsActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TestimonialsPermissionListener implements MultiplePermissionsListener {
    public final YourTestimonialsActivity activity;

    public TestimonialsPermissionListener(YourTestimonialsActivity yourTestimonialsActivity) {
        activity = yourTestimonialsActivity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // areAllPermissionsGranted holds only if every requested permission was granted; a single
        // denial falls through to the settings dialog.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            YourTestimonialsActivity context = activity;
            Intrinsics.checkNotNullParameter(context, "activity");
            ImagePicker.Builder imagePicker = new ImagePicker.Builder(context);
            imagePicker.provider(ImageProvider.GALLERY);
            // crop() only sets an option on the builder; nothing opens until start() is called.
            imagePicker.crop();
            imagePicker.start();
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            // The dialog is cancelled before the settings screen is launched, so it is gone when
            // the user returns.
            dialog.cancel();
            // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI built from this app's own
            // package name opens that app's details page, not general settings.
            activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", activity.getPackageName(), null)));
        });
        builder.setNegativeButton("Cancel", new DialogButtonClickListener(10));
        builder.show();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Continuing straight away skips any custom rationale and lets the system permission
        // prompt appear directly.
        permissionToken.continuePermissionRequest();
    }
}
