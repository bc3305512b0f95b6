/*
 * Runs one of several UI steps for the frame photo chooser, picked by the integer given at
 * construction, against fields of the activity it holds. Most steps change visibility, scroll
 * position or the sticker scroll view. Step 3 posts step 5 onto the options scroll view. Step 8
 * saves the current canvas as a draft item and moves to the newer chooser screen. Any number
 * outside 0 to 8 submits the template instead. Every step reads the activity's views and handlers
 * through non-null assertions, so they must already be set.
 */
package app.listeners

import com.obbelio.app.activity.WatermarkMapTypeToken

import com.obbelio.app.activity.IntentExtrasBuilder

import android.content.Intent
import android.view.View
import com.obbelio.app.activity.CustomChooseFramePhotoActivity
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

class FrameActivityTask(private val activity: CustomChooseFramePhotoActivity, private val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val defaultState = CustomChooseFramePhotoActivity.pendingBitmap
                activity.panelsHidden = true
                // The flag is set at once, while the hide runnable is only queued on uiHandler, so
                // the flag is already true by the time the runnable runs.
                activity.uiHandler!!.post(activity.hideRunnable!!)
            }
            1 -> {
                val defaultState = CustomChooseFramePhotoActivity.pendingBitmap
                // A negative y is clamped to 0 before the back button's click is simulated. For
                // example, a y of -120 becomes 0, and a positive y is left as it is.
                if (activity.optionsScroll!!.y < 0) {
                    activity.optionsScroll!!.y = 0f
                }
                activity.backButton!!.performClick()
            }
            2 -> {
                val defaultState = CustomChooseFramePhotoActivity.pendingBitmap
                activity.overlayFrame!!.visibility = View.GONE
                activity.controlsButton!!.visibility = View.VISIBLE
            }
            3 -> {
                val defaultState = CustomChooseFramePhotoActivity.pendingBitmap
                // Step 5 is posted on the scroll view's own queue, so the screen location is read
                // later on the UI thread rather than right away.
                activity.optionsScroll!!.post(FrameActivityTask(activity, 5))
            }
            4 -> {
                val defaultState = CustomChooseFramePhotoActivity.pendingBitmap
                activity.stickerScrollView(activity.pendingView)
            }
            5 -> {
                val defaultState = CustomChooseFramePhotoActivity.pendingBitmap
                val loc = IntArray(2)
                activity.optionsScroll!!.getLocationOnScreen(loc)
                // Index 1 of the location array is the top edge's y on screen, and it is stored as
                // both the current and the saved offset.
                activity.scrollOffsetY = loc[1]
                activity.savedScrollOffset = activity.scrollOffsetY
            }
            6 -> {
                val defaultState = CustomChooseFramePhotoActivity.pendingBitmap
                activity.stickerScrollView(activity.pendingView)
            }
            7 -> {
                val defaultState = CustomChooseFramePhotoActivity.pendingBitmap
                activity.stickerScrollView(activity.pendingView)
            }
            8 -> {
                val defaultState = CustomChooseFramePhotoActivity.pendingBitmap
                // This is read before the try, so the failure path gets the list size from before
                // any item was appended. It is null if the list is null.
                val sizeBefore = activity.secondaryItems?.size
                try {
                    val nChild = activity.canvasLayout!!.childCount
                    val textInfoFrameList: ArrayList<TextInfo> = ArrayList()
                    val componentInfoFrameList: ArrayList<ComponentInfo> = ArrayList()
                    // Layers get descending order strings. With 3 layers, index 0 gets "3", index
                    // 1 gets "2" and index 2 gets "1". Layer views of other types are skipped.
                    if (activity.frameAdapter3!!.layers.size != 0) {
                        val nChild1 = activity.frameAdapter3!!.layers.size
                        for (i in 0 until nChild1) {
                            val nOrder = nChild1 - i
                            when (activity.frameAdapter3!!.layers[i].view!! as View) {
                                is TextStickerView -> {
                                    val view = activity.frameAdapter3!!.layers[i].view as TextStickerView
                                    view.setOrder(nOrder.toString())
                                }
                                is ResizableStickerViewNew -> {
                                    val view = activity.frameAdapter3!!.layers[i].view as ResizableStickerViewNew
                                    view.setOrder(nOrder.toString())
                                }
                                is ComponentView -> {
                                    val view = activity.frameAdapter3!!.layers[i].view as ComponentView
                                    view.setOrder(nOrder.toString())
                                }
                            }
                        }
                    }
                    val map: MutableMap<Int, Any> = HashMap()
                    // Canvas children are walked in child order after the orders above are set.
                    // Text stickers feed textInfoFrameList, while both resizable stickers and
                    // component views feed componentInfoFrameList. Any other child is ignored.
                    for (i in 0 until nChild) {
                        if (activity.canvasLayout!!.getChildAt(i) is TextStickerView) {
                            val sticker = (activity.canvasLayout!!.getChildAt(i) as TextStickerView).textInfoFrameList
                            map[i] = sticker
                            textInfoFrameList.add(sticker)
                        } else if (activity.canvasLayout!!.getChildAt(i) is ResizableStickerViewNew) {
                            val sticker = (activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew).componentInfoNew
                            map[i] = sticker
                            componentInfoFrameList.add(sticker)
                        } else if (activity.canvasLayout!!.getChildAt(i) is ComponentView) {
                            val sticker = (activity.canvasLayout!!.getChildAt(i) as ComponentView).componentInfoNew
                            map[i] = sticker
                            componentInfoFrameList.add(sticker)
                        }
                    }
                    // The new draft item carries the frame id, the thumbnail path and the selected
                    // template's id, or an empty string when no template is selected, plus the two
                    // lists gathered above.
                    activity.secondaryItems!!.add(DynamicFrameListItem(
                        activity.frameId!!,
                        activity.photoThumbnailPath!!,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        activity.selectedTemplate?.template_id ?: "", // no frame for the post's light or dark mode: none
                        "",
                        "",
                        "",
                        "",
                        componentInfoFrameList,
                        textInfoFrameList
                    ))
                    val gson = Gson()
                    val watermarkMapTypeToken: Type = WatermarkMapTypeToken().getType()
                    // The whole list, including earlier items, is serialized to JSON and stored
                    // under the key custom_frame_2048.
                    val json = gson.toJson(activity.secondaryItems)
                    activity.framePrefs!!.putString("custom_frame_2048", json)
                    val intentExtrasBuilder = IntentExtrasBuilder(activity)
                    val activityNewIntent = Intent(activity, CustomChooseFramePhotoActivityNew::class.java)
                    intentExtrasBuilder.invoke(activityNewIntent)
                    // A negative request code means no result comes back to this activity, which
                    // finishes right after starting the next one.
                    activity.startActivityForResult(activityNewIntent, -1, null)
                    activity.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    draftNotSaved(activity, activity.secondaryItems, sizeBefore)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    draftNotSaved(activity, activity.secondaryItems, sizeBefore)
                }
            }
            else -> {
                // This branch is reached for any taskId other than 0 to 8.
                CustomChooseFramePhotoActivity.submitTemplate(activity)
            }
        }
    }
}
