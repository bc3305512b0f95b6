/*
 * Handles the reply to a frame image upload. On success it rescales every sticker on the canvas,
 * appends one DynamicFrameListItem to the activity's frameListB, and then either uploads each
 * sticker still held as a local file or sends the template JSON together with a thumbnail.
 * SaveFrameContinuation reads and writes many fields of CustomPhotoFrameEditorActivity, such as
 * selectionId, currentTextValue, userToken and photoFile, so those fields must hold values before
 * the reply arrives. UploadFrameJsonAction and UploadFrameJsonRetryAction each build the same
 * five-part uploadJson request from a JSON file and a token body passed to them, and differ only
 * in the three handlers they give to ApiClient.enqueue.
 */
package com.obbelio.app.activity

import android.view.View
import com.google.gson.Gson
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import kotlin.jvm.internal.Lambda
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import app.model.UploadImageResponse
import app.network2.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.editor.view.ResizableStickerViewNew
import app.editor.view.ComponentView
import app.editor.text.TextStickerView
import app.session.helpers.ToastUtils.postDelayed as delayed

// Stores the saved frame as a template, then uploads pending stickers or the template JSON
class SaveFrameContinuation(private val activity: CustomPhotoFrameEditorActivity) : Lambda<Unit>(1), Function1<UploadImageResponse, Unit> {

