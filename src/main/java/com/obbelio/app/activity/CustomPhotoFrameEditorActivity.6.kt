/*
 * Runs a photo frame editor screen in which text stickers and graphic components sit as children
 * of a canvas layout and are recolored, shadowed or moved only while their selection border is
 * visible. Frame lists are fetched from the network, reordered by favourite ids, stored as JSON in
 * preferences and followed by a call to setupFrames, with a dialog shown while the request runs.
 * Sticker data for a template is copied out of the loaded frame list, and images are fetched
 * through Glide inside a background task. The last applied sticker, text and shadow colors are
 * kept in fields that the color pickers mirror.
 */
package com.obbelio.app.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.FrameComparator2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView
import com.google.gson.Gson
import app.adapter.BackgroundListAdapter2
import app.adapter.CategoryAdapter2
import app.editor.view.ComponentView
import i4.TextStickerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import m5.PreferenceStore
import app.network2.ApiClient
import app.network2.ApiClient.updateSubscribe
import app.editor.callback.ImageSelectionListener
import q9.ActionListener
import uz.shift.colorpicker.LineColorPicker
import v4.ActivityCallback
import v4.AlphaChangeListener
import v4.BackgroundListener
import v4.BackgroundSelectListener
import v4.BorderChangeListener
import v4.BusinessSelectListener
import v4.EditorCallback
import v4.FontCallback
import v4.FontChangeListener
import v4.ResizeListener
import v4.ShadowChangeListener
import v4.StickerListener
import app.model.BackgroundListItem
import app.model.ComponentInfo
import app.model.DynamicFrameListItem
import app.model.GraphicListItem

