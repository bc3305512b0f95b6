/*
 * Builds and sends a multipart upload for CustomChooseFramePhotoActivity as a no-argument
 * function. It captures canvasFrame into a bitmap, scales it with 300 and 300, hands that to
 * saveUploadImage, and then reads activity.cacheImageFile as the image part. The given file, a
 * width, the screen height and requestBodies complete the request. ApiClient.enqueue runs that
 * request with three handlers built on the same activity. canvasFrame and cacheImageFile must be
 * non-null at that point.
 */
package com.obbelio.app.activity

import kotlin.jvm.internal.Lambda
import app.network2.ApiClient
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class UploadPhotoTask constructor(
    val activity: CustomChooseFramePhotoActivity,
    val file: File,
    val requestBodies: RequestBody
) : Lambda<Unit>(0), () -> Unit {
   override fun invoke() {
      val canvasFrame = this.activity.canvasFrame!!
      val capturedBitmap = this.activity.captureView(canvasFrame)
      val scaledBitmap = this.activity.scaleBitmap(capturedBitmap, 300, 300)
      CustomChooseFramePhotoActivity.saveUploadImage(this.activity, scaledBitmap)
      // cacheImageFile is read only after saveUploadImage has been called with the scaled bitmap.
      val imageFile: File = this.activity.cacheImageFile!!
      // Part with the captured frame image
      val imageBody = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", RequestBody.Companion, imageFile)
      val capturedImagePart = androidx.activity.result.d_2.filePart(this.activity.cacheImageFile, MultipartBody.Part.Companion, "image", imageBody)
      // Part with the selected photo file
      val rectangleBody: RequestBody = this.file.asRequestBody("image/*".toMediaTypeOrNull())
      // The part's form name is "file", and its filename is the file's own name.
      val rectangleImagePart: MultipartBody.Part = MultipartBody.Part.createFormData("file", this.file.name, rectangleBody)
      // If baseWidth is a floating value, toInt drops the fraction, so for example 1079.8 is sent
      // as "1079".
      val width: RequestBody = this.activity.baseWidth.toInt().toString().toRequestBody("text/plain".toMediaTypeOrNull())
      val realHeight: RequestBody = this.activity.screenHeight.toString().toRequestBody("text/plain".toMediaTypeOrNull())
      // Argument order is requestBodies, width, height, the "file" part, then the "image" part.
      ApiClient.enqueue(ApiClient.getRestApis().uploadJson(this.requestBodies, width, realHeight, rectangleImagePart, capturedImagePart), ChoosePhotoFinishAction(this.activity), ChooseFrameResultHandler(this.activity), ChooseFrameHideLoader(this.activity))
   }
}
