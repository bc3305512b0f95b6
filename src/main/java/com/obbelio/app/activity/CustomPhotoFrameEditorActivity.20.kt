/*
 * Runs a photo-frame editor screen. Draggable sticker and text views report touch, rotate, scale
 * and centring events here, and these drive the guideline overlay, border state and option-panel
 * visibility. Frame choices reset the effect seek bars to fixed defaults and then start a
 * background task to build the frame. stickerScrollView and stickerRemoveScrollViewPosition share
 * scrollOffset and the scroll-view position fields. stickerScrollView sets scrollOffset when a
 * sticker is pushed under its panel, and stickerRemoveScrollViewPosition subtracts that offset
 * when it later measures the view's screen position.
 */
package com.obbelio.app.activity

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView
import a4.FfmpegRunner
import app.adapter.BackgroundListAdapter2
import app.adapter.StickerAdapter2
import app.adapter.SubCategoryAdapter2
import app.editor.view.ComponentView
import i4.TextStickerView
import app.session.helpers.loadDarkFrames
import app.session.helpers.loadPoliticalDarkFrames
import l5.ColorStore
import m5.PreferenceStore
import app.db.TailEffectTask
import app.editor.callback.ImageSelectionListener
import q9.EditorCallback
import v4.ActionListener
import v4.ActivityCallback
import v4.AlphaChangeListener
import v4.BackgroundListener
import v4.BackgroundSelectListener
import v4.BorderChangeListener
import v4.BusinessSelectListener
import v4.FontCallback
import v4.FontChangeListener
import v4.ResizeListener
import v4.ShadowChangeListener
import v4.StickerListener
import app.model.DynamicFrameListItem
import app.model.FontTypeList
import app.model.GraphicListItem
import app.model.GreetingItem
import app.model.StickerListItem
import java.io.File

