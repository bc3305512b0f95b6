package com.obbelio.app.activity

import java.io.File
import app.network2.ApiClient

/**
 * Captures the canvas and sends it together with the given JSON file and token body in one
 * uploadJson request.
 */
class BitmapUploadTask(
    private val activity: CustomChooseFramePhotoActivity,
    private val file: File,
    private val body: jd.b0_2
) : Function0<Unit> {

    override fun invoke() {
        val bitmap = activity.captureView(activity.canvasFrame!!)
        val scaledBitmap = activity.scaleBitmap(bitmap, 300, 300)
        // The scaled 300x300 capture is saved before cacheImageFile is read into the image part.
        CustomChooseFramePhotoActivity.saveUploadImage(activity, scaledBitmap)

        val imageReq = androidx.appcompat.widget.r0_2.q(jd.t.f, "image/*", jd.c0_2.a, activity.cacheImageFile!!)
        val imagePart = androidx.activity.result.d_2.s(
            activity.cacheImageFile,
            jd.u_2.c_2.c,
            "image",
            imageReq
        )

        val fileReq = jd.c0_2.a_2.a(file, jd.t.a_2.b("image/*"))
        val filePart = jd.u_2.c_2.a_2.b("file", file.getName(), fileReq)

        // Width is baseWidth truncated to Int, and height is screenHeight, matching the cw and ch
        // sent in the JSON.
        val widthReq = jd.c0_2.a_2.b(
            activity.baseWidth.toInt().toString(),
            jd.t.a_2.b("text/plain")
        )
        val heightReq = jd.c0_2.a_2.b(
            activity.screenHeight.toString(),
            jd.t.a_2.b("text/plain")
        )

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
