/*
 * Performs one editor step on the photo-frame editor activity, picked by the integer action given
 * at construction. The small actions toggle view visibility, record the scroll view's on-screen Y,
 * start a template load or save task, or scroll the sticker view. Action 9 numbers the stacking
 * order of all layers, collects each canvas child's text or component info, and appends a new item
 * to stickerItems. It then stores the whole list as JSON in preferences, opens the frame chooser
 * and finishes the editor. Any other action, when the canvas has children, refreshes selection,
 * fonts and borders.
 */
package app.listeners

import com.obbelio.app.activity.HashMapTypeToken4

import com.obbelio.app.activity.CompactIntentExtrasBuilder

import android.content.Intent
import android.view.View
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew
import app.editor.view.ComponentView as ResizableStickerView
import app.editor.view.ResizableStickerViewNew
import app.editor.text.TextStickerView as AutofitTextRel
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import com.google.gson.Gson

class PhotoFrameEditorTask(private val editor: CustomPhotoFrameEditorActivityNew, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                editor.isReady = true
                editor.handler!!.post(editor.scrollRunnable!!)
            }
            1 -> {
                editor.containerLayout!!.setVisibility(View.GONE)
                editor.controlsImage!!.setVisibility(View.VISIBLE)
            }
            // Posting action 7 to the scroll view delays reading its screen location until the
            // view's queued work has run.
            2 -> editor.scrollView!!.post(PhotoFrameEditorTask(editor, 7))
            3, 4, 6 -> editor.stickerScrollView(editor.overlayView)
            5 -> {
                // The read itself is unused, but the !! throws NullPointerException when no
                // template is selected, before the task starts.
                editor.selectedTemplate!!.template_id
                editor.LoadTemplateTask().execute(1)
            }
            7 -> {
                val location = IntArray(2)
                editor.scrollView!!.getLocationOnScreen(location)
                // location[1] is the Y coordinate from getLocationOnScreen, and it is stored in
                // both fields. location[0], the X coordinate, is ignored.
                editor.startY = location[1]
                editor.scaleY = location[1]
            }
            8 -> {
                editor.selectedTemplate!!.template_id
                editor.SaveTemplateTask().execute(1)
            }
            9 -> {
                editor.isAnimating = false
                // The list size before the append is captured so the failure handlers can pass it
                // to draftNotSaved along with the list.
                val sizeBefore = editor.stickerItems?.size
                try {
                    val childCount = editor.canvasLayout!!.childCount
                    val textInfoList = ArrayList<TextInfo>()
                    val componentInfoList = ArrayList<ComponentInfo>()
                    val colorController = editor.colorController!!
                    if (!colorController.items.isEmpty()) {
                        val size = colorController.items.size
                        for (i in 0 until size) {
                            // Topmost layer gets the highest order number
                            val order = size - i
                            // For example, with 3 items, index 0 gets order 3, index 1 gets 2 and
                            // index 2 gets 1. Views of any other type are left unnumbered.
                            val view = colorController.items[i].view as View
                            if (view is AutofitTextRel) {
                                view.setOrder(order.toString())
                            } else if (view is ResizableStickerViewNew) {
                                view.setOrder(order.toString())
                            } else if (view is ResizableStickerView) {
                                view.setOrder(order.toString())
                            }
                        }
                    }
                    val viewMap = HashMap<Int, Any>()
                    // Children are collected in canvas index order, so both info lists follow the
                    // drawing order rather than the order numbers set above.
                    for (index in 0 until childCount) {
                        val childAt = editor.canvasLayout!!.getChildAt(index)
                        if (childAt is AutofitTextRel) {
                            val textInfoFrameList = childAt.textInfoFrameList
                            viewMap[index] = textInfoFrameList
                            textInfoList.add(textInfoFrameList)
                        } else if (childAt is ResizableStickerViewNew) {
                            val componentInfoNew = childAt.componentInfoNew
                            viewMap[index] = componentInfoNew
                            componentInfoList.add(componentInfoNew)
                        } else if (childAt is ResizableStickerView) {
                            val stickerComponentInfo = childAt.componentInfoNew
                            viewMap[index] = stickerComponentInfo
                            componentInfoList.add(stickerComponentInfo)
                        }
                    }
                    // The !! on currentText, currentImagePath and selectedTemplate throws
                    // NullPointerException, which the Exception handler below catches.
                    editor.stickerItems!!.add(
                        DynamicFrameListItem(
                            editor.currentText!!,
                            editor.currentImagePath!!,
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
                            editor.selectedTemplate!!.template_id.toString(),
                            "",
                            "",
                            "",
                            "",
                            componentInfoList,
                            textInfoList
                        )
                    )
                    val gson = Gson()
                    HashMapTypeToken4().type
                    // The whole list, including earlier items, is serialized and overwrites the
                    // previous value under this key.
                    val json = gson.toJson(editor.stickerItems)
                    editor.preferences2!!.putString("custom_frame_2048", json)

                    val builder = CompactIntentExtrasBuilder(editor)
                    val intent = Intent(
                        editor,
                        CustomChooseFramePhotoActivityNewGreetings::class.java
                    )
                    builder.invoke(intent)
                    // A negative request code means no result is delivered back. The editor
                    // finishes right after launching the chooser.
                    editor.startActivityForResult(intent, -1, null)
                    editor.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    draftNotSaved(editor, editor.stickerItems, sizeBefore)
                } catch (error: OutOfMemoryError) {
                    error.printStackTrace()
                    draftNotSaved(editor, editor.stickerItems, sizeBefore)
                }
            }
            else -> if (editor.canvasLayout!!.childCount != 0) {
                editor.findSelectedViewIndex()
                editor.loadFonts()
                editor.hideAllBorders()
            }
        }
    }
}
