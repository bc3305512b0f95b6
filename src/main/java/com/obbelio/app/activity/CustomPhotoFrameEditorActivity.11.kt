/*
 * Sets up the custom photo-frame editor screen. onCreate reads the launching intent's extras into
 * fields, binds the layout's views, and connects them to listeners. Many of those listeners are
 * the activity itself or small objects built from the activity plus an integer. The fields are the
 * shared state: values taken from the extras, from CropActivity and from the display feed later
 * calls such as showEditedBitmap, applyBackground and showFullScreenLoader. Order matters:
 * preferenceStore exists before any preference read, and listeners are attached before seek bar
 * progress is set. onCreate ends by choosing stored frame lists or a frame request, then attaching
 * a photo source chooser.
 */
package com.obbelio.app.activity

import app.adapter.BackgroundListAdapter2
import app.adapter.FontAdapter
import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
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
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView
import com.obbelio.app.utils.Constants
import com.google.firebase.analytics.FirebaseAnalytics
import components.ComponentAdapter
import editing.EditorCallback
import app.db.ComponentList
import editor.FontHelper
import app.db.RepeatTouchListener
import extensions.show
import app.editor.callback.ImageSelectionListener
import app.anim.ImageUtils
import listeners.CameraClickListener
import app.listeners.CrashHandler
import app.listeners.EditorHelper
import app.listeners.FrameTouchListener
import listeners.GalleryClickListener
import app.listeners.MultiCallback2
import app.listeners.PhotoFrameCallback
import app.listeners.PhotoFrameClickListener
import app.listeners.PhotoFrameOkClickListener
import app.model.FontLanguageItem
import app.model.FontTypeList
import model.FrameContactDetail
import app.model.StickerListItem
import prefs.PreferenceStore
import textcomponents.TextComponentAdapter
import touch.ColorStore
import touch.PhotoSourceChooser
import uz.shift.colorpicker.LineColorPicker

