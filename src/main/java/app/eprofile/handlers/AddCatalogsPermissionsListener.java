/*
 * Handles the Dexter permission result for the catalog screen. When every requested permission is
 * granted, it opens a cropping image picker on the gallery; otherwise it shows a dialog that can
 * send the user to the app's page in system settings. Rationale prompts are skipped by continuing
 * the request straight away. The listener holds only the activity, which hosts both the picker and
 * the dialog.
 */
package app.eprofile.handlers;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import app.listeners.DialogButtonListener;

import com.obbelio.app.R;
import com.obbelio.app.eprofile.AddCatelogsActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddCatalogsPermissionsListener implements MultiplePermissionsListener {
    public final AddCatelogsActivity activity;

    public AddCatalogsPermissionsListener(AddCatelogsActivity addCatelogsActivity) {
        this.activity = addCatelogsActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Continuing without showing a rationale lets the system permission prompt appear right
        // away.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // A single denied permission is enough to take the settings-dialog branch.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            AddCatelogsActivity addCatelogsActivity = this.activity;
            Intrinsics.checkNotNullParameter(addCatelogsActivity, "activity");
            ImagePicker.Builder imagePicker = new ImagePicker.Builder(addCatelogsActivity);
            imagePicker.provider(ImageProvider.GALLERY);
            imagePicker.crop();
            // start launches the picker with the activity as host, and returning here keeps the
            // denial dialog from also showing.
            imagePicker.start();
            return;
        }
        AddCatelogsActivity addCatelogsActivity = this.activity;
        int i = AddCatelogsActivity.NO_SELECTION;
        // getClass() on the activity fails fast with a NullPointerException if the field is null.
        addCatelogsActivity.getClass();
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(addCatelogsActivity, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle("Need Permissions");
        alertDialogBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        alertDialogBuilder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            // Cancels the dialog, then opens the system details screen for this app's package,
            // where permissions can be granted by hand.
            activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", activity.getPackageName(), null)));
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogButtonListener(29));
        alertDialogBuilder.show();
    }
}
