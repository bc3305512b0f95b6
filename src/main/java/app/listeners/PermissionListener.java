/*
 * Reacts to a Dexter multi-permission check for the post screen. When the system asks for a
 * rationale, the request is continued at once without showing one. Once results arrive, the
 * settings dialog of MyPostActivity opens if any requested permission was not granted, and nothing
 * happens when all were granted.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionListener implements com.karumi.dexter.listener.multi.MultiplePermissionsListener {
    public final com.obbelio.app.activity.MyPostActivity activity;

    public PermissionListener(com.obbelio.app.activity.MyPostActivity myPostActivity) {
        this.activity = myPostActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(java.util.List<com.karumi.dexter.listener.PermissionRequest> list, com.karumi.dexter.PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(com.karumi.dexter.MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        if (!multiplePermissionsReport.areAllPermissionsGranted()) {
            com.obbelio.app.activity.MyPostActivity.showSettingsDialog(this.activity);
        }
    }
}