    /**
     * Called with the upload reply. A null status throws through !!, and a false status leaves
     * every activity field and list untouched.
     */
    override fun invoke(response: UploadImageResponse) {
        if ((response.status!!)) {
            // The uploaded image address is stored here and then used for the first two fields of
            // each DynamicFrameListItem.
            activity.currentTextValue = response.data.image!!
            // The child count is read once, so the loop below walks the children present at this
            // moment by index.
            val childCount = activity.canvasLayout!!.childCount
            val textList: ArrayList<TextInfo> = ArrayList<TextInfo>()
            val imageList: ArrayList<ComponentInfo> = ArrayList<ComponentInfo>()

            // Order strings count down from the item count. With three filter items, items 0, 1
            // and 2 get "3", "2" and "1", so the first item holds the highest order. Views of any
            // other type keep whatever order they had.
            if (activity.filterManager!!.items.size != 0) {
                val sizeBG = activity.filterManager!!.items.size
                for (i in 0..<sizeBG) {
                    val value = sizeBG - i
                    // Each item must have a non-null view, or !! throws before any order is set
                    // for the items after it.
                    val view = activity.filterManager!!.items.get(i).view!! as View
                    if (view is TextStickerView) {
                        (view as TextStickerView).setOrder(value.toString())
                    } else if (view is ResizableStickerViewNew) {
                        (view as ResizableStickerViewNew).setOrder(value.toString())
                    } else if (view is ComponentView) {
                        (view as ComponentView).setOrder(value.toString())
                    }
                }
            }

            val map: HashMap<Int, Any?> = HashMap<Int, Any?>()
            for (i in 0..<childCount) {
                val childAt1 = activity.canvasLayout!!.getChildAt(i)
                // Text stickers go to textList and the image kinds go to imageList, and map
                // records each converted info under its child index.
                if (childAt1 is TextStickerView) {
                    val textInfo: TextInfo =
                        (activity.canvasLayout!!.getChildAt(i) as TextStickerView).textInfoFrameList

                    map[i] = textInfo
                    // Each value is scaled by the info's own screen size over the current canvas
                    // size. With pos_x "100", screen_width "1080" and canvasWidth 540, the result
                    // is 100 * 1080 / 540 = 200, stored as "200". screen_width is cut to a whole
                    // number before multiplying, and the result is cut again, so fractions are
                    // dropped.
                    textInfo.pos_x =
                        (textInfo.pos_x!!.toFloat() * textInfo.screen_width!!.toFloat()
                            .toInt() / activity.canvasWidth).toInt().toString()
                    // Vertical values use screen_height over the activity's screenHeight rather
                    // than the canvas width. With pos_y "50", screen_height "1920" and
                    // screenHeight 960, the result is "100".
                    textInfo.pos_y =
                        (textInfo.pos_y!!.toFloat() * textInfo.screen_height!!.toFloat()
                            .toInt() / activity.screenHeight).toInt().toString()
                    textInfo.width =
                        (textInfo.width!!.toFloat() * textInfo.screen_width!!.toFloat().toInt() / activity.canvasWidth).toInt()
                            .toString()
                    textInfo.height =
                        (textInfo.height!!.toFloat() * textInfo.screen_height!!.toFloat()
                            .toInt() / activity.screenHeight).toInt().toString()
                    textList.add(textInfo)
                } else {
                    // The same scaling is applied to image stickers, whether they come from a
                    // ResizableStickerViewNew or a ComponentView.
                    val info: ComponentInfo = if (childAt1 is ResizableStickerViewNew) {
                        (activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew).componentInfoNew
                    } else if (childAt1 is ComponentView) {
                        (activity.canvasLayout!!.getChildAt(i) as ComponentView).componentInfoNew
                    } else {
                        // Children that are neither text nor image stickers add nothing to either
                        // list.
                        continue
                    }

                    map[i] = info
                    info.pos_x =
                        (info.pos_x!!.toFloat() * info.screen_width!!.toFloat()
                            .toInt() / activity.canvasWidth).toInt().toString()
                    info.pos_y =
                        (info.pos_y!!.toFloat() * info.screen_height!!.toFloat()
                            .toInt() / activity.screenHeight).toInt().toString()
                    info.width =
                        (info.width!!.toFloat() * info.screen_width!!.toFloat().toInt() / activity.canvasWidth).toInt().toString()
                    info.height =
                        (info.height!!.toFloat() * info.screen_height!!.toFloat()
                            .toInt() / activity.screenHeight).toInt().toString()
                    imageList.add(info)
                }
            }

            // Count the stickers whose image is not yet a remote URL
            for (item in imageList) {
                // A path containing "http" anywhere counts as already uploaded. Every other path
                // adds one to selectionId on top of whatever it already held, so two local
                // stickers raise 0 to 2.
                if (item.stkr_path!!.contains("https", false) || item.stkr_path!!.contains("http", false)) continue
                activity.selectionId = activity.selectionId!! + 1
            }
            // With a current item, the entry stores an empty field after the template id and the
            // flag "1". Without one, the background description goes into that field and the flag
            // is "0".
            if (activity.currentItem != null) {
                activity.frameListB!!.add(
                    DynamicFrameListItem(
                        activity.currentTextValue!!,
                        activity.currentTextValue!!,
                        activity.civHeight.toString(),
                        activity.civWidth.toString(),
                        activity.customHeight.toString(),
                        activity.customWidth.toString(),
                        activity.customX.toString(),
                        activity.customY.toString(),
                        activity.frameName.toString(),
                        activity.overlayBlur.toString(),
                        activity.overlayName!!,
                        activity.overlayOpacity.toString(),
                        activity.profileType!!,
                        activity.ratio!!,
                        activity.resizeFinalHeight.toString(),
                        activity.resizeFinalWidth.toString(),
                        activity.bitmapSize.toString(),
                        "",
                        activity.currentFrame!!.template_id.toString(),
                        "",
                        "",
                        "",
                        "1",
                        imageList,
                        textList,
                        null,
                        null,
                        null,
                        null,
                        activity.canvasWidth.toInt()
                            .toString(),
                        activity.orderCounter!!,
                        activity.screenHeight.toString(),
                        activity.isProcessing,
                        null
                    )
                )
                // When any local sticker was counted, each one is handed to UploadImageTask with
                // its order, and the JSON upload is not sent from this method.
                if (activity.selectionId!! > 0) {
                    val sizeStk = imageList.size
                    for (i in 0..<sizeStk) {
                        if (!imageList[i].stkr_path!!.contains("https", false) &&
                            !imageList[i].stkr_path!!.contains("http", false)
                        ) {
                            activity.UploadImageTask(
                                File(imageList[i].stkr_path!!),
                                imageList[i].order!!
                            ).execute()
                        }
                    }
                } else {
                    // userToken must be set by this point. It goes first in the upload as plain
                    // text.
                    val part: RequestBody = activity.userToken!!.toRequestBody("text/plain".toMediaTypeOrNull())
                    ObjectMapTypeToken().type
                    // The whole frameListB, including the item just added, is serialized and
                    // written to uploadJson.json in filesDir, replacing any earlier contents.
                    val json = Gson().toJson(activity.frameListB)
                    val file = File(activity.filesDir, "uploadJson.json")
                    val bufferedWriter = BufferedWriter(FileWriter(file))
                    // use closes the writer, so the JSON is flushed to disk before the request
                    // body below reads the file.
                    bufferedWriter.use { it.write(json) }
                    // The canvas frame is captured, fitted to 300 by 300 and passed to
                    // saveBitmapToCache before photoFile is read into the image part.
                    CustomPhotoFrameEditorActivity.saveBitmapToCache(activity,
                        activity.fitBitmap(
                            activity.captureView(activity.canvasFrame!!),
                            300, 300
                        )
                    )
                    val requestFile: RequestBody = activity.photoFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                    val photoPart: MultipartBody.Part = MultipartBody.Part.createFormData(
                        "image",
                        activity.photoFile!!.name,
                        requestFile
                    )
                    val requestBody2: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                    val part2: MultipartBody.Part = MultipartBody.Part.createFormData(
                        "file",
                        file.name,
                        requestBody2
                    )
                    // The canvas width is sent as a whole number, so 540.7 becomes "540". The
                    // screen height is sent through toString as it stands.
                    val body: RequestBody = activity.canvasWidth.toInt()
                        .toString().toRequestBody("text/plain".toMediaTypeOrNull())
                    val body2: RequestBody =
                        activity.screenHeight.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                    // The arguments go in the order token, width, height, JSON file, thumbnail.
                    // The three handlers after the call are passed to ApiClient.enqueue.
                    ApiClient.enqueue(
                        ApiClient.getRestApis().uploadJson(part, body, body2, part2, photoPart),
                        PhotoFrameFinishAction(activity),
                        PhotoFrameResultHandler(activity),
                        PhotoFrameHideLoader(activity)
                    )
                }
            } else {
                // For a Gradient profile the background is stored as a JSON string holding the
                // type, orientation, the first two colors and the radius. gradientColors must have
                // at least two entries or the indexing throws. Any other profile stores colorHex
                // directly.
                val string = if (activity.profileType == "Gradient") {
                    val jSONObject = JSONObject()
                    jSONObject.put("Type", activity.gradientType)
                    jSONObject.put("Orient", activity.gradientOrientation)
                    jSONObject.put("Color1", activity.gradientColors!![0])
                    jSONObject.put("Color2", activity.gradientColors!![1])
                    jSONObject.put("Prog_radius", activity.progressRadius)
                    jSONObject.toString()
                } else {
                    activity.colorHex
                }
                activity.frameListB!!.add(
                    DynamicFrameListItem(
                        activity.currentTextValue!!,
                        activity.currentTextValue!!,
                        activity.civHeight.toString(),
                        activity.civWidth.toString(),
                        activity.customHeight.toString(),
                        activity.customWidth.toString(),
                        activity.customX.toString(),
                        activity.customY.toString(),
                        activity.frameName.toString(),
                        activity.overlayBlur.toString(),
                        activity.overlayName!!,
                        activity.overlayOpacity.toString(),
                        activity.profileType!!,
                        activity.ratio!!,
                        activity.resizeFinalHeight.toString(),
                        activity.resizeFinalWidth.toString(),
                        activity.bitmapSize.toString(),
                        "",
                        activity.currentFrame!!.template_id.toString(),
                        string,
                        "",
                        "",
                        "0",
                        imageList,
                        textList,
                        null,
                        null,
                        null,
                        null,
                        activity.canvasWidth.toInt().toString(),
                        activity.orderCounter!!,
                        activity.screenHeight.toString(),
                        activity.isProcessing,
                        null
                    )
                )
                // Same rule as the other branch: local stickers are uploaded one by one, and the
                // JSON upload waits.
                if (activity.selectionId!! > 0) {
                    val sizeStk = imageList.size
                    for (i in 0..<sizeStk) {
                        if (!imageList[i].stkr_path!!.contains("https", false) &&
                            !imageList[i].stkr_path!!.contains("http", false)
                        ) {
                            activity.UploadImageTask(
                                File(imageList[i].stkr_path!!),
                                imageList[i].order!!
                            ).execute()
                        }
                    }
                } else {
                    // This builds the same token part and JSON file as the other branch. The
                    // thumbnail and request are built later by PhotoFrameUploadTask, which is
                    // scheduled through the aliased postDelayed helper with 100 as the delay.
                    val part: RequestBody = activity.userToken!!.toRequestBody("text/plain".toMediaTypeOrNull())
                    IntKeyMapTypeToken().type
                    val json = Gson().toJson(activity.frameListB)
                    val file = File(activity.filesDir, "uploadJson.json")
                    val bufferedWriter = BufferedWriter(FileWriter(file))
                    bufferedWriter.use { it.write(json) }
                    delayed(
                        100,
                        PhotoFrameUploadTask(activity, file, part)
                    )
                }
            }
        }
    }
}

