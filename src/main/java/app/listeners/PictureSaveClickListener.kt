/*
 * Runs one of two actions chosen by mode, then always dismisses the dialog that was passed in.
 * Mode 0 captures the editor's canvas as a bitmap and hands it to a DispatchTask on a new thread
 * while a progress dialog blocks the screen. Any other mode asks for the camera permission through
 * Dexter and passes the result to ImageCapturePermissionListener. If capture fails, an error
 * dialog built from the save-result layout is shown instead.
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
import app.db.BitmapUtil
import com.obbelio.app.R
import com.obbelio.app.activity.Custom_VidAct2_Editor
import com.karumi.dexter.Dexter

class PictureSaveClickListener(private var activity:Custom_VidAct2_Editor, private var alertdailog:Dialog, private var mode:Int):View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode){
            0->{
                var bitmap: Bitmap? = null
                try {
                    // A missing canvas is turned into an exception so it reaches the same error
                    // dialog as other failures.
                    if (activity!!.canvasFrame == null) {
                        throw Exception()
                    }
                    // The logo is hidden before the drawing cache is built, so it is left out of
                    // the captured bitmap.
                    activity!!.logoImage!!.visibility = View.GONE
                    activity!!.canvasFrame!!.isDrawingCacheEnabled = true
                    // createBitmap copies the cache, so the bitmap stays valid after the cache is
                    // turned off on the next line.
                    bitmap =
                        Bitmap.createBitmap(activity!!.canvasFrame!!.drawingCache)
                    activity!!.canvasFrame!!.isDrawingCacheEnabled = false
                    val prefs = activity!!.sharedPreferences!!
                    val removeWatermark =
                        prefs
                            .getBoolean("removeWatermark", false)
                    // The logo is shown again only when the removeWatermark preference is false;
                    // otherwise it stays hidden after capture.
                    if (!removeWatermark) {
                        activity!!.logoImage!!.visibility = View.VISIBLE
                    }
                    val processDialog: ProgressDialog = ProgressDialog.show(
                        activity,
                        "",
                        BitmapUtils.createWaitingText(
                            activity,
                            activity!!.customTypeface
                        ), true
                    )
                    // The progress dialog is indeterminate and not cancelable, so it stays up
                    // until the task dismisses it.
                    processDialog.setCancelable(false)
                    // The task receives the captured bitmap and the progress dialog and runs on
                    // its own plain thread, not the UI thread.
                    val saveBitmapTask: DispatchTask =
                        DispatchTask(
                            5,
                            activity!!,
                            bitmap,
                            processDialog
                        )
                    val thread = Thread(saveBitmapTask)
                    thread.start()
                    // When the progress dialog is dismissed, SaveSuccessDismissListener takes over
                    // with the activity.
                    processDialog.setOnDismissListener(
                        SaveSuccessDismissListener(
                            activity!!, 2
                        )
                    )
                } catch (e: Error) {
                    // The Error branch catches JVM errors, such as running out of memory while the
                    // bitmap is copied, and shows the same error layout with the path line hidden.
                    val errorDialog = Dialog(activity!!, R.style.AlertDialogTheme)
                    errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    errorDialog.setContentView(R.layout.save_success_picture_dialog)
                    errorDialog.setCancelable(true)
                    val txt_heater = errorDialog.findViewById(R.id.heater) as TextView
                    txt_heater.text = activity!!.resources.getString(R.string.error1)
                    txt_heater.setTypeface(BitmapUtil.loadRobotoTypeface(activity!!))
                    val txt_free = errorDialog.findViewById(R.id.txt_free) as TextView
                    txt_free.text = activity!!.resources.getString(R.string.design_error)
                    txt_free.setTypeface(BitmapUtil.loadRobotoRegularTypeface(activity!!))
                    val txt_path = errorDialog.findViewById(R.id.txt_path) as TextView
                    txt_path.visibility = View.GONE
                    val btn_ok = errorDialog.findViewById(R.id.btn_ok) as Button
                    btn_ok.setTypeface(BitmapUtil.loadRobotoRegularTypeface(activity!!))
                    // Apart from the Exception branch below, the only difference is the code given
                    // to DialogDismissListener: 22 here, 21 there.
                    btn_ok.setOnClickListener(DialogDismissListener(errorDialog, 22))
                    errorDialog.window!!.attributes.windowAnimations =
                        R.style.DialogAnimation_
                    errorDialog.show()
                } catch (e: Exception) {
                    val errorDialog = Dialog(activity!!, R.style.AlertDialogTheme)
                    errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    errorDialog.setContentView(R.layout.save_success_picture_dialog)
                    errorDialog.setCancelable(true)
                    val txt_heater = errorDialog.findViewById(R.id.heater) as TextView
                    txt_heater.text = activity!!.resources.getString(R.string.error1)
                    txt_heater.setTypeface(BitmapUtil.loadRobotoTypeface(activity!!))
                    val txt_free = errorDialog.findViewById(R.id.txt_free) as TextView
                    txt_free.text = activity!!.resources.getString(R.string.design_error)
                    txt_free.setTypeface(BitmapUtil.loadRobotoRegularTypeface(activity!!))
                    val txt_path = errorDialog.findViewById(R.id.txt_path) as TextView
                    txt_path.visibility = View.GONE
                    val btn_ok = errorDialog.findViewById(R.id.btn_ok) as Button
                    btn_ok.setTypeface(BitmapUtil.loadRobotoRegularTypeface(activity!!))
                    btn_ok.setOnClickListener(DialogDismissListener(errorDialog, 21))
                    errorDialog.window!!.attributes.windowAnimations =
                        R.style.DialogAnimation_
                    errorDialog.show()
                }
                // Runs after the save starts or after an error dialog appears, so the calling
                // dialog closes either way.
                alertdailog!!.dismiss()
            }
            else -> {
                // Dexter checks the camera permission, asking the user if needed, and reports the
                // result to the listener; the calling dialog is dismissed right after the request.
                Dexter.withContext(activity).withPermissions(
                    Manifest.permission.CAMERA).withListener(ImageCapturePermissionListener(activity))
                    .check()
                alertdailog!!.dismiss()
            }

        }
    }
}
