/*
 * Runs as a no-argument callback that stores a bitmap and then either passes it to the activity
 * for processing or, when it is null, shows an error dialog. Both shared references get the same
 * bitmap, null included, before the branch, so callers reading them afterwards see the outcome
 * either way. The error dialog's OK button gets a ChooseFrameClickListener with code 24.
 */
package com.obbelio.app.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.obbelio.app.R
import app.listeners.ChooseFrameClickListener
import androidx.activity.result.d_2
import kotlin.jvm.internal.Ref

class BitmapResultCallback(
    bitmapRef: Ref.ObjectRef<Bitmap>,
    bitmap: Bitmap?,
    resultBitmapRef: Ref.ObjectRef<Bitmap>,
    activity: CustomChooseFramePhotoActivity,
    subtitle: String,
    title: String,
    file: String
) : () -> Unit {

    private val bitmapRef = bitmapRef
    private val bitmap = bitmap
    private val resultBitmapRef = resultBitmapRef
    private val activity = activity
    /**
     * The constructor's subtitle argument is kept as label and its title argument as subtitle, and
     * processBitmap receives them in that order.
     */
    private val label = subtitle
    private val subtitle = title
    private val fileName = file

    override fun invoke() {
        bitmapRef.element = bitmap
        resultBitmapRef.element = bitmap
        val nonNull = bitmap
        if (nonNull != null) {
            activity.processBitmap(label, subtitle, nonNull, fileName)
            return
        }
        // Reached only when no bitmap was produced. The dialog is cancelable, so back dismisses it
        // as well as the OK button.
        val errorDialog = Dialog(activity, R.style.AlertDialogTheme)
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        errorDialog.setCancelable(true)
        errorDialog.setContentView(R.layout.design_error_dialog)
        val errorTitle: TextView = errorDialog.findViewById(R.id.heater)
        errorTitle.setTypeface(null)
        val okayButton: Button = d_2.f(
            errorDialog.findViewById<View>(R.id.txt_free) as TextView,
            activity.fontTypeface,
            errorDialog,
            R.id.btn_ok,
            "null cannot be cast to non-null type android.widget.Button"
        ) as Button
        okayButton.setTypeface(activity.fontTypeface)
        okayButton.setOnClickListener(ChooseFrameClickListener(activity, 24))
        errorDialog.show()
    }
}