//Upload Photo Frame Save
class UploadFrameJsonAction(
    private val activity: CustomPhotoFrameEditorActivity,
    private val file: File,
    private val payload: RequestBody,
) : Function0<Unit> {
    /**
     * Captures a 300 by 300 thumbnail of the canvas frame and sends it with the given JSON file
     * and token part. The caller must write the file completely first, because the file body is
     * read when the request is sent.
     */
    override fun invoke() {
        CustomPhotoFrameEditorActivity.saveBitmapToCache(activity,
            activity.fitBitmap(
                activity.captureView(activity.canvasFrame!!),
                300, 300
            )
        )
        // photoFile must already be set, or !! throws before anything is enqueued.
        val photoFile: RequestBody = activity.photoFile!!.asRequestBody("image/*".toMediaTypeOrNull())
        val part: MultipartBody.Part = MultipartBody.Part.createFormData(
            "image",
            activity.photoFile!!.name,
            photoFile
        )
        // The JSON file goes in the "file" part, next to the "image" thumbnail part.
        val requestBody2: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val part2: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody2)
        // The width is cut to a whole number and sent as text, and the height is sent as is, the
        // same as in SaveFrameContinuation.
        val body: RequestBody =
            activity.canvasWidth.toInt().toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val body2: RequestBody =
            activity.screenHeight.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        ApiClient.enqueue(
            ApiClient.getRestApis()
                .uploadJson(
                    payload,
                    body,
                    body2,
                    part2,
                    part
                ),
            HideProgressAndFinishAction(activity),
            EditorSaveHandler(activity),
            HideLoadingAction22(activity)
        )
    }
}

