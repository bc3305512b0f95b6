/*
 * Sets up a photo-frame editor screen in which a frame list and a photo placeholder are prepared
 * after a short delay. setupFrameList chooses the light or the other frame set by fontFamily and
 * binds coloredFrames to frameRecyclerView through FrameAdapter2. When hasFrameData is set and
 * frameData exists, it also scales the frame's coordinates to the screen width to place the banner
 * overlay and the add-photo placeholder. reloadFrames rebuilds businessFrames or coloredFrames
 * from the stored light frame sets according to frameType and passes them to the matching show
 * method, with the custom dialog visible during the rebuild. ImageLoadTask2 starts a Glide request
 * for a URL on the AsyncTask background thread.
 */
package com.obbelio.app.activity

import app.adapter.BackgroundListAdapter2
import app.adapter.FrameAdapter2
import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.callback.ImageSelectionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.editor.view.ComponentView
import app.listeners.CustomPhotoFrameEditorDialogListener
import app.listeners.PhotoFrameDialogListener
import events.EditorCallback
import app.session.helpers.ToastUtils
import helpers.loadLightFrames
import helpers.loadPoliticalLightFrames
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
import app.model.DynamicFrameListItem
import app.model.GreetingItem
import prefs.PreferenceStore
import stickers.TextStickerView
import store.ColorStore
import java.util.ArrayList

