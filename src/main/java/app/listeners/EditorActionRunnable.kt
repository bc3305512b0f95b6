/*
 * Runs one of several editor actions picked by actionId, mostly by posting further work or
 * toggling views. Action 6 hands off to saveAndUpload, and any id outside 0–6 saves the canvas as
 * a draft. The draft path renumbers element orders and snapshots each canvas child into text or
 * component lists. It then appends a DynamicFrameListItem to componentInfos, stores the whole list
 * as JSON, opens the photo-frame screen and finishes this one. A failure at any step rolls back
 * the appended item and shows a toast.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import com.obbelio.app.activity.ChooseEditorFrameActivityNew
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew
import app.editor.view.ComponentView as ResizableStickerView
import app.editor.view.ResizableStickerViewNew
import app.editor.text.TextStickerView as AutofitTextRel
import com.google.gson.Gson

class EditorActionRunnable(val activity: ChooseEditorFrameActivityNew, val actionId: Int) :
    Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                activity.scrollContainer!!.post(ChooseEditorRunnable(activity, 4))
            }
            1 -> {
                // The flag is set before scrollRunnable is posted, so it is already true when that
                // runnable runs.
                activity.scrollPending = true
                activity.handler!!.post(activity.scrollRunnable!!)
            }
            2 -> {
                activity.canvasFrame!!.visibility = View.GONE
            }
            3 -> {
                activity.canvasFrame!!.visibility = View.GONE
                activity.backgroundBlurView!!.visibility = View.VISIBLE
            }
            4 -> {

                activity.stickerScrollView(activity.contentView)

            }
            5 -> {

                activity.stickerScrollView(activity.contentView)

            }
            6 -> {
                ChooseEditorFrameActivityNew.saveAndUpload(activity)
            }
            else -> {
                // Captured before anything is added, so draftNotSaved can tell whether the add
                // happened; it stays null if componentInfos is null.
                val sizeBefore = activity.componentInfos?.size
                try {
                    val bitmapLength = activity.canvasLayout!!.childCount
                    val customTextList: ArrayList<TextInfo> = ArrayList<TextInfo>()
                    val customComponentList: ArrayList<ComponentInfo> = ArrayList<ComponentInfo>()

                    // Number the elements so the first one gets the highest order
                    if (activity.elementManager!!.items.size != 0) {
                        val count = activity.elementManager!!.items.size
                        // With 3 items, l runs 3, 2, 1 against indexes 0, 1, 2, giving orders "3",
                        // "2", "1"; this runs before the snapshot loop below reads each view.
                        for (l in count downTo 1) {
                            val customViewReverse = activity.elementManager!!.items[
                                    count - l].view!!
                            if (customViewReverse is AutofitTextRel) {
                                customViewReverse.setOrder(l.toString())
                            } else if (customViewReverse is ResizableStickerViewNew) {
                                customViewReverse.setOrder(l.toString())
                            } else if (customViewReverse is ResizableStickerView) {
                                customViewReverse.setOrder(l.toString())
                            }
                        }
                    }
                    val order = HashMap<Int, Any>()
                    // Children are read in canvas index order and views of any other type are
                    // skipped. ResizableStickerViewNew is tested before ComponentView, so a view
                    // that is both takes the first branch.
                    for (p in 0 until bitmapLength) {
                        val toolbar = activity.canvasLayout!!.getChildAt(p)
                        if (toolbar is AutofitTextRel) {
                            val textInfoFrameList: TextInfo =
                                (activity.canvasLayout!!.getChildAt(p) as AutofitTextRel).getTextInfoFrameList()
                            order[p] = textInfoFrameList
                            customTextList.add(textInfoFrameList)
                        } else if (toolbar is ResizableStickerViewNew) {
                            val rectangleInfo: ComponentInfo =
                                (activity.canvasLayout!!.getChildAt(p) as ResizableStickerViewNew).getComponentInfoNew()
                            order[p] = rectangleInfo
                            customComponentList.add(rectangleInfo)
                        } else if (toolbar is ResizableStickerView) {
                            val componentInfo: ComponentInfo =
                                (activity.canvasLayout!!.getChildAt(p) as ResizableStickerView).getComponentInfoNew()
                            order[p] = componentInfo
                            customComponentList.add(componentInfo)
                        }
                    }

                    // A null userId or currentPage throws before the add, and the catch then finds
                    // the list size unchanged and removes nothing.
                    activity.componentInfos!!.add(
                        DynamicFrameListItem(
                            activity.userId!!,
                            activity.userId!!,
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
                            activity.currentPage!!.template_id.toString(),
                            "",
                            "",
                            "",
                            "",
                            customComponentList,
                            customTextList, null, false, null, null, null, 0, null,
                            activity.isPoliticalMode,
                            0
                        )
                    )
                    // The whole list is serialized, earlier entries included, not just the new
                    // item.
                    val componentInfoList = Gson().toJson(activity.componentInfos)
                    activity.prefs!!.putString("custom_frame_2048", componentInfoList)

                    val intentExtras = ChooseEditorFrameActivityNew.PhotoIntentExtras(activity)
                    val intent = Intent(activity, CustomChooseFramePhotoActivityNew::class.java)
                    intentExtras.invoke(intent)
                    // A negative request code makes this act like startActivity, so no result
                    // comes back; the current screen finishes right after.
                    activity.startActivityForResult(intent, -1, null)
                    activity.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    draftNotSaved(activity, activity.componentInfos, sizeBefore)
                } catch (error: OutOfMemoryError) {
                    error.printStackTrace()
                    draftNotSaved(activity, activity.componentInfos, sizeBefore)
                }
            }
        }
    }
}

/** A failed draft save: the entry it appended is removed and the user is told. */
internal fun draftNotSaved(activity: Activity, list: MutableList<*>?, sizeBefore: Int?) {
    // Removes the last entry only when the list grew; e.g. size 2 before and 3 after drops index
    // 2, while an unchanged size of 2 removes nothing.
    if (list != null && sizeBefore != null && list.size > sizeBefore) list.removeAt(list.size - 1)
    // Posted to the UI thread so the toast can be shown whatever thread calls this.
    activity.runOnUiThread { Toast.makeText(activity, "Could not save the draft", Toast.LENGTH_SHORT).show() }
}
