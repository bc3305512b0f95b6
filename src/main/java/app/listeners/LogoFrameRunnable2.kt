/*
 * Runs one step of the logo frame editor, chosen by the action code it was created with. The steps
 * are: hide the bottom panel and show the check image, scroll the sticker panel, start the
 * template task, record the scroll view's vertical screen offset, save the canvas and move on, or
 * refresh the selection. The save step (5) first renumbers the loader's items. It then collects a
 * TextInfo or ComponentInfo from each canvas child and appends them as one DynamicFrameListItem to
 * stickerItems. The whole list is stored as JSON and the frame chooser screen is opened before
 * this editor finishes.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo
import com.obbelio.app.activity.CustomLogoFrameEditorActivity
import com.obbelio.app.activity.PhotoEditorIntentBuilder
import com.obbelio.app.activity.PhotoHashMapTypeToken
import com.google.gson.Gson

class LogoFrameRunnable2(
    val activity: CustomLogoFrameEditorActivity,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                CustomLogoFrameEditorActivity.cachedBitmap1
                activity.bottomPanel!!.visibility = View.GONE
                activity.checkImage!!.visibility = View.VISIBLE
            }
            1 -> {
                CustomLogoFrameEditorActivity.cachedBitmap1
                activity.stickerScrollView(activity.bottomDivider)
            }
            2 -> {
                CustomLogoFrameEditorActivity.cachedBitmap1
                activity.stickerScrollView(activity.bottomDivider)
            }
            3 -> {
                CustomLogoFrameEditorActivity.cachedBitmap1
                activity.currentTemplate!!.template_id
                activity.TemplateTask().execute(1)
            }
            4 -> {
                CustomLogoFrameEditorActivity.cachedBitmap1
                // getLocationOnScreen fills [x, y]. Only y (index 1) is kept, in both savedOffsetY
                // and screenOffsetY.
                val iArr = IntArray(2)
                activity.scrollView!!.getLocationOnScreen(iArr)
                activity.savedOffsetY = iArr[1]
                activity.screenOffsetY = iArr[1]
            }
            5 -> {
                CustomLogoFrameEditorActivity.cachedBitmap1
                // isDirty is cleared for the save, and the prior value is kept so the Exception
                // handler can put it back.
                val wasDirty = activity.isDirty
                activity.isDirty = false
                try {
                    val linearLayout = activity.canvasLayout!!
                    val childCount = linearLayout.getChildCount()
                    val arrayList = ArrayList<TextInfo>()
                    val arrayList2 = ArrayList<ComponentInfo>()
                    val startingItemInfo = activity.loader!!
                    if (startingItemInfo.items.size != 0) {
                        val size = startingItemInfo.items.size
                        // Items are numbered in reverse: the first gets the highest order
                        for (i2 in 0 until size) {
                            // With 3 items, i2 = 0, 1, 2 get orders "3", "2", "1". Views of any
                            // other type get no order.
                            val i3 = size - i2
                            // A null view throws here. That is caught below as an Exception, so
                            // isDirty is restored and nothing is saved.
                            val view = startingItemInfo.items[i2].view!! as View
                            if (view is TextStickerView) {
                                view.setOrder(i3.toString())
                            } else if (view is ResizableStickerViewNew) {
                                view.setOrder(i3.toString())
                            } else if (view is ComponentView) {
                                view.setOrder(i3.toString())
                            }
                        }
                    }
                    val hashMap = HashMap<Int, Any>()
                    var i = 0
                    // Text stickers feed arrayList, while resizable stickers and component views
                    // feed arrayList2. Any other child is skipped.
                    while (i <childCount) {
                        if (linearLayout.getChildAt(i) is TextStickerView) {
                            val textInfoFrame: TextInfo =
                                (linearLayout.getChildAt(i) as TextStickerView).textInfoFrameList
                            hashMap.put(i, textInfoFrame)
                            arrayList.add(textInfoFrame)
                        } else {
                            val componentInfoNew: ComponentInfo
                            if (linearLayout.getChildAt(i) is ResizableStickerViewNew) {
                                componentInfoNew =
                                    (linearLayout.getChildAt(i) as ResizableStickerViewNew).componentInfoNew
                            } else {
                                if (linearLayout.getChildAt(i) !is ComponentView) {
                                    // The index must be advanced before continue, or this while
                                    // loop would revisit the same child forever.
                                    i++
                                    continue
                                }
                                componentInfoNew =
                                    (linearLayout.getChildAt(i) as ComponentView).componentInfoNew
                            }
                            hashMap.put(i, componentInfoNew)
                            arrayList2.add(componentInfoNew)
                        }
                        i++
                    }
                    // The new entry carries the current path, the thumbnail path, the template id
                    // as a string, the component list and the text list. All other fields are
                    // empty strings.
                    activity.stickerItems!!.add(
                        DynamicFrameListItem(
                            activity.currentPath!!,
                            activity.thumbnailPath!!,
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
                            activity.currentTemplate!!.template_id.toString(),
                            "",
                            "",
                            "",
                            "",
                            arrayList2,
                            arrayList
                        )
                    )
                    PhotoHashMapTypeToken().type
                    val json = Gson().toJson(activity.stickerItems)
                    // Serialises the full stickerItems list, including entries added earlier, and
                    // overwrites the "custom_frame_2048" value each time.
                    activity.creditsStore!!.putString("custom_frame_2048", json)
                    val intentBuilder = PhotoEditorIntentBuilder(activity)
                    val intent = Intent(activity, CustomChooseFramePhotoActivityNewLogo::class.java)
                    intentBuilder.invoke(intent)
                    // A request code of -1 returns no result, and finish() removes this editor
                    // from the back stack once the next screen starts.
                    activity.startActivityForResult(intent, -1, null)
                    activity.finish()
                } catch (e: Exception) {
                    activity.isDirty = wasDirty
                    e.printStackTrace()
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }
            else -> {
                CustomLogoFrameEditorActivity.cachedBitmap1
                // Selection refresh runs only when the canvas has at least one child.
                if (activity.canvasLayout!!.childCount != 0) {
                    activity.findSelectedIndex()
                    activity.adjustScrollView()
                    activity.hideColorPanel()
                }
            }
        }
    }
}
