/*
 * Runs one of several UI actions for CustomChooseFramePhotoActivity, chosen by the action id, so
 * one Runnable type can be posted for each step. Most branches only toggle views, start a loader
 * task or realign the scroll view, and action 2 formats the player's position into an mm:ss label.
 * Action 5 saves the frame: it numbers each listed component, gathers the data of each canvas
 * view, appends a frame item, writes all items as JSON to preferences and then replaces the
 * activity with CustomChooseFramePhotoActivityNew.
 */
package app.listeners

import com.obbelio.app.activity.WatermarkIntentBuilder

import com.obbelio.app.activity.SocialMapTypeToken

import android.content.Intent
import android.view.View
import com.obbelio.app.activity.CustomChooseFramePhotoActivity
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew
import com.google.gson.Gson
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import app.editor.text.TextStickerView
import java.util.HashMap

/**
 * Any actionId outside 0 to 6 falls to the else branch, and each branch reads the activity's
 * fields with !!, so those fields must be set before it runs.
 */
class ChooseFrameRunnable(val activity: CustomChooseFramePhotoActivity, val actionId: Int): Runnable {
    override fun run() {
        // Empty string used to fill each unused text field of the DynamicFrameListItem built in
        // action 5.
        val string = ""
        when (actionId) {
            0 -> {

                activity.overlayFrame!!.visibility = View.GONE
            }

            1 -> {

                activity.overlayFrame!!.visibility = View.GONE
                activity.controlsButton!!.visibility = View.VISIBLE
            }

            2 -> {

                activity.startProgressUpdates()
                // isAudioPrepared must be non-null here, and the label only changes once audio is
                // prepared and a player exists.
                if (activity.isAudioPrepared!!) {
                    val player = activity.mediaPlayer
                    if (player != null) {
                        val currentSeconds = player.duration.div(1000)
                        val seconds = activity.mediaPlayer!!.duration / 1000
                        val minutes = activity.mediaPlayer!!.currentPosition / 1000
                        val ms = activity.mediaPlayer!!.currentPosition.toString().toLong()
                        // A position of 75000 ms gives minute 1 and second 15, shown as 01:15,
                        // while at 65000 ms the second is 5 and gets a leading zero, giving 01:05;
                        // minutes past 99 keep all their digits.
                        val second = (ms % 60000 / 1000).toString()
                        val minute = (ms / 60000).toString()
                        activity.labelText!!.text =
                            if (second.length == 1) ("${minute.padStart(2, '0')}:0$second") else ("${minute.padStart(2, '0')}:$second")
                    }
                }
            }

            3 -> {

                // The !! makes this throw when no template is selected, before the loader task
                // starts.
                activity.selectedTemplate!!.template_id
                activity.ThumbnailLoadTask().execute(1)
            }

            4 -> {

                activity.stickerScrollView(activity.pendingView)
            }

            5 -> {
                try {
                    val count = activity.canvasLayout!!.childCount
                    val infoList = java.util.ArrayList<TextInfo>()
                    val secondaryList: java.util.ArrayList<ComponentInfo> =
                        java.util.ArrayList<ComponentInfo>()
                    if(activity.componentList!!.items.size != 0) {
                        val totalSize = activity.componentList!!.items.size
                        for (i in 0 until totalSize) {
                            // Order counts down from the list size, so with three items the first
                            // gets "3" and the last "1"; views of other types get no order.
                            val order = totalSize - i
                            val motionView: View = activity.componentList!!.items[i].view!! as View
                            when (motionView) {
                                is TextStickerView -> {
                                    motionView.setOrder(order.toString())
                                }
                                is ResizableStickerViewNew -> {
                                    motionView.setOrder(order.toString())
                                }
                                is ComponentView -> {
                                    motionView.setOrder(order.toString())
                                }
                            }
                        }
                    }

                    val map = HashMap<Int, Any>()
                    // Walks the canvas children in child order: text views go to infoList, the two
                    // component view types go to secondaryList, and other children are skipped. A
                    // null info on a matching view throws at !!, and the catch below takes it.
                    for (i in 0 until count) {
                        val motionView: View = activity.canvasLayout!!.getChildAt(i)
                        var info: Any? = null
                        when (motionView) {
                            is TextStickerView -> {
                                info =
                                    (activity.canvasLayout!!.getChildAt(i) as TextStickerView).textInfoFrameList
                                map[i] = info!!
                                infoList.add(info as TextInfo)
                            }

                            is ResizableStickerViewNew -> {
                                info =
                                    (activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew).componentInfoNew
                                map[i] = info!!
                                secondaryList.add(info as ComponentInfo)
                            }

                            is ComponentView -> {
                                info =
                                    (activity.canvasLayout!!.getChildAt(i) as ComponentView).componentInfoNew
                                map[i] = info!!
                                secondaryList.add(info as ComponentInfo)
                            }
                        }
                    }

                    // The new item is appended to secondaryItems, and its template id falls back
                    // to an empty string when no template is selected.
                    activity.secondaryItems!!.add(
                        DynamicFrameListItem(
                            activity.frameId!!,
                            activity.photoThumbnailPath!!,
                            string,
                            string,
                            string,
                            string,
                            string,
                            string,
                            string,
                            string,
                            string,
                            string,
                            string,
                            string,
                            string,
                            string,
                            string,
                            string,
                            activity.selectedTemplate?.template_id ?: "",
                            string,
                            string,
                            string,
                            string,
                            secondaryList,
                            infoList
                        )
                    )
                    val gsonNew = Gson()
                    val type = SocialMapTypeToken().type
                    // The whole secondaryItems list is serialized, so the stored value holds every
                    // item added so far, under the same key LogoFrameRunnable writes.
                    val serializedFrames = gsonNew.toJson(activity.secondaryItems)
                    activity.framePrefs!!.putString("custom_frame_2048", serializedFrames)
                    val w = WatermarkIntentBuilder(activity)
                    val nextIntent = Intent(activity, CustomChooseFramePhotoActivityNew::class.java)
                    w.invoke(nextIntent)
                    // A negative request code means no result comes back, so this acts like a
                    // plain start, and finish() then closes this activity.
                    activity.startActivityForResult(nextIntent, -1, null)
                    activity.finish()
                }catch (e: Exception)
                {
                    // Failures anywhere in the save, including OutOfMemoryError below, are only
                    // printed; the activity stays open and no message is shown.
                    e.printStackTrace()
                }
                catch (ex: OutOfMemoryError)
                {
                    ex.printStackTrace()
                }
            }

            6 -> {

                activity.selectedTemplate!!.template_id
                activity.TemplateLoadTask().execute(1)
            }

            else -> {

                // The selection steps run only when the canvas has children, and the index is
                // looked up before the scroll view is aligned and borders are hidden.
                if (activity.canvasLayout!!.childCount != 0) {
                    activity.getActiveBorderIndex()
                    activity.alignScrollView()
                    activity.hideChildBorders()
                }
            }
        }
    }
}
