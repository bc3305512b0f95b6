/*
 * When a dialog is dismissed, a save-success dialog is shown on the activity the listener was
 * built with. `from` picks which editor type that activity is cast to, which of its typefaces
 * styles the text, and which OK-button listener and code are used. The three branches build the
 * same layout and differ only in those choices.
 */
package app.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.activity.CustomChooseVideoFrameActivity
import com.obbelio.app.activity.CustomSaveEditorActivity
import com.obbelio.app.activity.Custom_VidAct2_Editor

class SaveSuccessDismissListener(private val activity: BaseActivity, private val from: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog1: DialogInterface) {
        when (from) {
            0 -> {
                // The cast throws ClassCastException if `from` does not match the activity's real
                // type, so callers must pair each code with the right activity.
                activity as CustomChooseVideoFrameActivity
                val dialog = Dialog(activity, R.style.AlertDialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.save_success_dialog)
                val cong = dialog.findViewById<View>(R.id.heater) as TextView
                // A null typeface makes the heading fall back to the default typeface.
                cong.typeface = null
                val txt_fr = dialog.findViewById<View>(R.id.txt_free) as TextView
                txt_fr.typeface = activity.customTypeface
                val ok = dialog.findViewById<View>(R.id.btn_ok) as Button
                ok.setTypeface(activity.customTypeface, Typeface.BOLD)
                // DialogClickListener2 gets the new dialog and code 2, so its OK click acts on
                // this dialog rather than the one just dismissed.
                ok.setOnClickListener(DialogClickListener2(activity, dialog, 2))
                dialog.show()
            }
            1 -> {
                activity as CustomSaveEditorActivity
                val dialog = Dialog(activity, R.style.AlertDialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.save_success_dialog)
                val cong = dialog.findViewById<View>(R.id.heater) as TextView
                cong.typeface = null
                val txt_fr = dialog.findViewById<View>(R.id.txt_free) as TextView
                // This editor type supplies fontTypeface2, while the other two use customTypeface.
                txt_fr.typeface = activity.fontTypeface2
                val ok = dialog.findViewById<View>(R.id.btn_ok) as Button
                ok.setTypeface(activity.fontTypeface2, Typeface.BOLD)
                // The OK button is handed to SaveEditorClickListener with code 3.
                ok.setOnClickListener(SaveEditorClickListener(activity, dialog, 3))
                dialog.show()
            }
            else -> {
                // This branch handles every `from` value other than 0 and 1.
                activity as Custom_VidAct2_Editor
                val dialog = Dialog(activity, R.style.AlertDialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.save_success_dialog)
                val cong = dialog.findViewById<View>(R.id.heater) as TextView
                cong.typeface = null
                val txt_fr = dialog.findViewById<View>(R.id.txt_free) as TextView
                txt_fr.typeface = activity.customTypeface
                val ok = dialog.findViewById<View>(R.id.btn_ok) as Button
                ok.setTypeface(activity.customTypeface, Typeface.BOLD)
                ok.setOnClickListener(VideoEditorDialogClickListener(activity, dialog, 2))
                dialog.show()
            }
        }
    }
}
