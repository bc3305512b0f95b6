/*
 * Takes the bitmap result for CustomLogoFrameEditorActivity and publishes it to two shared Ref
 * holders before doing anything else. A non-null bitmap is passed to the activity's processBitmap
 * with the name, path and tag. A null bitmap brings up the design_error_dialog error dialog
 * instead. Its OK button uses the activity's font and a LogoFrameClickListener bound to the
 * activity.
 */
package com.obbelio.app.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.obbelio.app.R
import kotlin.jvm.internal.Ref
import app.listeners.LogoFrameClickListener

class CustomLogoFrameApplyAction(
    private val bitmapHolder: Ref.ObjectRef<Bitmap?>,
    private val bitmap: Bitmap?,
    private val bitmapHolderCopy: Ref.ObjectRef<Bitmap?>,
    private val activity: CustomLogoFrameEditorActivity,
    private val name: String,
    private val path: String,
    private val tag: String
) : () -> Unit {
    override fun invoke() {
        val bitmap = this.bitmap
        // Both holders are set before the branch, so they also hold null when the bitmap is
        // missing.
        bitmapHolder.element = bitmap
        bitmapHolderCopy.element = bitmap
        if (bitmap != null) {
            activity.processBitmap(
                name,
                path,
                bitmap,
                tag
            )
            // Exits early, so only a null bitmap reaches the dialog code below.
            return
        }
        val customDialog =
            Dialog(activity, R.style.AlertDialogTheme)
        // FEATURE_NO_TITLE must be requested before setContentView.
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog.setCancelable(true)
        customDialog.setContentView(R.layout.design_error_dialog)
        val head = customDialog.findViewById<View>(R.id.heater) as TextView
        // A null typeface puts the heading back to the default font.
        head.typeface = null
        val textView = customDialog.findViewById<View>(R.id.txt_free) as TextView
        // The value returned here is cast to Button and is the view that receives the listener.
        val btn = androidx.activity.result.d_2.f(
            textView,
            activity.fontTypeface,
            customDialog,
            R.id.btn_ok,
            "null cannot be cast to non-null type android.widget.Button"
        ) as Button
        btn.typeface = activity.fontTypeface
        val clickListener = LogoFrameClickListener(activity, 23)
        btn.setOnClickListener(clickListener)
        // The dialog is cancelable, so the back key dismisses it without running
        // LogoFrameClickListener.
        customDialog.show()
    }
}
