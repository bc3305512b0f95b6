package app.eprofile.handlers;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import com.obbelio.app.R;
import com.obbelio.app.eprofile.AddServicesActivity;
import com.obbelio.app.listeners.DialogButtonClickListener;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the gallery picker only when all requested permissions were granted. Otherwise a dialog
 * offers the app settings.
 */
public final class AddServicesPermissionListener implements MultiplePermissionsListener {
    public final AddServicesActivity activity;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            AddServicesActivity addServicesActivity = this.activity;
            Intrinsics.checkNotNullParameter(addServicesActivity, "activity");
            ImagePicker.Builder imagePicker = new ImagePicker.Builder(addServicesActivity);
            // The picker always uses the gallery as its source in this listener.
            imagePicker.provider(ImageProvider.GALLERY);
            imagePicker.crop();
            imagePicker.start();
            return;
        }
        // Permissions denied: offer to open the app settings
        AddServicesActivity addServicesActivity = this.activity;
        addServicesActivity.getClass();
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(addServicesActivity, R.style.AlertDialogTheme);
        builder.setTitle("Need Permissions");
        builder.a.g = "This app needs permission to use this feature. You can grant them in app settings.";
        builder.g("GOTO SETTINGS", new DialogActionListener(3));
        builder.d("Cancel", new DialogButtonClickListener(7));
        builder.i();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        permissionToken.continuePermissionRequest();
    }

    public AddServicesPermissionListener(AddServicesActivity addServicesActivity) {
        this.activity = addServicesActivity;
    }
}
