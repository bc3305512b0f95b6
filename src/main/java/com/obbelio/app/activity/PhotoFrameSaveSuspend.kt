/*
 * Runs as a no-argument callback that publishes a possibly null bitmap into two shared references.
 * It then either starts cropping in CustomPhotoFrameEditorActivity or shows a cancelable error
 * dialog. Its structure matches PhotoFrameSaveRetrySuspend; only the OK button's listener and code
 * differ.
 */
package com.obbelio.app.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.listeners.PhotoFrameOkClickListener
import com.obbelio.app.R
import kotlin.jvm.internal.Ref

/**
 * Stores [bitmap] in both references and passes it to [CustomPhotoFrameEditorActivity.cropBitmap],
 * or shows an error dialog if it is null.
 */
class PhotoFrameSaveSuspend(
    private val resultBitmapRef: Ref.ObjectRef<Bitmap>,
    private val bitmap: Bitmap?,
    private val fitBitmapRef: Ref.ObjectRef<Bitmap>,
    private val activity: CustomPhotoFrameEditorActivity,
    private val imagePath: String,
    private val folderPath: String,
    private val frameCaption: String
) : Function0<kotlin.Unit> {

    override fun invoke(): kotlin.Unit {
        resultBitmapRef.element = bitmap
        // Both references hold the same object after this line, null included, so a failed result
        // overwrites any earlier one.
        fitBitmapRef.element = bitmap

        // The check is made on the constructor value, not the references, which lets cropBitmap
        // take a non-null Bitmap by smart cast.
        if (bitmap != null) {
            activity.cropBitmap(imagePath, folderPath, bitmap, frameCaption)
        } else {
            val errorDialog = Dialog(activity, R.style.AlertDialogTheme)
            errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            errorDialog.setCancelable(true)
            errorDialog.setContentView(R.layout.design_error_dialog)
            val txtFree = errorDialog.findViewById<View>(R.id.heater) as TextView
            // Only heater has its typeface cleared; the other two views use fontTypeface.
            txtFree.typeface = null
            val txtInfo = errorDialog.findViewById<View>(R.id.txt_free) as TextView
            txtInfo.typeface = activity.fontTypeface
            val okButton = errorDialog.findViewById<View>(R.id.btn_ok) as Button
            okButton.typeface = activity.fontTypeface
            // This variant uses PhotoFrameOkClickListener with the code 27, where the retry
            // variant uses code 25.
            okButton.setOnClickListener(PhotoFrameOkClickListener(activity, 27))
            errorDialog.show()
        }

        return Unit
    }
}
