/*
 * Closes the editor activity when invoked with an upload response, ignoring the response's
 * content.
 */
package com.obbelio.app.activity

import app.model.UploadImageResponse

class FinishActivityHandler(
    private val activity: CustomPhotoFrameEditorActivityNew
): (UploadImageResponse) -> Unit {
    override fun invoke(response: UploadImageResponse) {
        activity.finish()
    }
}
