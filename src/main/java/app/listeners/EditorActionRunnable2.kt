/*
 * Runs one editor action on the photo-frame editor activity, chosen by a case index fixed at
 * construction. Most cases only toggle views or call into the activity. Case 5 saves the canvas:
 * it renumbers the layers, collects text and component data from the canvas children, appends a
 * DynamicFrameListItem to frameListB, and stores the whole list as Gson JSON. It then opens the
 * frame chooser and finishes the editor, and restoreAfterFailedSave undoes the partial state if
 * any step fails. Any index other than 0 to 6 runs the selection, centering and border-hiding
 * sequence.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity.ShareIntentBuilder
import app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class EditorActionRunnable2(private val activity: CustomPhotoFrameEditorActivity, private val caseIndex: Int) :
    Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                // A negative y puts the scroll view above its parent's top edge, so it is reset to
                // 0 before performClick runs the back button's click handler.
                if (activity.scrollView!!.y < 0F) {
                    activity.scrollView!!.y = 0F
                }
                activity.backButton22!!.performClick()
            }
            // Case 1 only hides the frame container, while case 2 also shows the drag icon.
            1 -> activity.frameContainer!!.visibility = View.GONE
            2 -> {
                activity.frameContainer!!.visibility = View.GONE
                activity.dragIcon!!.visibility = View.VISIBLE
            }
            3 -> {
                activity.stickerScrollView(activity.dividerView2)
            }
            4 -> {
                CustomPhotoFrameEditorActivity.uploadDesign(activity)
            }
           5 -> {
                // isLocked is cleared before the try block and is restored when saving fails
                // below.
                val wasLocked = activity.isLocked
                // This is null when frameListB is null, and then a failed save has no entries to
                // trim.
                val sizeBefore = activity.frameListB?.size
                activity.isLocked = false
                try {
                    val cLayout = activity.canvasLayout!!
                    val count = cLayout.childCount
                    val tList = ArrayList<TextInfo>()
                    val compList = ArrayList<ComponentInfo>()
                    // Layer order is written onto each item's view before the canvas is read, so
                    // the saved infos carry the current stacking.
                    if (activity.filterManager!!.items.size != 0) {
                        val len = activity.filterManager!!.items.size
                        for (i in 0 until len) {
                            // The first item gets the highest number: with 3 items, indices 0, 1
                            // and 2 get the orders "3", "2" and "1".
                            val newOrder = len - i

                            // A view that is none of the three sticker types keeps its old order.
                            val ft = activity.filterManager!!.items[i].view!! as View
                            if (ft is TextStickerView) {
                                ft.setOrder(newOrder.toString())
                            } else if (ft is ResizableStickerViewNew) {
                                ft.setOrder(newOrder.toString())
                            } else if (ft is ComponentView) {
                                ft.setOrder(newOrder.toString())
                            }
                        }
                    }
                    val compMap = HashMap<Int, Any>()
                    // Only the three sticker view types are collected, in child-index order, and
                    // any other child is skipped; text infos go to tList, and both component view
                    // types share compList.
                    for (j in 0 until count) {
                        if (cLayout.getChildAt(j) is TextStickerView) {
                            val textInfo = (cLayout.getChildAt(j) as TextStickerView).textInfoFrameList
                            compMap[j] = textInfo
                            tList.add(textInfo)
                        } else if (cLayout.getChildAt(j) is ResizableStickerViewNew) {
                            val componentInfo = (cLayout.getChildAt(j) as ResizableStickerViewNew).componentInfoNew
                            compMap[j] = componentInfo
                            compList.add(componentInfo)
                        } else if (cLayout.getChildAt(j) is ComponentView) {
                            val componentInfo = (cLayout.getChildAt(j) as ComponentView).componentInfoNew
                            compMap[j] = componentInfo
                            compList.add(componentInfo)
                        }
                    }

                    // The item holds the current text, background path, template id, components
                    // and texts, with every other field empty. A null in any !! here throws before
                    // the add, so the list is left unchanged.
                    activity.frameListB!!.add(DynamicFrameListItem(
                            activity.currentTextValue!!,
                            activity.backgroundPath!!,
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
                            activity.currentFrame!!.template_id.toString(),
                            "",
                            "",
                            "",
                            "",
                            compList,
                            tList
                    ))
                    val gson = Gson()
                    val type: Type = object : TypeToken<List<DynamicFrameListItem?>?>() {}.type
                    // The whole list is serialized, not only the new item, so the value stored
                    // under the key replaces the earlier list.
                    val json = gson.toJson(activity.frameListB)
                    activity.colorPickerHelper!!.putString("custom_frame_2048", json)

                    val intentBuilder = ShareIntentBuilder(activity)
                    val intent = Intent(activity, CustomChooseFramePhotoActivityNew::class.java)
                    intentBuilder.invoke(intent)
                    // A negative request code means no result is sent back to this activity, which
                    // finishes right after the launch.
                    activity.startActivityForResult(intent, -1, null)
                    activity.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    restoreAfterFailedSave(wasLocked, sizeBefore)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    restoreAfterFailedSave(wasLocked, sizeBefore)
                }
            }
           6 -> {
                // The template id is read, but the task is always started with 1
                activity.currentFrame!!.template_id
                activity.ExportTask().execute(1)
            }
            else -> {

                // This is the default branch for any case index outside 0 to 6.
                activity.findSelectedIndex()
                activity.centerOptionsView()
                activity.hideBorders()
            }
        }
    }

    /**
     * Puts the lock flag back to its value before the save and drops list entries added during the
     * failed attempt.
     */
    private fun restoreAfterFailedSave(wasLocked: Boolean, sizeBefore: Int?) {
        activity.isLocked = wasLocked
        val list = activity.frameListB
        if (list != null && sizeBefore != null) {
            // Removes only entries added since the snapshot, taken from the end: if the size was 4
            // before and is 5 after the add, one entry is removed.
            while (list.size > sizeBefore) list.removeAt(list.size - 1)
        }
        // runOnUiThread posts the toast to the main thread, so it shows whichever thread calls
        // run.
        activity.runOnUiThread { Toast.makeText(activity, "The frame could not be saved.", Toast.LENGTH_SHORT).show() }
    }

}
