/*
 * Sends the multipart upload for a saved frame. It snapshots canvasFrame2, resizes it through
 * resizeBitmap with 300 and 300, and writes it to the cache. It then sends that image as "image"
 * and the given file as "file", along with the passed body and the screen size as text parts.
 * ApiClient.enqueue receives the call together with three activity handlers.
 */
package com.obbelio.app.activity

import app.network2.ApiClient
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class UploadImageLambda(
    private val activity: ChooseEditorFrameActivityNew,
    private val file: File,
    private val body: RequestBody
) : () -> Unit {
    override fun invoke() {
        val canvasBitmap = activity.captureViewBitmap(activity.canvasFrame2!!)
        val resized = activity.resizeBitmap(canvasBitmap, 300, 300)
        ChooseEditorFrameActivityNew.writeBitmapToCache(activity, resized)
        // cachedImageFile is read right after writeBitmapToCache and is force-unwrapped, so it
        // must be non-null by then.
        val cacheFile = activity.cachedImageFile!!

        val cacheBody = cacheFile.asRequestBody("image/*".toMediaTypeOrNull())
        val cachePart = MultipartBody.Part.createFormData(
            "image",
            cacheFile.name,
            cacheBody
        )

        val videoBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val videoPart = MultipartBody.Part.createFormData(
            "file",
            file.name,
            videoBody
        )

        // The width is truncated to Int before being sent, while the height uses screenHeight's
        // own string form.
        val screenWidth = activity.screenWidth.toInt().toString()
        val screenHeightStr = activity.screenHeight.toString()

        val screenWidthBody: RequestBody = screenWidth.toRequestBody("text/plain".toMediaTypeOrNull())
        val screenHeightBody: RequestBody = screenHeightStr.toRequestBody("text/plain".toMediaTypeOrNull())

        val call = ApiClient.getRestApis().uploadJson(
            body,
            screenWidthBody,
            screenHeightBody,
            videoPart,
            cachePart
        )

        ApiClient.enqueue(
            call,
            HideProgressAndFinishAltAction(activity),
            ChooseFrameResultHandler2(activity),
            HideLoadingAction2(activity)
        )
    }
}