/**
 * The activity registers itself for many editor listener interfaces, so events from stickers, seek
 * bars, pickers and selection dialogs all arrive in this one object and act on the shared views
 * and color fields below.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), StickerListener, EditorCallback, ActionListener,
        ActivityCallback, ResizeListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        ComponentView.ComponentViewListener, TextStickerView.TextComponentListener, ImageSelectionListener,
        ShadowChangeListener, AlphaChangeListener, FontCallback, BackgroundListener,
        BorderChangeListener, FontChangeListener, BusinessSelectListener, BackgroundSelectListener {

    /**
     * Overlay whose centre guides are highlighted by nudgeSelectedViews when a selected view is
     * centred on the canvas.
     */
    lateinit var guidelineView: GuidelineImageView

    lateinit var colorPicker: LineColorPicker
    lateinit var textColorPicker: LineColorPicker
    lateinit var progressDialog: Dialog

    lateinit var backgroundCatalog: ArrayList<BackgroundListItem>
    lateinit var shadowSeekBar: SeekBar
    /**
     * Last color applied to a selected ComponentView, kept so colorPicker can be kept in step.
     */
    var stickerColor: Int = 0
    /**
     * Last shadow color given to a selected text sticker by applyTextShadowColor.
     */
    var shadowColor: Int = 0
    lateinit var lasthit: String
    /**
     * Container whose direct children are scanned for TextStickerView and ComponentView instances
     * by every recolor, shadow and nudge method here.
     */
    lateinit var canvasLayout: RelativeLayout
    lateinit var colorPickerHelper: PreferenceStore
    /**
     * Any lateinit field read before it is assigned throws UninitializedPropertyAccessException,
     * so views must be bound before these methods run.
     */
    var canvasHeight: Float = 0.0f
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var bgDrawableName: String = ""
    lateinit var currentFile: String
    lateinit var bottomLayout5: RelativeLayout
    lateinit var titleText3: TextView
    lateinit var titleText2: TextView
    lateinit var bottomLayout3: RelativeLayout
    lateinit var topLayout: RelativeLayout

    lateinit var frameRecyclerView: RecyclerView
    lateinit var colorLayout3: LinearLayout
    lateinit var backgroundRecycler: RecyclerView
    lateinit var stickerList2: ArrayList<GraphicListItem>

    lateinit var backgroundRecyclerView: RecyclerView
    lateinit var effectRecyclerView: RecyclerView
    lateinit var stickerAdapter2: BackgroundListAdapter2

    lateinit var addLogoLayout: LinearLayout
    lateinit var addFrameLayout: LinearLayout
    lateinit var addTextLayout: LinearLayout
    lateinit var bizInfoLayout: LinearLayout

    lateinit var hueSeekBar: SeekBar
    var minSize: Int? = null

    var stickerIndex: Int = 0
    lateinit var bottomBar: LinearLayout
    /**
     * Only its width and height are used here, as the reference for the centre guides, while the
     * moved views come from canvasLayout.
     */
    lateinit var canvasLayout2: RelativeLayout
    lateinit var lastUrl: String
    lateinit var frameAdapter: CategoryAdapter2
    lateinit var previewLayout: RelativeLayout
    /**
     * Frame list searched by getStickersByTemplateId and must be filled before that call.
     */
    lateinit var coloredFrames: ArrayList<DynamicFrameListItem>
    var textColor: Int = 0
    lateinit var frameContainer2: FrameLayout
    lateinit var templateId: String

    companion object {
        /**
         * JvmField exposes this as a static field, so one bitmap is shared by every instance and
         * by Java callers.
         */
        @JvmField
        var frameBitmap: Bitmap? = null

    }

    /**
     * Applies the color to every selected child. Text stickers get it as text color; components
     * get it with color type "white" and the hue bar reset to 1. When several views are selected,
     * the stored color fields and pickers end with the values of the last matching child.
     */
    fun applyColorToFrames(color: Int) {
        val count = canvasLayout.childCount

        for (i in 0 until count) {
            val child = canvasLayout.getChildAt(i)
            if (child is TextStickerView) {

                if (child.getBorderVisibility()) {
                    child.setTextColor(color)
                    textColor = color
                    textColorPicker.setSelectedColor(color)

                }

            }

            if (child is ComponentView) {
                if (child.getBorderVisbilty()) {
                    child.setColor(color)
                    child.setColorType("white")
                    stickerColor = color
                    colorPicker.setSelectedColor(color)
                    hueSeekBar.progress = 1

                }

            }

        }
    }

    // Copies every sticker component that belongs to the given template
    fun getStickersByTemplateId(templateId: Int): ArrayList<ComponentInfo> {

        // Each match gets a new ComponentInfo with its fields copied one by one, so later edits to
        // the result do not touch coloredFrames. Screen width and height are stamped from this
        // activity rather than copied.
        val result = ArrayList<ComponentInfo>()
        for (i in coloredFrames.indices) {
            for (j in coloredFrames[i].components.indices) {
                // Empty ids are skipped before parsing; a non-numeric, non-empty template_id makes
                // toInt throw.
                if (coloredFrames[i].components[j].template_id != "") {
                    if (coloredFrames[i].components[j].template_id!!.toInt() == templateId) {
                        if (coloredFrames[i].components[j].type == "sticker") {

                            val stkr = ComponentInfo()
                            stkr.id = coloredFrames[i].components[j].id
                            stkr.template_id = coloredFrames[i].components[j].template_id
                            stkr.pos_x = coloredFrames[i].components[j].pos_x
                            stkr.pos_y = coloredFrames[i].components[j].pos_y
                            stkr.width = coloredFrames[i].components[j].width
                            stkr.height = coloredFrames[i].components[j].height
                            stkr.rotation = coloredFrames[i].components[j].rotation
                            stkr.y_rotation = coloredFrames[i].components[j].y_rotation
                            stkr.res_id = coloredFrames[i].components[j].res_id
                            stkr.scale_prog = coloredFrames[i].components[j].scale_prog
                            stkr.type = coloredFrames[i].components[j].type
                            stkr.order = coloredFrames[i].components[j].order
                            stkr.stc_color = coloredFrames[i].components[j].stc_color
                            stkr.stc_opacity = coloredFrames[i].components[j].stc_opacity
                            stkr.xrotateprog = coloredFrames[i].components[j].xrotateprog
                            stkr.yrotateprog = coloredFrames[i].components[j].yrotateprog
                            stkr.res_id = coloredFrames[i].components[j].res_id
                            stkr.zrotateprog = coloredFrames[i].components[j].zrotateprog
                            stkr.stkr_path = coloredFrames[i].components[j].stkr_path
                            stkr.colortype = coloredFrames[i].components[j].colortype
                            stkr.stc_hue = coloredFrames[i].components[j].stc_hue
                            stkr.field_one = coloredFrames[i].components[j].field_one
                            stkr.field_two = coloredFrames[i].components[j].field_two
                            stkr.field_three = coloredFrames[i].components[j].field_three
                            stkr.field_four = coloredFrames[i].components[j].field_four
                            stkr.screen_width = screenWidth.toString()
                            stkr.screen_height = screenHeight.toString()
                            stkr.class_type = coloredFrames[i].components[j].class_type
                            stkr.is_bg = coloredFrames[i].components[j].is_bg
                            result.add(stkr)
                        }
                    }
                }

            }

        }
        return result
    }



    /**
     * Moves every selected child one step in the direction named by mode. Only "incrX", "decX",
     * "incrY" and "decY" move anything; any other string leaves positions unchanged but still
     * refreshes the guides.
     */
    fun nudgeSelectedViews(mode: String) {
        var stckr: ComponentView
        var txtstckr: TextStickerView

        val count = canvasLayout.childCount

        for (i in 0 until count) {
            val child = canvasLayout.getChildAt(i)

            if (child is TextStickerView) {
                txtstckr = child

                if (txtstckr.getBorderVisibility()) {
                    if (mode == "incrX") {
                        txtstckr.incrementX()
                    }
                    if (mode == "decX") {
                        txtstckr.decrementX()
                    }
                    if (mode == "incrY") {
                        txtstckr.incrementY()
                    }
                    if (mode == "decY") {
                        txtstckr.decrementY()
                    }

                }

            }

            if (child is ComponentView) {
                stckr = child
                if (stckr.getBorderVisbilty()) {
                    if (mode == "incrX") {
                        stckr.incrementX()
                    }
                    if (mode == "decX") {
                        stckr.decrementX()
                    }

                    if (mode == "incrY") {
                        stckr.incrementY()
                    }
                    if (mode == "decY") {
                        stckr.decrementY()
                    }
                }

            }

            // Unselected children skip the guide update, so with several selected views the guides
            // end up reflecting the last one checked.
            if (!((child is TextStickerView && child.getBorderVisibility()) || (child is ComponentView && child.getBorderVisbilty()))) continue

            // Highlight the guides when the view's centre lies within one pixel of the canvas centre
            val verticalLinePosition = canvasLayout2.width.toFloat() / 2
            val horizontalLinePosition = canvasLayout2.height.toFloat() / 2

            // For example, with x 440.0 and width 200 the centre is 440 + 100 = 540. On a canvas
            // 1080 wide the vertical line is 540.0, and only a centre of exactly 540 passes the
            // strict check. On a width of 1081 the line is 540.5, so both 540 and 541 count.
            val imageCenterX = (child.x + child.width / 2).toInt()
            val imageCenterY = (child.y + child.height / 2).toInt()

            val isNearVerticalLine = imageCenterX > verticalLinePosition - 1 && imageCenterX < verticalLinePosition + 1
            val isNearHorizontalLine = imageCenterY > horizontalLinePosition - 1 && imageCenterY < horizontalLinePosition + 1

            if (isNearVerticalLine && isNearHorizontalLine) {
                guidelineView.setHighlights(highlightVertical = true, highlightHorizontal = true)
            } else if (isNearVerticalLine) {
                guidelineView.setHighlights(highlightVertical = true, highlightHorizontal = false)
            } else if (isNearHorizontalLine) {
                guidelineView.setHighlights(highlightVertical = false, highlightHorizontal = true)
            } else {
                guidelineView.setHighlights(highlightVertical = false, highlightHorizontal = false)
            }

        }

    }