//Upload Photo Frame Save
class UploadFrameJsonRetryAction(
    private val activity: CustomPhotoFrameEditorActivity,
    private val file: File,
    private val payload: RequestBody,
) : Function0<Unit> {
    /**
     * Builds exactly the same request as UploadFrameJsonAction. Only the close, result and loading
     * handlers passed to ApiClient.enqueue differ.
     */
    override fun invoke() {
        CustomPhotoFrameEditorActivity.saveBitmapToCache(activity,
            activity.fitBitmap(
                activity.captureView(activity.canvasFrame!!),
                300, 300
            )
        )
        // As in the other action, the thumbnail is saved to cache before photoFile is turned into
        // the "image" part.
        val photoFile: RequestBody = activity.photoFile!!.asRequestBody("image/*".toMediaTypeOrNull())
        val part: MultipartBody.Part = MultipartBody.Part.createFormData(
            "image",
            activity.photoFile!!.name,
            photoFile
        )
        val requestBody2: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val part2: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody2)
        val body: RequestBody =
            activity.canvasWidth.toInt().toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val body2: RequestBody =
            activity.screenHeight.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        // The part order must match uploadJson: token, width, height, JSON file, thumbnail.
        ApiClient.enqueue(
            ApiClient.getRestApis()
                .uploadJson(
                    payload,
                    body,
                    body2,
                    part2,
                    part
                ),
            EditorCloseHandler(activity),
            PhotoFrameEditorResultHandler(activity),
            PhotoEditorHideLoadingAction(activity)
        )
    }
}
