/*
 * Turns a successful image upload response into a saved frame layout and starts sending it. The
 * handler first renumbers the layer order of the color controller's items, then walks the canvas
 * children and rescales each text or sticker info from its stored screen size to the activity's
 * screen size. It counts stickers whose info text has no "http", appends one DynamicFrameListItem
 * to activity.stickerItems, and then either starts a StickerUploadTask per such sticker or writes
 * stickerItems to uploadJson.json and uploads it. With a current template the upload happens here
 * with a captured, fitted canvas image; without one it is passed to PhotoEditorUploadTask after a
 * delay. Everything it reads and writes is held on the activity.
 */
package com.obbelio.app.activity

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.session.helpers.ToastUtils
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import app.model.UploadImageResponse
import app.network2.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.editor.view.ComponentView as ResizableStickerView
import app.editor.view.ResizableStickerViewNew
import app.editor.text.TextStickerView as AutofitTextRel
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

/**
 * Used as a callback that takes the upload response; the only state it holds is the activity whose
 * fields it reads and updates.
 */
class ImageUploadResponseHandler(
    private val activity: CustomPhotoFrameEditorActivityNew

): (UploadImageResponse) -> Unit {
    override fun invoke(response: UploadImageResponse) {
        // Work only happens when status is true; a false status does nothing, and a null status
        // throws at the !! check. The response's image value becomes currentText, which fills the
        // first two DynamicFrameListItem arguments below.
        if (response.status!!) {
            activity.currentText = response.data.image!!
            val vg = activity.canvasLayout as ViewGroup
            // The child count is read once, and the collecting loop visits children 0 until this
            // count in index order.
            val countOfTextAndStricker = vg.childCount


            if (activity.colorController!!.items.size != 0) {
                for (index in 0 until activity.colorController!!.items.size) {
                    // Orders count down from the list size: with three items, index 0 gets "3",
                    // index 1 gets "2" and index 2 gets "1". All three view kinds get the same
                    // string, and any other view is left unnumbered.
                    val order = (activity.colorController!!.items.size) - index
                    val textview = activity.colorController!!.items[index].view as View
                    if (textview is AutofitTextRel) {
                        textview.setOrder(order.toString())
                    } else if (textview is ResizableStickerViewNew) {
                        textview.setOrder(order.toString())
                    }else if (textview is ResizableStickerView) {
                        textview.setOrder(order.toString())
                    }

                }
            }

            // These two lists go into the new DynamicFrameListItem. The type checks run in the
            // order text, ResizableStickerViewNew, ResizableStickerView, so a child matching more
            // than one goes to the first branch, and any other child is left out.
            val textInfoArrayList = ArrayList<TextInfo>()
            val componentInfoArrayList = ArrayList<ComponentInfo>()
            val map = java.util.HashMap<Int, Any>()
            for (i in 0 until countOfTextAndStricker) {
                if (vg.getChildAt(i) is AutofitTextRel) {
                    val tv = vg.getChildAt(i) as AutofitTextRel
                    val textinfo = tv.textInfoFrameList
                    map[i] = textinfo as Any
                    // Each value is multiplied by the stored screen_width, truncated to a whole
                    // number first, and divided by the activity's screenWidth, then truncated. For
                    // example, pos_x "100" with screen_width "1080.5" and screenWidth 720 gives
                    // 100 × 1080 / 720 = "150". The y and height values use screen_height and
                    // screenHeight2 in the same way.
                    textinfo.pos_x = (textinfo.pos_x!!.toFloat().times(
                        textinfo.screen_width!!.toFloat().toInt()
                    ).div(activity.screenWidth!!)).toInt().toString()

                    textinfo.pos_y = (textinfo.pos_y!!.toFloat().times(
                        textinfo.screen_height!!.toFloat().toInt()
                    ).div(activity.screenHeight2!!)).toInt().toString()
                    textinfo.width = (textinfo.width!!.toFloat().times(
                        textinfo.screen_width!!.toFloat().toInt()
                    ).div(activity.screenWidth!!)).toInt().toString()
                    textinfo.height = (textinfo.height!!.toFloat().times(
                        textinfo.screen_height!!.toFloat().toInt()
                    ).div(activity.screenHeight2!!)).toInt().toString()

                    textInfoArrayList.add(textinfo)
                } else if (vg.getChildAt(i) is ResizableStickerViewNew) {
                    // Both sticker view classes expose componentInfoNew and get the same rescaling
                    // as text before going into componentInfoArrayList.
                    val tv = vg.getChildAt(i) as ResizableStickerViewNew

                    val componentInfo = tv.componentInfoNew
                    map[i] = componentInfo as Any

                    componentInfo.pos_x = (componentInfo.pos_x!!.toFloat().times(
                        componentInfo.screen_width!!.toFloat().toInt()
                    ).div(activity.screenWidth!!)).toInt().toString()

                    componentInfo.pos_y = (componentInfo.pos_y!!.toFloat().times(
                        componentInfo.screen_height!!.toFloat().toInt()
                    ).div(activity.screenHeight2!!)).toInt().toString()
                    componentInfo.width = (componentInfo.width!!.toFloat().times(
                        componentInfo.screen_width!!.toFloat().toInt()
                    ).div(activity.screenWidth!!)).toInt().toString()
                    componentInfo.height = (componentInfo.height!!.toFloat().times(
                        componentInfo.screen_height!!.toFloat().toInt()
                    ).div(activity.screenHeight2!!)).toInt().toString()

                    componentInfoArrayList.add(componentInfo)
                } else if (vg.getChildAt(i) is ResizableStickerView) {
                    val cv = vg.getChildAt(i) as ResizableStickerView

                    val componentInfo = cv.componentInfoNew
                    map[i] = componentInfo as Any

                    componentInfo.pos_x = (componentInfo.pos_x!!.toFloat().times(
                        componentInfo.screen_width!!.toFloat().toInt()
                    ).div(activity.screenWidth!!)).toInt().toString()

                    componentInfo.pos_y = (componentInfo.pos_y!!.toFloat().times(
                        componentInfo.screen_height!!.toFloat().toInt()
                    ).div(activity.screenHeight2!!)).toInt().toString()
                    componentInfo.width = (componentInfo.width!!.toFloat().times(
                        componentInfo.screen_width!!.toFloat().toInt()
                    ).div(activity.screenWidth!!)).toInt().toString()
                    componentInfo.height = (componentInfo.height!!.toFloat().times(
                        componentInfo.screen_height!!.toFloat().toInt()
                    ).div(activity.screenHeight2!!)).toInt().toString()

                    componentInfoArrayList.add(componentInfo)
                }
            }
            // Count the components whose sticker file still has to be uploaded
            for (i in componentInfoArrayList) {
                // A component whose text holds "https" or "http" is not counted.
                if (!(i.toString()
                        .contains("https", false) || i.toString().contains("http", false))
                ) {
                    // This adds to whatever cropIndex the activity already holds and is not reset
                    // here. Its value below decides whether sticker uploads start or the layout is
                    // uploaded at once.
                    activity.cropIndex = activity.cropIndex?.plus(1)
                }
            }

            // With a template, the item is stored with an empty color and the flag "1". Without
            // one, the else branch computes a color and stores "0". Both branches then make the
            // same choice between sticker upload and layout upload.
            if (activity.currentTemplate != null) {
                // Arguments are positional except the named ones at the end. main_image_width and
                // main_image_height receive frameResolution and lastColorName, the same values
                // later sent as aspectRatioBody and colorBody.
                activity.stickerItems!!.add(
                    DynamicFrameListItem(
                        activity.currentText!!,
                        activity.currentText!!,
                        activity.civHeight.toString(),
                        activity.civWidth.toString(),
                        activity.customHeight.toString(),
                        activity.customWidth.toString(),
                        activity.customX.toString(),
                        activity.scaleFactor.toString(),
                        activity.frameName.toString(),
                        activity.overlayBlur.toString(),
                        activity.overlayName!!,
                        activity.overlayOpacity.toString(),
                        activity.profileType!!,
                        activity.ratio!!,
                        activity.finalHeight.toString(),
                        activity.finalWidth.toString(),
                        activity.seekValue.toString(),
                        "",
                        activity.selectedTemplate!!.template_id.toString(),
                        "",
                        "",
                        "",
                        "1",
                        componentInfoArrayList,
                        textInfoArrayList,
                        value_of_last_order = activity.layerOrder!!,
                        main_image_width = activity.frameResolution,
                        main_image_height = activity.lastColorName,
                        json_political = activity.businessFramesLoaded
                    )
                )

                // With a positive count, each component whose text lacks "http" gets its own
                // StickerUploadTask built from stkr_path and order, and no layout upload happens
                // here. The filter matches the counting loop, so when cropIndex started at zero,
                // one task is started per counted component.
                if (activity.cropIndex!! > 0) {
                    for (i in 0 until componentInfoArrayList.size) {
                        if (!(componentInfoArrayList[i].toString()
                                .contains("https", false) || componentInfoArrayList[i].toString()
                                .contains("http", false))
                        ) {
                            val sf: File = File(componentInfoArrayList[i].stkr_path!!)
                            activity.StickerUploadTask(
                                sf,
                                componentInfoArrayList[i].order!!
                            )
                                .execute()
                        }
                    }
                }else {
                    // The business id is sent as a plain-text form part.
                    val aa = activity.businessId2!!.toRequestBody("text/plain".toMediaTypeOrNull())
                    val gson = Gson()
                    val textInfoListType = object : TypeToken<ArrayList<DynamicFrameListItem>>() {}.type
                    // The whole stickerItems list is serialized, including any earlier items as
                    // well as the one just added. FileWriter opens the file without append, so
                    // each run replaces its contents.
                    val json = gson.toJson(activity.stickerItems)
                    val outputFile = File(activity.filesDir, "uploadJson.json")
                    val fileWriter = FileWriter(outputFile)
                    BufferedWriter(fileWriter).use { it.write(json) }
                    // The rendered canvasFrame is fitted and passed to applyBitmap before
                    // imageFile is read for the upload.
                    val bitmap =
                        activity. captureView(activity.canvasFrame!!)
// Convert lastColorName to Int for comparison
                    val colorInt = activity.lastColorName!!.toInt()

// Pick the target bitmap size from the lastColorName / frameResolution pair
                    val fittedBitmap: Bitmap = when {
                        // For each listed pair, the first argument is frameResolution / 10 and the
                        // second is lastColorName / 10, rounded, so 2480 and 3508 give 248 and
                        // 351. A pair matches only in the direction listed, so colorInt 2160 with
                        // frameResolution 3840 falls to else and gets 300 × 300.
                        colorInt == 3508 && activity.frameResolution!!.toInt() == 2480 -> {
                            activity.fitBitmapToSize(
                                bitmap,
                                248,
                                351
                            )
                        }

                        colorInt == 2550 && activity.frameResolution!!.toInt() == 3300 -> {
                            activity.fitBitmapToSize(
                                bitmap,
                                330,
                                255
                            )
                        }

                        colorInt == 3300 && activity.frameResolution!!.toInt() == 2550 -> {
                            activity.fitBitmapToSize(
                                bitmap,
                                255,
                                330
                            )
                        }


                        colorInt == 3360 && activity.frameResolution!!.toInt() == 2160 -> {
                            activity.fitBitmapToSize(
                                bitmap,
                                216,
                                336
                            )
                        }

                        colorInt == 2160 && activity.frameResolution!!.toInt() == 3360 -> {
                            activity.fitBitmapToSize(
                                bitmap,
                                336,
                                216
                            )
                        }

                        colorInt == 3840 && activity.frameResolution!!.toInt() == 2160 -> {
                            activity.fitBitmapToSize(
                                bitmap,
                                216,
                                384
                            )
                        }

                        // Here too frameResolution comes first: 3150 and 1800 give 315 and 180.
                        colorInt == 1800 && activity.frameResolution!!.toInt() == 3150 -> {
                            activity.fitBitmapToSize(
                                bitmap,
                                315,
                                180
                            )
                        }

                        colorInt == 3150 && activity.frameResolution!!.toInt() == 1800 -> {
                            activity.fitBitmapToSize(
                                bitmap,
                                180,
                                315
                            )
                        }

                        else -> {
                            activity.fitBitmapToSize(
                                bitmap,
                                300,
                                300
                            ) // No matching pair: fit to 300 x 300
                        }
                    }
                    activity.applyBitmap(fittedBitmap)
                    // The uploaded picture is activity.imageFile under form field "image", not the
                    // bitmap returned by captureView.
                    val imageBody =
                        activity.imageFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                    val imagePart =
                        MultipartBody.Part.createFormData("image", activity.imageFile!!.name, imageBody)

// Create the multipart request body part for the JSON layout file
                    val imageBody2 =
                        outputFile.asRequestBody("image/*".toMediaTypeOrNull())
                    val imagePart2 =
                        MultipartBody.Part.createFormData("file", outputFile.name, imageBody2)



                    val aspectRatioBody =
                        activity.frameResolution!!.toInt().toString()
                            .toRequestBody("text/plain".toMediaTypeOrNull())
                    var colorBody =
                        activity.lastColorName!!.toInt().toString()
                            .toRequestBody("text/plain".toMediaTypeOrNull())


                    // uploadJson receives the business id, frameResolution, lastColorName, the
                    // layout file part and the image part, in that order.
                    val businessUploadRequest =
                        ApiClient.getRestApis().uploadJson(aa, aspectRatioBody,colorBody, imagePart2, imagePart)

                    // FinishActivityHandler is the first handler given, and invoking it with a
                    // response only finishes the activity. FinishOnResult and NoOpAction are
                    // passed alongside it.
                    ApiClient.enqueue(
                        businessUploadRequest,
                        FinishActivityHandler(activity),
                        FinishOnResult(activity),
                        NoOpAction
                    )
                }
            }
            else {
                // color holds a JSON string for gradients and colorValue otherwise. It fills the
                // twentieth DynamicFrameListItem argument, which is empty in the template branch.
                val color: String
                if (activity.profileType == "Gradient") {
                    val gradientObject = JSONObject()
                    gradientObject.put("Type", activity.gradientType)
                    gradientObject.put("Orient", activity.gradientOrientation2)

                    // The gradient object has the keys Type, Orient, Color1, Color2 and
                    // Prog_radius. gradientColors2 must hold at least two entries, or this
                    // indexing fails.
                    gradientObject.put("Color1", activity.gradientColors2!![0])
                    gradientObject.put("Color2", activity.gradientColors2!![1])
                    gradientObject.put("Prog_radius", activity.cornerRadius)

                    color = gradientObject.toString()

                } else {
                    color = activity.colorValue
                }

                // This item matches the template one except for color and the flag "0".
                // selectedTemplate is still required to be non-null for template_id.
                activity.stickerItems!!.add(
                    DynamicFrameListItem(
                        activity.currentText!!,
                        activity.currentText!!,
                        activity.civHeight.toString(),
                        activity.civWidth.toString(),
                        activity.customHeight.toString(),
                        activity.customWidth.toString(),
                        activity.customX.toString(),
                        activity.scaleFactor.toString(),
                        activity.frameName.toString(),
                        activity.overlayBlur.toString(),
                        activity.overlayName!!,
                        activity.overlayOpacity.toString(),
                        activity.profileType!!,
                        activity.ratio!!,
                        activity.finalHeight.toString(),
                        activity.finalWidth.toString(),
                        activity.seekValue.toString(),
                        "",
                        activity.selectedTemplate!!.template_id.toString(),
                        color,
                        "",
                        "",
                        "0",
                        componentInfoArrayList,
                        textInfoArrayList,
                        value_of_last_order = activity.layerOrder!!,
                        main_image_width = activity.frameResolution,
                        main_image_height = activity.lastColorName,
                        json_political = activity.businessFramesLoaded
                    )
                )


                // Same split as the template branch: pending local stickers each get a
                // StickerUploadTask, and otherwise the layout is written and handed on.
                if (activity.cropIndex!! > 0) {
                    for (i in 0 until componentInfoArrayList.size) {
                        if (!(componentInfoArrayList[i].toString()
                                .contains("https", false) || componentInfoArrayList[i].toString()
                                .contains("http", false))
                        ) {
                            val sf: File = File(componentInfoArrayList[i].stkr_path!!)
                            activity.StickerUploadTask(
                                sf,
                                componentInfoArrayList[i].order!!
                            )
                                .execute()
                        }
                    }
                } else {
                    val aa = activity.businessId2!!.toRequestBody("text/plain".toMediaTypeOrNull())
                    val gson = Gson()
                    val textInfoListType = object : TypeToken<ArrayList<DynamicFrameListItem>>() {}.type
                    val json = gson.toJson(activity.stickerItems)
                    val outputFile = File(activity.filesDir, "uploadJson.json")
                    val fileWriter = FileWriter(outputFile)
                    BufferedWriter(fileWriter).use { it.write(json) }
                    // Without a template, the layout file and business id go to
                    // PhotoEditorUploadTask after 100 ms instead of the canvas being captured
                    // and uploaded here.
                    ToastUtils.runDelayed(100L, PhotoEditorUploadTask(activity, outputFile, aa))

                }
            }
        }
    }
}
