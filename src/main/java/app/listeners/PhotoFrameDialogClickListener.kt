/*
 * Handles clicks in a dialog of the frame photo chooser, with the mode choosing the action. Mode 0
 * opens an image picker. Mode 1 copies the canvas into a bitmap and hands it to a background
 * thread behind a progress dialog. Mode 2 requests camera permission through Dexter. Any other
 * mode may record an isChanged flag. The dialog passed in is dismissed on every path.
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
import app.anim.BitmapUtils
import app.db.BitmapUtil
import com.obbelio.app.R
import com.obbelio.app.activity.CustomChooseFramePhotoActivity
import com.karumi.dexter.Dexter

class PhotoFrameDialogClickListener(
    val activity: CustomChooseFramePhotoActivity,
    val dialog: Dialog,
    val mode: Int
) : View.OnClickListener {

    /**
     * Takes its arguments in swapped order and fixes the mode to 2, the camera permission path.
     */
    constructor(dialog: Dialog, activity: CustomChooseFramePhotoActivity)
        : this(activity, dialog, 2)

    override fun onClick(view: View?) {
        CustomChooseFramePhotoActivity.pendingBitmap
        when (mode) {
            0 -> {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = "android.intent.action.PICK"
                // The picker is wrapped in a chooser, and its result comes back under the
                // activity's requestGalleryPick code.
                activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_picture)), activity.requestGalleryPick)
                dialog.dismiss()
            }
            1 -> {
                try {
                    // A null canvasLayout2 throws a bare Exception so that the error dialog below
                    // is shown instead of a save.
                    if (activity.canvasLayout2 != null) {
                        activity.lockImageView!!.visibility = View.GONE
                        // The drawing cache is enabled only for the copy and turned off right
                        // after it.
                        activity.canvasLayout2!!.isDrawingCacheEnabled = true
                        val bitmap = Bitmap.createBitmap(activity.canvasLayout2!!.drawingCache)
                        activity.canvasLayout2!!.isDrawingCacheEnabled = false
                        if (!activity.defaultPrefs!!.getBoolean("removeWatermark", false)) {
                            activity.lockImageView!!.visibility = View.GONE
                        }
                        // The progress dialog cannot be cancelled. UiActionRunnable in mode 1 gets
                        // the bitmap and this dialog on a new thread, and FrameDismissListener
                        // mode 0 runs when it is dismissed.
                        val dialog2 = ProgressDialog.show(activity, "", BitmapUtils.createWaitingText(activity, activity.fontTypeface), true)
                        dialog2.setCancelable(false)
                        Thread(UiActionRunnable(1, activity, bitmap, dialog2)).start()
                        dialog2.setOnDismissListener(FrameDismissListener(activity, 0))
                    } else {
                        throw Exception()
                    }
                } catch (e: Error) {
                    // An Error, such as running out of memory while creating the bitmap, shows the
                    // same message dialog as an Exception. The two differ only in the class of the
                    // OK button's listener.
                    val dialog3 = Dialog(activity, R.style.AlertDialogTheme)
                    dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog3.setContentView(R.layout.save_success_picture_dialog)
                    dialog3.setCancelable(true)
                    dialog3.findViewById<TextView>(R.id.heater).text = activity.getResources().getString(R.string.error1)
                    dialog3.findViewById<TextView>(R.id.heater).typeface = BitmapUtil.loadRobotoTypeface(activity)
                    dialog3.findViewById<TextView>(R.id.txt_free).text = activity.getResources().getString(R.string.design_error)
                    dialog3.findViewById<TextView>(R.id.txt_free).typeface = BitmapUtil.loadRobotoRegularTypeface(activity)
                    dialog3.findViewById<TextView>(R.id.txt_path).visibility = View.GONE
                    val btk_ok3 = dialog3.findViewById<Button>(R.id.btn_ok)
                    btk_ok3.typeface = BitmapUtil.loadRobotoRegularTypeface(activity)
                    btk_ok3.setOnClickListener(DialogDismissListener(dialog3, 3))
                    dialog3.window!!.attributes.windowAnimations = R.style.DialogAnimation_
                    dialog3.show()
                } catch (e2: Exception) {
                    val dialog3 = Dialog(activity, R.style.AlertDialogTheme)
                    dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog3.setContentView(R.layout.save_success_picture_dialog)
                    dialog3.setCancelable(true)
                    dialog3.findViewById<TextView>(R.id.heater).text = activity.getResources().getString(R.string.error1)
                    dialog3.findViewById<TextView>(R.id.heater).typeface = BitmapUtil.loadRobotoTypeface(activity)
                    dialog3.findViewById<TextView>(R.id.txt_free).text = activity.getResources().getString(R.string.design_error)
                    dialog3.findViewById<TextView>(R.id.txt_free).typeface = BitmapUtil.loadRobotoRegularTypeface(activity)
                    dialog3.findViewById<TextView>(R.id.txt_path).visibility = View.GONE
                    val btk_ok3 = dialog3.findViewById<Button>(R.id.btn_ok)
                    btk_ok3.typeface = BitmapUtil.loadRobotoRegularTypeface(activity)
                    btk_ok3.setOnClickListener(DismissDialogListener2(dialog3, 3))
                    dialog3.window!!.attributes.windowAnimations = R.style.DialogAnimation_
                    dialog3.show()
                }
                // Reached after success or after either handler, so the chooser dialog closes in
                // every case.
                dialog.dismiss()
            }
            2 -> {
                // The dialog closes before the permission check, and PhotoPermissionListener
                // receives the outcome.
                dialog.dismiss()
                Dexter.withContext(activity)
                    .withPermissions("android.permission.CAMERA")
                    .withListener(PhotoPermissionListener(activity))
                    .check()
            }
            else -> {
                if (activity.frameName2 != "") {
                    // commit() writes isChanged synchronously, before the dialog is dismissed.
                    activity.prefsEditor!!.putBoolean("isChanged", true)
                    activity.prefsEditor!!.commit()
                }
                dialog.dismiss()
            }
        }
    }
}
