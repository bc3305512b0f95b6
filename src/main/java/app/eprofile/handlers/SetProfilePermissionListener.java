/*
 * Reacts to the result of a Dexter multi-permission request made for SetProfileActivity. When
 * every requested permission is granted, it starts ImagePicker on the gallery with cropping, built
 * on that activity. Otherwise it shows a themed dialog with two choices: open this app's system
 * settings page, or cancel. No rationale is shown, because the request is always continued.
 */
package app.eprofile.handlers;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import com.obbelio.app.R;
import com.obbelio.app.eprofile.SetProfileActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SetProfilePermissionListener implements MultiplePermissionsListener {
    public final SetProfileActivity activity;

    public SetProfilePermissionListener(SetProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Moves the request straight on to the system prompt without showing an explanation first.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        Intrinsics.checkNotNullParameter(report, "report");
        // A single denied permission makes this false and leads to the settings dialog.
        if (report.areAllPermissionsGranted()) {
            SetProfileActivity pickerActivity = this.activity;
            Intrinsics.checkNotNullParameter(pickerActivity, "activity");
            // Open the image picker on the gallery
            ImagePicker.Builder picker = new ImagePicker.Builder(pickerActivity);
            picker.provider(ImageProvider.GALLERY);
            picker.crop();
            picker.start();
            return;
        }
        final SetProfileActivity setProfileActivity = this.activity;
        int i = SetProfileActivity.DEFAULT_REQUEST_MODE;
        setProfileActivity.getClass();
        // The dialog is attached to the activity's window and styled by R.style.AlertDialogTheme.
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(setProfileActivity, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle("Need Permissions");
        alertDialogBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        alertDialogBuilder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            // The package: URI built from getPackageName() points the settings screen at this
            // app's details page, where the denied permissions can be granted by hand.
            activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", activity.getPackageName(), null)));
        });
        // The Cancel button uses app.listeners.DialogButtonClickListener with code 10, not the
        // class of the same name in this package.
        alertDialogBuilder.setNegativeButton("Cancel", new app.listeners.DialogButtonClickListener(10));
        alertDialogBuilder.show();
    }
}
