package com.obbelio.app.activity

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Dexter listener that takes no action on the result, whether permissions are granted or not.
 */
class VideoPermissionsListener : MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // check if all permissions are granted
        if (report.areAllPermissionsGranted()) {
        }
    }

    /**
     * No rationale is shown; the request is continued so the system prompt still appears.
     */
    override fun onPermissionRationaleShouldBeShown(
            permissions: List<PermissionRequest>,
            token: PermissionToken
    ) {
        token.continuePermissionRequest()
    }
}
