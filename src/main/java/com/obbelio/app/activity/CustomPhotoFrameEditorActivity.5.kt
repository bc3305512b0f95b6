/*
 * Reacts to the user's selection of views on the editor canvas and copies a template's component
 * data into fresh StickerInfo objects for later use. Choosing a text or component sticker reveals
 * its option panel, highlights the matching tool tab and queues a follow-up task on that panel.
 * The sticker-copy paths read businessFrames or currentItem and stamp the activity's screenWidth
 * and screenHeight on every copy, and the border tint path rewrites the TextStickerView children
 * of canvasLayout. ImageLoadTask shows the custom dialog on the UI thread and then runs a Glide
 * request on a worker thread.
 */
package com.obbelio.app.activity

import app.adapter.BackgroundListAdapter2
import android.os.AsyncTask
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.viewpager.widget.ViewPager
import callback.EditorCallback
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView
import app.listeners.BackgroundTask
import app.listeners.DispatchTask2
import app.listeners.EditorHelper
import app.editor.view.ComponentView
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
import app.model.FrameItem
import model.StickerInfo
import model.TemplateInfo
import app.editor.callback.ImageSelectionListener
import sticker.TextStickerView

/**
 * The many listener interfaces let this activity be handed as the callback to canvas views,
 * pickers and seek bars. Every view field below is nullable and dereferenced with !!, so each must
 * be bound before any method here runs, or a NullPointerException is thrown.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener, ActionListener, EditorCallback, ActivityCallback, StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, ComponentView.ComponentViewListener, TextStickerView.TextComponentListener, ImageSelectionListener, ShadowChangeListener, AlphaChangeListener, FontCallback, BackgroundListener, BorderChangeListener, FontChangeListener, BackgroundSelectListener, ResizeListener {
    var bottomLayout5: RelativeLayout? = null
    var colorLayout3: LinearLayout? = null
    var stickerAdapter2: BackgroundListAdapter2? = null
    /**
     * Written together with bgDrawableName by applyColorToBorders, and only when at least one text
     * sticker on the canvas had its border visible.
     */
    var bgColor = 0
    var bgDrawableName: String? = null
    var businessFrames: ArrayList<TemplateInfo>? = null
    var stickerPagerAdapter: StickerPagerAdapter? = null
    var darkWatermarkImage: String? = null
    var colorLayout: RelativeLayout? = null
    var filterPanel: LinearLayout? = null
    var textOptionsLayout: RelativeLayout? = null
    var bottomLayout3: RelativeLayout? = null
    var backgroundPanel: LinearLayout? = null
    var rotatePanel: LinearLayout? = null
    var listPanel: LinearLayout? = null
    var addTextLayout: LinearLayout? = null
    var addFrameLayout: LinearLayout? = null
    var bizInfoLayout: LinearLayout? = null
    var resizePanel: LinearLayout? = null
    var addLogoLayout: LinearLayout? = null
    var cropPanel: LinearLayout? = null
    var brightnessLayout: LinearLayout? = null
    /**
     * Kept in step with insertIndex by showPanelBasedOnSeekBar whenever a ComponentView is
     * selected.
     */
    var activeSticker: ComponentView? = null
    var currentItem: TemplateInfo? = null
    var canvasLayout: RelativeLayout? = null
    var topLayout: RelativeLayout? = null
    var previewLayout: RelativeLayout? = null
    var shadowSeekBar: SeekBar? = null
    var bgSeekBar: SeekBar? = null
    var borderSeekBar: SeekBar? = null
    var frameChanged: Boolean? = null
    var cornerLayout: RelativeLayout? = null

    var slideOutAnimation: Animation? = null
    var borderList: ArrayList<FrameItem>? = null
    var imageHeight = 0
    var imageTop = 0
    var templateId: String? = null

    var guidelineView: GuidelineImageView? = null
    /**
     * A nonzero value is pushed into borderSeekBar each time a text sticker is selected, and zero
     * leaves the seek bar's progress untouched.
     */
    var pendingAction = 0
    /**
     * Holds canvasLayout.indexOfChild(activeSticker), which is -1 when the selected view is not a
     * direct child of canvasLayout.
     */
    var insertIndex: Int? = null
    /**
     * Both dimensions are converted to strings and stamped on each StickerInfo built by
     * filterCustomStickers and copyComponentInfos, so they must be set before those calls.
     */
    var screenWidth = 0
    var screenHeight = 0
    var stickerPager: ViewPager? = null
    /**
     * Compared by reference in showPanelBasedOnSeekBar, and the two differing is what makes the
     * list and brightness panels visible.
     */
    var currentPanelView: View? = null
    var previousPanelView: View? = null


    /**
     * Dispatches on the runtime type of the selected view: a TextStickerView opens the text
     * options, a ComponentView opens bottomLayout3, and any other view or null only runs the first
     * and last steps. The two type checks are separate ifs, not an else chain.
     */
    fun showPanelBasedOnSeekBar(view: View?) {
        // !== compares identity, so two distinct panel objects count as different even if they are
        // equal in content.
        if (currentPanelView !== previousPanelView) {
            listPanel!!.visibility = View.VISIBLE
            brightnessLayout!!.visibility = View.VISIBLE
        }

        if (view is TextStickerView) {
            view.rotation
            // Open the text options panel if it is hidden
            if (textOptionsLayout!!.visibility == View.GONE) {
                // The slide animation, the posted task and the tab recolouring run only when the
                // panel was GONE. Selecting another text sticker while the panel is already
                // showing skips all of them.
                textOptionsLayout!!.visibility = View.VISIBLE
                updateSideHighlight()
                textOptionsLayout!!.startAnimation(slideOutAnimation)
                // post queues the task on the UI thread, so it runs after this method returns and
                // after the visibility change above has been applied.
                textOptionsLayout!!.post(DispatchTask2(6, this, view))
                // Of these nine tab backgrounds only addTextLayout receives the selected colour,
                // and the other eight are reset to deselected.
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, addFrameLayout!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_selected, addTextLayout!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, addLogoLayout!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, resizePanel!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, rotatePanel!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, this.bizInfoLayout!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, filterPanel!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, cropPanel!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, backgroundPanel!!)

            }
            // This sits outside the GONE check, so pendingAction is applied on every text sticker
            // selection, even when the panel was already open.
            if (pendingAction != 0) {
                borderSeekBar!!.progress = pendingAction
            }
        }

        if (view is ComponentView) {
            activeSticker = view
            // indexOfChild scans the current child order, so the index stays valid only until
            // children are added, removed or reordered.
            insertIndex = canvasLayout!!.indexOfChild(activeSticker)
            val colorTypee = "" + view.getColorType()

            if (colorTypee == "white") {
            } else {
            }
            // The colour and corner layouts are shown on every component selection, whether or not
            // bottomLayout3 was already visible.
            colorLayout!!.visibility = View.VISIBLE
            cornerLayout!!.visibility = View.VISIBLE

            if (bottomLayout3!!.visibility == View.GONE) {
                bottomLayout3!!.visibility = View.VISIBLE
                bottomLayout3!!.startAnimation(slideOutAnimation)
                // Hiding the text options here means the component panel and the text panel are
                // not left open together after this branch runs.
                textOptionsLayout!!.visibility = View.GONE
                bottomLayout3!!.post(BackgroundTask(8, this, view))

                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, addFrameLayout!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, addTextLayout!!)
                // The mirror of the text branch: addLogoLayout is the one tab marked selected, and
                // the other eight are deselected.
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_selected, addLogoLayout!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, resizePanel!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, rotatePanel!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, this.bizInfoLayout!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, filterPanel!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, cropPanel!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, backgroundPanel!!)

            }
        }

        // This runs for every call, including a null view, so any selection dismisses the
        // guideline overlay.
        if (guidelineView!!.visibility == View.VISIBLE) {
            guidelineView!!.visibility = View.GONE
        }
    }

    /**
     * Collects copies of the sticker components whose template id equals the given one,
     * taken from all business frames.
     */
    fun filterCustomStickers(targetTemplateId: Int): ArrayList<StickerInfo> {
        // Walks frames in list order and, inside each frame, components in order, and appends a
        // new StickerInfo for each hit. Example: frame A holds ("5", sticker) and ("5", text),
        // frame B holds ("7", sticker) and ("5", sticker), and target 5 yields two entries, A's
        // first component and then B's last.
        val customStickers1 = ArrayList<StickerInfo>()

        val frameCount = businessFrames!!.size
        for (i3 in 0 until frameCount) {
            val componentCount = businessFrames!![i3].componentInfoJsonArrayList!!.size
            for (i12 in 0 until componentCount) {
                // Only an empty template_id is skipped. Any other value must be non-null and parse
                // as an Int, otherwise the !! or toInt throws and the whole call fails.
                if (businessFrames!![i3].componentInfoJsonArrayList!![i12].template_id != "") {
                    val template_id = businessFrames!![i3].componentInfoJsonArrayList!![i12].template_id
                    // The type test is an exact, case-sensitive string match against "sticker".
                    if (template_id!!.toInt() == targetTemplateId && businessFrames!![i3].componentInfoJsonArrayList!![i12].type == "sticker") {
                        val stickerInfo1 = StickerInfo()
                        stickerInfo1.id = businessFrames!![i3].componentInfoJsonArrayList!![i12].id
                        stickerInfo1.template_id = businessFrames!![i3].componentInfoJsonArrayList!![i12].template_id
                        stickerInfo1.pos_x = businessFrames!![i3].componentInfoJsonArrayList!![i12].pos_x
                        stickerInfo1.pos_y = businessFrames!![i3].componentInfoJsonArrayList!![i12].pos_y

                        stickerInfo1.width = businessFrames!![i3].componentInfoJsonArrayList!![i12].width
                        stickerInfo1.height = businessFrames!![i3].componentInfoJsonArrayList!![i12].height
                        stickerInfo1.rotation = businessFrames!![i3].componentInfoJsonArrayList!![i12].rotation
                        stickerInfo1.y_rotation = businessFrames!![i3].componentInfoJsonArrayList!![i12].y_rotation
                        stickerInfo1.res_id = businessFrames!![i3].componentInfoJsonArrayList!![i12].res_id
                        stickerInfo1.scale_prog = businessFrames!![i3].componentInfoJsonArrayList!![i12].scale_prog
                        stickerInfo1.type = businessFrames!![i3].componentInfoJsonArrayList!![i12].type
                        stickerInfo1.order = businessFrames!![i3].componentInfoJsonArrayList!![i12].order
                        stickerInfo1.stc_color = businessFrames!![i3].componentInfoJsonArrayList!![i12].stc_color
                        stickerInfo1.stc_opacity = businessFrames!![i3].componentInfoJsonArrayList!![i12].stc_opacity

                        stickerInfo1.xrotateprog = businessFrames!![i3].componentInfoJsonArrayList!![i12].xrotateprog
                        stickerInfo1.yrotateprog = businessFrames!![i3].componentInfoJsonArrayList!![i12].yrotateprog
                        stickerInfo1.res_id = businessFrames!![i3].componentInfoJsonArrayList!![i12].res_id
                        stickerInfo1.zrotateprog = businessFrames!![i3].componentInfoJsonArrayList!![i12].zrotateprog
                        stickerInfo1.stkr_path = businessFrames!![i3].componentInfoJsonArrayList!![i12].stkr_path

                        stickerInfo1.colortype = businessFrames!![i3].componentInfoJsonArrayList!![i12].colortype
                        stickerInfo1.stc_hue = businessFrames!![i3].componentInfoJsonArrayList!![i12].stc_hue

                        stickerInfo1.field_one = businessFrames!![i3].componentInfoJsonArrayList!![i12].field_one
                        stickerInfo1.field_two = businessFrames!![i3].componentInfoJsonArrayList!![i12].field_two
                        stickerInfo1.field_three = businessFrames!![i3].componentInfoJsonArrayList!![i12].field_three
                        stickerInfo1.field_four = businessFrames!![i3].componentInfoJsonArrayList!![i12].field_four
                        // The screen size is read at call time, not taken from the source
                        // component.
                        stickerInfo1.screen_width = screenWidth.toString()
                        stickerInfo1.screen_height = screenHeight.toString()
                        stickerInfo1.is_bg = businessFrames!![i3].componentInfoJsonArrayList!![i12].is_bg
                        stickerInfo1.class_type = businessFrames!![i3].componentInfoJsonArrayList!![i12].class_type
                        // This copy path alone sets frame_type, and copyComponentInfos leaves it
                        // unset.
                        stickerInfo1.frame_type = "custom"
                        customStickers1.add(stickerInfo1)
                    }
                }

            }


        }
        // The result is empty when no component matches or businessFrames holds no frames. A null
        // businessFrames or a null component list throws instead.
        return customStickers1
    }

    /**
     * Applies the given color as background to every TextStickerView on the canvasLayout whose
     * border is visible. A background alpha of 0 is first raised to 127.
     *
     * @param color The color to be applied as background of the views.
     */
    fun applyColorToBorders(color: Int) {
        // Children are visited by index in drawing order. Views that are not TextStickerView, or
        // whose border is hidden, are left unchanged.
        val childCount = canvasLayout!!.childCount
        for (i in 0 until childCount) {
            val child: View = canvasLayout!!.getChildAt(i)
            if (child is TextStickerView) {
                val stickerView8 = child
                if (stickerView8.getBorderVisibility()) {
                    // Example: progress 0 becomes 127 and alpha 127 is applied, while progress 200
                    // stays and alpha 200 is applied.
                    if (bgSeekBar!!.progress == 0) {
                        bgSeekBar!!.progress = 127
                    }
                    // The alpha comes from the shared seek bar, not from each sticker, so every
                    // matching sticker ends with the same alpha.
                    stickerView8.setBgAlpha(bgSeekBar!!.progress)
                    stickerView8.setBgColor(color)
                    bgColor = color
                    // Assigned on each matching child, so with several matches the final values
                    // are the same color and "0". With no match, the previous bgColor and
                    // bgDrawableName are kept.
                    bgDrawableName = "0"
                }
            }
        }
    }

    /**
     * Copies the component information from the current item and returns a new list of StickerInfo objects.
     *
     * @return ArrayList<StickerInfo> a list containing the copied component info
     */
    fun copyComponentInfos(): ArrayList<StickerInfo> {
        // Create a new ArrayList to store the StickerInfo objects
        val copiedInfos = ArrayList<StickerInfo>()
        // Get the size of the component info list of the current item
        val componentInfoJsonArrayList = currentItem!!.componentInfoJsonArrayList
        // Unlike filterCustomStickers, nothing is filtered, so every component of currentItem is
        // copied in list order. An empty list gives an empty result, and a null currentItem or
        // list throws.
        val componentCount = componentInfoJsonArrayList!!.size

        // Iterate through each index in the component info
        for (i3 in 0 until componentCount) {
            // Create a new StickerInfo object for each item
            val stickerInfo1 = StickerInfo()
            stickerInfo1.id = currentItem!!.componentInfoJsonArrayList!![i3].id
            stickerInfo1.template_id = currentItem!!.componentInfoJsonArrayList!![i3].template_id
            stickerInfo1.pos_x = currentItem!!.componentInfoJsonArrayList!![i3].pos_x
            stickerInfo1.pos_y = currentItem!!.componentInfoJsonArrayList!![i3].pos_y

            stickerInfo1.width = currentItem!!.componentInfoJsonArrayList!![i3].width
            stickerInfo1.height = currentItem!!.componentInfoJsonArrayList!![i3].height
            stickerInfo1.rotation = currentItem!!.componentInfoJsonArrayList!![i3].rotation
            stickerInfo1.y_rotation = currentItem!!.componentInfoJsonArrayList!![i3].y_rotation
            stickerInfo1.res_id = currentItem!!.componentInfoJsonArrayList!![i3].res_id
            stickerInfo1.scale_prog = currentItem!!.componentInfoJsonArrayList!![i3].scale_prog
            stickerInfo1.type = currentItem!!.componentInfoJsonArrayList!![i3].type
            stickerInfo1.order = currentItem!!.componentInfoJsonArrayList!![i3].order
            stickerInfo1.stc_color = currentItem!!.componentInfoJsonArrayList!![i3].stc_color
            stickerInfo1.stc_opacity = currentItem!!.componentInfoJsonArrayList!![i3].stc_opacity

            stickerInfo1.xrotateprog = currentItem!!.componentInfoJsonArrayList!![i3].xrotateprog
            stickerInfo1.yrotateprog = currentItem!!.componentInfoJsonArrayList!![i3].yrotateprog
            stickerInfo1.res_id = currentItem!!.componentInfoJsonArrayList!![i3].res_id
            stickerInfo1.zrotateprog = currentItem!!.componentInfoJsonArrayList!![i3].zrotateprog
            stickerInfo1.stkr_path = currentItem!!.componentInfoJsonArrayList!![i3].stkr_path

            stickerInfo1.colortype = currentItem!!.componentInfoJsonArrayList!![i3].colortype
            stickerInfo1.stc_hue = currentItem!!.componentInfoJsonArrayList!![i3].stc_hue

            stickerInfo1.field_one = currentItem!!.componentInfoJsonArrayList!![i3].field_one
            stickerInfo1.field_two = currentItem!!.componentInfoJsonArrayList!![i3].field_two
            stickerInfo1.field_three = currentItem!!.componentInfoJsonArrayList!![i3].field_three
            stickerInfo1.field_four = currentItem!!.componentInfoJsonArrayList!![i3].field_four
            // Each copy carries the activity's current screen size rather than any size stored on
            // the component.
            stickerInfo1.screen_width = screenWidth.toString()
            stickerInfo1.screen_height = screenHeight.toString()
            stickerInfo1.is_bg = currentItem!!.componentInfoJsonArrayList!![i3].is_bg
            stickerInfo1.class_type = currentItem!!.componentInfoJsonArrayList!![i3].class_type
            // Add the StickerInfo to the ArrayList
            copiedInfos.add(stickerInfo1)
        }

        // Return the ArrayList of copied component info
        return copiedInfos
    }


    /**
     * Runs as an AsyncTask: onPreExecute shows the dialog on the UI thread, then doInBackground
     * issues the Glide load on a worker thread with a BitmapLoadListener2 that receives both the
     * activity and this task.
     */
    inner class ImageLoadTask(imageUrl: String?, progressBar: ProgressBar?, fileName: String?) : AsyncTask<Void, Void, Void>() {


        /**
         * Kept as a mutable field so it can be read or replaced through this task object after
         * construction.
         */
        var imageUrl: String? = imageUrl
        var fileName: String? = fileName

        /**
         * Only InterruptedException is caught and logged. Any other exception thrown while
         * building or running the request propagates out of the background step.
         */
        override fun doInBackground(vararg voids: Void): Void? {
            try {
                // The request is tied to the activity through Glide.with, so it follows that
                // activity's lifecycle, and the result goes to the listener rather than being
                // returned here.
                Glide.with(this@CustomPhotoFrameEditorActivity).i().load(imageUrl).override(Int.MIN_VALUE, Int.MIN_VALUE).I(BitmapLoadListener2(this@CustomPhotoFrameEditorActivity, this)).L()

            } catch (ex: InterruptedException) {
                ex.printStackTrace()

            }
            // The task's result type is Void, so null is the only value it can return.
            return null
        }


        /**
         * Runs on the UI thread before doInBackground starts, so the dialog is already visible
         * when the load begins.
         */
        override fun onPreExecute() {
            super.onPreExecute()

            setCustomDialogVisible(true)
        }

    }
}
