package com.obbelio.app.activity

import android.app.Dialog
import android.graphics.Typeface
import android.os.AsyncTask
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.EditorCallback
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.models.BackgroundItem
import app.editor.view.ComponentView
import app.db.BitmapUtil
import app.editor.callback.ImageSelectionListener
import frameCount.ActionListener
import frameCount.ActivityCallback
import frameCount.AlphaChangeListener
import frameCount.BackgroundListener
import frameCount.BackgroundSelectListener
import frameCount.BorderChangeListener
import frameCount.BusinessSelectListener
import frameCount.FontCallback
import frameCount.FontChangeListener
import frameCount.ResizeListener
import frameCount.ShadowChangeListener
import frameCount.StickerListener
import app.listeners.BackgroundSelectListener3
import app.listeners.EditorClickListener
import listeners.FontSelectListener
import app.listeners.FrameSelectListener
import app.listeners.MultiActionClickListener
import app.listeners.PhotoFrameClickListener
import app.listeners.PhotoFrameImageListener
import model.ImageItem
import app.picker.BackgroundAdapter
import app.picker.FontRecyclerAdapter
import app.picker.FrameAdapter
import app.picker.GridTouchListener
import textcomponent.TextComponent
import uz.shift.colorpicker.LineColorPicker

/**
 * Editor screen that wires its views, seek bars, color pickers and recycler lists to itself. It
 * implements the seek bar, click and editor listener interfaces, so initViews2 can pass this same
 * object as the callback in many places. State lives in the view fields and in a few numeric
 * fields that initViews2 seeds from the seek bars.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener, ActionListener,
    EditorCallback, ActivityCallback, StickerListener, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, ComponentView.ComponentViewListener, TextComponent.TextComponentListener, ImageSelectionListener,
    ShadowChangeListener, AlphaChangeListener, FontCallback, BackgroundListener,
    BorderChangeListener, FontChangeListener, BackgroundSelectListener, ResizeListener {
    lateinit var canvasLayout: RelativeLayout
    lateinit var curvePanel: LinearLayout
    lateinit var listPanel: LinearLayout
    lateinit var previewLayout: RelativeLayout
    lateinit var exposureSeekBar: SeekBar
    lateinit var alphaSeekBar2: SeekBar
    lateinit var hueSeekBar: SeekBar
    lateinit var backgroundImageView: ImageView
    /**
     * Alpha applied to backgroundImageView, in the 0 to 255 range of opacitySeekBar; initViews2
     * seeds it with 80.
     */
    var imageAlpha: Int = 0
    lateinit var opacitySeekBar: SeekBar
    lateinit var blurSeekBar2: SeekBar
    var fontTypeface: Typeface? = null
    lateinit var bottomLayout3: RelativeLayout
    lateinit var previewImage: ImageView
    /**
     * Image size that initViews2 sets to the starting progress of exposureSeekBar, which is half
     * of that bar's maximum.
     */
    var bitmapSize: Int = 0
    lateinit var bgSeekBar: SeekBar
    lateinit var shadowSeekBar: SeekBar
    lateinit var brightnessLayout: LinearLayout
    lateinit var slideOutAnimation: Animation
    lateinit var slideInAnimation: Animation
    lateinit var canvasLayout3: RelativeLayout
    lateinit var centerLayout: RelativeLayout
    lateinit var dockLayout: RelativeLayout
    lateinit var handleTailsLayout: RelativeLayout
    lateinit var textOptionsLayout: RelativeLayout
    lateinit var cornerLayout: RelativeLayout
    lateinit var colorLayout: RelativeLayout
    lateinit var backgroundImage2: ImageView
    lateinit var bottomBar2: LinearLayout
    lateinit var frameContainer2: FrameLayout
    lateinit var arrowImage: ImageView
    lateinit var controlsButton: ImageView
    lateinit var frameContainer: FrameLayout
    lateinit var duplicateTextLayout: LinearLayout
    lateinit var duplicateStickerLayout: LinearLayout
    lateinit var editLayout: LinearLayout
    lateinit var colorLayout3: LinearLayout
    lateinit var optionsPanel: LinearLayout
    var gestureScale: Float = 0.0f
    lateinit var overlayContainer: RelativeLayout
    lateinit var frameAdapter2: FrameAdapter
    lateinit var fontAdapter: FontRecyclerAdapter
    lateinit var textBgAdapter: BackgroundAdapter
    /**
     * Read by initViews2 to size exposureSeekBar, so it must hold the real width before that call;
     * if it is still 0, both the bar's maximum and its start value come out 0.
     */
    var canvasWidth: Float = 0.0f
    lateinit var topLayout: RelativeLayout
    lateinit var fontGridView: RecyclerView
    lateinit var backgroundColorPicker: LineColorPicker
    lateinit var backgroundColorPicker2: LineColorPicker
    lateinit var textColorPicker: LineColorPicker
    lateinit var colorPicker: LineColorPicker
    /**
     * Nullable; onBackgroundSelected dismisses it through a safe call, so a null value is simply
     * skipped there.
     */
    var progressDialog: Dialog? = null
    lateinit var defaultLabel: String
    /**
     * These language font arrays stay empty until initViews2 loads them from string array
     * resources; the font adapter is built from englishFonts only after that load.
     */
    var fontNames: Array<String> = arrayOf()
    var gujaratiFonts: Array<String> = arrayOf()
    var hindiFonts: Array<String> = arrayOf()
    var englishFonts: Array<String> = arrayOf()
    var tamilFonts: Array<String> = arrayOf()
    var teluguFonts: Array<String> = arrayOf()
    var kannadaFonts: Array<String> = arrayOf()
    /**
     * Twenty-five fixed names, btxt0 to btxt24, handed to textBgAdapter as the text background
     * entries; unlike the font arrays, they are not read from resources.
     */
    var fontNames2: Array<String> = arrayOf(
        "btxt0",
        "btxt1",
        "btxt2",
        "btxt3",
        "btxt4",
        "btxt5",
        "btxt6",
        "btxt7",
        "btxt8",
        "btxt9",
        "btxt10",
        "btxt11",
        "btxt12",
        "btxt13",
        "btxt14",
        "btxt15",
        "btxt16",
        "btxt17",
        "btxt18",
        "btxt19",
        "btxt20",
        "btxt21",
        "btxt22",
        "btxt23",
        "btxt24"
    )

    /**
     * Background task for one image address. onPreExecute runs on the main thread and shows the
     * custom dialog. doInBackground then hands imageUrl to the load chain with a
     * BitmapLoadListener2. Being inner lets it reach the activity through
     * this@CustomPhotoFrameEditorActivity.
     */
    inner class ImageLoadTask(imageUrl: String?, progressBar: ProgressBar?, name: String?) :
        AsyncTask<Void, Void, Void>() {
        var imageUrl: String? = imageUrl
        var name: String? = name

        override fun doInBackground(vararg params: Void?): Void? {
            try {
                // The chain is built and run on the worker thread; the activity and the task
                // itself both go into BitmapLoadListener2, so the listener is given references to
                // both.
                com.bumptech.glide.b_2.g(this@CustomPhotoFrameEditorActivity).i().J(imageUrl)
                    .n(Int.MIN_VALUE, Int.MIN_VALUE)
                    .I(BitmapLoadListener2(this@CustomPhotoFrameEditorActivity, this))
                    .L()
            } catch (e: InterruptedException) {
                // Only InterruptedException is caught here, and it is just printed; the task
                // returns null in every case because its result type is Void.
                e.printStackTrace()
            }
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Runs before doInBackground starts, so the dialog is made visible from the main
            // thread before the load chain is called.
            this@CustomPhotoFrameEditorActivity.setCustomDialogVisible(true)
        }
    }

    /**
     * Binds every view field, seeds the seek bars and sets up the font, text background and frame
     * lists. Any lateinit field assigned here throws UninitializedPropertyAccessException if read
     * before this runs. canvasWidth must already be set because it sizes exposureSeekBar.
     */
    fun initViews2() {
        // The language font arrays are loaded first because englishFonts feeds fontAdapter further
        // down.
        fontNames = resources.getStringArray(R.array.txtfont_array)
        gujaratiFonts = resources.getStringArray(R.array.txtfont_gujrati)
        hindiFonts = resources.getStringArray(R.array.txtfont_hindi)
        englishFonts = resources.getStringArray(R.array.txtfont_english_all)
        tamilFonts = resources.getStringArray(R.array.txtfont_tamil)
        teluguFonts = resources.getStringArray(R.array.txtfont_telugu)
        kannadaFonts = resources.getStringArray(R.array.txtfont_kannada)

        this.frameContainer = findViewById<FrameLayout>(R.id.lay_container)
        this.controlsButton = findViewById<ImageView>(R.id.btn_layControls)
        this.controlsButton.setOnClickListener(this)
        this.fontTypeface = BitmapUtil.getDefaultTypeface(this)
        this.centerLayout = findViewById<RelativeLayout>(R.id.center_rel)
        this.overlayContainer = findViewById<RelativeLayout>(R.id.lay_touchremove)
        this.canvasLayout3 = findViewById<RelativeLayout>(R.id.main_rel)
        this.arrowImage = findViewById<ImageView>(R.id.background_img)
        // The frame image view is looked up and type-checked, but not kept
        val frameImage = findViewById<View>(R.id.frame_img) as ImageView
        this.canvasLayout = findViewById<RelativeLayout>(R.id.txt_stkr_rel)
        this.curvePanel = findViewById<LinearLayout>(R.id.lay_effects)

        this.dockLayout = findViewById<RelativeLayout>(R.id.lay_sticker)
        this.handleTailsLayout = findViewById<RelativeLayout>(R.id.lay_handletails)
        this.listPanel = findViewById<LinearLayout>(R.id.seekbar_container)
        this.previewLayout = findViewById<RelativeLayout>(R.id.lay_filterOpcty)

        this.exposureSeekBar = findViewById<SeekBar>(R.id.seek_tailys)

        this.alphaSeekBar2 = findViewById<SeekBar>(R.id.alpha_seekBar)
        this.hueSeekBar = findViewById<SeekBar>(R.id.hue_seekBar)
        this.backgroundImageView = findViewById<ImageView>(R.id.trans_img)

        // These listeners are attached before any progress is set on these bars.
        this.alphaSeekBar2.setOnSeekBarChangeListener(this)
        this.hueSeekBar.setOnSeekBarChangeListener(this)

        this.exposureSeekBar.setOnSeekBarChangeListener(this)

        this.opacitySeekBar = findViewById<SeekBar>(R.id.seek)
        this.blurSeekBar2 = findViewById<SeekBar>(R.id.seek_blur)

        this.bgSeekBar = findViewById<SeekBar>(R.id.seekBar3)
        this.shadowSeekBar = findViewById<SeekBar>(R.id.seekBar_shadow)

        this.bgSeekBar.setOnSeekBarChangeListener(this)
        this.shadowSeekBar.setOnSeekBarChangeListener(this)

        this.bgSeekBar.setProgress(0)
        this.shadowSeekBar.setProgress(0)

        // The opacity and blur bars share the 0 to 255 range, which is the same range
        // setImageAlpha accepts.
        this.opacitySeekBar.setMax(255)
        this.blurSeekBar2.setMax(255)

        // Progress is set before the listeners are attached two steps below, so these starting
        // values do not call back into this activity.
        this.opacitySeekBar.setProgress(80)
        this.blurSeekBar2.setProgress(0)

        // imageAlpha is taken from opacitySeekBar, so the image starts at the same opacity the
        // slider shows.
        this.imageAlpha = this.opacitySeekBar.progress
        this.backgroundImageView.setImageAlpha(imageAlpha)

        this.opacitySeekBar.setOnSeekBarChangeListener(this)
        this.blurSeekBar2.setOnSeekBarChangeListener(this)

        // Size range: up to 70% of the canvas width, starting at half of that
        val i = (canvasWidth * 0.7).toInt()
        // Example: canvasWidth 1000 gives a maximum of 700 and a start of 350, which also becomes
        // bitmapSize; toInt truncates both products.
        val imgSize = (i * 0.5).toInt()
        this.exposureSeekBar.setMax(i)
        // exposureSeekBar already has this activity as its listener, so when this value differs
        // from the current one, onProgressChanged is called with fromUser false.
        this.exposureSeekBar.setProgress(imgSize)
        this.bitmapSize = imgSize

        this.bottomBar2 = findViewById<LinearLayout>(R.id.logo_ll)
        this.backgroundImage2 = findViewById<ImageView>(R.id.logo_image)
        this.previewImage = findViewById<ImageView>(R.id.btn_done)
        this.previewImage.setOnClickListener(this)

        this.textOptionsLayout = findViewById<RelativeLayout>(R.id.lay_TextMain)
        this.bottomLayout3 = findViewById<RelativeLayout>(R.id.lay_StkrMain)
        this.duplicateTextLayout = findViewById<LinearLayout>(R.id.lay_dupliText)
        this.colorLayout3 = findViewById<LinearLayout>(R.id.lay_changePhoto)


        this.duplicateStickerLayout = findViewById<LinearLayout>(R.id.lay_dupliStkr)
        this.editLayout = findViewById<LinearLayout>(R.id.lay_edit)
        // The duplicate, edit, center, overlay and change photo areas all report to this
        // activity's onClick.
        this.duplicateTextLayout.setOnClickListener(this)
        this.duplicateStickerLayout.setOnClickListener(this)
        this.editLayout.setOnClickListener(this)

        this.centerLayout.setOnClickListener(this)
        this.overlayContainer.setOnClickListener(this)

        this.colorLayout3.setOnClickListener(this)

        this.brightnessLayout = findViewById<LinearLayout>(R.id.lay_textEdit)

        this.slideOutAnimation = BitmapUtil.loadSlideUpAnimation(this)
        this.slideInAnimation = BitmapUtil.loadSlideDownAnimation(this)

        // fontAdapter starts on the English list with position 0 selected, and setTextFont applies
        // entry 0 of its fonts, so the selection and the applied font agree; fonts needs at least
        // one entry or the index throws.
        fontAdapter = FontRecyclerAdapter(this, "English", englishFonts)
        fontAdapter.setSelectedPosition(0)
        fontGridView = findViewById<RecyclerView>(R.id.font_gridview)

        fontGridView.setNestedScrollingEnabled(true)
        fontGridView.setAdapter(fontAdapter)
        setTextFont(fontAdapter.fonts[0].toString())
        // Taps in the font grid go through GridTouchListener to a FontSelectListener built on this
        // activity.
        fontGridView.addOnItemTouchListener(GridTouchListener(this, FontSelectListener(this)))

        // Horizontal list of text backgrounds built from fontNames2; setHasFixedSize tells the
        // RecyclerView that adapter changes do not alter its own size.
        this.textBgAdapter = BackgroundAdapter(this, fontNames2)
        val txtBgList = findViewById<RecyclerView>(R.id.txtBg_recylr) as RecyclerView
        txtBgList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        txtBgList.setHasFixedSize(true)
        txtBgList.setAdapter(textBgAdapter)
        txtBgList.addOnItemTouchListener(GridTouchListener(this, BackgroundSelectListener3(this)))


        // Frame thumbnails come from BitmapUtil.groupW and use the same horizontal, fixed-size
        // setup as the text background list, with FrameSelectListener handling taps.
        this.frameAdapter2 = FrameAdapter(this, BitmapUtil.groupW)
        val filterList = findViewById<RecyclerView>(R.id.recylr_filter) as RecyclerView
        filterList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        filterList.setHasFixedSize(true)
        filterList.setAdapter(frameAdapter2)
        filterList.addOnItemTouchListener(GridTouchListener(this, FrameSelectListener(this)))

        // The four color pickers are only looked up here; this method attaches no listeners to
        // them.
        this.textColorPicker = findViewById<LineColorPicker>(R.id.picker)
        this.colorPicker = findViewById<LineColorPicker>(R.id.picker1)
        this.backgroundColorPicker2 = findViewById<LineColorPicker>(R.id.pickerShadow)
        this.backgroundColorPicker = findViewById<LineColorPicker>(R.id.pickerBg)
        this.colorLayout = findViewById<RelativeLayout>(R.id.lay_color)
        this.cornerLayout = findViewById<RelativeLayout>(R.id.lay_hue)

        // MultiActionClickListener is used with 7 on curvePanel and with 8 on brightnessLayout,
        // while listPanel gets an EditorClickListener with 8; the integer is the only argument
        // that differs between the two MultiActionClickListener uses.
        this.curvePanel.setOnClickListener(MultiActionClickListener(7))
        this.listPanel.setOnClickListener(EditorClickListener(8))
        this.brightnessLayout.setOnClickListener(MultiActionClickListener(8))
        this.backgroundImage2.setOnClickListener(PhotoFrameClickListener(this, 21))
    }



    /**
     * Loads the chosen background. Any progressDialog is closed and the custom dialog is shown.
     * The load chain then starts with the item's image and a PhotoFrameImageListener that also
     * receives the chosen item.
     */
    override fun onBackgroundSelected(photoFrame: ImageItem?) {
        // Besides checking the type, this cast smart casts photoFrame to BackgroundItem for the
        // rest of the method; a null or any other ImageItem throws here, before any dialog
        // changes.
        photoFrame as BackgroundItem
        // progressDialog, if it exists, is dismissed before the custom dialog is shown for the
        // load.
        this.progressDialog?.dismiss()
        this.setCustomDialogVisible(true)
        // The image comes from the BackgroundItem field made readable by the cast above, and the
        // same item goes to PhotoFrameImageListener along with the activity.
        com.bumptech.glide.b_2.c(this).d(this).l(photoFrame.image)
            .n(Int.MIN_VALUE, Int.MIN_VALUE)
            .I(PhotoFrameImageListener(this, photoFrame))
            .L()
    }


}
