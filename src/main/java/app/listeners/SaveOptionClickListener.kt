/*
 * Handles clicks on the save editor's option buttons, with the mode fixed at construction. Modes 0
 * and 1 close the given dialog and ask Dexter for the camera permission, passing results to
 * CameraPermissionListener6 or CameraPermissionListener7. Mode 0 asks first and dismisses after,
 * while mode 1 does the reverse. Any other mode snapshots the overlay layout and shows a
 * non-cancelable progress dialog. It then starts a DispatchTask thread with the snapshot, or shows
 * an error popup if that work fails. The options dialog is dismissed at the end of every mode.
 */
package app.listeners

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.anim.BitmapUtils
import app.db.BitmapUtil as FontUtils
import com.obbelio.app.R
import com.obbelio.app.activity.CustomSaveEditorActivity
import com.karumi.dexter.Dexter

class SaveOptionClickListener(val activity: CustomSaveEditorActivity,val dialog: Dialog,val mode: Int): View.OnClickListener {

    /**
     * The secondary constructor takes the dialog first and always uses mode 1.
     */
    constructor(dialog: Dialog, activity: CustomSaveEditorActivity) : this(activity, dialog, 1)

    override fun onClick(v: View?) {
        when (mode) {
            0->
            {
                var activity = activity
                var sharedBitmap = CustomSaveEditorActivity.sharedBitmap
                // Only CAMERA is requested; CameraPermissionListener6 receives the grant or
                // denial.
                Dexter.withContext(activity)
                    .withPermissions(
                        *arrayOf(
                            Manifest.permission.CAMERA
                        )
                    )
                    .withListener(CameraPermissionListener6(activity))
                    .check()
                var dialogView = dialog
                dialogView.dismiss()
            }
            1->
            {
                var dialog = dialog
                var activity = activity
                var sharedBitmap = CustomSaveEditorActivity.sharedBitmap
                var dialogView = dialog
                dialogView.dismiss()
                Dexter.withContext(activity)
                    .withPermissions(
                        *arrayOf(
                            Manifest.permission.CAMERA
                        )
                    )
                    .withListener(CameraPermissionListener7(activity))
                    .check()


            }
            else -> {
                var activity = activity
                var dialog = dialog
                var sharedBitmap = CustomSaveEditorActivity.sharedBitmap
                try {
                    // A missing overlay is turned into an Exception, so the same error popup as
                    // for any other failure appears.
                    if( activity.overlayLayout == null){
                        throw Exception()
                    }
                    // The second preview image is hidden before the snapshot, so it is left out of
                    // the captured bitmap.
                    activity.previewImage2!!.setVisibility(View.GONE)

                    // The drawing cache is enabled only around createBitmap and is disabled right
                    // after the bitmap is made.
                    activity.overlayLayout!!.setDrawingCacheEnabled(true)
                    var snapshot =
                        Bitmap.createBitmap(activity.overlayLayout!!.getDrawingCache())

                    activity.overlayLayout!!.setDrawingCacheEnabled(false)

                    // removeWatermark defaults to false when it has never been stored.
                    val removewatermark = activity.prefs!!.getBoolean("removeWatermark", false)
                    if(!removewatermark)
                    {
                        activity.previewImage2!!.setVisibility(View.GONE)

                    }

                    // The progress dialog is indeterminate and cannot be cancelled; DispatchTask
                    // receives it along with the snapshot and mode 4.
                    val save = ProgressDialog.show(activity, "",
                        BitmapUtils.createWaitingText(activity, activity.fontTypeface2), true)
                    save.setCancelable(false)
                    Thread(DispatchTask(4, activity,snapshot,save)).start()
                    // Closing the progress dialog hands control to SaveSuccessDismissListener with
                    // code 1.
                    save.setOnDismissListener(SaveSuccessDismissListener(activity,1))
                } catch (r: Error) {
                    var dialogView = Dialog(activity, R.style.AlertDialogTheme)
                    dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogView.setContentView(R.layout.save_success_picture_dialog)
                    dialogView.setCancelable(true)
                    // The header and body show the error1 and design_error strings, and the path
                    // line is hidden.
                    val text_header = dialogView.findViewById<View>(R.id.heater) as TextView?
                    text_header!!.setText(activity.resources.getString(R.string.error1))
                    text_header.setTypeface(FontUtils.getTitleTypeface(activity))

                    val txt_free = dialogView.findViewById<View>(R.id.txt_free) as TextView?
                    txt_free!!.setText(activity.resources.getString(R.string.design_error))
                    txt_free.setTypeface(FontUtils.getTextTypeface(activity))

                    val txt_path = dialogView.findViewById<View>(R.id.txt_path) as TextView?
                    txt_path!!.setVisibility(View.GONE)

                    val btn_ok = dialogView.findViewById<View>(R.id.btn_ok) as Button?
                    btn_ok!!.setTypeface(FontUtils.getTextTypeface(activity))

                    btn_ok.setOnClickListener(DismissDialogListener2(dialogView,20))
                    val window = dialogView.getWindow()
                    val wlp = window!!.attributes
                    // The window animation is set on the attributes before show, so it applies
                    // when the popup appears.
                    wlp.windowAnimations = R.style.DialogAnimation_
                    dialogView.show()

                }
                catch (r: Exception) {
                    var dialogView = Dialog(activity, R.style.AlertDialogTheme)
                    dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogView.setContentView(R.layout.save_success_picture_dialog)
                    dialogView.setCancelable(true)
                    val text_header = dialogView.findViewById<View>(R.id.heater) as TextView?
                    text_header!!.setText(activity.resources.getString(R.string.error1))
                    text_header.setTypeface(FontUtils.getTitleTypeface(activity))

                    val txt_free = dialogView.findViewById<View>(R.id.txt_free) as TextView?
                    txt_free!!.setText(activity.resources.getString(R.string.design_error))
                    txt_free.setTypeface(FontUtils.getTextTypeface(activity))

                    val txt_path = dialogView.findViewById<View>(R.id.txt_path) as TextView?
                    txt_path!!.setVisibility(View.GONE)

                    val btn_ok = dialogView.findViewById<View>(R.id.btn_ok) as Button?
                    btn_ok!!.setTypeface(FontUtils.getTextTypeface(activity))
                    btn_ok.setOnClickListener(DialogDismissListener(dialogView,17))
                    val window = dialogView.getWindow()
                    val wlp = window!!.attributes
                    wlp.windowAnimations = R.style.DialogAnimation_
                    dialogView.show()

                }
                // Runs after either the save has started or the error popup is shown, closing the
                // options dialog in both cases.
                var dialogView = dialog
                dialogView.dismiss()

            }
        }
    }
}
