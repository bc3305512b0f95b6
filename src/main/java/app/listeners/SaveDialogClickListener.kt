package app.listeners

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.obbelio.app.R
import com.obbelio.app.activity.CustomLogoFrameEditorActivity
import app.db.BitmapUtil
import app.anim.BitmapUtils
import com.karumi.dexter.Dexter

/**
 * Handles clicks in the logo-frame editor's dialogs, choosing the action by `from`: camera
 * permission, gallery pick, saving the canvas, or marking the design as changed. Every branch
 * dismisses the dialog it was given. The save branch captures the canvas into a bitmap, shows a
 * blocking progress dialog and hands the bitmap to a DispatchTask on a new thread. Any Exception
 * or Error during that setup shows an error dialog instead.
 */
class SaveDialogClickListener : View.OnClickListener {
    private val activity: CustomLogoFrameEditorActivity
    private val dialog: Dialog
    /**
     * The two-argument constructor leaves this at 1, so a listener built with it always takes the
     * gallery-picker branch.
     */
    private var from = 1

    // Picks an image from the gallery
    constructor(dialog: Dialog, activity: CustomLogoFrameEditorActivity) {
        this.dialog = dialog
        this.activity = activity
    }

    constructor(activity: CustomLogoFrameEditorActivity, dialog: Dialog, from: Int) {
        this.activity = activity
        this.dialog = dialog
        this.from = from
    }

    override fun onClick(v: View) {
        when (from) {
            0 -> {
                // Dexter checks the permission asynchronously, so the dialog is dismissed without
                // waiting for the answer handed to CameraPermissionListener5.
                Dexter.withContext(activity).withPermissions(Manifest.permission.CAMERA)
                    .withListener(CameraPermissionListener5(activity)).check()
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_PICK
                // The chosen image comes back to the activity's onActivityResult under the request
                // code minSize2.
                activity.startActivityForResult(
                    Intent.createChooser(
                        intent,
                        activity.getString(R.string.select_picture)
                    ),
                    activity.minSize2
                )
            }
            2 -> {
                try {
                    // A missing canvas is turned into an exception so that it reaches the same
                    // error dialog as a failed capture.
                    if (activity.canvasContainer == null) {
                        throw Exception()
                    }
                    // The logo image is hidden before the drawing cache is built, so the captured
                    // bitmap leaves it out.
                    activity.logoImage2!!.visibility = View.GONE
                    activity.canvasContainer!!.isDrawingCacheEnabled = true
                    // The bitmap is built from the cache before caching is switched off on the
                    // next line.
                    val nbitmap2 = Bitmap.createBitmap(activity.canvasContainer!!.drawingCache)
                    activity.canvasContainer!!.isDrawingCacheEnabled = false

                    // The logo is shown again only when the removeWatermark preference is false or
                    // missing. Otherwise it stays hidden after the capture.
                    if (!activity.prefs!!.getBoolean("removeWatermark", false)) activity.logoImage2!!.visibility =
                        View.VISIBLE
                    val dialog1 =
                        ProgressDialog.show(
                            activity,
                            "",
                            BitmapUtils.createWaitingText(activity, activity.fontTypeface),
                            true
                        )
                    // The progress dialog cannot be cancelled, so it stays up until something
                    // dismisses it in code.
                    dialog1.setCancelable(false)
                    // The capture ran on the calling thread, and only the work in DispatchTask
                    // (mode 1) runs on a new thread.
                    Thread(
                        DispatchTask(1, activity, nbitmap2, dialog1)
                    ).start()
                    // When the progress dialog is dismissed, control passes to SaveDismissListener
                    // with code 1.
                    dialog1.setOnDismissListener(
                        SaveDismissListener(activity, 1)
                    )
                } catch (e: Exception) {
                    // The error dialog reuses the save-success layout, with the error title and
                    // message filled in and the path line hidden.
                    val dialog = Dialog(activity, R.style.AlertDialogTheme)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.save_success_picture_dialog)
                    dialog.setCancelable(true)
                    val txt_fail = dialog.findViewById<TextView>(R.id.heater)
                    txt_fail.text = activity.resources.getString(R.string.error1)
                    txt_fail.typeface = BitmapUtil.loadRobotoTypeface(activity)
                    val txt_fail2 = dialog.findViewById<TextView>(R.id.txt_free)
                    txt_fail2.text = activity.resources.getString(R.string.design_error)
                    txt_fail2.typeface = BitmapUtil.loadRobotoRegularTypeface(activity)
                    val txt_path = dialog.findViewById<TextView>(R.id.txt_path)
                    txt_path.visibility = View.GONE
                    val ok = dialog.findViewById<Button>(R.id.btn_ok)
                    ok.typeface = BitmapUtil.loadRobotoRegularTypeface(activity)
                    // The OK button's listener gets code 8, while the Error branch below uses a
                    // different listener class with code 9.
                    ok.setOnClickListener(
                        DialogDismissListener(
                            dialog,
                            8
                        )
                    )
                    val params = dialog.window!!.attributes
                    params.windowAnimations =
                        R.style.DialogAnimation_
                    dialog.show()
                } catch (error: Error) {
                    val dialog = Dialog(activity, R.style.AlertDialogTheme)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.save_success_picture_dialog)
                    dialog.setCancelable(true)
                    val txt_fail = dialog.findViewById<TextView>(R.id.heater)
                    txt_fail.text = activity.resources.getString(R.string.error1)
                    txt_fail.typeface = BitmapUtil.loadRobotoTypeface(activity)
                    val txt_fail2 = dialog.findViewById<TextView>(R.id.txt_free)
                    txt_fail2.text = activity.resources.getString(R.string.design_error)
                    txt_fail2.typeface = BitmapUtil.loadRobotoRegularTypeface(activity)
                    val txt_path = dialog.findViewById<TextView>(R.id.txt_path)
                    txt_path.visibility = View.GONE
                    val ok = dialog.findViewById<Button>(R.id.btn_ok)
                    ok.typeface = BitmapUtil.loadRobotoRegularTypeface(activity)
                    ok.setOnClickListener(
                        DismissDialogListener2(
                            dialog,
                            9
                        )
                    )
                    val params = dialog.window!!.attributes
                    params.windowAnimations =
                        R.style.DialogAnimation_
                    dialog.show()
                }
                // The original dialog is dismissed after whichever path the save branch took.
                dialog.dismiss()
            }
            else -> {
                // The isChanged flag is set only when currentValue is non-empty, and commit writes
                // it synchronously before the dialog closes.
                if (activity.currentValue != "") {
                    activity.prefsEditor!!.putBoolean("isChanged", true)
                    activity.prefsEditor!!.commit()
                }
                dialog.dismiss()
            }
        }
    }
}
