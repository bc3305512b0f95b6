/*
 * Runs one of several UI actions for CustomLogoFrameEditorActivity, picked by the action id, so
 * one Runnable type serves each step. Most branches hide or show panels, adjust the scroll
 * position or hand off to another posted runnable. Action 7 saves the edited frame: it numbers the
 * loader's components, collects the data of each canvas view, appends a frame item, writes all
 * items as JSON to creditsStore and opens CustomChooseFramePhotoActivityNewLogo, putting back
 * isDirty and telling the user if this fails.
 */
package app.listeners

import com.obbelio.app.activity.FrameHashMapTypeToken

import com.obbelio.app.activity.FrameEditorIntentBuilder

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo
import com.obbelio.app.activity.CustomLogoFrameEditorActivity
import com.google.gson.Gson
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import app.editor.text.TextStickerView
import java.util.HashMap

/**
 * Action ids outside 0 to 7 run the else branch.
 */
class LogoFrameRunnable(val activity: CustomLogoFrameEditorActivity, val actionId: Int): Runnable {
    override fun run() {

        when (actionId) {

            0 -> {


                // Defers action 4 of LogoFrameRunnable2 to a later pass of the scroll view's
                // message queue instead of running it now.
                activity.scrollView!!.post(LogoFrameRunnable2(activity, 4))
            }

            1 -> {

                activity.bottomPanel!!.visibility = View.GONE
            }

            2 -> {

                activity.bottomPanel!!.visibility = View.GONE
                activity.checkImage!!.visibility = View.VISIBLE
            }

            3 -> {

                // A negative scroll view offset is clamped to zero before a tap on the secondary
                // back button is simulated.
                if (activity.scrollView!!.y < 0) {
                    activity.scrollView!!.y = 0f
                }
                activity.backButtonSecondary!!.performClick()
            }

            4 -> {

                // The flag is set before the post, so it is already true when frameTouchListener
                // runs on the handler.
                activity.touchActive = true
                activity.handler!!.post(activity.frameTouchListener!!)
            }

            5 -> {

                activity.stickerScrollView(activity.bottomDivider)
            }

            // Actions 5 and 6 do the same thing.
            6 -> {

                activity.stickerScrollView(activity.bottomDivider)
            }

            7 -> {

                // Cleared before the try; the earlier value is put back if saving below fails.
                val wasDirty = activity.isDirty
                activity.isDirty = false
                try {
                    val count = activity.canvasLayout!!.childCount
                    val infoList = java.util.ArrayList<TextInfo>()
                    val secondaryList: java.util.ArrayList<ComponentInfo> =
                        java.util.ArrayList<ComponentInfo>()
                    if(activity.loader!!.items.size != 0) {
                        val totalSize = activity.loader!!.items.size
                        for (i in 0 until totalSize) {
                            // Counts down from the list size: with four loader items the first
                            // gets order "4" and the last "1".
                            val order = totalSize - i
                            val motionView: View = activity.loader!!.items[i].view!! as View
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
                    // Text views feed infoList, the two component view types feed secondaryList,
                    // and other children are skipped.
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

                    // The template id is taken with !!, so a missing currentTemplate throws into
                    // the catch below, which restores isDirty.
                    activity.stickerItems!!.add(
                        DynamicFrameListItem(
                            activity.currentPath!!,
                            activity.thumbnailPath!!,


                            "","","","","","","","","","","","",
                            "","","","", activity.currentTemplate!!.template_id.toString(),
                            "","","","", secondaryList,
                            infoList
                        )
                    )
                    val gsonNew = Gson()
                    val type = FrameHashMapTypeToken().type
                    val serializedFrames = gsonNew.toJson(activity.stickerItems)
                    // Writes the whole stickerItems list under the same key ChooseFrameRunnable
                    // writes.
                    activity.creditsStore!!.putString("custom_frame_2048", serializedFrames)
                    val j =FrameEditorIntentBuilder(activity)
                    val nextIntent = Intent(activity, CustomChooseFramePhotoActivityNewLogo::class.java)
                    j.invoke(nextIntent)
                    // Request code -1 asks for no result, and this activity is finished right
                    // after the next one starts.
                    activity.startActivityForResult(nextIntent, -1, null)
                    activity.finish()
                }catch (e: Exception)
                {
                    e.printStackTrace()
                    activity.isDirty = wasDirty
                    // save() runs this off the UI thread, where a toast can't be made.
                    activity.runOnUiThread { Toast.makeText(activity, "Could not save frame", Toast.LENGTH_SHORT).show() }
                }
                catch (ex: OutOfMemoryError)
                {
                    // Unlike the Exception branch, this leaves isDirty false and shows no message.
                    ex.printStackTrace()
                }
            }

            else -> {

                // Runs for each unlisted action id, with no check that the canvas has children.
                activity.findSelectedIndex()
                activity.adjustScrollView()
                activity.hideColorPanel()
            }
        }
    }
}
