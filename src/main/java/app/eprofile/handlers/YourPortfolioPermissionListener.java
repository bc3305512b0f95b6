/*
 * Dexter listener for YourPortfolioActivity's gallery permission request. A full grant opens the
 * image picker with the gallery as source and crop enabled. Any denial shows a themed dialog whose
 * positive button opens this app's settings page and whose negative button uses
 * DialogButtonClickListener. A rationale prompt just continues the request.
 */
package app.eprofile.handlers;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import com.obbelio.app.R;
import com.obbelio.app.eprofile.YourPortfolioActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class YourPortfolioPermissionListener implements MultiplePermissionsListener {
    public final YourPortfolioActivity activity;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // areAllPermissionsGranted is false if even one permission was refused, whether
        // permanently or not.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            YourPortfolioActivity yourPortfolioActivity = this.activity;
            Intrinsics.checkNotNullParameter(yourPortfolioActivity, "activity");
            ImagePicker.Builder imagePicker = new ImagePicker.Builder(yourPortfolioActivity);
            imagePicker.provider(ImageProvider.GALLERY);
            imagePicker.crop();
            // Returns right after starting the picker, so the denial dialog is never built on
            // success.
            imagePicker.start();
            return;
        }
        // Permissions denied: offer to open the app settings
        YourPortfolioActivity yourPortfolioActivity = this.activity;
        yourPortfolioActivity.getClass();
        // The dialog is built on the activity with R.style.AlertDialogTheme.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(yourPortfolioActivity, R.style.AlertDialogTheme);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            // The dialog is cancelled first, and then the app details screen for this package is
            // opened through a package: URI.
            dialog.cancel();
            activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", activity.getPackageName(), null)));
        });
        builder.setNegativeButton("Cancel", new DialogButtonClickListener(9));
        builder.show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Continuing lets the system permission prompt appear again with no extra explanation from
        // the app.
        permissionToken.continuePermissionRequest();
    }

    public YourPortfolioPermissionListener(YourPortfolioActivity yourPortfolioActivity) {
        this.activity = yourPortfolioActivity;
    }
}
