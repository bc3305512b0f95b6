package com.obbelio.app.activity

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.session.helpers.ToastUtils
import app.listeners.EditorHelper
import java.io.File

class ShareClickListener(val view: View, val activity: SaveAndShareActivity) :
    View.OnClickListener {
    /**
     * Audio posts share the file at filePath directly without saving. Image posts go through
     * saveToGallery.
     */
    override fun onClick(view: View) {
        if (activity.isAudio!!) {
            activity.shareRequested = true
            val shareIntent = EditorHelper.newTypedIntent(Intent.ACTION_SEND, "video/*")
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(activity, "obbelio", File(activity.filePath!!))
            )
            activity.startActivity(
                Intent.createChooser(
                    shareIntent,
                    "Share Design!"
                )
            )

            ToastUtils.showToast(
                activity,
                0,
                "Successfully Post Saved in Your Gallery | Back to Make More Post"
            )
        } else {
            // This must be set before saveToGallery, so that the saved image is shared rather than
            // only scanned.
            activity.shareRequested = true
            activity.saveToGallery()
        }
    }
}
