/*
 * Defines the photo-frame editor screen: one activity that holds the editor's views, pickers,
 * adapters, bitmaps and settings as mutable fields, plus companion helpers that fill those fields.
 * The helpers build three full-screen picker dialogs (backgrounds, graphics and stickers). Each
 * inflates a layout, stores its RecyclerView, ViewPager and adapters in the activity, and wires
 * close, search and page listeners that receive the activity. Those listeners and adapters read
 * and change the activity's fields, so the fields a dialog fills must be set before the listeners
 * fire. An inner AsyncTask loads a remote image at full size off the main thread and hands it to a
 * listener object.
 */
package com.obbelio.app.activity

import app.adapter.BackgroundListAdapter
import app.adapter.BackgroundListAdapter2
import app.adapter.CategoryAdapter2
import app.adapter.FontAdapter
import app.adapter.GraphicListAdapter
import app.adapter.GraphicPostAdapter
import app.adapter.SocialAdapter
import app.adapter.StickerAdapter2
import app.adapter.SubCategoryAdapter
import app.adapter.SubCategoryAdapter2
import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import callbacks.ActionListener
import callbacks.ActivityCallback
import callbacks.AlphaChangeListener
import callbacks.BackgroundListener
import callbacks.BackgroundSelectListener
import callbacks.BorderChangeListener
import callbacks.BusinessSelectListener
import callbacks.FontCallback
import callbacks.FontChangeListener
import callbacks.ResizeListener
import callbacks.ShadowChangeListener
import callbacks.StickerListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView
import com.google.firebase.analytics.FirebaseAnalytics
import app.editor.view.ComponentView
import editor.EditorCallback
import effects.EffectController
import effects.EffectSettings
import effects.EffectState
import helper.EditorHelper
import app.editor.callback.ImageSelectionListener
import app.listeners.FramePageChangeListener5
import app.listeners.FrameViewPagerListener
import app.listeners.PhotoFrameClickListener
import app.listeners.PhotoFrameOkClickListener
import app.listeners.PhotoFramePageListener2
import app.model.ComponentInfo
import app.model.CustomViewClass
import app.model.DynamicFrameListItem
import app.model.FileListItem
import app.model.FontLanguageItem
import app.model.FontTypeList
import app.model.FrameItem
import app.model.GraphicListItem
import app.model.GreetingItem
import app.model.SocialIconItem
import models.StickerInfo
import models.SubCategoryListItem
import app.model.TextInfo
import java.io.File
import textsticker.TextStickerView
import tools.EditorTool
import uz.shift.colorpicker.LineColorPicker
import widgets.EditorWidget