/**
 * The activity implements many callback interfaces so that it can pass itself wherever a listener
 * is needed. setOnClickListener(this) routes back, alignment and sticker-layout taps to its
 * onClick. setOnSeekBarChangeListener(this) routes twelve seek bars to one onProgressChanged,
 * which has to tell them apart by the SeekBar it receives.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener,
    ActionListener, EditorCallback, ActivityCallback, StickerListener, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, ComponentAdapter.ComponentListener,
    TextComponentAdapter.TextComponentListener, ImageSelectionListener, ShadowChangeListener, AlphaChangeListener,
    FontCallback, BackgroundListener, BorderChangeListener, FontChangeListener, BackgroundSelectListener,
    ResizeListener {

    var backgroundLayout: LinearLayout? = null
    /**
     * customX, customY, customWidth and customHeight, with civWidth and civHeight, are copied from
     * CropActivity's static fields only when loadUserFrame is true and the profile is not
     * "Temp_Path". Otherwise they keep their 0f defaults.
     */
    var customX: Float = 0f
    var bottomBar: LinearLayout? = null
    var customY: Float = 0f
    var socialIconsLayout: LinearLayout? = null
    var customHeight: Float = 0f
    var alignCenterLayout: LinearLayout? = null
    var addTextLayout: LinearLayout? = null
    var alignLeftLayout: LinearLayout? = null
    var framePanel: LinearLayout? = null
    var frameImage: ImageView? = null
    var alignRightLayout: LinearLayout? = null
    var addLogoLayout: LinearLayout? = null
    var photoImage: ImageView? = null
    /**
     * Created in onCreate and attached to canvasLayout, dragIcon and frameContainer before
     * showFragment receives it, so those views must already be assigned at that point.
     */
    var filterManager: ComponentList? = null
    var canvasLayout: RelativeLayout? = null
    /**
     * lateinit, so any read before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var bottomToolbar: LinearLayout? = null
    var frameLot: FrameLayout? = null
    var dialog: Dialog? = null
    /**
     * Editor over the private "MY_PREFS_NAME" file. Edits made through it reach the file only
     * after apply() or commit() is called on it.
     */
    var prefsEditor: SharedPreferences.Editor? = null
    var stkrControlText: TextView? = null
    var backgroundPanel: LinearLayout? = null
    /**
     * Filled from the "frame_contact_detail" extra by a cast. It stays null when the key is absent
     * or its value is null.
     */
    var frameData: FrameContactDetail? = null
    var stkrOpacityText: TextView? = null
    var resizePanel: LinearLayout? = null
    /**
     * Physical display width in pixels, read from DisplayMetrics in onCreate and also copied into
     * canvasWidth.
     */
    var screenWidth: Int = 0
    var stkrTDText: TextView? = null
    var watermarkLayout: LinearLayout? = null
    /**
     * Created with the no-argument Handler constructor in onCreate, so it posts to the looper of
     * the thread running onCreate, the main thread. hideRunnable reposts itself through this
     * handler.
     */
    var uiHandler: Handler? = null
    var saveEditorIcon: AppCompatImageView? = null
    var selectedIndex: Int = 0
    var stickerRecyclerView: RecyclerView? = null
    var dividerView2: View? = null
    var saveEditorLayout: LinearLayout? = null
    /**
     * Built in onCreate but not posted there. It runs only once something posts it to uiHandler,
     * and after that it keeps reposting itself.
     */
    var hideRunnable: Runnable? = null
    var canvasLayout2: RelativeLayout? = null
    var cropPanel: LinearLayout? = null
    var curveSeekBar: SeekBar? = null
    var titleText: TextView? = null
    var fontPanel: LinearLayout? = null
    var pendingTask: PendingTask? = null
    var borderSeekBar: SeekBar? = null
    var icBack: ImageView? = null
    var optionsLayout: LinearLayout? = null
    var progressDialog: Dialog? = null
    var depthSeekBar: SeekBar? = null
    var gradientOrientation: GradientDrawable.Orientation? = null
    var frameNewDesing: FrameLayout? = null
    var animationPanel: LinearLayout? = null
    var fontList: RecyclerView? = null
    var blurSeekBar: SeekBar? = null
    var socialShowIcon: TextView? = null
    var animationPanel2: LinearLayout? = null
    var playIcon: AppCompatImageView? = null
    var borderSeekBar2: SeekBar? = null
    var addOwnIconButton: ImageView? = null
    var deleteButton: AppCompatImageView? = null
    var graphicsRecycler: RecyclerView? = null
    var alphaSeekBar: SeekBar? = null
    var ownIconLayout: LinearLayout? = null
    var startTimeText: TextView? = null
    var fontPanelRecycler: RecyclerView? = null
    var cornerSeekBar: SeekBar? = null
    var cropLayout: LinearLayout? = null
    var audioTimeText: TextView? = null
    var ownIconsRecycler: RecyclerView? = null
    var glowSeekBar: SeekBar? = null
    var musicSeekBar: SeekBar? = null
    var alertDialog: androidx.appcompat.app.b_2? = null
    var heightSeekBar: SeekBar? = null
    var colorLine: LineColorPicker? = null
    /**
     * The music seek bar seeks this player only when the field is non-null, so user drags before a
     * player is set are ignored.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Created right after setContentView. Every preference read later in onCreate, including the
     * frame-list checks at the end, depends on this instance.
     */
    var preferenceStore: PreferenceStore? = null
    var guidelineView: GuidelineImageView? = null
    var preferences: SharedPreferences? = null
    var isProcessing: Boolean = false
    var businessNameText: TextView? = null
    var colorText: LineColorPicker? = null
    var animHandler: Handler? = null
    var errorText: TextView? = null
    var colorPicker: LineColorPicker? = null
    /**
     * Set from extrasRatioPlaceholder() after the views are bound and initViews2 has run.
     */
    var ratioPlaceholder: String? = null
    var headerPanel: LinearLayout? = null
    var progressRadius: Int = 0
    var bottomLayout4: LinearLayout? = null
    var currentScale: Float = 0f
    /**
     * resizeFinalHeight and resizeFinalWidth come from Bundle.getInt in the loadUserFrame branch,
     * which yields 0 when the key is missing.
     */
    var resizeFinalHeight: Int = 0
    var socialIconList: RecyclerView? = null
    var backgroundName: String? = null
    var frameBitmap: Bitmap? = null
    var resizeFinalWidth: Int = 0
    var backgroundImage: ImageView? = null
    var sadowShowLayout: LinearLayout? = null
    var bizInfoContainer: LinearLayout? = null
    var ratioSeekBar: SeekBar? = null
    var userFrameType: String? = null
    var lineSpacingSeekBar: SeekBar? = null
    var selectedRadioButton: RadioButton? = null
    var tintSeekBar: SeekBar? = null
    var filterPanel: LinearLayout? = null
    var topLayout: RelativeLayout? = null
    /**
     * Kept as the raw String from the "isJson" extra. A value stored under that key with another
     * type makes the cast in onCreate throw ClassCastException.
     */
    var isJson: String? = null
    var containerLayout: LinearLayout? = null
    var stickerAdapter2: BackgroundListAdapter2? = null
    var bottomLayout3: RelativeLayout? = null
    var photoId: String? = null
    var spaceAndOpacityLayout: LinearLayout? = null
    var facebookIcon: ImageView? = null
    var backgroundLayout2: LinearLayout? = null
    var textOptionsLayout: RelativeLayout? = null
    var captionText: TextView? = null
    var fontLanguageRecycler: RecyclerView? = null
    var checkIcon: ImageView? = null
    var infoText: TextView? = null
    var borderAdapter: FontAdapter? = null
    var twitterIcon: ImageView? = null
    var backButton2: ImageView? = null
    var colorLayout2: LinearLayout? = null
    var shadowSeekBar: SeekBar? = null
    var youtubeIcon: ImageView? = null
    var backButton22: ImageButton? = null
    var colorOpacityRelative: RelativeLayout? = null
    var linkedinIcon: ImageView? = null
    /**
     * Assigned from canvasLayout2's height inside a posted block, so it reads 0 until that block
     * runs after the first layout pass.
     */
    var screenHeight: Int = 0
    var dragIcon: ImageView? = null
    var frameContainer: FrameLayout? = null
    var bottomLayout2: LinearLayout? = null
    var facebookNameText: TextView? = null
    var backButton3: ImageButton? = null
    var controlStkrLayout: RelativeLayout? = null
    var instaNameText: TextView? = null
    var upDownButton1: ImageButton? = null
    var sponsorLayout: LinearLayout? = null
    var colorLine2: LineColorPicker? = null
    var twitterNameText: TextView? = null
    var fontTypeface: Typeface? = null
    var youtubeNameText: TextView? = null
    var lastUrl: String? = null
    var linkedinNameText: TextView? = null
    var civHeight: Float = 0f
    var effectsOptionsLayout: LinearLayout? = null
    var bottomLayout: LinearLayout? = null
    var civWidth: Float = 0f
    var curvePanel: LinearLayout? = null
    var progressBar: ProgressBar? = null
    var bgLayout: LinearLayout? = null
    var addMoreFramesLayout: LinearLayout? = null
    var redoPanel: LinearLayout? = null
    var messageText: TextView? = null
    var currentLabel: String? = null
    var blurPanel: RelativeLayout? = null
    /**
     * From the "colorArr" int array in the loadUserFrame bundle. It is null when that key is
     * missing.
     */
    var gradientColors: IntArray? = null
    var bottomLayout5: RelativeLayout? = null
    var bizInfoLayout: LinearLayout? = null
    var backupLabel: String? = null
    var controlsLayout: LinearLayout? = null
    var addFrameLayout: LinearLayout? = null
    var frameChanged: Boolean? = null
    var controlsStkrLayout: LinearLayout? = null
    var scrollView: ScrollView? = null
    var watermarkSelectedIcon: AppCompatImageView? = null
    var customWidth: Float = 0f
    var text = ""
    lateinit var fontItems: ArrayList<FontLanguageItem>
    var currentTextValue: String? = null
    var backgroundPath: String? = null
    /**
     * Starts as an empty list rather than null, so code that iterates it sees no items until
     * something fills it.
     */
    var shapeList: ArrayList<FontTypeList>? = ArrayList()
    /**
     * A single ColorStore instance, installed as containerLayout's touch listener. Its callback
     * receives the onShow and onClick handlers defined in onCreate.
     */
    val eventBus: ColorStore = ColorStore()
    var downloadAllowed: Boolean? = null
    var watermarkName: String? = null
    var frameName: String? = null
    var backupStickers: ArrayList<StickerListItem>? = null
    var colorHex: String? = null
    /**
     * stickerIndex and scaleStep are Ints, so each RepeatTouchListener gets the value they hold
     * when onCreate builds it. Later changes to these fields do not reach listeners that already
     * exist.
     */
    var stickerIndex: Int = 0
    /**
     * lateinit and only indexed in onCreate, at slots 0 through 6. It must already be assigned to
     * an array of at least seven elements, or onCreate throws.
     */
    lateinit var colorViews: Array<View?>
    var scaleStep: Int = 0
    /**
     * Each entry goes through Color.parseColor, so every entry must be a format it accepts, such
     * as "#RRGGBB" or "#AARRGGBB". Index 2 is read afterwards, so at least three entries are
     * needed.
     */
    lateinit var colorHexes: Array<String>
    var profileType: String? = null
    var ratio: String? = null
    /**
     * canvasHeight keeps 1080f through onCreate. canvasWidth starts at 1080f and is replaced with
     * the screen width near the end of onCreate, after the Temp_Path bitmap has already been
     * scaled.
     */
    var canvasHeight: Float = 1080.0f
    var canvasWidth: Float = 1080.0f
    var stickerColor: Int = 0

    /**
     * Runs the whole setup in one pass: read extras, bind views, restore a user frame if
     * requested, configure seek bars and color pickers, wire click and touch listeners, fill the
     * font language list, then load frames from preferences or request them. Many fields are
     * dereferenced with !!, so any view id missing from the layout or any required extra that is
     * absent ends in NullPointerException or ClassCastException here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.setSecureWindow(this)
        setContentView(com.obbelio.app.R.layout.activity_custom_photo_frame_editor)
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // Thread.setDefaultUncaughtExceptionHandler applies to every thread in the process that
        // has no handler of its own, not just to this activity.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(3))
        preferenceStore = PreferenceStore(this)
        // Reads the value stored under "user_token" into lastUrl. retrieveLastUrlFromPreferences
        // runs later, after the views are bound.
        lastUrl = preferenceStore!!.getString("user_token")
        setupToolbar()
        // Only the first typeface is kept; the others are created and discarded.
        fontTypeface = Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        // Each key is copied only when present. A present key whose value is null leaves the field
        // null, and a value of the wrong type makes the cast throw ClassCastException.
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("photo_path")) {
                currentTextValue = extras.get("photo_path") as String?
            }
            if (extras.containsKey("photo_thumbnail_path")) {
                backgroundPath = extras.get("photo_thumbnail_path") as String?
            }
            if (extras.containsKey("frame_contact_detail")) {
                frameData = extras.get("frame_contact_detail") as FrameContactDetail?
            }
            if (extras.containsKey("normal_business_limit")) {
                // The as Int? casts accept only values stored as Integer. A Long stored under the
                // same key would throw here.
                normalBusinessLimit = extras.get("normal_business_limit") as Int?
            }
            if (extras.containsKey("political_business_limit")) {
                politicalBusinessLimit = extras.get("political_business_limit") as Int?
            }
            if (extras.containsKey("user_download_type")) {
                userDownloadType = extras.get("user_download_type") as Int?
            }
            if (extras.containsKey("user_download_category")) {
                userDownloadCategory = extras.get("user_download_category") as Int?
            }
            if (extras.containsKey("user_frame_type")) {
                userFrameType = extras.get("user_frame_type") as String?
            }
            if (extras.containsKey("user_business_type")) {
                userBusinessType = extras.get("user_business_type") as String?
            }
            if (extras.containsKey("isJson")) {
                isJson = extras.get("isJson") as String?
            }
            if (extras.containsKey("photo_id")) {
                photoId = extras.get("photo_id") as String?
            }
        }
        val instance = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics = instance
        val bundle = android.support.v4.media.b_2.k("Post_Preview_Name", "Post_Preview_Greetings")
        firebaseAnalytics.a(bundle, "Post_Preview")
        val ibtnMobile = findViewById<TextView>(R.id.ivMobileSelected)
        val ibtnEmail = findViewById<TextView>(R.id.ivEmailSelected)
        val ibtnAddress = findViewById<TextView>(R.id.ivAddressSelected)
        val ibtnWebsite = findViewById<TextView>(R.id.ivWebsiteSelected)
        val ibtnLogo = findViewById<TextView>(R.id.ivLogoSelected)
        val ibtnName = findViewById<TextView>(R.id.ivNameSelected)
        val backgroundImageView = findViewById<View>(R.id.imageview_id) as ImageView
        photoImage = findViewById<View>(R.id.iv_mov) as ImageView
        frameImage = findViewById<View>(R.id.mFrameIv) as ImageView
        frameLot = findViewById<FrameLayout>(R.id.frame_lot)
        val optionsLayout2 = findViewById<View>(R.id.llframe) as LinearLayout
        val ivbackground = findViewById<View>(R.id.ivbackground) as ImageView
        bottomLayout = findViewById<View>(R.id.llwatermark) as LinearLayout
        bottomLayout2 = findViewById<View>(R.id.layroot) as LinearLayout
        val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
        fontList = findViewById<RecyclerView>(R.id.rvdata)
        backgroundLayout = findViewById<View>(R.id.llcustomwatermark) as LinearLayout

        businessNameText = findViewById<TextView>(R.id.ivNameBusiness)
        errorText = findViewById<TextView>(R.id.ivNamePolitical)

        val backButton4 = findViewById<AppCompatImageView>(R.id.ivSocialSelected)
        watermarkSelectedIcon = findViewById<AppCompatImageView>(R.id.ivWatermarkSelected)
        addTextLayout = findViewById<View>(R.id.linearAddText) as LinearLayout
        framePanel = findViewById<View>(R.id.lineartextcolor) as LinearLayout
        bottomToolbar = findViewById<View>(R.id.linearFonttype) as LinearLayout
        addLogoLayout = findViewById<View>(R.id.linearAddLogo) as LinearLayout
        resizePanel = findViewById<View>(R.id.linearsticker) as LinearLayout
        saveEditorIcon = findViewById<AppCompatImageView>(R.id.ivSaveEditor)
        saveEditorLayout = findViewById<LinearLayout>(R.id.linearSaveEditor)

        watermarkLayout = findViewById<LinearLayout>(R.id.linearWatermark)
        filterPanel = findViewById<View>(R.id.linearsocialmedia) as LinearLayout
        containerLayout =
            findViewById<View>(R.id.linear_social_icon) as LinearLayout

        facebookIcon = findViewById<View>(R.id.iv_social_icon_fb) as ImageView
        checkIcon = findViewById<View>(R.id.iv_social_icon_insta) as ImageView
        twitterIcon = findViewById<View>(R.id.iv_social_icon_twitter) as ImageView
        youtubeIcon = findViewById<View>(R.id.iv_social_icon_yt) as ImageView
        linkedinIcon = findViewById<View>(R.id.iv_social_icon_linkedin) as ImageView


        facebookNameText = findViewById<View>(R.id.social_name_fb) as TextView
        instaNameText = findViewById<View>(R.id.social_name_insta) as TextView
        twitterNameText = findViewById<View>(R.id.social_name_twitter) as TextView
        youtubeNameText = findViewById<View>(R.id.social_name_yt) as TextView
        linkedinNameText = findViewById<View>(R.id.social_name_linkedin) as TextView

        // Touches on the social icon container go to eventBus, which calls the onShow and onClick
        // handlers set further down. The listener is installed again after the callback is set.
        containerLayout!!.setOnTouchListener(eventBus)

        initViews2()



        ratioPlaceholder = extrasRatioPlaceholder()
        retrieveLastUrlFromPreferences()
        // prefsEditor edits the private "MY_PREFS_NAME" file. The next line fetches the same
        // SharedPreferences but does not keep the result.
        prefsEditor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit()
        getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE)
        // The default shared preferences are separate from both "MY_PREFS_NAME" and
        // preferenceStore.
        preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        guidelineView = findViewById<View>(R.id.guidelines) as GuidelineImageView


        socialShowIcon = findViewById<View>(R.id.socialShowIcon) as TextView


        frameNewDesing = findViewById<View>(R.id.frameNewDesing) as FrameLayout
        backgroundImage = findViewById<View>(R.id.background_blur) as ImageView
        titleText = findViewById<TextView>(R.id.titleText)
        backButton2 = findViewById<View>(R.id.btn_bck) as ImageView
        addOwnIconButton = findViewById<View>(R.id.btn_add_ownicon) as ImageView
        ownIconsRecycler = findViewById<View>(R.id.rcvOwnIcons) as RecyclerView
        ownIconLayout = findViewById<View>(R.id.lay_ownIcon) as LinearLayout
        backButton22 = findViewById<View>(R.id.btn_bck1) as ImageButton

        // Both back buttons call the activity's onClick, which has to tell them apart by the View
        // it receives.
        backButton2!!.setOnClickListener(this)
        backButton22!!.setOnClickListener(this)

        backButton3 = findViewById<View>(R.id.btn_up_down) as ImageButton
        upDownButton1 = findViewById<View>(R.id.btn_up_down1) as ImageButton

        blurSeekBar = findViewById<View>(R.id.XRote_seekBar) as SeekBar
        alphaSeekBar = findViewById<View>(R.id.YRote_seekBar) as SeekBar
        glowSeekBar = findViewById<View>(R.id.ZRote_seekBar) as SeekBar
        depthSeekBar = findViewById<View>(R.id.Scale_seekBar) as SeekBar
        borderSeekBar2 = findViewById<View>(R.id.XTRote_seekBar) as SeekBar
        cornerSeekBar = findViewById<View>(R.id.YTRote_seekBar) as SeekBar
        heightSeekBar = findViewById<View>(R.id.ZTRote_seekBar) as SeekBar
        curveSeekBar = findViewById<View>(R.id.CurveTRote_seekBar) as SeekBar
        captionText = findViewById<View>(R.id.btnDark) as TextView
        infoText = findViewById<View>(R.id.btnLight) as TextView

        // Restores a frame the user built earlier. The flag defaults to false, so a normal launch
        // skips this block entirely.
        if (intent.getBooleanExtra("loadUserFrame", false)) {
            // getBooleanExtra returned true, so the intent carries extras and the !! cannot fail
            // here.
            val bundle = intent.extras!!
            ratio = bundle.getString("ratio")
            backgroundName = bundle.getString("backgroundName")
            profileType = bundle.getString("profile")
            // "hex" here, like "typeGradient" two lines below, is required: a missing key gives
            // null and the !! throws NullPointerException.
            colorHex = bundle.getString("hex")!!
            gradientColors = bundle.getIntArray("colorArr")
            gradientType = bundle.getString("typeGradient")!!
            // The orientation is read back with Bundle.get and cast to the enum, so it must have
            // been stored as a GradientDrawable.Orientation; null is allowed.
            gradientOrientation = bundle.get("orintation") as GradientDrawable.Orientation?
            progressRadius = bundle.getInt("prog_radious")
            resizeFinalWidth = bundle.getInt("reSizeFinalWidth")
            resizeFinalHeight = bundle.getInt("reSizeFinalHeight")

            // For a "Temp_Path" profile the background comes from the bitmap held by CropActivity,
            // so the name is set to "0" and the color hex is cleared.
            if (profileType == "Temp_Path") {
                backgroundName = "0"
                profileType = "Temp_Path"
                colorHex = ""

                // canvasWidth and canvasHeight are both still 1080f at this point. Screen width is
                // copied into canvasWidth only later, so CropActivity.currentBitmap is scaled to
                // 1080 by 1080 regardless of the display.
                showEditedBitmap(
                    this,
                    ImageUtils.scaleBitmap(
                        CropActivity.currentBitmap,
                        canvasWidth,
                        canvasHeight
                    ),
                    "nonCreated"
                )
            } else {
                // Any other profile copies the crop geometry from CropActivity and redraws the
                // background from ratio, name and profile. All three must be non-null or
                // applyBackground's arguments throw.
                civWidth = CropActivity.civWidth
                civHeight = CropActivity.civHeight
                customWidth = CropActivity.customWidth
                customHeight = CropActivity.customHeight
                customX = CropActivity.customX
                customY = CropActivity.customY
                applyBackground(
                    ratio!!,
                    backgroundName!!,
                    profileType!!,
                    "nonCreated"
                )
            }


        }

        // The listeners are attached before the progress values below are set. SeekBar therefore
        // reports each assignment that changes a value to onProgressChanged, with fromUser false.
        blurSeekBar!!.setOnSeekBarChangeListener(this)
        alphaSeekBar!!.setOnSeekBarChangeListener(this)
        glowSeekBar!!.setOnSeekBarChangeListener(this)
        depthSeekBar!!.setOnSeekBarChangeListener(this)

        borderSeekBar2!!.setOnSeekBarChangeListener(this)
        cornerSeekBar!!.setOnSeekBarChangeListener(this)
        heightSeekBar!!.setOnSeekBarChangeListener(this)
        curveSeekBar!!.setOnSeekBarChangeListener(this)




        // Starting positions for the eight rotation and scale bars. Each one that differs from the
        // bar's current progress triggers onProgressChanged once.
        blurSeekBar!!.progress = 45
        alphaSeekBar!!.progress = 45
        glowSeekBar!!.progress = 180

        depthSeekBar!!.progress = 10
        borderSeekBar2!!.progress = 45
        cornerSeekBar!!.progress = 45
        heightSeekBar!!.progress = 180
        curveSeekBar!!.progress = 250



        // The seekBar2 bar is bound, listened to and set to 100 in that order, so its first
        // onProgressChanged arrives during this block.
        borderSeekBar = findViewById<View>(R.id.seekBar2) as SeekBar
        borderSeekBar!!.setOnSeekBarChangeListener(this)
        borderSeekBar!!.progress = 100

        controlsLayout = findViewById<View>(R.id.controlsShow) as LinearLayout
        cropLayout = findViewById<View>(R.id.fontsShow) as LinearLayout
        bgLayout = findViewById<View>(R.id.colorShow) as LinearLayout
        sadowShowLayout = findViewById<View>(R.id.sadowShow) as LinearLayout
        backgroundLayout2 = findViewById<View>(R.id.bgShow) as LinearLayout
        redoPanel = findViewById<View>(R.id.tDShow) as LinearLayout
        // colorViews slots 0 to 6 hold the seven tab containers (controls, fonts, colors, opacity,
        // shadow, background, 3D), and colorTextViews holds their labels in the same order, so
        // index i of both arrays refers to the same tab.
        colorViews[0] = findViewById<View>(R.id.lay_controls) as RelativeLayout
        colorViews[1] = findViewById<View>(R.id.lay_fonts) as RelativeLayout
        colorViews[2] = findViewById<View>(R.id.lay_colors) as RelativeLayout
        colorViews[3] = findViewById<View>(R.id.lay_opacity) as RelativeLayout
        colorViews[4] = findViewById<View>(R.id.lay_shadow) as RelativeLayout
        colorViews[5] = findViewById<View>(R.id.lay_backgnd) as RelativeLayout
        colorViews[6] = findViewById<View>(R.id.lay_tD) as RelativeLayout

        colorTextViews[0] = findViewById<View>(R.id.txt_controls) as TextView
        colorTextViews[1] = findViewById<View>(R.id.txt_fonts) as TextView
        colorTextViews[2] = findViewById<View>(R.id.txt_colors) as TextView
        colorTextViews[3] = findViewById<View>(R.id.txt_opacity) as TextView
        colorTextViews[4] = findViewById<View>(R.id.txt_shadow) as TextView
        colorTextViews[5] = findViewById<View>(R.id.txt_bg) as TextView
        colorTextViews[6] = findViewById<View>(R.id.txt_tD) as TextView


        // Starts with the controls tab and the sticker controls tab highlighted, and the controls
        // label colored to match.
        highlightColorView(R.id.lay_controls)
        highlightColorView(R.id.lay_controlStkr)
        highlightTextColor(R.id.txt_controls)
        progressBar = findViewById<View>(R.id.progress) as ProgressBar
        scrollView = findViewById<View>(R.id.lay_scroll) as ScrollView
        // The scroll view's touches go to FrameTouchListener built with 3, which takes the place
        // of any touch listener set on it before.
        scrollView!!.setOnTouchListener(FrameTouchListener(3))

        alignLeftLayout = findViewById<View>(R.id.lay_txtleft) as LinearLayout
        alignRightLayout = findViewById<View>(R.id.lay_txtright) as LinearLayout
        alignCenterLayout = findViewById<View>(R.id.lay_txtcenter) as LinearLayout

        alignLeftLayout!!.setOnClickListener(this)
        alignRightLayout!!.setOnClickListener(this)
        alignCenterLayout!!.setOnClickListener(this)
        // The scroll view is re-parented in its RelativeLayout with full width, content height and
        // centering. postInvalidate and requestLayout follow so the new parameters are measured
        // and drawn.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        scrollView!!.setLayoutParams(params)
        scrollView!!.postInvalidate()
        scrollView!!.requestLayout()

        val leftIcon = findViewById<View>(R.id.txtLeft) as ImageView
        val centerIcon = findViewById<View>(R.id.txtCenter) as ImageView
        val rightIcon = findViewById<View>(R.id.txtRight) as ImageView

        val buttonLeft = findViewById<View>(R.id.btnLeft) as ImageButton
        val buttonRight = findViewById<View>(R.id.btnRight) as ImageButton
        val buttonUp = findViewById<View>(R.id.btnUp) as ImageButton
        val buttonDown = findViewById<View>(R.id.btnDown) as ImageButton
        val buttonLeftS = findViewById<View>(R.id.btnLeftS) as ImageButton
        val buttonRightS = findViewById<View>(R.id.btnRightS) as ImageButton
        val buttonUpS = findViewById<View>(R.id.btnUpS) as ImageButton
        val buttonDownS = findViewById<View>(R.id.btnDownS) as ImageButton

        stkrControlText = findViewById<View>(R.id.txt_stkrcontrol) as TextView
        stkrOpacityText = findViewById<View>(R.id.txt_stkropacty) as TextView
        stkrTDText = findViewById<View>(R.id.txt_tDS) as TextView

        spaceAndOpacityLayout = findViewById<View>(R.id.spaceAndOpacity) as LinearLayout

        icBack = findViewById<View>(R.id.icback) as ImageView
        addMoreFramesLayout = findViewById<View>(R.id.linearaddMoreFrames) as LinearLayout

        // The small listener classes take the activity plus an integer. The same integer appears
        // with both PhotoFrameOkClickListener and PhotoFrameClickListener (for example 11 here and
        // 11 on filterPanel), so only the pair of class and number identifies an action.
        icBack!!.setOnClickListener(PhotoFrameOkClickListener(this, 11))
        // Converts the hex palette into color ints, for example "#FF0000" becomes 0xFFFF0000. An
        // entry parseColor cannot read throws IllegalArgumentException.
        val colorList = IntArray(colorHexes.size)

        for (i in colorHexes.indices) {
            colorList[i] = Color.parseColor(colorHexes[i])
        }
        // All four pickers, which must already be assigned because onCreate does not look them up,
        // share the same palette.
        colorText!!.setColors(colorList)
        colorPicker!!.setColors(colorList)
        colorLine2!!.setColors(colorList)
        colorLine!!.setColors(colorList)
        // colorText starts on colorStickerText and colorPicker on stickerColor. The shadow and
        // outline pickers both start on the third palette entry, which needs colorHexes to hold at
        // least three colors.
        colorText!!.setSelectedColor(colorStickerText)
        colorPicker!!.setSelectedColor(stickerColor)
        colorLine2!!.setSelectedColor(colorList[2])
        colorLine!!.setSelectedColor(colorList[2])
        // Reads back what each picker actually selected, which may differ from the requested value
        // if it is not in the palette. Those colors are applied before any listener is attached,
        // so the initial colors reach the text without firing the change callbacks.
        val selectedColor = colorText!!.color
        val selectedTextColor = colorPicker!!.color
        val selectedShadowColor = colorLine2!!.color
        val selectedBackgroundColor = colorLine!!.color
        // frameColor runs twice, first with colorText's color and then with colorPicker's, so if
        // it overwrites state the second call's color is what remains.
        frameColor(selectedColor)
        frameColor(selectedTextColor)
        lightenTextColor(selectedShadowColor)
        frameTextColor(selectedBackgroundColor)
        // colorText and colorPicker share one PhotoFrameCallback built with 0. The shadow picker
        // uses MultiCallback2 and the outline picker a PhotoFrameCallback built with 1.
        val textColorListener = PhotoFrameCallback(this, 0)
        val textShadowColorListener = MultiCallback2(1, this)
        val textOutlineColorListener = PhotoFrameCallback(this, 1)
        colorText!!.setOnColorChangedListener(textColorListener)
        colorPicker!!.setOnColorChangedListener(textColorListener)
        colorLine2!!.setOnColorChangedListener(textShadowColorListener)
        colorLine!!.setOnColorChangedListener(textOutlineColorListener)
        // Each arrow button gets a RepeatTouchListener holding the current stickerIndex,
        // scaleStep, guideline view and a click listener. Left and right share the number 18 but
        // use different listener classes, and up and down do the same with 19.
        buttonLeft.setOnTouchListener(
            RepeatTouchListener(
                stickerIndex,
                scaleStep,
                guidelineView,
                PhotoFrameOkClickListener(this, 18)
            )
        )
        buttonRight.setOnTouchListener(
            RepeatTouchListener(
                stickerIndex,
                scaleStep,
                guidelineView,
                PhotoFrameClickListener(
                    this, 18
                )
            )
        )
        buttonUp.setOnTouchListener(
            RepeatTouchListener(
                stickerIndex,
                scaleStep,
                guidelineView,
                PhotoFrameOkClickListener(
                    this, 19
                )
            )
        )
        buttonDown.setOnTouchListener(
            RepeatTouchListener(
                stickerIndex,
                scaleStep,
                guidelineView,
                PhotoFrameClickListener(
                    this, 19
                )
            )
        )
        // The "S" arrow set uses its own pairs: left Click 2, right Ok 1, up Click 3, down Ok 2.
        // These differ from the pairs used by the plain arrows above.
        buttonLeftS.setOnTouchListener(
            RepeatTouchListener(
                stickerIndex,
                scaleStep,
                guidelineView,
                PhotoFrameClickListener(
                    this, 2
                )
            )
        )
        buttonRightS.setOnTouchListener(
            RepeatTouchListener(
                stickerIndex,
                scaleStep,
                guidelineView,
                PhotoFrameOkClickListener(
                    this, 1
                )
            )
        )
        buttonUpS.setOnTouchListener(
            RepeatTouchListener(
                stickerIndex,
                scaleStep,
                guidelineView,
                PhotoFrameClickListener(
                    this, 3
                )
            )
        )
        buttonDownS.setOnTouchListener(
            RepeatTouchListener(
                stickerIndex,
                scaleStep,
                guidelineView,
                PhotoFrameOkClickListener(
                    this, 2
                )
            )
        )
        // Both handlers come from the no-argument constructor and so are bound to the main looper,
        // because onCreate runs on the main thread.
        uiHandler = Handler()
        animHandler = Handler()
        // Re-runs itself every second while the activity keeps it posted.
        hideRunnable = object : Runnable {
            override
            fun run() {
                // Only scrollView is checked for null. dividerView2 is dereferenced with !!, so it
                // must be assigned before the runnable is first posted.
                if (scrollView != null) {
                    stickerRemoveScrollViewPosition(dividerView2!!)
                }
                // The repost happens outside the null check, so the loop keeps running until
                // someone removes this runnable from uiHandler, even when scrollView is null.
                uiHandler!!.postDelayed(this, 1000L)
            }
        }
        // Taps on the sticker controls, color opacity and 3D tab layouts go to the activity's
        // onClick, like the alignment layouts above.
        controlStkrLayout = findViewById<View>(R.id.lay_controlStkr) as RelativeLayout
        colorOpacityRelative = findViewById<View>(R.id.lay_colorOpacity) as RelativeLayout
        topLayout = findViewById<View>(R.id.lay_StD) as RelativeLayout
        colorLayout2 = findViewById<View>(R.id.lay_colorOacity) as LinearLayout
        controlsStkrLayout = findViewById<View>(R.id.controlsShowStkr) as LinearLayout
        effectsOptionsLayout = findViewById<View>(R.id.stDShow) as LinearLayout
        colorOpacityRelative!!.setOnClickListener(this)
        controlStkrLayout!!.setOnClickListener(this)
        topLayout!!.setOnClickListener(this)


        // ComponentList receives canvasLayout, dragIcon and frameContainer before being shown.
        // dragIcon is asserted non-null, so it has to be set before this line.
        filterManager = ComponentList()
        filterManager!!.attach(canvasLayout, dragIcon!!, frameContainer)
        showFragment(filterManager!!)


        // fontTypeface is reassigned here, replacing the typeface loaded near the top of onCreate
        // with a new one from the same asset file.
        fontTypeface = Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        // These ids were already looked up earlier in onCreate. findViewById returns the same
        // views, so the fields keep pointing at the same objects.
        fontList = findViewById<RecyclerView>(R.id.rvdata)
        val ivbackground2 = findViewById<View>(R.id.ivbackground) as ImageView

        businessNameText = findViewById<TextView>(R.id.ivNameBusiness)
        errorText = findViewById<TextView>(R.id.ivNamePolitical)

        val socialSelectedIcon = findViewById<AppCompatImageView>(R.id.ivSocialSelected)
        watermarkSelectedIcon = findViewById<AppCompatImageView>(R.id.ivWatermarkSelected)

        bottomLayout2 = findViewById<View>(R.id.layroot) as LinearLayout
        val optionsLayout3 = findViewById<View>(R.id.llframe) as LinearLayout

        bottomLayout = findViewById<View>(R.id.llwatermark) as LinearLayout

        addTextLayout = findViewById<View>(R.id.linearAddText) as LinearLayout
        bizInfoLayout = findViewById<View>(R.id.linearBizInfo) as LinearLayout
        bizInfoContainer = findViewById<View>(R.id.lay_biz_info) as LinearLayout
        // Initial panel state: the business info container is hidden and the frame bar is shown.
        // The social container callbacks below reverse the frame bar's visibility.
        bizInfoContainer!!.setVisibility(View.GONE)
        addFrameLayout = findViewById<View>(R.id.linearAddFrame) as LinearLayout
        bottomBar = findViewById<View>(R.id.lay_frame) as LinearLayout
        bottomBar!!.setVisibility(View.VISIBLE)
        socialIconsLayout = findViewById<View>(R.id.icsocialicon) as LinearLayout
        val dataLayout = findViewById<View>(R.id.lay_data) as LinearLayout
        framePanel = findViewById<View>(R.id.lineartextcolor) as LinearLayout
        bottomToolbar = findViewById<View>(R.id.linearFonttype) as LinearLayout
        backgroundPanel = findViewById<View>(R.id.linearbackgroundcolor) as LinearLayout
        resizePanel = findViewById<View>(R.id.linearsticker) as LinearLayout
        cropPanel = findViewById<View>(R.id.linearEffects) as LinearLayout
        fontPanel = findViewById<View>(R.id.linearGraphics) as LinearLayout
        optionsLayout = findViewById<View>(R.id.linearOwnIcon) as LinearLayout
        animationPanel = findViewById<View>(R.id.linearAudio) as LinearLayout
        animationPanel2 = findViewById<View>(R.id.linearCustomAudio) as LinearLayout
        playIcon = findViewById<View>(R.id.ivPlay) as AppCompatImageView
        deleteButton = findViewById<View>(R.id.ivDelete) as AppCompatImageView
        startTimeText = findViewById<View>(R.id.txtStartTime) as TextView
        audioTimeText = findViewById<View>(R.id.txtEndTime) as TextView
        musicSeekBar = findViewById<View>(R.id.seekBarMusic) as SeekBar
        headerPanel = findViewById<View>(R.id.linearChangeSocialTextColor) as LinearLayout
        bottomLayout4 = findViewById<View>(R.id.linearChangeSocialIconColor) as LinearLayout
        ratioSeekBar = findViewById<View>(R.id.seekbar_social) as SeekBar
        tintSeekBar = findViewById<View>(R.id.textSpacingSeekBar) as SeekBar
        lineSpacingSeekBar = findViewById<View>(R.id.textlinespacingseekbar) as SeekBar
        ratioSeekBar!!.setOnSeekBarChangeListener(this)
        tintSeekBar!!.setOnSeekBarChangeListener(this)
        lineSpacingSeekBar!!.setOnSeekBarChangeListener(this)
        socialIconList = findViewById<View>(R.id.rcvSocialIconList) as RecyclerView
        fontLanguageRecycler = findViewById<View>(R.id.rcvFontLanguageList) as RecyclerView
        addLogoLayout = findViewById<View>(R.id.linearAddLogo) as LinearLayout
        backgroundLayout = findViewById<View>(R.id.llcustomwatermark) as LinearLayout
        filterPanel = findViewById<View>(R.id.linearsocialmedia) as LinearLayout
        containerLayout =
            findViewById<View>(R.id.linear_social_icon) as LinearLayout

        // The posted block runs after canvasLayout2 is laid out, when height holds its measured
        // value. Code reading screenHeight earlier sees 0.
        canvasLayout2!!.post {
            screenHeight = canvasLayout2!!.height
        }
        // The dark and light buttons use the same number 4 with different listener classes, so the
        // class decides which one was tapped.
        infoText!!.setOnClickListener(PhotoFrameClickListener(this, 4))
        captionText!!.setOnClickListener(PhotoFrameOkClickListener(this, 3))


        facebookIcon = findViewById<View>(R.id.iv_social_icon_fb) as ImageView
        checkIcon = findViewById<View>(R.id.iv_social_icon_insta) as ImageView
        twitterIcon = findViewById<View>(R.id.iv_social_icon_twitter) as ImageView
        youtubeIcon = findViewById<View>(R.id.iv_social_icon_yt) as ImageView
        linkedinIcon = findViewById<View>(R.id.iv_social_icon_linkedin) as ImageView


        facebookNameText = findViewById<View>(R.id.social_name_fb) as TextView
        instaNameText = findViewById<View>(R.id.social_name_insta) as TextView
        twitterNameText = findViewById<View>(R.id.social_name_twitter) as TextView
        youtubeNameText = findViewById<View>(R.id.social_name_yt) as TextView
        linkedinNameText = findViewById<View>(R.id.social_name_linkedin) as TextView



        // Each panel below gets its own pair of listener class and number. Numbers 5 through 17
        // each appear once with PhotoFrameClickListener and once with PhotoFrameOkClickListener
        // across the panels.
        watermarkLayout!!.setOnClickListener(PhotoFrameClickListener(this, 5))
        containerLayout!!.setOnTouchListener(eventBus)
        // The callback shows the social icon container and hides every other bottom panel. It then
        // marks the social media panel with background_selected and the other tool panels with
        // background_deselected, so exactly one tool reads as active.
        eventBus.setCallback(object : ColorStore.ColorCallback {
            // Unlike onClick, onShow shows the container before resetBottomPanels runs and also
            // highlights the sticker controls tab. Otherwise the two handlers apply the same
            // visibility and background changes.
            override fun onShow() {
                containerLayout!!.show()
                resetBottomPanels()
                fontList!!.setVisibility(View.GONE)
                textOptionsLayout!!.setVisibility(View.GONE)
                bizInfoContainer!!.setVisibility(View.GONE)
                ownIconLayout!!.setVisibility(View.GONE)
                curvePanel!!.setVisibility(View.GONE)
                bottomBar!!.setVisibility(View.GONE)
                bottomLayout3!!.setVisibility(View.GONE)
                animationPanel2!!.setVisibility(View.GONE)

                highlightColorView(R.id.lay_controlStkr)
                socialShowIcon!!.setBackgroundResource(com.obbelio.app.R.drawable.bizinfo_selected)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, addFrameLayout!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, animationPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, addTextLayout!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, addLogoLayout!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, resizePanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, backgroundPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, bizInfoLayout!!)
                // filterPanel is the only panel given background_selected in this handler. onClick
                // repeats the same pattern.
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_selected, filterPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, cropPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, fontPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, optionsLayout!!)
            }

            // resetBottomPanels runs before the container is shown here. Any visibility
            // resetBottomPanels sets on the container is therefore overridden by show().
            override fun onClick() {
                resetBottomPanels()
                containerLayout!!.show()
                fontList!!.setVisibility(View.GONE)
                textOptionsLayout!!.setVisibility(View.GONE)
                bizInfoContainer!!.setVisibility(View.GONE)
                ownIconLayout!!.setVisibility(View.GONE)
                curvePanel!!.setVisibility(View.GONE)
                bottomBar!!.setVisibility(View.GONE)
                bottomLayout3!!.setVisibility(View.GONE)
                animationPanel2!!.setVisibility(View.GONE)
                socialShowIcon!!.setBackgroundResource(com.obbelio.app.R.drawable.bizinfo_selected)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, addFrameLayout!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, animationPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, addTextLayout!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, addLogoLayout!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, resizePanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, backgroundPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, bizInfoLayout!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_selected, filterPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, cropPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, fontPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, optionsLayout!!)
            }

            // onHide does nothing, so nothing is restored when the social container is hidden.
            override fun onHide() {
            }
        })






        socialShowIcon!!.setOnClickListener(PhotoFrameOkClickListener(this, 4))
        saveEditorIcon!!.setOnClickListener(PhotoFrameClickListener(this, 6))
        saveEditorLayout!!.setOnClickListener(PhotoFrameOkClickListener(this, 5))
        addMoreFramesLayout!!.setOnClickListener(PhotoFrameOkClickListener(this, 6))
        // Only drags by the user move playback. Programmatic progress updates arrive with fromUser
        // false and are ignored, so updating the bar from the player does not seek back into it.
        musicSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override
            fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val player = mediaPlayer
                    if (player != null) {
                        // MediaPlayer.seekTo takes milliseconds, so the bar's progress is treated
                        // as a position in milliseconds. For example, progress 15000 seeks to the
                        // 15 second mark.
                        player.seekTo(progress)
                    }
                }
            }

            override
            fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override
            fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        bottomLayout4!!.setOnClickListener(PhotoFrameClickListener(this, 7))
        headerPanel!!.setOnClickListener(PhotoFrameOkClickListener(this, 7))

        // Reads the default display's metrics. On a display 720 pixels wide, screenWidth becomes
        // 720 and canvasWidth 720f, while canvasHeight stays 1080f.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        canvasWidth = screenWidth.toFloat()
        val ivbackground3 = findViewById<View>(R.id.ivbackground) as ImageView
        bottomLayout2!!.setOnClickListener(PhotoFrameClickListener(this, 8))
        addOwnIconButton!!.setOnClickListener(PhotoFrameOkClickListener(this, 8))
        playIcon!!.setOnClickListener(PhotoFrameClickListener(this, 9))
        deleteButton!!.setOnClickListener(PhotoFrameOkClickListener(this, 9))
        animationPanel!!.setOnClickListener(PhotoFrameClickListener(this, 10))
        optionsLayout!!.setOnClickListener(PhotoFrameOkClickListener(this, 10))
        filterPanel!!.setOnClickListener(PhotoFrameClickListener(this, 11))
        addTextLayout!!.setOnClickListener(PhotoFrameClickListener(this, 12))
        bizInfoLayout!!.setOnClickListener(PhotoFrameOkClickListener(this, 12))
        addFrameLayout!!.setOnClickListener(PhotoFrameClickListener(this, 13))
        addLogoLayout!!.setOnClickListener(PhotoFrameOkClickListener(this, 13))
        framePanel!!.setOnClickListener(PhotoFrameClickListener(this, 14))
        cropPanel!!.setOnClickListener(PhotoFrameOkClickListener(this, 14))
        backgroundPanel!!.setOnClickListener(PhotoFrameClickListener(this, 15))
        fontPanel!!.setOnClickListener(PhotoFrameOkClickListener(this, 15))
        resizePanel!!.setOnClickListener(PhotoFrameClickListener(this, 16))
        bottomToolbar!!.setOnClickListener(PhotoFrameOkClickListener(this, 16))
        // The language list is filled in a fixed order with ids "1" to "6". Only the English item
        // passes true as its third argument. fontItems must already be assigned as a lateinit
        // list.
        fontItems.add(FontLanguageItem("English", "1", true))
        fontItems.add(FontLanguageItem("Gujrati", "2"))
        fontItems.add(FontLanguageItem("Hindi & Marathi", "3"))
        fontItems.add(FontLanguageItem("Tamil", "4"))
        fontItems.add(FontLanguageItem("Telugu", "5"))
        fontItems.add(FontLanguageItem("Kannad", "6"))

        // The adapter takes fontItems by reference, so items added to the list after this point
        // show up only once the adapter is told its data changed.
        borderAdapter = FontAdapter(this@CustomPhotoFrameEditorActivity, fontItems)
        fontLanguageRecycler!!.adapter = borderAdapter

        // Both values come from the "photo_path" and "photo_thumbnail_path" extras. If either was
        // missing, the !! throws here.
        showFullScreenLoader(currentTextValue!!, backgroundPath!!)
        // userBusinessType must be non-null. The value "normal" selects the normal frame list key,
        // and anything else selects the political one.
        if (userBusinessType!! == "normal") {
            if (androidx.activity.result.d_2.z(preferenceStore, "latest_frames")) {
                // Stored frame data is used only when the value is neither "" nor null. A null
                // value passes the first check but fails the second, so both empty and missing
                // data fall back to resetShapeState.
                if (preferenceStore!!.getString("dynamic_frame_list_light") != "") {
                    if (preferenceStore!!.getString("dynamic_frame_list_light") != null) {
                        setupFrames()
                    } else {
                        resetShapeState(this)
                    }
                } else {
                    resetShapeState(this)
                }
            } else {
                // When the check on "latest_frames" fails, frames are requested instead of read
                // from preferences. The political path below does the same.
                requestFrames(this)
            }
        } else if (androidx.activity.result.d_2.z(preferenceStore, "latest_frames")) {
            if (preferenceStore!!.getString("dynamic_political_frame_list_light") != "") {
                if (preferenceStore!!.getString("dynamic_political_frame_list_light") != null) {
                    setupFrameList()
                } else {
                    resetProcessingState(this)
                }
            } else {
                resetProcessingState(this)
            }
        } else {
            requestFrames(this)
        }

        // The political and business name texts share number 17 with different listener classes.
        errorText!!.setOnClickListener(PhotoFrameOkClickListener(this, 17))
        businessNameText!!.setOnClickListener(PhotoFrameClickListener(this, 17))
        // A touch handler on the photo image. Its onClick opens the camera or gallery chooser,
        // while onShow and onHide do nothing.
        val backgroundChooser = PhotoSourceChooser()
        backgroundChooser.setListener(object : PhotoSourceChooser.PhotoSourceListener {
            override
            fun onShow() {
            }

            override
            // Builds a new dialog on every call rather than reusing the activity's dialog field.
            fun onClick() {
                val activity = this@CustomPhotoFrameEditorActivity
                val dialog = Dialog(activity, com.obbelio.app.R.style.Theme_Dialog)
                // requestWindowFeature must come before setContentView on the dialog, or Android
                // throws when the feature is requested after content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(com.obbelio.app.R.layout.dialog_camera_gallery)
                (androidx.appcompat.widget.r0_2.e(
                    dialog.window, 0, dialog,
                    R.id.txt_title,
                    "null cannot be cast to non-null type android.widget.TextView"
                ) as TextView).typeface = FontHelper.getTypeface(activity)
                // Both options receive the activity, the dialog and 1, so each click handler can
                // close this dialog and start its own picker.
                val cameraLayout = dialog.findViewById<View>(R.id.linearCamera) as LinearLayout
                cameraLayout.setOnClickListener(CameraClickListener(activity, dialog, 1))
                val galleryLayout = dialog.findViewById<View>(R.id.linearGallery) as LinearLayout
                galleryLayout.setOnClickListener(GalleryClickListener(activity, dialog, 1))
                dialog.show()
            }

            override
            fun onHide() {
            }
        })
        // Replaces any touch listener previously set on the photo image, so the image's touches go
        // only to the chooser.
        photoImage!!.setOnTouchListener(backgroundChooser)
    }
}
