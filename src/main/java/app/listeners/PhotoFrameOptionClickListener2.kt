/*
 * Handles the choices of an image options dialog for the photo frame editor, selected by an option
 * number. Options 0 and 1 pick from the gallery, option 2 goes to the camera behind a permission
 * check, and any other number saves. The gallery and camera paths hand off to activity results or
 * a permission listener. The save path captures the editor canvas as a bitmap and processes it on
 * a background thread behind a progress dialog. If the capture fails, an error dialog is shown
 * instead, and the options dialog is dismissed in every branch.
 */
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
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity
import app.db.BitmapUtil
import app.anim.BitmapUtils
import com.karumi.dexter.Dexter

class PhotoFrameOptionClickListener2(
    private val activity: CustomPhotoFrameEditorActivity,
    private val dialog: Dialog,
    private val option: Int
) : View.OnClickListener {

    /**
     * The two-argument constructor fixes option 2, the camera path, and takes its arguments in the
     * reverse order of the primary constructor.
     */
    constructor(dialog: Dialog, activity: CustomPhotoFrameEditorActivity) : this(activity, dialog, 2)

    override fun onClick(v: View) {
        when (option) {
			0 -> {
				val globalState = CustomPhotoFrameEditorActivity.frameBitmap
                val i = Intent()
                i.type = "image/*"
                i.action = Intent.ACTION_PICK
                // Options 0 and 1 build the same pick intent and differ only in request code, so
                // the returned result can be told apart by that code.
                activity.startActivityForResult(
                    Intent.createChooser(i, activity.getString(R.string.select_picture)),
                    activity.requestCropFromGalleryFile
                )
                dialog.dismiss()
            }
            1 -> {
				val globalState = CustomPhotoFrameEditorActivity.frameBitmap
                val i = Intent()
                i.type = "image/*"
                i.action = Intent.ACTION_PICK
                activity.startActivityForResult(
                    Intent.createChooser(i, activity.getString(R.string.select_picture)),
                    activity.requestCropGalleryThird
                )
                dialog.dismiss()
            }
            2 -> {
				val globalState = CustomPhotoFrameEditorActivity.frameBitmap
                // The options dialog is closed before the permission check starts, and
                // CameraPermissionListener3 receives the outcome of the CAMERA request.
                dialog.dismiss()
                Dexter.withContext(activity)
                    .withPermissions(Manifest.permission.CAMERA)
                    .withListener(CameraPermissionListener3(activity)).check()
            }
            else -> {
				val globalState = CustomPhotoFrameEditorActivity.frameBitmap
                try {
                    // A missing canvas is turned into an Exception, so it lands in the same error
                    // dialog as a failed capture.
                    if (activity.canvasLayout2 == null) {
						throw Exception()
					}
                    // The background image is hidden during capture so it is not drawn into the
                    // bitmap. It is shown again only when removeWatermark is false or unset, and
                    // when that flag is true the image stays hidden.
                    activity.backgroundImage2!!.visibility = View.GONE
                    activity.canvasLayout2!!.isDrawingCacheEnabled = true
                    // The bitmap is made while the drawing cache is enabled, because the cache is
                    // switched off on the next line.
                    var photoBitmap = Bitmap.createBitmap(activity.canvasLayout2!!.drawingCache)
                    activity.canvasLayout2!!.isDrawingCacheEnabled = false
                    if (activity.preferences!!.getBoolean("removeWatermark", false) == false) {
                        activity.backgroundImage2!!.visibility = View.VISIBLE
                    }
                    val progressDialog = ProgressDialog.show(
                        activity,
                        "",
                        BitmapUtils.createWaitingText(activity, activity.fontTypeface),
                        true
                    )
                    // Cancel is disabled, so the dialog closes only through code, and DispatchTask
                    // receives it for that. The dismiss listener registered below runs whenever
                    // that happens.
                    progressDialog.setCancelable(false)
                    // DispatchTask runs step 2 on a new thread, away from the UI thread, with the
                    // captured bitmap and the progress dialog.
                    val thread = Thread(
                        DispatchTask(
                            2,
                            activity,
                            photoBitmap,
                            progressDialog
                        )
                    )
                    thread.start()

                    progressDialog.setOnDismissListener(PhotoFrameDismissListener(activity, 0))
                } catch (e: Error) {
                    val successDailog: Dialog
                    successDailog = Dialog(activity, R.style.AlertDialogTheme)
                    successDailog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    successDailog.setContentView(R.layout.save_success_picture_dialog)
                    successDailog.setCancelable(true)
                    (successDailog.findViewById<View>(R.id.heater) as TextView).text =
                        activity.resources.getString(R.string.error1)
                    (successDailog.findViewById<View>(R.id.heater) as TextView).typeface =
                        BitmapUtil.loadRobotoTypeface(activity)
                    (successDailog.findViewById<View>(R.id.txt_free) as TextView).text =
                        activity.resources.getString(R.string.design_error)
                    (successDailog.findViewById<View>(R.id.txt_free) as TextView).typeface =
                        BitmapUtil.loadRobotoRegularTypeface(activity)
                    (successDailog.findViewById<View>(R.id.txt_path) as TextView).visibility =
                        View.GONE
                    (successDailog.findViewById<View>(R.id.btn_ok) as Button).typeface =
                        BitmapUtil.loadRobotoRegularTypeface(activity)
                    (successDailog.findViewById<View>(R.id.btn_ok) as Button).setOnClickListener(
                        DismissDialogListener2(successDailog, 13)
                    )
                    successDailog.window!!.attributes.windowAnimations = R.style.DialogAnimation_
                    successDailog.show()
                } catch (e: Exception) {
                    val successDailog: Dialog
                    successDailog = Dialog(activity, R.style.AlertDialogTheme)
                    successDailog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    successDailog.setContentView(R.layout.save_success_picture_dialog)
                    successDailog.setCancelable(true)
                    (successDailog.findViewById<View>(R.id.heater) as TextView).text =
                        activity.resources.getString(R.string.error1)
                    (successDailog.findViewById<View>(R.id.heater) as TextView).typeface =
                        BitmapUtil.loadRobotoTypeface(activity)
                    (successDailog.findViewById<View>(R.id.txt_free) as TextView).text =
                        activity.resources.getString(R.string.design_error)
                    (successDailog.findViewById<View>(R.id.txt_free) as TextView).typeface =
                        BitmapUtil.loadRobotoRegularTypeface(activity)
                    (successDailog.findViewById<View>(R.id.txt_path) as TextView).visibility =
                        View.GONE
                    (successDailog.findViewById<View>(R.id.btn_ok) as Button).typeface =
                        BitmapUtil.loadRobotoRegularTypeface(activity)
                    (successDailog.findViewById<View>(R.id.btn_ok) as Button).setOnClickListener(
                        DialogDismissListener(successDailog, 11)
                    )
                    successDailog.window!!.attributes.windowAnimations = R.style.DialogAnimation_
                    successDailog.show()
                }
                // This runs after either a started save or a shown error dialog, so the options
                // dialog closes in both cases.
                dialog.dismiss()
            }
        }
    }
}
