/*
 * Runs one of several editor steps on CustomSaveEditorActivity, picked by mode, and works only on
 * the activity's own fields. Mode 6 numbers the layers and gathers each text and sticker info from
 * canvasLayout2 into a new DynamicFrameListItem appended to recentFrames. It then stores the whole
 * list as JSON and opens CustomChooseFramePhotoActivityNewGreetings before finishing the editor.
 * Any unlisted mode sizes the canvas containers to one width and height, then builds the option
 * views.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings
import com.obbelio.app.activity.CustomSaveEditorActivity
import com.obbelio.app.activity.HashMapTypeTokenTwo
import com.obbelio.app.activity.OriginalIntentBuilder
import app.editor.view.ComponentView as ResizableStickerView
import app.editor.view.ResizableStickerViewNew
import app.editor.text.TextStickerView as AutofitTextRel
import app.model.DynamicFrameListItem
import app.model.ComponentInfo
import app.model.TextInfo
import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap

class SaveEditorRunnable(
    private val activity: CustomSaveEditorActivity,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> { // hide bottom sheet
                activity.bottomSheetFrame!!.visibility = View.GONE
            }

            1 -> { // hide bottom sheet and show controls button
                activity.bottomSheetFrame!!.visibility = View.GONE
                activity.controlsButton!!.visibility = View.VISIBLE
            }

            2 -> { // hide borders
                activity.bordersHidden = true
                // The flag is set before hideRunnable is posted, so it already holds when the
                // handler runs that runnable later.
                activity.handler!!.post(activity.hideRunnable!!)
            }

            3 -> { // reload frame
                activity.templateList!![0].template_id!!
                activity.LoadTask().execute(1)
            }


            4 -> { // refresh sticker list
                // Modes 4 and 5 both rebuild the sticker scroll view from anchorView.
                activity.stickerScrollView(activity.anchorView)
            }

            5 -> { // refresh sticker list (another path)
                activity.stickerScrollView(activity.anchorView)
            }

            6 -> { // save to recentFrames and open CustomChooseFramePhotoActivityNewGreetings
                // This size is taken before the new item is added; it is null when recentFrames is
                // null. It is passed with the list to draftNotSaved on failure.
                val sizeBefore = activity.recentFrames?.size
                try {
                    val childCount = activity.canvasLayout2!!.childCount
                    val textStickerList = ArrayList<TextInfo>()
                    val stickerList = ArrayList<ComponentInfo>()
                    // Both branches give layers.size, so an empty layer list means the loop below
                    // does not run.
                    val endIndex = if (activity.elementAdapter!!.layers.size == 0) 0
                    else activity.elementAdapter!!.layers.size
                    for (index in 0 until endIndex) {
                        // Layer 0 gets the highest order: with 3 layers, indices 0, 1 and 2 get
                        // orders "3", "2" and "1".
                        val sortedIndex = endIndex - index
                        val item = activity.elementAdapter!!.layers[index]
                        val view = item.view!! as View
                        // A layer whose view matches none of the three types keeps whatever order
                        // it had.
                        if (view is AutofitTextRel) {
                            view.order = sortedIndex.toString()
                        } else if (view is ResizableStickerViewNew) {
                            view.setOrder(sortedIndex.toString())
                        } else if (view is ResizableStickerView) {
                            view.order = sortedIndex.toString()
                        }
                    }
                    val hashMap = HashMap<Int, Any>()
                    // Children are read in canvasLayout2 order. Text views feed textStickerList,
                    // both sticker view types feed stickerList, and any other child is skipped.
                    for (childIndex in 0 until childCount) {
                        val childAt = activity.canvasLayout2!!.getChildAt(childIndex)
                        if (childAt is AutofitTextRel) {
                            val textInfoFrameList =
                                (activity.canvasLayout2!!.getChildAt(childIndex) as AutofitTextRel).textInfoFrameList!!
                            hashMap[childIndex] = textInfoFrameList
                            textStickerList.add(textInfoFrameList)
                        } else if (childAt is ResizableStickerViewNew) {
                            val mainTxt = childAt.componentInfoNew!!
                            hashMap[childIndex] = mainTxt
                            stickerList.add(mainTxt)
                        } else if (childAt is ResizableStickerView) {
                            val mainTxt = childAt.componentInfoNew!!
                            hashMap[childIndex] = mainTxt
                            stickerList.add(mainTxt)
                        }
                    }
                    // The saved item keeps the default frame image, the base frame, the template
                    // id as text and the two lists; every other text field is empty.
                    activity.recentFrames!!.add(
                        DynamicFrameListItem(
                            activity.defaultFrameImage!!,
                            activity.baseFrame!!,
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
                            activity.template!!.template_id.toString(),
                            "",
                            "",
                            "",
                            "",
                            stickerList,
                            textStickerList
                        )
                    )
                    HashMapTypeTokenTwo().type
                    // The whole list, including the item just added, is serialized and stored
                    // under the key "custom_frame_2048".
                    val json = Gson().toJson(activity.recentFrames)
                    activity.framePrefs!!.putString("custom_frame_2048", json)
                    val intentBuilder = OriginalIntentBuilder(activity)
                    val intent = Intent(
                        activity,
                        CustomChooseFramePhotoActivityNewGreetings::class.java
                    )
                    intentBuilder.invoke(intent)
                    // A negative request code means no result comes back, so the editor can finish
                    // right after.
                    activity.startActivityForResult(intent, -1, null)
                    activity.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    draftNotSaved(activity, activity.recentFrames, sizeBefore)
                } catch (e2: OutOfMemoryError) {
                    e2.printStackTrace()
                    draftNotSaved(activity, activity.recentFrames, sizeBefore)
                }
            }

            7 -> { // update brightness
                CustomSaveEditorActivity.updateBrightness(activity)
            }

            else -> { // size the canvas views and set up option views
                // All seven containers get width angle and height screenHeight, so the canvas
                // layers share one size.
                activity.canvasFrame!!.layoutParams.width = activity.angle!!
                activity.backgroundImage!!.layoutParams.width = activity.angle!!
                activity.canvasLayout2!!.layoutParams.width = activity.angle!!
                activity.centerLayout!!.layoutParams.width = activity.angle!!
                activity.overlayLayout!!.layoutParams.width = activity.angle!!
                activity.scrollContainer!!.layoutParams.width = activity.angle!!
                activity.cropPanel!!.layoutParams.width = activity.angle!!
                activity.canvasFrame!!.layoutParams.height = activity.screenHeight!!
                activity.backgroundImage!!.layoutParams.height = activity.screenHeight!!
                activity.canvasLayout2!!.layoutParams.height = activity.screenHeight!!
                activity.centerLayout!!.layoutParams.height = activity.screenHeight!!
                activity.overlayLayout!!.layoutParams.height = activity.screenHeight!!
                activity.scrollContainer!!.layoutParams.height = activity.screenHeight!!
                activity.cropPanel!!.layoutParams.height = activity.screenHeight!!
                // setupOptionViews runs only after every container size and screenHeight2 are
                // assigned.
                activity.screenHeight2 = activity.screenHeight!!
                activity.setupOptionViews()
            }
        }
    }
}
