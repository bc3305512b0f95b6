/*
 * Builds the editable item lists for a photo frame off the main thread, and starts full-size image
 * loads for the activity. ComponentLoadTask reads the text and component entries of businessFrames
 * and copies the ones that belong to currentFrame into new TextInfoArrayList and
 * ComponentInfoArrayList objects, each stamped with the screen size. It merges these copies, and
 * default items, into allTextInfos and allComponentInfos, then rebuilds orderMap from those two
 * lists. The path it takes depends on currentFrame's template_id, and isCustomFrame, currentItem
 * and selectedIndex decide what is replaced. ImageLoadTask shows the custom dialog before it
 * starts, then issues a Glide bitmap request with ImageLoadListener3 as its listener, passing the
 * task itself to that listener.
 */
package com.obbelio.app.activity

import android.app.Dialog
import android.os.AsyncTask
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import app.adapter.BackgroundListAdapter2
import com.obbelio.app.editor.callback.EditorCallback
import app.editor.callback.ImageSelectionListener
import com.obbelio.app.editor.listeners.ActionListener
import com.obbelio.app.editor.listeners.ActivityCallback
import com.obbelio.app.editor.listeners.AlphaChangeListener
import com.obbelio.app.editor.listeners.BackgroundListener
import com.obbelio.app.editor.listeners.BackgroundSelectListener
import com.obbelio.app.editor.listeners.BorderChangeListener
import com.obbelio.app.editor.listeners.BusinessSelectListener
import com.obbelio.app.editor.listeners.FontCallback
import com.obbelio.app.editor.listeners.FontChangeListener
import com.obbelio.app.editor.listeners.ResizeListener
import com.obbelio.app.editor.listeners.ShadowChangeListener
import com.obbelio.app.editor.listeners.StickerListener
import com.obbelio.app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import app.listeners.PhotoFrameViewRemover
import com.obbelio.app.models.ComponentInfoArrayList
import app.model.CustomViewClass
import app.model.FrameItem
import app.model.GraphicListItem
import com.obbelio.app.models.TemplateInfo
import com.obbelio.app.models.TextInfoArrayList
import java.util.ArrayList
import java.util.HashMap

