/*
 * Dexter permission listener for the my-post screen. It lets every rationale prompt continue
 * straight away, and once results arrive it opens the settings dialog if any requested permission
 * was refused.
 */
package app.listeners;

import com.obbelio.app.activity.MyPostActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyPostPermissionListener implements MultiplePermissionsListener {
    public final MyPostActivity activity;

    public MyPostPermissionListener(MyPostActivity myPostActivity) {
        this.activity = myPostActivity;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token goes on with the request without showing any custom explanation;
        // the list of permissions is not read.
        Intrinsics.checkNotNullParameter(token, "token");
        token.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        Intrinsics.checkNotNullParameter(report, "report");
        // This is false if even one permission was denied, so partial grants also lead to the
        // settings dialog. When every permission is granted, nothing happens here.
        if (!report.areAllPermissionsGranted()) {
            MyPostActivity.showSettingsDialog(this.activity);
        }
    }
}
