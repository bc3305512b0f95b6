/*
 * Handles the result of a Dexter multi-permission request on the business screen. The rationale
 * step always continues straight to the system prompt. When the check ends with any permission
 * denied, a dialog offers to open app settings, and when every permission is granted nothing
 * happens here.
 */
package app.listeners;

import com.obbelio.app.R;
import com.obbelio.app.activity.MyBusinessActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class MyBusinessPermissionListener implements MultiplePermissionsListener {
    public final MyBusinessActivity activity;

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // The request is continued without showing any explanation first.
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");

        // A single denied permission is enough to show the dialog. "GOTO SETTINGS" is handled by
        // DialogClickListener3 in mode 1 with the activity, and "Cancel" by DialogClickListener in
        // mode 23.
        if (!multiplePermissionsReport.areAllPermissionsGranted()) {
            MyBusinessActivity myActivity = activity;
            int defaultTab = MyBusinessActivity.DEFAULT_TAB;
            myActivity.getClass();

            // The dialog is built on the activity with the AlertDialogTheme style.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myActivity, R.style.AlertDialogTheme);
            alertDialogBuilder.setTitle("Need Permissions");
            alertDialogBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            alertDialogBuilder.setPositiveButton("GOTO SETTINGS", new DialogClickListener3(1, myActivity));
            alertDialogBuilder.setNegativeButton("Cancel", new DialogClickListener(23));
            alertDialogBuilder.show();
        }
    }


    public MyBusinessPermissionListener(MyBusinessActivity activity) {
        this.activity = activity;
    }
}
