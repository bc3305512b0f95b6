/*
 * Receives the outcome of a multiple-permission request for the profile editor. If every
 * permission was granted, it opens an ImagePicker limited to the gallery, with cropping. Otherwise
 * it shows a dialog whose positive button opens this app's system settings page and whose negative
 * button uses DialogButtonClickListener with 22. When a rationale is due, the request continues
 * without explaining anything.
 */
package app.listeners;

import com.obbelio.app.R;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.obbelio.app.activity.EditProfileActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsListener implements MultiplePermissionsListener {
    public final EditProfileActivity activity;

    public PermissionsListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The token must not be null; it is always continued, so no rationale is shown to the
        // user.
        Intrinsics.checkNotNullParameter(token, "token");
        token.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(final MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // A single denied permission is enough to take the dialog branch.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            final EditProfileActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "activity");
            ImagePicker.with(activity).provider(ImageProvider.GALLERY).crop().start();
        }
        else {
            final EditProfileActivity activity = this.activity;
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
            builder.setTitle("Need Permissions");
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
                // The dialog is cancelled before the settings screen starts; the intent carries a
                // package URI built from the activity's own package name.
                dialog.cancel();
                activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", activity.getPackageName(), null)));
            });
            builder.setNegativeButton("Cancel", new DialogButtonClickListener(22));
            builder.show();
        }
    }
}
