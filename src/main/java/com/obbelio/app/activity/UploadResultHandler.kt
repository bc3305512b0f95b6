/*
 * Runs as the success callback of the frame image upload and returns without effect when the
 * response status is false. It renumbers the adapter's views and turns every text or sticker child
 * of the canvas into a TextInfo or ComponentInfo with rescaled coordinates. It then counts
 * components for which both r0_2.z checks fail and appends one DynamicFrameListItem to
 * activity.secondaryItems. If components are pending, a StickerUploadTask starts for each one.
 * Otherwise secondaryItems is written to uploadJson.json and sent, either directly or through an
 * UploadChooseFramePhotoAction posted after 100 ms.
 */
package com.obbelio.app.activity

import android.view.View
import app.session.helpers.ToastUtils
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import app.model.UploadImageResponse
import app.network2.ApiClient
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import app.editor.text.TextStickerView
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Handles the frame upload response by building a DynamicFrameListItem from the canvas children.
 * It then either starts sticker uploads or sends the JSON upload.
 */
class UploadResultHandler(
    private val activity: CustomChooseFramePhotoActivity
) : kotlin.jvm.functions.Function1<Any, Unit> {

    override fun invoke(response: Any) {
        val resp = response as UploadImageResponse

        // status!! throws on a null status, and a false status skips everything below.
        if (resp.status!!) {
            // frameId is set first because both DynamicFrameListItem branches pass it as their
            // first two arguments.
            activity.frameId = resp.data.image!!
            // viewId holds the canvas child count, which bounds the conversion loop below; it is
            // not a view id.
            val viewId = activity.canvasLayout!!.childCount
            val textViewFrameList = kotlin.collections.ArrayList<TextInfo>()
            val componentViewList = kotlin.collections.ArrayList<ComponentInfo>()

            if (activity.frameAdapter3!!.items.size != 0) {
                // With 3 items, item 0 gets order "3", item 1 gets "2" and item 2 gets "1", so the
                // first adapter item carries the highest order.
                val index = activity.frameAdapter3!!.items.size
                for (j in 0 until index) {
                    // Items are numbered in reverse list order
                    val order = index - j
                    val viewHolder = activity.frameAdapter3!!.items[j]
                    // viewHolder.view is cast to View, so a non-View throws; views of any other
                    // type keep their current order.
                    when (val view = viewHolder.view as View) {
                        is TextStickerView -> {
                            view.setOrder(order.toString())
                        }
                        is ResizableStickerViewNew -> {
                            view.setOrder(order.toString())
                        }
                        is ComponentView -> {
                            view.setOrder(order.toString())
                        }
                    }
                }
            }

            // localMap records, by canvas child index, the info object built for that child.
            val localMap = HashMap<Int, Any>()

            for (k in 0 until viewId) {
                val view = activity.canvasLayout!!.getChildAt(k)

                if (view is TextStickerView) {
                    // The canvas's size, as the post editor gives its texts
                    view.setCanvasSize(activity.canvasLayout!!.width.toFloat(), activity.canvasLayout!!.height.toFloat())
                    // The same TextInfo instance goes into localMap and textViewFrameList, so the
                    // rescaled values written below are seen through both.
                    val tvInfo = (activity.canvasLayout!!.getChildAt(k) as TextStickerView).getTextInfoFrameList()
                    localMap[k] = tvInfo

                    var posX = tvInfo.pos_x!!.toFloat()
                    // screen_width is parsed as a float and truncated to an Int before scaling; a
                    // null field throws through !!, and a non-numeric string throws
                    // NumberFormatException. For example, pos_x "100", screen_width "720.5" and
                    // baseWidth 1080 give 100 * 720 / 1080 = 66.67, stored as "66".
                    posX = posX * tvInfo.screen_width!!.toFloat().toInt() / activity.baseWidth
                    tvInfo.pos_x = posX.toInt().toString()

                    var posY = tvInfo.pos_y!!.toFloat()
                    // Vertical values scale by screen_height over activity.screenHeight: pos_y
                    // "200", screen_height "1280" and screenHeight 1920 give 133.33, stored as
                    // "133".
                    posY = posY * tvInfo.screen_height!!.toFloat().toInt() / activity.screenHeight
                    tvInfo.pos_y = posY.toInt().toString()

                    var width = tvInfo.width!!.toFloat()
                    width = width * tvInfo.screen_width!!.toFloat().toInt() / activity.baseWidth
                    tvInfo.width = width.toInt().toString()

                    var height = tvInfo.height!!.toFloat()
                    height = height * tvInfo.screen_height!!.toFloat().toInt() / activity.screenHeight
                    tvInfo.height = height.toInt().toString()

                    textViewFrameList.add(tvInfo)

                } else {
                    // Any other child type reaches continue, so it is neither recorded in localMap
                    // nor added to a list.
                    val compInfo: ComponentInfo = when (view) {
                        is ResizableStickerViewNew -> (activity.canvasLayout!!.getChildAt(k) as ResizableStickerViewNew).componentInfoNew
                        is ComponentView -> (activity.canvasLayout!!.getChildAt(k) as ComponentView).componentInfoNew
                        else -> continue
                    }

                    localMap[k] = compInfo

                    // Components use the same truncating rescale as texts, horizontal values
                    // against baseWidth and vertical ones against screenHeight.
                    var posX = compInfo.pos_x!!.toFloat()
                    posX = posX * compInfo.screen_width!!.toFloat().toInt() / activity.baseWidth
                    compInfo.pos_x = posX.toInt().toString()

                    var posY = compInfo.pos_y!!.toFloat()
                    posY = posY * compInfo.screen_height!!.toFloat().toInt() / activity.screenHeight
                    compInfo.pos_y = posY.toInt().toString()

                    var width = compInfo.width!!.toFloat()
                    width = width * compInfo.screen_width!!.toFloat().toInt() / activity.baseWidth
                    compInfo.width = width.toInt().toString()

                    var height = compInfo.height!!.toFloat()
                    height = height * compInfo.screen_height!!.toFloat().toInt() / activity.screenHeight
                    compInfo.height = height.toInt().toString()

                    componentViewList.add(compInfo)
                }
            }

            // Calculate pendingUploads count for components missing URLs
            for (componentInfo in componentViewList) {
                // A component is counted unless either check passes. The upload loops below use
                // the negated form (both checks fail), so exactly the counted components get a
                // StickerUploadTask.
                if (androidx.appcompat.widget.r0_2.z(componentInfo, "https", false)
                    || androidx.appcompat.widget.r0_2.z(componentInfo, "http", false)
                ) {
                    continue
                }
                activity.pendingUploads = androidx.appcompat.widget.r0_2.i(activity.pendingUploads, 1)
            }

            // Both branches build the item from the same activity fields. This branch passes "" as
            // the twentieth argument and "1" as the twenty-third, while the other passes
            // fieldValue and "0".
            if (activity.currentDynamicFrame != null) {
                // Dynamic frame branch
                activity.secondaryItems!!.add(
                    DynamicFrameListItem(
                        activity.frameId!!,
                        activity.frameId!!,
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
                        activity.saveImageHeight.toString(),
                        activity.saveImageWidth.toString(),
                        activity.seekValue.toString(),
                        "",
                        activity.selectedTemplate!!.template_id.toString(),
                        "",
                        "",
                        "",
                        "1",
                        componentViewList,
                        textViewFrameList,
                        main_image_width = activity.baseWidth.toInt().toString(),
                        value_of_last_order = activity.orderCounter!!,
                        main_image_height = activity.screenHeight.toString(),
                        json_political = activity.hasChanged
                    )
                )

                // While stickers still need uploading, no JSON is sent here; one StickerUploadTask
                // is started for each counted component instead.
                if (activity.pendingUploads!! > 0) {
                    for (i in 0 until componentViewList.size) {
                        // This is the same negated check as the counting loop, so the number of
                        // tasks started matches the increments made there.
                        if (!androidx.appcompat.widget.r0_2.z(componentViewList[i], "https", false) && !androidx.appcompat.widget.r0_2.z(componentViewList[i], "http", false)) {
                            // stkr_path and order must be non-null for each such component, or !!
                            // throws.
                            val file = java.io.File(componentViewList[i].stkr_path!!)
                            val order = componentViewList[i].order!!
                            activity.StickerUploadTask(file, order).execute()
                        }
                    }
                } else {
                    // The user token is sent as a plain-text part.
                    val userTokenBody = activity.userToken!!.toRequestBody("text/plain".toMediaTypeOrNull())

                    val gson = com.google.gson.Gson()
                    val type = IntegerObjectMapTypeToken().type
                    // The whole secondaryItems list is serialized, so every item added to it so
                    // far goes out, not only the one just appended.
                    val json = gson.toJson(activity.secondaryItems)

                    // uploadJson.json in filesDir is overwritten on each send.
                    val file = java.io.File(activity.filesDir, "uploadJson.json")
                    val fileWriter = java.io.FileWriter(file)
                    val writer = java.io.BufferedWriter(fileWriter)
                    // use flushes and closes the BufferedWriter, even if the write throws, so the
                    // file is complete before it is wrapped as a request body below.
                    writer.use { it.write(json) }

                    val bitmap = activity.captureView(activity.canvasFrame!!)
                    val scaledBitmap = activity.scaleBitmap(bitmap, 300, 300)
                    // This save runs before cacheImageFile is wrapped into the image part below.
                    CustomChooseFramePhotoActivity.saveUploadImage(activity, scaledBitmap)

                    val backgroundImageReq = activity.cacheImageFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                    val backgroundImagePart = androidx.activity.result.d_2.filePart(
                        activity.cacheImageFile, MultipartBody.Part.Companion, "image", backgroundImageReq
                    )

                    val mediaType = "image/*".toMediaTypeOrNull()
                    val fileRequestBody = file.asRequestBody(mediaType)
                    val multipartExtra = MultipartBody.Part.createFormData(
                        "file", file.name, fileRequestBody
                    )

                    // Width and height are the same values stored as cw and ch in the
                    // DynamicFrameListItem.
                    val widthRequestBody = (activity.baseWidth.toInt().toString()).toRequestBody("text/plain".toMediaTypeOrNull())
                    val heightRequestBody = activity.screenHeight.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                    val uploadCall = ApiClient.getRestApis().uploadJson(
                        userTokenBody, widthRequestBody, heightRequestBody, multipartExtra, backgroundImagePart
                    )

                    // The three handlers are passed in the same order as in BitmapUploadTask, but
                    // with different close and result handler types.
                    ApiClient.enqueue(uploadCall,
                        CustomChooseFrameCloseHandler(activity),
                        CustomChooseFrameResultHandler(activity),
                        ChoosePhotoHideLoading(activity)
                    )
                }
            } else {
                // else branch — no dynamic frame
                val fieldValue: String?

                if (activity.profileType == "Gradient") {
                    // A Gradient profile stores its settings as a JSON string with Type, Orient,
                    // two colors and Prog_radius.
                    val jsonObj = org.json.JSONObject()
                    jsonObj.put("Type", activity.gradientType)
                    jsonObj.put("Orient", activity.gradientOrientation)
                    // gradientColors must be non-null and hold at least two entries, or indexing
                    // throws.
                    jsonObj.put("Color1", activity.gradientColors!![0])
                    jsonObj.put("Color2", activity.gradientColors!![1])
                    jsonObj.put("Prog_radius", activity.backgroundRadius)
                    fieldValue = jsonObj.toString()
                } else {
                    // Any other profile type sends colorValue as it is, which may be null.
                    fieldValue = activity.colorValue
                }

                activity.secondaryItems!!.add(
                    DynamicFrameListItem(
                        activity.frameId!!,
                        activity.frameId!!,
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
                        activity.saveImageHeight.toString(),
                        activity.saveImageWidth.toString(),
                        activity.seekValue.toString(),
                        "",
                        activity.selectedTemplate!!.template_id.toString(),
                        fieldValue,
                        "",
                        "",
                        "0",
                        componentViewList,
                        textViewFrameList,
                        main_image_width = activity.baseWidth.toInt().toString(),
                        value_of_last_order = activity.orderCounter!!,
                        main_image_height = activity.screenHeight.toString(),
                        json_political = activity.hasChanged
                    )
                )

                // The same sticker-first rule applies here: the JSON is sent only when no
                // components are pending.
                if (activity.pendingUploads!! > 0) {
                    for (i in 0 until componentViewList.size) {
                        if (!androidx.appcompat.widget.r0_2.z(componentViewList[i], "https", false) && !androidx.appcompat.widget.r0_2.z(componentViewList[i], "http", false)) {
                            val file = java.io.File(componentViewList[i].stkr_path!!)
                            val order = componentViewList[i].order!!
                            activity.StickerUploadTask(file, order).execute()
                        }
                    }
                } else {
                    val userTokenBody = activity.userToken!!.toRequestBody("text/plain".toMediaTypeOrNull())

                    val gson = com.google.gson.Gson()
                    val type = IntObjectMapTypeToken().type
                    val json = gson.toJson(activity.secondaryItems)

                    val file = java.io.File(activity.filesDir, "uploadJson.json")
                    val fileWriter = java.io.FileWriter(file)
                    val writer = java.io.BufferedWriter(fileWriter)
                    writer.use { it.write(json) }

                    // In this branch the capture and multipart upload are deferred 100 ms through
                    // UploadChooseFramePhotoAction, which receives the written file and the token
                    // part.
                    ToastUtils.postDelayed(100L, UploadChooseFramePhotoAction(activity, file, userTokenBody))
                }
            }
        }
    }
}
