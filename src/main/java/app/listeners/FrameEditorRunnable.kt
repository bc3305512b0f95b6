/*
 * Carries out one editor action on a frame editor activity, chosen by the integer given at
 * construction. Actions 0 to 4 hide panels, reset the scroll position, or hand off to editor
 * methods. Action 5 saves the canvas: it renumbers layer order from the color controller's items
 * and collects text and component info from the canvas children. It then appends one
 * DynamicFrameListItem to stickerItems, stores the whole list as JSON in preferences, opens the
 * frame chooser activity and finishes. If that save fails, onSaveFailed removes the appended item
 * and shows a toast; any other action value refreshes selection, stickers and borders.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.TextInfo
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew
import com.obbelio.app.activity.FullIntentExtrasBuilder
import com.obbelio.app.activity.HashMapTypeToken3
import com.google.gson.Gson

/**
 * The action code is fixed per instance and read only in run, so each distinct editor task needs
 * its own instance.
 */
class FrameEditorRunnable(val baseEditor: CustomPhotoFrameEditorActivityNew, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                baseEditor.containerLayout!!.setVisibility(View.GONE)
            }
            1 -> {
                baseEditor.containerLayout!!.setVisibility(View.GONE)
                baseEditor.controlsImage!!.setVisibility(View.VISIBLE)
            }
            2 -> {
                // A negative Y means the scroll view was moved above its parent's top, so it is
                // put back to 0 before the back button click is simulated.
                if (baseEditor.scrollView!!.getY() < 0.0f) {
                    baseEditor.scrollView!!.setY(0.0f)
                }
                baseEditor.backImageButton!!.performClick()
            }
            3 -> {
                baseEditor.stickerScrollView(baseEditor.overlayView)
            }
            4 -> {
                CustomPhotoFrameEditorActivityNew.submitFrame(baseEditor)
            }
            5 -> {
                // The saving flag is cleared first, so it is already false whether the rest of the
                // save succeeds or fails.
                baseEditor.isSaving = false
                var frameAdded = false
                try {
                    val canvasLayout = baseEditor.canvasLayout!!
                    val childCount = canvasLayout.childCount
                    val arrayList = ArrayList<TextInfo>()
                    val arrayList2 = ArrayList<ComponentInfo>()
                    // For example, with 3 items, index 0 gets order "3", index 1 gets "2" and
                    // index 2 gets "1". Each item's view must be non-null, and views of other
                    // types get no order.
                    if (baseEditor.colorController!!.items.size != 0) {
                        val size = baseEditor.colorController!!.items.size
                        for (i in 0 until size) {
                            // Layers are numbered in reverse list order
                            val size2 = size - i
                            val view = baseEditor.colorController!!.items[i].view!! as View
                            if (view is TextStickerView) {
                                view.setOrder(size2.toString())
                            } else if (view is ResizableStickerViewNew) {
                                view.setOrder(size2.toString())
                            } else if (view is ComponentView) {
                                view.setOrder(size2.toString())
                            }
                        }
                    }
                    // Children are read in canvas order: text stickers go to arrayList, while
                    // resizable sticker views and component views both go to arrayList2, and any
                    // other child type is skipped.
                    if (childCount > 0) {
                        val hashMap = HashMap<Int, Any>()
                        for (i2 in 0 until childCount) {
                            val childAt: View = canvasLayout.getChildAt(i2)
                            if (childAt is TextStickerView) {
                                val textInfoFrameList: TextInfo = childAt.textInfoFrameList
                                hashMap[i2] = textInfoFrameList
                                arrayList.add(textInfoFrameList)
                            } else if (childAt is ResizableStickerViewNew) {
                                val componentInfoNew: ComponentInfo = childAt.componentInfoNew
                                hashMap[i2] = componentInfoNew
                                arrayList2.add(componentInfoNew)
                            } else if (childAt is ComponentView) {
                                val componentInfoNew2: ComponentInfo = childAt.componentInfoNew
                                hashMap[i2] = componentInfoNew2
                                arrayList2.add(componentInfoNew2)
                            }
                        }
                    }
                    // A null in any of these four fields throws before the add, so frameAdded
                    // stays false and the failure path removes nothing.
                    val stickerItems = baseEditor.stickerItems!!
                    val currentText = baseEditor.currentText!!
                    val currentImagePath = baseEditor.currentImagePath!!
                    val selectedTemplate = baseEditor.selectedTemplate!!
                    stickerItems.add(
                        DynamicFrameListItem(
                            currentText, currentImagePath, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            selectedTemplate.template_id.toString(), "", "", "", "", arrayList2, arrayList
                        )
                    )
                    // Set right after the add, so a failure in serialization, the preference write
                    // or the activity launch removes exactly the item just added.
                    frameAdded = true
                    val gson = Gson()
                    val listType = HashMapTypeToken3().type
                    // The full stickerItems list, earlier frames included, is serialized and
                    // replaces whatever was stored under this key.
                    val json: String = gson.toJson(baseEditor.stickerItems)
                    baseEditor.preferenceHelper!!.putString("custom_frame_2048", json)
                    val intent = FullIntentExtrasBuilder(baseEditor)
                    val intent2 = Intent(baseEditor, CustomChooseFramePhotoActivityNewGreetings::class.java)
                    intent.invoke(intent2)
                    // A negative request code means no result is delivered back, and finish then
                    // closes the editor.
                    baseEditor.startActivityForResult(intent2, -1, null)
                    baseEditor.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    onSaveFailed(frameAdded)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    onSaveFailed(frameAdded)
                }
            }
            else -> {
                // Every action value outside 0 to 5 lands here.
                baseEditor.findSelectedViewIndex()
                baseEditor.refreshStickers()
                baseEditor.hideAllBorders()
            }
        }
    }

    /**
     * The last element is removed only when this save added it and the list is non-empty, which
     * relies on the new item still being last; the toast is posted through runOnUiThread.
     */
    private fun onSaveFailed(frameAdded: Boolean) {
        val items = baseEditor.stickerItems
        if (frameAdded && items != null && items.isNotEmpty()) {
            items.removeAt(items.size - 1)
        }
        baseEditor.runOnUiThread { Toast.makeText(baseEditor, "Unable to save the frame", Toast.LENGTH_SHORT).show() }
    }
}
