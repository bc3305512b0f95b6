/*
 * Runs as a no-argument callback that first writes the given bitmap into two shared references. It
 * then sends the bitmap to the activity's cropBitmap with the image path, folder path and caption,
 * or shows a cancelable error dialog. Both writes come before the null check, so a null bitmap
 * clears whatever either reference held.
 */
package com.obbelio.app.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.listeners.PhotoFrameClickListener
import com.obbelio.app.R
import kotlin.jvm.internal.Ref

/**
 * Symmetrical to [PhotoFrameSaveSuspend]; differs only in the click listener
 * wired to the OK button of the error dialog.
 */
class PhotoFrameSaveRetrySuspend(
    private val resultBitmapRef: Ref.ObjectRef<Bitmap>,
    private val bitmap: Bitmap?,
    private val fitBitmapRef: Ref.ObjectRef<Bitmap>,
    private val activity: CustomPhotoFrameEditorActivity,
    private val imagePath: String,
    private val folderPath: String,
    private val frameCaption: String
) : Function0<kotlin.Unit> {

    override fun invoke(): kotlin.Unit {
        // The writes are unconditional, so anyone reading either reference afterwards sees the
        // same object that cropBitmap receives.
        resultBitmapRef.element = bitmap
        fitBitmapRef.element = bitmap

        if (bitmap != null) {
            // cropBitmap is called with the path, then the folder, then the non-null bitmap, then
            // the caption.
            activity.cropBitmap(imagePath, folderPath, bitmap, frameCaption)
        } else {
            val errorDialog = Dialog(activity, R.style.AlertDialogTheme)
            errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            errorDialog.setCancelable(true)
            errorDialog.setContentView(R.layout.design_error_dialog)
            val txtFree = errorDialog.findViewById<View>(R.id.heater) as TextView
            // Only heater loses its typeface. The message and the OK button take the activity's
            // fontTypeface.
            txtFree.typeface = null
            val txtInfo = errorDialog.findViewById<View>(R.id.txt_free) as TextView
            txtInfo.typeface = activity.fontTypeface
            val okButton = errorDialog.findViewById<View>(R.id.btn_ok) as Button
            okButton.typeface = activity.fontTypeface
            // The listener is built with the activity and the code 25.
            okButton.setOnClickListener(PhotoFrameClickListener(activity, 25))
            errorDialog.show()
        }

        return Unit
    }
}
