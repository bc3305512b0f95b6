/*
 * Runs as a no-argument callback that writes a possibly null bitmap into two shared references. It
 * then sends the bitmap to CustomChooseVideoFrameActivity.processBitmap with the video path,
 * folder path and caption, or opens a cancelable error dialog. Either way, it ends by calling
 * setCustomDialogVisible(false) on the activity, so that call follows every invoke.
 */
package com.obbelio.app.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.listeners.VideoFrameClickListener
import com.obbelio.app.R
import kotlin.jvm.internal.Ref

/**
 * Identical to [VideoFrameSaveSuspend] in structure. The only behavioral difference is
 * which click listener is wired to the OK button inside the error dialog
 * ([VideoFrameClickListener] vs [ToolbarClickListener]).
 */
class VideoFrameSaveRetrySuspend(
    private val resultBitmapRef: Ref.ObjectRef<Bitmap>,
    private val bitmap: Bitmap?,
    private val fitBitmapRef: Ref.ObjectRef<Bitmap>,
    private val activity: CustomChooseVideoFrameActivity,
    private val videoPath: String,
    private val folderPath: String,
    private val frameCaption: String
) : Function0<kotlin.Unit> {

    override fun invoke(): kotlin.Unit {
        // These unconditional writes mean a null bitmap clears both references before the error
        // dialog appears.
        resultBitmapRef.element = bitmap
        fitBitmapRef.element = bitmap

        if (bitmap != null) {
            // The non-null bitmap goes to processBitmap together with the video path, not an image
            // path.
            activity.processBitmap(videoPath, folderPath, bitmap, frameCaption)
        } else {
            val errorDialog = Dialog(activity, R.style.AlertDialogTheme)
            errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            errorDialog.setCancelable(true)
            errorDialog.setContentView(R.layout.design_error_dialog)
            val txtFree = errorDialog.findViewById<View>(R.id.heater) as TextView
            // All three views, heater included, use customTypeface here, while
            // VideoFrameSaveSuspend clears heater's typeface.
            txtFree.typeface = activity.customTypeface
            val txtInfo = errorDialog.findViewById<View>(R.id.txt_free) as TextView
            txtInfo.typeface = activity.customTypeface
            val okButton = errorDialog.findViewById<View>(R.id.btn_ok) as Button
            okButton.typeface = activity.customTypeface
            // VideoFrameClickListener is given the activity and the code 25.
            okButton.setOnClickListener(VideoFrameClickListener(activity, 25))
            errorDialog.show()
        }

        // This runs after either branch, including just after the error dialog is shown, so the
        // custom dialog is set not visible even when processing never started.
        activity.setCustomDialogVisible(false)
        return Unit
    }
}
