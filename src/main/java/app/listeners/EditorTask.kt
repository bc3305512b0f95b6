/*
 * Runs one of several editor actions on CustomSaveEditorActivity, chosen by the integer mode:
 * values 0 to 8 each have a branch, and any other value falls to the default. Mode 2 queues a mode
 * 6 task on the scroll container, so the screen position is read on a later pass of the main
 * thread. Mode 5 refreshes the playback position label. Mode 7 snapshots the canvas children into
 * a DynamicFrameListItem, saves the whole recent-frames list as JSON and opens
 * CustomChooseFramePhotoActivityNew. On failure it hands the list and its earlier size to
 * draftNotSaved.
 */
package app.listeners

import com.obbelio.app.activity.ThumbnailIntentBuilder

import com.obbelio.app.activity.HashMapTypeTokenOne

import android.content.Intent
import android.view.View
import app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew
import com.obbelio.app.activity.CustomSaveEditorActivity
import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap

class EditorTask(
    val activity: CustomSaveEditorActivity,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // A negative y means the container was scrolled past its top, so it is pinned back
                // to 0 before the back action runs.
                if (activity.scrollContainer!!.y < 0.0f) {
                    activity.scrollContainer!!.y = 0.0f
                }
                // performClick runs whatever click listener backButtonAlt has, exactly as a tap
                // would.
                activity.backButtonAlt!!.performClick()
            }
            1 -> {
                activity.bottomSheetFrame!!.visibility = View.GONE
                activity.controlsButton!!.visibility = View.VISIBLE
            }
            2 -> {
                // post() runs mode 6 later on this view's queue rather than now, so the location
                // is measured after the work already queued.
                activity.scrollContainer!!.post(EditorTask(activity, 6))
            }
            // Modes 3 and 4 run the same action.
            3 -> {
                activity.stickerScrollView(activity.anchorView)
            }
            4 -> {
                activity.stickerScrollView(activity.anchorView)
            }
            5 -> {
                activity.updatePlaybackProgress()
                // hasChanged!! throws if it is null. The label changes only when the flag is true
                // and a player exists.
                if (activity.hasChanged!!) {
                    val player = activity.mediaPlayer
                    if (player != null) {
                        val totalSeconds = player.duration / 1000
                        val totalSeconds2 = player.duration / 1000
                        val currentSeconds = player.currentPosition / 1000
                        val currentMs = player.currentPosition.toLong()
                        // Builds the label with minutes padded to two digits. For example, a position
                        // of 75500 ms gives "01:15" and 65000 ms gives "01:05".
                        val minutes = (currentMs / 60000).toString().padStart(2, '0')
                        // Minutes are not capped at 59 and can grow past two digits. For example,
                        // 3720000 ms gives 62 minutes and a remainder of 0, so the label is
                        // "62:00".
                        val seconds = (currentMs % 60000 / 1000).toString()
                        val label = if (seconds.length == 1) {
                            minutes + ":0" + seconds
                        } else {
                            minutes + ":" + seconds
                        }
                        activity.titleText!!.text = label
                    }
                }
            }
            6 -> {
                val location = intArrayOf(0, 0)
                activity.scrollContainer!!.getLocationOnScreen(location)
                // location[1] is the view's top on screen in pixels. The same value goes to both
                // fields.
                activity.screenTop = location[1]
                activity.landscapeOffset = location[1]
            }
            7 -> {
                // This is captured before anything is appended, so the failure handlers get the
                // list's earlier size. It is null when recentFrames is null.
                val sizeBefore = activity.recentFrames?.size
                try {
                    val canvasLayout = activity.canvasLayout2!!
                    val childCount = canvasLayout.childCount
                    val mHashmapTextinfo = ArrayList<TextInfo>()
                    val bottomHashmap = ArrayList<ComponentInfo>()
                    val hashmap = HashMap<Int, Any>()
                    val elementAdapter = activity.elementAdapter!!
                    if (!(elementAdapter.items.size == 0)) {
                        val taskSequenceCount = elementAdapter.items.size
                        var reverseIndex = 0
                        while (reverseIndex < taskSequenceCount) {
                            // Numbering runs backwards, so the first adapter item gets the highest
                            // order. With 3 items, the orders are "3", "2" and "1".
                            val order = (taskSequenceCount - reverseIndex).toString()
                            // Both view!! and the cast throw when an item has no view or holds a
                            // non-View. The catch below then turns that into a draftNotSaved call.
                            val view = elementAdapter.items[reverseIndex].view!! as View
                            if (view is TextStickerView) {
                                view.setOrder(order)
                            } else if (view is ResizableStickerViewNew) {
                                view.setOrder(order)
                            } else if (view is ComponentView) {
                                view.setOrder(order)
                            }
                            reverseIndex += 1
                        }
                    }
                    var viewIndex = 0
                    // Each text sticker adds its TextInfo, and each resizable or component view
                    // adds its ComponentInfo, both in child order. Any other child is skipped.
                    while (viewIndex < childCount) {
                        val childView = canvasLayout.getChildAt(viewIndex)
                        if (childView is TextStickerView) {
                            val textInfo = childView.textInfoFrameList
                            hashmap[viewIndex] = textInfo
                            mHashmapTextinfo.add(textInfo)
                        } else {
                            val componentInfo: ComponentInfo
                            if (childView is ResizableStickerViewNew) {
                                componentInfo = childView.componentInfoNew
                            } else {
                                if (childView !is ComponentView) {
                                    // continue skips the increment at the bottom of the loop, so
                                    // the index must be advanced here or the loop would never end.
                                    viewIndex++
                                    continue
                                }
                                componentInfo = childView.componentInfoNew
                            }
                            hashmap[viewIndex] = componentInfo
                            bottomHashmap.add(componentInfo)
                        }
                        viewIndex++
                    }
                    // Besides the two images and the template id, this item carries only the two
                    // collected lists. Every other string argument is empty.
                    activity.recentFrames!!.add(
                        DynamicFrameListItem(
                            activity.defaultFrameImage!!,
                            activity.baseFrame!!,
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            activity.template!!.template_id.toString(),
                            "", "", "", "",
                            bottomHashmap, mHashmapTextinfo
                        )
                    )
                    val gson = Gson()
                    val type = HashMapTypeTokenOne().type
                    val json = gson.toJson(activity.recentFrames)
                    // The entire list, older entries included, is serialized into one JSON string
                    // under a fixed key.
                    activity.framePrefs!!.putString("custom_frame_2048", json)
                    val intentBuilder = ThumbnailIntentBuilder(activity)
                    val intent = Intent(activity, CustomChooseFramePhotoActivityNew::class.java)
                    intentBuilder.invoke(intent)
                    // A negative request code means no result comes back. The editor then
                    // finishes, so the chooser replaces it.
                    activity.startActivityForResult(intent, -1, null)
                    activity.finish()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    draftNotSaved(activity, activity.recentFrames, sizeBefore)
                } catch (error: OutOfMemoryError) {
                    error.printStackTrace()
                    draftNotSaved(activity, activity.recentFrames, sizeBefore)
                }
            }
            8 -> {
                // The task is started with a single argument of 1, passed as a vararg.
                val args = arrayOfNulls<Int>(1)
                activity.template!!.template_id
                args[0] = 1
                activity.TemplateTask().execute(*args)
            }
            else -> {
                // The default branch does nothing on an empty canvas. Otherwise it finds the
                // selection, centres the scroll view and hides edit borders, in that order.
                val canvasLayout = activity.canvasLayout2!!
                if (!(canvasLayout.childCount == 0)) {
                    activity.findSelectedIndex()
                    activity.centerScrollView()
                    activity.hideEditBorders()
                }
            }
        }
    }
}
