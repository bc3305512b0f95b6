/*
 * Handles every tap on the photo-frame editor's controls through one id-based dispatch in onClick,
 * plus a background image load. Taps either swap which option panel is shown (each tab branch
 * shows one panel and hides its siblings), duplicate the selected text or component stickers on
 * canvasLayout, open a ColorPickerDialog seeded from a stored color field, or capture part of the
 * canvas into the shared companion frameBitmap before starting PickColorImageActivity. Color
 * fields such as textColor, shadowColor, bgColor and stickerColor seed the pickers and travel as
 * the "color" extra, while orderCounter numbers each duplicate in turn. ImageLoadTask first calls
 * setCustomDialogVisible(true) on the UI thread, then builds its Glide request on a worker thread
 * with a BitmapLoadListener made from the activity and the task.
 */
package com.obbelio.app.activity

import app.picker.BackgroundAdapter
import app.picker.FrameAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import colorpicker.ColorPickerDialog
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView
import com.obbelio.app.customeditor.thumbnailmaker.main.PickColorImageActivity
import editor.EditorCallback
import app.listeners.EditorActionRunnable2
import app.listeners.EditorActionTask
import app.listeners.PhotoFrameOptionClickListener
import app.listeners.PhotoFrameOptionClickListener2
import listeners.ActionListener
import listeners.ActivityCallback
import listeners.AlphaChangeListener
import listeners.BackgroundListener
import listeners.BackgroundSelectListener
import listeners.BorderChangeListener
import listeners.BusinessSelectListener
import listeners.FontCallback
import listeners.FontChangeListener
import listeners.ResizeListener
import listeners.ShadowChangeListener
import listeners.StickerListener
import app.editor.callback.ImageSelectionListener
import app.editor.view.ComponentView
import textsticker.TextStickerView
import app.db.BitmapUtil
import util.FilterManager

