package app.eprofile.handlers;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import app.listeners.DialogButtonClickListener;

import com.obbelio.app.R;
import com.obbelio.app.eprofile.YourTestimonialsActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the gallery picker when every requested permission is granted. If any one is refused, it
 * shows a dialog pointing the user to app settings instead.
 */
public final class TestimonialsPermissionListener implements MultiplePermissionsListener {
    public final YourTestimonialsActivity activity;

    public TestimonialsPermissionListener(YourTestimonialsActivity yourTestimonialsActivity) {
        activity = yourTestimonialsActivity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            YourTestimonialsActivity context = activity;
            Intrinsics.checkNotNullParameter(context, "activity");
            ImagePicker.Builder imagePicker = new ImagePicker.Builder(context);
            imagePicker.provider(ImageProvider.GALLERY);
            imagePicker.crop();
            imagePicker.start();
            return;
        }
        // Reached when even a single permission is missing.
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity, R.style.AlertDialogTheme);
        builder.setTitle("Need Permissions");
        builder.a.g = "This app needs permission to use this feature. You can grant them in app settings.";
        builder.g("GOTO SETTINGS", new DialogButtonClickListener(16));
        builder.d("Cancel", new DialogButtonHandler(10));
        builder.i();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        permissionToken.continuePermissionRequest();
    }
}
