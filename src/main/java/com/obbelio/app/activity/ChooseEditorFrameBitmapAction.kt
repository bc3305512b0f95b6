/*
 * Takes a bitmap that may be null and records it in a shared Ref holder for
 * ChooseEditorFrameActivityNew. A non-null bitmap goes on to the activity's static processBitmap,
 * along with the title, input URI and tag. A null bitmap instead brings up an error dialog built
 * from the design_error_dialog layout. That dialog's OK button is styled with the activity's font
 * and triggers EditorClickListener4.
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
import app.listeners.EditorClickListener4

class ChooseEditorFrameBitmapAction(
    private val bitmapHolder: Ref.ObjectRef<Bitmap?>,
    private val bitmap: Bitmap?,
    private val activity: ChooseEditorFrameActivityNew,
    private val title: String,
    private val inputUri: String,
    private val tag: String
) : () -> Unit {
    override fun invoke() {
        val bitmap = this.bitmap
        // The holder is written before the null check, so the code that owns the Ref sees null too
        // when no bitmap arrived.
        bitmapHolder.element = bitmap
        if (bitmap != null) {
            ChooseEditorFrameActivityNew.processBitmap(
                activity,
                title,
                inputUri,
                bitmap,
                tag
            )
            // The early return means the error dialog is built only when the bitmap is null.
            return
        }
        val dialog = Dialog(activity, R.style.AlertDialogTheme)
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.design_error_dialog)
        val head = dialog.findViewById<View>(R.id.heater) as TextView
        // A null typeface makes the heading use the default font, while the button below gets the
        // activity's font.
        head.typeface = null
        val textView = dialog.findViewById<View>(R.id.txt_free) as TextView
        // The result of this call is cast to Button and becomes the button that gets the click
        // listener.
        val btn = androidx.activity.result.d_2.f(
            textView,
            activity.fontTypeface,
            dialog,
            R.id.btn_ok,
            "null cannot be cast to non-null type android.widget.Button"
        ) as Button
        btn.typeface = activity.fontTypeface
        val editorClickListener4 = EditorClickListener4(activity, 27)
        btn.setOnClickListener(editorClickListener4)
        // Since the dialog is cancelable, it can be dismissed without the listener ever running.
        dialog.show()
    }
}
