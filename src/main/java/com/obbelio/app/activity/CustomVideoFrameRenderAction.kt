/*
 * Follows the same flow as the apply action for Custom_VidAct2_Editor. The bitmap is stored in two
 * shared Ref holders. A non-null bitmap is handed to the static processBitmap with the LUT name,
 * LUT and previous LUT. A null bitmap brings up an error dialog styled with the editor's custom
 * typeface, whose button uses EditorClickListener3. With no early return,
 * setCustomDialogVisible(false) is called after either branch.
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
import app.listeners.EditorClickListener3

class CustomVideoFrameRenderAction(
    private val bitmapHolder: Ref.ObjectRef<Bitmap?>,
    private val bitmap: Bitmap?,
    private val bitmapHolderCopy: Ref.ObjectRef<Bitmap?>,
    private val editor: Custom_VidAct2_Editor,
    private val lutName: String,
    private val lut: String,
    private val previousLut: String
) : () -> Unit {
    override fun invoke() {
        val bitmap = this.bitmap
        bitmapHolder.element = bitmap
        // Both holders end up sharing one Bitmap reference, or null.
        bitmapHolderCopy.element = bitmap
        if (bitmap != null) {
            // The argument order is editor, lutName, lut, bitmap, previousLut; swapping the two
            // LUT strings would compile without error.
            Custom_VidAct2_Editor.processBitmap(
                editor,
                lutName,
                lut,
                bitmap,
                previousLut
            )
        } else {
            val customDialog =
                Dialog(editor, R.style.AlertDialogTheme)
            // FEATURE_NO_TITLE must be requested before setContentView.
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            customDialog.setCancelable(true)
            customDialog.setContentView(R.layout.design_error_dialog)
            val head = customDialog.findViewById<View>(R.id.heater) as TextView
            // The heading is given the default typeface by passing null.
            head.typeface = null
            val textView = customDialog.findViewById<View>(R.id.txt_free) as TextView
            // Its result is cast to Button before the typeface and listener are set.
            val btn = androidx.activity.result.d_2.f(
                textView,
                editor.customTypeface,
                customDialog,
                R.id.btn_ok,
                "null cannot be cast to non-null type android.widget.Button"
            ) as Button
            btn.typeface = editor.customTypeface
            val evt = EditorClickListener3(editor, 28)
            btn.setOnClickListener(evt)
            customDialog.show()
        }
        // This runs in both outcomes, and in the error case only after customDialog.show() has
        // been called.
        editor.setCustomDialogVisible(false)
    }
}
