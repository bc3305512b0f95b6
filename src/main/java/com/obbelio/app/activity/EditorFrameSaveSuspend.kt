/*
 * Runs as a no-argument callback that takes its bitmap from a shared reference instead of a
 * parameter. It only reads that reference and never writes to it, so whoever fills
 * processedBitmapRef must do so before invoke runs. The filter, path and caption given at
 * construction are passed through unchanged.
 */
package com.obbelio.app.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.listeners.EditorClickListener2
import com.obbelio.app.R
import kotlin.jvm.internal.Ref

/**
 * Reads [processedBitmapRef]. If that reference is non-null it is handed to
 * [ChooseEditorFrameActivityNew.processBitmap]; otherwise an error dialog is shown.
 */
class EditorFrameSaveSuspend(
    private val processedBitmapRef: Ref.ObjectRef<Bitmap>,
    private val activity: ChooseEditorFrameActivityNew,
    private val filterApplied: String,
    private val imagePath: String,
    private val caption: String
) : Function0<kotlin.Unit> {

    override fun invoke(): kotlin.Unit {
        // The element is read when invoke runs, not at construction, so a value stored after this
        // object was built is still seen.
        val finalBitmap = processedBitmapRef.element
        if (finalBitmap != null) {
            ChooseEditorFrameActivityNew.processBitmap(activity, filterApplied, imagePath, finalBitmap, caption)
        } else {
            val errorDialog = Dialog(activity, R.style.AlertDialogTheme)
            errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            errorDialog.setCancelable(true)
            errorDialog.setContentView(R.layout.design_error_dialog)
            val txtFree = errorDialog.findViewById<View>(R.id.heater) as TextView
            // Only the heater view has its typeface cleared. The message and the button below use
            // the activity's fontTypeface.
            txtFree.typeface = null
            val txtInfo = errorDialog.findViewById<View>(R.id.txt_free) as TextView
            txtInfo.typeface = activity.fontTypeface
            val okButton = errorDialog.findViewById<View>(R.id.btn_ok) as Button
            okButton.typeface = activity.fontTypeface
            // The listener gets the activity and the code 25, but not the dialog itself.
            okButton.setOnClickListener(EditorClickListener2(activity, 25))
            errorDialog.show()
        }

        return Unit
    }
}
