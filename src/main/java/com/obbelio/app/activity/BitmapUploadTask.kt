/*
 * Sends the multipart JSON upload when invoked as a no-argument function. It captures the
 * activity's canvas frame, passes it to scaleBitmap with 300 and 300, saves it with
 * saveUploadImage, then wraps the cache image, the given file, and the base width and screen
 * height as parts for uploadJson. The call is enqueued with close, result and hide-loading
 * callbacks.
 */
package com.obbelio.app.activity

import java.io.File
import app.network2.ApiClient
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class BitmapUploadTask(
    private val activity: CustomChooseFramePhotoActivity,
    private val file: File,
    private val body: RequestBody
) : Function0<Unit> {

    override fun invoke() {
        val bitmap = activity.captureView(activity.canvasFrame!!)
        val scaledBitmap = activity.scaleBitmap(bitmap, 300, 300)
        // This save runs before activity.cacheImageFile is wrapped into the image part below.
        CustomChooseFramePhotoActivity.saveUploadImage(activity, scaledBitmap)

        val imageReq = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", RequestBody.Companion, activity.cacheImageFile!!)
        val imagePart = androidx.activity.result.d_2.filePart(
            activity.cacheImageFile,
            MultipartBody.Part.Companion,
            "image",
            imageReq
        )

        val fileReq = file.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("file", file.getName(), fileReq)

        // baseWidth is truncated with toInt before conversion, so a base width of 1079.6 is sent
        // as "1079".
        val widthReq = activity.baseWidth.toInt().toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val heightReq = activity.screenHeight.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val call = ApiClient.getRestApis().uploadJson(
            body, widthReq, heightReq, filePart, imagePart
        )
        ApiClient.enqueue(
            call,
            CustomChooseFrameCloseCallback(activity),
            ChooseFrameResultAction(activity),
            ChoosePhotoHideLoading(activity)
        )
    }
}
