/*
 * Handles clicks in the photo-frame editor's dialogs, with action fixed at construction picking
 * what a click does. A click can ask for camera permission, save the canvas as an image, pick an
 * image from the gallery with one of two request codes, or otherwise flag a change and close. Each
 * branch also dismisses the dialog it was given. Saving captures the canvas bitmap on the UI
 * thread, then hands it to a background thread while a non-cancelable progress dialog is shown.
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
import app.db.BitmapUtil
import app.anim.BitmapUtils
import com.obbelio.app.R
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew
import com.karumi.dexter.Dexter

class PhotoDialogClickListener : View.OnClickListener {
    val action: Int
    val dialog: Dialog
    val activity: CustomPhotoFrameEditorActivityNew

    /**
     * The two-argument form always uses action 3, the gallery pick that reports to menuIdDelete.
     */
    constructor(
        dialogName: Dialog, activityCustomFrame: CustomPhotoFrameEditorActivityNew
    ) {
        action = 3
        dialog = dialogName
        activity = activityCustomFrame
    }

    constructor(
        activityCustomFrame: CustomPhotoFrameEditorActivityNew,
        dialogName: Dialog,
        action: Int
    ) {
        this.action = action
        activity = activityCustomFrame
        dialog = dialogName
    }

    override fun onClick(v: View) {
        // Any action outside 0–3 falls through to the dismiss handler.
        when (action) {
            0 -> {
                handleTakePhotoClick(dialog, activity)
            }

            1 -> {
                handleSaveImageClick(dialog, activity)
            }

            2 -> {
                handleChooseFromGalleryClick(dialog, activity)
            }

            3 -> {
                handleSelectFromGalleryClick(dialog, activity)
            }

            else -> {
                handleDismissDialogClick(dialog, activity)
            }
        }
    }

    private fun handleTakePhotoClick(dialog: Dialog, activity: CustomPhotoFrameEditorActivityNew) {
        // Dexter checks CAMERA and reports the outcome to CameraPermissionListener8; the dialog is
        // dismissed right after the check is started.
        requestCameraPermission(activity)
        dialog.dismiss()
    }

    private fun requestCameraPermission(activity: CustomPhotoFrameEditorActivityNew) {
        Dexter.withContext(activity)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(CameraPermissionListener8(activity))
            .check()
    }

    private fun handleSaveImageClick(dialog: Dialog, activity: CustomPhotoFrameEditorActivityNew) {
        try {
            // A missing canvas is turned into an Exception so that it reaches the non-Error branch
            // of the error dialog.
            if (activity.canvasView2 == null) {
                throw Exception()
            }
            val waterMarkImageView = activity.watermarkImage!!
            // The watermark is hidden while the drawing cache is built and copied, and is shown
            // again only when removeWatermark is false.
            waterMarkImageView.visibility = View.GONE
            activity.canvasView2!!.isDrawingCacheEnabled = true
            // The bitmap is made while the cache is still enabled, since the cache is turned off
            // on the next line.
            val bitmapImage = Bitmap.createBitmap(activity.canvasView2!!.drawingCache)
            activity.canvasView2!!.isDrawingCacheEnabled = false
            val isReferralProgram = activity.preferences!!.getBoolean("removeWatermark", false)
            if (!isReferralProgram) {
                waterMarkImageView.visibility = View.VISIBLE
            }
            val progressDialog = ProgressDialog.show(
                activity, "", BitmapUtils.createWaitingText(activity, activity.fontTypeface), true
            )
            progressDialog.setCancelable(false)
            // UiActionRunnable gets the bitmap and the progress dialog; the dismiss listener is
            // attached after the thread has started.
            Thread(UiActionRunnable(5, activity, bitmapImage, progressDialog)).start()
            progressDialog.setOnDismissListener(PhotoSaveDismissListener(activity, 0))
        } catch (error: Error) {
            showErrorDialog(activity, true)
        } catch (ex: Exception) {
            showErrorDialog(activity, false)
        }
        dialog.dismiss()
    }

    private fun showErrorDialog(activity: CustomPhotoFrameEditorActivityNew, fromError: Boolean) {
        val dialogSave = Dialog(activity, R.style.AlertDialogTheme)
        dialogSave.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The save-result layout is reused, with its title and message replaced by error strings
        // and the path line hidden.
        dialogSave.setContentView(R.layout.save_success_picture_dialog)
        dialogSave.setCancelable(true)

        val txtSaveSuccess = dialogSave.findViewById<View>(R.id.heater) as TextView
        txtSaveSuccess.text = activity.resources.getString(R.string.error1)
        val textElement = BitmapUtil.loadRobotoTypeface(activity)
        txtSaveSuccess.typeface = textElement

        val toastError = dialogSave.findViewById<View>(R.id.txt_free) as TextView
        toastError.text = activity.resources.getString(R.string.design_error)
        val textElementStyle = BitmapUtil.loadRobotoRegularTypeface(activity)
        toastError.typeface = textElementStyle

        val textPath = dialogSave.findViewById<View>(R.id.txt_path) as TextView
        textPath.visibility = View.GONE

        val buttonOk = dialogSave.findViewById<View>(R.id.btn_ok) as Button
        val textElementBtnStyle = BitmapUtil.loadRobotoRegularTypeface(activity)
        buttonOk.typeface = textElementBtnStyle
        buttonOk.setOnClickListener(
            if (fromError) DialogDismissListener(dialogSave, 13) else DismissDialogListener2(dialogSave, 17)
        )
        val dialogSaveWindow = dialogSave.window
        dialogSaveWindow!!.attributes.windowAnimations = R.style.DialogAnimation_
        dialogSave.show()
    }

    private fun handleChooseFromGalleryClick(
        dialog: Dialog, activity: CustomPhotoFrameEditorActivityNew
    ) {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_PICK
        // Results come back under galleryPickRequest, unlike handleSelectFromGalleryClick, which
        // uses menuIdDelete and dismisses before launching.
        activity.startActivityForResult(
            Intent.createChooser(
                intent, activity.getString(R.string.select_picture)
            ), activity.galleryPickRequest
        )
        dialog.dismiss()
    }

    private fun handleDismissDialogClick(
        dialog: Dialog, activity: CustomPhotoFrameEditorActivityNew
    ) {
        // A null filterName is also unequal to "", so it sets isChanged as well.
        if ("" != activity.filterName) {
            activity.prefsEditor!!.putBoolean("isChanged", true)
            activity.prefsEditor!!.commit()
        }
        dialog.dismiss()
    }

    private fun handleSelectFromGalleryClick(
        dialog: Dialog, activity: CustomPhotoFrameEditorActivityNew
    ) {
        dialog.dismiss()
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_PICK
        activity.startActivityForResult(
            Intent.createChooser(
                intent, activity.getString(R.string.select_picture)
            ), activity.menuIdDelete
        )
    }
}
