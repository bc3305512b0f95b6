/*
 * A Runnable whose action code, fixed at construction, picks one job on
 * ChooseEditorFrameActivityNew: pulling the scroll container back to the top edge and clicking the
 * action button, recording heights and screen positions, swapping the canvas for the blurred
 * background, scrolling stickers, or starting the save or load template task. Action 7 is the
 * heavy path. It numbers the stickers and snapshots the canvas children into a new
 * DynamicFrameListItem. It then writes the whole list to prefs as JSON and hands over to the photo
 * chooser. Every value is read from or written to the activity's fields, and the runnable keeps
 * only its two constructor values.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.obbelio.app.activity.ChooseEditorFrameActivityNew
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo

/**
 * Any action other than 0 to 7 falls into the else branch, so an unknown code starts
 * LoadTemplateTask rather than doing nothing.
 */
class ChooseEditorRunnable(activity: ChooseEditorFrameActivityNew, action: Int) :
    Runnable {
    val action: Int
    val activity: ChooseEditorFrameActivityNew
    override fun run() {
        when (action) {
            0 -> {
                // Only a negative y is clamped to 0. A container already at or below the top keeps
                // its position before the click.
                if (activity.scrollContainer!!.y < 0) activity.scrollContainer!!.y =
                    0f
                activity.actionButton!!.performClick()
            }
            // This stores the overlay's current height. If it runs before layout has happened,
            // that height is 0.
            1 -> activity.screenHeight = activity.overlayLayout!!.height
            2 -> {
                activity.canvasFrame!!.visibility = View.GONE
                activity.backgroundBlurView!!.visibility =
                    View.VISIBLE
            }
            3 -> activity.stickerScrollView(activity.contentView)
            4 -> {
                // getLocationOnScreen fills the array as [x, y]. Only the y at index 1 is kept,
                // and the same value seeds both containerY and backgroundY.
                val array = IntArray(2)
                activity.scrollContainer!!.getLocationOnScreen(array)
                activity.containerY = array[1]
                activity.backgroundY = activity.containerY
            }
            // Actions 3 and 5 make the same call.
            5 -> activity.stickerScrollView(activity.contentView)
            6 -> {
                activity.currentPage!!.template_id
                activity.SaveTemplateTask().execute(1)
            }
            // Any failure here, including OutOfMemoryError, which is not an Exception, is
            // logged and reported, the appended entry is removed, and the activity stays open.
            7 -> {
                // This is captured before anything is appended, so the failure path receives the
                // list's original length. It is null when componentInfos is null.
                val sizeBefore = activity.componentInfos?.size
                try {
                val childCount = activity.canvasLayout!!.childCount
                val textInfoFrameList: MutableList<TextInfo?> = ArrayList()
                val componentInfoNewList: MutableList<ComponentInfo?> = ArrayList()
                if (activity.elementManager!!.items.size != 0) {
                    val size = activity.elementManager!!.items.size
                    // Order numbers count down from size to 1 in list order. With 3 items, index 0
                    // gets "3", index 1 gets "2" and index 2 gets "1". An item whose view is none
                    // of the three types keeps its own order but still uses up a number.
                    for (i in 0 until size) {
                        val order = size - i
                        val view = activity.elementManager!!.items[i].view!! as View
                        if (view is TextStickerView) {
                            (view as TextStickerView).setOrder(order.toString())
                        } else if (view is ResizableStickerViewNew) {
                            (view as ResizableStickerViewNew).setOrder(order.toString())
                        } else if (view is ComponentView) {
                            (view as ComponentView).setOrder(order.toString())
                        }
                    }
                }
                val hashMap = HashMap<Int?, Any?>()
                // Children are walked in canvas order. Text stickers feed the TextInfo list, while
                // resizable stickers and component views both feed the ComponentInfo list. Any
                // other child is skipped, so the two lists hold text and components apart and
                // their relative stacking survives only through the order strings set above.
                for (i in 0 until childCount) {
                    if (activity.canvasLayout!!.getChildAt(i) is TextStickerView) {
                        val textInfoFrame =
                            (activity.canvasLayout!!.getChildAt(i) as TextStickerView).textInfoFrameList
                        hashMap[i] = textInfoFrame
                        textInfoFrameList.add(textInfoFrame)
                    } else if (activity.canvasLayout!!.getChildAt(i) is ResizableStickerViewNew) {
                        val componentInfoNew =
                            (activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew).componentInfoNew
                        hashMap[i] = componentInfoNew
                        componentInfoNewList.add(componentInfoNew)
                    } else if (activity.canvasLayout!!.getChildAt(i) is ComponentView) {
                        val componentInfoNew =
                            (activity.canvasLayout!!.getChildAt(i) as ComponentView).componentInfoNew
                        hashMap[i] = componentInfoNew
                        componentInfoNewList.add(componentInfoNew)
                    }
                }
                // The user id fills the first two slots, the current template id fills one string
                // slot, and every other string is empty. The casts hold because both lists were
                // created as ArrayList just above.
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
                        "" + activity.currentPage!!.template_id,
                        "",
                        "",
                        "",
                        "",
                        componentInfoNewList as ArrayList<ComponentInfo>,
                        textInfoFrameList as ArrayList<TextInfo>,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        activity.isPoliticalMode,
                        0
                    )
                )
                val gson = Gson()
                object : TypeToken<ArrayList<DynamicFrameListItem>>() {}.type
                // The whole list is serialised, including entries that were already in it, and
                // overwrites the string stored under custom_frame_2048.
                val json = gson.toJson(activity.componentInfos)
                activity.prefs!!.putString("custom_frame_2048", json)
                // A negative request code makes this behave like a plain start with no result
                // delivered back. The chooser gets zero or empty extras, with isCustom set to
                // false.
                activity.startActivityForResult(
                    Intent(activity, CustomChooseFramePhotoActivityNew::class.java).putExtra(
                        "category_id",
                        0
                    ).putExtra("ID", "").putExtra("user_id", "").putExtra("user_type", "")
                        .putExtra("template_id", "").putExtra("width", 0).putExtra("height", 0)
                        .putExtra("listType", "").putExtra("isCustom", false), -1, null
                )
                // finish is reached only after the prefs write and the launch both succeed.
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
                draftNotSaved(activity, activity.componentInfos, sizeBefore)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                draftNotSaved(activity, activity.componentInfos, sizeBefore)
            }
            }
            else -> {
                // This is the same pattern as action 6, but it starts LoadTemplateTask instead of
                // SaveTemplateTask.
                activity.currentPage!!.template_id
                activity.LoadTemplateTask().execute(1)
            }
        }
    }

    init {
        this.activity = activity
        this.action = action
    }
}
