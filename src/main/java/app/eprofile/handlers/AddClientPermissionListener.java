/*
 * Reacts to the result of a Dexter multi-permission request made for AddClientActivity. When every
 * requested permission is granted, it starts ImagePicker on the gallery with cropping, and the
 * picker is built on that activity. Otherwise it shows a themed dialog with two choices: open this
 * app's system settings page, or cancel. No rationale is ever shown, because the request is always
 * continued.
 */
package app.eprofile.handlers;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import com.obbelio.app.R;
import com.obbelio.app.eprofile.AddClientActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AddClientPermissionListener implements MultiplePermissionsListener {
    public final AddClientActivity activity;

    public AddClientPermissionListener(AddClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Continuing the token moves the request straight on to the system prompt without
        // explaining anything first.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        Intrinsics.checkNotNullParameter(report, "report");
        // This is false if even one permission is denied, which sends the flow to the settings
        // dialog below.
        if (report.areAllPermissionsGranted()) {
            AddClientActivity pickerActivity = this.activity;
            Intrinsics.checkNotNullParameter(pickerActivity, "activity");
            // Open the image picker on the gallery
            ImagePicker.Builder picker = new ImagePicker.Builder(pickerActivity);
            picker.provider(ImageProvider.GALLERY);
            picker.crop();
            picker.start();
            return;
        }
        final AddClientActivity addClientActivity = this.activity;
        int i = AddClientActivity.NO_SELECTION;
        addClientActivity.getClass();
        // The dialog is built on the activity, so it belongs to that window;
        // R.style.AlertDialogTheme sets its look.
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(addClientActivity, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle("Need Permissions");
        alertDialogBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        alertDialogBuilder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            // Builds a package: URI from getPackageName() so the settings screen shows this app's
            // own details page, where the user can grant the permissions by hand.
            activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", activity.getPackageName(), null)));
        });
        // Code 1 of DialogButtonClickListener cancels the dialog.
        alertDialogBuilder.setNegativeButton("Cancel", new DialogButtonClickListener(1));
        alertDialogBuilder.show();
    }
}
