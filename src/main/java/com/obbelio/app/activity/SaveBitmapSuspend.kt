/*
 * Runs as a no-argument callback that writes a possibly null bitmap into two shared references. It
 * then calls processBitmap on the CustomSaveEditorActivity instance with the filter, path and
 * caption fixed at construction. The references are written before the null check, so on failure
 * both hold null.
 */
package com.obbelio.app.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.listeners.EditorClickListener6
import com.obbelio.app.R
import kotlin.jvm.internal.Ref

/**
 * Stores [bitmap] in both references and either passes it to [CustomSaveEditorActivity.processBitmap],
 * or shows an error dialog if the bitmap is null.
 */
class SaveBitmapSuspend(
    private val bitmap: Bitmap?,
    private val activity: CustomSaveEditorActivity,
    private val filterApplied: String,
    private val imagePath: String,
    private val caption: String,
    private val fitBitmapRef: Ref.ObjectRef<Bitmap>,
    private val processedBitmapRef: Ref.ObjectRef<Bitmap>
) : Function0<kotlin.Unit> {

    override fun invoke(): kotlin.Unit {
        // Both references are set even when the bitmap is null, which clears any earlier result
        // held by either one.
        fitBitmapRef.element = bitmap
        processedBitmapRef.element = bitmap

        if (bitmap != null) {
            // This is an instance call on the activity, with the filter name first and the caption
            // last.
            activity.processBitmap(filterApplied, imagePath, bitmap, caption)
        } else {
            val errorDialog = Dialog(activity, R.style.AlertDialogTheme)
            errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            errorDialog.setCancelable(true)
            errorDialog.setContentView(R.layout.design_error_dialog)
            val txtFree = errorDialog.findViewById<View>(R.id.heater) as TextView
            // Only heater has its typeface cleared.
            txtFree.typeface = null
            val txtInfo = errorDialog.findViewById<View>(R.id.txt_free) as TextView
            // This activity's message text and button use fontTypeface2, not fontTypeface.
            txtInfo.typeface = activity.fontTypeface2
            val okButton = errorDialog.findViewById<View>(R.id.btn_ok) as Button
            okButton.typeface = activity.fontTypeface2
            // The listener gets the activity and the code 25; the dialog is not passed to it.
            okButton.setOnClickListener(EditorClickListener6(activity, 25))
            errorDialog.show()
        }

        return Unit
    }
}
