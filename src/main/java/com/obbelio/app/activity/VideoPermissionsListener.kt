package com.obbelio.app.activity

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Dexter listener whose callbacks take no action, whether permissions are granted or not.
 */
class VideoPermissionsListener : MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // check if all permissions are granted
        if (report.areAllPermissionsGranted()) {
        }
    }

    /**
     * No rationale is shown, and the token is left untouched.
     */
    override fun onPermissionRationaleShouldBeShown(
            permissions: List<PermissionRequest>,
            token: PermissionToken
    ) {
    }
}
