/*
 * Handles the image-upload response by turning the current canvas into a saved layout entry. On
 * success it records the returned image as the default frame and numbers the layers from the
 * adapter order. It rescales each text and sticker view's geometry from canvas units into its
 * stored screen size, and appends one DynamicFrameListItem to recentFrames. If any sticker still
 * points at a local file, one SaveBitmapTask starts per such sticker. Otherwise the whole
 * recentFrames list is written to uploadJson.json, and an upload is scheduled after 100 ms.
 */
package com.obbelio.app.activity

import android.view.View
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import app.model.UploadImageResponse
import app.editor.view.ComponentView as ResizableStickerView
import app.editor.view.ResizableStickerViewNew
import app.editor.text.TextStickerView as AutofitTextRel
import app.session.helpers.ToastUtils
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class SaveLayoutFunction(
    private val activity: CustomSaveEditorActivity
) : Function1<UploadImageResponse, Unit> {
    override fun invoke(response: UploadImageResponse) {
        // A null status throws here, and a false status skips all work, so nothing is saved.
        if (response.status!!) {
            activity.defaultFrameImage = response.data.image!!
            val canvasLayout = activity.canvasLayout!!
            val childCount = canvasLayout.childCount
            val arrayList = ArrayList<TextInfo>()
            val arrayList2 = ArrayList<ComponentInfo>()
            if (!activity.elementAdapter!!.items.isEmpty()) {
                val size = activity.elementAdapter!!.items.size
                // With three adapter items, item 0 gets order "3", item 1 gets "2" and item 2 gets
                // "1". Views of any other type keep their existing order. The first matching
                // branch wins.
                for (i in 0 until size) {
                    val size2 = size - i
                    // Layers are numbered from the top: the first item gets the highest order
                    val view = activity.elementAdapter!!.items[i].view!! as View
                    when (view) {
                        is AutofitTextRel -> view.setOrder(size2.toString())
                        is ResizableStickerViewNew -> view.setOrder(size2.toString())
                        is ResizableStickerView -> view.setOrder(size2.toString())
                    }
                }
            }
            // Maps each child's position in canvasLayout to the info object taken from that child.
            val hashMap = HashMap<Int, Any>()
            // Walks canvasLayout children in child order, collecting only the three editor view
            // types. Any other child is ignored.
            for (index in 0 until childCount) {
                val childAt = activity.canvasLayout!!.getChildAt(index)
                if (childAt is AutofitTextRel) {
                    val textInfoFrameList =
                        (activity.canvasLayout!!.getChildAt(index) as AutofitTextRel).getTextInfoFrameList()
                    hashMap[index] = textInfoFrameList
                    // Converts from canvas units: value times the stored screen width, divided by
                    // canvasWidth, truncated to an integer string. For example, pos_x "150" with
                    // screen_width "1080" on a 540 canvas gives "300". A non-numeric string throws
                    // NumberFormatException, and a zero canvasWidth yields Int.MAX_VALUE or 0
                    // after toInt.
                    textInfoFrameList.pos_x =
                        ((textInfoFrameList.pos_x!!.toFloat()
                                * textInfoFrameList.screen_width!!.toFloat().toInt()) / activity.canvasWidth!!).toInt()
                            .toString()
                    // Vertical values use screen_height and canvasHeight in the same way as the
                    // horizontal ones use width.
                    textInfoFrameList.pos_y =
                        ((textInfoFrameList.pos_y!!.toFloat()
                                * textInfoFrameList.screen_height!!.toFloat().toInt()) / activity.canvasHeight!!).toInt()
                            .toString()
                    textInfoFrameList.width =
                        ((textInfoFrameList.width!!.toFloat()
                                * textInfoFrameList.screen_width!!.toFloat().toInt()) / activity.canvasWidth!!).toInt()
                            .toString()
                    textInfoFrameList.height =
                        ((textInfoFrameList.height!!.toFloat()
                                * textInfoFrameList.screen_height!!.toFloat().toInt()) / activity.canvasHeight!!).toInt()
                            .toString()
                    // Text views go into the text list, and both sticker view kinds go into the
                    // shared sticker list below.
                    arrayList += textInfoFrameList
                } else if (childAt is ResizableStickerViewNew) {
                    val componentInfoNew =
                        (activity.canvasLayout!!.getChildAt(index) as ResizableStickerViewNew).getComponentInfoNew()
                    hashMap[index] = componentInfoNew
                    componentInfoNew.pos_x =
                        ((componentInfoNew.pos_x!!.toFloat()
                                * componentInfoNew.screen_width!!.toFloat().toInt()) / activity.canvasWidth!!).toInt()
                            .toString()
                    componentInfoNew.pos_y =
                        ((componentInfoNew.pos_y!!.toFloat()
                                * componentInfoNew.screen_height!!.toFloat().toInt()) / activity.canvasHeight!!).toInt()
                            .toString()
                    componentInfoNew.width =
                        ((componentInfoNew.width!!.toFloat()
                                * componentInfoNew.screen_width!!.toFloat().toInt()) / activity.canvasWidth!!).toInt()
                            .toString()
                    componentInfoNew.height =
                        ((componentInfoNew.height!!.toFloat()
                                * componentInfoNew.screen_height!!.toFloat().toInt()) / activity.canvasHeight!!).toInt()
                            .toString()
                    arrayList2 += componentInfoNew
                } else if (childAt is ResizableStickerView) {
                    val componentInfoNew6 =
                        (activity.canvasLayout!!.getChildAt(index) as ResizableStickerView).getComponentInfoNew()
                    hashMap[index] = componentInfoNew6
                    componentInfoNew6.pos_x = ((componentInfoNew6.pos_x!!.toFloat()
                            * componentInfoNew6.screen_width!!.toFloat().toInt()) / activity.canvasWidth!!).toInt()
                        .toString()
                    componentInfoNew6.pos_y = ((componentInfoNew6.pos_y!!.toFloat()
                            * componentInfoNew6.screen_height!!.toFloat().toInt()) / activity.canvasHeight!!).toInt()
                        .toString()
                    componentInfoNew6.width = ((componentInfoNew6.width!!.toFloat()
                            * componentInfoNew6.screen_width!!.toFloat().toInt()) / activity.canvasWidth!!).toInt()
                        .toString()
                    componentInfoNew6.height = ((componentInfoNew6.height!!.toFloat()
                            * componentInfoNew6.screen_height!!.toFloat().toInt()) / activity.canvasHeight!!).toInt()
                        .toString()
                    arrayList2 += componentInfoNew6
                }
            }
            // A path counts as remote when it starts with "http", which also covers "https". Each
            // non-remote sticker adds one to pendingUploadCount on top of whatever value it
            // already holds.
            for (sticker in arrayList2) {
                if (!sticker.stkr_path!!.startsWith("https") && !sticker.stkr_path!!.startsWith("http")) {
                    activity.pendingUploadCount = activity.pendingUploadCount!! + 1
                }
            }
            // A gradient background is stored as a JSON string with Type, Orient, Color1, Color2
            // and Prog_radius. gradientColors must hold at least two entries, or indexing throws.
            // Any other background type stores backgroundValue unchanged.
            val background = if (activity.backgroundType == "Gradient") {
                val jSONObject = JSONObject()
                jSONObject.put("Type", activity.gradientType)
                jSONObject.put("Orient", activity.gradientOrientation)
                jSONObject.put("Color1", activity.gradientColors!![0])
                jSONObject.put("Color2", activity.gradientColors!![1])
                jSONObject.put("Prog_radius", activity.gradientRadius)
                jSONObject.toString()
            } else {
                activity.backgroundValue
            }
            // The new entry is appended to the list, not substituted for an earlier one. The
            // uploaded image fills both of the first two fields, and the rescaled sticker and text
            // lists are embedded in it.
            activity.recentFrames!!.add(
                DynamicFrameListItem(
                    activity.defaultFrameImage!!,
                    activity.defaultFrameImage!!,
                    activity.templateRatio.toString(),
                    activity.profileType.toString(),
                    activity.seekValue.toString(),
                    activity.templateType.toString(),
                    activity.overlayOpacity.toString(),
                    activity.overlayBlur.toString(),
                    activity.frameName.toString(),
                    activity.shapeColor.toString(),
                    activity.shapeName!!,
                    activity.shapeOpacity.toString(),
                    activity.backgroundType!!,
                    activity.textureName!!,
                    activity.textureOpacity.toString(),
                    activity.textureScale.toString(),
                    activity.fontIndex.toString(),
                    "",
                    activity.template!!.template_id.toString(),
                    background,
                    "",
                    "",
                    "0",
                    arrayList2,
                    arrayList,
                    null,
                    null,
                    null,
                    null,
                    activity.canvasRatio.toInt().toString(),
                    activity.orderCounter!!,
                    activity.categoryId.toString(),
                    activity.isUserTemplate
                )
            )
            // Local sticker files must be handled before the layout upload, so the JSON is written
            // and sent only when no uploads are pending.
            if (activity.pendingUploadCount!! > 0) {
                for (index in arrayList2.indices) {
                    if (!arrayList2[index].stkr_path!!.startsWith("https") && !arrayList2[
                            index
                        ].stkr_path!!.startsWith("http")
                    ) {
                        // Each task gets the sticker's local file and its layer order, so its
                        // result can be matched back to that sticker.
                        activity.SaveBitmapTask(
                            File(arrayList2[index].stkr_path!!),
                            arrayList2[index].order!!
                        ).execute()
                    }
                }
            } else {
                // The token is sent as a plain-text part.
                val create = activity.token!!.toRequestBody("text/plain".toMediaTypeOrNull())
                val type = FrameListTypeToken().type
                // Serializes the entire recentFrames list, including entries added by earlier
                // saves.
                val json = Gson().toJson(activity.recentFrames)
                // The file lives in the app's private files directory, and FileWriter truncates
                // it, so each save replaces the previous JSON.
                val file = File(activity.filesDir, "uploadJson.json")
                val fileWriter = FileWriter(file)
                val bufferedWriter = BufferedWriter(fileWriter)
                // use closes the writer, and with it the underlying FileWriter, even if the write
                // throws.
                bufferedWriter.use { it.write(json) }
                // The upload action receives the written file and the token body and runs after a
                // 100 ms delay.
                ToastUtils.runDelayed(100L, UploadEditedPhotoAction(activity, file, create))
            }
        }
    }
}
