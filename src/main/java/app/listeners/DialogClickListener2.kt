/*
 * Handles a button click in a dialog shown over CustomChooseVideoFrameActivity, acting on the
 * activity's views and prefs according to mode. The save path copies canvasLayout into a bitmap,
 * shows a blocking progress dialog and hands both to a DispatchTask on a new thread. If that
 * fails, including when the canvas is missing, an error dialog is shown instead. The picker path
 * starts an image chooser whose result comes back to the activity under cropRequest, and each mode
 * ends by dismissing the dialog passed in.
 */
package app.listeners

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.db.BitmapUtil
import app.anim.BitmapUtils
import com.obbelio.app.R
import com.obbelio.app.activity.CustomChooseVideoFrameActivity

/**
 * Click listeners for dialogs of CustomChooseVideoFrameActivity.
 *
 * mode 0 = save the image
 * mode 1 = pick another image
 * other  = mark as changed and dismiss
 */

class DialogClickListener2(
    private val activity: CustomChooseVideoFrameActivity,
    private val dialog: Dialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                try {
                    // A missing canvas is thrown into the Exception handler below, so the user
                    // gets the error dialog rather than a crash.
                    if (activity.canvasLayout == null) throw Exception()
                    activity.frameIconImageView!!.visibility = View.GONE
                    // The drawing cache is on only while the copy is made, so the layout goes back
                    // to normal drawing right after.
                    activity.canvasLayout!!.isDrawingCacheEnabled = true
                    val bitmap = Bitmap.createBitmap(activity.canvasLayout!!.drawingCache)
                    activity.canvasLayout!!.isDrawingCacheEnabled = false
                    if (!activity.appPrefs!!.getBoolean("removeWatermark", false)) {
                        activity.frameIconImageView!!.visibility = View.GONE
                    }
                    // The progress dialog is indeterminate and can't be cancelled, so the user
                    // can't close it while the background task holds the bitmap.
                    val progress = ProgressDialog.show(
                        activity, "", BitmapUtils.createWaitingText(activity, activity.customTypeface), true
                    )
                    progress.setCancelable(false)
                    Thread(DispatchTask(0, activity, bitmap, progress)).start()
                    // SaveSuccessDismissListener with mode 0 runs once the progress dialog is
                    // dismissed.
                    progress.setOnDismissListener(SaveSuccessDismissListener(activity, 0))
                } catch (e: Exception) {
                    val d = Dialog(activity, R.style.AlertDialogTheme)
                    // The feature must be requested before setContentView.
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    d.setContentView(R.layout.save_success_picture_dialog)
                    d.setCancelable(true)
                    (d.findViewById<View>(R.id.heater) as TextView).text =
                        activity.resources.getString(R.string.error1)
                    (d.findViewById<View>(R.id.heater) as TextView).typeface =
                        BitmapUtil.loadRobotoTypeface(activity)
                    (d.findViewById<View>(R.id.txt_free) as TextView).text =
                        activity.resources.getString(R.string.design_error)
                    (d.findViewById<View>(R.id.txt_free) as TextView).typeface =
                        BitmapUtil.loadRobotoRegularTypeface(activity)
                    (d.findViewById<View>(R.id.txt_path) as TextView).visibility = View.GONE
                    val btnOk = d.findViewById<View>(R.id.btn_ok) as Button
                    btnOk.typeface = BitmapUtil.loadRobotoRegularTypeface(activity)
                    // In this branch the OK button goes to WatchAdClickListener with mode 6.
                    btnOk.setOnClickListener(WatchAdClickListener(d, 6))
                    d.window!!.attributes.windowAnimations = R.style.DialogAnimation_
                    d.show()
                } catch (e2: Error) {
                    val d = Dialog(activity, R.style.AlertDialogTheme)
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    d.setContentView(R.layout.save_success_picture_dialog)
                    d.setCancelable(true)
                    (d.findViewById<View>(R.id.heater) as TextView).text =
                        activity.resources.getString(R.string.error1)
                    (d.findViewById<View>(R.id.heater) as TextView).typeface =
                        BitmapUtil.loadRobotoTypeface(activity)
                    (d.findViewById<View>(R.id.txt_free) as TextView).text =
                        activity.resources.getString(R.string.design_error)
                    (d.findViewById<View>(R.id.txt_free) as TextView).typeface =
                        BitmapUtil.loadRobotoRegularTypeface(activity)
                    (d.findViewById<View>(R.id.txt_path) as TextView).visibility = View.GONE
                    val btnOk = d.findViewById<View>(R.id.btn_ok) as Button
                    btnOk.typeface = BitmapUtil.loadRobotoRegularTypeface(activity)
                    btnOk.setOnClickListener(DismissClickListener(d, 6))
                    d.window!!.attributes.windowAnimations = R.style.DialogAnimation_
                    d.show()
                }
                // This runs after the progress or error dialog is shown, so the source dialog
                // closes on every save outcome.
                dialog.dismiss()
            }

            1 -> {
                val intent = Intent().apply {
                    type = "image/*"
                    action = Intent.ACTION_PICK
                }
                activity.startActivityForResult(
                    Intent.createChooser(intent, activity.getString(R.string.select_picture)),
                    activity.cropRequest
                )
                dialog.dismiss()
            }

            else -> {
                // isChanged is written only when a font URL has been recorded; an empty
                // lastFontUrl just closes the dialog.
                if (activity.lastFontUrl != "") {
                    activity.prefsEditor!!.putBoolean("isChanged", true)
                    activity.prefsEditor!!.commit()
                }
                dialog.dismiss()
            }
        }
    }
}