/**
 * Implements every editor callback interface itself, so the activity instance can be handed
 * straight to adapters, listeners and component views as their callback target; the companion
 * helpers do this when they pass the activity into each adapter and listener constructor.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener,
    ActionListener, EditorCallback, ActivityCallback,
    StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    ComponentView.ComponentViewListener, TextStickerView.TextComponentListener,
    ImageSelectionListener, ShadowChangeListener, AlphaChangeListener, FontCallback,
    BackgroundListener, BorderChangeListener, FontChangeListener,
    BackgroundSelectListener, ResizeListener {

    /**
     * Inner rather than nested so the background work can reach the enclosing activity through
     * this@CustomPhotoFrameEditorActivity, both as the Glide context and as the owner passed to
     * the load listener.
     */
    inner class ImageLoadTask(
        var imageUrl: String?,
        bar: ProgressBar?,
        var fileName: String?
    ) :
        AsyncTask<Void, Any?, Any?>() {

        /**
         * Runs on a worker thread: it asks Glide for a bitmap of imageUrl and directs it into an
         * ImageLoadListener3 built from the activity and this task, so the result travels through
         * that listener object and not through this method's return value.
         */
        override fun doInBackground(vararg params: Void): Any? {

            try {

                // SIZE_ORIGINAL on both axes turns off Glide's downsampling, so memory grows with
                // the source size; a 4000 by 3000 image at 4 bytes per pixel needs 48,000,000
                // bytes.
                Glide.with(this@CustomPhotoFrameEditorActivity)
                    .asBitmap()
                    .load(imageUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(
                        ImageLoadListener3(
                            this@CustomPhotoFrameEditorActivity,
                            this
                        )
                    ).get()


            } catch (e: InterruptedException) {
                // Only an interrupted wait is caught and printed here; any other exception thrown
                // during the load leaves doInBackground uncaught.
                e.printStackTrace()
            }

            // The task always finishes with null, so onPostExecute receives no bitmap from this
            // method.
            return null
        }

        /**
         * AsyncTask calls this on the main thread before doInBackground starts, so the dialog
         * change made here is visible before the load begins.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }
    }

    companion object {
        /**
         * These four bitmaps are shared static slots; setting one from any instance replaces the
         * reference that all instances read.
         */
        @JvmField var frameBitmap: Bitmap? = null
        @JvmField var overlayBitmap: Bitmap? = null
        @JvmField var photoBitmap: Bitmap? = null
        @JvmField var maskBitmap: Bitmap? = null
        /**
         * Both selection values start at 1 and are nullable, so code reading them has to handle
         * null as well as the default.
         */
        @JvmField var selectionId: Int? = 1
        @JvmField var lastSelectionId: Int? = 1

        /** Shows a drawable resource in the background image, decoding it downsampled when memory runs out. */
        @JvmStatic
        fun showResourceImage(activity: CustomPhotoFrameEditorActivity, resourceId: Int) {
            // Makes the image visible before decoding; if decoding later fails with an exception
            // other than OutOfMemoryError, the view stays visible showing whatever image it had
            // before.
            activity.backgroundImageView!!.visibility = View.VISIBLE
            // Only an INVISIBLE preview is switched to VISIBLE; a GONE preview stays GONE, and a
            // null previewLayout throws at the !! before any decoding happens.
            activity.previewLayout!!.let {
                if (it.visibility == View.INVISIBLE) activity.previewLayout!!.visibility = View.VISIBLE
            }
            // The first attempt decodes the resource at full density-scaled size, which is the
            // case that can run out of memory on large drawables.
            try {
                activity.backgroundImageView!!.setImageBitmap(
                    BitmapFactory.decodeResource(activity.resources, resourceId)
                )
            } catch (e: OutOfMemoryError) {
                // Only OutOfMemoryError triggers the smaller retry; an error thrown again by the
                // retry inside this catch block is not caught by this method.
                e.printStackTrace()
                // BitmapFactory rounds a sample size down to a power of two, so 3 acts as 2: a
                // 3000 by 2000 resource decodes to 1500 by 1000, a quarter of the pixels.
                val opts = BitmapFactory.Options().apply {
                    inSampleSize = 3
                    inJustDecodeBounds = false
                }
                // Same resource and view as the first attempt, so the only difference in the
                // result is the sampling from opts.
                activity.backgroundImageView!!.setImageBitmap(
                    BitmapFactory.decodeResource(activity.resources, resourceId, opts)
                )
            } catch (e: Exception) { e.printStackTrace() }
        }

        /**
         * Builds the full-screen background picker and stores its dialog in
         * activity.progressDialog, replacing any dialog reference held there. It binds the
         * picker's list and pager into activity fields before creating adapters, because the
         * adapters, the page listener and the click listeners wired here all receive the activity
         * and act on those fields. The grid adapter is built over activity.backgroundCatalog as it
         * is at call time. A layout lacking any of the looked-up ids makes a cast or !! throw
         * before the dialog is shown.
         */
        @JvmStatic
        fun showBackgroundDialog(activity: CustomPhotoFrameEditorActivity) {
            // The translucent theme together with the transparent window background set below lets
            // the activity show through around the inflated content.
            activity.progressDialog = Dialog(activity, R.style.Theme_AppCompat_Translucent)
            // Copies the dialog window's current attributes and overrides only width and height,
            // so the window fills the screen in both directions while keeping its other settings.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(activity.progressDialog!!.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            activity.progressDialog!!.window!!.attributes = lp
            activity.progressDialog!!.window!!.setBackgroundDrawable(
                activity.resources.getDrawable(R.drawable.sticker_transparent_bg)
            )
            // Inflated with no parent, then attached through setContentView below once every view
            // inside it is wired.
            val layout = activity.layoutInflater.inflate(
                R.layout.layout_background_list, null)
            // Written to activity fields, not locals, so code outside this method can reach the
            // same list and pager while the dialog is open.
            activity.backgroundRecycler =
                layout.findViewById<RecyclerView>(R.id.rcvBackgrounds)
            activity.backgroundPager =
                layout.findViewById<ViewPager>(R.id.vp_backgrounds)
            val et = layout.findViewById<View>(R.id.et_search_background) as AppCompatEditText
            val ivClose = layout.findViewById<View>(R.id.iv_close) as ImageView
            val linearGallery  = layout.findViewById<View>(R.id.linearGallery) as LinearLayout
            val linearGradient = layout.findViewById<View>(R.id.linearGradient) as LinearLayout
            val linearCamera   = layout.findViewById<View>(R.id.linearCamera) as LinearLayout
            val linearColor    = layout.findViewById<View>(R.id.linearColor) as LinearLayout
            // Each click listener is built from the activity plus an integer, and the same
            // listener classes serve all three picker dialogs with different integers.
            ivClose.setOnClickListener(PhotoFrameOkClickListener(activity, 24))
            linearColor.setOnClickListener(PhotoFrameClickListener(activity, 22))
            linearGallery.setOnClickListener(PhotoFrameOkClickListener(activity, 25))
            linearCamera.setOnClickListener(PhotoFrameClickListener(activity, 23))
            linearGradient.setOnClickListener(PhotoFrameOkClickListener(activity, 26))
            // Search typing is routed through a watcher that holds the activity, so filtering
            // works on the activity's fields rather than on local state.
            et.addTextChangedListener(BackgroundSearchWatcher(activity))
            // The adapter is given the catalog list reference; if backgroundCatalog is still null
            // at this point, null is what the adapter receives.
            activity.backgroundGridAdapter =
                SubCategoryAdapter(activity, activity.backgroundCatalog)
            activity.backgroundRecycler!!.setAdapter(activity.backgroundGridAdapter)
            // BackgroundPagerAdapter is created through the activity instance, so it is an inner
            // class of the activity and can read its fields.
            activity.backgroundPagerAdapter = activity.BackgroundPagerAdapter()
            activity.backgroundPager!!.setAdapter(activity.backgroundPagerAdapter)
            activity.backgroundPager!!
                .addOnPageChangeListener(FramePageChangeListener5(activity))
            // Content is set only after every listener and adapter is attached, and show() comes
            // last so the dialog never appears half wired.
            activity.progressDialog!!.setContentView(layout)
            activity.progressDialog!!.show()
        }

        /**
         * Builds the full-screen graphics picker the same way as the background picker, but stores
         * the dialog in activity.addTextDialog and binds its views to other activity fields. Close
         * and search are wired to graphics-specific listeners, the list shows
         * activity.frameInfoList through a GraphicListAdapter, and page changes go to a
         * PhotoFramePageListener2 holding the activity.
         */
        @JvmStatic
        fun showGraphicsDialog(activity: CustomPhotoFrameEditorActivity) {
            // Reuses the addTextDialog field for the graphics picker, so anything else that reads
            // this field sees this dialog while it is open.
            activity.addTextDialog = Dialog(activity, R.style.Theme_AppCompat_Translucent)
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(activity.addTextDialog!!.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            activity.addTextDialog!!.window!!.attributes = lp
            activity.addTextDialog!!.window!!.setBackgroundDrawable(
                activity.resources.getDrawable(R.drawable.sticker_transparent_bg)
            )
            val layout = activity.layoutInflater.inflate(
                R.layout.layout_graphics_list, null)
            // The graphics list goes into backgroundRecyclerView and its pager into framePager,
            // fields separate from the ones the background picker fills, so the two pickers do not
            // overwrite each other's views.
            activity.backgroundRecyclerView =
                layout.findViewById<RecyclerView>(R.id.rcvGraphics)
            activity.framePager =
                layout.findViewById<ViewPager>(R.id.vp_graphics)
            val et = layout.findViewById<View>(R.id.et_search_graphics) as AppCompatEditText
            val ivClose = layout.findViewById<View>(R.id.iv_close) as ImageView
            ivClose.setOnClickListener(PhotoFrameOkClickListener(activity, 20))
            et.addTextChangedListener(GraphicsSearchWatcher(activity))
            // The adapter is stored in stickerAdapter even though it shows the graphics list, so
            // code that refreshes the graphics list reaches it through that field.
            activity.stickerAdapter = GraphicListAdapter(activity, activity.frameInfoList)
            activity.backgroundRecyclerView!!.setAdapter(activity.stickerAdapter)
            // Unlike the background pager adapter, this one is a top-level class constructed
            // without the activity instance.
            activity.graphicsPagerAdapter = com.obbelio.app.activity.GraphicsPagerAdapter()
            activity.framePager!!.setAdapter(activity.graphicsPagerAdapter)
            activity.framePager!!
                .addOnPageChangeListener(PhotoFramePageListener2(activity))
            // Show comes after setContentView for the same reason as in the background picker.
            activity.addTextDialog!!.setContentView(layout)
            activity.addTextDialog!!.show()
        }

        /**
         * Builds the full-screen sticker picker, kept in activity.dialog, with its list bound to
         * fontRecyclerView and its pager to stickerPager. The list is fed activity.textItems
         * through a SubCategoryAdapter2, searching goes through SearchTextWatcher2, and page
         * changes through a FrameViewPagerListener; each of these receives the activity.
         */
        @JvmStatic
        fun showStickersDialog(activity: CustomPhotoFrameEditorActivity) {
            // Assigning a new Dialog drops the reference to any dialog previously held in this
            // field without dismissing it here.
            activity.dialog = Dialog(activity, R.style.Theme_AppCompat_Translucent)
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(activity.dialog!!.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            activity.dialog!!.window!!.attributes = lp
            activity.dialog!!.window!!.setBackgroundDrawable(
                activity.resources.getDrawable(R.drawable.sticker_transparent_bg)
            )
            val layout = activity.layoutInflater.inflate(
                R.layout.layout_stickers_list, null)
            // Sticker views go into fontRecyclerView and stickerPager, so code that reads those
            // fields later acts on this picker's widgets.
            activity.fontRecyclerView =
                layout.findViewById<RecyclerView>(R.id.rcvStickers)
            activity.stickerPager =
                layout.findViewById<ViewPager>(R.id.vp_stickers)
            val et = layout.findViewById<View>(R.id.et_search) as AppCompatEditText
            val ivClose = layout.findViewById<View>(R.id.iv_close) as ImageView
            ivClose.setOnClickListener(PhotoFrameOkClickListener(activity, 21))
            et.addTextChangedListener(SearchTextWatcher2(activity))
            // Like the other pickers, the adapter gets the list reference as it is now, so
            // textItems should be filled before this helper is called.
            activity.editorAdapter = SubCategoryAdapter2(activity, activity.textItems)
            activity.fontRecyclerView!!.setAdapter(activity.editorAdapter)
            // Constructed without the activity, like the graphics pager adapter.
            activity.stickerPagerAdapter = com.obbelio.app.activity.StickerPagerAdapter()
            activity.stickerPager!!.setAdapter(activity.stickerPagerAdapter)
            activity.stickerPager!!
                .addOnPageChangeListener(FrameViewPagerListener(activity))
            // Content is set before show(), matching the other two picker helpers.
            activity.dialog!!.setContentView(layout)
            activity.dialog!!.show()
        }
    }

    var bizInfoLayout: LinearLayout? = null
    var canvasWidth: Float = 0f
    var addLogoLayout: LinearLayout? = null
    /**
     * showResourceImage makes this view visible and sets its bitmap, so it must be assigned before
     * that helper runs.
     */
    var backgroundImageView: ImageView? = null
    var bottomLayout: LinearLayout? = null
    var canvasHeight: Float = 0f
    var dockLayout: RelativeLayout? = null
    var defaultFont: Typeface? = null
    var controlsLayout: LinearLayout? = null
    var bitmap: Bitmap? = null
    var dragOffset: Float = 0f
    var bgLayout: LinearLayout? = null
    var bottomLayout2: LinearLayout? = null
    var cachedBitmap: Bitmap? = null
    var lastZoom: Float = 0f
    var bgLayout2: LinearLayout? = null
    /**
     * Keys are Ints and values untyped, so callers must cast what they read back to the type they
     * stored.
     */
    var componentMap: HashMap<Int, Any?>? = null
    var bottomLayout3: LinearLayout? = null
    var darkWatermarkImage: ImageView? = null
    var originalWidth: Int = 0
    var bgLayout3: LinearLayout? = null
    var bottomLayout4: LinearLayout? = null
    var checkIcon: ImageView? = null
    var isFlipped: Boolean = false
    var editorTool: EditorTool? = null
    var colorLayout: RelativeLayout? = null
    var analyticsTracker: FirebaseAnalytics? = null
    var bottomLayout5: LinearLayout? = null
    var frameContainer: FrameLayout? = null
    /**
     * Holds the sticker picker built by showStickersDialog.
     */
    var dialog: Dialog? = null
    var preferencesEditor: SharedPreferences.Editor? = null
    var addOwnIconButton: ImageView? = null
    var footer_text: TextView? = null
    var editLayout: LinearLayout? = null
    var componentInfo: ComponentInfo? = null
    var tempFile: File? = null
    var ownIconLayout: LinearLayout? = null
    var bgText: TextView? = null
    var optionsLayout: LinearLayout? = null
    var imageLeft: Int = 0
    var fontFamily: String? = null
    var bg_text: TextView? = null
    var optionsLayout2: LinearLayout? = null
    var imageTop: Int = 0
    /**
     * Filled by showStickersDialog with the sticker list view.
     */
    var fontRecyclerView: RecyclerView? = null
    var emptyView: View? = null
    var uiHandler: Handler? = null
    var toolbarIcon: AppCompatImageView? = null
    var imageWidth: Int = 0
    var stickerCategoryRecycler: RecyclerView? = null
    var dividerView: View? = null
    var ownIconsRecycler: RecyclerView? = null
    var bottomBar2: LinearLayout? = null
    var imageHeight: Int = 0
    /**
     * Created by showStickersDialog over textItems.
     */
    var editorAdapter: SubCategoryAdapter2? = null
    var hideRunnable: HideRunnable? = null
    var menu_main: LinearLayout? = null
    var iconSizePx: Int = 0
    var stickerCategoryAdapter: StickerAdapter2? = null
    var isLocked: Boolean = false
    var topLayout: RelativeLayout? = null
    var menu_sub: LinearLayout? = null
    var dialogPaddingPx: Int = 0
    /**
     * Filled by showStickersDialog with the sticker pager.
     */
    var stickerPager: ViewPager? = null
    var bgSeekBar: SeekBar? = null
    var audioTimeText: TextView? = null
    var bottom_bar: LinearLayout? = null
    var panelMarginPx: Int = 0
    /**
     * Set by showStickersDialog to a new top-level StickerPagerAdapter each time the picker opens.
     */
    var stickerPagerAdapter: StickerPagerAdapter? = null
    var blurSeekBar: SeekBar? = null
    var dragIcon: ImageView? = null
    var align_center: LinearLayout? = null
    /**
     * Holds the background picker built by showBackgroundDialog.
     */
    var progressDialog: Dialog? = null
    var brightnessSeekBar: SeekBar? = null
    var gradientOrientation: GradientDrawable.Orientation? = null
    var canvasFrame: FrameLayout? = null
    var alignCenterLayout: LinearLayout? = null
    var fontList: RecyclerView? = null
    var lineSpacingSeekBar: SeekBar? = null
    var errorText: TextView? = null
    var backButton: AppCompatImageView? = null
    var fontAdapter: FontAdapter? = null
    var borderSeekBar2: SeekBar? = null
    var layoutWidth: Int = 0
    var backgroundImage: ImageView? = null
    var backButton4: AppCompatImageView? = null
    /**
     * Filled by showBackgroundDialog with the background list view.
     */
    var backgroundRecycler: RecyclerView? = null
    var curveSeekBar: SeekBar? = null
    var layoutHeight: Int = 0
    var loadingView: LinearLayout? = null
    var messageText: TextView? = null
    var frameRecyclerView: RecyclerView? = null
    var backgroundCategoryRecycler: RecyclerView? = null
    var alphaSeekBar2: SeekBar? = null
    var alignLeftLayout: LinearLayout? = null
    var titleText: TextView? = null
    var effectRecyclerView: RecyclerView? = null
    /**
     * Created by showBackgroundDialog over backgroundCatalog.
     */
    var backgroundGridAdapter: SubCategoryAdapter? = null
    var blurSeekBar2: SeekBar? = null
    var baseScale: Float = 0f
    var opacitySeekBar: SeekBar? = null
    var alertDialog: androidx.appcompat.app.b_2? = null
    var backgroundCategoryAdapter: BackgroundListAdapter? = null
    var shadowSeekBar: SeekBar? = null
    var backgroundColorPicker: LineColorPicker? = null
    var mediaPlayer: MediaPlayer? = null
    var editorWidget: EditorWidget? = null
    /**
     * Filled by showBackgroundDialog, which also attaches its adapter and a
     * FramePageChangeListener5 holding the activity.
     */
    var backgroundPager: ViewPager? = null
    var effectController: EffectController? = null
    var guidelineView: GuidelineImageView? = null
    var preferences: SharedPreferences? = null
    var selectedView: CustomViewClass? = null
    var isExporting: Boolean = false
    /**
     * Set by showBackgroundDialog to a new inner BackgroundPagerAdapter each time the picker
     * opens.
     */
    var backgroundPagerAdapter: BackgroundPagerAdapter? = null
    var effectSettings: EffectSettings? = null
    var bgAlpha = 0
    var refreshRunnable: RefreshRunnable? = null
    var sizeText: TextView? = null
    var effectState: EffectState? = null
    var backgroundColorPicker2: LineColorPicker? = null
    var animHandler: Handler? = null
    var opacityText: TextView? = null
    var textColorPicker: LineColorPicker? = null
    var draftName: String? = null
    var alignRightLayout: LinearLayout? = null
    var civWidth: Float = 0f
    var photoFile: File? = null
    var spacingSeekBar: SeekBar? = null
    var progress_radius = 0
    var templateId: String? = null
    var cropLayout: LinearLayout? = null
    var civHeight: Float = 0f
    var outputFile: File? = null
    var slideInAnimation: Animation? = null
    var rotationSeekBar: SeekBar? = null
    var frameAdapter: CategoryAdapter2? = null
    /**
     * Holds the graphics picker built by showGraphicsDialog.
     */
    var addTextDialog: Dialog? = null
    var slideOutAnimation: Animation? = null
    var textColor: Int = 0
    var frameListRecycler: RecyclerView? = null
    var fontName: String? = null
    var previewBitmap: Bitmap? = null
    var shadowColor: Int = 0
    var flipIcon: ImageView? = null
    var lockIcon: ImageView? = null
    var effectsOptionsLayout: LinearLayout? = null
    var colorLayout2: LinearLayout? = null
    var sizeSeekBar: SeekBar? = null
    /**
     * Filled by showGraphicsDialog with the graphics list view.
     */
    var backgroundRecyclerView: RecyclerView? = null
    var undoIcon: ImageView? = null
    var hexColor: String? = null
    var textSizeSeekBar: SeekBar? = null
    var defaultRadio: RadioButton? = null
    var graphicsCategoryRecycler: RecyclerView? = null
    var frameType: Int = 0
    var heightSeekBar: SeekBar? = null
    var colorLayout3: LinearLayout? = null
    /**
     * Set by showGraphicsDialog to a GraphicListAdapter over frameInfoList.
     */
    var stickerAdapter: GraphicListAdapter? = null
    var topLayout3: RelativeLayout? = null
    var widthSeekBar: SeekBar? = null
    var backgroundName: String? = null
    var activeView: CustomViewClass? = null
    var textOptionsLayout: LinearLayout? = null
    var graphicsCategoryAdapter: GraphicPostAdapter? = null
    var canvasLayout: RelativeLayout? = null
    var radiusSeekBar: SeekBar? = null
    var previewTag: String? = null
    var layoutC: LinearLayout? = null
    var frameImage: ImageView? = null
    /**
     * Filled by showGraphicsDialog with the graphics pager, which pages through
     * graphicsPagerAdapter.
     */
    var framePager: ViewPager? = null
    var layoutE: LinearLayout? = null
    var canvasLayout2: RelativeLayout? = null
    var durationText: TextView? = null
    var colorRecycler: RecyclerView? = null
    var logoImage: ImageView? = null
    /**
     * Set by showGraphicsDialog each time the graphics picker opens.
     */
    var graphicsPagerAdapter: GraphicsPagerAdapter? = null
    var darkWatermarkBitmap: Bitmap? = null
    var canvasLayout3: RelativeLayout? = null
    var borderSeekBar: SeekBar? = null
    var countText: TextView? = null
    var socialAdapter: SocialAdapter? = null
    var profileImage: ImageView? = null
    var frameAdapter2: BackgroundListAdapter2? = null
    var playIcon: ImageView? = null
    var backgroundLayout: LinearLayout? = null
    var shadowRadiusSeekBar: SeekBar? = null
    var confirmDialog: androidx.appcompat.app.b_2? = null
    var pauseIcon: ImageView? = null
    var upDownButton1: ImageButton? = null
    var colorOpacityRelative: RelativeLayout? = null
    var shadowXSeekBar: SeekBar? = null
    var activeSticker: ComponentView? = null
    var stopIcon: ImageView? = null
    var stickerIndex: Int = 0
    var zoomIcon: ImageView? = null
    var borderFrame: FrameLayout? = null
    var bizInfoContainer: LinearLayout? = null
    var textColorLayout: LinearLayout? = null
    var nameText: TextView? = null
    var upDownButton2: ImageButton? = null
    var duplicateTextLayout: RelativeLayout? = null
    var phoneText: TextView? = null
    var upDownButton3: ImageButton? = null
    var duplicateStickerLayout: LinearLayout? = null
    var shadowColorPicker: LineColorPicker? = null
    var selectedColorView: View? = null
    var emailText: TextView? = null
    var gradientOrientation2: GradientDrawable.Orientation? = null
    var redoPanel: RelativeLayout? = null
    var resizePanel: LinearLayout? = null
    var isZooming: Boolean = false
    var fontTypeface: Typeface? = null
    var websiteText: TextView? = null
    var isDragging: Boolean = false
    var colorTextViews: LinearLayout? = null
    var overlayOpacity = 0
    var fontFamily2: String? = null
    var addressText: TextView? = null
    var category: String? = null
    var initialY: Float = 0f
    var bgColorLayout: LinearLayout? = null
    var fontLayout: LinearLayout? = null
    var shadowLayout: LinearLayout? = null
    var previewIndex: Int = 0
    var initialX: Float = 0f
    var borderLayout: LinearLayout? = null
    var textAlpha: Int = 0
    var frameImageBitmap: Bitmap? = null
    var progressBar: ProgressBar? = null
    var opacityLayout: LinearLayout? = null
    var rotateLayout: LinearLayout? = null
    var spacingLayout: LinearLayout? = null
    var fontText: TextView? = null
    var photoId: String? = null
    var gradientColors: IntArray? = null
    var ratio: String? = null
    /**
     * showResourceImage only changes this layout when it is INVISIBLE; a GONE state is left
     * untouched.
     */
    var previewLayout: RelativeLayout? = null
    var frame_container: FrameLayout? = null
    var colorArray: IntArray? = null
    var stickerLayout: RelativeLayout? = null
    var mainLayout: LinearLayout? = null
    var frameLot: FrameLayout? = null
    var previewName: String? = null
    var colorPanel: LinearLayout? = null
    var textLayout: RelativeLayout? = null
    var subLayout: LinearLayout? = null
    var watermarkImage: ImageView? = null
    /**
     * Nullable Boolean, so it has three states, and null must be handled separately from false.
     */
    var isCustomFrame: Boolean? = null
    var addMoreFramesLayout: LinearLayout? = null
    var scrollView: ScrollView? = null
    var deleteButton: AppCompatImageView? = null
    var gestureScale: Float = 0f
    var overlayLayout: RelativeLayout? = null
    var text = ""
    var isTextureSelected: Boolean? = null
    var temp: String? = null
    var libraryImage: Boolean? = null
    var remainingItems: ArrayList<DynamicFrameListItem>? = null
    var frameItems: ArrayList<FrameItem>? = null
    var grList: ArrayList<Any?>? = null
    var selectedPosition = 0
    var hasFrameData = false
    var cacheTag: String? = null
    var bgDrawableName: String? = null
    var fontLanguages: ArrayList<FontLanguageItem>? = null
    var fontTypes: ArrayList<FontTypeList>? = null
    var text2: String? = null
    var minSize: Int? = null
    var maxSize: Int? = null
    var defaultSize: Int? = null
    /**
     * A val, so the helper reference cannot be swapped after construction.
     */
    val editorHelper: EditorHelper
    var isWatermark: Boolean? = null
    var currentFile: String? = null
    var approved: String? = null
    var durationSeconds: String? = null
    var duration: String? = null
    var text_view_public: String? = null
    /**
     * Source list for the sticker picker's adapter in showStickersDialog; it is read at the moment
     * the picker opens.
     */
    var textItems: ArrayList<TextInfo>? = null
    var allTextInfos: ArrayList<TextInfo>? = null
    /**
     * Source list for the background picker's grid adapter in showBackgroundDialog.
     */
    var backgroundCatalog: ArrayList<SubCategoryListItem>? = null
    var fontCatalog: ArrayList<SubCategoryListItem>? = null
    var frameIndex: Int? = null
    var lastTemplateId: Int? = null
    /**
     * Source list for the graphics picker's GraphicListAdapter in showGraphicsDialog.
     */
    var frameInfoList: ArrayList<GraphicListItem>? = null
    var allGraphics: ArrayList<GraphicListItem>? = null
    var graphicList: ArrayList<FileListItem>? = null
    /**
     * These request values are vals, so each is fixed for the life of the activity instance once
     * construction has finished.
     */
    val requestPickPhoto: Int
    val requestBackgroundGallery: Int
    var selectedCategory: String? = null
    val requestCameraPhoto: Int
    val requestAudioPick: Int
    val requestTextSticker: Int
    val requestCropFromCamera: Int
    val requestCropFromGalleryFile: Int
    val requestCropGalleryThird: Int
    val requestTakePhotoAlt: Int
    val requestCropCamera: Int
    val requestLogoGallery: Int
    val requestLogoCamera: Int
    val requestStickerGallery: Int
    val requestStickerCamera: Int
    val requestFrameGallery: Int
    val requestFrameCamera: Int
    val requestGraphicGallery: Int
    val requestGraphicCamera: Int
    var isMoving = false
    var previewCount: Int = 0
    var previewHeight: Int = 0
    var previewUri: String? = null
    /**
     * Separate nullable font name arrays per script, so code choosing fonts by language has to
     * cope with any of them being null.
     */
    var hindiFonts: Array<String>? = null
    var englishFonts: Array<String>? = null
    var teluguFonts: Array<String>? = null
    var tamilFonts: Array<String>? = null
    var gujaratiFonts: Array<String>? = null
    var kannadaFonts: Array<String>? = null
    var extraFonts: Array<String>? = null
    var fontPath: String? = null
    var ownIcon: String? = null
    var createdDir: String? = null
    var defaultLabel: String? = null
    var previewRatio: Float = 0f
    var colorHexes: Array<String>? = null
    var previewWidth: Int = 0
    /**
     * A val array, so the array reference is fixed, but its slots are nullable and can be filled
     * or cleared later.
     */
    val colorViews: Array<View?>
    var selectedFontName: String? = null
    var loadedCount = 0
    var personalizedLabel: String? = null
    var fontNames: Array<String>? = null
    var frameName: String? = null
    var frameUrl: String? = null
    var thumbnailUrl: String? = null
    var lastTouchX: Float = 0f
    var lastTouchY: Float = 0f
    var resizeFinalWidth: Int = 0
    var resizeFinalHeight: Int = 0
    var pendingAction: Int = 0
    var imagePath: String? = null
    var logoPath: String? = null
    var backgroundColor: Int = 0
    var borderColor: Int = 0
    var textShadowColor: Int = 0
    var selectedFontPath: String? = null
    var tabTexts: Array<TextView>? = null
    var stickerPath: String? = null
    var previewList: ArrayList<String>? = null
    var touchStartX: Float = 0f
    var touchStartY: Float = 0f
    /**
     * Three lists of the same CustomViewClass type; a view reference can sit in more than one of
     * them at once.
     */
    var componentViews: ArrayList<CustomViewClass>? = null
    var undoViews: ArrayList<CustomViewClass>? = null
    var redoViews: ArrayList<CustomViewClass>? = null
    var frameWidth: Int? = null
    var frameHeight: Int? = null
    var frameX: Int? = null
    var frameY: Int? = null
    var frameId: String? = null
    var logoWidth: Int? = null
    var logoHeight: Int? = null
    var logoX: Int? = null
    var logoY: Int? = null
    var isMuted: Boolean? = null
    var stickerInfos: ArrayList<StickerInfo>? = null
    var filteredStickerInfos: ArrayList<StickerInfo>? = null
    var selectedStickerInfos: ArrayList<StickerInfo>? = null
    var greetingItems: ArrayList<GreetingItem>? = null
    var filteredGreetingItems: ArrayList<GreetingItem>? = null
    var selectedGreetingItems: ArrayList<GreetingItem>? = null
    var socialIcons: ArrayList<SocialIconItem>? = null
    var isTourActive: Boolean = false
    var isAnimating: Boolean = false
    var isProcessing = false
    var previewFlag = false
    var rotateTextureTask: Boolean = false
    var isVideo: Boolean = false
}