class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener, ActionListener, EditorCallback,
        ActivityCallback, StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        ComponentView.ComponentViewListener, TextStickerView.TextComponentListener, ImageSelectionListener,
        ShadowChangeListener, AlphaChangeListener, FontCallback, BackgroundListener, BorderChangeListener,
        FontChangeListener, BackgroundSelectListener, ResizeListener {

    var mainLayout: LinearLayout? = null
    var backgroundImage: ImageView? = null
    /**
     * Source of the banner and photo positions; once hasFrameData is true, its position_x,
     * position_y, img_position_x, img_position_y, img_width and img_height must all be non-null
     * and convertible by toInt, because setupFrameList unwraps each with !!.
     */
    var frameData: GreetingItem? = null
    var screenWidth = 0
    /**
     * These five positions and sizes, with screenWidth, are screen-pixel results that
     * setupFrameList writes from frameData's coordinates, which are given for a width of 300.
     */
    var bannerTop = 0
    var bannerLeft = 0
    var imageLeft = 0
    var imageTop = 0
    var imageWidth = 0
    var imageHeight = 0
    var frameRecyclerView: RecyclerView? = null
    var logoImage: AppCompatImageView? = null
    var colorPickerHelper: PreferenceStore? = null
    /**
     * Set to true in setupFrameList once a frame adapter is attached; nothing in this class resets
     * it.
     */
    var is_processing = false
    var frameBitmap: Bitmap? = null
    var arrowImage: ImageView? = null
    /**
     * Only the exact value "light" sends setupFrameList down the reloadFrames path; any other
     * value, including null, leads to refreshFrameLists.
     */
    var fontFamily: String? = null
    var previewLayout: RelativeLayout? = null
    /**
     * Passed with "0" to dd.h_2.D, whose result chooses between the two branches of
     * setupFrameList.
     */
    var frameFlag: String? = null
    var backgroundAdapter: BackgroundListAdapter2? = null
    var selectionOptionsLayout: RelativeLayout? = null
    var captionText: TextView? = null
    var infoText: TextView? = null
    var changeImage: ImageView? = null
    var colorLayout: LinearLayout? = null
    var titleText: TextView? = null
    var cachedBitmap: Bitmap? = null
    var coloredFrameLayout: RelativeLayout? = null
    var frameContainer: FrameLayout? = null
    var bottomLayout: RelativeLayout? = null
    var imageUrl: String? = null
    /**
     * True after the light path, false after refreshFrameLists, and null until one of those paths
     * has run.
     */
    var frameChanged: Boolean? = null
    var isRefreshing = false
    var businessText: String? = null
    var frameIndex: Int? = null
    val eventBus: ColorStore = ColorStore()
    var frameSelected: Boolean? = null
    /**
     * Refilled by reloadFrames when frameType is "normal"; it must already be non-null at that
     * point, because it is dereferenced with !! even when empty.
     */
    var businessFrames: ArrayList<DynamicFrameListItem>? = null
    /**
     * The list bound to frameRecyclerView; a null value makes setupFrameList set up the
     * business-details dialog and stop before any adapter is created.
     */
    var coloredFrames: ArrayList<DynamicFrameListItem>? = null
    var frameType: String? = null
    /**
     * Gates the placement of the banner and placeholder; in the second branch of setupFrameList it
     * routes straight to loadFrameJson instead.
     */
    var hasFrameData = false

    /**
     * Inner class to load images in background using AsyncTask
     */
    inner class ImageLoadTask2(imageUrl: String?, progressBar: ProgressBar?, fileName: String?) :
        AsyncTask<Void, Any?, Any?>() {
        var imageUrl: String? = null
        var fileName: String? = null

        // Constructor for obtaining url of image
        init {
            this.imageUrl = imageUrl
            this.fileName = fileName
        }

        /**
         * Builds the Glide request for imageUrl with Target.SIZE_ORIGINAL in both size arguments
         * and an ImageLoadListener2 that receives both the activity and this task. The method
         * always returns null, so onPostExecute gets no result.
         */
        public override fun doInBackground(vararg p0: Void): Any? {
            try {
                Glide.with(this@CustomPhotoFrameEditorActivity)
                    .i()
                    .J(imageUrl)
                    .n(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .I(ImageLoadListener2(this@CustomPhotoFrameEditorActivity, this))
                    .L()
            } catch (e: InterruptedException) {
                // Only InterruptedException is caught here; it is printed and the task still
                // returns null.
                e.printStackTrace()
            }
            return null
        }

        public override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the main thread before doInBackground, so the dialog is visible before the
            // request starts; this class does not hide it again.
            this@CustomPhotoFrameEditorActivity.setCustomDialogVisible(true)
        }
    }

    /**
     * After a short delay marks the selected frame style, fills the frame list and, when frame data is
     * present, positions the banner image and the photo placeholder relative to the screen width.
     */
    fun setupFrameList() {
        // Every early exit below uses return@runDelayed, which leaves only the delayed lambda. In
        // those cases the placeholder margins and image at the end are never set.
        ToastUtils.runDelayed(500L) {
            val params: FrameLayout.LayoutParams
            if (dd.h_2.D(this.frameFlag, "0", false)) {
                if (fontFamily == "light") {
                    infoText!!.setBackgroundResource(R.drawable.bg_frame_selected)
                    captionText!!.setBackgroundResource(R.drawable.bg_frame_deselected)
                    this.frameChanged = true

                    // reloadFrames sets the same backgrounds and frameChanged again, and it also
                    // writes false to the stored "is_change_frame" flag.
                    this.reloadFrames()
                } else {
                    infoText!!.setBackgroundResource(R.drawable.bg_frame_deselected)
                    captionText!!.setBackgroundResource(R.drawable.bg_frame_selected)

                    this.frameChanged = false

                    this.refreshFrameLists()
                }
                // The builder gets the business-details message, a "Go To Business" listener
                // created with code 9 and a "Cancel" listener created with code 11; the other
                // branch uses codes 10 and 12.
                if (coloredFrames == null) {
                    val build = AlertDialog.Builder(
                        this,
                        R.style.AlertDialogTheme
                    )
                    build.a.g =
                        "Kindly Add Some More Business Details to Get New Frames"
                    build.g(
                        "Go To Business",
                        PhotoFrameDialogListener(
                            this, 9
                        )
                    )
                    build.d(
                        "Cancel",
                        CustomPhotoFrameEditorDialogListener(
                            this, 11
                        )
                    )
                    build.i()
                }
                // Checked again so that no adapter is ever created for a null list.
                if (coloredFrames == null) {
                    return@runDelayed
                }
                val frameAdapter: FrameAdapter2 = FrameAdapter2(
                    this, coloredFrames!!
                )
                frameRecyclerView!!.setLayoutManager(LinearLayoutManager(0))
                // An item is flagged selected only when the list is non-empty; an empty list is
                // still bound.
                if (!coloredFrames.isNullOrEmpty()) {
                    (androidx.appcompat.widget.r0_2.j(this.coloredFrames, 0) as DynamicFrameListItem)
                        .set_selected(true)
                }
                this.is_processing = true
                frameRecyclerView!!.setAdapter(frameAdapter)
                // Placement needs both the flag and a non-null frameData; without them the list is
                // bound but the placeholder keeps its existing layout.
                if (!this.hasFrameData || frameData == null) {
                    return@runDelayed
                }
                val displaymetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displaymetrics)
                javaClass
                // widthPixels of the default display is the scale base for every coordinate below.
                screenWidth = displaymetrics.widthPixels

                val positionY = frameData!!.position_y!!.toInt()
                val positionX = frameData!!.position_x!!.toInt()
                val imgPositionY = frameData!!.img_position_y!!.toInt()
                val imgPositionX = frameData!!.img_position_x!!.toInt()
                val imgWidth = frameData!!.img_width!!.toInt()
                val imgHeight = frameData!!.img_height!!.toInt()

                // Frame coordinates are given for a width of 300 and scaled to the screen width
                val width = screenWidth
                // For a 1080-pixel screen, position_y 100 gives 100*1080/300 = 360, plus 15 = 375.
                // Multiplying before dividing limits the loss, but results still truncate, so
                // position_x 7 gives 7560/300 = 25, plus 15 = 40.
                bannerTop = positionY * width / 300 + 15
                imageTop = imgPositionY * width / 300
                bannerLeft = positionX * width / 300 + 15
                imageLeft = imgPositionX * width / 300
                // img_height 150 on a 1080-pixel screen gives 1080*150/300 = 540; unlike the
                // banner offsets, the image values get no 15-pixel shift.
                imageHeight = width * imgHeight / 300
                imageWidth = imgWidth * width / 300

                // banner_image is passed in both the second and third positions, and the overlay
                // goes at the shifted banner offsets computed above.
                this.addTextOverlay(
                    arrowImage!!,
                    frameData!!.banner_image,
                    frameData!!.banner_image,
                    bannerLeft,
                    bannerTop
                )

                // -2 is WRAP_CONTENT in both directions, so only the margins set after the branch
                // carry the scaled position.
                params = FrameLayout.LayoutParams(-2, -2)
            } else {
                // Here existing frame data goes to loadFrameJson and nothing else runs. Otherwise
                // the steps repeat the first branch, with codes 10 and 12 for the dialog
                // listeners.
                if (this.hasFrameData) {
                    loadFrameJson(this)
                    return@runDelayed
                }

                if (fontFamily == "light") {
                    infoText!!.setBackgroundResource(R.drawable.bg_frame_selected)
                    captionText!!.setBackgroundResource(R.drawable.bg_frame_deselected)

                    this.frameChanged = true
                    this.reloadFrames()
                } else {
                    infoText!!.setBackgroundResource(R.drawable.bg_frame_deselected)
                    captionText!!.setBackgroundResource(R.drawable.bg_frame_selected)

                    this.frameChanged = false
                    this.refreshFrameLists()
                }
                if (coloredFrames == null) {
                    val build2 = AlertDialog.Builder(
                        this,
                        R.style.AlertDialogTheme
                    )
                    build2.a.g =
                        "Kindly Add Some More Business Details to Get New Frames"
                    build2.g(
                        "Go To Business",
                        PhotoFrameDialogListener(
                            this, 10
                        )
                    )
                    build2.d(
                        "Cancel",
                        CustomPhotoFrameEditorDialogListener(
                            this, 12
                        )
                    )
                    build2.i()
                }

                if (coloredFrames == null) {
                    return@runDelayed
                }
                val frameAdapter2: FrameAdapter2 = FrameAdapter2(
                    this, coloredFrames!!
                )
                frameRecyclerView!!.setLayoutManager(
                    LinearLayoutManager(0)
                )
                if (!coloredFrames.isNullOrEmpty()) {
                    (androidx.appcompat.widget.r0_2.j(this.coloredFrames, 0) as DynamicFrameListItem)
                        .set_selected(true)
                }
                this.is_processing = true
                frameRecyclerView!!.setAdapter(frameAdapter2)
                if (!this.hasFrameData || frameData == null) {
                    return@runDelayed
                }
                val displaymetrics2 = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displaymetrics2)
                javaClass
                screenWidth = displaymetrics2.widthPixels

                val positionY2 = frameData!!.position_y!!.toInt()
                val positionX2 = frameData!!.position_x!!.toInt()
                val imgPositionY2 = frameData!!.img_position_y!!.toInt()
                val imgPositionX2 = frameData!!.img_position_x!!.toInt()
                val imgWidth2 = frameData!!.img_width!!.toInt()
                val imgHeight2 = frameData!!.img_height!!.toInt()

                // Frame coordinates are given for a width of 300 and scaled to the screen width
                val width2 = screenWidth
                bannerTop = positionY2 * width2 / 300 + 15
                imageTop = imgPositionY2 * width2 / 300
                bannerLeft = positionX2 * width2 / 300 + 15
                imageLeft = imgPositionX2 * width2 / 300
                imageHeight = width2 * imgHeight2 / 300
                imageWidth = imgWidth2 * width2 / 300

                this.addTextOverlay(
                    arrowImage!!,
                    frameData!!.banner_image,
                    frameData!!.banner_image,
                    bannerLeft,
                    bannerTop
                )

                params = FrameLayout.LayoutParams(-2, -2)
            }
            // Reached only when neither branch returned early. For example, img_position_x 50 on a
            // 1080-pixel screen gives a left margin of 50*1080/300 = 180.
            params.topMargin = imageTop
            params.leftMargin = imageLeft

            backgroundImage!!.setLayoutParams(params)
            backgroundImage!!.setImageResource(R.drawable.ic_baseline_add_photo_alternate_24_new)
        }
    }


    /**
     * Reloads frame data from storage with the light style selected. Fetches frame lists
     * (`businessFrames` or `coloredFrames`) depending on `frameType`, then triggers updating the
     * frame display via [showBusinessFrames] or [showPoliticalFrames].
     *
     *
     * If `frameType == "normal"`, refreshes [businessFrames] list.
     * If frame type is different, refreshes [coloredFrames] list.
     */
    fun reloadFrames() {
        // Shown before the rebuild and hidden only after the chosen show method returns, so the
        // dialog spans the whole reload.
        this.setCustomDialogVisible(true)
        // Background highlight
        infoText!!.setBackgroundResource(R.drawable.bg_frame_selected)
        captionText!!.setBackgroundResource(R.drawable.bg_frame_deselected)

        frameChanged = true

        // Reset the stored frame-change flag
        colorPickerHelper!!.putBoolean(
            "is_change_frame",
            false
        )

        // Only the exact value "normal" selects businessFrames; null or any other value rebuilds
        // coloredFrames.
        if (frameType == "normal") {
            // Clear old business frames
            if (!businessFrames.isNullOrEmpty()) {
                // Clearing before the placeholder is added keeps exactly one placeholder at the
                // head on repeated calls, so the loaded frames start at index 1.
                businessFrames!!.clear()
            }

            // Empty placeholder entry at the head of the list
            businessFrames!!.add(
                DynamicFrameListItem(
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
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ArrayList(),
                    ArrayList()
                )
            )

            // Load light frames
            val lightFrames = loadLightFrames(this)

            // A null result from loadLightFrames leaves only the placeholder, and
            // showBusinessFrames is still called with that list.
            lightFrames?.let { businessFrames!!.addAll(it) }
            this.showBusinessFrames()
        } else {
            // Clear old colored frames
            if (!coloredFrames.isNullOrEmpty()) {
                // Same rule as above: the list must be non-null here, because the add below
                // dereferences it with !!.
                coloredFrames!!.clear()
            }

            // Empty placeholder entry at the head of the list
            coloredFrames!!.add(
                DynamicFrameListItem(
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
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ArrayList(),
                    ArrayList()
                )
            )

            // Load political light theme frames
            val politicalLightFrames = loadPoliticalLightFrames(this)

            // A null result leaves only the placeholder, and showPoliticalFrames still runs.
            politicalLightFrames?.let { coloredFrames!!.addAll(it) }
            this.showPoliticalFrames()
        }

        // Hide loading dialog
        this.setCustomDialogVisible(false)
    }

}
