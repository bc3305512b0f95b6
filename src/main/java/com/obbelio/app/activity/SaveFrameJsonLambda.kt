/*
 * Handles an image-upload response by describing the current canvas as a DynamicFrameListItem and
 * then uploading what it still needs. A successful status stores the returned image in userId and
 * renumbers the element manager's views. The method then walks the canvas children, rescales the
 * stored geometry of each text, sticker or component, and sorts these into a text list and a
 * component list. Components whose toString lacks "http" are counted as local. If any are local,
 * each one gets a FileUploadTask. Otherwise componentInfos is serialised with Gson to
 * uploadJson.json and passed to ChooseFrameUploadTask.
 */
package com.obbelio.app.activity

import android.view.View
import app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import app.model.UploadImageResponse
import app.session.helpers.ToastUtils
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

internal class SaveFrameJsonLambda(
    private val activity: ChooseEditorFrameActivityNew
) : (UploadImageResponse) -> Unit {
    override fun invoke(response: UploadImageResponse) {
        // A false status returns with nothing changed, while a null status throws a
        // NullPointerException.
        if (!response.status!!) {
            return
        }

        val detail = response.data
        // userId then supplies the first two fields of the frame item built below.
        activity.userId = detail.image!!

        val canvasFrame = activity.canvasLayout!!
        val count = canvasFrame.childCount
        val composerStickerInfoNewFGollite = ArrayList<TextInfo>()

        val listItems = ArrayList<ComponentInfo>()
        val elementManager =
            activity.elementManager!!
        // Orders count down from the list size. With three items, item 0 gets "3", item 1 gets "2"
        // and item 2 gets "1". A view of any other type keeps its order, and a null view throws.
        if (elementManager.items.size != 0) {
            val total = activity.elementManager!!.items.size
            for (i in 0 until total) {
                val reverseOrder = total - i
                val item = activity.elementManager!!.items[i].view!! as View

                if (item is TextStickerView) {
                    item.setOrder(reverseOrder.toString())
                } else if (item is ResizableStickerViewNew) {
                    item.setOrder(reverseOrder.toString())
                } else if (item is ComponentView) {
                    item.setOrder(reverseOrder.toString())
                }
            }
        }
        val allTexts = HashMap<Int, Any>()
        // Collect each child's info, rescaled from its stored screen size to the canvas size
        var i = 0
        while (i < count) {
            val textView = canvasFrame.getChildAt(i)
            if (textView is TextStickerView) {
                // The canvas's size, as the post editor gives its texts (the first frame's are placed before the canvas is laid out)
                textView.setCanvasSize(canvasFrame.width.toFloat(), canvasFrame.height.toFloat())
                val textInfoFrameInfo = ((activity.canvasLayout!!.getChildAt(i) as TextStickerView).textInfoFrameList)
                allTexts[i] = textInfoFrameInfo

                // Each value is multiplied by screen_width, which is first truncated to Int, and
                // divided by activity.screenWidth. For example, pos_x "100" with screen_width 1080
                // and a screenWidth of 720 gives "150". pos_x must parse as a number, or a
                // NumberFormatException is thrown.
                textInfoFrameInfo.pos_x =
                    (textInfoFrameInfo.pos_x!!.toFloat() * textInfoFrameInfo.screen_width!!.toFloat()
                        .toInt() / activity.screenWidth).toInt().toString()
                // Vertical values use screen_height and screenHeight in the same way. Below, width
                // follows the x formula and height follows the y formula.
                textInfoFrameInfo.pos_y =
                    (textInfoFrameInfo.pos_y!!.toFloat() * textInfoFrameInfo.screen_height!!.toFloat()
                        .toInt() / activity.screenHeight).toInt().toString()
                textInfoFrameInfo.width =
                    (textInfoFrameInfo.width!!.toFloat() * textInfoFrameInfo.screen_width!!.toFloat()
                        .toInt() / activity.screenWidth).toInt().toString()
                textInfoFrameInfo.height =
                    (textInfoFrameInfo.height!!.toFloat() * textInfoFrameInfo.screen_height!!.toFloat()
                        .toInt() / activity.screenHeight).toInt().toString()
                composerStickerInfoNewFGollite.add(textInfoFrameInfo)
            } else if (textView is ResizableStickerViewNew) {
                val stickerInfoItemInfo = ((activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew).componentInfoNew)
                allTexts[i] = stickerInfoItemInfo

                // This uses the same rescaling as for texts. Because the result is cut by toInt, a
                // value such as 149.9 is stored as "149".
                stickerInfoItemInfo.pos_x =
                    (stickerInfoItemInfo.pos_x!!.toFloat() * stickerInfoItemInfo.screen_width!!.toFloat()
                        .toInt() / activity.screenWidth).toInt().toString()
                stickerInfoItemInfo.pos_y =
                    (stickerInfoItemInfo.pos_y!!.toFloat() * stickerInfoItemInfo.screen_height!!.toFloat()
                        .toInt() / activity.screenHeight).toInt().toString()
                stickerInfoItemInfo.width =
                    (stickerInfoItemInfo.width!!.toFloat() * stickerInfoItemInfo.screen_width!!.toFloat()
                        .toInt() / activity.screenWidth).toInt().toString()
                stickerInfoItemInfo.height =
                    (stickerInfoItemInfo.height!!.toFloat() * stickerInfoItemInfo.screen_height!!.toFloat()
                        .toInt() / activity.screenHeight).toInt().toString()
                listItems.add(stickerInfoItemInfo)
            } else if (textView is ComponentView) {
                val componentInfoNewfgollite = ((activity.canvasLayout!!.getChildAt(i) as ComponentView).componentInfoNew)
                allTexts[i] = componentInfoNewfgollite

                componentInfoNewfgollite.pos_x =
                    (componentInfoNewfgollite.pos_x!!.toFloat() * componentInfoNewfgollite.screen_width!!.toFloat()
                        .toInt() / activity.screenWidth).toInt().toString()
                componentInfoNewfgollite.pos_y =
                    (componentInfoNewfgollite.pos_y!!.toFloat() * componentInfoNewfgollite.screen_height!!.toFloat()
                        .toInt() / activity.screenHeight).toInt().toString()
                componentInfoNewfgollite.width =
                    (componentInfoNewfgollite.width!!.toFloat() * componentInfoNewfgollite.screen_width!!.toFloat()
                        .toInt() / activity.screenWidth).toInt().toString()
                componentInfoNewfgollite.height =
                    (componentInfoNewfgollite.height!!.toFloat() * componentInfoNewfgollite.screen_height!!.toFloat()
                        .toInt() / activity.screenHeight).toInt().toString()
                listItems.add(componentInfoNewfgollite)
            }
            i++
        }

        // Count the stickers that still have to be uploaded
        for (ptr in listItems) {
            // The test looks at the info object's whole toString text, not at one field.
            if (!ptr.toString().contains("https") && !ptr.toString()
                    .contains("http")
            ) {
                // The count is added to the activity's existing value and is not reset here, so
                // remoteStickerCount must already be non-null.
                activity.remoteStickerCount = activity.remoteStickerCount!! + 1
            }
        }


        val frameBG: String?
        if (activity.profileName == "Gradient") {
            val jSONObject = JSONObject()
            jSONObject.put("Type", activity.gradientType)
            jSONObject.put("Orient", activity.gradientOrientation2)
            jSONObject.put("Color1", activity.gradientColors!![0])
            jSONObject.put("Color2", activity.gradientColors!![1])
            jSONObject.put("Prog_radius", activity.gradientRadius)
            frameBG = jSONObject.toString()
        } else {
            frameBG = activity.hexColor2
        }
        // The item is appended, so componentInfos can already hold earlier frames, and all of them
        // are serialised below. The arguments are positional: civHeight comes before civWidth and
        // customY before customX, and reordering them changes which field receives which value.
        activity.componentInfos!!.add(
            DynamicFrameListItem(
                activity.userId!!,
                activity.userId!!,
                activity.civHeight.toString(),
                activity.civWidth.toString(),
                activity.customHeight.toString(),
                activity.customWidth.toString(),
                activity.customY.toString(),
                activity.customX.toString(),
                activity.frameName.toString(),
                activity.blurRadius.toString(),
                activity.overlayName!!,
                activity.maxOrder.toString(),
                activity.profileName!!,
                activity.ratio!!,
                activity.finalHeight.toString(),
                activity.finalWidth.toString(),
                activity.seekValue.toString(),
                "",
                activity.currentPage!!.template_id.toString(),
                frameBG,
                "",
                "",
                "0", listItems,
                composerStickerInfoNewFGollite, main_image_width = activity.screenWidth.toInt().toString(), main_image_height = activity.screenHeight.toString(),value_of_last_order =  activity.nextOrderNumber!!, json_political = activity.isPoliticalMode, is_custom = 0
            )
        )
        // When any local component exists, each one is uploaded from its stkr_path with its order,
        // and this call writes no JSON.
        if (activity.remoteStickerCount!! > 0) {
            for (idx in listItems.indices) {
                if (!listItems[idx].toString().contains("https") && !listItems[idx].toString()
                        .contains("http")
                ) {
                    // stkr_path and order must be non-null for every local component.
                    activity.FileUploadTask(
                        File(listItems[idx].stkr_path!!),
                        listItems[idx].order!!
                    ).execute()
                }
            }
        } else {
            // The user token is sent as a plain-text part of the later upload.
            val partMap: RequestBody = activity.userToken!!.toRequestBody("text/plain".toMediaTypeOrNull())
            val gson = Gson()
            val listType = FrameListTypeToken().type
            val imgList: String = gson.toJson(
                activity.componentInfos
            )
            // uploadJson.json in filesDir is overwritten on every call. use closes the
            // BufferedWriter, which flushes and closes the FileWriter before the upload is
            // scheduled.
            val file = File(activity.filesDir, "uploadJson.json")
            val fw = FileWriter(file)
            val bm = BufferedWriter(fw)
            bm.use { it.write(imgList) }
            // The upload task is scheduled with a delay of 100, so it reads the file only after it
            // has been written and closed.
            ToastUtils.runAfterDelay(100L, ChooseFrameUploadTask(activity, file, partMap))
        }
    }
}
