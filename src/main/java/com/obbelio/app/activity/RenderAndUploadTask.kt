/*
 * Captures the editor's canvas frame as a bitmap and scales it to a preview size chosen by
 * matching the print dimensions. It saves that preview to the activity's cache, then builds a
 * multipart upload. The upload carries the token, the frame description, the given file and the
 * cached preview. The request is queued through ApiClient, and its outcome is handed to three
 * handlers bound to the same activity.
 */
package com.obbelio.app.activity

import app.network2.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class RenderAndUploadTask(
    private val activity: CustomSaveEditorActivity,
    private val file: File,
    private val tokenBody: RequestBody
) : Function0<Unit> {
    override fun invoke() {
        val captureViewBitmap = activity.getBitmapFromView(activity.canvasFrame!!)
        // Each known height and width pair maps to a target of about one tenth of it, passed as
        // width then height. For example, height 3508 and width 2480 give 248 by 351. A null print
        // size throws at the first check.
        val qualityWidthValue = if (activity.printHeight!!.toInt() == 3508 && activity.printWidth!!.toInt() == 2480) {
            activity.resizeBitmap(captureViewBitmap, 248, 351)
        } else if (activity.printHeight!!.toInt() == 2550 && activity.printWidth!!.toInt() == 3300) {
            activity.resizeBitmap(captureViewBitmap, 330, 255)
        } else if (activity.printHeight!!.toInt() == 3300 && activity.printWidth!!.toInt() == 2550) {
            activity.resizeBitmap(captureViewBitmap, 255, 330)
        } else if (activity.printHeight!!.toInt() == 3360 && activity.printWidth!!.toInt() == 2160) {
            activity.resizeBitmap(captureViewBitmap, 216, 336)
        } else if (activity.printHeight!!.toInt() == 2160 && activity.printWidth!!.toInt() == 3360) {
            activity.resizeBitmap(captureViewBitmap, 336, 216)
        } else if (activity.printHeight!!.toInt() == 3840 && activity.printWidth!!.toInt() == 2160) {
            activity.resizeBitmap(captureViewBitmap, 216, 384)
        } else if (activity.printHeight!!.toInt() == 1800 && activity.printWidth!!.toInt() == 3150) {
            activity.resizeBitmap(captureViewBitmap, 315, 180)
        } else if (activity.printHeight!!.toInt() == 3150 && activity.printWidth!!.toInt() == 1800) {
            activity.resizeBitmap(captureViewBitmap, 180, 315)
        } else {
            // Any pair not listed falls back to a square 300 by 300 preview.
            activity.resizeBitmap(captureViewBitmap, 300, 300)
        }
        // The multipart part below reads activity.cacheImageFile right after this call, so the
        // cache write must come first.
        CustomSaveEditorActivity.saveBitmapToCache(activity, qualityWidthValue)
        val imageBody = activity.cacheImageFile!!.asRequestBody("image/*".toMediaTypeOrNull())
        val createFormPart = MultipartBody.Part.createFormData(
            "image",
            activity.cacheImageFile!!.name,
            imageBody
        )
        val createFormData = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        // The frame description goes through toInt before it is sent, so it arrives as a
        // plain-text integer. Its position in updateJson follows the token and precedes both file
        // parts.
        val create = activity.frameDescription!!.toInt().toString().toRequestBody("text/plain".toMediaTypeOrNull())
        ApiClient.enqueue(
            ApiClient.getRestApis().updateJson(tokenBody, create, createFormData, createFormPart),
            SaveEditorFinishHandler(activity),
            SaveEditorUploadHandler(activity),
            CustomSaveEditorHideProgressCallback(activity)
        )
    }
}