/**
 * The activity implements every editor listener and callback interface itself, so the activity
 * instance is the object passed wherever one of these callbacks is needed.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(),
    BusinessSelectListener, ActionListener, EditorCallback,
    ActivityCallback, StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    ComponentView.ComponentViewListener,
    TextStickerView.TextComponentListener, ImageSelectionListener, ShadowChangeListener, AlphaChangeListener,
    FontCallback, BackgroundListener, BorderChangeListener, FontChangeListener,
    BackgroundSelectListener,
    ResizeListener {
    var density: Float = 0.0f
    /**
     * screenWidth and screenHeight are written as strings into screen_width and screen_height of
     * every text and component item that ComponentLoadTask copies.
     */
    var screenWidth = 0
    var screenHeight = 0
    var imageHeight = 0
    var dataSize: Int? = null
    var TemplateId: String? = null
    var stickerAdapter2: BackgroundListAdapter2? = null
    var bgDrawableName: String? = null
    /**
     * Source of all copied items. The first path scans the text entries of every frame here, and
     * the second path reads the component entries of the frame at selectedIndex. It is read with
     * !!, so it must be set before ComponentLoadTask runs.
     */
    var businessFrames: ArrayList<TemplateInfo>? = null
    /**
     * Default text items last merged into allTextInfos. They are kept so removeAll can take them
     * out before getDefaultTextInfoList replaces them, which stops defaults from piling up each
     * time the frame changes.
     */
    var defaultTextInfoList: ArrayList<TextInfoArrayList> = ArrayList()
    /**
     * Index into businessFrames of the frame whose components the second path of ComponentLoadTask
     * copies.
     */
    var selectedIndex = 0
    var frameInfoList: ArrayList<GraphicListItem>? = null
    var borderList: ArrayList<FrameItem>? = null
    /**
     * Text items copied for the current frame. The first path replaces the whole list, so the
     * previous list is still here to be removed from allTextInfos and orderMap at the start of the
     * next run.
     */
    var elementListB: ArrayList<TextInfoArrayList> = ArrayList()
    /**
     * Default component items last merged into allComponentInfos, removed with removeAll before
     * being refreshed, in the same way as defaultTextInfoList.
     */
    var defaultComponentList: ArrayList<ComponentInfoArrayList> = ArrayList()
    /**
     * Component items of the current frame, replaced on both paths of ComponentLoadTask.
     */
    var componentInfos: ArrayList<ComponentInfoArrayList> = ArrayList()
    /**
     * allComponentInfos and allTextInfos are the combined lists that every ComponentLoadTask run
     * finally reads back into a fresh orderMap.
     */
    var allComponentInfos: ArrayList<ComponentInfoArrayList> = ArrayList()
    var allTextInfos: ArrayList<TextInfoArrayList> = ArrayList()
    // Text and component items of the canvas, keyed by their order value
    var orderMap: HashMap<Int, Any>? = null
    var canvasLayout: RelativeLayout? = null
    var bottomLayout3: RelativeLayout? = null
    var previewLayout: RelativeLayout? = null
    var fontLayout: RelativeLayout? = null
    var colorLayout3: LinearLayout? = null
    var text = ""
    /**
     * Frame being edited. On the first path its template_id is parsed with toInt, so it must hold
     * a number there, and it is read with !!, so it must be set.
     */
    var currentFrame: TemplateInfo? = null
    /**
     * Read with !! on both paths, so it must be set before ComponentLoadTask runs. When true,
     * copied items are added directly; when false, they go through the default lists.
     */
    var isCustomFrame: Boolean? = null
    /**
     * On a non-custom frame, only a non-null currentItem lets ComponentLoadTask swap in new frame
     * and default items.
     */
    var currentItem: TemplateInfo? = null
    var tabBorderLayout: LinearLayout? = null
    var topLayout: RelativeLayout? = null
    var titleText2: TextView? = null
    var cameraPanel: LinearLayout? = null
    var addTextDialog: Dialog? = null

    /**
     * Canvas views that ComponentLoadTask collects before queuing removers. The task appends to
     * this list and does not clear it.
     */
    var componentViews: ArrayList<CustomViewClass> = ArrayList()

    /**
     * Runs in the background, rewriting the shared lists and orderMap in place. Its two paths
     * differ in where the items come from: the first matches text entries by template id across
     * all frames, the second copies components of the frame at selectedIndex.
     */
    inner class ComponentLoadTask : AsyncTask<String, Any?, Any?>() {
        override fun doInBackground(vararg params: String?): Any? {
            // The first path runs when currentFrame has a template_id other than the empty string;
            // the else path handles every other case.
            if (currentFrame!!.template_id != "") {
                // Removal of the previous frame's items runs only for a custom frame or when
                // currentItem is set. On this branch orderMap must already be non-null, because it
                // is dereferenced with !!.
                if (isCustomFrame!! || this@CustomPhotoFrameEditorActivity.currentItem != null) {
                    // Drop the previous frame's items from the combined lists and the order map
                    for (i in elementListB.indices) {
                        allTextInfos.remove(elementListB[i])
                        // remove(key, value) deletes the entry only while that order still maps to
                        // this same item. An entry that another item with the same order has since
                        // taken over is left in place.
                        orderMap!!.remove(elementListB[i].order!!.toInt(), elementListB[i])
                    }
                    for (i1 in componentInfos.indices) {
                        allComponentInfos.remove(componentInfos[i1])
                        orderMap!!.remove(componentInfos[i1].order!!.toInt(), componentInfos[i1])
                    }
                }
                // Parsed once and compared against each entry's template_id, which is also parsed
                // with toInt. A non-numeric id on either side throws NumberFormatException.
                val CurrentTemplateId = currentFrame!!.template_id!!.toInt()
                val textinfolist = ArrayList<TextInfoArrayList>()
                var i2 = 0
                // Scans every text entry of every frame, not only the selected one. For example,
                // with CurrentTemplateId 7, every entry whose template_id parses to 7 is copied,
                // whichever frame it sits under.
                while (true) {
                    if (i2 >= this@CustomPhotoFrameEditorActivity.businessFrames!!.size) break
                    var i3 = 0
                    while (true) {
                        if (i3 >= this@CustomPhotoFrameEditorActivity.businessFrames!![i2].textInfoJsonArrayList!!.size) break
                        val template_string = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                            .textInfoJsonArrayList!![i3].template_id
                        if (template_string!!.toInt() == CurrentTemplateId) {
                            val jsontextinfo = TextInfoArrayList()
                            jsontextinfo.id = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].id
                            jsontextinfo.template_id = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].template_id
                            jsontextinfo.text = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].text
                            jsontextinfo.font_name = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].font_name
                            jsontextinfo.text_color = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].text_color
                            jsontextinfo.text_alpha = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].text_alpha
                            jsontextinfo.shadow_color = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].shadow_color
                            jsontextinfo.shadow_prog = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].shadow_prog
                            jsontextinfo.bg_drawable = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].bg_drawable
                            jsontextinfo.bg_color = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].bg_color
                            jsontextinfo.bg_alpha = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].bg_alpha
                            jsontextinfo.pos_x = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].pos_x
                            jsontextinfo.pos_y = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].pos_y
                            jsontextinfo.width = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].width
                            jsontextinfo.height = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].height
                            jsontextinfo.rotation = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].rotation
                            jsontextinfo.type = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].type
                            jsontextinfo.order = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].order
                            jsontextinfo.xrotateprog = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].xrotateprog
                            jsontextinfo.yrotateprog = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].yrotateprog
                            jsontextinfo.zrotateprog = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].zrotateprog
                            jsontextinfo.curveprog = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].curveprog
                            jsontextinfo.field_one = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].field_one
                            jsontextinfo.field_two = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].field_two
                            jsontextinfo.field_three = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].field_three
                            jsontextinfo.field_four = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].field_four
                            // The copy carries the current screen size rather than any size stored
                            // in the source entry.
                            jsontextinfo.screen_width = screenWidth.toString()
                            jsontextinfo.screen_height = screenHeight.toString()
                            // Every copy made here is marked as custom, whichever frame it came
                            // from.
                            jsontextinfo.frame_type = "custom"
                            textinfolist.add(jsontextinfo)
                        }
                        i3++
                    }
                    i2++
                }
                // Replaced, not appended to, so the next run removes exactly this run's text
                // items.
                elementListB = textinfolist
                // The component list for the same template id comes from getComponentInfoList; it
                // is not copied out of businessFrames on this path.
                componentInfos = getComponentInfoList(currentFrame!!.template_id!!.toInt())
                // For a non-custom frame, frame and default items are added only when currentItem
                // is set. With no currentItem, nothing new is added. The previous frame and default
                // items are removed first on this path.
                if (!isCustomFrame!!) {
                    if (this@CustomPhotoFrameEditorActivity.currentItem != null) {
                        // Old defaults come out before new ones are fetched. Frame items are then
                        // added ahead of the defaults, which fixes their order in the combined
                        // lists.
                        allTextInfos.removeAll(defaultTextInfoList)
                        defaultTextInfoList = getDefaultTextInfoList()
                        allTextInfos.addAll(elementListB)
                        allTextInfos.addAll(defaultTextInfoList)
                        allComponentInfos.removeAll(defaultComponentList)
                        defaultComponentList = getDefaultComponentList()
                        allComponentInfos.addAll(componentInfos)
                        allComponentInfos.addAll(defaultComponentList)
                    }
                } else {
                    // A custom frame adds the copied items with no default lists involved.
                    allTextInfos.addAll(elementListB)
                    allComponentInfos.addAll(componentInfos)
                }
                // A fresh map, filled first from text items and then from components. When two
                // items share an order, the later one wins: a component with order 3 replaces a
                // text item with order 3.
                orderMap = HashMap()
                if (allTextInfos != null && allTextInfos.isNotEmpty()) {
                    for (stickerInfo in allTextInfos) {
                        orderMap!![stickerInfo.order!!.toInt()] = stickerInfo
                    }
                }
                if (allComponentInfos != null && allComponentInfos.isNotEmpty()) {
                    for (stickerInfo in allComponentInfos) {
                        orderMap!![stickerInfo.order!!.toInt()] = stickerInfo
                    }
                }
            } else {
                // On this path, a custom frame first drops the previous frame's text and component
                // items from the combined lists. orderMap is not edited here because it is rebuilt
                // below.
                if (isCustomFrame!!) {
                    var i = 0
                    val n = elementListB.size
                    while (i < n) {
                        allTextInfos.remove(elementListB[i])
                        i++
                    }
                    var i1 = 0
                    val n1 = componentInfos.size
                    while (i1 < n1) {
                        allComponentInfos.remove(componentInfos[i1])
                        i1++
                    }
                    // View collection and remover queuing happen only when the canvas has
                    // children.
                    if (canvasLayout!!.childCount != 0) {
                        // Collect the canvas views that are not text items and are at least 100 high
                        for (i5 in 0 until canvasLayout!!.childCount) {
                            val child: View = canvasLayout!!.getChildAt(i5)
                            if (child is TextStickerView) {
                                // A text view is kept only if it is at least 100 high and its
                                // custom_type is not text_info. It is stored with getTextHeight as
                                // its second value.
                                if (child.getHeight() < 100 || child.getCustom_type() == "text_info") {
                                    continue
                                } else componentViews.add(
                                    CustomViewClass(
                                        child,
                                        child.getTextHeight()
                                    )
                                )
                            } else if (child is ComponentView) {
                                // Component views pass the same two tests, using
                                // getComponentViewHeight, and are stored with getComponentScale.
                                if (child.getComponentViewHeight() < 100 || child.componentInfo1.custom_type == "text_info") {
                                    continue
                                } else componentViews.add(
                                    CustomViewClass(
                                        child,
                                        child.getComponentScale()
                                    )
                                )
                            } else if (child is ResizableStickerViewNew) {
                                // Resizable sticker views are tested with getImageViewHeight and
                                // stored with getComponentHeight.
                                if (child.getImageViewHeight() < 100 || child.componentInfo1.custom_type == "text_info") {
                                    continue
                                } else componentViews.add(
                                    CustomViewClass(
                                        child,
                                        child.getComponentHeight()
                                    )
                                )
                            }
                        }
                        // i is reused from the removal loop above, reset to zero so it can index
                        // componentViews.
                        i = 0
                        val size = componentViews.size
                        while (i < size) {
                            // One PhotoFrameViewRemover is queued on the UI thread for each
                            // collected view, each with its own index. They run later on that
                            // thread, not inside this loop.
                            runOnUiThread(
                                PhotoFrameViewRemover(
                                    this@CustomPhotoFrameEditorActivity,
                                    i, 2
                                )
                            )
                            i++
                        }
                    }
                }

                // Copy the components of the selected frame
                val componentinfolist = ArrayList<ComponentInfoArrayList>()
                // Only the frame at selectedIndex is copied. An index outside businessFrames
                // leaves componentinfolist empty.
                for (i2 in businessFrames!!.indices) {
                    if (i2 == selectedIndex) {
                        val count = businessFrames!![i2].componentInfoJsonArrayList!!.size
                        for (i3 in 0 until count) {
                            val jsoncomponentinfo = ComponentInfoArrayList()
                            jsoncomponentinfo.id = businessFrames!![i2].componentInfoJsonArrayList!![i3].id
                            jsoncomponentinfo.template_id = businessFrames!![i2].componentInfoJsonArrayList!![i3].template_id
                            jsoncomponentinfo.pos_x = businessFrames!![i2].componentInfoJsonArrayList!![i3].pos_x
                            jsoncomponentinfo.pos_y = businessFrames!![i2].componentInfoJsonArrayList!![i3].pos_y
                            jsoncomponentinfo.width = businessFrames!![i2].componentInfoJsonArrayList!![i3].width
                            jsoncomponentinfo.height = businessFrames!![i2].componentInfoJsonArrayList!![i3].height
                            jsoncomponentinfo.rotation = businessFrames!![i2].componentInfoJsonArrayList!![i3].rotation
                            jsoncomponentinfo.y_rotation = businessFrames!![i2].componentInfoJsonArrayList!![i3].y_rotation
                            jsoncomponentinfo.res_id = businessFrames!![i2].componentInfoJsonArrayList!![i3].res_id
                            jsoncomponentinfo.scale_prog = businessFrames!![i2].componentInfoJsonArrayList!![i3].scale_prog
                            jsoncomponentinfo.type = businessFrames!![i2].componentInfoJsonArrayList!![i3].type
                            jsoncomponentinfo.order = businessFrames!![i2].componentInfoJsonArrayList!![i3].order
                            jsoncomponentinfo.stc_color = businessFrames!![i2].componentInfoJsonArrayList!![i3].stc_color
                            jsoncomponentinfo.stc_opacity = businessFrames!![i2].componentInfoJsonArrayList!![i3].stc_opacity
                            jsoncomponentinfo.xrotateprog = businessFrames!![i2].componentInfoJsonArrayList!![i3].xrotateprog
                            jsoncomponentinfo.yrotateprog = businessFrames!![i2].componentInfoJsonArrayList!![i3].yrotateprog
                            jsoncomponentinfo.res_id = businessFrames!![i2].componentInfoJsonArrayList!![i3].res_id
                            jsoncomponentinfo.zrotateprog = businessFrames!![i2].componentInfoJsonArrayList!![i3].zrotateprog
                            jsoncomponentinfo.stkr_path = businessFrames!![i2].componentInfoJsonArrayList!![i3].stkr_path
                            jsoncomponentinfo.colortype = businessFrames!![i2].componentInfoJsonArrayList!![i3].colortype
                            jsoncomponentinfo.stc_hue = businessFrames!![i2].componentInfoJsonArrayList!![i3].stc_hue
                            jsoncomponentinfo.field_one = businessFrames!![i2].componentInfoJsonArrayList!![i3].field_one
                            jsoncomponentinfo.field_two = businessFrames!![i2].componentInfoJsonArrayList!![i3].field_two
                            jsoncomponentinfo.field_three = businessFrames!![i2].componentInfoJsonArrayList!![i3].field_three
                            jsoncomponentinfo.field_four = businessFrames!![i2].componentInfoJsonArrayList!![i3].field_four
                            // As on the first path, each copy is stamped with the current screen
                            // size instead of a stored one.
                            jsoncomponentinfo.screen_width = screenWidth.toString()
                            jsoncomponentinfo.screen_height = screenHeight.toString()
                            jsoncomponentinfo.is_bg = businessFrames!![i2].componentInfoJsonArrayList!![i3].is_bg
                            jsoncomponentinfo.class_type = businessFrames!![i2].componentInfoJsonArrayList!![i3].class_type
                            componentinfolist.add(jsoncomponentinfo)
                        }
                    }
                }
                // elementListB is not rebuilt on this path. For a custom frame, the text items
                // removed above therefore stay out of allTextInfos.
                componentInfos = componentinfolist
                // On a non-custom frame this path merges only refreshed defaults, and only when
                // currentItem is set. The copied frame components are not added to
                // allComponentInfos.
                if (!isCustomFrame!!) {
                    if (this@CustomPhotoFrameEditorActivity.currentItem != null) {
                        allTextInfos.removeAll(defaultTextInfoList)
                        defaultTextInfoList = getDefaultTextInfoList()
                        allTextInfos.addAll(defaultTextInfoList)
                        allComponentInfos.removeAll(defaultComponentList)
                        defaultComponentList = getDefaultComponentList()
                        allComponentInfos.addAll(defaultComponentList)
                    }
                } else {
                    // A custom frame gets the selected frame's components and no new text items.
                    allComponentInfos.addAll(componentInfos)
                }
                // Rebuilt exactly as on the first path: text items first, then components, so a
                // component overrides any text item with the same order.
                orderMap = HashMap<Int, Any>()
                if (allTextInfos != null && !allTextInfos.isEmpty()) {
                    for (textInfo in allTextInfos) {
                        orderMap!![textInfo.order!!.toInt()] = textInfo
                    }
                }
                if (allComponentInfos != null && !allComponentInfos.isEmpty()) {
                    for (i8 in allComponentInfos.indices) {
                        orderMap!![allComponentInfos[i8].order!!.toInt()] = allComponentInfos[i8]
                    }
                }
            }
            // Both paths return true.
            return true
        }
    }
    /**
     * The task keeps imageUrl and fileName as properties and passes itself to ImageLoadListener3.
     */
    inner class ImageLoadTask(
        var imageUrl: String?,
        progressBar: ProgressBar?,
        var fileName: String?
    ) : AsyncTask<Void, Any?, Any?>() {
        override fun doInBackground(vararg params: Void?): Any? {
            try {
                // SIZE_ORIGINAL for both dimensions asks Glide for the bitmap at its source size
                // without downscaling. submit returns a future that is not waited on here, so the
                // result reaches the code only through the listener.
                Glide.with(this@CustomPhotoFrameEditorActivity).asBitmap()
                    .load(imageUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).listener(
                        ImageLoadListener3(this@CustomPhotoFrameEditorActivity, this@ImageLoadTask)
                    ).submit()
            } catch (e: InterruptedException) {
                // An interrupt is printed and the task still returns null.
                e.printStackTrace()
            }
            return null
        }
        /**
         * Runs on the UI thread before doInBackground, so the dialog is visible before the Glide
         * request starts.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }
    }
}
