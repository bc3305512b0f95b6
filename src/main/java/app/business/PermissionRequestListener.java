/*
 * Multi-permission listener for the permissions library that always lets the request go ahead and
 * then ignores the outcome.
 */
package app.business;

import androidx.activity.result.d_2;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestListener implements MultiplePermissionsListener {
    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        d_2.w(permissions, "permissions", token, "token");
        // Lets the system permission prompt appear without any rationale UI being shown first. If
        // this call were skipped, the request would stop at this point.
        token.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // The report is only null-checked; granted and denied results are both ignored, so nothing
        // follows from the user's choice here.
        Intrinsics.checkNotNullParameter(report, "report");
    }
}
