/*
 * Builds the editor's lists of text and component entries for the chosen frame, on a worker
 * thread. The shared state is held on the activity. coloredFrames holds the templates.
 * elementListB and componentInfos hold the entries copied for the current frame. allTextInfos and
 * allComponentInfos collect every entry in play, and orderMap is rebuilt from those two combined
 * lists at the end of each run. PlaceholderTask takes one of two paths, chosen by a call on
 * currentFrame. Both paths first drop the previous frame's entries from the combined lists, then
 * copy new entries, merge them in and refill orderMap. ImageLoadTask shows the activity's custom
 * dialog and then starts a Glide load for a URL.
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
import androidx.appcompat.widget.r0_2
import androidx.recyclerview.widget.RecyclerView
import app.listeners.RemoveViewRunnable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import app.adapter.BackgroundListAdapter2
import sticker.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import app.editor.callback.ImageSelectionListener
import app.model.CustomViewClass
import app.model.ComponentInfo
import app.model.FrameItem
import app.model.GraphicListItem
import model.TemplateInfo
import app.model.TextInfo
import listener.ActionListener
import listener.ActivityCallback
import listener.AlphaChangeListener
import listener.BackgroundListener
import listener.BackgroundSelectListener
import listener.BorderChangeListener
import listener.BusinessSelectListener
import listener.FontCallback
import listener.FontChangeListener
import listener.ResizeListener
import listener.ShadowChangeListener
import listener.StickerListener
import editor.EditorCallback

/**
 * The activity implements the editor's many listener and callback interfaces itself, so the views
 * and adapters it hosts report back to this one object. The fields below are the state that the
 * inner tasks read and replace.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(),
    BusinessSelectListener,
    ActionListener,
    EditorCallback,
    ActivityCallback,
    StickerListener,
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener,
    ComponentView.ComponentViewListener,
    TextStickerView.TextComponentListener,
    ImageSelectionListener,
    ShadowChangeListener,
    AlphaChangeListener,
    FontCallback,
    BackgroundListener, BorderChangeListener, FontChangeListener, BackgroundSelectListener, ResizeListener {
    /**
     * Holds the URL and file name for one image load. The ProgressBar argument is accepted but not
     * kept as a property.
     */
    inner class ImageLoadTask(
        var url: String?,
        bar: ProgressBar?,
        var fileName: String?
    ) :
        AsyncTask<Void, Void, Void?>() {
        /**
         * AsyncTask runs this on the main thread before doInBackground, so the dialog is shown
         * before any loading work starts.
         */
        public override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }

        public override fun doInBackground(vararg params: Void?): Void? {
            try {
                Glide.with(this@CustomPhotoFrameEditorActivity).i().load(url)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .I(BitmapLoadListener2(this@CustomPhotoFrameEditorActivity, this))
                    .L()
            } catch (e: InterruptedException) {
                // An InterruptedException is only printed, and the task still returns null as if
                // it had finished normally.
                e.printStackTrace()
            }
            return null
        }
    }

    lateinit var topLayout: RelativeLayout
    lateinit var cameraPanel: LinearLayout
    lateinit var frameRecyclerView: RecyclerView
    /**
     * Canvas whose children PlaceholderTask scans when it collects custom views for removal.
     */
    var canvasLayout: RelativeLayout? = null
    var containerLayout: RelativeLayout? = null
    var mainLayout: RelativeLayout? = null
    var bottomLayout: RelativeLayout? = null
    var optionsLayout: LinearLayout? = null
    var toolLayout: LinearLayout? = null
    var textView: TextView? = null
    var dialog: Dialog? = null
    /**
     * Screen size in pixels. Each copied entry stores these two values as strings in screen_width
     * and screen_height.
     */
    var viewScale = 0f
    var screenWidth = 0
    var screenHeight = 0
    /**
     * Index into coloredFrames. In the second path of PlaceholderTask, only the template at this
     * index supplies component entries.
     */
    var selectedIndex = 0
    /**
     * Holds the currently selected text and starts empty; PlaceholderTask does not read it.
     */
    var selectedText: String = ""
    var templateId: String? = null
    /**
     * Text entries returned by loadDefaultTextInfos. They are removed from allTextInfos before
     * being reloaded in the first path, so a rerun does not add them twice.
     */
    var defaultTextInfoList: ArrayList<TextInfo> = ArrayList<TextInfo>()
    /**
     * Text entries copied for the current frame. The first path removes the old list from
     * allTextInfos before replacing it, so this list must still hold the previous frame's entries
     * when the task starts.
     */
    var elementListB: ArrayList<TextInfo> = ArrayList<TextInfo>()

    var bgDrawableName: String? = null
    var frameIndex: Int? = null
    lateinit var stickerAdapter2: BackgroundListAdapter2
    /**
     * Lists the frame items.
     */
    var frameItems: ArrayList<FrameItem>? = null
    var graphicItems: ArrayList<GraphicListItem>? = null
    /**
     * Templates that both copy loops read. It starts as an empty list, but the task dereferences
     * it with !!, so it must not be set to null before the task runs.
     */
    var coloredFrames: ArrayList<TemplateInfo>? = ArrayList<TemplateInfo>()
    /**
     * Every text entry currently in play: frame entries plus defaults. orderMap is built from it.
     */
    var allTextInfos: ArrayList<TextInfo> = ArrayList<TextInfo>()

    /**
     * Frame the task rebuilds for. The first path reads its template_id with !!, so that path
     * needs a non-null frame with a set template_id.
     */
    var currentFrame: TemplateInfo? = null
    /**
     * When non-null and the frame is not custom, default text and component entries are loaded and
     * merged.
     */
    var currentItem: TemplateInfo? = null
    /**
     * Component entries from loadDefaultComponentInfos, kept so they can be removed from
     * allComponentInfos before a reload.
     */
    var defaultComponentList: ArrayList<ComponentInfo> = ArrayList<ComponentInfo>()
    /**
     * Component entries for the current frame. Both paths replace this list, and the first path
     * removes the old list's members from allComponentInfos first.
     */
    var componentInfos: ArrayList<ComponentInfo> = ArrayList<ComponentInfo>()
    var allComponentInfos: ArrayList<ComponentInfo> = ArrayList<ComponentInfo>()
    /**
     * Views collected from canvasLayout in the second path. The list is cleared at the start of
     * each collection.
     */
    var componentViews: ArrayList<CustomViewClass> = ArrayList<CustomViewClass>()
    /**
     * Keyed by Int. Each run replaces it with a new map and refills it from allTextInfos and
     * allComponentInfos.
     */
    var orderMap: HashMap<Int, Any?>? = HashMap<Int, Any?>()
    /**
     * Declared nullable, but PlaceholderTask reads it with !!, so it must be true or false
     * whenever the task runs.
     */
    var isCustomFrame: Boolean? = false

    /**
     * Takes String parameters but never reads them. doInBackground always returns true when it
     * ends without an exception.
     */
    inner class PlaceholderTask : AsyncTask<String, Void, Boolean>() {
        public override fun doInBackground(vararg params: String?): Boolean {
            // The result of r0_2.A on currentFrame picks the path. When it is false, this branch
            // runs: it swaps in the text entries whose template_id matches the frame and the
            // components from getStickersByTemplateId.
            if (!r0_2.A(currentFrame, "")) {
                // The old frame's entries leave the combined lists only when the frame is custom
                // or an item is selected. Each step removes one entry from allTextInfos, then
                // passes the list, index, orderMap and the entry's order (which must be non-null)
                // to r0_2.b. That call's result becomes the next index. The bound i6 is read once,
                // before the loop.
                if (isCustomFrame!! || currentItem != null) {
                    var i: Int
                    i = 0
                    val i6 = elementListB.size
                    while (i < i6) {
                        allTextInfos.remove(elementListB[i])
                        val map = orderMap!!
                        val order = elementListB[i].order!!
                        i = r0_2.b(elementListB, i, map, order.toInt(), i, 1)
                    }
                    i = 0
                    // Same removal for components: allComponentInfos loses each old entry, and
                    // r0_2.b returns the next index.
                    val componentCount = componentInfos.size
                    while (i < componentCount) {
                        allComponentInfos.remove(componentInfos[i])
                        val map = orderMap!!
                        val order = componentInfos[i].order!!
                        i = r0_2.b(componentInfos, i, map, order.toInt(), i, 1)
                    }
                }
                // Copy the text infos that belong to the current frame
                val id = androidx.activity.result.d_2.c(currentFrame)
                val elementList = ArrayList<TextInfo>()
                // Scans every template in coloredFrames and every index of its
                // textInfoJsonArrayList. The object d_2.l returns for that template and index is
                // cast to TextInfo, and it is kept when its template_id converted with toInt()
                // equals id. For example, with id 7 and entries whose template_id values are 7, 3
                // and 7, two copies are added. A null template_id throws.
                for (i2 in coloredFrames!!.indices) {
                    for (i3 in (r0_2.j(coloredFrames, i2) as TemplateInfo).textInfoJsonArrayList!!.indices) {
                        if ((androidx.activity.result.d_2.l(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as TextInfo).template_id!!.toInt() == id
                        ) {
                            // A new TextInfo is filled one property at a time, so elementList
                            // holds its own objects rather than the instances stored in
                            // coloredFrames.
                            val textInfo = TextInfo()
                            textInfo.id = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).id
                            textInfo.template_id = (androidx.activity.result.d_2.l(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as TextInfo).template_id
                            textInfo.text = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).text
                            textInfo.font_name = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).font_name
                            textInfo.text_color = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).text_color
                            textInfo.text_alpha = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).text_alpha
                            textInfo.shadow_color = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).shadow_color
                            textInfo.shadow_prog = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).shadow_prog
                            textInfo.bg_drawable = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).bg_drawable
                            textInfo.bg_color = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).bg_color
                            textInfo.bg_alpha = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).bg_alpha
                            textInfo.pos_x = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).pos_x
                            textInfo.pos_y = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).pos_y
                            textInfo.width = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).width
                            textInfo.height = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).height
                            textInfo.rotation = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).rotation
                            textInfo.type = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).type
                            textInfo.order = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).order
                            textInfo.xrotateprog = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).xrotateprog
                            textInfo.yrotateprog = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).yrotateprog
                            textInfo.zrotateprog = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).zrotateprog
                            textInfo.curveprog = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).curveprog
                            textInfo.field_one = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).field_one
                            textInfo.field_two = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).field_two
                            textInfo.field_three = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).field_three
                            textInfo.field_four = (androidx.activity.result.d_2.l(r0_2.j(coloredFrames, i2) as TemplateInfo, i3) as TextInfo).field_four
                            // Screen size comes from the activity, not from the source entry.
                            textInfo.screen_width = screenWidth.toString()
                            textInfo.screen_height = screenHeight.toString()
                            elementList.add(textInfo)
                        }
                    }
                }
                // Must follow the removal loops, which still need the previous elementListB to
                // find what to take out of allTextInfos.
                this@CustomPhotoFrameEditorActivity.elementListB = elementList
                // Replaces componentInfos with the stickers for this frame's template_id,
                // converted with toInt(). A null template_id throws here.
                val template_id = currentFrame!!.template_id
                componentInfos =
                    getStickersByTemplateId(template_id!!.toInt())


                // A non-custom frame with a selected item swaps its old defaults for freshly
                // loaded ones, then appends the frame entries followed by the defaults. A
                // non-custom frame with no item adds nothing to the combined lists on this path. A
                // custom frame appends only the frame entries.
                if (!isCustomFrame!!) {
                    if (currentItem != null) {
                        allTextInfos.removeAll(defaultTextInfoList)
                        defaultTextInfoList = loadDefaultTextInfos()
                        allTextInfos.addAll(elementListB)
                        allTextInfos.addAll(defaultTextInfoList)
                        allComponentInfos.removeAll(defaultComponentList)
                        defaultComponentList = loadDefaultComponentInfos()
                        allComponentInfos.addAll(componentInfos)
                        allComponentInfos.addAll(defaultComponentList)
                    }
                } else {
                    allTextInfos.addAll(elementListB)
                    allComponentInfos.addAll(componentInfos)
                }

                // A new map, so entries from earlier runs cannot stay in it. Each text entry, and
                // then each component entry, is passed with the map to d_2.v and b_2.C
                // respectively.
                orderMap = HashMap<Int, Any?>()
                if (!allTextInfos.isEmpty()) {
                    val itr: Iterator<*> = allTextInfos.iterator()
                    while (itr.hasNext()) {
                        val `object`: Any? = itr.next()
                        val txtElementActionItem2 = `object` as TextInfo
                        androidx.activity.result.d_2.v(orderMap, txtElementActionItem2, txtElementActionItem2)
                    }
                }
                if (!allComponentInfos.isEmpty()) {
                    val itr: Iterator<*> = allComponentInfos.iterator()
                    while (itr.hasNext()) {
                        val `object`: Any? = itr.next()
                        val txtElementActionItem2 = `object` as ComponentInfo
                        android.support.v4.media.b_2.C(orderMap, txtElementActionItem2, txtElementActionItem2)
                    }
                }
            } else {
                // Second path. Only a custom frame first takes the previous entries out of the
                // combined lists. For each index, b_2.h gets the list, index and combined list,
                // and its result gives the next index.
                if (isCustomFrame!!) {
                    var i = 0
                    val i6 = elementListB.size
                    while (i < i6) {
                        i = android.support.v4.media.b_2.h(elementListB, i, allTextInfos, i, 1)
                    }
                    var j = 0
                    val j6 = componentInfos.size
                    while (j < j6) {
                        j = android.support.v4.media.b_2.h(componentInfos, j, allComponentInfos, j, 1)
                    }

                    // Collect the custom views on the canvas so they can be removed from it
                    componentViews.clear()
                    // The loop runs only when the canvas has children. Three view types are
                    // considered. A view is skipped when d_2.b, b_2.e or b_2.f returns less than
                    // 100 for it. A TextStickerView is kept unless r0_2.x with "text_info" is
                    // true. The other two types are kept unless their componentInfo1.custom_type
                    // equals "text_info".
                    val childCount = canvasLayout!!.childCount
                    if (childCount != 0) {
                        for (ic in 0 until childCount) {
                            if (canvasLayout!!.getChildAt(ic) is TextStickerView) {
                                val stickView = canvasLayout!!.getChildAt(ic) as TextStickerView
                                if (androidx.activity.result.d_2.b(stickView) < 100) {
                                    continue
                                }
                                if (!r0_2.x(
                                        stickView,
                                        "text_info"
                                    )
                                ) componentViews.add(CustomViewClass(stickView, r0_2.h(stickView)))
                            } else if (canvasLayout!!.getChildAt(ic) is ComponentView) {
                                val componentView = canvasLayout!!.getChildAt(ic) as ComponentView
                                if (android.support.v4.media.b_2.e(componentView) < 100) {
                                    continue
                                }
                                if (componentView.componentInfo1.custom_type != "text_info") componentViews.add(
                                    CustomViewClass(componentView, android.support.v4.media.b_2.l(componentView))
                                )
                            } else if (canvasLayout!!.getChildAt(ic) is ResizableStickerViewNew) {
                                val componentView =
                                    canvasLayout!!.getChildAt(ic) as ResizableStickerViewNew
                                if (android.support.v4.media.b_2.f(componentView) < 100) {
                                    continue
                                }
                                if (componentView.componentInfo1.custom_type != "text_info")
                                    componentViews.add(CustomViewClass(componentView, androidx.activity.result.d_2.i(componentView)))
                            }
                        }
                        // Removal is posted to the main thread because doInBackground runs on a
                        // worker thread and Android views may only be changed on the main thread.
                        // One RemoveViewRunnable is posted per collected index, each given the
                        // activity, the index and 1.
                        for (i2 in componentViews.indices) {
                            runOnUiThread(RemoveViewRunnable(this@CustomPhotoFrameEditorActivity, i2, 1))
                        }
                    }
                }

                // Copy the component infos of the selected frame
                val componentList = ArrayList<ComponentInfo>()
                // Only the template at selectedIndex is read. The loop count comes from r0_2.c for
                // that template, and each object from b_2.n is cast to ComponentInfo and copied
                // into a new instance.
                for (i2 in coloredFrames!!.indices) {
                    if (i2 == selectedIndex) {
                        for (i3 in 0 until r0_2.c(
                            r0_2.j(coloredFrames, i2) as TemplateInfo
                        )) {
                            val componentInfo = ComponentInfo()
                            componentInfo.id = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).id
                            componentInfo.template_id = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).template_id
                            componentInfo.pos_x = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).pos_x
                            componentInfo.pos_y = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).pos_y
                            componentInfo.width = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).width
                            componentInfo.height = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).height
                            componentInfo.rotation = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).rotation
                            componentInfo.y_rotation = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).y_rotation
                            componentInfo.res_id = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).res_id
                            componentInfo.scale_prog = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).scale_prog
                            componentInfo.type = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).type
                            componentInfo.order = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).order
                            componentInfo.stc_color = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).stc_color
                            componentInfo.stc_opacity = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).stc_opacity
                            componentInfo.xrotateprog = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).xrotateprog
                            componentInfo.yrotateprog = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).yrotateprog
                            componentInfo.res_id = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).res_id
                            componentInfo.zrotateprog = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).zrotateprog
                            componentInfo.stkr_path = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).stkr_path
                            componentInfo.colortype = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).colortype
                            componentInfo.stc_hue = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).stc_hue
                            componentInfo.field_one = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).field_one
                            componentInfo.field_two = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).field_two
                            componentInfo.field_three = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).field_three
                            componentInfo.field_four = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).field_four
                            // Like the text copies, these get the activity's screen size rather
                            // than the template's.
                            componentInfo.screen_width = screenWidth.toString()
                            componentInfo.screen_height = screenHeight.toString()
                            componentInfo.class_type = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).class_type

                            componentInfo.is_bg = (android.support.v4.media.b_2.n(
                                r0_2.j(coloredFrames, i2) as TemplateInfo,
                                i3
                            ) as ComponentInfo).is_bg

                            componentList.add(componentInfo)
                        }
                    }
                }
                // The new list replaces componentInfos. Unlike the first path, the old list is not
                // removed from allComponentInfos here unless the frame is custom.
                componentInfos = componentList
                // A non-custom frame with a selected item appends freshly loaded defaults to both
                // combined lists but not componentInfos. Every other case appends componentInfos
                // only, and no text entries are added on this path.
                if (!isCustomFrame!!) {
                    if (currentItem != null) {
                        defaultTextInfoList = loadDefaultTextInfos()
                        allTextInfos.addAll(defaultTextInfoList)
                        defaultComponentList = loadDefaultComponentInfos()
                        allComponentInfos.addAll(defaultComponentList)
                    } else allComponentInfos.addAll(componentInfos)
                } else allComponentInfos.addAll(componentInfos)

                // Rebuilt from scratch as in the first path, so orderMap reflects only what is in
                // the combined lists after this run.
                orderMap = HashMap<Int, Any?>()
                if (!allTextInfos.isEmpty()) {
                    val itr: Iterator<*> = allTextInfos.iterator()
                    while (itr.hasNext()) {
                        val `object`: Any? = itr.next()
                        val txtElementActionItem2 = `object` as TextInfo
                        androidx.activity.result.d_2.v(orderMap, txtElementActionItem2, txtElementActionItem2)
                    }
                }
                if (!allComponentInfos.isEmpty()) {
                    val itr: Iterator<*> = allComponentInfos.iterator()
                    while (itr.hasNext()) {
                        val `object`: Any? = itr.next()
                        val txtElementActionItem2 = `object` as ComponentInfo
                        android.support.v4.media.b_2.C(orderMap, txtElementActionItem2, txtElementActionItem2)
                    }
                }
            }
            // Reached on both paths. Nothing in the method returns false.
            return true
        }
    }
}