/**
 * Implements the many editor listener interfaces itself, so the activity instance is what gets
 * handed to stickers, dialogs and posted actions below, as in setTextComponentListener(this),
 * componentView2.activity = this and EditorActionTask(this, n). Of those interfaces,
 * View.OnClickListener is served by onClick, the only interface method in this file.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener, ActionListener,
    EditorCallback, ActivityCallback, StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, ComponentView.ComponentViewListener,
    TextStickerView.TextComponentListener,
    ImageSelectionListener, ShadowChangeListener, AlphaChangeListener, FontCallback, BackgroundListener,
    BorderChangeListener, FontChangeListener, BackgroundSelectListener, ResizeListener {

    var captionValue: String? = ""
    var backupLabel: String? = null
    var textValue: String? = null

    lateinit var topLayout: RelativeLayout
    /**
     * Vertical scroll position that the btn_bck1 branch scrolls scrollView back to; onClick only
     * reads it and never updates it.
     */
    var lastProgress: Int = 0
    lateinit var effectsOptionsLayout: LinearLayout
    lateinit var colorLayout2: LinearLayout
    lateinit var backButton3: ImageButton
    lateinit var scrollView: ScrollView
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var counterText: TextView
    lateinit var guidelineView: GuidelineImageView
    lateinit var colorOpacityRelative: RelativeLayout
    lateinit var blurPanel: RelativeLayout
    lateinit var containerLayout: LinearLayout
    lateinit var previewLayout: RelativeLayout
    lateinit var backgroundImage: ImageView
    lateinit var frameLot: FrameLayout
    lateinit var backgroundImage3: ImageView
    lateinit var optionsLayout2: LinearLayout
    lateinit var bottomLayout4: LinearLayout
    lateinit var controlsLayout: LinearLayout
    lateinit var redoPanel: LinearLayout
    lateinit var bgLayout: LinearLayout
    lateinit var cropLayout: LinearLayout
    lateinit var backgroundLayout2: LinearLayout
    lateinit var fontPanelLayout: LinearLayout
    lateinit var colorLayout3: LinearLayout
    lateinit var backgroundImageView: ImageView
    lateinit var controlsStkrLayout: LinearLayout
    lateinit var filterPanel: LinearLayout
    lateinit var canvasLayout: RelativeLayout
    lateinit var canvasLayout2: RelativeLayout
    lateinit var backgroundRecycler: RecyclerView
    lateinit var bottomLayout5: RelativeLayout
    lateinit var dragIcon: ImageView
    lateinit var frameContainer: FrameLayout
    lateinit var bottomLayout3: RelativeLayout
    lateinit var textOptionsLayout: RelativeLayout
    lateinit var brightnessLayout: LinearLayout
    lateinit var toolbarImage: AppCompatImageView
    lateinit var curvePanel: LinearLayout
    lateinit var listPanel: LinearLayout
    lateinit var fontPanel: LinearLayout
    lateinit var errorText: TextView
    lateinit var dialog: Dialog
    /**
     * slideInAnimation is started on panels as they are hidden and slideOutAnimation as they are
     * shown, across the toggle, btn_bck1, btn_done and btn_layControls branches.
     */
    lateinit var slideInAnimation: Animation
    lateinit var slideOutAnimation: Animation
    lateinit var layoutE: LinearLayout
    lateinit var backgroundRecycler2: RecyclerView
    lateinit var backgroundsRecycler: RecyclerView
    /**
     * Replaced by dividerView2 at the start of both up/down toggle branches, before resetPanels
     * runs.
     */
    lateinit var dividerView: View
    lateinit var dividerView2: View
    lateinit var progressDialog: Dialog
    lateinit var upDownButton1: ImageButton
    lateinit var canvasFrame: FrameLayout
    lateinit var alignCenterLayout: LinearLayout
    lateinit var alignLeftLayout: LinearLayout
    lateinit var alignRightLayout: LinearLayout
    lateinit var toolsLayout: LinearLayout
    lateinit var bgSeekBar: SeekBar
    lateinit var sizeSeekBar: SeekBar
    /**
     * Switched on with setActive(true) by the btn_layControls branch whenever the frame container
     * is opened or shown again; no branch in onClick switches it off.
     */
    lateinit var filterManager: FilterManager
    /**
     * Applied to the save dialog's labels and buttons in btn_done; while still null, those text
     * views receive a null typeface.
     */
    var fontTypeface: Typeface? = null

    /**
     * Receives the color chosen in the btn_socialColor picker, set just before tintIcons is called
     * with the same color.
     */
    var frameIndex: Int? = null
    /**
     * Last color chosen in the btn_socialTextColor picker, passed on to setLabelColors at the same
     * moment.
     */
    var socialTextColor: Int? = null
    var colorValue: Int? = null
    /**
     * Adapter whose selection the R.id.o0 branch sets to -1; because of the !! that branch needs
     * it assigned first, or it throws NullPointerException.
     */
    var frameAdapter: FrameAdapter? = null
    /**
     * Text-background adapter; the txt_bg_none branch sets its selected position to 500 and,
     * through !!, requires it to be non-null.
     */
    var textBgAdapter: BackgroundAdapter? = null
    lateinit var stickerPagerAdapter: NoOpAction2
    /**
     * Request code shared by all four PickColorImageActivity launches (txtColor, txtShadow, txtBg
     * and stkr); the launches differ only in their extras.
     */
    val requestCode: Int
    /**
     * Counter stamped on each duplicated sticker. It is incremented before use, so a value of 4
     * gives the copy the order "5" and leaves 5 stored. It must be non-null before either
     * duplicate branch runs, or the !! throws NullPointerException.
     */
    var orderCounter: Int? = null
    var stickerIndex: Int = 0
    var selectedPosition: Int = 0
    /**
     * Current text-background color: seeds the btn_txtColor3 picker, is sent as the "color" extra
     * for the txtBg pick, and is reset to 0 by txt_bg_none.
     */
    var bgColor: Int = 0
    /**
     * Set to "0" by txt_bg_none together with bgColor, but only when that branch finds a text
     * sticker with a visible border.
     */
    var bgDrawableName: String? = null
    /**
     * Set to an empty string in the R.id.o0 branch, together with the frame adapter selection
     * change.
     */
    var overlayName: String? = null
    /**
     * Seeds the btn_txtColor2 shadow picker and is the "color" extra for the txtShadow pick.
     */
    var shadowColor: Int = 0
    /**
     * Sent as the "color" extra when btn_piclColorS starts the stkr pick.
     */
    var stickerColor: Int = 0
    /**
     * Seeds the btn_txtColor picker and is the "color" extra for the txtColor pick.
     */
    var textColor: Int = 0
    /**
     * Used as the starting color of both the btn_txtColor1 and the btn_socialTextColor pickers.
     */
    var dragOffset: Int = 0
    /**
     * Used as the starting color of the btn_socialColor picker.
     */
    var lastZoom: Int = 0

    companion object {
        /**
         * Canvas snapshot taken by captureView just before each PickColorImageActivity launch.
         * Held in the companion object, it is shared by every instance and stays referenced until
         * the next capture overwrites it; the intents themselves carry only the way, visiPosition,
         * color and type extras.
         */
        var frameBitmap: Bitmap? = null
    }

    /**
     * Dispatches on the clicked view's id; an id with no branch falls through the when and nothing
     * happens. Branches are independent of each other, but several call resetPanels or hideBorders
     * before changing what is visible.
     */
    override fun onClick(view: View) {
        val id = view.id

        when (id) {
            // Passes -1 to frameAdapter, sets overlayName to an empty string, hides previewLayout
            // only if it is currently visible, and sets backgroundImage3 to GONE so it also leaves
            // the layout.
            R.id.o0 -> {
                frameAdapter!!.setSelectedPosition(-1)
                overlayName = ""
                if (previewLayout.visibility == View.VISIBLE) {
                    previewLayout.visibility = View.INVISIBLE
                }
                backgroundImage3.visibility = View.GONE

            }
            // btn_cross and btn_bck both route to onBackPressed, so the two buttons behave
            // identically.
            R.id.btn_cross -> {
                onBackPressed()
            }
            R.id.btn_bck -> {
                onBackPressed()
            }
            R.id.btn_bck1 -> {
                // Scrolls back to lastProgress first; curvePanel is then hidden with
                // slideInAnimation only when it was not already GONE, so a repeated tap does not
                // replay the animation.
                scrollView.smoothScrollTo(0, lastProgress)
                if (curvePanel.visibility != View.GONE) {
                    curvePanel.visibility = View.GONE
                    curvePanel.startAnimation(slideInAnimation)
                }
            }
            // Toggles listPanel and flips the arrow icon to match. The follow-up action is posted
            // to bottomLayout3 rather than run directly, so it executes after this handler
            // returns: closing posts EditorActionRunnable2 with 3, opening posts EditorActionTask
            // with 3.
            R.id.btn_up_down -> {
                dividerView = dividerView2
                resetPanels()
                bottomLayout3.requestLayout()
                bottomLayout3.postInvalidate()
                if (listPanel.visibility == View.VISIBLE) {
                    backButton3.setBackgroundResource(R.drawable.textlib_up)
                    bottomLayout3.startAnimation(slideInAnimation)
                    listPanel.visibility = View.GONE
                    bottomLayout3.requestLayout()
                    bottomLayout3.postInvalidate()

                    bottomLayout3.post(EditorActionRunnable2(this, 3))
                } else {
                    backButton3.setBackgroundResource(R.drawable.textlib_down)
                    listPanel.visibility = View.VISIBLE
                    bottomLayout3.startAnimation(slideOutAnimation)
                    bottomLayout3.requestLayout()
                    bottomLayout3.postInvalidate()
                    bottomLayout3.post(EditorActionTask(this, 3))
                }
            }
            // Same toggle pattern as btn_up_down, but for brightnessLayout inside
            // textOptionsLayout with upDownButton1 as the arrow; closing posts EditorActionTask
            // with 6, opening posts EditorActionTask with 4.
            R.id.btn_up_down1 -> {
                dividerView = dividerView2
                resetPanels()

                textOptionsLayout.requestLayout()
                textOptionsLayout.postInvalidate()
                if (brightnessLayout.visibility == View.VISIBLE) {
                    upDownButton1.setBackgroundResource(R.drawable.textlib_up)
                    textOptionsLayout.startAnimation(slideInAnimation)
                    brightnessLayout.visibility = View.GONE
                    textOptionsLayout.requestLayout()
                    textOptionsLayout.postInvalidate()

                    textOptionsLayout.post(EditorActionTask(this, 6))
                } else {
                    upDownButton1.setBackgroundResource(R.drawable.textlib_down)
                    brightnessLayout.visibility = View.VISIBLE
                    textOptionsLayout.startAnimation(slideOutAnimation)
                    textOptionsLayout.requestLayout()
                    textOptionsLayout.postInvalidate()

                    textOptionsLayout.post(EditorActionTask(this, 4))
                }
            }
            // center_rel and lay_touchremove run the same two steps: hide curvePanel, then call
            // clearSelection.
            R.id.center_rel -> {
                curvePanel.visibility = View.GONE
                clearSelection()
            }
            // img_dec and img_inc step the size by 2. SeekBar clamps progress to its range, and
            // updateSize reads progress back after the assignment, so it always gets the clamped
            // value: with max 100 and progress 99, img_inc asks for 101, the bar keeps 100 and
            // updateSize(100) runs.
            R.id.img_dec -> {
                sizeSeekBar.progress = sizeSeekBar.progress - 2
                updateSize(sizeSeekBar.progress)
            }
            R.id.img_inc -> {
                sizeSeekBar.progress = sizeSeekBar.progress + 2
                updateSize(sizeSeekBar.progress)
            }
            // Each alignment tab highlights itself, resets the other two to layout_btn, and passes
            // a one-letter code to setTextGravity: "L", "C" or "R".
            R.id.lay_txtleft -> {
                alignLeftLayout.setBackgroundResource(R.drawable.layout_highlight)
                alignRightLayout.setBackgroundResource(R.drawable.layout_btn)
                alignCenterLayout.setBackgroundResource(R.drawable.layout_btn)
                setTextGravity("L")
            }
            R.id.lay_txtcenter -> {
                alignLeftLayout.setBackgroundResource(R.drawable.layout_btn)
                alignRightLayout.setBackgroundResource(R.drawable.layout_btn)
                alignCenterLayout.setBackgroundResource(R.drawable.layout_highlight)
                setTextGravity("C")
            }
            R.id.lay_txtright -> {
                alignLeftLayout.setBackgroundResource(R.drawable.layout_btn)
                alignRightLayout.setBackgroundResource(R.drawable.layout_highlight)
                alignCenterLayout.setBackgroundResource(R.drawable.layout_btn)
                setTextGravity("R")
            }
            R.id.lay_edit -> {
                openTextEditor()
            }

            // The seven text-option tabs each make exactly one of cropLayout, bgLayout,
            // optionsLayout2, bottomLayout4, backgroundLayout2, controlsLayout and redoPanel
            // visible and set the other six GONE, then highlight their own tab and label. Here
            // colors shows bgLayout, shadow shows optionsLayout2, fonts shows cropLayout, opacity
            // shows bottomLayout4, backgnd shows backgroundLayout2, controls shows controlsLayout
            // and tD shows redoPanel. A new panel must be hidden in every branch, or it stays on
            // screen after switching tabs.
            R.id.lay_colors -> {
                cropLayout.visibility = View.GONE
                bgLayout.visibility = View.VISIBLE
                optionsLayout2.visibility = View.GONE
                bottomLayout4.visibility = View.GONE
                backgroundLayout2.visibility = View.GONE
                controlsLayout.visibility = View.GONE
                redoPanel.visibility = View.GONE
                highlightColorView(R.id.lay_colors)
                highlightTextColor(R.id.txt_colors)
            }

            R.id.lay_shadow -> {
                cropLayout.visibility = View.GONE
                bgLayout.visibility = View.GONE
                optionsLayout2.visibility = View.VISIBLE
                bottomLayout4.visibility = View.GONE
                backgroundLayout2.visibility = View.GONE
                controlsLayout.visibility = View.GONE
                redoPanel.visibility = View.GONE
                highlightColorView(R.id.lay_shadow)
                highlightTextColor(R.id.txt_shadow)
            }
            R.id.lay_fonts -> {
                cropLayout.visibility = View.VISIBLE
                bottomLayout4.visibility = View.GONE
                bgLayout.visibility = View.GONE
                optionsLayout2.visibility = View.GONE
                backgroundLayout2.visibility = View.GONE
                controlsLayout.visibility = View.GONE
                redoPanel.visibility = View.GONE
                highlightColorView(R.id.lay_fonts)
                highlightTextColor(R.id.txt_fonts)
            }
            R.id.lay_opacity -> {
                cropLayout.visibility = View.GONE
                bgLayout.visibility = View.GONE
                optionsLayout2.visibility = View.GONE
                backgroundLayout2.visibility = View.GONE
                bottomLayout4.visibility = View.VISIBLE
                controlsLayout.visibility = View.GONE
                redoPanel.visibility = View.GONE
                highlightColorView(R.id.lay_opacity)
                highlightTextColor(R.id.txt_opacity)
            }
            R.id.lay_backgnd -> {
                cropLayout.visibility = View.GONE
                bgLayout.visibility = View.GONE
                bottomLayout4.visibility = View.GONE
                optionsLayout2.visibility = View.GONE
                optionsLayout2.visibility = View.GONE
                backgroundLayout2.visibility = View.VISIBLE
                controlsLayout.visibility = View.GONE
                redoPanel.visibility = View.GONE
                highlightColorView(R.id.lay_backgnd)
                highlightTextColor(R.id.txt_bg)
            }
            R.id.lay_controls -> {
                cropLayout.visibility = View.GONE
                bottomLayout4.visibility = View.GONE
                bgLayout.visibility = View.GONE
                optionsLayout2.visibility = View.GONE
                backgroundLayout2.visibility = View.GONE
                controlsLayout.visibility = View.VISIBLE
                redoPanel.visibility = View.GONE
                highlightColorView(R.id.lay_controls)
                highlightTextColor(R.id.txt_controls)
            }
            R.id.lay_tD -> {
                cropLayout.visibility = View.GONE
                bgLayout.visibility = View.GONE
                bottomLayout4.visibility = View.GONE
                optionsLayout2.visibility = View.GONE
                backgroundLayout2.visibility = View.GONE
                controlsLayout.visibility = View.GONE
                redoPanel.visibility = View.VISIBLE
                highlightColorView(R.id.lay_tD)
                highlightTextColor(R.id.txt_tD)
            }

            // The three sticker tabs each show one of colorLayout2, controlsStkrLayout and
            // effectsOptionsLayout and paint their own header textcoloryellow while the other two
            // headers get blackk. lay_colorOpacity marks colorOpacityRelative, lay_controlStkr
            // marks blurPanel and lay_StD marks topLayout. titleText, subtitleText and counterText
            // are set to black whichever tab is chosen. Resources.getColor with a Theme argument
            // needs API level 23 or later.
            R.id.lay_colorOpacity -> {
                colorLayout2.visibility = View.VISIBLE
                controlsStkrLayout.visibility = View.GONE
                effectsOptionsLayout.visibility = View.GONE
                colorOpacityRelative.setBackgroundColor(getResources().getColor(R.color.textcoloryellow, getTheme()))
                blurPanel.setBackgroundColor(getResources().getColor(R.color.blackk, getTheme()))
                topLayout.setBackgroundColor(getResources().getColor(R.color.blackk, getTheme()))
                titleText.setTextColor(getResources().getColor(R.color.black, getTheme()))
                subtitleText.setTextColor(getResources().getColor(R.color.black, getTheme()))
                counterText.setTextColor(getResources().getColor(R.color.black, getTheme()))
            }
            R.id.lay_controlStkr -> {
                colorLayout2.visibility = View.GONE
                controlsStkrLayout.visibility = View.VISIBLE
                effectsOptionsLayout.visibility = View.GONE
                blurPanel.setBackgroundColor(getResources().getColor(R.color.textcoloryellow, getTheme()))
                colorOpacityRelative.setBackgroundColor(getResources().getColor(R.color.blackk, getTheme()))
                topLayout.setBackgroundColor(getResources().getColor(R.color.blackk, getTheme()))
                titleText.setTextColor(getResources().getColor(R.color.black, getTheme()))
                subtitleText.setTextColor(getResources().getColor(R.color.black, getTheme()))
                counterText.setTextColor(getResources().getColor(R.color.black, getTheme()))
            }
            R.id.lay_StD -> {
                colorLayout2.visibility = View.GONE
                controlsStkrLayout.visibility = View.GONE
                blurPanel.setBackgroundColor(getResources().getColor(R.color.blackk, getTheme()))
                colorOpacityRelative.setBackgroundColor(getResources().getColor(R.color.blackk, getTheme()))
                effectsOptionsLayout.visibility = View.VISIBLE
                topLayout.setBackgroundColor(getResources().getColor(R.color.textcoloryellow, getTheme()))
                titleText.setTextColor(getResources().getColor(R.color.black, getTheme()))
                subtitleText.setTextColor(getResources().getColor(R.color.black, getTheme()))
                counterText.setTextColor(getResources().getColor(R.color.black, getTheme()))
            }
            R.id.lay_touchremove -> {
                curvePanel.visibility = View.GONE
                clearSelection()
            }
            R.id.lay_dupliText -> {
                // Adds a copy of every selected text sticker
                val childCount = canvasLayout.childCount
                // childCount is read once before the loop, so copies appended by addView sit past
                // the bound and are never visited or copied again. Each copy takes its parent size
                // from canvasLayout2 and the source's text info frames, then gets the next
                // orderCounter value, type "text_info" and a freshly generated id. It ends with
                // its border shown because setBorderVisibility(true) comes after hideBorders.
                for (i in 0 until childCount) {
                    val child = canvasLayout.getChildAt(i)
                    if (child is TextStickerView) {
                        val view = child as TextStickerView
                        if (view.getBorderVisibility()) {
                            val textStickerView = TextStickerView(this)
                            textStickerView.setTextComponentListener(this)
                            canvasLayout.addView(textStickerView)
                            textStickerView.parentWidth = canvasLayout2.getWidth().toFloat()
                            textStickerView.parentHeight = canvasLayout2.getHeight().toFloat()
                            hideBorders()
                            textStickerView.loadTextInfoFrameList(view.getTextInfoFrameList())
                            orderCounter = orderCounter!! + 1
                            textStickerView.setOrder(orderCounter!!.toString())
                            textStickerView.setCustomType("text_info")
                            textStickerView.setId(View.generateViewId())
                            textStickerView.setBorderVisibility(true)
                        }
                    }
                }
            }
            R.id.lay_dupliStkr -> {
                // Adds a copy of every selected sticker
                val childCount2 = canvasLayout.childCount
                // Same scheme as lay_dupliText, applied to ComponentView children, with a while
                // loop over the same fixed childCount. Here the copy's component info, order
                // number, type "text_info", id and parent size from canvasLayout2 are all set
                // before addView; hideBorders then runs and the copy's border is switched back on.
                // Example: with orderCounter at 2, the copy is numbered "3" and the counter stays
                // at 3.
                var i2 = 0
                while (i2 < childCount2) {
                    val childAt2 = canvasLayout.getChildAt(i2)
                    if (childAt2 is ComponentView) {
                        val componentView = childAt2 as ComponentView
                        if (componentView.getBorderVisbilty()) {
                            val componentView2 = ComponentView(this)
                            componentView2.activity = this
                            componentView2.setComponentInfo(componentView.getComponentInfo1())
                            orderCounter = orderCounter!! + 1
                            componentView2.setOrdeNumber(orderCounter!!.toString())
                            componentView2.setCustomType("text_info")
                            componentView2.setId(View.generateViewId())
                            componentView2.parentWidth = canvasLayout2.getWidth().toFloat()
                            componentView2.parentHeight = canvasLayout2.getHeight().toFloat()
                            canvasLayout.addView(componentView2)
                            hideBorders()
                            componentView2.setBorderVisibility(true)
                        }
                    }
                    i2++
                }
            }
            // The three picker branches that call applyColorToFrames differ only in their starting
            // color: btnColor starts at 0, btn_txtColor at textColor and btn_txtColor1 at
            // dragOffset. onCancel is empty in every picker in this handler, so cancelling leaves
            // all fields unchanged.
            R.id.btnColor -> {
                val colorPickerDialog =
                    ColorPickerDialog(this, 0, object : ColorPickerDialog.ColorPickerListener {
                        override fun onColorSelected(color: Int) {
                            applyColorToFrames(color)
                        }

                        override fun onCancel() {
                        }
                    })
                colorPickerDialog.show()
            }
            // Builds the change-photo chooser: a titleless dialog whose ColorDrawable(0)
            // background is fully transparent, the typeface from BitmapUtil.loadRobotoTypeface on
            // its title, and separate listeners on the camera and gallery rows, both given this
            // dialog and this activity.
            R.id.lay_changePhoto -> {
                val dialog2 =
                    Dialog(this, R.style.Theme_Dialog)
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog2.setContentView(R.layout.dialog_camera_gallery)
                dialog2.window!!.setBackgroundDrawable(ColorDrawable(0))
                (
                    dialog2.findViewById<TextView>(
                        R.id.txt_title
                    ) as TextView).setTypeface(
                    BitmapUtil.loadRobotoTypeface(
                        this
                    )
                )
                (dialog2.findViewById<LinearLayout>(R.id.linearCamera) as LinearLayout)
                    .setOnClickListener(PhotoFrameOptionClickListener2(dialog2, this))
                (dialog2.findViewById<LinearLayout>(R.id.linearGallery) as LinearLayout)
                    .setOnClickListener(PhotoFrameOptionClickListener(dialog2, this))
                dialog2.show()
            }
            // Order matters here: currentFragmentPosition is read first, hideBorders runs next,
            // and only then is canvasFrame captured into frameBitmap, so the snapshot is taken
            // after hideBorders. The txtColor and txtShadow picks capture canvasFrame, while the
            // txtBg and stkr picks capture canvasLayout2.
            R.id.btn_piclColor -> {
                val currentFragmentPosition = currentFragmentPosition()
                hideBorders()
                frameBitmap = captureView(canvasFrame)
                val intent = Intent(this, PickColorImageActivity::class.java)
                intent.putExtra("way", "txtColor")
                intent.putExtra("visiPosition", currentFragmentPosition)
                // The "color" extra carries the current color for the property being picked;
                // "type" is "greetings" in every launch in this handler.
                intent.putExtra("color", textColor)
                intent.putExtra("type", "greetings")
                startActivityForResult(intent, requestCode)
            }
            R.id.btn_txtColor -> {
                val selectedColor = textColor
                val colorPickerDialog2 =
                    ColorPickerDialog(this, selectedColor, object : ColorPickerDialog.ColorPickerListener {
                        override fun onColorSelected(color: Int) {
                            applyColorToFrames(color)
                        }

                        override fun onCancel() {
                        }
                    })
                colorPickerDialog2.show()
            }
            // Shadow picker: starts from shadowColor and sends the chosen color to
            // applyShadowColor.
            R.id.btn_txtColor2 -> {
                val colorPickerDialog3 =
                    ColorPickerDialog(this, shadowColor, object : ColorPickerDialog.ColorPickerListener {
                        override fun onColorSelected(color: Int) {
                            applyShadowColor(color)
                        }

                        override fun onCancel() {
                        }
                    })
                colorPickerDialog3.show()
            }
            // Text-background picker: starts from bgColor and sends the chosen color to
            // applyTextBgColor.
            R.id.btn_txtColor3 -> {
                val colorPickerDialog4 = ColorPickerDialog(this, bgColor, object : ColorPickerDialog.ColorPickerListener {
                    override fun onColorSelected(color: Int) {
                        applyTextBgColor(color)
                    }

                    override fun onCancel() {
                    }
                })
                colorPickerDialog4.show()
            }
            // Resets the background controls first (bgSeekBar to 0, textBgAdapter selection to
            // 500), then sets background alpha 0 on each text sticker whose border is visible.
            // bgDrawableName and bgColor are reset inside the loop, so when no sticker is selected
            // they keep their old values while the seek bar and adapter are still reset.
            R.id.txt_bg_none -> {
                bgSeekBar.progress = 0
                textBgAdapter!!.setSelectedPosition(500)
                val childCount2 = canvasLayout.childCount
                for (i2 in 0 until childCount2) {
                    val childAt3 = canvasLayout.getChildAt(i2)
                    if (childAt3 is TextStickerView) {
                        val textStickerView2 = childAt3 as TextStickerView
                        if (textStickerView2.getBorderVisibility()) {
                            textStickerView2.setBgAlpha(0)
                            bgDrawableName = "0"
                            bgColor = 0
                        }
                    }
                }
            }
            // Shadow variant of btn_piclColor: the same order of steps, with way "txtShadow" and
            // shadowColor as the color extra.
            R.id.btn_piclColor2 -> {
                val currentFragmentPosition2 = currentFragmentPosition()
                hideBorders()
                frameBitmap = captureView(canvasFrame)
                val intent2 = Intent(this, PickColorImageActivity::class.java)
                intent2.putExtra("way", "txtShadow")
                intent2.putExtra("visiPosition", currentFragmentPosition2)
                intent2.putExtra("color", shadowColor)
                intent2.putExtra("type", "greetings")
                startActivityForResult(intent2, requestCode)
            }
            // Background variant: captures canvasLayout2 instead of canvasFrame and sends way
            // "txtBg" with bgColor.
            R.id.btn_piclColor3 -> {
                val currentFragmentPosition3 = currentFragmentPosition()
                hideBorders()
                frameBitmap = captureView(canvasLayout2)
                val intent3 = Intent(this, PickColorImageActivity::class.java)
                intent3.putExtra("way", "txtBg")
                intent3.putExtra("visiPosition", currentFragmentPosition3)
                intent3.putExtra("color", bgColor)
                intent3.putExtra("type", "greetings")
                startActivityForResult(intent3, requestCode)
            }
            R.id.btn_txtColor1 -> {
                val colorPickerDialog5 = ColorPickerDialog(this, dragOffset, object : ColorPickerDialog.ColorPickerListener {
                    override fun onColorSelected(color: Int) {
                        applyColorToFrames(color)
                    }

                    override fun onCancel() {
                    }
                })
                colorPickerDialog5.show()
            }
            // Stores the chosen color in frameIndex, then calls tintIcons with this activity and
            // that color.
            R.id.btn_socialColor -> {
                val colorPickerDialog7 = ColorPickerDialog(this, lastZoom, object : ColorPickerDialog.ColorPickerListener {
                    override fun onColorSelected(color: Int) {
                        var view = color
                        frameIndex = view
                        tintIcons(this@CustomPhotoFrameEditorActivity, color)
                    }

                    override fun onCancel() {
                    }
                })
                colorPickerDialog7.show()
            }
            // Sticker variant: captures canvasLayout2 and sends way "stkr" with stickerColor.
            R.id.btn_piclColorS -> {
                val currentFragmentPosition4 = currentFragmentPosition()
                hideBorders()
                frameBitmap = captureView(canvasLayout2)
                val intent4 = Intent(this, PickColorImageActivity::class.java)
                intent4.putExtra("way", "stkr")
                intent4.putExtra("visiPosition", currentFragmentPosition4)
                intent4.putExtra("color", stickerColor)
                intent4.putExtra("type", "greetings")
                startActivityForResult(intent4, requestCode)
            }
            // Stores the choice in socialTextColor, then calls setLabelColors with this activity
            // and that color; the picker starts from dragOffset.
            R.id.btn_socialTextColor -> {
                val colorPickerDialog8 = ColorPickerDialog(this, dragOffset, object : ColorPickerDialog.ColorPickerListener {
                    override fun onColorSelected(color: Int) {
                        socialTextColor = color
                        setLabelColors(this@CustomPhotoFrameEditorActivity, color)

                    }

                    override fun onCancel() {
                    }
                })
                colorPickerDialog8.show()
            }
            // If frameContainer is showing, it slides up by its bottom coordinate over 200 ms, and
            // EditorActionRunnable2 with 1 is posted after the same 200 ms so it runs once the
            // animation has had time to finish. Every editing panel is then collapsed, with
            // slideInAnimation started only on panels that were visible, and guidelineView is
            // hidden before the save dialog is built.
            R.id.btn_done -> {
                if (frameContainer.visibility == View.VISIBLE) {
                    frameContainer.animate().translationY(-frameContainer.bottom.toFloat())
                        .setDuration(200).setInterpolator(AccelerateInterpolator()).start()
                    Handler().postDelayed(
                        EditorActionRunnable2(this, 1),
                        200.toLong()
                    )
                }
                resetPanels()
                bottomLayout5.visibility = View.GONE
                curvePanel.visibility = View.GONE
                hideBorders()
                if (textOptionsLayout.visibility == View.VISIBLE) {
                    textOptionsLayout.startAnimation(slideInAnimation)
                    textOptionsLayout.visibility = View.GONE
                }
                if (bottomLayout3.visibility == View.VISIBLE) {
                    bottomLayout3.startAnimation(slideInAnimation)
                    bottomLayout3.visibility = View.GONE
                }
                guidelineView.visibility = View.GONE
                // Save dialog: cancelable, with fontTypeface on its labels and bold fontTypeface
                // on both buttons. The template and image buttons get the two option listeners,
                // each given this activity, the dialog and code 3; the txtapp label is given a
                // null typeface instead.
                val dialog2 = Dialog(this, R.style.AlertDialogTheme)
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog2.setCancelable(true)
                dialog2.setContentView(R.layout.save_dialog)

                val btn_templeteimg = dialog2.findViewById<TextView>(R.id.txtapp) as TextView
                val backbtn = dialog2.findViewById<TextView>(R.id.txt) as TextView
                btn_templeteimg.typeface = null
                backbtn.setTypeface(fontTypeface)
                val settings2 = dialog2.findViewById<TextView>(R.id.txt1) as TextView
                settings2.setTypeface(fontTypeface)
                val TemplateClick = dialog2.findViewById<Button>(R.id.btn_template) as Button
                TemplateClick.setTypeface(fontTypeface, Typeface.BOLD)
                TemplateClick.setOnClickListener(PhotoFrameOptionClickListener2(this, dialog2, 3))
                val settings_btn2 = dialog2.findViewById<Button>(R.id.btn_image) as Button
                settings_btn2.setTypeface(fontTypeface, Typeface.BOLD)
                settings_btn2.setOnClickListener(PhotoFrameOptionClickListener(this, dialog2, 3))
                dialog2.show()
            }
            // Collapses panels as btn_done does, then opens frameContainer when it is GONE,
            // showing dragIcon and activating filterManager. When it is VISIBLE or INVISIBLE, it
            // sets VISIBLE again and schedules EditorActionTask with 2 after 200 ms.
            R.id.btn_layControls -> {
                resetPanels()
                hideBorders()
                if (textOptionsLayout.visibility == View.VISIBLE) {
                    textOptionsLayout.startAnimation(slideInAnimation)
                    textOptionsLayout.visibility = View.GONE
                }
                if (bottomLayout3.visibility == View.VISIBLE) {
                    bottomLayout3.startAnimation(slideInAnimation)
                    bottomLayout3.visibility = View.GONE
                }
                if (frameContainer.visibility == View.GONE) {
                    dragIcon.visibility = View.VISIBLE
                    filterManager.setActive(true)
                    frameContainer.visibility = View.VISIBLE
                } else {
                    frameContainer.visibility = View.VISIBLE
                    Handler().postDelayed(
                        EditorActionTask(this, 2),
                        200.toLong()
                    )
                    // This check always passes, because visibility was set to VISIBLE two
                    // statements earlier and the delayed task cannot run before this handler
                    // returns; so filterManager is activated and EditorActionRunnable2 with 2 is
                    // also scheduled 200 ms out.
                    if (frameContainer.visibility == View.VISIBLE) {
                        filterManager.setActive(true)
                        Handler().postDelayed(
                            EditorActionRunnable2(this, 2),
                            200.toLong()
                        )
                    }
                }
            }
        }
    }

    // Loads the image at [url] through Glide on a background thread
    inner class ImageLoadTask(
        var url: String, progressBarSave: ProgressBar,
        var sourceFileName: String
    ) :
        AsyncTask<Void?, Void, Void?>() {
        /**
         * Runs on the UI thread before doInBackground, so setCustomDialogVisible(true) is applied
         * before the load starts.
         */
        public override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }

        /**
         * Runs on the AsyncTask worker thread. The request is built for url with
         * override(Int.MIN_VALUE, Int.MIN_VALUE), the value Glide defines as Target.SIZE_ORIGINAL,
         * and hands a BitmapLoadListener both the activity and this task. The method returns null
         * in every case, so nothing comes back through the return value.
         */
        public override fun doInBackground(vararg params: Void?): Void? {
            try {
                Glide.with(this@CustomPhotoFrameEditorActivity).i().J(url)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .I(
                        BitmapLoadListener(
                            this@CustomPhotoFrameEditorActivity,
                            this@ImageLoadTask
                        )
                    )
                    .L()
            } catch (e: InterruptedException) {
                // An InterruptedException is only printed; the task then returns null just as on
                // success, with no retry.
                e.printStackTrace()
            }
            return null
        }

    }

}
