package com.obbelio.app.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.listeners.CustomSaveEditorClickListener
import com.obbelio.app.R
import kotlin.jvm.internal.Ref

/**
 * Rescales [bitmap] when it is 1024 pixels wide or 1080 pixels high, stores the result in
 * [fitBitmapRef] and [processedBitmapRef] and hands it to [CustomSaveEditorActivity.processBitmap].
 * Shows an error dialog when no bitmap is available.
 */
class SaveEditedBitmapSuspend(
    private val bitmap: Bitmap,
    private val activity: CustomSaveEditorActivity,
    private val filterApplied: String,
    private val imagePath: String,
    private val caption: String,
    private val fitBitmapRef: Ref.ObjectRef<Bitmap>,
    private val processedBitmapRef: Ref.ObjectRef<Bitmap>
) : Function0<kotlin.Unit> {

    /**
     * Either condition alone triggers rescaling, so a 1024×768 bitmap is rescaled too. angle and
     * screenHeight must already be set, or the `!!` throws NullPointerException.
     */
    override fun invoke(): kotlin.Unit {
        // Only bitmaps that are 1024 wide or 1080 high are rescaled; all others are used as they are.
        if (bitmap.width == 1024 || bitmap.height == 1080) {
            fitBitmapRef.element = activity.fitBitmap(bitmap, activity.angle!!, activity.screenHeight!!)
            processedBitmapRef.element = activity.fitBitmap(bitmap, activity.angle!!, activity.screenHeight!!)
        } else {
            // Both references hold the same bitmap instance here.
            fitBitmapRef.element = bitmap
            processedBitmapRef.element = bitmap
        }

        // The processed reference is passed on, not bitmap, so the rescaled result is used
        // whenever rescaling ran.
        val finalBitmap = processedBitmapRef.element
        if (finalBitmap != null) {
            activity.processBitmap(filterApplied, imagePath, finalBitmap, caption)
        } else {
            // Show an error dialog when there is no bitmap.
            val errorDialog = Dialog(activity, R.style.AlertDialogTheme)
            // This has to come before setContentView, because Android rejects window features
            // requested after content is set.
            errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            errorDialog.setCancelable(true)
            errorDialog.setContentView(R.layout.design_error_dialog)
            val txtFree = errorDialog.findViewById<View>(R.id.heater) as TextView
            txtFree.typeface = null
            val txtInfo = errorDialog.findViewById<View>(R.id.txt_free) as TextView
            txtInfo.typeface = activity.fontTypeface2
            val okButton = errorDialog.findViewById<View>(R.id.btn_ok) as Button
            okButton.typeface = activity.fontTypeface2
            okButton.setOnClickListener(CustomSaveEditorClickListener(activity, 23))
            errorDialog.show()
        }

        return Unit
    }
}