class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener, ActionListener, EditorCallback,
    ActivityCallback, StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    ComponentView.ComponentViewListener, TextStickerView.TextComponentListener, ImageSelectionListener, ShadowChangeListener,
    AlphaChangeListener, FontCallback, BackgroundListener, BorderChangeListener, FontChangeListener,
    BackgroundSelectListener, ResizeListener {

    var textPanelLayout: LinearLayout? = null
    var bottomOptionsLayout: LinearLayout? = null
    var secondaryOptionsLayout: LinearLayout? = null
    /**
     * Scroll view's screen top at the start of the last stickerScrollView call; it decides whether
     * the scroll view is moved up or shrunk.
     */
    var initialScrollViewTop: Float = 0.0f
    /**
     * Pixels the scroll view was shifted or scrolled to keep a sticker above its panel; read back
     * by stickerRemoveScrollViewPosition.
     */
    var scrollOffset: Int = 0
    var frameData: GreetingItem? = null
    var uiHandler: Handler? = null
    var backgroundAdapter: BackgroundListAdapter2? = null
    var hideRunnable: HideRunnable? = null
    var stickerAdapter: StickerAdapter2? = null
    var rootLayout: RelativeLayout? = null
    var stickerPager: ViewPager? = null
    var blurSeekBar: SeekBar? = null
    var optionsRecyclerView: RecyclerView? = null
    var alphaSeekBar: SeekBar? = null
    var playButton: AppCompatImageView? = null
    var depthSeekBar: SeekBar? = null
    var toolOptionsLayout: LinearLayout? = null
    var glowSeekBar: SeekBar? = null
    /**
     * Scroll view's current top on screen; refreshed in stickerScrollView and after a landscape
     * change, and zeroed in portrait.
     */
    var scrollViewTop: Float = 0.0f
    var fontDialog: AlertDialog? = null
    var mediaPlayer: MediaPlayer? = null
    var preferenceStore: PreferenceStore? = null
    var guidelineView: GuidelineImageView? = null
    var backgroundFile: File? = null
    var hideAnimation: Animation? = null
    var sourceBitmap: Bitmap? = null
    var framePreviewImage: ImageView? = null
    var textOptionsPanel: LinearLayout? = null
    var frameRecyclerView: RecyclerView? = null
    var headerText: String? = null
    var topLayout: RelativeLayout? = null
    var subCategoryAdapter: SubCategoryAdapter2? = null
    var canvasLayout: RelativeLayout? = null
    var bottomSheetLayout: RelativeLayout? = null
    var frameTabText: TextView? = null
    var colorLayout: RelativeLayout? = null
    var colorTabText: TextView? = null
    var frameDragIcon: ImageView? = null
    var frameEditButton: ImageView? = null
    var stickerPanelLayout: LinearLayout? = null
    var titleText: TextView? = null
    var brightnessLayout: LinearLayout? = null
    var rootTextView: View? = null
    var infoText: TextView? = null
    var fontTypeface: Typeface? = null
    var captionText: TextView? = null
    /**
     * True while a sticker is being dragged; set in a posted runnable on touch-down and cleared on
     * touch-up.
     */
    var isMoving: Boolean = false
    var fontFamily: String? = null
    var phoneNumberText: TextView? = null
    var ownImageLayout: LinearLayout? = null
    var frameBitmap: Bitmap? = null
    var frameMode: String? = null
    var previewLayout: RelativeLayout? = null
    var frameContainer: FrameLayout? = null
    var topLayout2: RelativeLayout? = null
    var lastUrl: String? = null
    var cornerLayout: RelativeLayout? = null
    /**
     * Written as false together with the "is_change_frame" preference when the frame list reloads.
     */
    var frameChanged: Boolean? = null
    var scrollView: ScrollView? = null
    var backButton: AppCompatImageView? = null
    var dockLayout: RelativeLayout? = null
    /**
     * Read with !! in onPause, so a null value throws there and the exception is swallowed by the
     * catch.
     */
    var isPlaying: Boolean? = null
    var stickerIndex: Int = 0
    /**
     * When true, the home button leaves without the discard-changes dialog.
     */
    var isSaved: Boolean = false
    lateinit var colorStore: ColorStore
    var stickerList: ArrayList<GraphicListItem>? = null
    var bgDrawableName: String? = null
    var backgroundColor: Int = 0
    var imagePath: String? = null
    var shadowDistance: Float = 0.0f
    var canvasHeight: Float = 0.0f
    /**
     * Both frame lists keep an all-empty placeholder item at index 0, followed by the loaded
     * frames; see loadFrameList.
     */
    var normalFrames: ArrayList<DynamicFrameListItem>? = null
    var politicalFrames: ArrayList<DynamicFrameListItem>? = null
    var frameCategory: String? = null

    /**
     * Loads imageUrl at original size through Glide off the main thread; the loaded bitmap is
     * handled by the BitmapLoadListener2 attached to the request, not by this task's result.
     */
    inner class ImageLoadTask(imageUrl: String?, bar: ProgressBar?, fileName: String?) : AsyncTask<Void, Void, Any?>() {
        var imageUrl: String? = imageUrl
        var fileName: String? = fileName

        override fun doInBackground(vararg p0: Void): Any? {
            try {
                // submit() returns a future that is not waited on, so doInBackground returns null
                // at once and the listener receives the bitmap later.
                Glide.with(this@CustomPhotoFrameEditorActivity)
                    .asBitmap()
                    .load(imageUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .listener(BitmapLoadListener2(this@CustomPhotoFrameEditorActivity, this))
                    .submit()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Shows the custom dialog on the main thread before the load begins.
            setCustomDialogVisible(true)
        }

    }

    override fun onCenterX(view: View?) {
        // The four centring callbacks differ only in the two flags passed to guidelineView.d:
        // (true,false), (true,true), (false,true) and (false,false) for onOtherXY.
        guidelineView!!.d(true, false)
    }

    override fun onCenterXY(view: View?) {
        guidelineView!!.d(true, true)
    }

    override fun onCenterY(view: View?) {
        guidelineView!!.d(false, true)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        val orientation = configuration.orientation
        // Orientation 2 is landscape and 1 is portrait. The posted block runs after the new
        // layout, so getLocationOnScreen reports the updated position.
        if (orientation == 2) {
            // Landscape: measure the scroll view's screen position again once laid out
            rootLayout!!.post {
                val location = IntArray(2)
                scrollView!!.getLocationOnScreen(location)
                scrollViewTop = location[1].toFloat()
            }
        } else if (orientation == 1) {
            scrollViewTop = 0.0f
            canvasHeight = 0.0f
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Unsaved work needs confirmation: OK finishes the activity and Cancel only closes the
            // dialog. The super result is returned in every case.
            if (isSaved) {
                onBackPressed()
            } else {
                AlertDialog.Builder(this, R.style.AlertDialogTheme).setTitle("Exit")
                    .setMessage("if you are back your changes will be lost?")
                    .setPositiveButton("Ok") { _, _ -> finish() }
                    .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onOtherXY(view: View?) {
        guidelineView!!.d(false, false)
    }

    override fun onPause() {
        super.onPause()
        try {
            // Pauses playback and swaps the button to the play icon. Any exception, including a
            // null player state, is ignored so that pausing cannot fail.
            if (isPlaying!!) {
                if (mediaPlayer != null) {
                    if (mediaPlayer!!.isPlaying) {
                        playButton!!.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
                        mediaPlayer!!.pause()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onRotateDown(view: View?) {
        // Rotate and scale gestures share one flow: down marks the border with "viewboder", move
        // goes to handleViewMove and up goes to handleViewRelease.
        updateViewBorder(view!!, "viewboder")
    }

    override fun onRotateMove(view: View?) {
        handleViewMove(view!!)
    }

    override fun onRotateUp(view: View?) {
        handleViewRelease(view!!)
    }

    override fun onScaleDown(view: View?) {
        updateViewBorder(view!!, "viewboder")
    }

    override fun onScaleMove(view: View?) {
        handleViewMove(view!!)
    }

    override fun onScaleUp(view: View?) {
        handleViewRelease(view!!)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Only the seek_tailys bar reacts on release. Each release starts a new TailEffectTask on
        // sourceBitmap, not each progress step.
        if (seekBar.id == R.id.seek_tailys) {
            TailEffectTask(this, sourceBitmap).execute("")
        }
    }

    override fun onTouchDown(view: View?) {
        // Touch-down uses "hideboder" rather than the "viewboder" used by rotate and scale.
        // isMoving is set only in a posted runnable, after pending layout work.
        updateViewBorder(view!!, "hideboder")
        if (!isMoving) {
            canvasLayout!!.post { isMoving = true }
        }
    }

    override fun onTouchMove(view: View) {
        handleViewMove(view)
    }

    override fun onTouchUp(view: View) {
        // Releasing a dragged view hides all five option panels and cancels any pending
        // hideRunnable before the release handling runs.
        textOptionsPanel!!.visibility = View.GONE
        optionsRecyclerView!!.visibility = View.GONE
        toolOptionsLayout!!.visibility = View.GONE
        bottomOptionsLayout!!.visibility = View.GONE
        secondaryOptionsLayout!!.visibility = View.GONE
        isMoving = false
        uiHandler!!.removeCallbacks(hideRunnable!!)
        handleViewRelease(view)
        view.x
        view.y
        view.width
        view.height
    }

    override fun onDialogDismissed() {}

    /**
     * Resets alpha, depth, glow and blur to their defaults (45, 45, 180, 10) and records the mode.
     * useImage true applies imagePath directly; false builds the frame in FrameLoadTask.
     */
    fun prepareFrameMode(mode: String, useImage: Boolean) {
        alphaSeekBar!!.progress = 45
        depthSeekBar!!.progress = 45
        glowSeekBar!!.progress = 180
        blurSeekBar!!.progress = 10
        this.frameMode = mode
        colorLayout!!.visibility = View.VISIBLE
        cornerLayout!!.visibility = View.VISIBLE
        ownImageLayout!!.visibility = View.GONE
        if (useImage) {
            applyFrameImage(imagePath, "")
        } else {
            FrameLoadTask().execute()
        }
    }

    /**
     * Uses the same seek-bar reset as prepareFrameMode but forces the "colored" mode and builds
     * the frame in ColoredFrameTask.
     */
    fun prepareColoredFrame() {
        alphaSeekBar!!.progress = 45
        depthSeekBar!!.progress = 45
        glowSeekBar!!.progress = 180
        blurSeekBar!!.progress = 10
        frameMode = "colored"
        colorLayout!!.visibility = View.VISIBLE
        cornerLayout!!.visibility = View.VISIBLE
        ownImageLayout!!.visibility = View.GONE
        ColoredFrameTask().execute()
    }

    /**
     * Resets the seek bars, hides the dock and shows the frame edit, preview and drag controls. An
     * open bottom sheet gets the hide animation before it is set to GONE.
     */
    override fun onBackgroundSelected(path: String, mode: String) {
        alphaSeekBar!!.progress = 45
        depthSeekBar!!.progress = 45
        glowSeekBar!!.progress = 180
        blurSeekBar!!.progress = 10
        dockLayout!!.visibility = View.GONE
        frameEditButton!!.visibility = View.VISIBLE
        framePreviewImage!!.visibility = View.VISIBLE
        frameDragIcon!!.visibility = View.VISIBLE
        if (bottomSheetLayout!!.visibility == View.VISIBLE) {
            bottomSheetLayout!!.startAnimation(hideAnimation)
            bottomSheetLayout!!.visibility = View.GONE
        }
        if ("" == "") {
            // The selected path becomes imagePath, and prepareFrameMode then applies it with the
            // given mode.
            imagePath = path
            prepareFrameMode(mode, true)
            return
        }
        frameMode = "colored"
        applyFrameImage("", "")
    }

    /**
     * Same reset as prepareColoredFrame, but the work runs in ColoredLayoutTask.
     */
    fun prepareColoredLayout() {
        alphaSeekBar!!.progress = 45
        depthSeekBar!!.progress = 45
        glowSeekBar!!.progress = 180
        blurSeekBar!!.progress = 10
        frameMode = "colored"
        colorLayout!!.visibility = View.VISIBLE
        cornerLayout!!.visibility = View.VISIBLE
        ownImageLayout!!.visibility = View.GONE
        ColoredLayoutTask().execute()
    }

    override fun onStickerCategorySelected(position: Int, item: StickerListItem?) {
        // item must be a StickerListItem; the pager then moves to the chosen category page.
        item as StickerListItem
        stickerAdapter = null
        stickerPager!!.currentItem = position
    }

    fun setRootTextView(rootTextView: View?) {
        this.rootTextView = rootTextView
    }

    /**
     * Runs while a sticker nears the top edge. It finds the top of the sticker's rotated bounding
     * box in screen coordinates and, if that top lies above the scroll view, scrolls back and
     * grows the view by a quarter of the overflow.
     */
    fun stickerRemoveScrollViewPosition(view: View) {
        val location = IntArray(2)
        scrollView!!.getLocationOnScreen(location)
        val scrollViewScreenY = location[1].toFloat()
        val width = view.width.toFloat()
        val height = view.height.toFloat()
        val left = view.x
        // Subtracting scrollOffset undoes the shift applied by stickerScrollView.
        val top = view.y + scrollViewScreenY - scrollOffset
        val rotation = if (view is ComponentView) view.rotation else (view as TextStickerView).rotation
        val matrix = Matrix()
        val bounds = RectF(left, top, left + width, top + height)
        // Rotating the rectangle about its centre and mapping it gives the axis-aligned bounds of
        // the rotated view, so a tilted sticker's true top edge is used.
        matrix.postRotate(rotation, width / 2.0f + left, height / 2.0f + top)
        matrix.mapRect(bounds)
        val minTop = Math.min(bounds.top, bounds.bottom)
        if (scrollViewScreenY > minTop) {
            // Example: scroll view top 200 and rotated top 120 give an overflow of 80. With
            // scrollY 300, the view scrolls to 280 and its height grows by 20. Integer division
            // drops remainders, so 81 also yields 20.
            val overflow = (scrollViewScreenY - minTop).toInt().toFloat()
            try {
                val scrollY = scrollView!!.scrollY.toFloat()
                // Nothing is done when the content is not scrolled.
                if (scrollY > 0.0f) {
                    val newScrollY = scrollY - overflow.toInt() / 4
                    if (newScrollY >= 0.0f) {
                        scrollView!!.smoothScrollTo(0, newScrollY.toInt())
                        val layoutParams = scrollView!!.layoutParams
                        layoutParams.height = (overflow / 4.0f + scrollView!!.height.toFloat()).toInt()
                        scrollView!!.postInvalidate()
                        scrollView!!.requestLayout()
                        return
                    }
                    // If scrolling back would go below zero, the offset is cleared and the scroll
                    // view returns to MATCH_PARENT width and WRAP_CONTENT height (-1, -2).
                    scrollOffset = 0
                    scrollView!!.layoutParams = RelativeLayout.LayoutParams(-1, -2)
                    scrollView!!.postInvalidate()
                    scrollView!!.requestLayout()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Keeps a selected sticker or text view above its option panel: ComponentView uses
     * stickerPanelLayout and anything else is treated as TextStickerView and uses textPanelLayout.
     */
    fun stickerScrollView(view: View?) {
        if (view != null) {
            view.getLocationOnScreen(IntArray(2))
            val width = view.width.toFloat()
            val height = view.height.toFloat()
            val isComponentView = view is ComponentView
            val rotation = if (isComponentView) (view as ComponentView).rotation else (view as TextStickerView).rotation
            val location = IntArray(2)
            scrollView!!.getLocationOnScreen(location)
            scrollViewTop = location[1].toFloat()
            val left = view.x
            val viewY = view.y
            val currentScrollViewTop = scrollViewTop
            val top = viewY + currentScrollViewTop
            initialScrollViewTop = currentScrollViewTop
            val matrix = Matrix()
            val bounds = RectF(left, top, left + width, top + height)
            matrix.postRotate(rotation, width / 2.0f + left, height / 2.0f + top)
            matrix.mapRect(bounds)
            // Bottom of the rotated bounds on screen, less the current scroll, so it reflects
            // where the view is shown.
            var bottom = Math.max(bounds.top, bounds.bottom)
            val scrollY = scrollView!!.scrollY.toFloat()
            if (scrollY > 0.0f) {
                bottom -= scrollY
            }
            val panelLocation = IntArray(2)
            val panel: View? = if (isComponentView) {
                stickerPanelLayout
            } else {
                textPanelLayout
            }
            panel!!.getLocationOnScreen(panelLocation)
            val panelTop = panelLocation[1].toFloat()
            // Clamps the bottom to the scroll view's lower edge, so the overlap can never exceed
            // what the scroll view shows.
            if (scrollViewTop + scrollView!!.height < bottom) {
                bottom = scrollViewTop + scrollView!!.height
            }
            // Example: scroll view top 150, view y 600, height 100, no rotation and no scroll give
            // bottom 850. Panel top 800 gives scrollOffset 50, which is below 150, so the scroll
            // view's y becomes 100.
            if (bottom > panelTop) {
                scrollOffset = (bottom - panelTop).toInt()
                if (scrollOffset < initialScrollViewTop) {
                    scrollView!!.y = scrollViewTop - scrollOffset
                } else {
                    val currentScrollY = scrollView!!.scrollY
                    scrollView!!.layoutParams = RelativeLayout.LayoutParams(-1, -2)
                    scrollView!!.postInvalidate()
                    scrollView!!.requestLayout()
                    val shift = FfmpegRunner.roundToInt(bottom - initialScrollViewTop - panelTop)
                    val newHeight = scrollView!!.height - shift
                    scrollOffset = currentScrollY + shift
                    scrollView!!.layoutParams.height = newHeight
                    scrollView!!.postInvalidate()
                    scrollView!!.requestLayout()
                }
                // Posted so the scroll runs after the layout changes above are applied.
                scrollView!!.post { scrollView!!.smoothScrollTo(0, scrollOffset) }
            }
        }
    }

    override fun onFontSelected(item: Any?) {
        // item must be a FontTypeList; its name is passed to setTextFont.
        progressDialog2!!.dismiss() // the Font type dialog (PhotoFrameOkClickListener 16)
        setTextFont((item as FontTypeList).name)
    }

    /**
     * Rebuilds the frame list for the current category. "normal" fills normalFrames and any other
     * value, including null, fills politicalFrames. The chosen list must already exist, since add
     * uses !!.
     */
    fun loadFrameList() {
        setCustomDialogVisible(true)
        // Marks the frame tab as selected and the colour tab as deselected.
        colorTabText!!.setBackgroundResource(R.drawable.bg_frame_deselected)
        frameTabText!!.setBackgroundResource(R.drawable.bg_frame_selected)
        frameChanged = false
        preferenceStore!!.putBoolean("is_change_frame", false)
        if (frameCategory == "normal") {
            if (normalFrames != null && !normalFrames!!.isEmpty()) {
                normalFrames!!.clear()
            }
            // An all-empty item is always added first, so index 0 is a placeholder and loaded
            // frames start at index 1.
            normalFrames!!.add(
                DynamicFrameListItem(
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", ArrayList(), ArrayList()
                )
            )
            val frames = loadDarkFrames(this)
            // A null result from the loader leaves only the placeholder in the list.
            if (frames != null) {
                normalFrames!!.addAll(frames)
            }
            showNormalFrames()
        } else {
            if (politicalFrames != null && !politicalFrames!!.isEmpty()) {
                politicalFrames!!.clear()
            }
            politicalFrames!!.add(
                DynamicFrameListItem(
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", ArrayList(), ArrayList()
                )
            )
            val frames = loadPoliticalDarkFrames(this)
            if (frames != null) {
                politicalFrames!!.addAll(frames)
            }
            showPoliticalFrames()
        }
        // The dialog is hidden in the same call, so it is only visible while the frames load
        // synchronously.
        setCustomDialogVisible(false)
    }
}
