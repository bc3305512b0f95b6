/*
 * Path callback that passes the path to ToastUtils.show, then finishes the held activity.
 */
package com.obbelio.app.activity

import app.session.helpers.ToastUtils

class FinishOnResult(private val activity: CustomPhotoFrameEditorActivityNew) : (String) -> Unit {
    override fun invoke(path: String) {
        ToastUtils.show(activity, 0, path)
        activity.finish()
    }
}