/**
 * Both preference reads use !!, so "current_business" and "default_image_size_id" must be stored
 * before this is called or a NullPointerException is thrown.
 */
fun loadDynamicFrames(showDialog: Boolean) {
    if (showDialog) {
        setCustomDialogVisible(true)
    }

    val apiService = ApiClient.getApi()
    val apiCall = apiService.getDynamicFramesByCategory(
        lastUrl,
        currentBusiness = colorPickerHelper.preferences.getString("current_business", null)!!,
        default_image_size_id = colorPickerHelper.preferences.getString("default_image_size_id", null)!!
    )

    // The dialog is hidden in the next, error and completion callbacks, so it is dismissed however
    // the request ends.
    apiCall.updateSubscribe(
        onNextAction = { dynamicFrames ->
            if (dynamicFrames.user.isNotEmpty()) {
                colorPickerHelper.putString("user_date", dynamicFrames.date.toString())

                val lightFrames = dynamicFrames.light_frames

                if (lightFrames.isNotEmpty()) {
                    val lastSelectedIdsString = dynamicFrames.favourite_frames
                    // Favourite frames come first when more than one id is stored
                    val lastSelectedIdsList = if (lastSelectedIdsString.isNotEmpty() && lastSelectedIdsString.contains(",")) {
                        lastSelectedIdsString.split(",").map {
                            it.toString()
                        }
                    } else {
                        null
                    }

                    // Sorting needs at least two frames to matter. sortWith reorders lightFrames
                    // in place before it is serialised, so the stored JSON keeps the favourite
                    // order.
                    if (lastSelectedIdsList != null && dynamicFrames.light_frames.size > 1) {
                        lightFrames.sortWith(FrameComparator2(lastSelectedIdsList))
                    }

                    colorPickerHelper.putString(
                            "dynamic_frame_list_light",
                            Gson().toJson(lightFrames)
                    )
                } else {
                    // With no light frames the stored list is cleared and the user is sent to
                    // ChooseFrameListActivity with business_type set to "Business", while this
                    // method still goes on to store the dark list and call setupFrames.
                    colorPickerHelper.putString("dynamic_frame_list_light", "")
                    startActivity(Intent(this@CustomPhotoFrameEditorActivity, ChooseFrameListActivity::class.java).apply {
                        putExtra("business_type", "Business")
                    })
                }

                if (!dynamicFrames.p_frames.isNullOrEmpty()) {
                    colorPickerHelper.putString(
                            "dynamic_frame_list_dark",
                            Gson().toJson(dynamicFrames.p_frames)
                    )
                } else {
                    colorPickerHelper.putString("dynamic_frame_list_dark", "")

                }
            } else {
                colorPickerHelper.putString("dynamic_frame_list_light", "")
                colorPickerHelper.putString("dynamic_frame_list_dark", "")
            }

            setupFrames()


            if (showDialog) {
                setCustomDialogVisible(false)
            }
        },
        onErrorAction = { _ ->
            if (showDialog) {
                setCustomDialogVisible(false)
            }
        },
        onCompletionAction = {
            if (showDialog) {
                setCustomDialogVisible(false)
            }
        }
    )
}


    /**
     * Sets the shadow color on each selected text sticker; components are not affected.
     */
    fun applyTextShadowColor(color: Int) {
        var txtstckr: TextStickerView
        val count = canvasLayout.childCount

        for (i in 0 until count) {
            val child = canvasLayout.getChildAt(i)

            if (child is TextStickerView) {
                txtstckr = child

                if (txtstckr.getBorderVisibility()) {
                    // A shadow bar at 0 is raised to 5, so a newly chosen color comes with a
                    // nonzero shadow setting.
                    if (shadowSeekBar.progress == 0) {
                        shadowSeekBar.progress = 5
                    }
                    txtstckr.setTextShadowColor(color)
                    shadowColor = color

                }

            }


        }
    }

    /**
     * Builds a name of "image_" followed by year, English month abbreviation, day, hour, minute
     * and second, with no extension. Locale.ENGLISH keeps the month text the same on every device
     * language. Two calls within the same second return the same name.
     */
    fun createImageFileName(): String {
        val imageFile = "image_"
        val format = "yyyy_MMM_dd_HH_mm_ss"
        val date = SimpleDateFormat(format, Locale.ENGLISH)
        return imageFile + date.format(Date())
    }


    /**
     * Inner class, so it holds a reference to the activity and can pass it to Glide and the
     * listener.
     */
    inner class ImageLoadTask(
        val imageUrl: String,
        progressBar: ProgressBar,
        val fileName: String
    ) : AsyncTask<Void?, Void?, Void?>() {

        override fun doInBackground(vararg p0: Void?): Void? {
            try {
                // submit() returns a future that is not waited on here, so the loaded bitmap
                // reaches the code only through ImageLoadListener3, which is given both the
                // activity and this task.
                Glide.with(this@CustomPhotoFrameEditorActivity).asBitmap().load(imageUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .listener( ImageLoadListener3(
                        this@CustomPhotoFrameEditorActivity,
                        this
                    )
                    )
                    .submit()


            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * Runs on the main thread before doInBackground, so the progress dialog appears before the
         * image request starts.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            this@CustomPhotoFrameEditorActivity.setCustomDialogVisible(true)
        }


    }

}
