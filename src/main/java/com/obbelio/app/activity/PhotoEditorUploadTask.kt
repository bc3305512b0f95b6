/*
 * Captures the editor canvas, sets a scaled-down copy of it as the activity's preview, and then
 * sends one multipart upload through ApiClient. That upload carries the JSON body, the frame width
 * and height, the given file and the activity's image file. The preview size is picked from the
 * frame's lastColorName and frameResolution pair. Everything runs in a single invoke of this () ->
 * Unit. canvasFrame, lastColorName, frameResolution and imageFile must be non-null first, or a !!
 * throws.
 */
package com.obbelio.app.activity

import app.network2.ApiClient
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PhotoEditorUploadTask(
    val activity: CustomPhotoFrameEditorActivityNew,
    val file: File,
    val jsonBody: RequestBody
) : () -> Unit {

    override fun invoke() {
        // Capture the UI view
        val originalBitmap = activity.captureView(activity.canvasFrame!!)

        // Resize the bitmap based on the specified frame resolution
        val previewBitmap = when {
            // Each branch matches one known pair and passes frameResolution / 10, then
            // lastColorName / 10: for example 3508 and 2480 give 248 and 351 (3508 / 10 = 350.8).
            // Any other pair, such as 1080 and 1080, falls through to 300 by 300.
            activity.lastColorName!!.toInt() == 3508 && activity.frameResolution!!.toInt() == 2480 -> {
                activity.fitBitmapToSize(originalBitmap, 248, 351)
            }
            activity.lastColorName!!.toInt() == 2550 && activity.frameResolution!!.toInt() == 3300 -> {
                activity.fitBitmapToSize(originalBitmap, 330, 255)
            }
            activity.lastColorName!!.toInt() == 3300 && activity.frameResolution!!.toInt() == 2550 -> {
                activity.fitBitmapToSize(originalBitmap, 255, 330)
            }
            activity.lastColorName!!.toInt() == 3360 && activity.frameResolution!!.toInt() == 2160 -> {
                activity.fitBitmapToSize(originalBitmap, 216, 336)
            }
            activity.lastColorName!!.toInt() == 2160 && activity.frameResolution!!.toInt() == 3360 -> {
                activity.fitBitmapToSize(originalBitmap, 336, 216)
            }
            activity.lastColorName!!.toInt() == 3840 && activity.frameResolution!!.toInt() == 2160 -> {
                activity.fitBitmapToSize(originalBitmap, 216, 384)
            }
            activity.lastColorName!!.toInt() == 1800 && activity.frameResolution!!.toInt() == 3150 -> {
                activity.fitBitmapToSize(originalBitmap, 315, 180)
            }
            activity.lastColorName!!.toInt() == 3150 && activity.frameResolution!!.toInt() == 1800 -> {
                activity.fitBitmapToSize(originalBitmap, 180, 315)
            }
            else -> {
                activity.fitBitmapToSize(originalBitmap, 300, 300)
            }
        }

        // Set the preview bitmap
        activity.setPreviewBitmap(previewBitmap)

        // Prepare multipart parts for the upload
        val imagePart = MultipartBody.Part.createFormData(
            "image",
            activity.imageFile!!.name,
            activity.imageFile!!.asRequestBody("image/*".toMediaTypeOrNull())
        )

        val filePart = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody("image/*".toMediaTypeOrNull())
        )

        // Width and height are sent as plain-text whole numbers, so a frameResolution of 2480
        // becomes "2480".
        val widthPart = (activity.frameResolution!!.toInt()).toString().toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        val heightPart = (activity.lastColorName!!.toInt()).toString().toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        // Enqueue the upload request
        ApiClient.enqueue(
            ApiClient.getRestApis().uploadJson(
                jsonBody, widthPart, heightPart, filePart, imagePart
            ),
            FinishEditorAction(activity),
            PhotoEditorFinishHandler(activity),
            NoOpAction
        )
    }
}
