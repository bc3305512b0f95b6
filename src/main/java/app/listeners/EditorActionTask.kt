/*
 * Runs one editor action, chosen by an integer code, whenever the Runnable is executed, usually
 * after being posted to a handler or a view. Code 1 does no work itself and reposts the task with
 * code 7 on scrollView, so the screen position is measured later. Code 8 sets an order on each
 * component, collects each sticker's data from the canvas into a new DynamicFrameListItem, and
 * appends it to frameListB. It then stores the whole list as JSON through colorPickerHelper,
 * starts the next screen and finishes. onDraftFailed undoes that append on failure, and any code
 * not handled above refreshes the selection when the canvas has children.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity.DraftTypeToken
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity.ExportIntentBuilder
import com.google.gson.Gson

// Runs one of the editor's deferred actions, picked by `code`.
class EditorActionTask(
    val activity: CustomPhotoFrameEditorActivity,
    val code: Int
) : Runnable {
    /**
     * `added` tells whether the append to frameListB happened before the failure, so an entry is
     * removed only if one was added. runOnUiThread shows the toast right away when already on the
     * main thread and posts it otherwise.
     */
    private fun onDraftFailed(added: Boolean) {
        // The last element is the one this task appended, because nothing between the add and the
        // failure adds to the list.
        if (added) activity.frameListB!!.removeAt(activity.frameListB!!.size - 1)
        activity.runOnUiThread {
            Toast.makeText(activity, "Could not save the draft", Toast.LENGTH_SHORT).show()
        }
    }
    override fun run() {
        when (code) {
            0 -> {
                activity.isMoving = true
                // isMoving is set before hideRunnable is posted, so it is already true when
                // uiHandler runs that runnable.
                activity.uiHandler!!.post(activity.hideRunnable!!)
            }
            1 -> {
                // Posting to scrollView delays code 7 until the view's queue reaches it, so
                // getLocationOnScreen runs after the view's pending work.
                activity.scrollView!!.post(
                    EditorActionTask(activity, 7)
                )
            }
            2 -> {
                activity.frameContainer!!.visibility = View.GONE
                activity.dragIcon!!.visibility = View.VISIBLE
            }
            // Codes 3, 4 and 6 all run this same scroll call on dividerView2.
            3 -> activity.stickerScrollView(activity.dividerView2)
            4 -> activity.stickerScrollView(activity.dividerView2)
            5 -> {
                activity.currentFrame!!.template_id
                activity.FrameLoadTask().execute(1) // TemplateTask: the business frames' twin of ExportTask (the political frames)
            }
            6 -> activity.stickerScrollView(activity.dividerView2)
            7 -> {
                val arr = IntArray(2)
                activity.scrollView!!.getLocationOnScreen(arr)
                // arr[1] is the view's top edge in screen y. If the scroll view starts 240 px
                // down, both initialY and shadowDistance become 240f.
                activity.initialY = arr[1].toFloat()
                activity.shadowDistance = arr[1].toFloat()
            }
            8 -> {
                // This is cleared before the try, so it stays false whether the save succeeds or
                // fails.
                activity.isLocked = false
                var added = false
                try {
                    val count = activity.canvasLayout!!.childCount
                    val textList = ArrayList<TextInfo>()
                    val componentList = ArrayList<ComponentInfo>()

                    // Order numbers count down from the list size. With 3 components, index 0 gets
                    // "3", index 1 gets "2" and index 2 gets "1". A view of any other type gets no
                    // order but still uses up a number.
                    if (activity.filterManager!!.components.size != 0) {
                        var order = activity.filterManager!!.components.size
                        for (i in 0 until activity.filterManager!!.components.size) {
                            val cv = activity.filterManager!!.components[i].view!! as View
                            when (cv) {
                                is TextStickerView -> cv.setOrder(order.toString())
                                is ResizableStickerViewNew -> cv.setOrder(order.toString())
                                is ComponentView -> cv.setOrder(order.toString())
                            }
                            order--
                        }
                    }

                    val orderMap = HashMap<Int, Any>()
                    // The loop walks the canvas children in order. Text stickers go to textList,
                    // resizable stickers and component views go to componentList, and any other
                    // child is skipped.
                    for (i in 0 until count) {
                        when (val child = activity.canvasLayout!!.getChildAt(i)) {
                            is TextStickerView -> {
                                val info = (activity.canvasLayout!!.getChildAt(i) as TextStickerView).textInfoFrameList
                                orderMap[i] = info
                                textList.add(info)
                            }
                            is ResizableStickerViewNew -> {
                                val info = (activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew).componentInfoNew
                                orderMap[i] = info
                                componentList.add(info)
                            }
                            is ComponentView -> {
                                val info = (activity.canvasLayout!!.getChildAt(i) as ComponentView).componentInfoNew
                                orderMap[i] = info
                                componentList.add(info)
                            }
                        }
                    }

                    // Only the text value, the background path, the template id and the two lists
                    // carry data; every other string field is left empty.
                    activity.frameListB!!.add(
                        DynamicFrameListItem(
                            activity.currentTextValue!!,
                            activity.backgroundPath!!,
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            activity.currentFrame!!.template_id.toString(),
                            "", "", "", "",
                            componentList, textList
                        )
                    )
                    // From here on, a failure must undo the append; before this point there is
                    // nothing to remove.
                    added = true

                    val gson = Gson()
                    DraftTypeToken().type
                    // The whole list is serialized, earlier entries included, and not just the new
                    // item.
                    val lastFrameJson = gson.toJson(activity.frameListB)

                    // Writing the string again under the same key replaces the previous JSON.
                    activity.colorPickerHelper!!.putString("custom_frame_2048", lastFrameJson)

                    // Open CustomChooseFramePhotoActivityNew
                    val intentBuilder = ExportIntentBuilder(activity)
                    val intent = Intent(activity, CustomChooseFramePhotoActivityNew::class.java)
                    // The builder is applied to the intent before it is started, so whatever it
                    // sets goes along to the next screen.
                    intentBuilder.invoke(intent)
                    activity.startActivityForResult(intent, -1, null)
                    // The editor closes right after starting the next screen. If anything above
                    // throws, including OutOfMemoryError, it is logged, the appended entry is
                    // removed, the user is told, and the editor stays open with isLocked already false.
                    activity.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    onDraftFailed(added)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    onDraftFailed(added)
                }
            }
            else -> {
                // Nothing happens on an empty canvas. Otherwise the selection is found first, then
                // the options view is centered, then the borders are hidden.
                if (activity.canvasLayout!!.childCount != 0) {
                    activity.findSelectedIndex()
                    activity.centerOptionsView()
                    activity.hideBorders()
                }
            }
        }
    }
}
