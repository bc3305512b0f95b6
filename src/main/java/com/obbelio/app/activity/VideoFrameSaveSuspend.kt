package com.obbelio.app.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.listeners.ToolbarClickListener
import com.obbelio.app.R
import kotlin.jvm.internal.Ref

/**
 * Stores [bitmap] in both references and passes it to [CustomChooseVideoFrameActivity.processBitmap],
 * or shows an error dialog if it is null. Afterwards
 * [CustomChooseVideoFrameActivity.setCustomDialogVisible] is called with `false`
 * in both the success and failure paths.
 */
class VideoFrameSaveSuspend(
    private val resultBitmapRef: Ref.ObjectRef<Bitmap>,
    private val bitmap: Bitmap?,
    private val fitBitmapRef: Ref.ObjectRef<Bitmap>,
    private val activity: CustomChooseVideoFrameActivity,
    private val videoPath: String,
    private val folderPath: String,
    private val frameCaption: String
) : Function0<kotlin.Unit> {

    override fun invoke(): kotlin.Unit {
        // Both references are set before the null check, so they hold null when the error dialog
        // is shown.
        resultBitmapRef.element = bitmap
        fitBitmapRef.element = bitmap

        if (bitmap != null) {
            // This must return before the custom dialog is hidden below. An exception thrown here
            // leaves that dialog visible.
            activity.processBitmap(videoPath, folderPath, bitmap, frameCaption)
        } else {
            val errorDialog = Dialog(activity, R.style.AlertDialogTheme)
            errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back press closes the error dialog without running the OK listener.
            errorDialog.setCancelable(true)
            errorDialog.setContentView(R.layout.design_error_dialog)
            val txtFree = errorDialog.findViewById<View>(R.id.heater) as TextView
            txtFree.typeface = null
            val txtInfo = errorDialog.findViewById<View>(R.id.txt_free) as TextView
            // customTypeface styles only the message and the button, so the title keeps the
            // default font.
            txtInfo.typeface = activity.customTypeface
            val okButton = errorDialog.findViewById<View>(R.id.btn_ok) as Button
            okButton.typeface = activity.customTypeface
            okButton.setOnClickListener(ToolbarClickListener(activity, 24))
            errorDialog.show()
        }

        // Runs on both the success and the error path.
        activity.setCustomDialogVisible(false)
        return Unit
    }
}
