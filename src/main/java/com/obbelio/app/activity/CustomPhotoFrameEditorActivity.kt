package com.obbelio.app.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.preference.PreferenceManager
import android.support.v4.media.b_2
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.d_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.r0_2
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.adapter.BackgroundListAdapter
import app.adapter.BackgroundListAdapter2
import app.adapter.CategoryAdapter2
import app.adapter.FontAdapter
import app.adapter.FrameAdapter2
import app.adapter.GraphicListAdapter
import app.adapter.GraphicPostAdapter
import app.adapter.SocialAdapter
import app.adapter.StickerAdapter2
import app.adapter.SubCategoryAdapter
import app.adapter.SubCategoryAdapter2
import app.anim.BitmapUtils
import app.db.BitmapUtil
import app.db.ComponentList
import app.db.RepeatTouchListener
import app.db.SaveImageTask
import app.db.TemplateDatabase
import app.editor.callback.ImageSelectionListener
import app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ComponentView.ComponentViewListener
import app.editor.view.ResizableStickerViewNew
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener4
import app.listeners.AutofitTextRunnable
import app.listeners.AutofitTextRunnable2
import app.listeners.BackgroundSelectListener3
import app.listeners.BackgroundTask
import app.listeners.CrashHandler
import app.listeners.CreditUploadClickListener
import app.listeners.CustomPhotoFrameEditorDialogListener
import app.listeners.DialogButtonListener
import app.listeners.DialogDismissListener
import app.listeners.DismissDialogListener2
import app.listeners.DispatchTask2
import app.listeners.EditorActionRunnable2
import app.listeners.EditorActionTask
import app.listeners.EditorClickListener
import app.listeners.EditorHelper
import app.listeners.EditorPreparedListener
import app.listeners.FrameComparator2
import app.listeners.FrameOptionListener
import app.listeners.FrameOrientationListener
import app.listeners.FramePageChangeListener5
import app.listeners.FrameResultHandler
import app.listeners.FrameSelectListener
import app.listeners.FrameTouchListener
import app.listeners.FrameViewPagerListener
import app.listeners.MultiActionClickListener
import app.listeners.MultiCallback2
import app.listeners.PhotoEditorCallback
import app.listeners.PhotoEditorCallback2
import app.listeners.PhotoFrameCallback
import app.listeners.PhotoFrameClickListener
import app.listeners.PhotoFrameDialogListener
import app.listeners.PhotoFrameImageListener
import app.listeners.PhotoFrameOkClickListener
import app.listeners.PhotoFrameOptionClickListener
import app.listeners.PhotoFrameOptionClickListener2
import app.listeners.PhotoFramePageListener2
import app.listeners.PhotoFrameViewRemover
import app.listeners.RemoveViewRunnable
import app.listeners.StartupTask
import app.listeners.ToggleTintClickListener4
import app.listeners.ToolToggleListener
import app.listeners.ViewPositionRunnable
import app.media.StorageUtils
import app.model.BackgroundListItem
import app.model.BusinessInfo
import app.model.ComponentInfo
import app.model.CustomViewClass
import app.model.DynamicFrameListItem
import app.model.FileListItem
import app.model.FontLanguageItem
import app.model.FontTypeList
import app.model.FrameItem
import app.model.GraphicListItem
import app.model.GreetingItem
import app.model.PoliticalBusinessItem
import app.model.SocialIconItem
import app.model.StickerItem
import app.model.StickerListItem
import app.model.TextInfo
import app.model.TextItem
import app.network2.ApiClient
import app.network2.enqueue
import app.picker.BackgroundAdapter
import app.picker.FontRecyclerAdapter
import app.picker.FrameAdapter
import app.picker.GridTouchListener
import app.prefs.PreferenceStore
import app.session.helpers.ToastUtils
import app.session.helpers.hide
import app.session.helpers.loadDarkFrames
import app.session.helpers.loadPoliticalDarkFrames
import app.session.helpers.show
import app.colorpicker.ColorPickerDialog
import com.ZenneZo.thumbnailmaker.main.JniUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.api.RestApis
import app.model.DynamicFrameListResponse
import retrofit2.Call
import com.obbelio.app.colors.ColorStore
import app.editor.view.ComponentView as ResizableStickerView
import app.editor.text.TextStickerView as AutofitTextRel
import com.obbelio.app.customeditor.textmodule.TextActivity
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView
import com.obbelio.app.customeditor.thumbnailmaker.main.PickColorImageActivity
import com.obbelio.app.databinding.ActivityPhotoFrameEditorBinding
import app.model.BackgroundItem
import com.obbelio.app.utils.Constants
import com.arthenica.ffmpegkit.FFmpegKit
import kotlin.math.roundToInt
import app.adapter.GalleryAdapter
import app.gesture.GestureTouchListener
import app.session.helpers.loadLightFrames
import app.session.helpers.loadPoliticalLightFrames
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.listeners.ItemSelectListener
import app.files.FileUriHelper
import app.model.GraphicItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import app.editor.text.TextStickerView.TextComponentListener
import app.editor.text.TextStickerView as EditorView
import app.session.helpers.ToastUtils.runAfterDelay
import uz.shift.colorpicker.LineColorPicker
import v4.ActionListener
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
import app.anim.AlphaUpdater
import app.anim.AngleUpdater
import app.anim.BlurUpdater
import app.anim.CenterUpdater
import app.anim.ChildUpdater
import app.anim.ContrastUpdater
import app.anim.CornerUpdater
import app.anim.DelayUpdater
import app.anim.ElevationUpdater
import app.anim.FadeUpdater
import app.anim.HeightUpdater
import app.anim.OffsetUpdater
import app.anim.PaddingUpdater
import app.anim.PropertyUpdater
import app.anim.RotationUpdater
import app.anim.SaturationUpdater
import app.anim.ScaleUpdater
import app.anim.ShadowUpdater
import app.anim.SkewUpdater
import app.anim.TiltUpdater
import app.anim.WidthUpdater
import app.anim.ZoomUpdater
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/** A frame's sticker list (its JSON key is componentInfoJsonArrayList). */
private val DynamicFrameListItem.components: ArrayList<ComponentInfo> get() = componentInfoJsonArrayList!!

/**
 * Editor screen for placing a photo into a frame. It registers itself as the listener for its seek
 * bars, click targets and the many editor callbacks it implements, so one instance receives events
 * from all of those sources.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener, ActionListener, EditorCallback,
    ActivityCallback, StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    ComponentView.ComponentViewListener, TextStickerView.TextComponentListener, ImageSelectionListener,
    ShadowChangeListener, AlphaChangeListener, FontCallback, BackgroundListener, BorderChangeListener,
    FontChangeListener, BackgroundSelectListener, ResizeListener, com.jaredrummler.android.colorpicker.ColorPickerDialogListener {
    var minSize: Int = 0
    lateinit var binding: ActivityPhotoFrameEditorBinding
    @JvmField
    var isZoomed: Boolean = true
    @JvmField
    var frameChanged: Boolean = false
    @JvmField
    var isAnimating: Boolean = true
    var frameSelected: Boolean = false
    @JvmField
    var isFlipped: Boolean = true
    var profileType: String? = ""
    var currentFile: String? = ""
    var selectedPosition: Int? = 0
    var frameData: GreetingItem? = null
    var backgroundImage: ImageView? = null
    @JvmField
    var cacheTag: String? = ""
    var templateId: String? = "1"
    @JvmField
    var durationSeconds: String? = ""
    @JvmField
    var currentTextValue: String? = ""

    @JvmField
    var iconNameRadio: RadioButton? = null
    /**
     * True only while the political list is shown (showPoliticalFrames) and false for the business
     * list. onFrameSelected reads its data (a FrameItem) as a political or a business frame based on
     * this flag.
     */
    var isProcessing = false
    /**
     * Nullable Boolean. A null value counts as neither muted nor unmuted until it is set.
     */
    @JvmField
    var isMuted: Boolean = true
    var darkWatermarkImage: String? = ""
    @JvmField
    var screenHeight: Int = 0
    @JvmField
    var currentItem: DynamicFrameListItem? = null
    @JvmField
    var fontFamily: String? = null
    @JvmField
    var isExporting: Boolean = true
    /** The "user_download_type" extra, as the save listener reads it. */
    val maxSize: Int? get() = userDownloadType
    val pageIndex: Int? get() = politicalBusinessLimit // the "political_business_limit" extra
    var frameIndex: Int = 0
    val maxLayers: Int? get() = normalBusinessLimit // the "normal_business_limit" extra
    @JvmField
    var containerLayout: LinearLayout? = null
    @JvmField
    var isPlaying: Boolean? = false
    private var cachedBitmap: Bitmap? = null
    private var frameLot: FrameLayout? = null

    var bizInfoLayout: LinearLayout? = null
    @JvmField
    var canvasWidth: Float = 1080.0f
    var addLogoLayout: LinearLayout? = null
    var backgroundImageView: ImageView? = null
    var bottomLayout: LinearLayout? = null
    var canvasHeight: Float = 1080.0f
    var dockLayout: RelativeLayout? = null
    /** The saved picture's name (Pictures/ObbeLio/<name>.jpg) that createVideo sets the song under. */
    var defaultFont: String? = createImageFileName()
    var controlsLayout: LinearLayout? = null
    var bitmap: Bitmap? = null
    var dragOffset: Float = 0f
    var bgLayout: LinearLayout? = null
    var bottomLayout2: LinearLayout? = null
    var lastZoom: Float = 0f
    var bgLayout2: LinearLayout? = null
    /**
     * Maps integer keys to arbitrary component objects. Values are untyped, so readers must cast.
     */
    var componentMap: HashMap<Int, Any?>? = null
    @JvmField
    var bottomLayout3: RelativeLayout? = null
    var originalWidth: Int = 0
    var bgLayout3: LinearLayout? = null
    var bottomLayout4: LinearLayout? = null
    @JvmField
    var checkIcon: ImageView? = null
    var editorTool: Any? = null
    var colorLayout: RelativeLayout? = null
    var analyticsTracker: FirebaseAnalytics? = null
    var bottomLayout5: RelativeLayout? = null
    @JvmField
    var frameContainer: FrameLayout? = null
    var dialog: Dialog? = null
    var preferencesEditor: SharedPreferences.Editor? = null
    var addOwnIconButton: ImageView? = null
    var footer_text: TextView? = null
    var editLayout: LinearLayout? = null
    var componentInfo: ComponentInfo? = null
    var tempFile: File? = null
    var ownIconLayout: LinearLayout? = null
    @JvmField
    var bgText: TextView? = null
    var optionsLayout: LinearLayout? = null
    var imageLeft: Int = 0
    var bg_text: TextView? = null
    var optionsLayout2: LinearLayout? = null
    var imageTop: Int = 0
    @JvmField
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
    @JvmField
    var editorAdapter: SubCategoryAdapter2? = null
    var hideRunnable: Runnable? = null
    var menu_main: LinearLayout? = null
    @JvmField
    val iconSizePx: Int = 9180
    var stickerCategoryAdapter: StickerAdapter2? = null
    var isLocked: Boolean = false
    var topLayout: RelativeLayout? = null
    var menu_sub: LinearLayout? = null

    /**
     * These request codes are compared in separate `if` blocks, not `else if`. If two of them, or
     * one of them and the literals 4 or 42, share a value, every matching branch runs for the same
     * result, in source order.
     */
    @JvmField
    val dialogPaddingPx: Int = 9092
    @JvmField
    var stickerPager: ViewPager? = null
    var bgSeekBar: SeekBar? = null
    var audioTimeText: TextView? = null
    var bottom_bar: LinearLayout? = null
    val requestCropBackground: Int = 9080
    @JvmField
    var stickerPagerAdapter: StickerPagerAdapter? = null
    var blurSeekBar: SeekBar? = null
    /** The layer list's drag handle: the controls button (btn_layControls) that opens it. */
    val dragIcon: ImageView? get() = controlsButton
    var align_center: LinearLayout? = null
    var progressDialog: Dialog? = null
    var brightnessSeekBar: SeekBar? = null
    var gradientOrientation: GradientDrawable.Orientation? = null
    /** The frame that holds the whole design (frame_lot, bound as frameLot). */
    val canvasFrame: FrameLayout? get() = frameLot
    var alignCenterLayout: LinearLayout? = null
    var fontList: RecyclerView? = null
    var lineSpacingSeekBar: SeekBar? = null
    var errorText: TextView? = null
    var backButton: AppCompatImageView? = null
    @JvmField
    var fontAdapter: FontRecyclerAdapter? = null
    var borderSeekBar2: SeekBar? = null
    @JvmField
    val layoutWidth: Int = 9093
    var backButton4: AppCompatImageView? = null
    @JvmField
    var backgroundRecycler: RecyclerView? = null
    var curveSeekBar: SeekBar? = null
    val requestPickColor: Int = 9082
    var loadingView: LinearLayout? = null
    var messageText: TextView? = null
    @JvmField
    var frameRecyclerView: RecyclerView? = null
    var backgroundCategoryRecycler: RecyclerView? = null
    @JvmField
    var alphaSeekBar2: SeekBar? = null
    var alignLeftLayout: LinearLayout? = null
    var titleText: TextView? = null
    var effectRecyclerView: RecyclerView? = null
    @JvmField
    var backgroundGridAdapter: SubCategoryAdapter? = null
    var blurSeekBar2: SeekBar? = null
    var baseScale: Float = 1.0f
    var opacitySeekBar: SeekBar? = null
    /**
     * The declared type is taken as it stands. It is nullable and unset until a dialog is built.
     */
    @JvmField
    var alertDialog: AlertDialog? = null
    var backgroundCategoryAdapter: BackgroundListAdapter? = null
    var shadowSeekBar: SeekBar? = null
    var backgroundColorPicker: LineColorPicker? = null
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    var editorWidget: Any? = null
    @JvmField
    var backgroundPager: ViewPager? = null
    var effectController: Any? = null
    var guidelineView: GuidelineImageView? = null
    var preferences: SharedPreferences? = null
    var selectedView: CustomViewClass? = null
    @JvmField
    var backgroundPagerAdapter: BackgroundPagerAdapter? = null
    var effectSettings: Any? = null
    var bgAlpha = 0
    var refreshRunnable: Runnable? = null
    var sizeText: TextView? = null
    var effectState: Any? = null
    var backgroundColorPicker2: LineColorPicker? = null
    var animHandler: Handler? = null
    var opacityText: TextView? = null
    var textColorPicker: LineColorPicker? = null
    var draftName: String? = null
    var alignRightLayout: LinearLayout? = null
    var civWidth: Float = 0f
    @JvmField
    var photoFile: File? = null
    var spacingSeekBar: SeekBar? = null
    var progress_radius = 0
    var cropLayout: LinearLayout? = null
    var civHeight: Float = 0f
    @JvmField
    var outputFile: File? = null
    var slideInAnimation: Animation? = null
    var rotationSeekBar: SeekBar? = null
    var frameAdapter: CategoryAdapter2? = null
    var addTextDialog: Dialog? = null
    @JvmField
    var slideOutAnimation: Animation? = null
    var textColor: Int = Color.parseColor("#000000")
    var frameListRecycler: RecyclerView? = null
    var fontName: String? = "ffont1.ttf"
    var shadowColor: Int = Color.parseColor("#000000")
    var flipIcon: ImageView? = null
    var lockIcon: ImageView? = null
    var effectsOptionsLayout: LinearLayout? = null
    var colorLayout2: LinearLayout? = null
    var sizeSeekBar: SeekBar? = null
    @JvmField
    var backgroundRecyclerView: RecyclerView? = null
    var undoIcon: ImageView? = null
    @JvmField
    var hexColor: String? = ""
    var textSizeSeekBar: SeekBar? = null
    var defaultRadio: RadioButton? = null
    var graphicsCategoryRecycler: RecyclerView? = null

    @JvmField
    var frameType: String? = ""
    var heightSeekBar: SeekBar? = null
    var colorLayout3: LinearLayout? = null
    @JvmField
    var stickerAdapter: GraphicListAdapter? = null
    var topLayout3: RelativeLayout? = null
    var widthSeekBar: SeekBar? = null
    var backgroundName: String? = null
    var activeView: CustomViewClass? = null
    @JvmField
    var textOptionsLayout: RelativeLayout? = null
    var graphicsCategoryAdapter: GraphicPostAdapter? = null
    @JvmField
    var canvasLayout: RelativeLayout? = null
    var radiusSeekBar: SeekBar? = null
    var previewTag: String? = null
    var layoutC: LinearLayout? = null
    var frameImage: ImageView? = null
    @JvmField
    var framePager: ViewPager? = null
    var layoutE: LinearLayout? = null
    /** The design's canvas (main_rel, bound as canvasLayout3): its size bounds new elements and it is captured on save. */
    val canvasLayout2: RelativeLayout? get() = canvasLayout3
    var durationText: TextView? = null
    var colorRecycler: RecyclerView? = null
    var logoImage: AppCompatImageView? = null
    @JvmField
    var graphicsPagerAdapter: GraphicsPagerAdapter? = null
    var darkWatermarkBitmap: Bitmap? = null
    var canvasLayout3: RelativeLayout? = null
    var borderSeekBar: SeekBar? = null
    var countText: TextView? = null
    var socialAdapter: SocialAdapter? = null
    var profileImage: ImageView? = null
    var frameAdapter2: FrameAdapter? = null
    @JvmField
    var playIcon: ImageView? = null
    var backgroundLayout: LinearLayout? = null
    var shadowRadiusSeekBar: SeekBar? = null
    var confirmDialog: AlertDialog? = null
    var pauseIcon: ImageView? = null
    var upDownButton1: ImageButton? = null
    var colorOpacityRelative: RelativeLayout? = null
    var shadowXSeekBar: SeekBar? = null
    var activeSticker: ComponentView? = null
    var stopIcon: ImageView? = null
    var stickerIndex: Int = 200
    var zoomIcon: ImageView? = null
    var borderFrame: FrameLayout? = null
    var bizInfoContainer: LinearLayout? = null
    var textColorLayout: LinearLayout? = null
    var nameText: TextView? = null
    var upDownButton2: ImageButton? = null
    var duplicateTextLayout: LinearLayout? = null
    var phoneText: TextView? = null
    var upDownButton3: ImageButton? = null
    var duplicateStickerLayout: LinearLayout? = null
    var shadowColorPicker: LineColorPicker? = null
    var selectedColorView: View? = null
    var emailText: TextView? = null
    @JvmField
    var gradientOrientation2: GradientDrawable.Orientation? = null
    var redoPanel: LinearLayout? = null
    var resizePanel: LinearLayout? = null
    var isZooming: Boolean = false
    @JvmField
    var fontTypeface: Typeface? = null
    var websiteText: TextView? = null
    var isDragging: Boolean = false
    var colorTextViews: Array<TextView?> = arrayOfNulls<TextView>(7)
    var overlayOpacity = 0
    var fontFamily2: String? = null
    var addressText: TextView? = null
    var category: String? = null
    @JvmField
    var initialY: Float = -1.0f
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
    var ratio: String? = "1:1"
    @JvmField
    var previewLayout: RelativeLayout? = null
    var frame_container: FrameLayout? = null
    @JvmField
    var colorArray: IntArray? = null
    var stickerLayout: RelativeLayout? = null
    var mainLayout: LinearLayout? = null
    var previewName: String? = null
    var colorPanel: LinearLayout? = null
    var textLayout: RelativeLayout? = null
    var subLayout: LinearLayout? = null
    var watermarkImage: ImageView? = null
    /**
     * Nullable Boolean, so null is a third state distinct from false. Checks must compare with
     * true or false explicitly.
     */
    var isCustomFrame: Boolean = false
    var addMoreFramesLayout: LinearLayout? = null
    @JvmField
    var scrollView: ScrollView? = null
    var deleteButton: AppCompatImageView? = null
    var gestureScale: Float = 0f
    var overlayLayout: RelativeLayout? = null

    @JvmField
    var text: String? = ""
    var isTextureSelected: Boolean = false
    var temp: String? = null
    var libraryImage: Boolean? = null
    var remainingItems: ArrayList<DynamicFrameListItem>? = null
    var frameItems: ArrayList<FrameItem>? = null
    var grList: ArrayList<Any?>? = null
    var hasFrameData: Boolean = true
    /**
     * Overwritten by each text restored in ComponentLoadTask; bgColor, bgAlpha and shadowColor
     * likewise end with the last text's values.
     */
    var bgDrawableName: String? = "0"
    var fontLanguages: ArrayList<FontLanguageItem>? = null
    var fontTypes: ArrayList<FontTypeList>? = null
    var text2: String? = null
    /** The "user_download_category" extra, as the save listener reads it. */
    val defaultSize: Int? get() = userDownloadCategory
    var editorHelper: EditorHelper? = null
    var isWatermark: Boolean? = null
    var approved: String? = null
    var duration: String? = null
    var text_view_public: String? = null
    @JvmField
    var textItems: ArrayList<StickerListItem> = ArrayList()
    var allTextInfos: ArrayList<TextInfo> = ArrayList()

    @JvmField
    var backgroundCatalog: ArrayList<BackgroundListItem> = ArrayList()
    var fontCatalog: ArrayList<BackgroundListItem> = ArrayList()
    var selectedStickerWidth: Int = 0
    @JvmField
    var frameInfoList: ArrayList<GraphicListItem> = ArrayList()
    var allGraphics: ArrayList<GraphicListItem>? = null
    var graphicList: ArrayList<FileListItem> = ArrayList()
    /**
     * Request codes are final per instance. They must stay distinct from one another so results
     * can be routed correctly.
     */
    val requestPickPhoto: Int = 9201
    val requestBackgroundGallery: Int = 9202
    var selectedCategory: String? = null
    val requestCameraPhoto: Int = 9203
    @JvmField
    val requestAudioPick: Int = 90988
    val requestTextSticker: Int = 908
    val requestCropFromCamera: Int = 9204
    val requestCropFromGalleryFile: Int = 907
    val requestCropGalleryThird: Int = 9091
    val requestTakePhotoAlt: Int = 9205
    val requestCropCamera: Int = 9062
    val requestLogoGallery: Int = 9206
    val requestLogoCamera: Int = 9207
    val requestStickerGallery: Int = 9208
    val requestStickerCamera: Int = 9209
    val requestFrameGallery: Int = 9210
    val requestFrameCamera: Int = 9211
    val requestGraphicGallery: Int = 9212
    val requestGraphicCamera: Int = 9213
    var isMoving = false
    var previewCount: Int = 0
    var previewHeight: Int = 0
    var previewUri: String? = null
    var hindiFonts: Array<String> = emptyArray<String>()
    var englishFonts: Array<String> = emptyArray<String>()
    var teluguFonts: Array<String> = emptyArray<String>()
    var tamilFonts: Array<String> = emptyArray<String>()
    var gujaratiFonts: Array<String> = emptyArray<String>()
    var kannadaFonts: Array<String> = emptyArray<String>()
    var extraFonts: Array<String>? = null
    var fontPath: String? = null
    var ownIcon: String? = null
    var createdDir: String? = null
    var defaultLabel: String? = ""
    var previewRatio: Float = 0f
    /**
     * There are 29 entries, so valid indices run from 0 to 28. Color.parseColor accepts "#RRGGBB"
     * in either letter case, so the mixed case here is fine.
     */
    var colorHexes: Array<String> = arrayOf(
        "#ffffff", "#333333", "#000000", "#ffee90", "#ffd700", "#daa520", "#b8860b", "#adff2f",
        "#00ff7f", "#32cd32", "#3cb371", "#66cccc", "#669999", "#006666", "#336666", "#ffcccc", "#AB47BC",
        "#8E24AA", "#4A148C", "#2196F3", "#1976D2", "#0D47A1", "#607D8B", "#455A64", "#263238", "#8D6E63",
        "#4E342E", "#3E2723", "#E65100"
    )
    var previewWidth: Int = 0
    /**
     * This is a fixed-size array of nullable views, so slots may be null until their views are
     * bound.
     */
    val colorViews: Array<View?> = arrayOfNulls<View>(7)
    var selectedFontName: String? = null

    /**
     * Incremented once per restored item; items that are skipped, sent to DecryptComponentTask or
     * stopped by the storage-directory error are not counted.
     */
    var loadedCount = 0
    var personalizedLabel: String? = null
    var fontNames: Array<String> = emptyArray<String>()
    var frameName: String = ""
    var frameUrl: String? = null
    var thumbnailUrl: String? = null
    var lastTouchX: Float = 0f
    var lastTouchY: Float = 0f
    var resizeFinalWidth: Int = 0
    var resizeFinalHeight: Int = 0
    /**
     * Zero means no value is pending for borderSeekBar (see showPanelBasedOnSeekBar).
     */
    var pendingAction = 0
    var imagePath: String? = null
    var logoPath: String? = null
    var backgroundColor: Int = Color.BLACK
    var borderColor: Int = 0
    var textShadowColor: Int = 0
    var selectedFontPath: String? = null
    var tabTexts: Array<TextView>? = null
    var stickerPath: String? = null
    var previewList: ArrayList<String>? = null
    var touchStartX: Float = 0f
    var touchStartY: Float = 0f
    /**
     * componentViews, undoViews and redoViews are separate nullable lists of the same view type. A
     * view moved between them must be removed from one and added to the other.
     */
    @JvmField
    var componentViews: ArrayList<CustomViewClass> = ArrayList()
    var undoViews: ArrayList<CustomViewClass>? = null
    var redoViews: ArrayList<CustomViewClass>? = null
    /**
     * The frame and logo geometry fields are nullable Ints, so each needs a null check before
     * arithmetic. Zero and null mean different things here.
     */
    var frameWidth: Int = 0
    var frameHeight: Int = 0
    var frameX: Int? = null
    var frameY: Int? = null
    var frameId: String? = null
    var logoWidth: Int? = null
    var logoHeight: Int? = null
    var logoX: Int? = null
    var logoY: Int? = null
    var stickerInfos: ArrayList<ComponentInfo>? = null
    var filteredStickerInfos: ArrayList<ComponentInfo>? = null
    var selectedStickerInfos: ArrayList<ComponentInfo>? = null
    var greetingItems: ArrayList<GreetingItem>? = null
    var filteredGreetingItems: ArrayList<GreetingItem>? = null
    var selectedGreetingItems: ArrayList<GreetingItem>? = null
    var socialIcons: ArrayList<SocialIconItem>? = null
    var isTourActive: Boolean = false
    var previewFlag = false
    var rotateTextureTask: Boolean = false
    var isVideo: Boolean = false
    var customX = 0f
    var customY = 0f
    var customWidth = 0f
    var customHeight = 0f
    var currentGravity: String? = "C"
    var frameContainer2: FrameLayout? = null
    var previewImage: ImageView? = null
    var dimensionList: RecyclerView? = null


    var saveBtn: AppCompatImageView? = null
    @JvmField
    var stickerList2: ArrayList<GraphicListItem> = ArrayList()
    @JvmField
    var frameChanged2: Boolean = true
    var stickerAdapter2: BackgroundListAdapter2? = null
    /**
     * screenWidth and screenHeight are copied into each placed TextInfo as strings.
     */
    @JvmField
    var screenWidth = 0
    /**
     * Must be set before a new text sticker is added.
     */
    @JvmField
    var orderCounter: Int = 1000
    @JvmField
    var hueSeekBar: SeekBar? = null
    var facebookLink: String? = ""
    /**
     * Sent as the text part of the upload in UploadImageTask.
     */
    var userToken: String? = null
    @JvmField
    var frameMode: String? = null
    var stickerValue: String? = null
    @JvmField
    var titleText3: TextView? = null
    @JvmField
    var footerText: TextView? = null
    @JvmField
    var instaNameText: TextView? = null
    @JvmField
    var titleText2: TextView? = null
    @JvmField
    var twitterIcon: ImageView? = null
    @JvmField
    var youtubeIcon: ImageView? = null
    @JvmField
    var linkedinIcon: ImageView? = null
    @JvmField
    var facebookIcon: ImageView? = null
    var defaultTextInfoList: ArrayList<TextInfo> = ArrayList()
    @JvmField
    var bottomBar: LinearLayout? = null
    @JvmField
    var stickerBackup: ArrayList<StickerListItem> = ArrayList()
    var captionValue: String? = ""
    var addFrameLayout: LinearLayout? = null
    /** The add-frame tab, as the tab listeners name it. */
    val businessAddress: LinearLayout? get() = addFrameLayout
    var editorLayout: RelativeLayout? = null
    var exposureSeekBar: SeekBar? = null
    var colorPicker: LineColorPicker? = null
    lateinit var toolbarName: TextView
    var bgColor: Int = Color.parseColor("#FFFFFF")
    var colorAdapter: GraphicPostAdapter? = null

    var heightSeekBarProgress = 0
    var cornerSeekBar: SeekBar? = null
    var colorHex: String? = ""
    lateinit var textXRotateSeekBar: SeekBar
    var stickerColor: Int = Color.parseColor("#000000")
    var bitmapSize: Int = 0
    var textBgAdapter: BackgroundAdapter? = null

    /**
     * Percentage of the shorter bitmap side used as the gradient radius.
     */
    var progressRadius = 0
    var tempPath: String? = ""
    /** The PNG the last save wrote (BackgroundTask 9); the share screen opens it. */
    var savedPath: String? = null
    /** The sticker dock's title label (lay_sticker's; "set Effects" on the sticker tabs), not the Own icons title. */
    var hintText: TextView? = null

    private lateinit var textGravity: String
    var filterPanel: LinearLayout? = null
    @JvmField var curvePanel: LinearLayout? = null
    @JvmField
    var gradientType: String? = ""
    lateinit var colorLayout2Panel: LinearLayout
    var dividerView2: View? = null

    var bannerLeft = 0
    var depthSeekBar: SeekBar? = null
    var frameImage2: String? = ""
    lateinit var textYRotateSeekBar: SeekBar
    var backIcon: AppCompatImageView? = null
    /**
     * Must be non-null when a Custom background is applied with an empty frameImage2.
     */
    var currentFrame: DynamicFrameListItem? = null
    var selectedStickerHeight: Int = 0

    /**
     * Position of activeSticker among canvasLayout's children. indexOfChild gives -1 if the
     * sticker is not a direct child.
     */
    private var insertIndex: Int = 0
    @JvmField
    var businessFrames: ArrayList<DynamicFrameListItem> = ArrayList()
    var backgroundPanel: LinearLayout? = null
    /** The background-colour tab (linearbackgroundcolor), as the tab listeners name it. */
    val rotatePanel: LinearLayout? get() = backgroundPanel
    var listPanel: LinearLayout? = null
    var addTextLayout: LinearLayout? = null
    var cropPanel: LinearLayout? = null
    var brightnessLayout: LinearLayout? = null
    var cornerLayout: RelativeLayout? = null
    var borderList: ArrayList<FrameItem> = ArrayList()
    var currentPanelView: View? = null
    var previousPanelView: View? = null
    lateinit var lasthit: String

    /** The same store as preferenceStore (onCreate), read under this name by the frame loaders. */
    val colorPickerHelper: PreferenceStore? get() = preferenceStore
    @JvmField
    var coloredFrames: ArrayList<DynamicFrameListItem> = ArrayList()
    var lastShortCode: String? = null

    var density = 0f
    var imageAlpha: Int = 80
    lateinit var centerLayout: RelativeLayout
    lateinit var handleTailsLayout: RelativeLayout
    var backgroundImage2: ImageView? = null
    @JvmField
    var arrowImage: ImageView? = null
    lateinit var controlsButton: ImageView
    @JvmField
    var optionsPanel: LinearLayout? = null
    lateinit var overlayContainer: RelativeLayout
    var fontGridView: RecyclerView? = null
    /**
     * There are 25 names, "btxt0" to "btxt24", so an index into this array must stay between 0 and
     * 24.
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

    @JvmField var sourceBitmap: Bitmap? = null
    @JvmField var maskedBitmap: Bitmap? = null
    @JvmField var menuLayout: LinearLayout? = null
    @JvmField var bottomMenuLayout: LinearLayout? = null
    @JvmField var currentPosition: Int = 0
    @JvmField var colorPickerLayout: LinearLayout? = null
    @JvmField var stickerOptionsLayout: RelativeLayout? = null
    @JvmField var backgroundAdapter: RecyclerView.Adapter<*>? = null
    @JvmField var backImage: ImageView? = null
    @JvmField var fontTypeface2: Typeface? = null
    @JvmField var bgOptionsLayout: RelativeLayout? = null
    @JvmField var backgroundImage3: ImageView? = null
    @JvmField var selectedPath: String? = ""
    @JvmField var backgroundPath: String? = ""
    @JvmField var templateName: String? = null
    @JvmField var templateWidth: Int? = null
    @JvmField var templateHeight: Int? = null
    @JvmField var graphicItems: ArrayList<GraphicListItem>? = null
    @JvmField var stickerItems: ArrayList<StickerListItem>? = null
    var backupLabel: String? = ""
    @JvmField
    var textValue: String? = null
    var lastProgress: Int = 0
    var backButton3: ImageButton? = null
    lateinit var subtitleText: TextView
    lateinit var counterText: TextView
    var blurPanel: RelativeLayout? = null
    var backgroundLayout2: LinearLayout? = null
    private var fontPanelLayout: LinearLayout? = null
    var controlsStkrLayout: LinearLayout? = null
    lateinit var toolbarImage: AppCompatImageView
    var fontPanel: LinearLayout? = null
    lateinit var backgroundRecycler2: RecyclerView
    var backgroundsRecycler: RecyclerView? = null
    var toolsLayout: LinearLayout? = null
    lateinit var filterManager: ComponentList
    var socialTextColor: Int? = null
    var colorValue: Int? = null
    val requestCode: Int = 9214
    @JvmField
    var overlayName: String? = ""
    var socialIconsLayout: LinearLayout? = null
    var framePanel: LinearLayout? = null
    var photoImage: ImageView? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var bottomToolbar: LinearLayout? = null
    @JvmField
    var prefsEditor: SharedPreferences.Editor? = null
    var stkrControlText: TextView? = null
    var stkrOpacityText: TextView? = null
    var stkrTDText: TextView? = null
    var watermarkLayout: LinearLayout? = null
    var saveEditorIcon: AppCompatImageView? = null
    var selectedIndex: Int = 0
    var stickerRecyclerView: RecyclerView? = null
    var saveEditorLayout: LinearLayout? = null
    var pendingTask: Any? = null
    var icBack: ImageView? = null
    var frameNewDesing: FrameLayout? = null
    var animationPanel: LinearLayout? = null
    var socialShowIcon: TextView? = null
    var animationPanel2: LinearLayout? = null
    var graphicsRecycler: RecyclerView? = null
    var alphaSeekBar: SeekBar? = null
    var startTimeText: TextView? = null
    var fontPanelRecycler: RecyclerView? = null
    var glowSeekBar: SeekBar? = null
    @JvmField
    var musicSeekBar: SeekBar? = null
    val colorLine: LineColorPicker? get() = backgroundColorPicker
    var preferenceStore: PreferenceStore? = null
    var businessNameText: TextView? = null
    val colorText: LineColorPicker? get() = textColorPicker
    var ratioPlaceholder: String? = null
    var headerPanel: LinearLayout? = null
    var currentScale: Float = 0f
    var socialIconList: RecyclerView? = null
    var frameBitmap: Bitmap? = null
    var sadowShowLayout: LinearLayout? = null
    var ratioSeekBar: SeekBar? = null
    var userFrameType: String? = null
    var normalBusinessLimit: Int? = null
    var politicalBusinessLimit: Int? = null
    var userDownloadType: Int? = null
    var userDownloadCategory: Int? = null
    var userBusinessType: String? = null
    var selectedRadioButton: RadioButton? = null
    var tintSeekBar: SeekBar? = null
    var isJson: String? = null
    var spaceAndOpacityLayout: LinearLayout? = null
    @JvmField
    var captionText: TextView? = null
    var fontLanguageRecycler: RecyclerView? = null
    @JvmField
    var infoText: TextView? = null
    var borderAdapter: FontAdapter? = null
    var backButton2: ImageView? = null
    var backButton22: ImageButton? = null
    var facebookNameText: TextView? = null
    var controlStkrLayout: RelativeLayout? = null
    var sponsorLayout: LinearLayout? = null
    val colorLine2: LineColorPicker? get() = backgroundColorPicker2
    var twitterNameText: TextView? = null
    var youtubeNameText: TextView? = null
    var linkedinNameText: TextView? = null
    var currentLabel: String? = ""
    var watermarkSelectedIcon: AppCompatImageView? = null
    var fontItems: ArrayList<FontLanguageItem> = ArrayList()
    var shapeList: ArrayList<FontTypeList>? = ArrayList()
    val eventBus: ColorStore = ColorStore()
    var downloadAllowed: Boolean? = null
    var watermarkName: String? = null
    var backupStickers: ArrayList<StickerListItem>? = null
    var scaleStep: Int = 25
    private var frameBitmap2: Bitmap? = null
    lateinit var seekBar_shadow: SeekBar
    var backgroundPreview: ImageView? = null
    var categoryAdapter: CategoryAdapter2? = null
    var imageFrameRecycler: RecyclerView? = null
    var isImageLoad: Boolean? = null
    var imageView2: AppCompatImageView? = null
    var selectedBackgroundType = ""
    var isEditor: Boolean? = null
    var instaLink: String? = null
    var twitterLink: String? = null
    var linkedinLink: String? = null
    var youtubeLink: String? = null
    /**
     * This list holds copies for the current frame and is replaced each time the first branch of
     * PlaceholderTask runs.
     */
    var elementListB: ArrayList<TextInfo> = ArrayList<TextInfo>()
    /**
     * Replaced by PlaceholderTask in both branches, each time with new ComponentInfo copies.
     */
    var componentInfos: ArrayList<ComponentInfo> = ArrayList<ComponentInfo>()
    var allComponentInfos: ArrayList<ComponentInfo> = ArrayList()
    var isTemplateEdit = false
    var previousIndex: Int = 0
    @JvmField
    var progressDialog2: AlertDialog? = null
    // saveBitmapToCache writes the preview here; its readers (the upload tasks) read photoFile
    var uploadImageFile: File? by this::photoFile
    var seekBar: SeekBar? = null
    var isChanged: Boolean? = false
    var stickerList: ArrayList<SocialIconItem> = ArrayList()
    val colorStore: ColorStore = ColorStore()
    @JvmField
    var backgroundBackup: ArrayList<BackgroundListItem> = ArrayList()
    @JvmField
    var pendingIndex: Int? = 0
    var selectionId: Int? = 0
    val colorHolderId: Int = 9072
    @JvmField
    val requestAddLogoCamera: Int = 905
    val fillColorId: Int = 909
    @JvmField
    val requestChangePhotoCamera: Int = 9098
    @JvmField
    val highlightColorId: Int = 9099
    @JvmField
    val requestPreviewCamera: Int = 90508
    @JvmField
    val requestPreviewGallery: Int = 9070
    val disabledColorId: Int = 911
    /**
     * When true, the first missing component file whose name has 7 or more characters shows the
     * error dialog and clears this flag.
     */
    var hasPendingItems: Boolean = true
    var brushSize: Float = 1.0f
    var modeLabel: String = ""
    var shadowProgress: Int = 90

    @JvmField
    var editedName: String = ""
    var outlineColor: Int = Color.parseColor("#000000")
    var highlightColor: Int = Color.parseColor("#000000")
    var recentNames: ArrayList<String> = ArrayList()
    @JvmField
    var frameListB: ArrayList<DynamicFrameListItem> = ArrayList()
    var defaultComponentList: ArrayList<ComponentInfo> = ArrayList()
    @JvmField
    var mainPanel: LinearLayout? = null
    @JvmField
    var layerAdapter: ComponentList? = null
    @JvmField
    var overlayBlur: Int = 0
    @JvmField
    var isIdsAvailable: Boolean = false
    @JvmField
    var backgroundFile: File? = null
    @JvmField
    var editorPanel: Any? = null
    @JvmField
    var backgroundBitmap: Bitmap? = null
    @JvmField
    var overlayImage: ImageView? = null
    @JvmField
    var textPanel: LinearLayout? = null
    @JvmField
    var userId: String? = null
    @JvmField
    var currentFrameThumb: String? = null
    @JvmField
    var stickerPanel: LinearLayout? = null
    @JvmField
    var editorContainer: RelativeLayout? = null
    @JvmField
    var toolsContainer: RelativeLayout? = null
    @JvmField
    var doneButton: AppCompatImageView? = null
    lateinit var editorState: Any
    @JvmField
    var localImageCount: Int? = 0
    @JvmField
    var overlayEffect: String? = "" // nothing sets it; a design has no field for it
    @JvmField
    var templateList: ArrayList<DynamicFrameListItem>? = ArrayList()
    @JvmField
    var ratioIndex: Int? = 0
    var isEditingText = false
    var stickerParentLayout: RelativeLayout? = null
    var imgRemoveWatermark: ImageView? = null
    var viewInner: LinearLayout? = null
    var primaryIcon: AppCompatImageView? = null
    var mLayout_Inner: RelativeLayout? = null
    var secondaryIcon: AppCompatImageView? = null
    var isCropEnabled = false
    var graphicDialog: Dialog? = null
    var editedBitmap: Bitmap? = null
    var frameImageView: ImageView? = null
    var itemRecycler: RecyclerView? = null
    var blurView: ImageView? = null
    var viewFrameEditorParent: RelativeLayout? = null
    var viewPhotoSave: RelativeLayout? = null
    var imgThumbnailViewed: ImageView? = null
    var backgroundRemoveDialog: AlertDialog? = null
    var imgbtnshare: ImageView? = null
    var linear_thick: LinearLayout? = null
    var savedTextStickers: RelativeLayout? = null
    var layoutEditorContainer: RelativeLayout? = null
    var addedItems: ArrayList<Any?> = ArrayList<Any?>()
    var frameCategoryCode: String? = null
    var bordervalue: String? = null
    var defaultColor = 0
    var widthRatio = 0f


    val cameraPanel: LinearLayout? get() = socialIconsLayout // the social icon panel (icsocialicon) that initViews shows

    var fontAdapter2: SocialAdapter? = null
    @JvmField
    var currentFrame2: String? = ""
    var pageChangeListener: Runnable? = null
    var bannerTop = 0
    var positionLabel: TextView? = null
    var headerText: TextView? = null
    var subHeaderText: TextView? = null
    var labelText: TextView? = null
    var valueText: TextView? = null
    var imageOptionsLayout: RelativeLayout? = null
    var backgroundOptionsLayout: RelativeLayout? = null
    var audioOptionsLayout: RelativeLayout? = null
    var thumbnailBitmap: Bitmap? = null
    var selectedText: String? = ""
    val requestCropRemovedBackground: Int = 9215

    var textPanelLayout: LinearLayout? = null
    var bottomOptionsLayout: LinearLayout? = null
    var secondaryOptionsLayout: LinearLayout? = null
    var initialScrollViewTop: Float = 0.0f
    var scrollOffset: Int = 0
    var rootLayout: RelativeLayout? = null
    var optionsRecyclerView: RecyclerView? = null
    var playButton: AppCompatImageView? = null
    var toolOptionsLayout: LinearLayout? = null
    var scrollViewTop: Float = 0.0f
    var fontDialog: AlertDialog? = null
    var hideAnimation: Animation? = null
    var framePreviewImage: ImageView? = null
    var textOptionsPanel: LinearLayout? = null
    var subCategoryAdapter: SubCategoryAdapter2? = null
    var bottomSheetLayout: RelativeLayout? = null
    var frameTabText: TextView? = null
    var colorTabText: TextView? = null
    var frameDragIcon: ImageView? = null
    var frameEditButton: ImageView? = null
    var stickerPanelLayout: LinearLayout? = null
    @JvmField var rootTextView: View? = null
    var phoneNumberText: TextView? = null
    var ownImageLayout: LinearLayout? = null
    var topLayout2: RelativeLayout? = null
    var isSaved: Boolean = false
    var shadowDistance: Float = 0.0f
    var normalFrames: ArrayList<DynamicFrameListItem>? = null
    var politicalFrames: ArrayList<DynamicFrameListItem>? = null
    var frameCategory: String? = null
    val frameFlag: String? get() = isJson // the "isJson" extra

    var get_sub = false
    var is_processing = false
    var selectionOptionsLayout: RelativeLayout? = null
    var changeImage: ImageView? = null
    var coloredFrameLayout: RelativeLayout? = null
    var imageUrl: String? = null
    var isRefreshing = false
    var businessText: String? = null
    var backgroundAdapter2: BackgroundListAdapter? = null
    var isPolitical: Boolean = false
    var userFrame: Bitmap? = null
    var btnEdit: LinearLayout? = null
    var socialIconsRoot: LinearLayout? = null
    var filterLayout: LinearLayout? = null
    var previewLayout2: RelativeLayout? = null
    var photoFrameContainer: FrameLayout? = null
    var previewLayout3: RelativeLayout? = null
    var wallpaperIcon: ImageView? = null
    var colorIcon: ImageView? = null
    var filterRecycler: RecyclerView? = null
    @JvmField
    var progressRadius2 = 0
    var background_image_view: ImageView? = null
    var top_layout: RelativeLayout? = null

    var title_text2: TextView? = null
    var back_button3: ImageButton? = null
    var color_layout2: LinearLayout? = null
    var title_text3: TextView? = null
    var exposure_seek_bar: SeekBar? = null
    var opacity_seek_bar: SeekBar? = null
    var blur_seek_bar2: SeekBar? = null
    var frame_adapter2: FrameAdapter? = null

    var sticker_adapter2: BackgroundListAdapter2? = null
    var preview_layout: RelativeLayout? = null
    var background_recycler_view: RecyclerView? = null
    var bottom_layout5: RelativeLayout? = null
    var blur_panel: RelativeLayout? = null
    var bottom_layout3: RelativeLayout? = null
    var color_layout3: LinearLayout? = null

    var tempcolor = 0
    var sticker_list2: ArrayList<GraphicListItem>? = null
    var isEditMode: String? = null
    lateinit var blurControls: RelativeLayout

    lateinit var itemImage: String
    lateinit var previousBtn: ImageButton

    lateinit var seekText: TextView

    lateinit var colorSelectorPanel: RelativeLayout

    lateinit var bottomPanel: RelativeLayout

    lateinit var bgControls: RelativeLayout

    var selectedTabIndex: Int = 0

    var shadowMenuLayout: LinearLayout? = null

    lateinit var bgUri: String

    lateinit var gradientType2: String

    var lastFrameColorValue: Int = 0
    var dataSize: Int? = null
    @JvmField var TemplateId: String? = null
    // Text and component items of the canvas, keyed by their order value
    var orderMap: HashMap<Int, Any?> = HashMap()
    var tabBorderLayout: LinearLayout? = null
    val REQUEST_FLAG = 5
    lateinit var fieldThree: String
    lateinit var topIcon: AppCompatImageView
    var toolLayout: LinearLayout? = null
    var textView: TextView? = null
    var viewScale = 0f
    var drawerView: LinearLayout? = null
    var alphaLayout: LinearLayout? = null
    var actionImage: AppCompatImageView? = null
    var editRotateLayout: LinearLayout? = null
    var adapter: BackgroundListAdapter2? = null
    var selectLayout: LinearLayout? = null
    var dialogCustom: AlertDialog? = null
    var tabsLayout: LinearLayout? = null
    var font1: Typeface? = null
    var progressBarLayout: RelativeLayout? = null
    var baseScaleH = 0f
    var baseScaleW = 0f

    init {
        // created and dropped; the list is not kept
        ArrayList<Any?>()
    }

    init {
        // parsed but the color is not kept
        Color.parseColor("#4149b6")
    }

    init {
        // parsed but the color is not kept
        Color.parseColor("#000000")
    }

    /**
     * These fields are process-wide. They are shared by every instance of this activity and
     * outlive any single one, so a value set by one editor session is seen by the next.
     */
    companion object {

        private fun setBindingLabelColors(photoFrameEditor: CustomPhotoFrameEditorActivity, color: Int) {
            // Labels switch to white when the picked colour's luminance (0 to 1) is below 0.5, and
            // to black otherwise. For example, pure blue has a luminance of about 0.07 and gets
            // white text, while pure yellow is about 0.93 and gets black text.
            val textColor = if (ColorUtils.calculateLuminance(color) < 0.5) Color.WHITE else Color.BLACK

            photoFrameEditor.binding.textViewName.setTextColor(textColor)
            photoFrameEditor.binding.textViewDesignation.setTextColor(textColor)
            photoFrameEditor.binding.textViewExtra.setTextColor(textColor)
            photoFrameEditor.binding.textViewEmail.setTextColor(textColor)
            photoFrameEditor.binding.textViewMobile.setTextColor(textColor)
            photoFrameEditor.binding.textViewWebsite.setTextColor(textColor)
            photoFrameEditor.binding.textViewLocation.setTextColor(textColor)
        }

        private fun tintBindingIcons(photoFrameEditor: CustomPhotoFrameEditorActivity, color: Int) {
            val iconImageViews = listOf(
                photoFrameEditor.binding.iconFacebook,
                photoFrameEditor.binding.iconTwitter,
                photoFrameEditor.binding.iconLinkedin,
                photoFrameEditor.binding.iconInstagram,
                photoFrameEditor.binding.iconYoutube,
                photoFrameEditor.binding.iconEmail,
                photoFrameEditor.binding.iconMobile,
                photoFrameEditor.binding.iconLocation,
                photoFrameEditor.binding.iconWebsite,
                photoFrameEditor.binding.iconZoom,
                photoFrameEditor.binding.iconBlog
            )

            iconImageViews.forEach { imageView ->
                imageView.drawable.mutate().apply {
                    DrawableCompat.setTint(this, color)
                    // SRC_IN keeps each icon's own alpha shape and replaces only its colour.
                    DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
                }
            }
        }

        @JvmField var frameBitmap: Bitmap? = null
        @JvmField var overlayBitmap: Bitmap? = null
        @JvmField var photoBitmap: Bitmap? = null
        @JvmField var maskBitmap: Bitmap? = null
        // Read statically by the option and frame callbacks (PhotoFrameOptionClickListener, PhotoFrameCallback)
        @JvmField var previewBitmap: Bitmap? = null
        // Read statically by the dialog, crash and credit listeners (their decompiled class-init reads)
        @JvmField var sharedBitmap: Bitmap? = null
        @JvmField var selectedBitmap: Bitmap? = null
        /**
         * Both selection ids start at 1 and are nullable. Readers must handle null if other code
         * clears them.
         */
        @JvmField var selectionId: Int? = 1
        @JvmField var lastSelectionId: Int? = 1

        /** Shows a drawable resource in the background image, decoding it downsampled when memory runs out. */
        @JvmStatic
        fun showResourceImage(activity: CustomPhotoFrameEditorActivity, resourceId: Int) {
            // The background image is made visible before decoding. If both decodes fail, the view
            // stays visible with whatever image it already had.
            activity.backgroundImageView!!.visibility = View.VISIBLE
            activity.previewLayout!!.let {
                // Only INVISIBLE is switched to VISIBLE. A preview layout that is GONE stays GONE.
                if (it.visibility == View.INVISIBLE) activity.previewLayout!!.visibility = View.VISIBLE
            }
            // The first attempt decodes the resource at full density-scaled size. Any exception
            // other than OutOfMemoryError is printed and swallowed, leaving the previous image in
            // place.
            try {
                activity.backgroundImageView!!.setImageBitmap(
                    BitmapFactory.decodeResource(activity.resources, resourceId)
                )
            } catch (e: OutOfMemoryError) {
                // OutOfMemoryError is an Error, not an Exception. It needs its own catch, and that
                // catch must stay ahead of the generic one.
                e.printStackTrace()
                val opts = BitmapFactory.Options().apply {
                    // Each side is divided by the sample size. Decoders may round 3 down to 2, so
                    // a 3000×2000 resource becomes 1500×1000 at 2, or 1000×666 if 3 is honored.
                    // The retry is not guarded, so a second OutOfMemoryError propagates to the
                    // caller.
                    inSampleSize = 3
                    // This ensures pixels are returned rather than only the bounds.
                    inJustDecodeBounds = false
                }
                activity.backgroundImageView!!.setImageBitmap(
                    BitmapFactory.decodeResource(activity.resources, resourceId, opts)
                )
            } catch (e: Exception) { e.printStackTrace() }
        }

        /**
         * Builds a full-screen translucent dialog for choosing backgrounds and stores it in
         * progressDialog. Any dialog previously held in that field is replaced by reference only.
         */
        @JvmStatic
        fun showBackgroundDialog(activity: CustomPhotoFrameEditorActivity) {
            activity.progressDialog = Dialog(activity, R.style.Theme_AppCompat_Translucent)
            val lp = WindowManager.LayoutParams()
            // copyFrom keeps the theme's window attributes, such as gravity and animations. Only
            // width and height are overridden below.
            lp.copyFrom(activity.progressDialog!!.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            // Attributes must be assigned back to the window; editing the copy alone has no
            // effect.
            activity.progressDialog!!.window!!.attributes = lp
            activity.progressDialog!!.window!!.setBackgroundDrawable(
                activity.resources.getDrawable(R.drawable.sticker_transparent_bg)
            )
            val layout = activity.layoutInflater.inflate(
                R.layout.layout_background_list, null)
            // backgroundRecycler and backgroundPager are assigned from the inflated layout before
            // their adapters are set below. They are null until this dialog has been shown once.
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
            ivClose.setOnClickListener(PhotoFrameOkClickListener(activity, 24))
            linearColor.setOnClickListener(PhotoFrameClickListener(activity, 22))
            linearGallery.setOnClickListener(PhotoFrameOkClickListener(activity, 25))
            linearCamera.setOnClickListener(PhotoFrameClickListener(activity, 23))
            linearGradient.setOnClickListener(PhotoFrameOkClickListener(activity, 26))
            et.addTextChangedListener(BackgroundSearchWatcher(activity))
            // The grid adapter wraps backgroundCatalog as it is at this moment. The catalog should
            // be loaded before the dialog opens.
            activity.backgroundGridAdapter =
                SubCategoryAdapter(activity, activity.backgroundCatalog)
            activity.backgroundRecycler!!.setAdapter(activity.backgroundGridAdapter)
            // BackgroundPagerAdapter is an inner class, so it is created through the activity
            // instance.
            activity.backgroundPagerAdapter = activity.BackgroundPagerAdapter()
            activity.backgroundPager!!.setAdapter(activity.backgroundPagerAdapter)
            activity.backgroundPager!!
                .addOnPageChangeListener(FramePageChangeListener5(activity))
            // The content view must be set before show(), or the dialog appears with the theme's
            // empty content.
            activity.progressDialog!!.setContentView(layout)
            activity.progressDialog!!.show()
        }

        /**
         * The graphics dialog is stored in addTextDialog. Its list lives in backgroundRecyclerView
         * and its pager in framePager, so code that updates or dismisses this dialog must use
         * those fields.
         */
        @JvmStatic
        fun showGraphicsDialog(activity: CustomPhotoFrameEditorActivity) {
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
            activity.backgroundRecyclerView =
                layout.findViewById<RecyclerView>(R.id.rcvGraphics)
            activity.framePager =
                layout.findViewById<ViewPager>(R.id.vp_graphics)
            val et = layout.findViewById<View>(R.id.et_search_graphics) as AppCompatEditText
            val ivClose = layout.findViewById<View>(R.id.iv_close) as ImageView
            ivClose.setOnClickListener(PhotoFrameOkClickListener(activity, 20))
            et.addTextChangedListener(GraphicsSearchWatcher(activity))
            // The graphics list adapter is backed by frameInfoList at open time, and that list is
            // nullable.
            activity.stickerAdapter = GraphicListAdapter(activity, activity.frameInfoList!!)
            activity.backgroundRecyclerView!!.setAdapter(activity.stickerAdapter)
            activity.graphicsPagerAdapter = activity.GraphicsPagerAdapter()
            activity.framePager!!.setAdapter(activity.graphicsPagerAdapter)
            activity.framePager!!
                .addOnPageChangeListener(PhotoFramePageListener2(activity))
            activity.addTextDialog!!.setContentView(layout)
            activity.addTextDialog!!.show()
        }

        /**
         * The stickers dialog is stored in the field named dialog. Its list lives in
         * fontRecyclerView and its pager in stickerPager.
         */
        @JvmStatic
        fun showStickersDialog(activity: CustomPhotoFrameEditorActivity) {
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
            activity.fontRecyclerView =
                layout.findViewById<RecyclerView>(R.id.rcvStickers)
            activity.stickerPager =
                layout.findViewById<ViewPager>(R.id.vp_stickers)
            val et = layout.findViewById<View>(R.id.et_search) as AppCompatEditText
            val ivClose = layout.findViewById<View>(R.id.iv_close) as ImageView
            ivClose.setOnClickListener(PhotoFrameOkClickListener(activity, 21))
            et.addTextChangedListener(SearchTextWatcher2(activity))
            // The sticker list adapter is built from textItems. The adapter shows whatever that
            // list holds when the dialog opens.
            activity.editorAdapter = SubCategoryAdapter2(activity, activity.textItems)
            activity.fontRecyclerView!!.setAdapter(activity.editorAdapter)
            // Each call creates a new pager adapter and listener. Opening the dialog again
            // discards the previous ones along with the old layout.
            activity.stickerPagerAdapter = activity.StickerPagerAdapter()
            activity.stickerPager!!.setAdapter(activity.stickerPagerAdapter)
            activity.stickerPager!!
                .addOnPageChangeListener(FrameViewPagerListener(activity))
            // As with the other dialogs, the content is attached before show().
            activity.dialog!!.setContentView(layout)
            activity.dialog!!.show()
        }

        @JvmStatic
        fun tintIcons(customPhotoFrameEditorActivity: CustomPhotoFrameEditorActivity, color: Int) {
            // Template "1" clears the tint so the icons keep their own colours. Every other
            // template tints all five icons with the same colour.
            if (customPhotoFrameEditorActivity.templateId == "1") {
                customPhotoFrameEditorActivity.twitterIcon!!.imageTintList = null
                customPhotoFrameEditorActivity.youtubeIcon!!.imageTintList = null
                customPhotoFrameEditorActivity.linkedinIcon!!.imageTintList = null
                customPhotoFrameEditorActivity.facebookIcon!!.imageTintList = null
                customPhotoFrameEditorActivity.checkIcon!!.imageTintList = null
            } else {
                android.support.v4.media.b_2.w(customPhotoFrameEditorActivity.twitterIcon, color)
                android.support.v4.media.b_2.w(customPhotoFrameEditorActivity.youtubeIcon, color)
                android.support.v4.media.b_2.w(customPhotoFrameEditorActivity.linkedinIcon, color)
                android.support.v4.media.b_2.w(customPhotoFrameEditorActivity.facebookIcon, color)
                android.support.v4.media.b_2.w(customPhotoFrameEditorActivity.checkIcon, color)
            }
        }

        @JvmStatic
        fun setLabelColors(customPhotoFrameEditorActivity: CustomPhotoFrameEditorActivity, color: Int) {

            customPhotoFrameEditorActivity.titleText3!!.setTextColor(color)
            customPhotoFrameEditorActivity.footerText!!.setTextColor(color)
            customPhotoFrameEditorActivity.bgText!!.setTextColor(color)
            customPhotoFrameEditorActivity.instaNameText!!.setTextColor(color)
            customPhotoFrameEditorActivity.titleText2!!.setTextColor(color)
        }


        @JvmStatic
        fun showErrorDialog(customPhotoFrameEditorActivity: CustomPhotoFrameEditorActivity) {
            // The dialog is cancelable, so back or an outside tap closes it without either
            // button's listener running.
            val errorDialog = Dialog(customPhotoFrameEditorActivity, R.style.AlertDialogTheme)
            errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            errorDialog.setCancelable(true)
            errorDialog.setContentView(R.layout.error_dialog)

            (errorDialog.findViewById<View>(R.id.txtapp) as TextView).typeface = null
            (errorDialog.findViewById<View>(R.id.txt) as TextView).typeface =
                customPhotoFrameEditorActivity.fontTypeface
            val okButton = errorDialog.findViewById<View>(R.id.btn_ok) as Button
            okButton.typeface = customPhotoFrameEditorActivity.fontTypeface
            okButton.setOnClickListener(PhotoFrameOkClickListener(customPhotoFrameEditorActivity, 23))

            val button = errorDialog.findViewById<View>(R.id.btn_conti) as Button
            button.typeface = customPhotoFrameEditorActivity.fontTypeface
            button.setOnClickListener(DismissDialogListener2(errorDialog, 12))
            errorDialog.show()
        }

        @JvmStatic
        fun applyFilter(customPhotoFrameEditorActivity: CustomPhotoFrameEditorActivity, context: CustomPhotoFrameEditorActivity, original: Bitmap): Bitmap {
            val filter = GPUImage(context)
            val imageFilter = GPUImageGaussianBlurFilter()
            filter.setFilter(imageFilter)

            // Picks the adjuster that matches the filter type
            val adjuster: PropertyUpdater<*> = when (imageFilter as Any) {
                is GPUImageSharpenFilter -> TiltUpdater()
                is GPUImageSepiaToneFilter -> HeightUpdater()
                is GPUImageContrastFilter -> ScaleUpdater()
                is GPUImageGammaFilter -> ElevationUpdater()
                is GPUImageBrightnessFilter -> OffsetUpdater()
                is GPUImageSobelEdgeDetectionFilter -> ChildUpdater()
                is GPUImageEmbossFilter -> RotationUpdater()
                is GPUImage3x3TextureSamplingFilter -> BlurUpdater()
                is GPUImageHueFilter -> AngleUpdater()
                is GPUImagePosterizeFilter -> CenterUpdater()
                is GPUImagePixelationFilter -> ContrastUpdater()
                is GPUImageSaturationFilter -> WidthUpdater()
                is GPUImageExposureFilter -> SkewUpdater()
                is GPUImageHighlightShadowFilter -> PaddingUpdater()
                is GPUImageMonochromeFilter -> FadeUpdater()
                is GPUImageOpacityFilter -> ZoomUpdater()
                is GPUImageRGBFilter -> SaturationUpdater()
                is GPUImageWhiteBalanceFilter -> DelayUpdater()
                is GPUImageVignetteFilter -> CornerUpdater()
                is GPUImageDissolveBlendFilter -> AlphaUpdater()
                else -> ShadowUpdater()
            }
            // The filter is set on the adjuster before apply() runs on it. Any filter type not listed
            // above falls back to ShadowUpdater.
            @Suppress("UNCHECKED_CAST")
            (adjuster as PropertyUpdater<GPUImageFilter>).target = imageFilter
            adjuster.apply()

            return filter.getBitmapWithFilterApplied(original)
        }

        @JvmStatic
        fun loadFrameJson(customPhotoFrameEditorActivity: CustomPhotoFrameEditorActivity) {
            // The progress dialog is shown before the request is queued. userToken and photoId must
            // be non-null here, or the !! throws before any request is made.
            customPhotoFrameEditorActivity.setCustomDialogVisible(true)
            val apis: RestApis = ApiClient.getRestApis()
            ApiClient.enqueue(
                apis.testFramejson(
                    customPhotoFrameEditorActivity.userToken!!,
                    "Custom",
                    customPhotoFrameEditorActivity.photoId!!
                ),
                FrameResultHandler(customPhotoFrameEditorActivity),
                PhotoEditorCallback(customPhotoFrameEditorActivity),
                PhotoEditorCallback2(customPhotoFrameEditorActivity)
            )
        }

        @JvmField
        var defaultIndex: Int? = 1
        @JvmField
        var scaleWidth: Int? = 1


        @JvmStatic
        fun saveBitmapToCache(activity: CustomPhotoFrameEditorActivity, bitmap: Bitmap) {
            // Files are written under the app's own cache directory, and the directory is created
            // first if it is missing.
            val path = activity.cacheDir.path
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
                file.mkdir()
            }
            val path1 = activity.cacheDir.path
            // The file name is fixed, so each call overwrites the image from the previous call.
            // The file is kept on the activity so later steps can reach it.
            activity.uploadImageFile = File(path1, "uploadImage.jpg")
            activity.uploadImageFile?.path
            // uploadImageFile was assigned on the line above, so the non-null assertion holds
            // here.
            val imageFile = activity.uploadImageFile!!
            val stream = FileOutputStream(imageFile)
            // Android ignores the quality argument for PNG because PNG is lossless. The 100 has no
            // effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
        }

        // Shortcuts that call the member functions with their usual fixed arguments.
        @JvmStatic
        fun showEditedPhotoDefault(activity: CustomPhotoFrameEditorActivity, bitmap: Bitmap, label: String) {
            activity.showEditedPhoto(bitmap, label, "")
        }

        @JvmStatic
        fun applyNonCreatedBackground(activity: CustomPhotoFrameEditorActivity, primary: String, secondary: String) {
            activity.applyBackground(primary, "", secondary, "nonCreated")
        }

        @JvmStatic
        fun loadDynamicFramesDefault(activity: CustomPhotoFrameEditorActivity) {
            activity.loadDynamicFrames(false)
        }

        @JvmStatic
        fun setVisibilityDefault(activity: CustomPhotoFrameEditorActivity) {
            activity.checkLatestFrames(false)
        }

        @JvmStatic
        fun setProcessingDefault(activity: CustomPhotoFrameEditorActivity) {
            activity.loadPoliticalFrames(false)
        }

        // Uploads the background image, or scales every canvas item to the saved canvas size,
        // adds the design to the template list and uploads its local images or its JSON
        @JvmStatic
        fun uploadDesign(activity: CustomPhotoFrameEditorActivity) {
            try {
                // A non-null backgroundBitmap takes this path alone. Nothing on the canvas is
                // scaled, ordered or added to templateList, and no JSON is written.
                val bitmap = activity.backgroundBitmap
                if (bitmap != null) {
                    // The bitmap is fitted to canvasWidth x canvasHeight before saving.
                    // backgroundFile is read straight after, so it must be non-null by then, or
                    // the !! throws and the catch below logs it and hides the progress indicator.
                    activity.saveBackgroundToCache(
                        activity.fitBitmap(bitmap, activity.canvasWidth.toInt(), activity.canvasHeight.toInt())
                    )
                    val imageBody = activity.backgroundFile!!.asRequestBody("image/*".toMediaType())
                    val imagePart = MultipartBody.Part.createFormData("file", activity.backgroundFile!!.name, imageBody)
                    // Every upload path sends the user's token (userToken; the field userId, which
                    // stands for it, is set nowhere).
                    val userIdBody = activity.userToken!!.toRequestBody("text/plain".toMediaType())
                    // Every callback hides the progress indicator.
                    ApiClient.enqueue(
                        ApiClient.getRestApis().uploadImage(userIdBody, imagePart),
                        { activity.setCustomDialogVisible(false) },
                        { activity.setCustomDialogVisible(false) },
                        { activity.setCustomDialogVisible(false) }
                    )
                    return
                }
                val canvas: ViewGroup = activity.canvasLayout!!
                val childCount = canvas.childCount
                val textInfoList = ArrayList<TextInfo>()
                val componentList = ArrayList<ComponentInfo>()
                // Layers are numbered from the top of the layer list downwards
                if (activity.layerAdapter!!.items.size != 0) {
                    val size = activity.layerAdapter!!.items.size
                    // With three layers, item 0 gets order "3" and item 2 gets "1", so the top of
                    // the list holds the highest number.
                    for (i in 0 until size) {
                        val order = size - i
                        val view = activity.layerAdapter!!.items[i].view!! as View
                        if (view is AutofitTextRel) {
                            view.setOrder(order.toString())
                        } else if (view is ResizableStickerViewNew) {
                            view.setOrder(order.toString())
                        } else if (view is ResizableStickerView) {
                            view.setOrder(order.toString())
                        }
                    }
                }
                // Keyed by child index; every scaled text or sticker is stored here.
                val positions = HashMap<Int, Any>()
                for (i in 0 until childCount) {
                    // childCount was read before the loop, so children must not be added or
                    // removed while it runs.
                    val child: View = activity.canvasLayout!!.getChildAt(i)
                    if (child is AutofitTextRel) {
                        val textInfo: TextInfo =
                            (activity.canvasLayout!!.getChildAt(i) as AutofitTextRel).textInfoFrameList
                        positions[i] = textInfo
                        // The view's own TextInfo is rescaled in place from
                        // screen_width/screen_height to the canvas size. For example, pos_x "150",
                        // screen_width "1080" and canvasWidth 720 give 150 * 1080 / 720 = 225,
                        // stored as "225". screen_width is truncated to a whole number before
                        // multiplying. A canvasWidth of 0 gives Infinity or NaN, which toInt turns
                        // into Int.MAX_VALUE or 0.
                        textInfo.pos_x = (textInfo.pos_x!!.toFloat() * textInfo.screen_width!!.toFloat().toInt()
                                / activity.canvasWidth).toInt().toString()
                        textInfo.pos_y = (textInfo.pos_y!!.toFloat() * textInfo.screen_height!!.toFloat().toInt()
                                / activity.canvasHeight).toInt().toString()
                        textInfo.width = (textInfo.width!!.toFloat() * textInfo.screen_width!!.toFloat().toInt()
                                / activity.canvasWidth).toInt().toString()
                        textInfo.height = (textInfo.height!!.toFloat() * textInfo.screen_height!!.toFloat().toInt()
                                / activity.canvasHeight).toInt().toString()
                        textInfoList.add(textInfo)
                    } else {
                        val componentInfo: ComponentInfo
                        val scaledHeight: String
                        if (child is ResizableStickerViewNew) {
                            componentInfo =
                                (activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew).componentInfoNew
                            positions[i] = componentInfo
                            // Same scaling as for text, applied to pos_x, pos_y and width here;
                            // height is held in scaledHeight and written after the branch.
                            componentInfo.pos_x = (componentInfo.pos_x!!.toFloat()
                                    * componentInfo.screen_width!!.toFloat().toInt() / activity.canvasWidth).toInt()
                                .toString()
                            componentInfo.pos_y = (componentInfo.pos_y!!.toFloat()
                                    * componentInfo.screen_height!!.toFloat().toInt() / activity.canvasHeight).toInt()
                                .toString()
                            componentInfo.width = (componentInfo.width!!.toFloat()
                                    * componentInfo.screen_width!!.toFloat().toInt() / activity.canvasWidth).toInt()
                                .toString()
                            scaledHeight = (componentInfo.height!!.toFloat()
                                    * componentInfo.screen_height!!.toFloat().toInt() / activity.canvasHeight).toInt()
                                .toString()
                        } else {
                            // Children that are neither text nor one of the two sticker views are
                            // left out of both lists.
                            if (child !is ResizableStickerView) {
                                continue
                            }
                            componentInfo =
                                (activity.canvasLayout!!.getChildAt(i) as ResizableStickerView).componentInfoNew
                            positions[i] = componentInfo
                            componentInfo.pos_x = (componentInfo.pos_x!!.toFloat()
                                    * componentInfo.screen_width!!.toFloat().toInt() / activity.canvasWidth).toInt()
                                .toString()
                            componentInfo.pos_y = (componentInfo.pos_y!!.toFloat()
                                    * componentInfo.screen_height!!.toFloat().toInt() / activity.canvasHeight).toInt()
                                .toString()
                            componentInfo.width = (componentInfo.width!!.toFloat()
                                    * componentInfo.screen_width!!.toFloat().toInt() / activity.canvasWidth).toInt()
                                .toString()
                            scaledHeight = (componentInfo.height!!.toFloat()
                                    * componentInfo.screen_height!!.toFloat().toInt() / activity.canvasHeight).toInt()
                                .toString()
                        }
                        // Both sticker branches end here, so every added ComponentInfo has all
                        // four values scaled.
                        componentInfo.height = scaledHeight
                        componentList.add(componentInfo)
                    }
                }
                // Counts the stickers that are not remote images
                for (componentInfo in componentList) {
                    // A path is skipped when it contains "http" (which "https" contains too); any
                    // other path is counted as local.
                    if (componentInfo.stkr_path!!.contains("http")) {
                        continue
                    }
                    // The count is added to the current value of localImageCount, which is not
                    // reset in this method.
                    activity.localImageCount = activity.localImageCount!! + 1
                }
                // This branch and the one after it build the same DynamicFrameListItem, except for the
                // flag argument: "1" when currentItem is set, "0" otherwise.
                if (activity.currentItem != null) {
                    val list = activity.templateList!!
                    val name = activity.frameName!!
                    val x = activity.customX.toString()
                    val y = activity.customY.toString()
                    val width = activity.customWidth.toString()
                    val height = activity.customHeight.toString()
                    val civWidth = activity.civWidth.toString()
                    val civHeight = activity.civHeight.toString()
                    val ratio = activity.ratio.toString()
                    val opacity = activity.overlayOpacity.toString()
                    val profileType = activity.profileType!!
                    val blur = activity.overlayBlur.toString()
                    val overlayName = activity.overlayName!!
                    val saveWidth = activity.resizeFinalWidth.toString()
                    val saveHeight = activity.resizeFinalHeight.toString()
                    val seekValue = activity.bitmapSize.toString()
                    val templateId = activity.currentFrame!!.template_id.toString()
                    val ratioIndex: Int = activity.ratioIndex!!
                    // canvasWidth is cut to a whole number first, so the value is "720" rather
                    // than the "720.0" that the other Float fields produce.
                    val screenWidth = activity.canvasWidth.toInt().toString()
                    val screenHeight = activity.canvasHeight.toString()
                    val idsAvailable = activity.isIdsAvailable
                    // Named, so each value lands in the field that FrameLoadTask reads it back from.
                    list.add(
                        DynamicFrameListItem(
                            frame_name = name, custom_x = x, custom_y = y, custom_wi = width, custom_he = height, civ_width = civWidth,
                            civ_height = civHeight, ration = ratio, overlay_opacity = opacity, profile_type = profileType,
                            overlay_blur = blur, overlay_name = overlayName, saveImageWidth = saveWidth, saveImageHeight = saveHeight,
                            seek_value = seekValue, shap_name = "", template_id = templateId, tempcolor = "", temp_path = "",
                            thumb_uri = "", type = "1", componentInfoJsonArrayList = componentList, textInfoJsonArrayList = textInfoList,
                            main_image_width = screenWidth, value_of_last_order = ratioIndex, main_image_height = screenHeight,
                            json_political = idsAvailable, is_selected = null, is_custom = null
                        )
                    )
                    // When any local sticker exists, one UploadImageTask is started per local path
                    // and the method returns. The JSON file is then not written and the progress
                    // indicator is not hidden here.
                    if (activity.localImageCount!! > 0) {
                        val size = componentList.size
                        for (i in 0 until size) {
                            if (componentList[i].stkr_path!!.contains("http")) {
                                continue
                            }
                            // stkr_path is used directly as a local file path, with the sticker's
                            // order passed alongside.
                            val file = File(componentList[i].stkr_path!!)
                            val order = componentList[i].order!!
                            activity.UploadImageTask(file, order).execute()
                        }
                        return
                    }
                    val userIdBody = activity.userToken!!.toRequestBody("text/plain".toMediaType())
                    val gson = Gson()
                    object : TypeToken<ArrayList<DynamicFrameListItem>>() {}.type
                    // The whole templateList is serialised, including entries added on earlier
                    // calls.
                    val json = gson.toJson(activity.templateList)
                    // FileWriter overwrites uploadJson.json in filesDir on every call.
                    val file = File(activity.filesDir, "uploadJson.json")
                    val writer = FileWriter(file)
                    val bufferedWriter = BufferedWriter(writer)
                    bufferedWriter.use { it.write(json) }
                    // 100 ms after the file is written it goes to the server with the design's picture (its callbacks hide the progress).
                    runAfterDelay(100L) { PhotoFrameUploadTask(activity, file, userIdBody).invoke() }
                    return
                }
                val list = activity.templateList!!
                val name = activity.frameName!!
                val x = activity.customX.toString()
                val y = activity.customY.toString()
                val width = activity.customWidth.toString()
                val height = activity.customHeight.toString()
                val civWidth = activity.civWidth.toString()
                val civHeight = activity.civHeight.toString()
                val ratio = activity.ratio.toString()
                val opacity = activity.overlayOpacity.toString()
                val profileType = activity.profileType!!
                val blur = activity.overlayBlur.toString()
                val overlayName = activity.overlayName!!
                val saveWidth = activity.resizeFinalWidth.toString()
                val saveHeight = activity.resizeFinalHeight.toString()
                val seekValue = activity.bitmapSize.toString()
                val templateId = activity.currentFrame!!.template_id.toString()
                val screenWidth = activity.canvasWidth.toInt().toString()
                val screenHeight = activity.canvasHeight.toString()
                val ratioIndex: Int = activity.ratioIndex!!
                val idsAvailable = activity.isIdsAvailable
                list.add(
                    DynamicFrameListItem(
                        frame_name = name, custom_x = x, custom_y = y, custom_wi = width, custom_he = height, civ_width = civWidth,
                        civ_height = civHeight, ration = ratio, overlay_opacity = opacity, profile_type = profileType,
                        overlay_blur = blur, overlay_name = overlayName, saveImageWidth = saveWidth, saveImageHeight = saveHeight,
                        seek_value = seekValue, shap_name = "", template_id = templateId, tempcolor = "", temp_path = "",
                        thumb_uri = "", type = "0", componentInfoJsonArrayList = componentList, textInfoJsonArrayList = textInfoList,
                        main_image_width = screenWidth, value_of_last_order = ratioIndex, main_image_height = screenHeight,
                        json_political = idsAvailable, is_selected = null, is_custom = null
                    )
                )
                // Same rule as above: local stickers are uploaded one task each, and the JSON is
                // written only when none exist.
                if (activity.localImageCount!! > 0) {
                    val size = componentList.size
                    for (i in 0 until size) {
                        if (componentList[i].stkr_path!!.contains("http")) {
                            continue
                        }
                        val file = File(componentList[i].stkr_path!!)
                        val order = componentList[i].order!!
                        activity.UploadImageTask(file, order).execute()
                    }
                    return
                }
                val userIdBody = activity.userToken!!.toRequestBody("text/plain".toMediaType())
                val gson = Gson()
                object : TypeToken<ArrayList<DynamicFrameListItem>>() {}.type
                val json = gson.toJson(activity.templateList)
                val file = File(activity.filesDir, "uploadJson.json")
                val writer = FileWriter(file)
                val bufferedWriter = BufferedWriter(writer)
                bufferedWriter.use { it.write(json) }
                runAfterDelay(100L) { PhotoFrameUploadTask(activity, file, userIdBody).invoke() }
                return
            } catch (e: Exception) {
                e.printStackTrace()
                activity.setCustomDialogVisible(false)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }

    }



    /**
     * Subclassing TypeToken keeps the HashMap<Int, Any> type arguments available to Gson at
     * runtime despite erasure.
     */
    class ParamsTypeToken : TypeToken<HashMap<Int, Any>>()

    class ConfigTypeToken : TypeToken<HashMap<Int, Any>>()

    /**
     * This fills the intent from the editor's current state. Before it runs, frameData and its
     * type, fontFamily, containerLayout and frameSelected must all be non-null, or a !! throws.
     * The branches below also need backgroundImage, frameLot, iconNameRadio and cachedBitmap.
     */
    class ShareIntentBuilder(private val activity: CustomPhotoFrameEditorActivity) : Lambda<Unit>(1), Function1<Intent, Unit> {
        override fun invoke(intent: Intent) {
            intent.putExtra("photo_path", activity.currentTextValue)
            intent.putExtra("image_type", activity.frameData!!.type!!.toInt())
            android.support.v4.media.b_2.B( activity.maxLayers,intent, "normal_business_limit")
            android.support.v4.media.b_2.B( activity.pageIndex,intent, "political_business_limit")
            android.support.v4.media.b_2.B( activity.maxSize,intent, "user_download_type")
            intent.putExtra("user_frame_type",  activity.fontFamily!!)
            intent.putExtra("watermark",  activity.currentFile)
            intent.putExtra("watermark_dark",  activity.darkWatermarkImage)
            intent.putExtra("isLight",  activity.frameChanged)
            intent.putExtra("isAudio",  activity.isPlaying)
            intent.putExtra("isPolitical",  activity.isProcessing )
            intent.putExtra("durationTime",  activity.durationSeconds)
            // cacheTag takes priority. profileType is sent only when cacheTag is empty.
            intent.putExtra("profile_type",  if (activity.cacheTag == "") activity.profileType else activity.cacheTag)
            intent.putExtra("actualHeight",  activity.screenHeight)
            intent.putExtra("actualWidth",  activity.screenWidth) // its canvas is the display's width

            // A null currentItem selects custom mode 3. That mode sends the background view's size
            // and position and writes the captured frame to custom.png. Any other value sends mode
            // 2 alone.
            if (activity.currentItem == null) {
                intent.putExtra("isCustom", 3)
                intent.putExtra("isCustomWidth",  activity.backgroundImage!!.width)
                intent.putExtra("isCustomheight",  activity.backgroundImage!!.height)
                intent.putExtra("isCustomposx",  activity.backgroundImage!!.x)
                intent.putExtra("isCustomposy",  activity.backgroundImage!!.y)


                val captureBitmap = activity.captureView(activity.frameLot!!)
                // MODE_PRIVATE truncates the file, so each call replaces the previous custom.png
                // in the app's private storage.
                val fos =  activity.openFileOutput("custom.png", Context.MODE_PRIVATE)
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                captureBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()

            } else {

                intent.putExtra("isCustom", 2)
            }

            // The social extras are added only while the container is visible. Otherwise none of
            // the isSocial keys or the per-network flags are put into the intent.
            if  (activity.containerLayout!!.visibility == View.VISIBLE) {
                intent.putExtra("isSocialWidth",  activity.containerLayout!!.width)
                intent.putExtra("isSocialHeight",  activity.containerLayout!!.height)

                intent.putExtra("isSocialScalx",  activity.containerLayout!!.scaleX)
                intent.putExtra("isSocialScalY",  activity.containerLayout!!.scaleY)

                intent.putExtra("isSocialPosx",  activity.containerLayout!!.x)
                intent.putExtra("isSocialPosy",  activity.containerLayout!!.y)
                intent.putExtra("isSocial", true)
                intent.putExtra("socialType",  activity.templateId)
                intent.putExtra("socialIndex",  activity.selectedPosition)
                // frameIndex holds the colour last picked in BackgroundColorPickerListener, which
                // is also the colour the icons are tinted with.
                intent.putExtra("socialIconColor",  activity.frameIndex)
                // minSize holds the colour last picked in TextColorPickerListener, which is also
                // the colour applied to the labels.
                intent.putExtra("socialTextColor",  activity.minSize)
                intent.putExtra("isSocialName", activity.iconNameRadio!!.isChecked)
                intent.putExtra("isFacebook",  activity.isAnimating)
                intent.putExtra("isLinkedIn",  activity.isZoomed)
                intent.putExtra("isInstagram",  activity.isExporting)
                intent.putExtra("isTwitter",  activity.isMuted)
                intent.putExtra("isYoutube",  activity.isFlipped)
            }
            // frameSelected must be assigned before this runs, because null throws here. When it
            // is true, cachedBitmap must be non-null; it is written to watermark.png.
            if  (activity.frameSelected!!) {
                val fos =  activity.openFileOutput("watermark.png", Context.MODE_PRIVATE)
                activity.cachedBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()


            }
            intent.putExtra("isWatermark",  activity.frameSelected)
        }
    }

    /**
     * This puts the same keys and values as ShareIntentBuilder. Here profile_type is put after the
     * custom block, which gives the same resulting intent.
     */
    class ExportIntentBuilder(private val activity: CustomPhotoFrameEditorActivity) : Lambda<Unit>(1), Function1<Intent, Unit> {
        override fun invoke(intent: Intent) {
            intent.putExtra("photo_path", activity.currentTextValue)
            intent.putExtra("image_type", activity.frameData!!.type!!.toInt())
            android.support.v4.media.b_2.B( activity.maxLayers,intent, "normal_business_limit")
            android.support.v4.media.b_2.B( activity.pageIndex,intent, "political_business_limit")
            android.support.v4.media.b_2.B( activity.maxSize,intent, "user_download_type")
            intent.putExtra("user_frame_type",  activity.fontFamily!!)
            intent.putExtra("watermark",  activity.currentFile)
            intent.putExtra("watermark_dark",  activity.darkWatermarkImage)
            intent.putExtra("isLight",  activity.frameChanged)
            intent.putExtra("isAudio",  activity.isPlaying)
            intent.putExtra("isPolitical",  activity.isProcessing)
            intent.putExtra("durationTime",  activity.durationSeconds)
            intent.putExtra("actualHeight",  activity.screenHeight)
            intent.putExtra("actualWidth",  activity.screenWidth) // its canvas is the display's width

            if (activity.currentItem == null) {
                intent.putExtra("isCustom", 3)
                intent.putExtra("isCustomWidth",  activity.backgroundImage!!.width)
                intent.putExtra("isCustomheight",  activity.backgroundImage!!.height)
                intent.putExtra("isCustomposx",  activity.backgroundImage!!.x)
                intent.putExtra("isCustomposy",  activity.backgroundImage!!.y)

                val captureBitmap = activity.captureView(activity.frameLot!!)
                val fos =  activity.openFileOutput("custom.png", Context.MODE_PRIVATE)
                captureBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
            } else {

                intent.putExtra("isCustom", 2)
            }
            intent.putExtra("profile_type",  if (activity.cacheTag == "") activity.profileType else activity.cacheTag)
            if  (activity.containerLayout!!.visibility == View.VISIBLE) {
                intent.putExtra("isSocialWidth",  activity.containerLayout!!.width)
                intent.putExtra("isSocialHeight",  activity.containerLayout!!.height)

                intent.putExtra("isSocialScalx",  activity.containerLayout!!.scaleX)
                intent.putExtra("isSocialScalY",  activity.containerLayout!!.scaleY)

                intent.putExtra("isSocialPosx",  activity.containerLayout!!.x)
                intent.putExtra("isSocialPosy", activity.containerLayout!!.y)
                intent.putExtra("isSocial", true)
                intent.putExtra("socialType",  activity.templateId)
                intent.putExtra("socialIndex",  activity.selectedPosition)
                intent.putExtra("socialIconColor",  activity.frameIndex)
                intent.putExtra("socialTextColor",  activity.minSize)
                intent.putExtra("isSocialName", activity.iconNameRadio!!.isChecked)
                intent.putExtra("isFacebook",  activity.isAnimating)
                intent.putExtra("isLinkedIn",  activity.isZoomed)
                intent.putExtra("isInstagram",  activity.isExporting)
                intent.putExtra("isTwitter",  activity.isMuted)
                intent.putExtra("isYoutube",  activity.isFlipped)
            }
            if  (activity.frameSelected!!) {
                val fos =  activity.openFileOutput("watermark.png", Context.MODE_PRIVATE)
                activity.cachedBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()

            }
            intent.putExtra("isWatermark",  activity.frameSelected)
        }
    }

    class DraftTypeToken : TypeToken<HashMap<Int, Any>>()

    class FrameParamsTypeToken : TypeToken<HashMap<Int, Any>>()

    class BackgroundColorPickerListener(private val activity: CustomPhotoFrameEditorActivity) : ColorPickerDialog.ColorPickerListener {
        override fun onColorSelected(color: Int) {
            // The colour is stored before tinting so the same value is later sent as
            // socialIconColor.
            activity.frameIndex = color
            tintIcons(activity, activity.frameIndex!!)

        }

        /**
         * Cancelling keeps the previously chosen colour.
         */
        override fun onCancel() {}
    }

    class TextColorPickerListener(private val activity: CustomPhotoFrameEditorActivity) : ColorPickerDialog.ColorPickerListener {
        override fun onColorSelected(color: Int) {
            activity.minSize = color
            setLabelColors(activity, activity.minSize!!)
        }

        override fun onCancel() {}
    }

    class FirstBitmapLoadListener(
        private val holder: Ref.ObjectRef<Bitmap>,
        private val copyHolder: Ref.ObjectRef<Bitmap>,
        private val activity: CustomPhotoFrameEditorActivity,
        private val firstText: String,
        private val secondText: String,
        private val path: String
    ) : RequestListener<Any> {
        /**
         * Returning false lets Glide carry on with its normal failure handling on the target.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean): Boolean = false

        override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // The request must load a Bitmap. Any other resource type, or null, throws here.
            val bitmap = resource as Bitmap
            ToastUtils.schedule(1, PhotoFrameSaveSuspend(holder, bitmap, copyHolder, activity, firstText, secondText, path))
            // Returning false lets the target still receive the bitmap as well.
            return false
        }
    }

    /**
     * This differs from FirstBitmapLoadListener only in scheduling PhotoFrameSaveRetrySuspend
     * instead of PhotoFrameSaveSuspend.
     */
    class SecondBitmapLoadListener(
        private val holder: Ref.ObjectRef<Bitmap>,
        private val copyHolder: Ref.ObjectRef<Bitmap>,
        private val activity: CustomPhotoFrameEditorActivity,
        private val firstText: String,
        private val secondText: String,
        private val path: String
    ) : RequestListener<Any> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean): Boolean = false

        override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            val bitmap = resource as Bitmap
            ToastUtils.schedule(1, PhotoFrameSaveRetrySuspend(holder, bitmap, copyHolder, activity, firstText, secondText, path))
            return false
        }
    }

    class DexterPermissionListener : MultiplePermissionsListener {
        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            report.areAllPermissionsGranted()
        }

        override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
            token.continuePermissionRequest()
        }
    }

    inner class ImageLoadTask(
        var imageUrl: String?,
        bar: ProgressBar?,
        var fileName: String?
    ) :
        AsyncTask<Void, Any?, Any?>() {

        /**
         * Runs on the AsyncTask worker thread. The loaded bitmap goes to BitmapLoadListener2, not
         * to the return value.
         */
        override fun doInBackground(vararg params: Void): Any? {

            try {

                // Glide.with(activity) called off the main thread uses the application-level
                // request manager. This load is therefore not paused or cleared with this
                // activity's lifecycle.
                Glide.with(this@CustomPhotoFrameEditorActivity)
                    .asBitmap()
                    .load(imageUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .listener(BitmapLoadListener2(this@CustomPhotoFrameEditorActivity, this))
                    .submit()


            } catch (e: InterruptedException) {
                // Only interruption is caught here. Any other exception from the load chain
                // propagates out of doInBackground and fails the task.
                e.printStackTrace()
            }

            // Always null, so onPostExecute receives nothing. Consumers must take the bitmap from
            // the listener.
            return null
        }

        /**
         * Runs on the main thread before doInBackground, so the loading dialog is visible before
         * work starts.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }
    }
    /**
     * Only text stickers whose border is visible are changed. currentGravity updates only if at
     * least one such view exists.
     */
    fun setTextGravity(gravity: String) {
        for (i in 0 until canvasLayout!!.childCount) {
            val v = canvasLayout!!.getChildAt(i)
            if (v is TextStickerView) {
                val textStickerView = v
                if (textStickerView.borderVisibility) {
                    textStickerView.setTextGravity(gravity)
                    currentGravity = gravity
                }
            }
        }
    }

    /**
     * Adds a sticker centred on canvasLayout2 and resets the alpha slider to 100 and the hue
     * slider to 2 first.
     */
    fun addSticker(name: String?, imgPath: String?) {
        alphaSeekBar2!!.progress = 100
        hueSeekBar!!.progress = 2

        val cinfo2 = ComponentInfo()

        var width = BitmapUtils.dpToPx(this, 140)
        var height = BitmapUtils.dpToPx(this, 140)

        // The size is clamped to the canvas, so a sticker never starts larger than canvasLayout2.
        // When it is clamped, its position on that axis becomes 0.
        if (width > canvasLayout2!!.width) {
            width = canvasLayout2!!.width
        }

        if (height > canvasLayout2!!.height) {
            height = canvasLayout2!!.height
        }

        // This uses integer halves before converting to float. A canvas 301 wide and a width of
        // 140 give 150 - 70 = 80.
        cinfo2.pos_x =
            (((canvasLayout2!!.width / 2) - (width / 2)).toFloat()).toString()
        cinfo2.pos_y =
            (((canvasLayout2!!.height / 2) - (height / 2)).toFloat()).toString()
        cinfo2.width = width.toString()
        cinfo2.height = height.toString()
        cinfo2.rotation = "0.0"
        androidx.appcompat.widget.r0_2.v(cinfo2, name, "sticker_custom", "2", "0")

        cinfo2.stkr_path = imgPath
        cinfo2.is_bg = 0
        orderCounter = androidx.appcompat.widget.r0_2.i(orderCounter, 1)
        cinfo2.order = orderCounter!!.toString()
        cinfo2.order = orderCounter.toString()
        cinfo2.stc_opacity = "100"
        cinfo2.stc_color = "0" // no colour and no hue yet: the view reads both as numbers
        cinfo2.stc_hue = "0"

        cinfo2.xrotateprog =
            "45"
        cinfo2.yrotateprog =
            "45"
        cinfo2.zrotateprog =
            "180"

        androidx.activity.result.d_2.x(cinfo2, "10", "white", "text_info")

        // Screen size is stored with the component alongside the parent size set below.
        cinfo2.screen_height = screenHeight.toString()
        cinfo2.screen_width = screenWidth.toString()

        val component2 = ComponentView(this)
        component2.listener = this
        component2.setComponentInfoNew(cinfo2) // its picture, size and place (the public field alone set none)
        val containerWidth = canvasLayout2!!.width.toFloat()
        val containerHeight = canvasLayout2!!.height.toFloat()
        component2.parentWidth = containerWidth
        component2.parentHeight = containerHeight
        android.support.v4.media.b_2.x(canvasLayout, component2, true)

        // The sticker options panel changes only when hidden. Opening it hides the text options,
        // bottom bar and frame list. If it is already visible, nothing changes and the animation
        // does not replay.
        if (bottomLayout3!!.visibility == View.GONE) {
            bottomLayout3!!.visibility = View.VISIBLE
            textOptionsLayout!!.visibility = View.GONE
            bottomLayout3!!.startAnimation(slideOutAnimation)
            bottomBar!!.visibility = View.GONE
            frameRecyclerView!!.visibility = View.GONE
        }
    }




    /**
     * Crops the source to the custom region, then passes the result to showEditedPhoto. The crop
     * origin scales view coordinates to bitmap pixels. For example, a bitmap 2000 wide, civWidth
     * 1000 and customX 150 give x = 2000 / 1000 * 150 = 300. Width and height scale customWidth
     * and customHeight the same way.
     */
    fun cropBitmap(frameLayout: String, framePreview: String, bitmap: Bitmap?, isTensured: String) {
        var bitmap = bitmap
        try {
            // "Temp_Path" skips every crop branch and uses the bitmap as given.
            if (framePreview != "Temp_Path") {
                if (customWidth != 0f && customHeight != 0f) {
                    bitmap = Bitmap.createBitmap(
                        bitmap!!,
                        (bitmap.width / civWidth * customX).toInt(),
                        (bitmap.height / civHeight * customY).toInt(),
                        (bitmap.width / civWidth * customWidth).toInt(),
                        (bitmap.height / civHeight * customHeight).toInt()
                    )
                } else if (frameLayout == "") {
                    // An empty frameLayout drops the bitmap. The null checks below then return
                    // without showing anything, except on the Texture path, which still hands it
                    // to applyTiledShader.
                    bitmap = null
                } else {
                    val splitDesign = frameLayout.split(":").toTypedArray()
                    bitmap!!
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // The flags pair up: "created" yields ("created", "no") and any other value yields
        // ("nonCreated", "yes").
        var isCreated = "created"
        val isTranslate: String
        if (isTensured == "created") {
            // The Texture path uses the exposure seek bar's progress, passes "" as the translate
            // flag, and returns early, so the shared showEditedPhoto call below never runs for it.
            if (framePreview == "Texture") {
                bitmap = BitmapUtil.applyTiledShader(
                    this,
                    frameName,
                    bitmap,
                    exposureSeekBar!!.progress
                )
                if (bitmap != null) {
                    showEditedPhoto(bitmap, "created", "")
                }
                return
            }
            if (bitmap == null) {
                return
            }
            isTranslate = "no"
        } else {
            if (bitmap == null) {
                return
            }
            isCreated = "nonCreated"
            isTranslate = "yes"
        }
        showEditedPhoto(bitmap, isCreated, isTranslate)
    }

    fun setTextFont(font: String?) {
        // fontName is stored even when no text sticker has a visible border.
        fontName = font
        for (i in 0 until canvasLayout!!.childCount) {
            val v = canvasLayout!!.getChildAt(i)
            if (v is TextStickerView) {
                val isVisible = v
                if (isVisible.borderVisibility) {
                    isVisible.setTextFont("fonts/" + font) // the font lists' names are files in assets/fonts
                }
            }
        }
    }

    /**
     * As with gravity and font, only text stickers with a visible border take the new shadow.
     */
    fun setTextShadow(shadowRadius: Int) {
        for (i in 0 until canvasLayout!!.childCount) {
            val view = canvasLayout!!.getChildAt(i)
            if (view is TextStickerView) {
                val textView = view
                if (textView.borderVisibility) {
                    textView.setTextShadowProg(shadowRadius)
                }
            }
        }
    }

    fun highlightTextColor(selectedTextViewId: Int) {
        for (t in colorTextViews.indices) {
            if (colorTextViews[t]!!.id == selectedTextViewId) {
                colorTextViews[t]!!.setTextColor(getColor(R.color.black))
            } else {
                colorTextViews[t]!!.setTextColor(getColor(R.color.hint_grey))
            }
        }
    }


    fun showFragment(fragment: Fragment) {
        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.lay_container, fragment, "fragment")
        fragmentTransaction.commit()
    }

    /**
     * Loads a selected view's stored values into the matching controls: ComponentView values go to
     * the sticker seek bars and colour picker, TextStickerView values to the text controls;
     * frameContainer is hidden for both.
     */
    fun bindSelectedView(view: View, source: String) {
        // dividerView2 records the latest selection of any type, while activeSticker changes only
        // for a ComponentView.
        dividerView2 = view
        // Borders are hidden before the type checks, so this also applies to views of neither
        // editor type.
        if (source == "hideboder") {
            hideBorders()
        }
        if (view is ComponentView) {
            val n3 = frameContainer
            hide(
                n3!!
            )
            val c = view
            activeSticker = c
            // Both keep the sticker's size at selection time until another ComponentView is selected.
            selectedStickerHeight = activeSticker!!.height
            selectedStickerWidth = activeSticker!!.width
            // Dividing both sides by their greatest common divisor gives the smallest whole ratio:
            // 1080 wide by 720 high has a divisor of 360, so scaleWidth becomes 3 and defaultIndex
            // 2.
            val divisor = gcd(
                selectedStickerWidth!!,
                selectedStickerHeight!!
            )
            // reduced aspect ratio of the selected sticker
            scaleWidth = selectedStickerWidth!! / divisor
            defaultIndex = selectedStickerHeight!! / divisor
            // ViewGroup.indexOfChild returns -1 when the sticker is not a direct child of
            // canvasLayout, so insertIndex can be -1.
            insertIndex = canvasLayout!!.indexOfChild(activeSticker)
            val w = canvasLayout2!!.width.toFloat()
            val h = canvasLayout2!!.height.toFloat()
            // The container size comes from canvasLayout2, not from canvasLayout where the
            // sticker's index is looked up.
            c.containerWidth = w
            c.containerHeight = h
            alphaSeekBar2!!.progress = c.alphaProg
            hueSeekBar!!.progress = c.hueProg
            // These three bars carry the sticker's x, y and z rotation progress; if a change
            // listener is registered on them, it is called with fromUser false.
            blurSeekBar!!.progress = c.xRotateProg
            alphaSeekBar!!.progress = c.yRotateProg
            glowSeekBar!!.progress = c.zRotateProg
            depthSeekBar!!.progress = c.scaleViewProg.toInt()
            stickerColor = c.color
            // colorPicker must be set before a ComponentView is selected, or the !! throws.
            colorPicker!!.setSelectedColor(stickerColor)
        }
        if (view is TextStickerView) {
            val n3 = frameContainer
            hide(
                n3!!
            )
            val stickerView = view
            val w = canvasLayout2!!.width
            val h = canvasLayout2!!.height
            stickerView.setContainerSize(w.toFloat(), h.toFloat())
            bottomLayout3!!.visibility = View.GONE
            textOptionsLayout!!.visibility = View.GONE
            textColor = stickerView.textColor
            // textColorPicker and textOptionsLayout must both be non-null here, since each is
            // dereferenced with !!.
            textColorPicker!!.setSelectedColor(textColor)
            borderSeekBar!!.progress = stickerView.textAlpha
            borderSeekBar2!!.progress = stickerView.xRotateProg
            cornerSeekBar!!.progress = stickerView.yRotateProg
            heightSeekBar!!.progress = stickerView.zRotateProg
            shadowSeekBar!!.progress = stickerView.textShadowProg
            stickerView.curveRotateProg
            // the curve seek bar shows the curve value inverted from 250
            curveSeekBar!!.progress = 250 - stickerView.curveRotateProg
            fontName = stickerView.fontName
            stickerView.textColor
            shadowColor = stickerView.textShadowColor
            stickerView.textShadowProg
            stickerView.textAlpha
            bgDrawableName = stickerView.bgDrawable
            bgAlpha = stickerView.bgAlpha
            stickerView.rotation
            bgColor = stickerView.bgColor
            textGravity = stickerView.textGravity
            // Position 0 is the fallback when fontName matches no entry; the loop never breaks, so
            // if a name appears twice the last match is selected.
            fontAdapter!!.setSelectedPosition(0)
            for (i in fontNames!!.indices) {
                if (fontNames!![i] == fontName) {
                    fontAdapter!!.setSelectedPosition(i)
                }
            }
            // background drawables are named "btxt<index>"; 500 selects no background
            var callIndex = 0
            // A name of "0" or a zero alpha both mean no background; otherwise "btxt7" selects
            // position 7, and any remainder after removing "btxt" that is not an integer makes
            // toInt throw NumberFormatException.
            if (bgDrawableName != "0" && bgAlpha != 0) {
                callIndex = bgDrawableName!!.replace(
                    "btxt",
                    ""
                ).toInt()
            } else {
                callIndex = 500
            }
            textBgAdapter!!.setSelectedPosition(callIndex)
        }
        // The guideline is shown after every selection, including views that are neither a
        // ComponentView nor a TextStickerView.
        if (guidelineView!!.visibility == View.GONE) {
            guidelineView!!.visibility = View.VISIBLE
        }
    }


    /**
     * Builds or loads a background bitmap according to thumbException and hands it to cropBitmap
     * with name and background_type.
     */
    fun applyBackground(name: String, filename: String, thumbException: String, background_type: String) {
        // The dock is hidden first, so it stays hidden even when thumbException is "no", when the
        // folder cannot be created, or when thumbException matches no branch.
        dockLayout!!.visibility = View.GONE
        // "no" keeps the current background
        if (thumbException != "no") {
            var mb3: Bitmap? = null
            if (thumbException == "Color") {
                tempPath = ""
                isTextureSelected = false
                bottomLayout5!!.visibility = View.GONE
                // Solid colours and gradients are always rendered at a fixed 1080 by 1080,
                // independent of the canvas size.
                mb3 = Bitmap.createBitmap(
                    1080, 1080,
                    Bitmap.Config.ARGB_8888
                )
                // colorHex must come without the leading '#', as RRGGBB or AARRGGBB; anything
                // Color.parseColor cannot read throws IllegalArgumentException.
                mb3!!.eraseColor(Color.parseColor("#$colorHex"))
                if (mb3 != null) {
                    cropBitmap(
                        name,
                        thumbException,
                        mb3!!, background_type
                    )
                } else {
                    val dialog = Dialog(this, R.style.AlertDialogTheme)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)
                    dialog.setContentView(R.layout.design_error_dialog)
                    (dialog.findViewById<View?>(R.id.heater) as TextView).setTypeface(null)
                    (dialog.findViewById<View?>(R.id.txt_free) as TextView).setTypeface(fontTypeface)
                    val btn = dialog.findViewById<View?>(R.id.btn_ok) as Button
                    btn.setTypeface(fontTypeface)
                    btn.setOnClickListener(
                        PhotoFrameClickListener(
                            this, 0
                        )
                    )
                    dialog.show()
                }
            } else {
                var mb2: Bitmap? = null
                // A thumbException matching no branch leaves the background unchanged.
                when (thumbException) {
                    "Temp_Path" -> {
                        val folder: File = StorageUtils.getBaseDir()
                        var success = true
                        if (!folder.exists()) {
                            success = folder.mkdirs()
                        }
                        // If the app directory is missing and cannot be created, a toast is shown
                        // and the method returns without changing the background.
                        if (!success) {
                            Toast.makeText(
                                this@CustomPhotoFrameEditorActivity,
                                resources.getString(R.string.create_dir_err),
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                        if (StorageUtils.getBaseDir().exists()) {

                            if (File(tempPath).exists()) {
                                try {
                                    val sendUri: Uri = Uri.parse(tempPath)
                                    // The thumbnail is requested at the shorter canvas side, so a
                                    // 1080 by 1350 canvas gives 1080.
                                    val desiredSize =
                                        if (canvasWidth < canvasHeight) canvasWidth.toInt() else canvasHeight.toInt()
                                    mb2 = BitmapUtils.loadThumbnail(
                                        sendUri,
                                        this,
                                        desiredSize
                                    )
                                } catch (e: IOException) {
                                    // A failed load is only logged; mb2 stays null and the
                                    // fallback below is used.
                                    e.printStackTrace()
                                }
                            }
                        }



                        // fall back to the last cropped image when the file could not be loaded
                        if (mb2 != null) {
                            mb3 = mb2
                        } else {
                            // The fallback uses whatever bitmap CropActivity.currentBitmap holds
                            // at this moment.
                            if (CropActivity.currentBitmap != null) {
                                mb3 = CropActivity.currentBitmap!!
                            }
                        }
                        if (mb3 != null) {
                            cropBitmap(
                                name,
                                thumbException,
                                mb3!!, background_type
                            )

                        } else {
                            // With neither a loaded file nor that bitmap an error dialog is shown;
                            // its button uses PhotoFrameClickListener, as in the Color branch,
                            // while the Gradient, Nature and Custom dialogs use
                            // PhotoFrameOkClickListener.
                            val dialog = Dialog(this, R.style.AlertDialogTheme)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(true)
                            dialog.setContentView(R.layout.design_error_dialog)
                            (dialog.findViewById<View?>(R.id.heater) as TextView).setTypeface(null)
                            (dialog.findViewById<View?>(R.id.txt_free) as TextView)
                                .setTypeface(fontTypeface)
                            val btn = dialog.findViewById<View?>(R.id.btn_ok) as Button
                            btn.setTypeface(fontTypeface)
                            btn.setOnClickListener(
                                PhotoFrameClickListener(
                                    this, 1
                                )
                            )
                            dialog.show()
                        }
                    }
                    "Texture" -> {
                        frameName = filename
                        tempPath = ""
                        isTextureSelected = true
                        // Only Texture shows bottomLayout5 and sets isTextureSelected; Color,
                        // Gradient and the filename-only branches hide it and clear the flag.
                        bottomLayout5!!.visibility = View.VISIBLE
                        // The blank bitmap takes its width and height from the first two entries
                        // of computeScaledSize; bitmapSize is passed through to the tiling call.
                        val dimensions = BitmapUtils.computeScaledSize(customWidth,customHeight,canvasWidth,canvasHeight)
                        mb2 = BitmapUtil.applyTiledShader(
                            this, frameName,
                            Bitmap.createBitmap(
                                dimensions[0], dimensions[1],
                                Bitmap.Config.ARGB_8888
                            ), bitmapSize
                        )
                        if (mb2 != null) {
                            cropBitmap(
                                name,
                                thumbException,
                                mb2!!, background_type
                            )
                        }
                    }
                    "Gradient" -> {
                        tempPath = ""
                        bottomLayout5!!.visibility = View.GONE
                        isTextureSelected = false
                        val gradientDrawable = GradientDrawable(
                            gradientOrientation,
                            gradientColors
                        )
                        // mutate() gives this drawable its own state before its type and radius
                        // are changed.
                        gradientDrawable.mutate()
                        val bitmap1 = Bitmap.createBitmap(
                            1080, 1080,
                            Bitmap.Config.ARGB_8888
                        )

                        // Only a gradientType other than exactly "LINEAR" gets a radius computed;
                        // the drawable's type is LINEAR_GRADIENT for "LINEAR" and RADIAL_GRADIENT otherwise.
                        val orentation = gradientType == "LINEAR"
                        gradientDrawable.gradientType =
                            if (orentation) GradientDrawable.LINEAR_GRADIENT else GradientDrawable.RADIAL_GRADIENT
                        if (!orentation) {
                            val cx: Int = if (bitmap1.width > bitmap1.height) {
                                bitmap1.height
                            } else {
                                bitmap1.width
                            }
                            // The radius is progressRadius percent of the shorter side, worked out
                            // in integer arithmetic before conversion: 40 on 1080 gives 432, and
                            // 33 gives 356 rather than 356.4.
                            gradientDrawable.gradientRadius =
                                (cx * progressRadius / 100).toFloat()
                        }
                        mb2 =
                            BitmapUtil.createDrawableBitmap(
                                bitmap1.width,
                                bitmap1.height,
                                gradientDrawable
                            )
                        mb3 = mb2

                        if (mb3 != null) {
                            cropBitmap(
                                name,
                                thumbException,
                                mb3!!, background_type
                            )

                        } else {
                            val dialog = Dialog(this, R.style.AlertDialogTheme)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(true)
                            dialog.setContentView(R.layout.design_error_dialog)
                            (dialog.findViewById<View?>(R.id.heater) as TextView).setTypeface(null)
                            (dialog.findViewById<View?>(R.id.txt_free) as TextView)
                                .setTypeface(fontTypeface)
                            val btn = dialog.findViewById<View?>(R.id.btn_ok) as Button
                            btn.setTypeface(fontTypeface)
                            btn.setOnClickListener(
                                PhotoFrameOkClickListener(
                                    this, 0
                                )
                            )
                            dialog.show()
                        }
                    }
                    "Nature" -> {
                        // The bitmap arrives asynchronously, so cropBitmap runs after this method
                        // has returned, posted to the UI thread from onResourceReady, not within
                        // the when block.
                        Glide.with(this).asBitmap()
                            .load(frameImage2).override(
                                Target.SIZE_ORIGINAL,
                                Target.SIZE_ORIGINAL
                            )
                            .listener(object : RequestListener<Bitmap> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide carry on with its normal failure
                                    // handling; no error dialog is shown when the load itself
                                    // fails.
                                    return false
                                }

                                override fun onResourceReady(
                                    dr: Bitmap,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    try {
                                        mb2 = dr
                                        mb3 = mb2
                                        if (mb3 != null) {
                                            // submit() answers on Glide's thread; the background is laid on the views on the UI thread.
                                            val backgroundBitmap = mb3!!
                                            runOnUiThread {
                                                cropBitmap(
                                                    name,
                                                    thumbException,
                                                    backgroundBitmap,
                                                    background_type
                                                )
                                            }

                                        } else {
                                            val dialog = Dialog(
                                                this@CustomPhotoFrameEditorActivity,
                                                R.style.AlertDialogTheme
                                            )
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                            dialog.setCancelable(true)
                                            dialog.setContentView(R.layout.design_error_dialog)
                                            (dialog.findViewById<View?>(R.id.heater) as TextView).setTypeface(null)
                                            (dialog.findViewById<View?>(R.id.txt_free) as TextView)
                                                .setTypeface(fontTypeface)
                                            val btn = dialog.findViewById<View?>(R.id.btn_ok) as Button
                                            btn.setTypeface(fontTypeface)
                                            btn.setOnClickListener(
                                                PhotoFrameOkClickListener(
                                                    this@CustomPhotoFrameEditorActivity, 0
                                                )
                                            )
                                            dialog.show()
                                        }


                                    } catch (e: NullPointerException) {
                                        // A NullPointerException here is swallowed and true is
                                        // returned, which tells Glide the resource was handled so
                                        // the target is not notified.
                                        return true
                                    }



                                    // Returning false after the crop is posted lets Glide also
                                    // deliver the bitmap to its target.
                                    return false
                                }


                            }).submit()
                    }
                    "Custom" -> {
                        // An empty frameImage2 skips the image load and starts ComponentLoadTask
                        // with the current template id instead; currentFrame and its template id
                        // must both be non-null then, or the !! throws.
                        if (frameImage2 != "") {
                            Glide.with(this).asBitmap()
                                .load(frameImage2).override(
                                    Target.SIZE_ORIGINAL,
                                    Target.SIZE_ORIGINAL
                                )
                                .listener(object : RequestListener<Bitmap> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        return false
                                    }

                                    override fun onResourceReady(
                                        dr: Bitmap,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        try {
                                            mb2 = dr
                                            mb3 = mb2
                                            if (mb3 != null) {
                                                // submit() answers on Glide's thread; the frame is laid on the views on the UI thread.
                                                val frameBitmap = mb3!!
                                                runOnUiThread {
                                                    cropBitmap(
                                                        name,
                                                        thumbException,
                                                        frameBitmap,
                                                        background_type
                                                    )
                                                }
                                            } else {
                                                val dialog = Dialog(
                                                    this@CustomPhotoFrameEditorActivity,
                                                    R.style.AlertDialogTheme
                                                )
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                                dialog.setCancelable(true)
                                                dialog.setContentView(R.layout.design_error_dialog)
                                                (dialog.findViewById<View?>(R.id.heater) as TextView).setTypeface(null)
                                                (dialog.findViewById<View?>(R.id.txt_free) as TextView)
                                                    .setTypeface(fontTypeface)
                                                val btn =
                                                    dialog.findViewById<View?>(R.id.btn_ok) as Button
                                                btn.setTypeface(fontTypeface)
                                                btn.setOnClickListener(
                                                    PhotoFrameOkClickListener(
                                                        this@CustomPhotoFrameEditorActivity, 0
                                                    )
                                                )
                                                dialog.show()
                                            }


                                        } catch (e: NullPointerException) {
                                            // Unlike the Nature branch, a NullPointerException
                                            // here also hides the progress dialog before
                                            // returning.
                                            setCustomDialogVisible(false)
                                            return true
                                        }

                                        return false
                                    }


                                }).submit()
                        } else {
                            ComponentLoadTask().execute("" + currentFrame!!.template_id!!)
                        }


                    }
                    "Nature1", "Dot", "Blur" -> {
                        // These names only record the filename and reset the texture state; no
                        // bitmap is built and cropBitmap is not called for them.
                        frameName = filename
                        tempPath = ""
                        bottomLayout5!!.visibility = View.GONE
                        isTextureSelected = false
                    }
                    "Wood", "Water color", "Creative Design",
                    "Black and white", "Zig Zag", "Abstract" -> {
                        frameName = filename
                        tempPath = ""
                        bottomLayout5!!.visibility = View.GONE
                        isTextureSelected = false

                    }


                }
                mb3 = mb2
            }
        }
    }


    fun showPanelBasedOnSeekBar(view: View?) {
        // This is an identity comparison, so the panels are shown only when the two fields refer
        // to different View objects.
        if (currentPanelView !== previousPanelView) {
            listPanel!!.visibility = View.VISIBLE
            brightnessLayout!!.visibility = View.VISIBLE
        }

        if (view is TextStickerView) {
            view.rotation
            // Open the text options panel if it is hidden
            if (textOptionsLayout!!.visibility == View.GONE) {
                textOptionsLayout!!.visibility = View.VISIBLE
                updateSideHighlight()
                textOptionsLayout!!.startAnimation(slideOutAnimation)
                // View.post queues the task on the main thread to run after the current message,
                // so it sees the panel already made visible above.
                textOptionsLayout!!.post(DispatchTask2(6, this, view))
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
            // Zero means there is no pending value to apply. A nonzero value is pushed into
            // borderSeekBar whether or not the panel was just opened.
            if (pendingAction != 0) {
                borderSeekBar!!.progress = pendingAction
            }
        }

        if (view is ComponentView) {
            activeSticker = view
            // indexOfChild gives -1 when the sticker is not a direct child of canvasLayout, so
            // insertIndex can be -1 and is not always a valid position.
            insertIndex = canvasLayout!!.indexOfChild(activeSticker)
            // Concatenating with "" turns a null color type into the string "null", so the
            // comparison below never throws.
            val colorTypee = "" + view.getColorType()

            if (colorTypee == "white") {
            } else {
            }
            colorLayout!!.visibility = View.VISIBLE
            cornerLayout!!.visibility = View.VISIBLE

            // The slide animation, the hiding of the text panel and the highlight change happen
            // only when the panel was hidden. Selecting another component while it is open only
            // updates activeSticker and insertIndex.
            if (bottomLayout3!!.visibility == View.GONE) {
                bottomLayout3!!.visibility = View.VISIBLE
                bottomLayout3!!.startAnimation(slideOutAnimation)
                textOptionsLayout!!.visibility = View.GONE
                bottomLayout3!!.post(BackgroundTask(8, this, view))

                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, addFrameLayout!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, addTextLayout!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_selected, addLogoLayout!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, resizePanel!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, rotatePanel!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, this.bizInfoLayout!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, filterPanel!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, cropPanel!!)
                EditorHelper.applyPhotoEditorBackground(this, resources, R.color.background_deselected, backgroundPanel!!)

            }
        }

        // The guideline is hidden on every call, including when view is null or matches neither
        // branch.
        if (guidelineView!!.visibility == View.VISIBLE) {
            guidelineView!!.visibility = View.GONE
        }
    }

    /**
     * Collects copies of the sticker components whose template id equals the given one,
     * taken from all business frames.
     */
    fun filterCustomStickers(targetTemplateId: Int): ArrayList<ComponentInfo> {
        val customStickers1 = ArrayList<ComponentInfo>()

        // Requires businessFrames and each frame's component list to be non-null. Results keep
        // frame order, then component order, and only components of type "sticker" are taken. With
        // no match the list is empty.
        val frameCount = businessFrames!!.size
        for (i3 in 0 until frameCount) {
            val componentCount = businessFrames!![i3].componentInfoJsonArrayList!!.size
            for (i12 in 0 until componentCount) {
                if (businessFrames!![i3].componentInfoJsonArrayList!![i12].template_id != "") {
                    val template_id = businessFrames!![i3].componentInfoJsonArrayList!![i12].template_id
                    // A non-numeric template_id throws NumberFormatException here. A null one
                    // passes the empty-string check above and then fails on the !! instead.
                    if (template_id!!.toInt() == targetTemplateId && businessFrames!![i3].componentInfoJsonArrayList!![i12].type == "sticker") {
                        val stickerInfo1 = ComponentInfo()
                        stickerInfo1.id = businessFrames!![i3].componentInfoJsonArrayList!![i12].id
                        stickerInfo1.template_id = businessFrames!![i3].componentInfoJsonArrayList!![i12].template_id
                        stickerInfo1.frame_id = businessFrames!![i3].componentInfoJsonArrayList!![i12].frame_id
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
                        // Screen size comes from the current screenWidth and screenHeight fields,
                        // not from the source component. For example, a width of 1080 is stored as
                        // "1080".
                        stickerInfo1.screen_width = screenWidth.toString()
                        stickerInfo1.screen_height = screenHeight.toString()
                        stickerInfo1.is_bg = businessFrames!![i3].componentInfoJsonArrayList!![i12].is_bg
                        stickerInfo1.class_type = businessFrames!![i3].componentInfoJsonArrayList!![i12].class_type
                        // Every result is marked "custom", whatever frame type the source
                        // component had.
                        stickerInfo1.frame_type = "custom"
                        customStickers1.add(stickerInfo1)
                    }
                }

            }


        }
        return customStickers1
    }

    /**
     * Applies the given color as background to every TextStickerView on the canvasLayout whose
     * border is visible. A background alpha of 0 is first raised to 127.
     *
     * @param color The color to be applied as background of the views.
     */
    fun applyColorToBorders(color: Int) {
        val childCount = canvasLayout!!.childCount
        for (i in 0 until childCount) {
            val child: View = canvasLayout!!.getChildAt(i)
            if (child is TextStickerView) {
                val stickerView8 = child
                if (stickerView8.getBorderVisibility()) {
                    // The seek bar itself is moved, so the raised value also applies to later
                    // stickers in this loop and to later calls.
                    if (bgSeekBar!!.progress == 0) {
                        bgSeekBar!!.progress = 127
                    }
                    stickerView8.setBgAlpha(bgSeekBar!!.progress)
                    stickerView8.setBgColor(color)
                    // bgColor and bgDrawableName change only when at least one bordered text
                    // sticker exists. With none, the call has no effect.
                    bgColor = color
                    bgDrawableName = "0"
                }
            }
        }
    }

    /**
     * Copies the component information from the current item and returns a new list of ComponentInfo objects.
     *
     * @return ArrayList<ComponentInfo> a list containing the copied component info
     */
    fun copyComponentInfos(): ArrayList<ComponentInfo> {
        // Create a new ArrayList to store the ComponentInfo objects
        val copiedInfos = ArrayList<ComponentInfo>()
        // Get the size of the component info list of the current item
        val componentInfoJsonArrayList = currentItem!!.componentInfoJsonArrayList
        // Requires currentItem and its component list to be non-null. Unlike filterCustomStickers,
        // every component is copied whatever its type, and frame_type is left unset.
        val componentCount = componentInfoJsonArrayList!!.size

        // Iterate through each index in the component info
        for (i3 in 0 until componentCount) {
            // Create a new ComponentInfo object for each item
            val stickerInfo1 = ComponentInfo()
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
            // Screen size is taken from the current fields, as in filterCustomStickers, not from
            // the stored component.
            stickerInfo1.screen_width = screenWidth.toString()
            stickerInfo1.screen_height = screenHeight.toString()
            stickerInfo1.is_bg = currentItem!!.componentInfoJsonArrayList!![i3].is_bg
            stickerInfo1.class_type = currentItem!!.componentInfoJsonArrayList!![i3].class_type
            // Add the ComponentInfo to the ArrayList
            copiedInfos.add(stickerInfo1)
        }

        // Return the ArrayList of copied component info
        return copiedInfos
    }

    /**
     * Applies to every selected view, meaning its border is visible. The picker and stored colour
     * end up matching the last selected view of each kind.
     */
    fun applyColorToFrames(color: Int) {
        val count = canvasLayout!!.childCount

        for (i in 0 until count) {
            val child = canvasLayout!!.getChildAt(i)
            if (child is TextStickerView) {

                if (child.getBorderVisibility()) {
                    child.setTextColor(color)
                    textColor = color
                    textColorPicker!!.setSelectedColor(color)

                }

            }

            if (child is ComponentView) {
                if (child.getBorderVisbilty()) {
                    child.setColor(color)
                    child.setColorType("white")
                    stickerColor = color
                    colorPicker!!.setSelectedColor(color)
                    // The hue slider is set to 1 whenever a sticker is recoloured here.
                    hueSeekBar!!.progress = 1

                }

            }

        }
    }

    // Copies every sticker component that belongs to the given template
    fun getStickersByTemplateId(templateId: Int): ArrayList<ComponentInfo> {

        // Each match becomes a new ComponentInfo, so later changes to these objects leave the
        // entries in coloredFrames unchanged. Order follows coloredFrames, then each frame's
        // component list.
        val result = ArrayList<ComponentInfo>()
        for (i in coloredFrames!!.indices) {
            for (j in coloredFrames[i].components.indices) {
                if (coloredFrames[i].components[j].template_id != "") {
                    // Empty ids are skipped, but any other id must parse as an Int or this call
                    // throws.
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
                            // Screen size comes from this device, not from the source component.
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
     * Moves every selected view. Only "incrX", "decX", "incrY" and "decY" move anything; any other
     * mode still refreshes the guides.
     */
    fun nudgeSelectedViews(mode: String) {
        var stckr: ComponentView
        var txtstckr: TextStickerView

        val count = canvasLayout!!.childCount

        for (i in 0 until count) {
            val child = canvasLayout!!.getChildAt(i)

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

            if (!((child is TextStickerView && child.getBorderVisibility()) || (child is ComponentView && child.getBorderVisbilty()))) continue

            // Highlight the guides when the view's centre lies within one pixel of the canvas centre
            val verticalLinePosition = canvasLayout2!!.width.toFloat() / 2
            val horizontalLinePosition = canvasLayout2!!.height.toFloat() / 2

            // child.width / 2 is integer division before adding the float x, so an odd width drops
            // half a pixel.
            val imageCenterX = (child.x + child.width / 2).toInt()
            val imageCenterY = (child.y + child.height / 2).toInt()

            // Worked example: on a canvas 1080 wide the guide is at 540.0, and since the centre is
            // truncated to an Int, only a centre of exactly 540 passes (539 < 540 < 541).
            val isNearVerticalLine = imageCenterX > verticalLinePosition - 1 && imageCenterX < verticalLinePosition + 1
            val isNearHorizontalLine = imageCenterY > horizontalLinePosition - 1 && imageCenterY < horizontalLinePosition + 1

            if (isNearVerticalLine && isNearHorizontalLine) {
                guidelineView!!.setHighlights(true, true)
            } else if (isNearVerticalLine) {
                guidelineView!!.setHighlights(true, false)
            } else if (isNearHorizontalLine) {
                guidelineView!!.setHighlights(false, true)
            } else {
                guidelineView!!.setHighlights(false, false)
            }

        }

    }

fun loadDynamicFrames(showDialog: Boolean) {
    if (showDialog) {
        setCustomDialogVisible(true)
    }

    val apiService = ApiClient.getRestApis()
    // Both preference keys must already be stored, or the !! throws before any request is made.
    val apiCall = RestApis.Defaults.getFramesWithDefaults(apiService,
        userToken, null,
        colorPickerHelper!!.preferences.getString("current_business", null)!!,
        colorPickerHelper!!.preferences.getString("default_image_size_id", null)!!, 6
    ) as Call<DynamicFrameListResponse>

    // Whichever outcome arrives hides the dialog.
    apiCall.enqueue(
        onSuccess = { dynamicFrames ->
            if (dynamicFrames.status!!) {
                colorPickerHelper!!.putString("user_date", dynamicFrames.date.toString())

                val lightFrames = dynamicFrames.light_frames!!

                if (lightFrames.isNotEmpty()) {
                    val lastSelectedIdsString = dynamicFrames.favourite_frames!!
                    // Favourite frames come first when any id is stored
                    val lastSelectedIdsList = if (lastSelectedIdsString.isNotEmpty()) {
                        lastSelectedIdsString.split(",").map {
                            it.toString()
                        }
                    } else {
                        null
                    }

                    if (lastSelectedIdsList != null && lightFrames.size > 1) {
                        // Sorts light_frames in place, so it must run before the JSON below is
                        // written for the cache to keep the favourite order.
                        lightFrames.sortWith(FrameComparator2<DynamicFrameListItem>(Ref.ObjectRef<Any>().also { it.element = lastSelectedIdsList }))
                    }

                    colorPickerHelper!!.putString(
                            "dynamic_frame_list_light",
                            Gson().toJson(lightFrames)
                    )
                } else {
                    // With no light frames, the cache is cleared and the frame chooser is opened,
                    // but setupFrames still runs below.
                    colorPickerHelper!!.putString("dynamic_frame_list_light", "")
                    startActivity(Intent(this@CustomPhotoFrameEditorActivity, ChooseFrameListActivity::class.java).apply {
                        putExtra("business_type", "Business")
                    })
                }

                if (!dynamicFrames.dark_frames.isNullOrEmpty()) {
                    colorPickerHelper!!.putString(
                            "dynamic_frame_list_dark",
                            Gson().toJson(dynamicFrames.dark_frames)
                    )
                } else {
                    colorPickerHelper!!.putString("dynamic_frame_list_dark", "")

                }
            } else {
                // A false status clears both cached lists so no stale frames are shown.
                colorPickerHelper!!.putString("dynamic_frame_list_light", "")
                colorPickerHelper!!.putString("dynamic_frame_list_dark", "")
            }

            setupFrames()


            if (showDialog) {
                setCustomDialogVisible(false)
            }
        },
        onError = { _ ->
            if (showDialog) {
                setCustomDialogVisible(false)
            }
        },
        onFailure = {
            if (showDialog) {
                setCustomDialogVisible(false)
            }
        }
    )
}


    fun applyTextShadowColor(color: Int) {
        var txtstckr: TextStickerView
        val count = canvasLayout!!.childCount

        for (i in 0 until count) {
            val child = canvasLayout!!.getChildAt(i)

            if (child is TextStickerView) {
                txtstckr = child

                if (txtstckr.getBorderVisibility()) {
                    if (shadowSeekBar!!.progress == 0) {
                        // A shadow colour picked while the slider is at 0 moves the slider to 5
                        // first; any non-zero value is kept.
                        shadowSeekBar!!.progress = 5
                    }
                    txtstckr.setTextShadowColor(color)
                    shadowColor = color

                }

            }


        }
    }

    /**
     * Names have one-second resolution, so two calls within the same second return the same name.
     * Locale.ENGLISH keeps month abbreviations the same on every device locale. No extension is
     * added.
     */
    fun createImageFileName(): String {
        val imageFile = "image_"
        val format = "yyyy_MMM_dd_HH_mm_ss"
        val date = SimpleDateFormat(format, Locale.ENGLISH)
        return imageFile + date.format(Date())
    }



    /**
     * Asks the server whether newer frames exist since the stored sync date. If they do, frames
     * are reloaded; if not, the cached list for the current frameType is used. The dialog is
     * hidden on every outcome, by the loader itself when a dynamic reload runs.
     */
    fun checkLatestFrames(isDynamic : Boolean){
        setCustomDialogVisible(true)

        // If no sync date has been stored, an empty string is sent instead.
        var updateBusinessDate = ""
        if(colorPickerHelper!!.prefs.getString("user_date", null)!=null)
            updateBusinessDate = colorPickerHelper!!.prefs.getString("user_date", null)!!


        ApiClient.getRestApis().checkLatestFrame(userToken!!,
            updateBusinessDate
        ).enqueue({

            // This flag is set before status is checked, so it is stored whether or not newer
            // frames exist.
            colorPickerHelper!!.putBoolean("latest_frames", true)
            if (it.status!!) {
                if (frameType!! == "normal")
                    loadDynamicFrames(isDynamic)
                else
                    loadPoliticalFrames(isDynamic)

            } else {
                if (frameType!! == "normal") {
                    // An empty string means frames were fetched and none came back; null means
                    // nothing was ever cached. Both cases trigger a fresh load, and only a real
                    // cached list goes straight to setupFrames.
                    if (colorPickerHelper!!.prefs.getString("dynamic_frame_list_light", null) != "") {

                        if (colorPickerHelper!!.prefs.getString("dynamic_frame_list_light", null) != null) {
                            setupFrames()
                        } else
                            loadDynamicFrames(false)


                    } else
                        loadDynamicFrames(false)
                } else {

                    if (colorPickerHelper!!.prefs.getString("dynamic_political_frame_list_light", null) != "") {

                        if (colorPickerHelper!!.prefs.getString("dynamic_political_frame_list_light", null) != null) {
                            setupFrameList()
                        } else
                            loadPoliticalFrames(false)


                    } else
                        loadPoliticalFrames(false)
                }
            }

            if (!it.status!! || !isDynamic)
                setCustomDialogVisible(false)
        }, {
            setCustomDialogVisible(false)
        }, {
            setCustomDialogVisible(false)
        }

        )
    }


    fun loadPoliticalFrames(isDynamic : Boolean){

        // The dialog is shown and hidden here only when isDynamic is true. With false, this method
        // relies on the caller's dialog.
        if(isDynamic)
            setCustomDialogVisible(true)


        (RestApis.Defaults.getFramesWithDefaults(ApiClient.getRestApis(), userToken!!,
            "Photo", colorPickerHelper!!.prefs.getString("current_political_business", null)!!, colorPickerHelper!!.prefs.getString("default_image_size_id", null)!!, 2
        ) as Call<DynamicFrameListResponse>).enqueue({

            if(it.status!!) {
                // The sync date is only advanced on success. checkLatestFrames sends it back on
                // the next call.
                colorPickerHelper!!.putString("user_date", it.date.toString())

                if (it.light_frames!!.isNotEmpty()) {

                    if(it.favourite_frames!!.isNotEmpty()) {
                        val favouriteIds =
                            it.favourite_frames!!.split(",").map { id -> id.trim() }

                        if (it.light_frames!!.size > 1)
                            // favourite frames first
                            Collections.sort(it.light_frames!!) { first, second ->
                                favouriteIds.contains(second.id.toString())
                                    .compareTo(favouriteIds.contains(first.id.toString()))
                            }

                    }

                    // The whole response is stored, not just light_frames. Readers of this key
                    // must parse the full response object.
                    colorPickerHelper!!.putString(
                        "dynamic_political_frame_list_light",
                        Gson().toJson(it)
                    )

                } else {

                    // The empty string records that the server had no light frames. The user is
                    // then sent to pick frames, but setupPoliticalFrames below still runs.
                    colorPickerHelper!!.putString(
                        "dynamic_political_frame_list_light",
                        ""
                    )

                    val intent =
                        Intent(this, ChooseFrameListActivity::class.java)
                    intent.putExtra("business_type", "Photo")
                    startActivity(intent)
                }



                // Dark frames are cached under their own key, again as the full response, or as an
                // empty string when there are none.
                if(!it.dark_frames.isNullOrEmpty()){

                    colorPickerHelper!!.putString(
                        "dynamic_political_frame_dark",
                        Gson().toJson(it)
                    )


                }else{
                    colorPickerHelper!!.putString(
                        "dynamic_political_frame_dark",
                        ""
                    )
                }


            }

            else{
                // On a failed status both cached keys are cleared, so setupPoliticalFrames sees no
                // frames instead of stale ones.
                colorPickerHelper!!.putString("dynamic_political_frame_list_light",
                    "")

                colorPickerHelper!!.putString(
                    "dynamic_political_frame_dark",
                    ""
                )
            }

            setupFrameList()
            if (isDynamic)
                setCustomDialogVisible(false)



        }, {
            if (isDynamic)
                setCustomDialogVisible(false)
        }, {
            if (isDynamic)
                setCustomDialogVisible(false)
        })
    }



    /**
     * Returns the index of the last child whose border is visible. It returns 0 when nothing is
     * selected, which looks the same as the first child being selected.
     */
    fun findSelectedIndex(): Int {
        var index = 0
        val count = canvasLayout!!.childCount
        var child: View
        if (count != 0) {
            for (i in 0 until count) {
                child = canvasLayout!!.getChildAt(i)
                if (child is TextStickerView) {
                    if (child.getBorderVisibility())
                        index = i
                }
                if (child is ComponentView) {
                    if (child.getBorderVisbilty())
                        index = i
                }
            }
        }
        return index
    }


    /**
     * Copies each text layer of currentItem into a new TextInfo and stamps it with the current
     * screen size as strings. The result is empty when the template has no text list. currentItem
     * must be non-null.
     */
    fun buildTextInfoList(): ArrayList<TextInfo> {
        val textLayersInfoList = ArrayList<TextInfo>()
        if (currentItem!!.textInfoJsonArrayList != null) {
            for (i in currentItem!!.textInfoJsonArrayList!!.indices) {
                val textInfo = TextInfo()
                textInfo.id = currentItem!!.textInfoJsonArrayList!![i].id
                textInfo.template_id = currentItem!!.textInfoJsonArrayList!![i].template_id
                textInfo.text = currentItem!!.textInfoJsonArrayList!![i].text
                textInfo.font_name = currentItem!!.textInfoJsonArrayList!![i].font_name
                textInfo.text_color = currentItem!!.textInfoJsonArrayList!![i].text_color
                textInfo.text_alpha = currentItem!!.textInfoJsonArrayList!![i].text_alpha
                textInfo.shadow_color = currentItem!!.textInfoJsonArrayList!![i].shadow_color
                textInfo.shadow_prog = currentItem!!.textInfoJsonArrayList!![i].shadow_prog
                textInfo.bg_drawable = currentItem!!.textInfoJsonArrayList!![i].bg_drawable
                textInfo.bg_color = currentItem!!.textInfoJsonArrayList!![i].bg_color
                textInfo.bg_alpha = currentItem!!.textInfoJsonArrayList!![i].bg_alpha
                textInfo.pos_x = currentItem!!.textInfoJsonArrayList!![i].pos_x
                textInfo.pos_y = currentItem!!.textInfoJsonArrayList!![i].pos_y
                textInfo.width = currentItem!!.textInfoJsonArrayList!![i].width
                textInfo.height = currentItem!!.textInfoJsonArrayList!![i].height
                textInfo.rotation = currentItem!!.textInfoJsonArrayList!![i].rotation
                textInfo.type = currentItem!!.textInfoJsonArrayList!![i]
                    .type
                textInfo.order = currentItem!!.textInfoJsonArrayList!![i].order
                textInfo.xrotateprog = currentItem!!.textInfoJsonArrayList!![i].xrotateprog
                textInfo.yrotateprog = currentItem!!.textInfoJsonArrayList!![i].yrotateprog
                textInfo.zrotateprog = currentItem!!.textInfoJsonArrayList!![i].zrotateprog
                textInfo.curveprog = currentItem!!.textInfoJsonArrayList!![i].curveprog
                textInfo.field_one = currentItem!!.textInfoJsonArrayList!![i].field_one
                textInfo.field_two = currentItem!!.textInfoJsonArrayList!![i].field_two
                textInfo.field_three = currentItem!!.textInfoJsonArrayList!![i].field_three
                textInfo.field_four = currentItem!!.textInfoJsonArrayList!![i].field_four
                textInfo.screen_width = screenWidth.toString()
                textInfo.screen_height = screenHeight.toString()
                // Every copied layer starts unclicked, whatever the template held.
                textInfo.isClicked = false
                textLayersInfoList.add(textInfo)
            }
        }
        return textLayersInfoList
    }

    /**
     * This must run after the content view is set, since every lateinit view below comes from
     * findViewById. It must also run before any listener callback reads these fields, or Kotlin
     * throws UninitializedPropertyAccessException. canvasWidth has to be set beforehand, because
     * the size seek bar range is derived from it.
     */
    fun initViews2() {
        // The font arrays are loaded first because englishFonts feeds the font adapter created
        // further down.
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
        this.fontTypeface = BitmapUtil.loadRobotoTypeface(this)
        this.centerLayout = findViewById<RelativeLayout>(R.id.center_rel)
        this.mLayout_Inner = centerLayout // the design inside main_rel, sized to the background picture
        this.viewInner = findViewById<LinearLayout>(R.id.lay_inner) // the scroll view's content
        this.overlayContainer = findViewById<RelativeLayout>(R.id.lay_touchremove)
        this.canvasLayout3 = findViewById<RelativeLayout>(R.id.main_rel)
        this.arrowImage = findViewById<ImageView>(R.id.background_img)
        // showEditedPhoto's views: the background picture, its blur layer (shown by the blur bar)
        // and the watermark's remove button.
        this.frameImageView = arrowImage
        this.blurView = findViewById<ImageView>(R.id.img_blur)
        this.backgroundPreview = blurView
        this.imgRemoveWatermark = findViewById<ImageView>(R.id.img_remove_watermark)
        // The frame image view is looked up and type-checked, but not kept
        val frameImage = findViewById<View>(R.id.frame_img) as ImageView
        this.canvasLayout = findViewById<RelativeLayout>(R.id.txt_stkr_rel)
        this.curvePanel = findViewById<LinearLayout>(R.id.lay_effects)

        this.dockLayout = findViewById<RelativeLayout>(R.id.lay_sticker)
        this.handleTailsLayout = findViewById<RelativeLayout>(R.id.lay_handletails)
        this.bottomLayout5 = handleTailsLayout // the texture's tile-size panel, shown while a texture is the background
        this.listPanel = findViewById<LinearLayout>(R.id.seekbar_container)
        this.previewLayout = findViewById<RelativeLayout>(R.id.lay_filterOpcty)

        this.exposureSeekBar = findViewById<SeekBar>(R.id.seek_tailys)

        this.alphaSeekBar2 = findViewById<SeekBar>(R.id.alpha_seekBar)
        this.hueSeekBar = findViewById<SeekBar>(R.id.hue_seekBar)
        this.backgroundImageView = findViewById<ImageView>(R.id.trans_img)

        this.alphaSeekBar2!!.setOnSeekBarChangeListener(this)
        this.hueSeekBar!!.setOnSeekBarChangeListener(this)

        this.exposureSeekBar!!.setOnSeekBarChangeListener(this)

        this.opacitySeekBar = findViewById<SeekBar>(R.id.seek)
        this.blurSeekBar2 = findViewById<SeekBar>(R.id.seek_blur)

        this.bgSeekBar = findViewById<SeekBar>(R.id.seekBar3)
        this.shadowSeekBar = findViewById<SeekBar>(R.id.seekBar_shadow)

        this.bgSeekBar!!.setOnSeekBarChangeListener(this)
        this.shadowSeekBar!!.setOnSeekBarChangeListener(this)

        this.bgSeekBar!!.setProgress(0)
        this.shadowSeekBar!!.setProgress(0)

        this.opacitySeekBar!!.setMax(255)
        this.blurSeekBar2!!.setMax(255)

        this.opacitySeekBar!!.setProgress(80)
        this.blurSeekBar2!!.setProgress(0)

        // imageAlpha starts at 80, the same value given to opacitySeekBar.
        this.backgroundImageView!!.setImageAlpha(imageAlpha)

        // The listener is attached only after the initial max and progress values are set, so
        // seeding 255/80 and 255/0 does not call back into onProgressChanged.
        this.opacitySeekBar!!.setOnSeekBarChangeListener(this)
        this.blurSeekBar2!!.setOnSeekBarChangeListener(this)

        // Size range: up to 70% of the canvas width, starting at half of that
        val i = (canvasWidth * 0.7).toInt()
        // With a canvasWidth of 1000 the max is 700 and the start is 350, which is also stored in
        // bitmapSize. Before canvasWidth is set from the screen it holds 1080, giving 756 and 378.
        val imgSize = (i * 0.5).toInt()
        this.exposureSeekBar!!.setMax(i)
        // exposureSeekBar already has this activity as its listener, so when the new progress
        // differs from the old one, this call reaches onProgressChanged with fromUser false.
        this.exposureSeekBar!!.setProgress(imgSize)
        this.bitmapSize = imgSize

        this.bottomBar2 = findViewById<LinearLayout>(R.id.logo_ll)
        this.backgroundImage2 = findViewById<ImageView>(R.id.logo_image)
        this.previewImage = findViewById<ImageView>(R.id.btn_done)
        this.previewImage!!.setOnClickListener(this)

        this.textOptionsLayout = findViewById<RelativeLayout>(R.id.lay_TextMain)
        this.bottomLayout3 = findViewById<RelativeLayout>(R.id.lay_StkrMain)
        this.duplicateTextLayout = findViewById<LinearLayout>(R.id.lay_dupliText)
        this.colorLayout3 = findViewById<LinearLayout>(R.id.lay_changePhoto)


        this.duplicateStickerLayout = findViewById<LinearLayout>(R.id.lay_dupliStkr)
        this.editLayout = findViewById<LinearLayout>(R.id.lay_edit)
        this.duplicateTextLayout!!.setOnClickListener(this)
        this.duplicateStickerLayout!!.setOnClickListener(this)
        this.editLayout!!.setOnClickListener(this)

        this.centerLayout.setOnClickListener(this)
        this.overlayContainer.setOnClickListener(this)

        this.colorLayout3!!.setOnClickListener(this)

        this.brightnessLayout = findViewById<LinearLayout>(R.id.lay_textEdit)

        this.slideOutAnimation = BitmapUtil.loadSlideUpAnimation(this)
        this.slideInAnimation = BitmapUtil.loadSlideDownAnimation(this)

        // The font list starts on the English fonts with the first entry selected, and the text
        // font is set to match that entry.
        fontAdapter = FontRecyclerAdapter(this, "English", englishFonts)
        fontAdapter!!.setSelectedPosition(0)
        fontGridView = findViewById<RecyclerView>(R.id.font_gridview)
        fontGridView!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        fontGridView!!.setNestedScrollingEnabled(true)
        fontGridView!!.setAdapter(fontAdapter)
        // fonts[0] needs at least one English font. An empty array throws here.
        setTextFont(fontAdapter!!.fonts[0].toString())
        fontGridView!!.addOnItemTouchListener(GridTouchListener(this, ItemSelectListener(this)))

        this.textBgAdapter = BackgroundAdapter(this, fontNames2)
        val txtBgList = findViewById<RecyclerView>(R.id.txtBg_recylr) as RecyclerView
        txtBgList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        txtBgList.setHasFixedSize(true)
        txtBgList.setAdapter(textBgAdapter)
        txtBgList.addOnItemTouchListener(GridTouchListener(this, BackgroundSelectListener3(this)))


        this.frameAdapter2 = FrameAdapter(this, BitmapUtil.groupW)
        val filterList = findViewById<RecyclerView>(R.id.recylr_filter) as RecyclerView
        filterList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        filterList.setHasFixedSize(true)
        filterList.setAdapter(frameAdapter2)
        filterList.addOnItemTouchListener(GridTouchListener(this, FrameSelectListener(this)))

        this.textColorPicker = findViewById<LineColorPicker>(R.id.picker)
        this.colorPicker = findViewById<LineColorPicker>(R.id.picker1)
        this.backgroundColorPicker2 = findViewById<LineColorPicker>(R.id.pickerShadow)
        this.backgroundColorPicker = findViewById<LineColorPicker>(R.id.pickerBg)
        this.colorLayout = findViewById<RelativeLayout>(R.id.lay_color)
        this.cornerLayout = findViewById<RelativeLayout>(R.id.lay_hue)

        this.curvePanel!!.setOnClickListener(MultiActionClickListener(7))
        this.listPanel!!.setOnClickListener(EditorClickListener(8))
        this.brightnessLayout!!.setOnClickListener(MultiActionClickListener(8))
        this.bottomBar2!!.setOnClickListener(PhotoFrameClickListener(this, 21)) // the No watermark tool, its icon and its word
    }



    override fun onBackgroundSelected(photoFrame: Any?) {
        // The cast throws unless the item is a non-null BackgroundItem. After it, photoFrame is
        // smart-cast, so photoFrame.image can be read.
        photoFrame as BackgroundItem
        // progressDialog must already exist when a background is selected, because !! throws on
        // null. It is dismissed before the custom dialog is shown for the load.
        this.progressDialog!!.dismiss()
        this.setCustomDialogVisible(true)
        Glide.with(this).load(photoFrame.image)
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
            .listener(PhotoFrameImageListener(this, photoFrame))
            .submit()
    }

    /**
     * Loads the frame image, builds a draggable text view placed at alignx/alignY, then rebuilds
     * maskedBitmap from imagePath once that has downloaded.
     */
    fun addTextOverlay(imgOverlay: ImageView, imagePath: String, imageUrl: String, alignx: Int, alignY: Int) {
        // The background image is loaded as a thumbnail while the full image loads
        val thumbnailRequest = Glide.with(this)
            .load(backgroundPath!!)
        Glide.with(this)
            .load(imageUrl)
            .thumbnail(thumbnailRequest)
            .placeholder(R.drawable.black_transparent_placeholder)
            .error(R.drawable.black_transparent_placeholder)
            .into(frameImage!!)
        layoutInflater.inflate(R.layout.view_photo_textmove_text, null).apply {
            frameContainer2 = (findViewById(R.id.frameLayout) as FrameLayout)
            borderFrame = (findViewById(R.id.frmBorder) as FrameLayout)
            // The margins carry the position, e.g. alignx = 40 and alignY = 120 put the text 40 px
            // from the left and 120 px from the top.
            val mlp = FrameLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
            mlp.topMargin = alignY
            mlp.leftMargin = alignx
            frameContainer2!!.layoutParams = mlp
            messageText = (findViewById(R.id.tvPhotoEditorText) as TextView)
            messageText!!.text = "Add Text"
            messageText!!.textSize = 15.0f
            messageText!!.setTextColor(backgroundColor)
            messageText!!.typeface = fontTypeface2
            backgroundImage3 = (findViewById(R.id.imgPhotoEditorClose) as ImageView)
            backgroundImage3!!.visibility = View.GONE
            borderFrame!!.setBackgroundResource(0)
            backgroundImage3!!.setOnClickListener(PhotoFrameClickListener(this@CustomPhotoFrameEditorActivity, 24))
            setOnTouchListener(GestureTouchListener().apply {
                callback = object : GestureTouchListener.GestureCallback {
                    override fun onDrag() {
                    }

                    // A long press and a tap both open the edit dialog with the current text. A
                    // drag does nothing.
                    override fun onLongPress() {
                        showAddTextDialog(messageText!!.text.toString())
                    }

                    override fun onClick() {
                        showAddTextDialog(messageText!!.text.toString())
                    }

                }
            })
        }
        // Any previous bitmaps are recycled and cleared before a new load, so at most one pair is
        // held at a time.
        try {
            if (maskedBitmap != null) {
                maskedBitmap!!.recycle()
                maskedBitmap = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (sourceBitmap != null) {
                sourceBitmap!!.recycle()
                sourceBitmap = null
            }
        } catch (e: Exception) {
        }
        // downloadBitmap blocks, so it runs on its own thread; the rest follows on the UI thread.
        Thread {
            val downloaded = downloadBitmap(imagePath)
            runOnUiThread {
                // A null result makes the !! on the next line throw.
                sourceBitmap = downloaded
                // Draws the source, then the source again with DST_IN so only the overlapping alpha is kept
                maskedBitmap = Bitmap.createBitmap(sourceBitmap!!.width, sourceBitmap!!.height, Bitmap.Config.ARGB_8888).apply {
                    Canvas(this).apply {
                        drawBitmap(sourceBitmap!!, 0f, 0f, null)
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                        drawBitmap(sourceBitmap!!, 0f, 0f, paint)
                        paint.xfermode = null
                    }
                }
                imgOverlay.scaleType = ImageView.ScaleType.CENTER
                try {
                    // The source is not needed after it has been drawn into maskedBitmap, so it is
                    // released at once.
                    sourceBitmap!!.recycle()
                    sourceBitmap = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    // Builds an ffmpeg command that turns the saved photo and the custom audio into a video
    fun createVideo() {
        val datejava: String = DateFormat.getTimeInstance().format(Calendar.getInstance().time)
        // Locale.ENGLISH keeps the month abbreviation in English on every device. Two calls within
        // the same second produce the same name.
        draftName = "video_" + SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(Date()) + ".mp4"
        // The array must keep exactly 20 entries, matching n below. The input image path carries
        // its own single quotes because the entries are joined into one space-separated string.
        val cmdTextAnim = arrayOf<String?>(
            "-loop",
            "1",
            "-i",
            "'${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/ObbeLio/${defaultFont}.jpg'",
            "-i",
            "/data/data/$packageName/files/customaudio.mp3",
            "-t",
            durationSeconds!!,
            "-c:v",
            "libx264",
            "-tune",
            "stillimage",
            "-c:a",
            "aac",
            "-b:a",
            "192k",
            "-pix_fmt",
            "yuv420p",
            "-shortest",
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/ObbeLio/${draftName}")

        val builder = StringBuilder()
        var i = 0
        // The loop joins only the first n entries. An added entry is dropped unless n grows with
        // it, and a larger n than the array size throws.
        val n = 20
        while (i < n) {
            builder.append(cmdTextAnim[i]).append(' ')
            ++i
        }
        // Drops the trailing space. With n = 20 the builder is never empty.
        val cmdTextAnim1 = builder.substring(0, builder.length - 1)
        FFmpegKit.execute(cmdTextAnim1)
    }

    /**
     * A post with music: the saved picture and the chosen song become an mp4 (createVideo), which
     * the save screen then shows.
     */
    inner class SaveImageTask : AsyncTask<Void, Void, Void?>() {
        override fun onPreExecute() {
            setCustomDialogVisible(true)
        }

        override fun doInBackground(vararg params: Void): Void? {
            createVideo()
            return null
        }

        override fun onPostExecute(result: Void?) {
            setCustomDialogVisible(false)
            mediaPlayer = null
            val intent = Intent(this@CustomPhotoFrameEditorActivity, SaveAndShareActivity::class.java)
            intent.putExtra("uri", "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/ObbeLio/$draftName")
            intent.putExtra("way", "cover")
            intent.putExtra("image_type", "0")
            intent.putExtra("isAudio", true)
            intent.putExtra("user_download_category", userDownloadCategory)
            intent.putExtra("user_download_type", userDownloadType)
            intent.putExtra("isPolitical", isProcessing)
            intent.putExtra("isCustom", false)
            startActivity(intent)
            finish()
        }
    }

    fun applyColorToSelected(n: Int, count: Int, string: String?) {
        val n2=n
        val string2=string
        var count2=count
        // A colour value of 0 is never applied as a colour. It closes the open option panels
        // instead.
        if (n2 != 0) {
            val c = canvasLayout!!.childCount
            // The child at count is given a visible border first, so it is always among the text
            // layers that get the shadow. Other text layers get it only if their border is already
            // visible.
            if (string2 == "txtShadow") {
                var index = 0
                val n3 = c
                while (index < n3) {
                    val item = canvasLayout!!.getChildAt(index)
                    if (item is AutofitTextRel) {
                        (canvasLayout!!.getChildAt(count2) as AutofitTextRel).setBorderVisibility(true)
                        if (item.getBorderVisibility()) {
                            // A shadow at strength 0 would not show, so a first colour pick raises
                            // it to 5.
                            if (shadowSeekBar!!.progress == 0) {
                                shadowSeekBar!!.progress = 5
                            }
                            shadowColor = n2
                            item.setTextShadowColor(n2)
                        }
                    }
                    ++index
                }
                return
            } else if (string2 == "txtBg") {
                var index2 = 0
                val n3 = c
                while (index2 < n3) {
                    val item2 = canvasLayout!!.getChildAt(index2)
                    if (item2 is AutofitTextRel) {
                        (canvasLayout!!.getChildAt(count2) as AutofitTextRel).setBorderVisibility(true)
                        if (item2.getBorderVisibility()) {
                            if (bgSeekBar!!.progress == 0) {
                                // Gives the background a nonzero starting alpha so the picked
                                // colour shows.
                                bgSeekBar!!.progress = (127)
                            }
                            bgColor = n2
                            bgDrawableName = "0"
                            item2.setBgColor(n2)
                            item2.setBgAlpha(bgSeekBar!!.progress)
                        }
                    }
                    ++index2
                }
                return
            } else {
                // If count is out of range this is null, neither type check matches, and nothing
                // changes.
                val childAt = canvasLayout!!.getChildAt(count2)
                if (childAt is AutofitTextRel) {
                    (canvasLayout!!.getChildAt(count2) as AutofitTextRel).setBorderVisibility(true)
                    if (childAt.getBorderVisibility()) {
                        textColor = n2
                        childAt.setTextColor(n2)
                    }
                }
                if (childAt is ResizableStickerView) {
                    (canvasLayout!!.getChildAt(count2) as ResizableStickerView).setBorderVisibility(true)
                    if (childAt.getBorderVisbilty()) {
                        stickerColor = n2
                        childAt.setColorType("white")
                        childAt.setColor(n2)
                    }
                }
            }
        } else {
            centerOptionsView()
            if (textOptionsLayout!!.visibility == View.VISIBLE) {
                textOptionsLayout!!.startAnimation(slideInAnimation)
                textOptionsLayout!!.setVisibility(View.GONE)
                bottomLayout3!!.setVisibility(View.GONE)
            }
            // If the first block already ran, bottomLayout3 is GONE by now, so this block runs
            // only when the text options were not visible.
            if (bottomLayout3!!.visibility == View.VISIBLE) {
                textOptionsLayout!!.setVisibility(View.GONE)
                bottomLayout3!!.startAnimation(slideInAnimation)
                bottomLayout3!!.setVisibility(View.GONE)
                return
            }
        }
    }

    fun hideBorders() {
        curvePanel!!.setVisibility(View.GONE)
        val childCount = canvasLayout!!.childCount
        // An empty canvas leaves nothing to change.
        if (childCount != 0) {
            for (i in 0 until childCount) {
                val childAt = canvasLayout!!.getChildAt(i)
                if (childAt is AutofitTextRel) {
                    childAt.setBorderVisibility(false)
                }
                if (childAt is ResizableStickerView) {
                    childAt.setBorderVisibility(false)
                }
            }
            return
        }
    }

    override fun onBackPressed() {
        AlertDialog.Builder(this, R.style.AlertDialogThemeDate).setTitle("Exit").setMessage("If you are back your data will be lost")
            .setPositiveButton("Ok", CustomPhotoFrameEditorDialogListener(this, 0))
            .setNegativeButton("Cancel", DialogButtonListener(10))
            .show()
        Glide.get(this@CustomPhotoFrameEditorActivity).bitmapPool.clearMemory()
    }

    /**
     * Stores each layer's position in canvasLayout as its index, so indices follow the current
     * drawing order.
     */
    fun refreshLayerIndices(timestamp: Long, templateDb: TemplateDatabase?) {
        val childCount = canvasLayout!!.childCount
        var i = 0
        while (i < childCount) {
            val childAt = canvasLayout!!.getChildAt(i)
            Log.e("before", "loop")
                if (childAt is AutofitTextRel) {
                    val txtItem = childAt.getTextInfo()
                    txtItem.index = i
                    Log.e("insertTextRow", "insertTextRow")

                } else {
                    // Every child that is not an AutofitTextRel is cast to ResizableStickerView.
                    // Any other child type throws ClassCastException.
                    val component = (canvasLayout!!.getChildAt(i) as ResizableStickerView).getComponentInfo()
                    component.order = "STICKER"
                    component.thumbPath = i
                }

            ++i
        }
    }

    /**
     * One handler for all clickable views; each branch is keyed on the clicked view's id, and
     * unknown ids do nothing.
     */
    override fun onClick(view: View) {
        val id = view.id

        when (id) {
            // Passes -1 as the frame position, an index no adapter item has. The overlay name is
            // emptied, and the overlay image is removed from layout entirely rather than just
            // hidden.
            R.id.o0 -> {
                frameAdapter2!!.setSelectedPosition(-1)
                overlayName = ""
                if (previewLayout!!.visibility == View.VISIBLE) {
                    previewLayout!!.visibility = View.INVISIBLE
                }
                backgroundImage3!!.visibility = View.GONE

            }
            R.id.btn_cross -> {
                onBackPressed()
            }
            R.id.btn_bck -> {
                onBackPressed()
            }
            // Scrolls back to the vertical offset kept in lastProgress, then collapses curvePanel
            // only if it is not already gone.
            R.id.btn_bck1 -> {
                scrollView!!.smoothScrollTo(0, lastProgress)
                if (curvePanel!!.visibility != View.GONE) {
                    curvePanel!!.visibility = View.GONE
                    curvePanel!!.startAnimation(slideInAnimation)
                }
            }
            // Toggles listPanel. The arrow icon is set to match the state being entered: up when
            // collapsing, down when expanding.
            R.id.btn_up_down -> {
                // From here on dividerView refers to the same view as dividerView2. The view it
                // held before is no longer held by this field.
                dividerView = dividerView2
                resetPanels()
                bottomLayout3!!.requestLayout()
                bottomLayout3!!.postInvalidate()
                if (listPanel!!.visibility == View.VISIBLE) {
                    backButton3!!.setBackgroundResource(R.drawable.textlib_up)
                    bottomLayout3!!.startAnimation(slideInAnimation)
                    listPanel!!.visibility = View.GONE
                    bottomLayout3!!.requestLayout()
                    bottomLayout3!!.postInvalidate()

                    // Posted rather than run inline, so it runs on a later turn of the main loop,
                    // after the visibility change has been queued for layout. Code 3 is used for
                    // both collapse and expand here.
                    bottomLayout3!!.post(EditorActionRunnable2(this, 3))
                } else {
                    backButton3!!.setBackgroundResource(R.drawable.textlib_down)
                    listPanel!!.visibility = View.VISIBLE
                    bottomLayout3!!.startAnimation(slideOutAnimation)
                    bottomLayout3!!.requestLayout()
                    bottomLayout3!!.postInvalidate()
                    bottomLayout3!!.post(EditorActionTask(this, 3))
                }
            }
            // Same toggle as btn_up_down but for brightnessLayout; collapsing posts code 6 and
            // expanding posts code 4.
            R.id.btn_up_down1 -> {
                dividerView = dividerView2
                resetPanels()

                textOptionsLayout!!.requestLayout()
                textOptionsLayout!!.postInvalidate()
                if (brightnessLayout!!.visibility == View.VISIBLE) {
                    upDownButton1!!.setBackgroundResource(R.drawable.textlib_up)
                    textOptionsLayout!!.startAnimation(slideInAnimation)
                    brightnessLayout!!.visibility = View.GONE
                    textOptionsLayout!!.requestLayout()
                    textOptionsLayout!!.postInvalidate()

                    textOptionsLayout!!.post(EditorActionTask(this, 6))
                } else {
                    upDownButton1!!.setBackgroundResource(R.drawable.textlib_down)
                    brightnessLayout!!.visibility = View.VISIBLE
                    textOptionsLayout!!.startAnimation(slideOutAnimation)
                    textOptionsLayout!!.requestLayout()
                    textOptionsLayout!!.postInvalidate()

                    textOptionsLayout!!.post(EditorActionTask(this, 4))
                }
            }
            // Tapping the canvas background closes curvePanel and drops the current selection.
            R.id.center_rel -> {
                curvePanel!!.visibility = View.GONE
                resetPanels()
            }
            R.id.img_dec -> {
                sizeSeekBar!!.progress = sizeSeekBar!!.progress - 2
                onProgressChanged(sizeSeekBar!!, sizeSeekBar!!.progress - 2, true)
            }
            R.id.img_inc -> {
                sizeSeekBar!!.progress = sizeSeekBar!!.progress + 2
                onProgressChanged(sizeSeekBar!!, sizeSeekBar!!.progress + 2, true)
            }
            // Exactly one of the three alignment buttons carries the highlight background. The
            // gravity code passed is "L", "C" or "R".
            R.id.lay_txtleft -> {
                alignLeftLayout!!.setBackgroundResource(R.drawable.layout_highlight)
                alignRightLayout!!.setBackgroundResource(R.drawable.layout_btn)
                alignCenterLayout!!.setBackgroundResource(R.drawable.layout_btn)
                setTextGravity("L")
            }
            R.id.lay_txtcenter -> {
                alignLeftLayout!!.setBackgroundResource(R.drawable.layout_btn)
                alignRightLayout!!.setBackgroundResource(R.drawable.layout_btn)
                alignCenterLayout!!.setBackgroundResource(R.drawable.layout_highlight)
                setTextGravity("C")
            }
            R.id.lay_txtright -> {
                alignLeftLayout!!.setBackgroundResource(R.drawable.layout_btn)
                alignRightLayout!!.setBackgroundResource(R.drawable.layout_highlight)
                alignCenterLayout!!.setBackgroundResource(R.drawable.layout_btn)
                setTextGravity("R")
            }
            R.id.lay_edit -> {
                openTextEditor()
            }

            // Tab bar: each lay_* branch below makes exactly one of seven panels visible and hides
            // the other six. These are cropLayout, bgLayout, optionsLayout2, bottomLayout4,
            // backgroundLayout2, controlsLayout and redoPanel. A new panel must be hidden in every
            // branch.
            R.id.lay_colors -> {
                cropLayout!!.visibility = View.GONE
                bgLayout!!.visibility = View.VISIBLE
                optionsLayout2!!.visibility = View.GONE
                bottomLayout4!!.visibility = View.GONE
                backgroundLayout2!!.visibility = View.GONE
                controlsLayout!!.visibility = View.GONE
                redoPanel!!.visibility = View.GONE
                highlightColorView(R.id.lay_colors)
                highlightTextColor(R.id.txt_colors)
            }

            R.id.lay_shadow -> {
                cropLayout!!.visibility = View.GONE
                bgLayout!!.visibility = View.GONE
                optionsLayout2!!.visibility = View.VISIBLE
                bottomLayout4!!.visibility = View.GONE
                backgroundLayout2!!.visibility = View.GONE
                controlsLayout!!.visibility = View.GONE
                redoPanel!!.visibility = View.GONE
                highlightColorView(R.id.lay_shadow)
                highlightTextColor(R.id.txt_shadow)
            }
            R.id.lay_fonts -> {
                cropLayout!!.visibility = View.VISIBLE
                bottomLayout4!!.visibility = View.GONE
                bgLayout!!.visibility = View.GONE
                optionsLayout2!!.visibility = View.GONE
                backgroundLayout2!!.visibility = View.GONE
                controlsLayout!!.visibility = View.GONE
                redoPanel!!.visibility = View.GONE
                highlightColorView(R.id.lay_fonts)
                highlightTextColor(R.id.txt_fonts)
            }
            R.id.lay_opacity -> {
                cropLayout!!.visibility = View.GONE
                bgLayout!!.visibility = View.GONE
                optionsLayout2!!.visibility = View.GONE
                backgroundLayout2!!.visibility = View.GONE
                bottomLayout4!!.visibility = View.VISIBLE
                controlsLayout!!.visibility = View.GONE
                redoPanel!!.visibility = View.GONE
                highlightColorView(R.id.lay_opacity)
                highlightTextColor(R.id.txt_opacity)
            }
            R.id.lay_backgnd -> {
                cropLayout!!.visibility = View.GONE
                bgLayout!!.visibility = View.GONE
                bottomLayout4!!.visibility = View.GONE
                optionsLayout2!!.visibility = View.GONE
                optionsLayout2!!.visibility = View.GONE
                backgroundLayout2!!.visibility = View.VISIBLE
                controlsLayout!!.visibility = View.GONE
                redoPanel!!.visibility = View.GONE
                highlightColorView(R.id.lay_backgnd)
                highlightTextColor(R.id.txt_bg)
            }
            R.id.lay_controls -> {
                cropLayout!!.visibility = View.GONE
                bottomLayout4!!.visibility = View.GONE
                bgLayout!!.visibility = View.GONE
                optionsLayout2!!.visibility = View.GONE
                backgroundLayout2!!.visibility = View.GONE
                controlsLayout!!.visibility = View.VISIBLE
                redoPanel!!.visibility = View.GONE
                highlightColorView(R.id.lay_controls)
                highlightTextColor(R.id.txt_controls)
            }
            R.id.lay_tD -> {
                cropLayout!!.visibility = View.GONE
                bgLayout!!.visibility = View.GONE
                bottomLayout4!!.visibility = View.GONE
                optionsLayout2!!.visibility = View.GONE
                backgroundLayout2!!.visibility = View.GONE
                controlsLayout!!.visibility = View.GONE
                redoPanel!!.visibility = View.VISIBLE
                highlightColorView(R.id.lay_tD)
                highlightTextColor(R.id.txt_tD)
            }

            // Sticker tabs: the active tab's header gets textcoloryellow and the other two get
            // background_deselected (light, so their black words read). The title, subtitle and
            // counter text stay black in all three.
            R.id.lay_colorOpacity -> {
                colorLayout2!!.visibility = View.VISIBLE
                controlsStkrLayout!!.visibility = View.GONE
                effectsOptionsLayout!!.visibility = View.GONE
                colorOpacityRelative!!.setBackgroundColor(getResources().getColor(R.color.textcoloryellow, getTheme()))
                blurPanel!!.setBackgroundColor(getResources().getColor(R.color.background_deselected, getTheme()))
                topLayout!!.setBackgroundColor(getResources().getColor(R.color.background_deselected, getTheme()))
                titleText!!.setTextColor(getResources().getColor(R.color.black, getTheme()))
                subtitleText.setTextColor(getResources().getColor(R.color.black, getTheme()))
                counterText.setTextColor(getResources().getColor(R.color.black, getTheme()))
            }
            R.id.lay_controlStkr -> {
                colorLayout2!!.visibility = View.GONE
                controlsStkrLayout!!.visibility = View.VISIBLE
                effectsOptionsLayout!!.visibility = View.GONE
                blurPanel!!.setBackgroundColor(getResources().getColor(R.color.textcoloryellow, getTheme()))
                colorOpacityRelative!!.setBackgroundColor(getResources().getColor(R.color.background_deselected, getTheme()))
                topLayout!!.setBackgroundColor(getResources().getColor(R.color.background_deselected, getTheme()))
                titleText!!.setTextColor(getResources().getColor(R.color.black, getTheme()))
                subtitleText.setTextColor(getResources().getColor(R.color.black, getTheme()))
                counterText.setTextColor(getResources().getColor(R.color.black, getTheme()))
            }
            R.id.lay_StD -> {
                colorLayout2!!.visibility = View.GONE
                controlsStkrLayout!!.visibility = View.GONE
                blurPanel!!.setBackgroundColor(getResources().getColor(R.color.background_deselected, getTheme()))
                colorOpacityRelative!!.setBackgroundColor(getResources().getColor(R.color.background_deselected, getTheme()))
                effectsOptionsLayout!!.visibility = View.VISIBLE
                topLayout!!.setBackgroundColor(getResources().getColor(R.color.textcoloryellow, getTheme()))
                titleText!!.setTextColor(getResources().getColor(R.color.black, getTheme()))
                subtitleText.setTextColor(getResources().getColor(R.color.black, getTheme()))
                counterText.setTextColor(getResources().getColor(R.color.black, getTheme()))
            }
            R.id.lay_touchremove -> {
                curvePanel!!.visibility = View.GONE
                resetPanels()
            }
            R.id.lay_dupliText -> {
                // Adds a copy of every selected text sticker
                val childCount = canvasLayout!!.childCount
                // The child count is read once before the loop, so copies appended inside the loop
                // are never visited and a copy is never itself copied in the same click.
                for (i in 0 until childCount) {
                    val child = canvasLayout!!.getChildAt(i)
                    if (child is TextStickerView) {
                        val view = child as TextStickerView
                        if (view.getBorderVisibility()) {
                            // The copy is attached to canvasLayout before its size and text info
                            // are loaded. Its bounds come from canvasLayout2, not from the layout
                            // that holds it.
                            val textStickerView = TextStickerView(this)
                            textStickerView.setTextComponentListener(this)
                            canvasLayout!!.addView(textStickerView)
                            textStickerView.parentWidth = canvasLayout2!!.getWidth().toFloat()
                            textStickerView.parentHeight = canvasLayout2!!.getHeight().toFloat()
                            // Borders are cleared on every sticker before the copy turns its own
                            // border on, so the selection moves to the new copy.
                            hideBorders()
                            textStickerView.loadTextInfoFrameList(view.getTextInfoFrameList())
                            // orderCounter must already be non-null here, or the !! throws. Each
                            // copy takes the next order number, stored on the view as a string;
                            // for example a counter at 4 gives the copy "5".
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
                val childCount2 = canvasLayout!!.childCount
                // The count is fixed before looping for the same reason as the text copy: stickers
                // added here are not revisited during this pass.
                var i2 = 0
                while (i2 < childCount2) {
                    val childAt2 = canvasLayout!!.getChildAt(i2)
                    if (childAt2 is ComponentView) {
                        val componentView = childAt2 as ComponentView
                        if (componentView.getBorderVisbilty()) {
                            val componentView2 = ComponentView(this)
                            componentView2.activity = this
                            componentView2.setComponentInfo(componentView.getComponentInfo1())
                            // The sticker copy draws from the same orderCounter as text copies, so
                            // order numbers stay unique across both kinds of view. A null counter
                            // throws here.
                            orderCounter = orderCounter!! + 1
                            componentView2.setOrdeNumber(orderCounter!!.toString())
                            componentView2.setCustomType("text_info")
                            componentView2.setId(View.generateViewId())
                            componentView2.parentWidth = canvasLayout2!!.getWidth().toFloat()
                            componentView2.parentHeight = canvasLayout2!!.getHeight().toFloat()
                            // Unlike the text copy, this view is sized and configured before it is
                            // added to canvasLayout.
                            canvasLayout!!.addView(componentView2)
                            hideBorders()
                            componentView2.setBorderVisibility(true)
                        }
                    }
                    i2++
                }
            }
            // Opens the picker starting at colour 0, whereas the text colour button starts from
            // the current textColor.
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
            // Photo source dialog: the camera row and gallery row each get their own listener,
            // both holding the dialog so it can be closed. They are the photo's own (option 1, as
            // a touch on the photo gives them): the picked photo goes in the post's photo place.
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
                    .setOnClickListener(PhotoFrameOptionClickListener(this, dialog2, 1))
                (dialog2.findViewById<LinearLayout>(R.id.linearGallery) as LinearLayout)
                    .setOnClickListener(PhotoFrameOptionClickListener2(this, dialog2, 1))
                dialog2.show()
            }
            // Borders are hidden before the capture so selection outlines are not part of the
            // snapshot handed to the picker. The "way" extra names the property being picked:
            // "txtColor", "txtShadow", "txtBg" or "stkr".
            R.id.btn_piclColor -> {
                val currentFragmentPosition = findSelectedIndex()
                hideBorders()
                CustomPhotoFrameEditorActivity.frameBitmap = captureView(canvasFrame!!)
                val intent = Intent(this, PickColorImageActivity::class.java)
                intent.putExtra("way", "txtColor")
                intent.putExtra("visiPosition", currentFragmentPosition)
                intent.putExtra("color", textColor)
                intent.putExtra("type", "greetings")
                startActivityForResult(intent, requestPickColor)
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
            R.id.btn_txtColor2 -> {
                val colorPickerDialog3 =
                    ColorPickerDialog(this, shadowColor, object : ColorPickerDialog.ColorPickerListener {
                        override fun onColorSelected(color: Int) {
                            applyTextShadowColor(color)
                        }

                        override fun onCancel() {
                        }
                    })
                colorPickerDialog3.show()
            }
            R.id.btn_txtColor3 -> {
                val colorPickerDialog4 = ColorPickerDialog(this, bgColor, object : ColorPickerDialog.ColorPickerListener {
                    override fun onColorSelected(color: Int) {
                        applyColorToBorders(color)
                    }

                    override fun onCancel() {
                    }
                })
                colorPickerDialog4.show()
            }
            // bgDrawableName and bgColor are reset only when at least one selected text sticker is
            // found. The seek bar and adapter selection are reset even when none is selected.
            R.id.txt_bg_none -> {
                bgSeekBar!!.progress = 0
                textBgAdapter!!.setSelectedPosition(500)
                val childCount2 = canvasLayout!!.childCount
                for (i2 in 0 until childCount2) {
                    val childAt3 = canvasLayout!!.getChildAt(i2)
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
            R.id.btn_piclColor2 -> {
                val currentFragmentPosition2 = findSelectedIndex()
                hideBorders()
                CustomPhotoFrameEditorActivity.frameBitmap = captureView(canvasFrame!!)
                val intent2 = Intent(this, PickColorImageActivity::class.java)
                intent2.putExtra("way", "txtShadow")
                intent2.putExtra("visiPosition", currentFragmentPosition2)
                intent2.putExtra("color", shadowColor)
                intent2.putExtra("type", "greetings")
                startActivityForResult(intent2, requestPickColor)
            }
            R.id.btn_piclColor3 -> {
                val currentFragmentPosition3 = findSelectedIndex()
                hideBorders()
                // The background picker captures canvasLayout2, while the text colour and shadow
                // pickers capture canvasFrame.
                CustomPhotoFrameEditorActivity.frameBitmap = captureView(canvasLayout2!!)
                val intent3 = Intent(this, PickColorImageActivity::class.java)
                intent3.putExtra("way", "txtBg")
                intent3.putExtra("visiPosition", currentFragmentPosition3)
                intent3.putExtra("color", bgColor)
                intent3.putExtra("type", "greetings")
                startActivityForResult(intent3, requestPickColor)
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
            // The picked colour is stored in frameIndex and applied to the icons.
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
            R.id.btn_piclColorS -> {
                val currentFragmentPosition4 = findSelectedIndex()
                hideBorders()
                CustomPhotoFrameEditorActivity.frameBitmap = captureView(canvasLayout2!!)
                val intent4 = Intent(this, PickColorImageActivity::class.java)
                intent4.putExtra("way", "stkr")
                intent4.putExtra("visiPosition", currentFragmentPosition4)
                intent4.putExtra("color", stickerColor)
                intent4.putExtra("type", "greetings")
                startActivityForResult(intent4, requestPickColor)
            }
            // The picker opens at dragOffset; the chosen colour is kept in socialTextColor and
            // applied to the labels.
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
            R.id.btn_done -> {
                if (frameContainer!!.visibility == View.VISIBLE) {
                    // The container slides up by its own bottom coordinate over 200 ms. The
                    // follow-up task is delayed by the same 200 ms so it runs when the slide ends.
                    frameContainer!!.animate().translationY(-frameContainer!!.bottom.toFloat())
                        .setDuration(200).setInterpolator(AccelerateInterpolator()).start()
                    Handler().postDelayed(
                        EditorActionRunnable2(this, 1),
                        200.toLong()
                    )
                }
                resetPanels()
                bottomLayout5!!.visibility = View.GONE
                curvePanel!!.visibility = View.GONE
                hideBorders()
                // Both bottom panels are collapsed with the slide-in animation only if currently
                // visible, so an already-hidden panel is not animated again.
                if (textOptionsLayout!!.visibility == View.VISIBLE) {
                    textOptionsLayout!!.startAnimation(slideInAnimation)
                    textOptionsLayout!!.visibility = View.GONE
                }
                if (bottomLayout3!!.visibility == View.VISIBLE) {
                    bottomLayout3!!.startAnimation(slideInAnimation)
                    bottomLayout3!!.visibility = View.GONE
                }
                // Selection borders, panels and the guideline are all hidden before the save
                // dialog opens.
                guidelineView!!.visibility = View.GONE
                val dialog2 = Dialog(this, R.style.AlertDialogTheme)
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog2.setCancelable(true)
                dialog2.setContentView(R.layout.save_dialog)

                val btn_templeteimg = dialog2.findViewById<TextView>(R.id.txtapp) as TextView
                val backbtn = dialog2.findViewById<TextView>(R.id.txt) as TextView
                // A null typeface makes this label use the default typeface, while the other
                // dialog texts use fontTypeface.
                btn_templeteimg.typeface = null
                backbtn.setTypeface(fontTypeface)
                val settings2 = dialog2.findViewById<TextView>(R.id.txt1) as TextView
                settings2.setTypeface(fontTypeface)
                val TemplateClick = dialog2.findViewById<Button>(R.id.btn_template) as Button
                TemplateClick.setTypeface(fontTypeface, Typeface.BOLD)
                // Both save-dialog buttons pass the same code 3; the listener class decides which
                // action runs.
                TemplateClick.setOnClickListener(PhotoFrameOptionClickListener2(this, dialog2, 3))
                val settings_btn2 = dialog2.findViewById<Button>(R.id.btn_image) as Button
                settings_btn2.setTypeface(fontTypeface, Typeface.BOLD)
                settings_btn2.setOnClickListener(PhotoFrameOptionClickListener(this, dialog2, 3))
                dialog2.show()
            }
            R.id.btn_layControls -> {
                resetPanels()
                hideBorders()
                if (textOptionsLayout!!.visibility == View.VISIBLE) {
                    textOptionsLayout!!.startAnimation(slideInAnimation)
                    textOptionsLayout!!.visibility = View.GONE
                }
                if (bottomLayout3!!.visibility == View.VISIBLE) {
                    bottomLayout3!!.startAnimation(slideInAnimation)
                    bottomLayout3!!.visibility = View.GONE
                }
                // When the container is hidden, this branch shows it directly. When it is already
                // showing, it stays visible and two follow-up tasks are queued 200 ms later.
                if (frameContainer!!.visibility == View.GONE) {
                    dragIcon!!.visibility = View.VISIBLE
                    filterManager.setActive(true)
                    frameContainer!!.visibility = View.VISIBLE
                } else {
                    frameContainer!!.visibility = View.VISIBLE
                    Handler().postDelayed(
                        EditorActionTask(this, 2),
                        200.toLong()
                    )
                    if (frameContainer!!.visibility == View.VISIBLE) {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the window flags are in place before any content is
        // drawn.
        Constants.setSecureWindow(this)
        setContentView(com.obbelio.app.R.layout.activity_custom_photo_frame_editor)
        // The business details on the frame, which the colour pickers' listeners tint.
        binding = ActivityPhotoFrameEditorBinding.bind(findViewById(R.id.photo_frame_info))
        // Replaces the main thread's StrictMode policy with one that permits everything. Disk or
        // network access on this thread is then not reported or penalized, and the policy persists
        // after this activity finishes.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // The default handler covers every thread in the process, not just this activity. It
        // replaces whatever handler was installed before, and it is set again each time this
        // activity is created.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(3))
        preferenceStore = PreferenceStore(this)
        userToken = preferenceStore!!.getString("user_token")
        setupToolbar()
        // Only the first typeface is kept; the others are created and discarded.
        fontTypeface = Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("photo_path")) {
                // Each extra is read only if its key exists. A missing key leaves the field at its
                // current value. A key present with a value of the wrong type throws
                // ClassCastException on the cast, and a key present with a null value stores null.
                currentTextValue = extras.get("photo_path") as String?
            }
            if (extras.containsKey("photo_thumbnail_path")) {
                backgroundPath = extras.get("photo_thumbnail_path") as String?
            }
            if (extras.containsKey("frame_contact_detail")) {
                frameData = extras.get("frame_contact_detail") as GreetingItem?
            }
            if (extras.containsKey("normal_business_limit")) {
                // The Int? cast unboxes an Integer extra. A value stored as Long or String would
                // throw here.
                normalBusinessLimit = extras.get("normal_business_limit") as Int?
            }
            if (extras.containsKey("political_business_limit")) {
                politicalBusinessLimit = extras.get("political_business_limit") as Int?
            }
            if (extras.containsKey("user_download_type")) {
                userDownloadType = extras.get("user_download_type") as Int?
            }
            if (extras.containsKey("user_download_category")) {
                userDownloadCategory = extras.get("user_download_category")?.toString()?.toIntOrNull() // an Int, or the greeting lists' category id as text
            }
            if (extras.containsKey("user_frame_type")) {
                userFrameType = extras.get("user_frame_type") as String?
                fontFamily = userFrameType // the frame lists pick light or dark frames by it
            }
            if (extras.containsKey("user_business_type")) {
                userBusinessType = extras.get("user_business_type") as String?
                frameType = userBusinessType // the frame lists and their handlers read it as frameType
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
        firebaseAnalytics.logEvent("Post_Preview", bundle)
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

        backButton4 = findViewById<AppCompatImageView>(R.id.ivSocialSelected) // the Watermark tool's tick, whose tint tells whether the watermark is on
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

        // The touch listener is attached before setCallback is called further down. Both happen
        // inside onCreate on the main thread, so no touch can arrive before the callback exists.
        containerLayout!!.setOnTouchListener(eventBus)

        initViews2()



        ratioPlaceholder = extrasRatioPlaceholder()
        retrieveLastUrlFromPreferences()
        // Changes made through this editor persist only after apply or commit is called on it.
        prefsEditor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit()
        getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE)
        // This is the app's default preferences file, separate from "MY_PREFS_NAME" above. A key
        // written to one is not visible in the other.
        preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        guidelineView = findViewById<View>(R.id.guidelines) as GuidelineImageView


        socialShowIcon = findViewById<View>(R.id.socialShowIcon) as TextView
        labelText = socialShowIcon // the Social panel's show/hide icon word, which the Social tool and its own tap set
        // The social bar's names, which the Social tool fills and its text colour colours.
        titleText2 = facebookNameText
        footerText = twitterNameText
        titleText3 = linkedinNameText
        bgText = youtubeNameText


        frameNewDesing = findViewById<View>(R.id.frameNewDesing) as FrameLayout
        backgroundImage = findViewById<View>(R.id.background_blur) as ImageView
        titleText = findViewById<TextView>(R.id.titleText)
        hintText = findViewById(R.id.txtStickerTitle) // the sticker dock's title, which the sticker tabs' listeners set
        backButton2 = findViewById<View>(R.id.btn_bck) as ImageView
        addOwnIconButton = findViewById<View>(R.id.btn_add_ownicon) as ImageView
        ownIconsRecycler = findViewById<View>(R.id.rcvOwnIcons) as RecyclerView
        ownIconLayout = findViewById<View>(R.id.lay_ownIcon) as LinearLayout
        backButton22 = findViewById<View>(R.id.btn_bck1) as ImageButton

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

        // The loadUserFrame path requires extras, so intent.extras!! throws if there are none.
        // "hex" and "typeGradient" must also be present, because their reads use !!. "ratio",
        // "backgroundName" and "profile" are only asserted in the else branch below.
        if (intent.getBooleanExtra("loadUserFrame", false)) {
            val bundle = intent.extras!!
            ratio = bundle.getString("ratio")
            backgroundName = bundle.getString("backgroundName")
            profileType = bundle.getString("profile")
            colorHex = bundle.getString("hex")!!
            gradientColors = bundle.getIntArray("colorArr")
            gradientType = bundle.getString("typeGradient")!!
            // The key is spelled "orintation", and the sender must use the same spelling.
            // GradientDrawable.Orientation is an enum, so it travels in the bundle as a
            // Serializable. A missing key gives null.
            gradientOrientation = bundle.get("orintation") as GradientDrawable.Orientation?
            progressRadius = bundle.getInt("prog_radious")
            resizeFinalWidth = bundle.getInt("reSizeFinalWidth")
            resizeFinalHeight = bundle.getInt("reSizeFinalHeight")

            // "Temp_Path" builds the background from CropActivity.currentBitmap, a static field.
            // It works only if CropActivity filled that field earlier in the same process.
            if (profileType == "Temp_Path") {
                // These three fields are overwritten after being read from the bundle. On this
                // path the bundle's values for them are not used.
                backgroundName = "0"
                profileType = "Temp_Path"
                colorHex = ""

                showEditedPhotoDefault(
                    this,
                    BitmapUtils.scaleBitmap(
                        CropActivity.currentBitmap,
                        canvasWidth.toInt(),
                        canvasHeight.toInt()
                    ),
                    "nonCreated"
                )
            } else {
                // The crop geometry is copied from CropActivity's static fields. These are plain
                // float copies, so later changes in CropActivity do not reach this activity.
                civWidth = CropActivity.originalWidth
                civHeight = CropActivity.originalHeight
                customWidth = CropActivity.cropWidth
                customHeight = CropActivity.cropHeight
                customX = CropActivity.cropX
                customY = CropActivity.cropY
                applyBackground(
                    ratio!!,
                    backgroundName!!,
                    profileType!!,
                    "nonCreated"
                )
            }


        }

        // Listeners are attached before the initial progress values are set. Each setProgress
        // below that changes the value therefore reaches onProgressChanged with fromUser false, so
        // the handler must accept non-user updates.
        blurSeekBar!!.setOnSeekBarChangeListener(this)
        alphaSeekBar!!.setOnSeekBarChangeListener(this)
        glowSeekBar!!.setOnSeekBarChangeListener(this)
        depthSeekBar!!.setOnSeekBarChangeListener(this)

        borderSeekBar2!!.setOnSeekBarChangeListener(this)
        cornerSeekBar!!.setOnSeekBarChangeListener(this)
        heightSeekBar!!.setOnSeekBarChangeListener(this)
        curveSeekBar!!.setOnSeekBarChangeListener(this)




        blurSeekBar!!.progress = 45
        alphaSeekBar!!.progress = 45
        glowSeekBar!!.progress = 180

        depthSeekBar!!.progress = 10
        borderSeekBar2!!.progress = 45
        cornerSeekBar!!.progress = 45
        heightSeekBar!!.progress = 180
        curveSeekBar!!.progress = 250



        borderSeekBar = findViewById<View>(R.id.seekBar2) as SeekBar
        // The listener is set before progress is set to 100 for the same reason, so the starting
        // border value goes through the normal change handler.
        borderSeekBar!!.setOnSeekBarChangeListener(this)
        borderSeekBar!!.progress = 100

        controlsLayout = findViewById<View>(R.id.controlsShow) as LinearLayout
        cropLayout = findViewById<View>(R.id.fontsShow) as LinearLayout
        bgLayout = findViewById<View>(R.id.colorShow) as LinearLayout
        sadowShowLayout = findViewById<View>(R.id.sadowShow) as LinearLayout
        this.optionsLayout2 = sadowShowLayout // the Shadow tab's controls, which the text tabs show and hide
        backgroundLayout2 = findViewById<View>(R.id.bgShow) as LinearLayout
        redoPanel = findViewById<View>(R.id.tDShow) as LinearLayout
        // colorViews is lateinit and must already be initialized with at least 7 slots, or this
        // throws. Index order is controls, fonts, colors, opacity, shadow, background, tD.
        // colorTextViews below uses the same order, so a given index names the same tab in both
        // arrays.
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


        // This starts the editor with the controls tab and the sticker controls tab highlighted,
        // and the controls label colored to match.
        highlightColorView(R.id.lay_controls)
        highlightColorView(R.id.lay_controlStkr)
        highlightTextColor(R.id.txt_controls)
        progressBar = findViewById<View>(R.id.progress) as ProgressBar
        scrollView = findViewById<View>(R.id.lay_scroll) as ScrollView
        scrollView!!.setOnTouchListener(FrameTouchListener(3))

        alignLeftLayout = findViewById<View>(R.id.lay_txtleft) as LinearLayout
        alignRightLayout = findViewById<View>(R.id.lay_txtright) as LinearLayout
        alignCenterLayout = findViewById<View>(R.id.lay_txtcenter) as LinearLayout

        alignLeftLayout!!.setOnClickListener(this)
        alignRightLayout!!.setOnClickListener(this)
        alignCenterLayout!!.setOnClickListener(this)
        // MATCH_PARENT width and CENTER_IN_PARENT center the scroll view in its RelativeLayout
        // parent. requestLayout makes the new params take effect on the next layout pass.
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

        // The back icon is handled by PhotoFrameOkClickListener with code 11. The same number on
        // PhotoFrameClickListener is used for filterPanel, and it is a different action.
        icBack!!.setOnClickListener(PhotoFrameOkClickListener(this, 11))
        // Color.parseColor throws IllegalArgumentException for any entry it cannot parse.
        // colorList[2] below needs at least 3 entries.
        val colorList = IntArray(colorHexes!!.size)

        for (i in colorHexes!!.indices) {
            colorList[i] = Color.parseColor(colorHexes!![i])
        }
        colorText!!.setColors(colorList)
        colorPicker!!.setColors(colorList)
        colorLine2!!.setColors(colorList)
        colorLine!!.setColors(colorList)
        // The text and sticker pickers start on their stored colors, while the shadow and outline
        // pickers start on the third palette entry. The colors read back from the pickers are then
        // applied, so the view state matches what the pickers show.
        colorText!!.setSelectedColor(textColor)
        colorPicker!!.setSelectedColor(stickerColor)
        colorLine2!!.setSelectedColor(colorList[2])
        colorLine!!.setSelectedColor(colorList[2])
        val selectedColor = colorText!!.color
        val selectedTextColor = colorPicker!!.color
        val selectedShadowColor = colorLine2!!.color
        val selectedBackgroundColor = colorLine!!.color
        applyColorToFrames(selectedColor)
        applyColorToFrames(selectedTextColor)
        applyTextShadowColor(selectedShadowColor)
        applyColorToBorders(selectedBackgroundColor)
        // colorText and colorPicker share one listener instance. A change on either picker goes
        // through the same PhotoFrameCallback with code 0.
        val textColorListener = PhotoFrameCallback(this, 0)
        val textShadowColorListener = MultiCallback2(1, this)
        val textOutlineColorListener = PhotoFrameCallback(this, 1)
        colorText!!.setOnColorChangedListener(textColorListener)
        colorPicker!!.setOnColorChangedListener(textColorListener)
        colorLine2!!.setOnColorChangedListener(textShadowColorListener)
        colorLine!!.setOnColorChangedListener(textOutlineColorListener)
        // stickerIndex and scaleStep are Ints, so each RepeatTouchListener gets their values as
        // they are now. Later changes to the fields do not reach listeners already built.
        // guidelineView is passed as a reference and was looked up above, so it must be assigned
        // before this point.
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
        // The "S" buttons follow the same pairing: left is Click 2 and down is Ok 2, right is Ok
        // 1, and up is Click 3. Keep the class and the number together when rewiring these.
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
        uiHandler = Handler()
        animHandler = Handler()
        // Re-runs itself every second while the activity keeps it posted.
        hideRunnable = object : Runnable {
            override
            fun run() {
                // Only scrollView is null-checked here. dividerView2 is dereferenced with !!, so
                // it must be set before the first run.
                if (scrollView != null) {
                    stickerRemoveScrollViewPosition(dividerView2!!)
                }
                // The runnable reschedules itself 1000 ms after each run. Nothing in onCreate
                // posts it, so it starts only when something posts it to uiHandler. Once started,
                // it keeps running until it is removed with removeCallbacks on the same handler.
                uiHandler!!.postDelayed(this, 1000L)
            }
        }
        controlStkrLayout = findViewById<View>(R.id.lay_controlStkr) as RelativeLayout
        colorOpacityRelative = findViewById<View>(R.id.lay_colorOpacity) as RelativeLayout
        topLayout = findViewById<View>(R.id.lay_StD) as RelativeLayout
        // The sticker panel's Controls tab and the other tabs' words, which the sticker tabs colour.
        blurPanel = controlStkrLayout
        subtitleText = stkrOpacityText!!
        counterText = stkrTDText!!
        colorLayout2 = findViewById<View>(R.id.lay_colorOacity) as LinearLayout
        controlsStkrLayout = findViewById<View>(R.id.controlsShowStkr) as LinearLayout
        effectsOptionsLayout = findViewById<View>(R.id.stDShow) as LinearLayout
        colorOpacityRelative!!.setOnClickListener(this)
        controlStkrLayout!!.setOnClickListener(this)
        topLayout!!.setOnClickListener(this)


        filterManager = ComponentList()
        // The save step reads the same layer list as layerAdapter.
        layerAdapter = filterManager
        // dragIcon is asserted non-null here. canvasLayout and frameContainer are passed as they
        // are, including null.
        filterManager!!.attach(canvasLayout, dragIcon!!, frameContainer)
        showFragment(filterManager!!)


        // This reassigns fontTypeface, replacing the instance created at the top of onCreate.
        fontTypeface = Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        Typeface.createFromAsset(assets, "fonts/en_roboto_regular.ttf")
        fontList = findViewById<RecyclerView>(R.id.rvdata)
        val ivbackground2 = findViewById<View>(R.id.ivbackground) as ImageView

        // These ids were already looked up above. findViewById returns the same view objects, so
        // the fields keep pointing at the same views.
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
        // Initial panel state: the business-info container starts hidden and the frame bar
        // (lay_frame) starts visible.
        bizInfoContainer!!.setVisibility(View.GONE)
        addFrameLayout = findViewById<View>(R.id.linearAddFrame) as LinearLayout
        bottomBar = findViewById<View>(R.id.lay_frame) as LinearLayout
        frameRecyclerView = findViewById(R.id.frameRecycler) // the business's frames (no piece binds it; the other editors' id)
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
        animationPanel = findViewById<View>(R.id.linearCustomAudio) as LinearLayout // the music panel that the Music tool (linearAudio) shows and the other tools hide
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
        // The tool panels that a touch on a text or sticker closes (onTouchUp; no piece binds them).
        textOptionsPanel = findViewById(R.id.icsocialicon)
        optionsRecyclerView = findViewById(R.id.rcvSocialIconList)
        toolOptionsLayout = findViewById(R.id.lay_biz_info)
        bottomOptionsLayout = findViewById(R.id.lay_ownIcon)
        secondaryOptionsLayout = findViewById(R.id.lay_effects)

        // A view's height is 0 until its first layout pass. Posting to the view defers the read
        // until after layout, so screenHeight stays 0 for the rest of onCreate and for anything
        // that runs before this runnable.
        canvasLayout2!!.post {
            screenHeight = canvasLayout2!!.height
        }
        infoText!!.setOnClickListener(PhotoFrameClickListener(this, 4))
        captionText!!.setOnClickListener(PhotoFrameOkClickListener(this, 3))


        // The same social icon and name views are fetched again here. The fields end up holding
        // the objects they already held.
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



        watermarkLayout!!.setOnClickListener(PhotoFrameClickListener(this, 5))
        containerLayout!!.setOnTouchListener(eventBus)
        // onShow and onClick hide the same set of panels. Only filterPanel gets the selected
        // background, and every other tool tab gets the deselected one. They differ in two ways:
        // onShow calls containerLayout.show() before resetBottomPanels, while onClick calls it
        // after. onShow also highlights lay_controlStkr. Keep both lists in step when adding a
        // panel.
        eventBus.setCallback(object : ColorStore.ColorCallback {
            override fun onShow() {
                containerLayout!!.show()
                resetPanels()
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
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_selected, filterPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, cropPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, fontPanel!!)
                EditorHelper.applyPhotoEditorBackground(this@CustomPhotoFrameEditorActivity, resources, com.obbelio.app.R.color.background_deselected, optionsLayout!!)
            }

            override fun onClick() {
                resetPanels()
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

            // A hide from the color store causes no change here.
            override fun onHide() {
            }
        })






        socialShowIcon!!.setOnClickListener(PhotoFrameOkClickListener(this, 4))
        saveEditorIcon!!.setOnClickListener(PhotoFrameClickListener(this, 6))
        saveEditorLayout!!.setOnClickListener(PhotoFrameOkClickListener(this, 5))
        addMoreFramesLayout!!.setOnClickListener(PhotoFrameOkClickListener(this, 6))
        musicSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override
            // Only drags by the user seek the player. Programmatic progress updates arrive with
            // fromUser false and are ignored, so moving the bar to track playback does not seek
            // back into the player. When no player exists, a drag changes only the bar.
            fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val player = mediaPlayer
                    if (player != null) {
                        // MediaPlayer.seekTo takes milliseconds, so the bar's progress, and
                        // therefore its max, must be in milliseconds. For example, progress 30000
                        // seeks to 0:30.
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
        // The social icon-color and text-color rows use code 7 on the two listener classes, so
        // each row runs a different action.
        bottomLayout4!!.setOnClickListener(PhotoFrameClickListener(this, 7))
        headerPanel!!.setOnClickListener(PhotoFrameOkClickListener(this, 7))

        // widthPixels is the display width in pixels. For example, on a 1080-pixel-wide display,
        // screenWidth is 1080 and canvasWidth is 1080f. The canvas is that wide and square.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        canvasWidth = screenWidth.toFloat()
        frameNewDesing!!.layoutParams.height = screenWidth
        canvasHeight = canvasWidth
        val ivbackground3 = findViewById<View>(R.id.ivbackground) as ImageView
        // From here the numbered listeners continue in pairs, each number used once per class (for
        // example, 12 for add-text and business-info). Keep each pair distinct when adding a tab.
        bottomLayout2!!.setOnClickListener(PhotoFrameClickListener(this, 8))
        addOwnIconButton!!.setOnClickListener(PhotoFrameOkClickListener(this, 8))
        playIcon!!.setOnClickListener(PhotoFrameClickListener(this, 9))
        deleteButton!!.setOnClickListener(PhotoFrameOkClickListener(this, 9))
        findViewById<View>(R.id.linearAudio).setOnClickListener(PhotoFrameClickListener(this, 10))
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
        // fontItems is lateinit and must be initialized before this point. The list order becomes
        // adapter position 0–5, with ids "1" to "6" as strings. Only English is created with the
        // third argument set to true.
        fontItems.add(FontLanguageItem("English", "1", true))
        fontItems.add(FontLanguageItem("Gujrati", "2"))
        fontItems.add(FontLanguageItem("Hindi & Marathi", "3"))
        fontItems.add(FontLanguageItem("Tamil", "4"))
        fontItems.add(FontLanguageItem("Telugu", "5"))
        fontItems.add(FontLanguageItem("Kannad", "6"))

        // The adapter receives the list after all six entries are added, so it starts with the
        // full set.
        borderAdapter = FontAdapter(this@CustomPhotoFrameEditorActivity, fontItems)
        fontLanguageRecycler!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        fontLanguageRecycler!!.adapter = borderAdapter

        // The "photo_path" and "photo_thumbnail_path" extras are required. If either is missing,
        // the field is still null and the !! throws NullPointerException here.
        showFullScreenLoader(currentTextValue!!, backgroundPath!!)
        // The "user_business_type" extra is required for the same reason. Any value other than
        // "normal" takes the political branch.
        if (userBusinessType!! == "normal") {
            // The normal branch reads "dynamic_frame_list_light" and the other branch reads
            // "dynamic_political_frame_list_light". In both, an empty or null stored list falls
            // back to the reset path, and only a non-empty list is used. When the "latest_frames"
            // check fails, both branches call requestFrames.
            if (androidx.activity.result.d_2.z(preferenceStore, "latest_frames")) {
                // A null value passes this first test because null != "", and the inner null test
                // then catches it. Swapping the two tests would not change the outcome.
                if (preferenceStore!!.getString("dynamic_frame_list_light") != "") {
                    if (preferenceStore!!.getString("dynamic_frame_list_light") != null) {
                        setupFrames()
                    } else {
                        loadDynamicFramesDefault(this)
                    }
                } else {
                    loadDynamicFramesDefault(this)
                }
            } else {
                setVisibilityDefault(this)
            }
        } else if (androidx.activity.result.d_2.z(preferenceStore, "latest_frames")) {
            if (preferenceStore!!.getString("dynamic_political_frame_list_light") != "") {
                if (preferenceStore!!.getString("dynamic_political_frame_list_light") != null) {
                    setupFrameList()
                } else {
                    setProcessingDefault(this)
                }
            } else {
                setProcessingDefault(this)
            }
        } else {
            setVisibilityDefault(this)
        }

        errorText!!.setOnClickListener(PhotoFrameOkClickListener(this, 17))
        businessNameText!!.setOnClickListener(PhotoFrameClickListener(this, 17))
        val backgroundChooser = ColorStore()
        backgroundChooser.setCallback(object : ColorStore.ColorCallback {
            override
            fun onShow() {
            }

            override
            // Each tap on the photo builds a new Dialog. Camera and gallery take option 1 of their
            // listeners.
            fun onClick() {
                val activity = this@CustomPhotoFrameEditorActivity
                val dialog = Dialog(activity, com.obbelio.app.R.style.Theme_Dialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(com.obbelio.app.R.layout.dialog_camera_gallery)
                (androidx.appcompat.widget.r0_2.e(
                    dialog.window, 0, dialog,
                    R.id.txt_title,
                    "null cannot be cast to non-null type android.widget.TextView"
                ) as TextView).typeface = BitmapUtil.loadRobotoTypeface(activity)
                val cameraLayout = dialog.findViewById<View>(R.id.linearCamera) as LinearLayout
                // Both listeners receive the dialog so they can dismiss it once a source is
                // chosen.
                cameraLayout.setOnClickListener(PhotoFrameOptionClickListener(activity, dialog, 1))
                val galleryLayout = dialog.findViewById<View>(R.id.linearGallery) as LinearLayout
                galleryLayout.setOnClickListener(PhotoFrameOptionClickListener2(activity, dialog, 1))
                dialog.show()
            }

            override
            fun onHide() {
            }
        })
        // Touches on the moving photo go to the chooser, which opens the camera/gallery dialog
        // through onClick. onShow and onHide do nothing.
        photoImage!!.setOnTouchListener(backgroundChooser)
    }


    /**
     * Only user drags are handled. The snaps below assign progress in code, and those callbacks
     * arrive with fromUser false, so they do not re-enter this method.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {

            when (seekBar.id) {
                R.id.CurveTRote_seekBar -> {
                    var i = 0
                    // Progress 0 is ignored, and the sticker keeps its previous curve.
                    if (progress != 0) {
                        val childCount = canvasLayout!!.childCount
                        while (i < childCount) {
                            val childAt2 = canvasLayout!!.getChildAt(i)
                            if (childAt2 is TextStickerView) {
                                val textComponent = childAt2
                                // Only text stickers with their border showing receive the change;
                                // every other child is left as it is.
                                if (textComponent.borderVisibility) {
                                    // Snap to the neutral curve near the centre of the bar
                                    if (progress in 245..255) {
                                        curveSeekBar!!.progress = 250
                                        textComponent.textCurveRotateProg = 0

                                    } else {
                                        textComponent.textCurveRotateProg=250 - progress
                                    }
                                }
                            }
                            i++
                        }
                    }
                }
                R.id.seek_blur -> {
                    overlayBlur = progress // the design saves the blur under this name
                    // Progress 0 hides the preview instead of drawing it fully transparent.
                    if (progress != 0) {
                        backgroundPreview!!.visibility = View.VISIBLE
                        // Progress goes straight in as the image alpha, and ImageView alpha runs
                        // from 0 to 255.
                        backgroundPreview!!.imageAlpha = progress
                    } else {
                        backgroundPreview!!.visibility = View.GONE
                    }
                }
                R.id.seek -> {

                    imageAlpha = progress
                    overlayOpacity = progress // the design saves the overlay's opacity under this name
                    backgroundImageView!!.imageAlpha = imageAlpha
                }
                R.id.seekBar_shadow -> {
                    setTextShadow(progress)
                }
                R.id.hue_seekBar -> {
                    var i = 0
                    val childCount = canvasLayout!!.childCount
                    while (i < childCount) {
                        val childAt = canvasLayout!!.getChildAt(i)
                        if (childAt is ComponentView) {
                            val componentView = childAt
                            if (componentView.borderVisbilty) {
                                // The component is switched to "colored" before hueProg is set.
                                componentView.colorType = "colored"
                                componentView.hueProg = progress
                            }
                        }
                        i++
                    }
                }
                R.id.alpha_seekBar -> {
                    var i = 0
                    val childCount = canvasLayout!!.childCount
                    while (i < childCount) {
                        val childAt = canvasLayout!!.getChildAt(i)
                        if (childAt is ComponentView) {
                            val componentView = childAt
                            if (componentView.borderVisbilty) {
                                componentView.alphaProg = progress
                            }
                        }
                        i++
                    }
                }
                R.id.Scale_seekBar -> {
                    // Progress 0 is skipped, so the scale cannot be set from a zero value.
                    if (progress != 0) {
                        var i = 0
                        val childCount = canvasLayout!!.childCount
                        while (i < childCount) {
                            val childAt = canvasLayout!!.getChildAt(i)
                            if (childAt is ComponentView) {
                                val componentView = childAt
                                if (componentView.borderVisbilty) {
                                    componentView.setScaleViewProg(progress.toFloat())
                                }
                            }
                            i++
                        }
                    }
                }
                R.id.seekbar_social -> {
                    // Scale starts at 1 when progress is 0 and grows by 0.1 per step: progress 5
                    // gives 1.5, and 20 gives 3.0.
                    val f = (progress / 10.0f) + 1
                    containerLayout!!.scaleX = f
                    containerLayout!!.scaleY = f
                }
                R.id.seek_tailys -> {
                    bitmapSize = progress
                    // Without a frame name there is no pattern to tile.
                    if (frameName!!.isEmpty() || "0" == frameName) {
                    } else {
                        // Re-tile the frame pattern at the chosen tile size
                        val rect = Rect(0, 0, frameBitmap2!!.width, frameBitmap2!!.height)
                        val paint = Paint()
                        // The tile is a square of progress plus 10 pixels, so progress 40 gives
                        // 50x50 tiles. The +10 keeps the tile at least 10 pixels wide, since a
                        // zero-sized scaled bitmap would fail.
                        val t = (bitmapSize + 10)
                        val options = BitmapFactory.Options()
                        // This turns off density scaling on decode, so only the explicit scale
                        // below decides the tile size.
                        options.inScaled = false
                        // The pattern is decoded again from these bytes on every change, not
                        // rescaled from the last tile, so repeated moves do not add up quality
                        // loss.
                        val tailFileData = JniUtils.readRawResource(this, frameName)
                        val bitmapToTile = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeByteArray(
                                tailFileData,
                                0,
                                tailFileData.size,
                                options
                            ), t, t, true
                        )
                        // REPEAT on both axes fills the whole rectangle with copies of the tile.
                        val tileMode: Shader.TileMode = Shader.TileMode.REPEAT
                        paint.shader =
                            BitmapShader(bitmapToTile, tileMode, tileMode)
                        // The output keeps the size of the current frame bitmap, so the canvas
                        // size does not change as tiles are resized.
                        val createBitmap = Bitmap.createBitmap(
                            frameBitmap2!!.width,
                            frameBitmap2!!.height,
                            Bitmap.Config.ARGB_8888
                        )
                        Canvas(createBitmap).drawRect(rect, paint)
                        // The canvas container is sized to the new bitmap before the bitmap is
                        // shown.
                        canvasLayout2!!.layoutParams.width = createBitmap.width
                        canvasLayout2!!.layoutParams.height = createBitmap.height
                        canvasLayout2!!.postInvalidate()
                        canvasLayout2!!.requestLayout()
                        // When the "removeWatermark" preference is absent it counts as false, and
                        // the task is posted.
                        if (!preferences!!.getBoolean("removeWatermark", false)) {
                            // Posting to bottomBar2 runs the task on the UI thread after the
                            // current layout pass.
                            bottomBar2!!.post(StartupTask(4))
                        }
                        arrowImage!!.setImageBitmap(createBitmap)
                        frameBitmap2 = createBitmap
                    }
                }
                R.id.seekBar2 -> {
                    // pendingAction is stored even when no text sticker has its border showing.
                    pendingAction = progress
                    for (i2 in 0 until canvasLayout!!.childCount) {
                        val childAt2 = canvasLayout!!.getChildAt(i2)
                        if (childAt2 is TextStickerView) {
                            val textComponent2 = childAt2
                            if (textComponent2.borderVisibility) {
                                textComponent2.textAlpha = pendingAction
                            }
                        }
                    }
                }
                R.id.seekBar3 -> {
                    var i3 = 0
                    val childCount3 = canvasLayout!!.childCount
                    while (i3 < childCount3) {
                        val childAt3 = canvasLayout!!.getChildAt(i3)
                        if (childAt3 is TextStickerView) {
                            val textComponent3 = childAt3
                            if (textComponent3.borderVisibility) {
                                textComponent3.bgAlpha = progress
                                // bgAlpha is updated only when at least one text sticker with its
                                // border showing is found.
                                bgAlpha = progress
                            }
                        }
                        i3++
                    }
                }
                R.id.ZRote_seekBar -> {
                    // Progress 0 is ignored. The neutral point for this bar is 180.
                    if (progress !=0){
                        var i4 = 0
                        val childCount4 = canvasLayout!!.childCount
                        while (i4 < childCount4) {
                            val childAt4 = canvasLayout!!.getChildAt(i4)
                            if (childAt4 is ComponentView) {

                                val borderComponent = childAt4
                                if (borderComponent.borderVisbilty) {
                                    var i7=0
                                    // A window of plus or minus 5 around 180 snaps to zero.
                                    // Otherwise the offset is 180 minus progress, so 120 gives 60.
                                    if (progress in 175..185) {
                                        glowSeekBar!!.progress = 180
                                        i7 =  0

                                    }else{
                                        i7 =  (180 - progress)
                                    }

                                    // This bar's offset goes in the third slot. The first two
                                    // slots come from blurSeekBar and alphaSeekBar, and the last
                                    // three pass the raw progress values.
                                    borderComponent.setRotation3D(

                                        androidx.activity.result.d_2.a(blurSeekBar, 45),
                                        androidx.activity.result.d_2.a(alphaSeekBar, 45),
                                        i7,
                                        blurSeekBar!!.progress,
                                        alphaSeekBar!!.progress,
                                        glowSeekBar!!.progress
                                    )

                                }

                            }
                            i4++
                        }
                    }
                }
                R.id.YTRote_seekBar -> {
                    if (progress != 0) {
                        var i4 = 0
                        val childCount4 = canvasLayout!!.childCount
                        while (i4 < childCount4) {
                            val childAt4 = canvasLayout!!.getChildAt(i4)
                            if (childAt4 is TextStickerView) {

                                val borderComponent = childAt4
                                if (borderComponent.borderVisibility) {
                                    var i66: Int = 45
                                    var i7=0
                                    // A window of plus or minus 3 around 45 snaps to zero.
                                    // Otherwise the offset is 45 minus progress, so 30 gives 15.
                                    if (progress in 42..48) {
                                        cornerSeekBar!!.progress = 45
                                        i66 =  androidx.activity.result.d_2.a(borderSeekBar2, 45)

                                    }else{
                                        i66 =  androidx.activity.result.d_2.a(borderSeekBar2, 45)
                                        i7 =  (45 - progress)
                                    }

                                    // This bar's offset goes in the second slot.
                                    borderComponent.setRotation3D(
                                        i66,
                                        i7,


                                        androidx.activity.result.d_2.a(heightSeekBar,180),
                                        borderSeekBar2!!.progress,
                                        cornerSeekBar!!.progress,
                                        heightSeekBar!!.progress,
                                    androidx.activity.result.d_2.a(curveSeekBar, 250)
                                    )

                                }

                            }
                            i4++
                        }
                    }
                }
                R.id.XTRote_seekBar -> {
                    var i7 =0
                    if (progress != 0) {
                        var i4 = 0
                        val childCount4 = canvasLayout!!.childCount
                        while (i4 < childCount4) {
                            val childAt4 = canvasLayout!!.getChildAt(i4)
                            if (childAt4 is TextStickerView) {
                                val textComponent4 = childAt4
                                if (textComponent4.borderVisibility) {
                                    // Same window of plus or minus 3 around 45 as the other
                                    // 45-centred bars.
                                    if (progress in 42..48) {
                                        borderSeekBar2!!.progress = 45
                                     i7 = 0
                                    }else{
                                        i7 =  (45 - progress)
                                    }
                                    val heightOffset = androidx.activity.result.d_2.a(heightSeekBar,180)
                                    // This bar's offset goes in the first slot. The second and
                                    // third slots are read from cornerSeekBar and heightSeekBar.
                                    textComponent4.setRotation3D(

                                          i7,

                                        androidx.activity.result.d_2.a(cornerSeekBar, 45),
                                        heightOffset,
                                        borderSeekBar2!!.progress,
                                        cornerSeekBar!!.progress,
                                        heightSeekBar!!.progress,
                                        androidx.activity.result.d_2.a(curveSeekBar, 250)
                                    )
                                }
                            }
                            i4++
                        }
                    }
                }
                R.id.ZTRote_seekBar -> {


                    if (progress != 0) {
                        var i4 = 0
                        val childCount4 = canvasLayout!!.childCount
                        while (i4 < childCount4) {
                            val childAt4 = canvasLayout!!.getChildAt(i4)
                            if (childAt4 is TextStickerView) {
                                val borderComponent = childAt4
                                if (borderComponent.borderVisibility) {

                                    var i7=0
                                    // A window of plus or minus 5 around 180 snaps to zero.
                                    if (progress in 175..185) {
                                        heightSeekBar!!.progress = 180
                                        i7 =  0

                                    }else{
                                        i7 =  (180 - progress)
                                    }

                                    // This bar's offset goes in the third slot.
                                    borderComponent.setRotation3D(


                                        androidx.activity.result.d_2.a(borderSeekBar2, 45),
                                        androidx.activity.result.d_2.a(cornerSeekBar, 45),
                                        i7,
                                        borderSeekBar2!!.progress,
                                        cornerSeekBar!!.progress,
                                        heightSeekBar!!.progress,
                                        androidx.activity.result.d_2.a(curveSeekBar, 250)


                                    )

                                }

                            }
                            i4++
                        }
                    }
                }
                R.id.textlinespacingseekbar -> {
                    // The integer division happens before the conversion to Float, so odd values
                    // round down: 7 gives 3.0.
                    gestureScale= (progress/2).toFloat()
                    var i6 = 0
                    val childCount6 = canvasLayout!!.childCount
                    while (i6 < childCount6) {
                        val childAt6 = canvasLayout!!.getChildAt(i6)
                        if (childAt6 is TextStickerView) {
                            val textComponent6 = childAt6
                            if (textComponent6.borderVisibility) {
                                textComponent6.setLineSpacing(gestureScale)
                            }
                        }
                        i6++
                    }
                }
                R.id.textSpacingSeekBar -> {
                    // The division truncates before the conversion to Float: 8 gives 2.0, and 0 to
                    // 2 give 0.0.
                    density = (progress / 3).toFloat()
                    var i7 = 0
                    val childCount7 = canvasLayout!!.childCount
                    while (i7 < childCount7) {
                        val childAt7 = canvasLayout!!.getChildAt(i7)
                        if (childAt7 is TextStickerView) {
                            val textComponent7 = childAt7
                            if (textComponent7.borderVisibility) {
                                textComponent7.setLetterSpacing(density)
                            }
                        }
                        i7++
                    }
                }

                R.id.YRote_seekBar -> {
                    if (progress != 0) {
                        var i4 = 0
                        val childCount4 = canvasLayout!!.childCount
                        while (i4 < childCount4) {
                            val childAt4 = canvasLayout!!.getChildAt(i4)
                            if (childAt4 is ComponentView) {
                                val componentView = childAt4
                                if (componentView.borderVisbilty) {
                                    var i7 =0
                                    var i66 =0
                                    // A window of plus or minus 3 around 45 snaps to zero.
                                    // Otherwise the offset is 45 minus progress.
                                    if (progress in 42..48) {
                                        alphaSeekBar!!.progress = 45
                                        i66 = androidx.activity.result.d_2.a(blurSeekBar, 45)
                                        i7 = 0


                                    }else{
                                        i66 =  androidx.activity.result.d_2.a(blurSeekBar, 45)
                                        i7 =  (45 - progress)
                                    }
                                    // This bar's offset goes in the second slot, and the third
                                    // slot is read from glowSeekBar.
                                    componentView.setRotation3D(
                                        i66,
                                        i7,
                                        androidx.activity.result.d_2.a(glowSeekBar, 180),

                                        blurSeekBar!!.progress,
                                        alphaSeekBar!!.progress,
                                        glowSeekBar!!.progress
                                    )



                                }

                            }
                            i4++
                        }
                    }


                }

                R.id.XRote_seekBar -> {
                    if (progress != 0) {
                        var i4 = 0
                        val childCount4 = canvasLayout!!.childCount
                        while (i4 < childCount4) {
                            val childAt4 = canvasLayout!!.getChildAt(i4)
                            if (childAt4 is ComponentView) {
                                val componentView = childAt4
                                if (componentView.borderVisbilty) {
                                  var i7 =0
                                    // A window of plus or minus 3 around 45 snaps to zero.
                                    if (progress in 42..48) {
                                        blurSeekBar!!.progress = 45
                                         i7 = 0
                                    }else{
                                        i7 =  (45 - progress)
                                    }

                                    // This bar's offset goes in the first slot.
                                    componentView.setRotation3D(

                                        i7,
                                        androidx.activity.result.d_2.a(alphaSeekBar, 45),
                                        androidx.activity.result.d_2.a(glowSeekBar, 180),

                                        blurSeekBar!!.progress,
                                        alphaSeekBar!!.progress,
                                        glowSeekBar!!.progress
                                    )



                                }

                            }
                            i4++
                        }
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        loadingView?.visibility = View.GONE // no piece binds it (the loading layout, if the screen has one)
        if (d_2.z(colorPickerHelper, "is_change_frame")) {
            isTemplateEdit = false
            setCustomDialogVisible(true)
            // The list is cleared before the scan so the remover indexes refer only to views found
            // in this pass. An empty canvas skips both loops.
            val childCount = canvasLayout!!.childCount
            componentViews!!.clear()
            if (childCount != 0) {
                for (i2 in 0 until childCount) {
                    val currentView: View? = canvasLayout!!.getChildAt(i2)
                    if (currentView is TextStickerView) {
                        // A view is kept only if the value read from it is at least 100 and it is
                        // not a text_info entry. Text stickers check this through r0_2.x, while
                        // the other two view types compare custom_type directly.
                        if (d_2.b(currentView) < 100 || r0_2.x(currentView, "text_info")) {
                            continue
                        }
                        componentViews!!.add(CustomViewClass(currentView, r0_2.h(currentView)))
                    } else if (currentView is ComponentView) {
                        if (b_2.e(currentView) < 100 || currentView.componentInfo1.custom_type == "text_info") {
                            continue
                        }
                        componentViews!!.add(CustomViewClass(currentView, b_2.l(currentView)))
                    } else if (currentView is ResizableStickerViewNew) {
                        if (b_2.f(currentView) < 100 || currentView.componentInfo1.custom_type == "text_info") {
                            continue
                        }
                        componentViews!!.add(CustomViewClass(currentView, d_2.i(currentView)))
                    }
                }
                val size = componentViews!!.size
                for (i2 in 0 until size) {
                    // Activity.runOnUiThread runs the task at once when called on the UI thread,
                    // as in onResume. Removals therefore happen in index order before the delayed
                    // reload below.
                    runOnUiThread(PhotoFrameViewRemover(this, i2, 0))
                }
            }
            // Runs 500 ms later. frameType must be non-null by then, or the !! throws.
            ToastUtils.runDelayed(500L) {
                if (frameType!! == "normal") {
                    if (d_2.z(colorPickerHelper, "latest_frames")) {
                        // A null or an empty cached string both count as no cache, and either one
                        // triggers a fresh load without reset (false).
                        if (colorPickerHelper!!.preferences.getString("dynamic_frame_list_light", null) != "" &&
                            colorPickerHelper!!.preferences.getString("dynamic_frame_list_light", null) != null
                        ) {
                            setupFrames()
                        } else {
                            loadDynamicFrames(false)
                        }
                        // Returning here skips the list reset and checkLatestFrames below. That path
                        // is reached only when the latest_frames check fails in either mode.
                        return@runDelayed
                    }
                } else if (d_2.z(colorPickerHelper, "latest_frames")) {
                    if (colorPickerHelper!!.preferences.getString("dynamic_political_frame_list_light", null) != "" &&
                        colorPickerHelper!!.preferences.getString("dynamic_political_frame_list_light", null) != null
                    ) {
                        setupFrameList()
                    } else {
                        loadPoliticalFrames(false)
                    }
                    return@runDelayed
                }
                // All four info lists are cleared before checkLatestFrames(true), so the reload does
                // not append to entries from the previous frame.
                allTextInfos!!.clear()
                allComponentInfos.clear()
                elementListB.clear()
                componentInfos.clear()
                checkLatestFrames(true)
            }
        }
    }

    /**
     * Types "1" to "6" select English, Gujarati, Hindi/Marathi, Tamil, Telugu and Kannada fonts.
     * Any other type returns with the adapter and font unchanged. The first font of the chosen
     * array is selected and applied, so each array must be non-null and non-empty.
     */
    override fun onLanguageSelected(item: FontLanguageItem?) {
        // A null item fails at this cast.
        item as FontLanguageItem
        val fontName: String
        if (item.type == "1") {
            fontAdapter = FontRecyclerAdapter(this, "English", englishFonts)
            fontAdapter!!.setSelectedPosition(0)
            fontGridView!!.adapter = fontAdapter
            fontName = fontAdapter!!.fonts[0]
        } else if (item.type == "2") {
            fontAdapter = FontRecyclerAdapter(this, "ગુજરાતી", gujaratiFonts)
            fontAdapter!!.setSelectedPosition(0)
            fontGridView!!.adapter = fontAdapter
            fontName = fontAdapter!!.fonts[0]
        } else if (item.type == "3") {
            fontAdapter = FontRecyclerAdapter(this, "हिन्दी & मराठी", hindiFonts)
            fontAdapter!!.setSelectedPosition(0)
            fontGridView!!.adapter = fontAdapter
            fontName = fontAdapter!!.fonts[0]
        } else if (item.type == "4") {
            fontAdapter = FontRecyclerAdapter(this, "தமிழ்", tamilFonts)
            fontAdapter!!.setSelectedPosition(0)
            fontGridView!!.adapter = fontAdapter
            fontName = fontAdapter!!.fonts[0]
        } else if (item.type == "5") {
            fontAdapter = FontRecyclerAdapter(this, "తెలుగు", teluguFonts)
            fontAdapter!!.setSelectedPosition(0)
            fontGridView!!.adapter = fontAdapter
            fontName = fontAdapter!!.fonts[0]
        } else {
            if (item.type != "6") {
                return
            }
            fontAdapter = FontRecyclerAdapter(this, "ಕನ್ನಡ", kannadaFonts)
            fontAdapter!!.setSelectedPosition(0)
            fontGridView!!.adapter = fontAdapter
            fontName = fontAdapter!!.fonts[0]
        }
        setTextFont(fontName.toString())
    }

    /**
     * In political mode, watermark and social links are refreshed from the stored political
     * business on every selection. When nothing is stored, the previous values remain.
     */
    override fun onFrameSelected(index: Int, data: Any?) {
        if (isProcessing) {
            val pbItem = data as FrameItem
            selectedIndex = index
            val json = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE).getString("current_political_business", null)
            val pb = d_2.fromJson(PoliticalBusinessItem::class.java, json) as PoliticalBusinessItem?
            if (pb != null) {
                // Watermarks are taken only when non-empty. Social links are taken whenever
                // non-null, so an empty stored link replaces a previous one.
                if (pb.pb_watermark != null && pb.pb_watermark != "") {
                    currentFile = pb.pb_watermark
                }
                if (pb.pb_watermark_dark != null && pb.pb_watermark_dark != "") {
                    darkWatermarkImage = pb.pb_watermark_dark
                }
                if (pb.pb_facebook != null) {
                    facebookLink = pb.pb_facebook
                }
                if (pb.pb_instagram != null) {
                    instaLink = pb.pb_instagram
                }
                if (pb.pb_twitter != null) {
                    twitterLink = pb.pb_twitter
                }
                if (pb.pb_linkedin != null) {
                    linkedinLink = pb.pb_linkedin
                }
                if (pb.pb_youtube != null) {
                    youtubeLink = pb.pb_youtube
                }
            }
            if (index < 0) {
                if (pbItem.type == 2 && pbItem.dynamic_images != null && !pbItem.dynamic_images.equals("", true)) {
                    Glide.with(this)
                    throw NullPointerException()
                }
            }
        } else {
            val item = data as FrameItem
            selectedIndex = index
            if (index < 0) {
                if (item.type == 2 && item.dynamic_images != null && !item.dynamic_images.equals("", true)) {
                    Glide.with(this)
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * With a null or empty list, the current adapter is only refreshed and a toast is shown. Mode,
     * selection and the applied frame stay as they were.
     */
    fun showBusinessFrames() {
        val items = businessFrames
        if (items == null || items.isEmpty()) {
            val adapter1 = frameRecyclerView!!.adapter
            if (adapter1 != null) {
                adapter1.notifyDataSetChanged()
            }
            ToastUtils.showToast(this, Toast.LENGTH_SHORT, "No Business Frame List Found")
            return
        }
        isProcessing = false
        errorText!!.setBackgroundResource(R.drawable.bizinfo_deselected)
        businessNameText!!.setBackgroundResource(R.drawable.bizinfo_selected)
        val adapter = FrameAdapter2(this, items)
        val layoutManager = LinearLayoutManager(this, 0, false)
        frameRecyclerView!!.layoutManager = layoutManager
        // Only item 0 is flagged as selected. This is done before the adapter is attached, so the
        // first bind already shows it.
        for (i2 in 0 until items.size) {
            (r0_2.elementAt(items, i2) as DynamicFrameListItem).is_selected = (i2 == 0)
        }
        frameRecyclerView!!.adapter = adapter
        selectedIndex = 0
        applyBusinessFrame(items[0])
    }

    /**
     * With a null or empty list, the "add details" dialog appears only when no political business
     * is stored. The toast and adapter refresh happen either way.
     */
    fun showPoliticalFrames() {
        val items = coloredFrames
        if (items == null || items.isEmpty()) {
            val json = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE).getString("current_political_business", null)
            if ((d_2.fromJson(PoliticalBusinessItem::class.java, json) as PoliticalBusinessItem?) == null) {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setMessage("Kindly Add Some More Business Details to Get New Frames")
                builder.setPositiveButton("Go To Business", PhotoFrameDialogListener(this, 1))
                builder.setNegativeButton("Cancel", CustomPhotoFrameEditorDialogListener(this, 3))
                builder.show()
            }
            val adapter = frameRecyclerView!!.adapter
            if (adapter != null) {
                adapter.notifyDataSetChanged()
            }
            ToastUtils.showToast(this, Toast.LENGTH_SHORT, "No Polititcal Business Frame List Found")
            return
        }

        // Set before any frame is applied, so later onFrameSelected calls take the political
        // branch.
        isProcessing = true
        errorText!!.setBackgroundResource(R.drawable.bizinfo_selected)
        businessNameText!!.setBackgroundResource(R.drawable.bizinfo_deselected)
        val adapter = FrameAdapter2(this, items)
        val layoutManager = LinearLayoutManager(this, 0, false)
        frameRecyclerView!!.layoutManager = layoutManager
        for (i2 in 0 until items.size) {
            (r0_2.elementAt(items, i2) as DynamicFrameListItem).is_selected = (i2 == 0)
        }
        frameRecyclerView!!.adapter = adapter
        selectedIndex = 0
        applyPoliticalFrame(items[0])

        // A single frame in the list also brings up the dialog when no political business is
        // stored. This happens after frame 0 has already been applied.
        if (items.size == 1) {
            val json = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE).getString("current_political_business", null)
            if ((d_2.fromJson(PoliticalBusinessItem::class.java, json) as PoliticalBusinessItem?) == null) {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setMessage("Kindly Add Some More Business Details to Get New Frames")
                builder.setPositiveButton("Go To Business", PhotoFrameDialogListener(this, 0))
                builder.setNegativeButton("Cancel", CustomPhotoFrameEditorDialogListener(this, 2))
                builder.show()
            }
        }
    }

    /**
     * Stores the frame and copies the business watermark images and social links from the session
     * preferences. Watermarks must be non-empty and links non-null, so missing fields keep earlier
     * values.
     */
    fun applyBusinessFrame(frame: DynamicFrameListItem?) {
        currentFrame = frame
        val json = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE).getString("current_business", null)
        val business = d_2.fromJson(BusinessInfo::class.java, json) as BusinessInfo?
        if (business != null) {
            if (business.watermark_image != null && business.watermark_image != "") {
                currentFile = business.watermark_image
            }
            if (business.watermark_image_dark != null && business.watermark_image_dark != "") {
                darkWatermarkImage = business.watermark_image_dark
            }
            if (business.busi_facebook != null) {
                facebookLink = business.busi_facebook
            }
            if (business.busi_instagram != null) {
                instaLink = business.busi_instagram
            }
            if (business.busi_twitter != null) {
                twitterLink = business.busi_twitter
            }
            if (business.busi_youtube != null) {
                youtubeLink = business.busi_youtube
            }
            if (business.busi_linkedin != null) {
                linkedinLink = business.busi_linkedin
            }
        }
        // View.post queues the action on the UI thread after the current work, so it runs once the
        // fields above are set.
        canvasLayout3!!.post(EditorActionTask(this, 5))
    }

    /**
     * Same as applyBusinessFrame, but the values come from the stored political business.
     */
    fun applyPoliticalFrame(frame: DynamicFrameListItem?) {
        currentFrame = frame
        val json = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE).getString("current_political_business", null)
        val politicalBusiness = d_2.fromJson(PoliticalBusinessItem::class.java, json) as PoliticalBusinessItem?
        if (politicalBusiness != null) {
            if (politicalBusiness.pb_watermark != null && politicalBusiness.pb_watermark != "") {
                currentFile = politicalBusiness.pb_watermark
            }
            if (politicalBusiness.pb_watermark_dark != null && politicalBusiness.pb_watermark_dark != "") {
                darkWatermarkImage = politicalBusiness.pb_watermark_dark
            }
            if (politicalBusiness.pb_facebook != null) {
                facebookLink = politicalBusiness.pb_facebook
            }
            if (politicalBusiness.pb_instagram != null) {
                instaLink = politicalBusiness.pb_instagram
            }
            if (politicalBusiness.pb_twitter != null) {
                twitterLink = politicalBusiness.pb_twitter
            }
            if (politicalBusiness.pb_linkedin != null) {
                linkedinLink = politicalBusiness.pb_linkedin
            }
            if (politicalBusiness.pb_youtube != null) {
                youtubeLink = politicalBusiness.pb_youtube
            }
        }
        // Posted last, for the same reason as in applyBusinessFrame.
        canvasLayout3!!.post(EditorActionRunnable2(this, 6))
    }


    /**
     * Sizes the editor to the bitmap's pixel size and then starts the share or crop task. A null
     * bitmap shows a toast and closes the activity, since there is nothing to edit.
     */
    fun showEditedPhoto(bMap: Bitmap?, comeFrom: String?, blurOne: String?) {

        var width: Float
        var height: Float

        if (bMap == null) {
            Toast.makeText(this, resources.getString(R.string.picUpImg), Toast.LENGTH_SHORT)
                .show()
            finish()
            return
        }

        val bmpWidth = bMap.width

        width = bmpWidth.toFloat()

        height = bMap.height.toFloat()
        // The inner layout takes the bitmap's exact pixel dimensions, for example 1080x1350 gives
        // a 1080x1350 layout.
        mLayout_Inner!!.layoutParams.width = width.toInt()
        mLayout_Inner!!.layoutParams.height = height.toInt()

        mLayout_Inner!!.postInvalidate()
        mLayout_Inner!!.requestLayout()

        val value = (bmpWidth / 4)


        // The watermark is posted only while the "removeWatermark" preference is false or absent.
        // Errors while posting are logged and do not stop the preview.
        val check = preferences!!.getBoolean("removeWatermark", false)
        if (!check) {
            try {
                viewInner!!.post(StartupTask(5))
            } catch (err: Error) {
                err.printStackTrace()
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }

        // Any value other than "no", including null, also fills the blur background.
        if (blurOne != "no") {
            blurView!!.setImageBitmap(bMap)
        }
        this.editedBitmap = bMap


        run {
            try {
                width = (bMap.width) * 1f
                height = (bMap.height) * 1f
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Without a measured size the ratios keep their previous values
                return@run
            }


            try {
                val bitmapHeight = bMap.height.toFloat()
                widthRatio = bMap.width / width
                brushSize = bitmapHeight / height
            } catch (ex: Exception) {
            }
        }


        if (comeFrom == "created") {
            // isCropEnabled alone decides whether FrameShareTask or FrameCropTask renders into
            // frameImageView.
            if (!isCropEnabled) {
                FrameShareTask(this, bMap, frameImageView!!).execute("")
            } else {
                FrameCropTask(this, bMap, frameImageView!!).execute("")
            }
        } else {
            if (!isCropEnabled) {
                FrameShareTask(this, bMap, frameImageView!!).execute("")
            } else {
                FrameCropTask(this, bMap, frameImageView!!).execute("")
            }
        }

        val check2 = preferences!!.getBoolean("removeWatermark", false)
        if (!check2) {
            imgRemoveWatermark!!.visibility = View.GONE
        }
    }


    /**
     * Scans every view so the previous highlight is cleared. Only views whose id equals
     * selectedViewId turn yellow. colorViews must be initialised and hold no null entries.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun highlightColorView(selectedViewId: Int) {
        for (i in colorViews.indices) {
            if (colorViews[i]!!.getId() == selectedViewId) {
                colorViews[i]!!.setBackgroundColor(resources.getColor(R.color.textcoloryellow, theme))
            } else {
                colorViews[i]!!.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    fun showAddTextDialog(inputText: String?) {
        val dialog = Dialog(this, R.style.DialogAnimation)
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.custom_add_text_dialog)
        dialog.setCancelable(true)
        val edittext = dialog.findViewById<EditText>(R.id.edtext)
        edittext.setTextColor(Color.BLACK)
        edittext.setText(inputText)
        val done_text = dialog.findViewById<TextView>(R.id.btndone)
        val btncancel = dialog.findViewById<TextView>(R.id.btncancel)
        done_text.setOnClickListener(ActionClickListener2(0, edittext, this, dialog))
        btncancel.setOnClickListener(DismissDialogListener2(dialog, 15))
        dialog.show()
    }

    /**
     * Opens the most recently added text sticker in TextActivity. The flag is set before launching
     * so the returning result is treated as an edit of an existing sticker.
     */
    fun openTextEditor() {
        // The result handler replaces the canvas's last child while isDragging is set, so the
        // selected text is brought to the front first.
        isDragging = true
        val view: EditorView = (0 until canvasLayout!!.childCount).map { canvasLayout!!.getChildAt(it) }
            .last { it is EditorView && it.borderVisibility } as EditorView
        view.bringToFront()
        val textInfo: TextInfo = view.textInfoFrameList
        val intent = Intent(this, TextActivity::class.java)
        // Every TextInfo field is force-unwrapped, so a single null field aborts the launch.
        // Renaming a bundle key changes what the receiving activity gets.
        val mBundle = Bundle()
        mBundle.putFloat("X", textInfo.pos_x!!.toFloat())
        mBundle.putFloat("Y", textInfo.pos_y!!.toFloat())
        mBundle.putInt("wi", textInfo.width!!.toInt())
        mBundle.putInt("he", textInfo.height!!.toInt())
        mBundle.putString("text", textInfo.text!!)
        mBundle.putString("fontName", textInfo.font_name!!)
        mBundle.putInt("tColor", textInfo.text_color!!.toInt())
        mBundle.putInt("tAlpha", textInfo.text_alpha!!.toInt())
        mBundle.putInt("shadowColor", textInfo.shadow_color!!.toInt())
        mBundle.putInt("shadowProg", textInfo.shadow_prog!!.toInt())
        mBundle.putString("bgDrawable", textInfo.bg_drawable!!)
        mBundle.putInt("bgColor", textInfo.bg_color!!.toInt())
        mBundle.putInt("bgAlpha", textInfo.bg_alpha!!.toInt())
        mBundle.putFloat("rotation", textInfo.rotation!!.toFloat())
        mBundle.putString("gravity", textInfo.field_three!!)
        mBundle.putString("order_number", textInfo.order!!)
        intent.putExtras(mBundle)
        // The result comes back under requestTextSticker.
        startActivityForResult(intent, requestTextSticker)
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
    }


    fun showBackgroundRemovePreview(
        context: Context,
        s: String?,
        imageUri: Uri?,
        stepType: String?,
    ) {
        val inflater = LayoutInflater.from(context)
        // Inflating with a null root means the layout's root layout_* attributes are not applied.
        val layout: View = inflater.inflate(R.layout.layout_background_remove_preview, null)
        val ivBackground = layout.findViewById<AppCompatImageView>(R.id.ivBackground)
        val tvbgRemoveCredit = layout.findViewById<TextView>(R.id.tvbgRemoveCredit)
        val tvbuymore = layout.findViewById<TextView>(R.id.tvbuymore)
        val linearBgRemove = layout.findViewById<LinearLayout>(R.id.linearBgRemove)
        val linearuseContent = layout.findViewById<LinearLayout>(R.id.linearUsethis)
        hide(layout.findViewById<LinearLayout>(R.id.linearManualBg))
        val sh1 = layout.findViewById<ShimmerFrameLayout>(R.id.simmmerlayout)
        ivBackground.setImageURI(imageUri)



        // s is shown as-is after the credit label. A null value appears as the text "null".
        tvbgRemoveCredit.text = context.getString(R.string.lbl_bg_remove_available_credit) + " " + s
        tvbuymore.setOnClickListener(PhotoFrameOkClickListener(this, 22))
        linearBgRemove.setOnClickListener(CreditUploadClickListener(s, this, context, sh1, linearBgRemove, imageUri, stepType, 1))

        linearuseContent.setOnClickListener(
            ActionClickListener4(3, this, stepType)
        )

        val builder = AlertDialog.Builder(context)

        builder.setView(layout)

        builder.setCancelable(true)
        // The dialog is kept in a field so other handlers can dismiss it later.
        backgroundRemoveDialog = builder.create()

        backgroundRemoveDialog!!.show()
    }


    override fun graphicItemSelected(item: GraphicItem) {

        // The picker dialog closes before loading begins. item.image and progressBar must be
        // non-null, or this throws before any load starts.
        addTextDialog!!.dismiss() // the graphics dialog (showGraphicsDialog keeps it there)
        // addedItems records one entry for each selected graphic.
        addedItems.add(TextItem())
        ImageLoadTask(item.image!!, progressBar!!, item.id.toString()).execute()
    }




    /**
     * Requires cameraPanel, stickerList, fontList, the five label TextViews and containerLayout to
     * be set first, or a !! throws.
     */
    fun initViews() {


        cameraPanel!!.visibility = View.VISIBLE
        // Shared state between the icon toggles and the radio group listeners
        val iconWithName = Ref.BooleanRef()
        val iconRadio = findViewById<RadioButton>(R.id.rbIcon)
        iconNameRadio = findViewById(R.id.rbnIconName)
        val sideLeftRadio = findViewById<RadioButton>(R.id.rbSideLeft)
        val sideRightRadio = findViewById<RadioButton>(R.id.rbSideRight)
        val sideTopLeftRadio = findViewById<RadioButton>(R.id.rbSideTopLeft)
        val sideTopRightRadio = findViewById<RadioButton>(R.id.rbSideTopRight)
        val iconRadioGroup = findViewById<RadioGroup>(R.id.radioGroupIcon)
        val sideRadioGroup = findViewById<RadioGroup>(R.id.radioGroupSide)
        
        val toggleTwitter = findViewById<ImageView>(R.id.iv_social_icon_twitter_bottom)
        val toggleFacebook = findViewById<ImageView>(R.id.iv_social_icon_fb_bottom)
        val toggleInstagram = findViewById<ImageView>(R.id.iv_social_icon_instagram_bottom)
        val toggleYoutube = findViewById<ImageView>(R.id.iv_social_icon_youtube_bottom)
        val toggleLinkedIn = findViewById<ImageView>(R.id.iv_social_icon_linkedin_bottom)
        
        // Cleared before refilling so that calling initViews again does not append duplicate
        // entries.
        stickerList!!.clear()
        // Each entry lists its drawables in the order facebook, instagram, linkedin, twitter,
        // youtube. This first entry is the only one built with true.
        stickerList!!.add(SocialIconItem(
            R.drawable.ic_fb_circle, 
            R.drawable.ic_insta_circle,
            R.drawable.ic_linkdin_circle, 
            R.drawable.ic_twitter_circle,
            R.drawable.ic_youtube_circle, 
            "1", 
            true
        ))
        stickerList!!.add(SocialIconItem(
            R.drawable.ic_fb_rb, 
            R.drawable.ic_insta_rb,
            R.drawable.ic_linkedin_rb, 
            R.drawable.ic_twitter_rb,
            R.drawable.ic_youtube_rb, 
            "1", 
            false
        ))
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb,
                R.drawable.ic_insta,
                R.drawable.ic_linkdin,
                R.drawable.ic_twiter,
                R.drawable.ic_youtube,
                "1",
                false
            )
        )
        // From here on every entry carries "2". The three entries above carry "1".
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_1,
                R.drawable.ic_insta_design_1,
                R.drawable.ic_linkedin_design_1,
                R.drawable.ic_twitter_design_1,
                R.drawable.ic_youtube_design_1,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_2,
                R.drawable.ic_insta_design_2,
                R.drawable.ic_linkedin_design_2,
                R.drawable.ic_twitter_design_2,
                R.drawable.ic_youtube_design_2,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_3,
                R.drawable.ic_insta_design_3,
                R.drawable.ic_linkedin_design_3,
                R.drawable.ic_twitter_design_3,
                R.drawable.ic_youtube_design_3,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_4,
                R.drawable.ic_insta_design_4,
                R.drawable.ic_linkedin_design_4,
                R.drawable.ic_twitter_design_4,
                R.drawable.ic_youtube_design_4,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_5,
                R.drawable.ic_insta_design_5,
                R.drawable.ic_linkedin_design_5,
                R.drawable.ic_twitter_design_5,
                R.drawable.ic_youtube_design_5,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_6,
                R.drawable.ic_insta_design_6,
                R.drawable.ic_linkedin_design_6,
                R.drawable.ic_twitter_design_6,
                R.drawable.ic_youtube_design_6,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_7,
                R.drawable.ic_insta_design_7,
                R.drawable.ic_linkedin_design_7,
                R.drawable.ic_twitter_design_7,
                R.drawable.ic_youtube_design_7,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_8,
                R.drawable.ic_insta_design_8,
                R.drawable.ic_linkedin_design_8,
                R.drawable.ic_twitter_design_8,
                R.drawable.ic_youtube_design_8,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_9,
                R.drawable.ic_insta_design_9,
                R.drawable.ic_linkedin_design_9,
                R.drawable.ic_twitter_design_9,
                R.drawable.ic_youtube_design_9,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_10,
                R.drawable.ic_insta_design_10,
                R.drawable.ic_linkedin_design_10,
                R.drawable.ic_twitter_design_10,
                R.drawable.ic_youtube_design_10,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_11,
                R.drawable.ic_insta_design_11,
                R.drawable.ic_linkedin_design_11,
                R.drawable.ic_twitter_design_11,
                R.drawable.ic_youtube_design_11,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_12,
                R.drawable.ic_insta_design_12,
                R.drawable.ic_linkedin_design_12,
                R.drawable.ic_twitter_design_12,
                R.drawable.ic_youtube_design_12,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_13,
                R.drawable.ic_insta_design_13,
                R.drawable.ic_linkedin_design_13,
                R.drawable.ic_twitter_design_13,
                R.drawable.ic_youtube_design_13,
                "2",
                false
            )
        )
        fontAdapter2 = SocialAdapter(this, stickerList!!)
        fontList!!.adapter = fontAdapter2
        // TextView.setText(null) shows empty text, so a label field still null at this point gives
        // a blank view, not a crash.
        titleText2!!.text = facebookLink
        instaNameText!!.text = instaLink
        footerText!!.text = twitterLink
        titleText3!!.text = linkedinLink
        bgText!!.text = youtubeLink
        // Each name weighs its own width: when the five don't fit the post, each gives up the same
        // part of itself (the bar's layout ellipsizes them), and no short name is squeezed out.
        for (name in arrayOf(titleText2!!, instaNameText!!, footerText!!, titleText3!!, bgText!!))
            (name.layoutParams as LinearLayout.LayoutParams).weight = name.paint.measureText(name.text.toString())
        show(containerLayout!!)
        // Toggles are paired by index: twitter and facebook share 0, instagram and linkedin share
        // 1, youtube uses 2. Within each pair one uses ToolToggleListener and the other
        // ToggleTintClickListener4. All of them share iconWithName with the two radio group
        // listeners below.
        toggleTwitter!!.setOnClickListener(ToolToggleListener(this,toggleTwitter,iconWithName,0))
        toggleFacebook!!.setOnClickListener(ToggleTintClickListener4(this,toggleFacebook,iconWithName,0))
        toggleInstagram!!.setOnClickListener(ToolToggleListener(this,toggleInstagram,iconWithName,1))
        toggleLinkedIn!!.setOnClickListener(ToggleTintClickListener4(this,toggleLinkedIn,iconWithName,1))
        toggleYoutube!!.setOnClickListener(ToolToggleListener(this,toggleYoutube,iconWithName,2))
        iconRadioGroup.setOnCheckedChangeListener(FrameOptionListener(iconWithName,iconRadioGroup,this,iconRadio))
        sideRadioGroup.setOnCheckedChangeListener(FrameOrientationListener(this, sideLeftRadio,iconRadioGroup,sideRightRadio,sideTopLeftRadio,iconWithName,sideTopRightRadio))

    }

    override fun selectPage(index: Int) {
        stickerAdapter2 = null
        framePager!!.currentItem = index
    }

    override fun onOwnIconPicked(file: FileListItem) {
        // getDir creates the folder on first use, under the app's private data directory with an
        // "app_" prefix. Picked icons are expected to be stored there already.
        val pathDir = ContextWrapper(this).getDir("imageOwnicon", MODE_PRIVATE)
        val directoryPath = pathDir.absolutePath
        // file.path must be non-null, or the !! throws before any sticker is added.
        addSticker("", directoryPath + "/" + file.path!!)
    }

    /**
     * Exactly one of the three alignment buttons is highlighted. "L" and "R" select left and
     * right. Any other value, including null, highlights the center button.
     */
    fun updateSideHighlight() {
        when {
            currentGravity == "L" -> {
                alignLeftLayout!!.setBackgroundResource(R.drawable.layout_highlight)
                alignCenterLayout!!.setBackgroundResource(R.drawable.layout_btn)
                alignRightLayout!!.setBackgroundResource(R.drawable.layout_btn)
            }
            currentGravity == "R" -> {
                alignCenterLayout!!.setBackgroundResource(R.drawable.layout_btn)
                alignRightLayout!!.setBackgroundResource(R.drawable.layout_highlight)
                alignLeftLayout!!.setBackgroundResource(R.drawable.layout_btn)
            }
            else -> {
                alignLeftLayout!!.setBackgroundResource(R.drawable.layout_btn)
                alignRightLayout!!.setBackgroundResource(R.drawable.layout_btn)
                alignCenterLayout!!.setBackgroundResource(R.drawable.layout_highlight)
            }
        }
    }

    /**
     * Whatever view is selected, bottomLayout3 ends up hidden: through the else branch for
     * non-stickers, and through the second block for stickers.
     */
    fun onViewSelected(view: View) {
        val sticker = view is ResizableStickerView
        if (sticker) {
            val componentView = view as ResizableStickerView
            activeSticker = componentView
            insertIndex = canvasLayout!!.indexOfChild(activeSticker)
            // The seek bars are reloaded from the values stored on the sticker, so each sticker
            // keeps its own alpha and hue settings across selections.
            alphaSeekBar2!!.progress = componentView.alphaProg
            hueSeekBar!!.progress = componentView.hueProg
        } else {
            bottomLayout3!!.visibility = View.GONE
        }

        if (sticker) {
            curvePanel!!.visibility = View.GONE
            textOptionsLayout!!.visibility = View.GONE
            bottomLayout3!!.visibility = View.GONE
        }

        if (view is TextStickerView) {
            curvePanel!!.visibility = View.GONE
            textOptionsLayout!!.visibility = View.GONE
            bottomLayout3!!.visibility = View.GONE
        }
    }



    /**
     * Performs blocking network I/O on the calling thread, so it must not be called on the main
     * thread. Returns null for a null or empty url, on an IOException, or when the response cannot
     * be decoded as an image.
     */
    fun downloadBitmap(url: String?): Bitmap? {
        var bm: Bitmap? = null
        if (url != null) {
            try {
                if (url != "") {
                    val conn = URL(url).openConnection() as HttpURLConnection
                    try {
                        conn.doInput = true
                        conn.connect()
                        bm = conn.inputStream.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        conn.disconnect()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bm
    }

    /**
     * The progress dialog is shown before either frame builder runs. isCustomFrame is set to true
     * on both paths. selectedIndex is stored first so it is already current while the frame is
     * applied.
     */
    override fun onFrameSelected(
        index: Int,
        frameItem: DynamicFrameListItem
    ) {
        // A second tap while a frame loads (a double tap lands before the wait dialog shows) would load it again and place its texts twice.
        if (customDialog?.isShowing == true) return
        selectedIndex = index
        val processing = isProcessing
        setCustomDialogVisible(true)
        if (processing) {
            isCustomFrame = true
            applyPoliticalFrame(frameItem)

        } else {
            isCustomFrame = true
            applyBusinessFrame(frameItem)

        }
    }

    fun updatePlaybackProgress() {
        try {
            // A null isPlaying or a released player throws here, and the catch swallows it so
            // rescheduling still happens.
            if (isPlaying!! && mediaPlayer != null && mediaPlayer!!.isPlaying) {
                musicSeekBar!!.progress = mediaPlayer!!.currentPosition
            }
        } catch (_: Exception) {
        }
        // Runs once a second: reschedules itself and shows the elapsed time as 0m:ss
        pageChangeListener = object : Runnable {
            override fun run() {
                updatePlaybackProgress()
                if (mediaPlayer != null) {
                    val durationSec = (mediaPlayer!!.duration / 1000).toInt()
                    val totalSeconds = (mediaPlayer!!.duration / 1000).toInt()
                    val elapsedSeconds = (mediaPlayer!!.currentPosition / 1000).toInt()
                    val msElapsed = mediaPlayer!!.currentPosition.toString().toLong()
                    // For example, 75000 ms gives minutes 1 and seconds 15, shown as "01:15"; 5000
                    // ms pads to "00:05".
                    val seconds = ((msElapsed % 60000) / 1000).toLong()
                    val minutes = msElapsed / 60000
                    val secondsString = seconds.toString()
                    val minutesString = minutes.toString()
                    val secWidth = secondsString.length
                    val layout = if (secWidth == 1) {
                        ":0"
                    } else {
                        ":"
                    }
                    startTimeText!!.text = "${minutesString.padStart(2, '0')}$layout$secondsString"
                }
            }
        }
        // Every call posts a fresh runnable that calls this method again, so one call starts a
        // one-second chain; a second call starts a second, parallel chain.
        animHandler!!.postDelayed(pageChangeListener!!, 1000L)
    }

    fun captureView(view: View): Bitmap {
        val bitmap: Bitmap
        try {
            // Throws if the view has zero width or height, for example before layout; the drawing
            // cache is still destroyed in that case.
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
        } finally {
            view.destroyDrawingCache()
        }
        return bitmap
    }

    /** The sticker grid's pick (StickerAdapter2 calls StickerListener's one method). */
    override fun onLogoSelected(logo: Any?) = onStickerSelected(logo)

    override fun onStickerSelected(item: Any?) {
        // Throws if the item is not a StickerItem or has no image; the dialog is dismissed before
        // the download task starts.
        val sticker = item as StickerItem
        dialog!!.dismiss()
        val stickerUrl = sticker.image!!
        val stickerId = sticker.id.toString()
        FontDownloadTask(stickerUrl, stickerId).execute()
    }

    // Greatest common divisor by repeated subtraction
    fun gcd(a: Int, b: Int): Int {
        var a = a
        var b = b
        // Swaps so that a <= b before subtracting. For example, gcd(12, 18) goes to (12, 6), then
        // (6, 6), then (6, 0), and returns 6.
        if (a > b) {
            b = a.also { a = b }
        }
        // Inputs are expected to be non-negative. Recursion depth grows with the ratio, so gcd(1,
        // n) recurses about n times.
        return if (a != 0) gcd(a, b - a) else b
    }

    override fun onActionPerformed() {
        openTextEditor()
    }

    override fun onBackgroundSelected(position: Int, item: BackgroundListItem?) {
        // Throws if item is null. Only the position is used.
        item as BackgroundListItem
        backgroundPager!!.currentItem = position
    }

    override fun onOrderChanged(order: String) {
        // The options view is re-centred before the panels are hidden. An animation starts only
        // for a panel that is currently visible.
        centerOptionsView()
        if (bottomLayout3!!.visibility == View.VISIBLE) {
            bottomLayout3!!.startAnimation(slideInAnimation)
            bottomLayout3!!.visibility = View.GONE
        }
        if (textOptionsLayout!!.visibility == View.VISIBLE) {
            textOptionsLayout!!.startAnimation(slideInAnimation)
            textOptionsLayout!!.visibility = View.GONE
        }
        guidelineView!!.visibility = View.GONE
    }

    override fun readBytes(context: Context?, resourceName: String?): ByteArray {
        return JniUtils.readRawResource(context, resourceName)
    }

    fun resetPanels() {
        centerOptionsView()
        if (textOptionsLayout!!.visibility == View.VISIBLE) {
            textOptionsLayout!!.startAnimation(slideInAnimation)
            textOptionsLayout!!.visibility = View.GONE
        }
        if (bottomLayout3!!.visibility == View.VISIBLE) {
            bottomLayout3!!.startAnimation(slideInAnimation)
            bottomLayout3!!.visibility = View.GONE
        }
        // The texture panel is restored only while a texture is the active selection.
        if (isTextureSelected) {
            bottomLayout5!!.visibility = View.VISIBLE
        }
        hideBorders()
    }

    fun requestCameraPermission() {
        Dexter.withContext(this).withPermissions("android.permission.CAMERA")
            .withListener(DexterPermissionListener()).check()
    }

    fun centerOptionsView() {
        val location = IntArray(2)
        scrollView!!.getLocationOnScreen(location)
        // location[1] is the view's top on screen. When it is non-zero, y is reset to initialY
        // before re-centring.
        val y = location[1].toFloat()
        if (y != 0F) {
            scrollView!!.y = initialY
        }
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        scrollView!!.layoutParams = params
        scrollView!!.postInvalidate()
        scrollView!!.requestLayout()
        // Posted after requestLayout so it runs after the new layout, and it receives the y
        // measured before it.
        scrollView!!.post(ViewPositionRunnable(y, this, 3))
    }

    fun uploadFrame() {
        setCustomDialogVisible(true)
        // Earlier upload files are deleted before the worker thread starts, so it does not pick up
        // files from a previous upload.
        StorageUtils.deletePath("/data/data/$packageName/files/uploadJson.json")
        StorageUtils.deletePath("/data/data/$packageName/files/uploadImage.jpg")
        Thread(EditorActionRunnable2(this, 4)).start()
    }

    @Throws(IOException::class)
    fun saveBackgroundToCache(bitmap: Bitmap) {
        val parentDir = File(cacheDir.path)
        if (!parentDir.exists()) {
            parentDir.mkdirs()
            parentDir.mkdir()
        }
        // Each call overwrites the same cache file.
        backgroundFile = File(cacheDir.path, "background.jpg")
        val filePath = backgroundFile!!.path
        val outputStream = FileOutputStream(backgroundFile!!)
        // The data is PNG-encoded regardless of the .jpg name. PNG ignores the quality argument.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()
    }

    fun fitBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val sourceWidth = bitmap.width.toFloat()
        val sourceHeight = bitmap.height.toFloat()
        val resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val matrix = Matrix()
        // Width and height are scaled independently, so the aspect ratio is not kept. For example,
        // 400x200 into 800x600 gives scale factors of 2 and 3 and a translateY of 0.
        val scaleHeight = targetHeight / sourceHeight
        val translateY = (targetHeight - sourceHeight * scaleHeight) / 2.0f
        matrix.postTranslate(0.0f, translateY)
        // preScale after postTranslate means the scale is applied first and the translation
        // second. A zero-size source divides by zero.
        matrix.preScale(targetWidth / sourceWidth, scaleHeight)
        val paint = Paint().apply { isFilterBitmap = true }
        canvas.drawBitmap(bitmap, matrix, paint)
        return resultBitmap
    }

    override fun onPositionChanged(position: Int) {
    }

    /** The "ratio" extra the editor was started with, if any. */
    fun extrasRatioPlaceholder(): String? = intent.getStringExtra("ratio")

    /** The user's token that the frame requests send (preferences "user_token"). */
    fun retrieveLastUrlFromPreferences() {
        userToken = preferenceStore!!.getString("user_token")
    }

    fun setupToolbar() {
        // The casts throw if the layout lacks these ids or they are of other types.
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        val titleText = toolbar.findViewById<View>(R.id.tvtitle) as TextView
        titleText.setText(resources.getString(R.string.txt_select_frame))
        val downloadLayout = toolbar.findViewById<View>(R.id.linearDownload) as LinearLayout
        downloadLayout.setOnClickListener(
            PhotoFrameClickListener(
                this,
                20
            )
        )
    }


    /**
     * Handles the results that other screens return to the editor (crop, gallery, camera,
     * sticker, text and audio pick) and sets the editor state from them.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Any exception in this block ends the rest of the handling for this result, and the
            // catch at the end only logs it. That covers a `!!` on a missing
            // extra, a failed cast and the exception thrown below when the dock is visible. Steps
            // already done, such as a view added to the canvas, are not undone.
            try {
                if (resultCode == RESULT_OK) {
                    // The request codes listed here are accepted even with null data, because
                    // their branches read `outputFile`, static bitmaps or extras instead of the
                    // Intent's URI. Any other request that returns without data falls through to
                    // the missing-data dialog and runs no branch.
                    if (data != null || requestCode == requestAddLogoCamera || requestCode == requestTextSticker || requestCode == 4 || requestCode == dialogPaddingPx || requestCode == colorHolderId || requestCode == requestCropCamera || requestCode == 42 || requestCode == requestCropBackground || requestCode == requestChangePhotoCamera || requestCode == requestCropGalleryThird
                        || requestCode == disabledColorId || requestCode == layoutWidth || requestCode == requestPreviewCamera || requestCode == requestPreviewGallery || requestCode == requestAudioPick || requestCode == highlightColorId
                    ) {
                        if (requestCode == requestTextSticker) {
                            val extras: Bundle? = data!!.extras
                            val TI =
                                TextInfo()
                            Log.d("return", "" + extras!!.getString("text", ""))
                            TI.screen_width = screenWidth.toString()
                            TI.screen_height = screenHeight.toString()
                            TI.width =
                                extras.getInt(
                                    "wi",
                                    BitmapUtils.dpToPx(
                                        CustomPhotoFrameEditorActivity@ this,
                                        140
                                    )
                                ).toString()
                            TI.height =
                                extras.getInt(
                                    "he",
                                    BitmapUtils.dpToPx(
                                        CustomPhotoFrameEditorActivity@ this,
                                        140
                                    )
                                ).toString()
                            TI.text = extras.getString("text", "")
                            TI.font_name = extras.getString("fontName", "")
                            // Colors are stored in `TextInfo` as signed decimal strings. For
                            // example, the default white 0xFFFFFFFF becomes "-1".
                            TI.text_color =
                                extras.getInt("tColor", Color.parseColor("#FFFFFF")).toString()
                            TI.text_alpha = extras.getInt("tAlpha", 100).toString()
                            TI.shadow_color = extras.getInt("shadowColor", 0).toString()
                            TI.shadow_prog = extras.getInt("shadowProg", 0).toString()

                            TI.bg_color = extras.getInt("bgColor", 0).toString()
                            TI.bg_drawable = extras.getString("bgDrawable", "0")
                            TI.bg_alpha = extras.getInt("bgAlpha", 255).toString()
                            TI.rotation = extras.getFloat("rotation", 0f).toString()
                            TI.field_three = extras.getString("gravity", "")
                            TI.order = extras.getString("order_number", "")
                            fontName = extras.getString("fontName", "")
                            extras.getInt("tColor", Color.parseColor("#FFFFFF"))
                            shadowColor = extras.getInt("shadowColor", 0)
                            extras.getInt("shadowProg", 0)
                            extras.getInt("tAlpha", 100)
                            bgDrawableName = extras.getString("bgDrawable", "0")
                            bgAlpha = extras.getInt("bgAlpha", 0xFF)
                            extras.getFloat("rotation", 0f)
                            bgColor = extras.getInt("bgColor", Color.parseColor("#FFFFFF"))
                            currentGravity = extras.getString("gravity", "")
                            // While an existing sticker is being edited, the last child of
                            // `canvasLayout` must be that `TextStickerView`. The seek bars and
                            // `applyTextInfo` all target it, and any other view type makes the
                            // cast throw.
                            if (isDragging) {
                                val current = canvasLayout!!.getChildAt(
                                    canvasLayout!!.childCount - 1
                                ) as TextStickerView
                                TI.xrotateprog = current.xRotateProg.toString()
                                TI.yrotateprog = current.yRotateProg.toString()
                                TI.zrotateprog = current.zRotateProg.toString()
                                TI.curveprog = current.curveRotateProg.toString()
                                // The seek bars take the sticker's current rotation and curve
                                // values, which `applyTextInfo` keeps through the values set
                                // just above.
                                borderSeekBar2!!.progress = current.xRotateProg
                                cornerSeekBar!!.progress = current.yRotateProg
                                heightSeekBar!!.progress = current.zRotateProg
                                curveSeekBar!!.progress = 250 - current.curveRotateProg

                                bgSeekBar!!.progress = bgAlpha
                                current.applyTextInfo(TI)

                                // `borderVisibility` is cleared and then set, so the setter always
                                // ends up being called with true, even if the border was already
                                // showing.
                                val childCount = canvasLayout!!.childCount
                                if (childCount != 0) {
                                    val view = canvasLayout!!.getChildAt(childCount - 1)
                                    if (view is TextStickerView) {
                                        view.borderVisibility = false
                                        if (!view.borderVisibility) {
                                            view.borderVisibility = true

                                        }
                                    }
                                }
                                guidelineView!!.visibility = View.GONE
                                isDragging = false
                            } else {
                                // A new sticker starts at (500, 500) with rotations 45, 45 and
                                // 180. These are the same values written to the seek bars below.
                                TI.pos_x = "500.0"
                                TI.pos_y = "500.0"
                                TI.xrotateprog = "45"
                                TI.yrotateprog = "45"
                                TI.zrotateprog = "180"
                                TI.curveprog = "0"
                                // `orderCounter` must be set before the first new text sticker
                                // arrives, or the `!!` throws. Each new sticker takes the next
                                // number, so 3 becomes 4 and the sticker's order is "4".
                                orderCounter = orderCounter!! + 1
                                TI.order = orderCounter.toString()
                                borderSeekBar2!!.progress = 45
                                cornerSeekBar!!.progress = 45
                                heightSeekBar!!.progress = 180
                                curveSeekBar!!.progress = 250
                                bgSeekBar!!.progress = bgAlpha

                                val sticker = TextStickerView(this@CustomPhotoFrameEditorActivity)
                                sticker.setTextListener(this@CustomPhotoFrameEditorActivity)
                                // The new sticker is added before it is sized and filled, so it
                                // becomes the last child. The border check below and the editing
                                // branch above both rely on that position.
                                canvasLayout!!.addView(sticker)
                                sticker.setParentSize(
                                    canvasFrame!!.width.toFloat(),
                                    canvasFrame!!.height.toFloat()
                                )
                                TI.custom_type = "text_info"
                                sticker.applyTextInfo(TI)
                                sticker.borderVisibility = false
                                frameChanged = false
                                sticker.setBounds(
                                    canvasFrame!!.width.toFloat(),
                                    canvasFrame!!.height.toFloat()
                                )
                                // The screen size its JSON form carries, which the save scales by (as a sticker's).
                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                val childCount = canvasLayout!!.childCount
                                if (childCount != 0) {
                                    val view = canvasLayout!!.getChildAt(childCount - 1)
                                    if (view is TextStickerView) {
                                        if (!view.borderVisibility) {
                                            view.borderVisibility = true

                                        }
                                    }
                                }


                            }

                            // The options panel is animated in only when it is hidden, so a
                            // repeated result does not replay the animation.
                            if (textOptionsLayout!!.visibility == View.GONE) {
                                updateSideHighlight()
                                textOptionsLayout!!.visibility = View.VISIBLE
                                textOptionsLayout!!.startAnimation(slideOutAnimation)
                            }
                            // The font selection is cleared first, so no font stays highlighted
                            // when the name is empty or not in `fontNames`. If a name appears
                            // twice, the last match wins.
                            fontAdapter!!.setSelectedPosition(-1)
                            if (fontName != "") {
                                for (i in fontNames!!.indices) {
                                    if (fontNames[i] == fontName) {
                                        fontAdapter!!.setSelectedPosition(i)
                                    }
                                }
                            }
                        }


                        if (requestCode == requestCropRemovedBackground) {
                            try {
                                val bitmapUri: Uri? = data!!.data
                                overlayBitmap = BitmapUtil.decodeScaledBitmap(
                                    this,
                                    bitmapUri,
                                    canvasWidth,
                                    canvasHeight
                                )
                                // The image is upscaled to the canvas size only when it is smaller
                                // in both dimensions. On a 1080×1080 canvas, an 800×600 image is
                                // scaled, while a 1200×600 image is left as decoded.
                                if (canvasWidth > overlayBitmap!!.width && canvasHeight > overlayBitmap!!.height) {

                                    overlayBitmap = BitmapUtils.scaleBitmap(
                                        overlayBitmap,
                                        canvasWidth.toInt(),
                                        canvasHeight.toInt()
                                    )
                                }

                                // Each image source passes its own tag string to the preview. The
                                // "available_credits" preference must exist, or the `!!` throws
                                // and the preview is not shown.
                                showBackgroundRemovePreview(
                                    this@CustomPhotoFrameEditorActivity,
                                    preferenceStore!!.getString("available_credits")!!,
                                    bitmapUri!!,
                                    "1"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        if (requestCode == requestCropGalleryThird) {
                            try {
                                val bitmapUri: Uri? = data!!.data

                                    overlayBitmap = BitmapUtil.decodeScaledBitmap(
                                        this,
                                        bitmapUri,
                                        canvasWidth,
                                        canvasHeight
                                    )

                                    if (canvasWidth > overlayBitmap!!.width && canvasHeight > overlayBitmap!!.height) {

                                        overlayBitmap = BitmapUtils.scaleBitmap(
                                            overlayBitmap,
                                            canvasWidth.toInt(),
                                            canvasHeight.toInt()
                                        )
                                    }

                                showBackgroundRemovePreview(
                                    this@CustomPhotoFrameEditorActivity,
                                    preferenceStore!!.getString("available_credits")!!,
                                    bitmapUri!!,
                                    "3"
                                )
                                frameChanged = false
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }



                        }
                        if (requestCode == requestCropFromGalleryFile) {
                            try {
                                val bitmapUri: Uri? = data!!.data

                                    overlayBitmap = BitmapUtil.decodeScaledBitmap(
                                        this,
                                        bitmapUri,
                                        canvasWidth,
                                        canvasHeight
                                    )

                                if (canvasWidth > overlayBitmap!!.width && canvasHeight > overlayBitmap!!.height) {

                                    overlayBitmap = BitmapUtils.scaleBitmap(
                                        overlayBitmap,
                                        canvasWidth.toInt(),
                                        canvasHeight.toInt()
                                    )
                                }

                                showBackgroundRemovePreview(this@CustomPhotoFrameEditorActivity, preferenceStore!!.getString("available_credits")!!, bitmapUri!!,"2")

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        if (requestCode == requestCropCamera) {
                            try {
                                thumbnailBitmap = BitmapUtil.decodeScaledBitmap(
                                    this,
                                    Uri.fromFile(outputFile),
                                    canvasWidth,
                                    canvasHeight
                                )
                                if (thumbnailBitmap != null) {
                                    // The image is forced to 1080×1080 without filtering, whatever
                                    // its aspect ratio. It reaches the crop screen through the
                                    // static `CropActivity.currentBitmap`; the Intent carries no
                                    // bitmap.
                                    val h = Bitmap.createScaledBitmap(
                                        thumbnailBitmap!!,
                                        1080,
                                        1080,
                                        false
                                    )
                                    CropActivity.currentBitmap = h
                                    val intent = Intent(
                                        this@CustomPhotoFrameEditorActivity,
                                        com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity::class.java
                                    )
                                    // "Temp_Path" is what the request-4 branch checks to choose
                                    // between showing the cropped bitmap and starting the
                                    // non-created task.
                                    profileType = "Temp_Path"
                                    intent.putExtra("value", "user_image")
                                    intent.putExtra("profile", "Temp_Path")
                                    intent.putExtra("selectedBy", "2")
                                    intent.putExtra("ratio", ratio)
                                    intent.putExtra("type", "greetings")
                                    intent.putExtra(
                                        "reSizeFinalWidth", resizeFinalWidth
                                    )
                                    intent.putExtra(
                                        "reSizeFinalHeight", resizeFinalHeight
                                    )
                                    // The crop result returns under request code 4 and is handled
                                    // further down in this method.
                                    startActivityForResult(
                                        intent,
                                        4
                                    )

                                }
                               frameChanged = false

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                        if (requestCode == colorHolderId) {
                            try {

                                thumbnailBitmap = BitmapUtil.decodeScaledBitmap(
                                    this,
                                    data!!.data,
                                    canvasWidth,
                                    canvasHeight
                                )

                                // For gallery images, the upscale to canvas size happens before
                                // the forced 1080×1080 scale.
                                if (canvasWidth > thumbnailBitmap!!.width && canvasHeight > thumbnailBitmap!!.height) {

                                    thumbnailBitmap = BitmapUtils.scaleBitmap(
                                        thumbnailBitmap,
                                        canvasWidth.toInt(),
                                        canvasHeight.toInt()
                                    )
                                }
                                if (thumbnailBitmap != null) {
                                    val h = Bitmap.createScaledBitmap(
                                        thumbnailBitmap!!,
                                        1080,
                                        1080,
                                        false
                                    )
                                    CropActivity.currentBitmap = h
                                    val intent = Intent(
                                        this@CustomPhotoFrameEditorActivity,
                                        com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity::class.java
                                    )
                                    profileType = "Temp_Path"
                                    intent.putExtra("value", "user_image")
                                    intent.putExtra("profile", "Temp_Path")
                                    intent.putExtra("selectedBy", "2")
                                    intent.putExtra("ratio", ratio)
                                    intent.putExtra("type", "greetings")
                                    intent.putExtra(
                                        "reSizeFinalWidth", resizeFinalWidth
                                    )
                                    intent.putExtra(
                                        "reSizeFinalHeight", resizeFinalHeight
                                    )
                                    startActivityForResult(
                                        intent,
                                        4
                                    )
                                    frameChanged = false
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (requestCode == requestAddLogoCamera) {
                            try {

                                overlayBitmap = BitmapUtil.decodeScaledBitmap(
                                    this,
                                    Uri.fromFile(outputFile),
                                    canvasWidth,
                                    canvasHeight
                                )


                                    // `overlayBitmap` is set before `CropActivityTwo` starts. Its
                                    // result returns under `dialogPaddingPx`.
                                    val intent = Intent(
                                        this@CustomPhotoFrameEditorActivity,
                                        CropActivityTwo::class.java
                                    )
                                    intent.putExtra("value", "sticker")
                                    intent.putExtra("type", "greetings")
                                    startActivityForResult(intent, dialogPaddingPx)

                                frameChanged = false

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                        if (requestCode == requestChangePhotoCamera) {
                            try {

                                overlayBitmap = BitmapUtil.decodeScaledBitmap(
                                    this,
                                    Uri.fromFile(outputFile),
                                    canvasWidth,
                                    canvasHeight
                                )


                                val intent = Intent(
                                    this@CustomPhotoFrameEditorActivity,
                                    CropActivityTwo::class.java
                                )
                                intent.putExtra("value", "sticker")
                                intent.putExtra("type", "greetings")
                                // This crop returns under `requestCropBackground`, whose branch places
                                // `CropActivityTwo.resultBitmap` on the background image.
                                startActivityForResult(intent, requestCropBackground)

                                frameChanged = false

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The own icon: the picked picture is cropped, and the crop's result saves
                        // it among the own icons.
                        if (requestCode == fillColorId) {
                            overlayBitmap = BitmapUtil.decodeScaledBitmap(this, data!!.data, canvasWidth, canvasHeight)
                            val intent = Intent(this@CustomPhotoFrameEditorActivity, CropActivityTwo::class.java)
                            intent.putExtra("value", "sticker")
                            intent.putExtra("type", "greetings")
                            startActivityForResult(intent, requestGraphicGallery)
                        }
                        if (requestCode == requestGraphicGallery) {
                            SaveOwnImageTask().execute()
                        }
                        if (requestCode == requestPreviewCamera) {
                            try {

                                // The content URI is built from `outputFile`, which must be
                                // non-null here or the `!!` throws.
                                overlayBitmap = BitmapUtils.decodeScaledBitmap(
                                    this,
                                    FileUriHelper.getUri(
                                        this,
                                        outputFile!!
                                    ),
                                        canvasWidth,
                                        canvasHeight
                                )

                                val fileUri = FileUriHelper.getUri(
                                    this,
                                    outputFile!!
                                )

                                showBackgroundRemovePreview(this@CustomPhotoFrameEditorActivity, preferenceStore!!.getString("available_credits")!!, fileUri,"4")


                                frameChanged = false

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (requestCode == requestPreviewGallery) {
                            try {

                                overlayBitmap = BitmapUtil.decodeScaledBitmap(
                                    this,
                                    data!!.data,
                                    canvasWidth,
                                    canvasHeight
                                )
                                // This branch needs a URI in the result; without one the `!!`
                                // throws and no preview is shown.
                                val bitmapUri: Uri = data.data!!

                                showBackgroundRemovePreview(this@CustomPhotoFrameEditorActivity, preferenceStore!!.getString("available_credits")!!, bitmapUri,"5")

                                frameChanged = false


                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                        if (requestCode == requestAudioPick) {
                            showPoliticalFrames()
                            frameChanged = false
                        }
                        if (requestCode == highlightColorId) {
                            showPoliticalFrames()
                            frameChanged = false
                        }

                        if (requestCode == dialogPaddingPx) {
                            prepareFrameMode("colored", false)
                            frameChanged = false
                        }
                        if (requestCode == layoutWidth) {
                            showBusinessFrames()

                            frameChanged = false
                        }
                        if (requestCode == requestCropBackground) {
                            val params =
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                                )
                            // The `WRAP_CONTENT` sizes are replaced with the stored image bounds,
                            // so the cropped bitmap lands exactly where the previous image was.
                            params.height = imageHeight
                            params.width = imageWidth
                            params.topMargin = imageTop
                            params.leftMargin = imageLeft
                            backgroundImage!!.layoutParams = params
                            backgroundImage!!.setImageBitmap(CropActivityTwo.resultBitmap)
                            frameChanged = false
                        }
                        if (requestCode == iconSizePx) {
                            val params =
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                                )
                            params.height = imageHeight
                            params.width = imageWidth
                            params.topMargin = imageTop
                            params.leftMargin = imageLeft
                            backgroundImage!!.layoutParams = params
                            backgroundImage!!.setImageBitmap(CropActivityTwo.resultBitmap)
                            frameChanged = false
                        }
                        // This result must carry the "pixel", "visiPosition" and "way" extras. A
                        // missing "way" throws at the `!!`.
                        if (requestCode == requestPickColor) {
                            val extras = data!!.extras
                            val pixel = extras!!.getInt("pixel")
                            val way = extras.getString("way")
                            applyColorToSelected(pixel, extras.getInt("visiPosition"), way!!)
                            frameChanged = false
                        }

                        if (requestCode == 4) {
                            val extras = data!!.extras
                            profileType = extras!!.getString("profile")
                            cacheTag = extras.getString("profile")
                            // Only a fully opaque background (255) is dropped to about half alpha
                            // (127). Any opacity the user already lowered is kept.
                            if(opacitySeekBar!!.progress == 255){
                                opacitySeekBar!!.progress = 127
                                backgroundImageView!!.imageAlpha = 127
                            }
                            // The ratio and final size from the crop screen are kept, so the next
                            // crop launch passes them back as extras.
                            ratio = CropActivity.finalRatio
                            resizeFinalWidth = CropActivity.finalWidth
                            resizeFinalHeight = CropActivity.finalHeight

                            // A null profile compares as not equal, so it takes the else path.
                            // There, missing "color" or "typeGradient" extras throw at the `!!`.
                            if (profileType.equals("Temp_Path")) {
                                backgroundName = "0"
                                profileType = "Temp_Path"
                                colorHex = ""
                                backgroundPreview!!.visibility = View.GONE


                                showEditedPhotoDefault(
                                    this,
                                    CropActivity.currentBitmap,
                                    "nonCreated"
                                )


                            }else{
                                profileType = extras.getString("profile")
                                cacheTag = extras.getString("profile")
                                backgroundName = extras.getString("backgroundName")
                                colorHex = extras.getString("color")!!
                                gradientColors = extras.getIntArray("colorArr")
                                gradientType = extras.getString("typeGradient")!!
                                // The extra is read under the key exactly as spelled. Its value
                                // must be a `GradientDrawable.Orientation` or null, or the cast
                                // throws.
                                gradientOrientation = extras.get("orintation") as GradientDrawable.Orientation?
                                progressRadius = extras.getInt("prog_radious")
                                // The crop geometry is copied from `CropActivity`'s static fields
                                // before the task starts, because the task works from these
                                // fields.
                                civWidth = CropActivity.originalWidth
                                civHeight = CropActivity.originalHeight
                                customWidth = CropActivity.cropWidth
                                customHeight = CropActivity.cropHeight
                                customX = CropActivity.cropX
                                customY = CropActivity.cropY
                                backgroundPreview!!.visibility = View.GONE
                                // The dialog is dismissed before the task starts.
                                progressDialog?.dismiss()
                                applyNonCreatedBackground(
                                    this@CustomPhotoFrameEditorActivity,
                                    ratio!!,
                                    profileType!!
                                )
                            }



                            frameChanged = false
                       }


                        if (requestCode == disabledColorId) {
                            animationPanel!!.show()
                            val mediaMetadataRetriever =
                                MediaMetadataRetriever()
                            // The duration comes back in milliseconds as a string. A file with no
                            // duration makes `durationStr!!` throw.
                            mediaMetadataRetriever.setDataSource(filesDir.path + "/customaudio.mp3")
                            val durationStr = mediaMetadataRetriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION
                            )
                            val millSecond =
                                durationStr!!.toLong()
                            // For example, 125000 ms gives 125 seconds, so `second` = 5 and
                            // `minute` = 2, and the label reads "02:05".
                            val second = millSecond / 1000 % 60
                            val minute = millSecond / (1000 * 60)
                            val secondsStr = "" + second
                            val durationMMStr = "$minute"
                            // A single-digit second gets a leading zero. The minutes are padded
                            // to two digits.
                            if (secondsStr.length == 1) {
                                audioTimeText!!.text =
                                    "${durationMMStr.padStart(2, '0')}:0$secondsStr"
                            } else {
                                audioTimeText!!.text =
                                    "${durationMMStr.padStart(2, '0')}:$secondsStr"
                            }
                            mediaMetadataRetriever.release()
                            mediaPlayer?.release()
                            mediaPlayer = MediaPlayer()
                            mediaPlayer!!.setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                            )
                            mediaPlayer!!.setDataSource(filesDir.path + "/" + "customaudio.mp3")
                            // `prepareAsync` returns at once. Because this runs on the main
                            // thread, the prepared event arrives after this method returns, so the
                            // listener set next is in place in time.
                            mediaPlayer!!.prepareAsync()
                            mediaPlayer!!.setOnPreparedListener(
                                EditorPreparedListener(this, 2)
                            )
                            // `isPlaying` is set as soon as preparation starts, before the player
                            // is ready.
                            isPlaying = true
                        }


                    } else {
                        // This dialog is shown only when a request outside the accepted list comes
                        // back without data.
                        val dialog = Dialog(this, R.style.AlertDialogTheme)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(true)
                        dialog.setContentView(R.layout.missing_data)
                        val messageText = dialog.findViewById<View>(R.id.txt) as TextView
                        messageText.typeface = fontTypeface
                        val okButton = dialog.findViewById<View>(R.id.btn_ok) as Button
                        okButton.typeface = fontTypeface
                        okButton.setOnClickListener(DialogDismissListener(dialog, 10))
                        dialog.show()
                    }

                } else {
                    if (requestCode == requestTextSticker) {
                        isDragging = false
                        frameChanged = false
                    }

                }

                if (dockLayout!!.visibility == View.VISIBLE) {
                    throw NullPointerException()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCenterX(view: View?) {
        guidelineView!!.setHighlights(true, false)
    }

    override fun onCenterXY(view: View?) {
        guidelineView!!.setHighlights(true, true)
    }

    override fun onCenterY(view: View?) {
        guidelineView!!.setHighlights(false, true)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        val orientation = configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape: measure the scroll view's screen position again once laid out
            rootLayout!!.post {
                val location = IntArray(2)
                scrollView!!.getLocationOnScreen(location)
                scrollViewTop = location[1].toFloat()
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait clears the stored screen top and canvas height.
            scrollViewTop = 0.0f
            canvasHeight = 0.0f
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Once the work is saved, home behaves as back. Otherwise Ok in the dialog finishes
            // without saving.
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
        // super is reached for every item, home included.
        return super.onOptionsItemSelected(item)
    }

    override fun onOtherXY(view: View?) {
        guidelineView!!.setHighlights(false, false)
    }

    override fun onPause() {
        super.onPause()
        try {
            // If isPlaying is still null, the !! throws and the empty catch absorbs it, so
            // playback is left untouched.
            if (isPlaying!!) {
                if (mediaPlayer != null) {
                    if (mediaPlayer!!.isPlaying) {
                        // The icon is switched to play so the button matches the paused player.
                        playIcon!!.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
                        mediaPlayer!!.pause()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onRotateDown(view: View?) {
        bindSelectedView(view!!, "viewboder")
    }

    override fun onRotateMove(view: View?) {
        stickerScrollView(view!!)
    }

    override fun onRotateUp(view: View?) {
        stickerRemoveScrollViewPosition(view!!)
    }

    override fun onScaleDown(view: View?) {
        bindSelectedView(view!!, "viewboder")
    }

    override fun onScaleMove(view: View?) {
        stickerScrollView(view!!)
    }

    override fun onScaleUp(view: View?) {
        stickerRemoveScrollViewPosition(view!!)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Only the seek_tailys bar does work here, and only when the touch is released, not on
        // each progress step.
        if (seekBar.id == R.id.seek_tailys) {
            SaveImageTask(this, sourceBitmap).execute("")
        }
    }

    override fun onTouchDown(view: View?) {
        // A plain touch passes "hideboder", while rotate and scale pass "viewboder".
        bindSelectedView(view!!, "hideboder")
        if (!isMoving) {
            // The flag is set on a later pass of the main loop, not during this call.
            canvasLayout!!.post { isMoving = true }
        }
    }

    override fun onTouchMove(view: View) {
        stickerScrollView(view)
    }

    override fun onTouchUp(view: View) {
        textOptionsPanel!!.visibility = View.GONE
        optionsRecyclerView!!.visibility = View.GONE
        toolOptionsLayout!!.visibility = View.GONE
        bottomOptionsLayout!!.visibility = View.GONE
        secondaryOptionsLayout!!.visibility = View.GONE
        isMoving = false
        // The pending hide runnable is cancelled so it cannot fire after release.
        uiHandler!!.removeCallbacks(hideRunnable!!)
        stickerRemoveScrollViewPosition(view)
        view.x
        view.y
        view.width
        view.height
        showPanelBasedOnSeekBar(view)
    }

    override fun onDialogDismissed(dialogId: Int) {}

    // The Text colour tool's dialog (PhotoFrameClickListener) hands its Select here, as the preset colours do.
    override fun onColorSelected(dialogId: Int, color: Int) = applyColorToFrames(color)

    fun prepareFrameMode(mode: String, useImage: Boolean) {
        // Every frame preparation resets the four seek bars to 45, 45, 180 and 10.
        alphaSeekBar!!.progress = 45
        depthSeekBar!!.progress = 45
        glowSeekBar!!.progress = 180
        blurSeekBar!!.progress = 10
        this.frameMode = mode
        colorLayout!!.visibility = View.VISIBLE
        cornerLayout!!.visibility = View.VISIBLE
        ownImageLayout!!.visibility = View.GONE
        // With an image, the stored name is added as a sticker. Otherwise FrameLoadTask builds the
        // frame.
        if (useImage) {
            addSticker(imagePath, "")
        } else {
            FrameLoadTask().execute()
        }
    }

    fun prepareColoredFrame() {
        alphaSeekBar!!.progress = 45
        depthSeekBar!!.progress = 45
        glowSeekBar!!.progress = 180
        blurSeekBar!!.progress = 10
        frameMode = "colored"
        colorLayout!!.visibility = View.VISIBLE
        cornerLayout!!.visibility = View.VISIBLE
        ownImageLayout!!.visibility = View.GONE
        FrameLoadTask().execute()
    }

    override fun onImageSelected(path: String, mode: String) {
        alphaSeekBar!!.progress = 45
        depthSeekBar!!.progress = 45
        glowSeekBar!!.progress = 180
        blurSeekBar!!.progress = 10
        dockLayout!!.visibility = View.GONE
        frameEditButton!!.visibility = View.VISIBLE
        framePreviewImage!!.visibility = View.VISIBLE
        frameDragIcon!!.visibility = View.VISIBLE
        // The hide animation only runs when the sheet is actually showing.
        if (bottomSheetLayout!!.visibility == View.VISIBLE) {
            bottomSheetLayout!!.startAnimation(hideAnimation)
            bottomSheetLayout!!.visibility = View.GONE
        }
        if ("" == "") {
            // This is stored first because prepareFrameMode passes imagePath on to
            // addSticker.
            imagePath = path
            prepareFrameMode(mode, true)
            return
        }
        frameMode = "colored"
        addSticker("", "")
    }

    fun prepareColoredLayout() {
        alphaSeekBar!!.progress = 45
        depthSeekBar!!.progress = 45
        glowSeekBar!!.progress = 180
        blurSeekBar!!.progress = 10
        frameMode = "colored"
        colorLayout!!.visibility = View.VISIBLE
        cornerLayout!!.visibility = View.VISIBLE
        ownImageLayout!!.visibility = View.GONE
        FrameLoadTask().execute()
    }

    override fun onStickerCategorySelected(position: Int, item: StickerListItem?) {
        // The cast throws when item is null.
        item as StickerListItem
        stickerAdapter = null
        stickerPager!!.currentItem = position
    }

    fun setRootTextView(rootTextView: View?) {
        this.rootTextView = rootTextView
    }

    /**
     * This undoes stickerScrollView step by step. While the rotated item's top rises above the
     * scroll view's screen top, the view scrolls back and grows by a quarter of the overflow each
     * call.
     */
    fun stickerRemoveScrollViewPosition(view: View) {
        val location = IntArray(2)
        scrollView!!.getLocationOnScreen(location)
        val scrollViewScreenY = location[1].toFloat()
        val width = view.width.toFloat()
        val height = view.height.toFloat()
        val left = view.x
        // scrollOffset is subtracted because the content was shifted by that much earlier.
        val top = view.y + scrollViewScreenY - scrollOffset
        val rotation = if (view is ComponentView) view.rotation else (view as TextStickerView).rotation
        val matrix = Matrix()
        val bounds = RectF(left, top, left + width, top + height)
        matrix.postRotate(rotation, width / 2.0f + left, height / 2.0f + top)
        matrix.mapRect(bounds)
        val minTop = Math.min(bounds.top, bounds.bottom)
        if (scrollViewScreenY > minTop) {
            val overflow = (scrollViewScreenY - minTop).toInt().toFloat()
            try {
                val scrollY = scrollView!!.scrollY.toFloat()
                // Nothing is adjusted when the view is not scrolled.
                if (scrollY > 0.0f) {
                    // This is integer division. For example, an overflow of 90 scrolls back by 22,
                    // while the height below grows by 22.5, truncated once added.
                    val newScrollY = scrollY - overflow.toInt() / 4
                    if (newScrollY >= 0.0f) {
                        scrollView!!.smoothScrollTo(0, newScrollY.toInt())
                        val layoutParams = scrollView!!.layoutParams
                        layoutParams.height = (overflow / 4.0f + scrollView!!.height.toFloat()).toInt()
                        scrollView!!.postInvalidate()
                        scrollView!!.requestLayout()
                        return
                    }
                    // When scrolling back would pass zero, the offset is cleared and the layout
                    // returns to MATCH_PARENT by WRAP_CONTENT.
                    scrollOffset = 0
                    scrollView!!.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    scrollView!!.postInvalidate()
                    scrollView!!.requestLayout()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Keeps a sticker or text item that is being moved visible above its option panel. The scroll
     * view is shifted up, or shrunk and scrolled, by as much as the item's lowest edge overlaps
     * the panel.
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
            // The box is rotated about its own centre, so the lowest corner is measured rather
            // than the unrotated bottom. For example, a 100×100 item at 45° reaches about 20.7 px
            // further down.
            matrix.postRotate(rotation, width / 2.0f + left, height / 2.0f + top)
            matrix.mapRect(bounds)
            var bottom = Math.max(bounds.top, bounds.bottom)
            val scrollY = scrollView!!.scrollY.toFloat()
            if (scrollY > 0.0f) {
                // view.y is in content coordinates, so whatever is already scrolled is subtracted
                // to get the on-screen bottom.
                bottom -= scrollY
            }
            val panelLocation = IntArray(2)
            val panel: View? = if (isComponentView) {
                bottomLayout3
            } else {
                textOptionsLayout
            }
            panel!!.getLocationOnScreen(panelLocation)
            val panelTop = panelLocation[1].toFloat()
            // The bottom is clamped to the scroll view's visible bottom, so the offset can never
            // exceed what is on screen.
            if (scrollViewTop + scrollView!!.height < bottom) {
                bottom = scrollViewTop + scrollView!!.height
            }
            // Nothing moves unless the item reaches into the panel. For example, a bottom of 900
            // against a panel top of 700 gives an offset of 200.
            if (bottom > panelTop) {
                scrollOffset = (bottom - panelTop).toInt()
                // A small overlap is handled by moving the scroll view up alone. For example, a
                // top of 250 with an offset of 200 gives y = 50. A larger overlap shrinks the
                // height and scrolls by the rest.
                if (scrollOffset < initialScrollViewTop) {
                    scrollView!!.y = scrollViewTop - scrollOffset
                } else {
                    val currentScrollY = scrollView!!.scrollY
                    scrollView!!.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    scrollView!!.postInvalidate()
                    scrollView!!.requestLayout()
                    val shift = (bottom - initialScrollViewTop - panelTop).roundToInt()
                    val newHeight = scrollView!!.height - shift
                    // The current scroll is added so the later smoothScrollTo keeps what is
                    // already scrolled.
                    scrollOffset = currentScrollY + shift
                    scrollView!!.layoutParams.height = newHeight
                    scrollView!!.postInvalidate()
                    scrollView!!.requestLayout()
                }
                // This is posted so the scroll runs after the layout requests above have been
                // applied.
                scrollView!!.post { scrollView!!.smoothScrollTo(0, scrollOffset) }
            }
        }
    }

    override fun onFontSelected(item: Any?) {
        // item must be a FontTypeList, otherwise the cast throws after the dialog has closed.
        progressDialog2!!.dismiss() // the Font type dialog (PhotoFrameOkClickListener 16)
        setTextFont((item as FontTypeList).name!!.removePrefix("fonts/")) // setTextFont adds the fonts folder again
    }

    fun refreshFrameLists() {
        // Loading runs on the calling thread between showing and hiding the dialog.
        setCustomDialogVisible(true)
        infoText!!.setBackgroundResource(R.drawable.bg_frame_deselected)
        captionText!!.setBackgroundResource(R.drawable.bg_frame_selected)
        frameChanged = false
        // The stored preference is reset together with frameChanged.
        colorPickerHelper!!.putBoolean("is_change_frame", false)
        if (frameType == "normal") {
            // The list is emptied and then an all-blank item is placed at index 0, ahead of the
            // loaded frames.
            if (businessFrames != null && !businessFrames!!.isEmpty()) {
                businessFrames!!.clear()
            }
            // The list must already exist, since the null check above only guards the clear.
            businessFrames!!.add(
                DynamicFrameListItem(
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", ArrayList(), ArrayList()
                )
            )
            val frames = loadDarkFrames(this)
            if (frames != null) {
                businessFrames!!.addAll(frames)
            }
            showBusinessFrames()
        } else {
            if (coloredFrames != null && !coloredFrames!!.isEmpty()) {
                coloredFrames!!.clear()
            }
            coloredFrames!!.add(
                DynamicFrameListItem(
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", ArrayList(), ArrayList()
                )
            )
            val frames = loadPoliticalDarkFrames(this)
            if (frames != null) {
                coloredFrames!!.addAll(frames)
            }
            showPoliticalFrames()
        }
        setCustomDialogVisible(false)
    }


    /**
     * Fills the frame list and, when frame data exists, positions the banner and photo
     * placeholder.
     */
    fun setupFrames() {
        // Everything below runs 500 ms later, and the views are dereferenced with !!, so they must
        // be bound by then.
        ToastUtils.runDelayed(500) {
            // The frame JSON path is taken only with frame data and a false frameFlag.equals("0") result;
            // otherwise the local lists are used.
            if (hasFrameData && frameFlag.equals("0", false).not()) {
                loadFrameJson(this)
            } else {
                // Only "light" selects infoText and sets frameChanged to true; any other value,
                // null included, takes the caption branch.
                if (fontFamily == "light") {
                    infoText!!.setBackgroundResource(R.drawable.bg_frame_selected)
                    captionText!!.setBackgroundResource(R.drawable.bg_frame_deselected)
                    frameChanged = true
                    reloadFrames()
                } else {
                    infoText!!.setBackgroundResource(R.drawable.bg_frame_deselected)
                    captionText!!.setBackgroundResource(R.drawable.bg_frame_selected)
                    frameChanged = false
                    refreshFrameLists()
                }
                if (businessFrames == null) {
                    val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    builder.setMessage("Kindly Add Some More Business Details to Get New Frames")
                    // Both cases close the screen on Cancel and differ only in where the positive
                    // button leads.
                    when {
                        frameFlag.equals("0", false) -> {
                            builder.setPositiveButton("Go To Business"
                            , CustomPhotoFrameEditorDialogListener(this, 5))
                            builder.setNegativeButton("Cancel"
                            ) { _: DialogInterface?, _: Int -> onBackPressed() }
                        }
                        else -> {
                            builder.setPositiveButton("Go To Business"
                            , PhotoFrameDialogListener(this, 0))
                            builder.setNegativeButton("Cancel"
                            ) { _: DialogInterface?, _: Int -> onBackPressed() }
                        }
                    }
                    builder.show()
                }
                // When businessFrames is null the dialog above has already been shown, and this
                // returns from the delayed block, so no adapter is attached and no positions are
                // computed.
                val frameAdapter2 = FrameAdapter2(this, (businessFrames ?: return@runDelayed))
                frameRecyclerView!!.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                // The first frame is marked selected before the adapter is attached, so it draws
                // selected; an empty list marks nothing.
                if (businessFrames!!.size > 0) {
                    (businessFrames!![0]).is_selected = true
                }
                isProcessing = false
                frameRecyclerView!!.adapter = frameAdapter2

                if (hasFrameData) {
                    if (frameData != null) {
                        // The screen width is read again on each call instead of reusing an
                        // earlier value.
                        val metrics = DisplayMetrics()
                        windowManager.defaultDisplay.getMetrics(metrics)
                        screenWidth = metrics.widthPixels
                        // Every position and size field must be present; a null here throws before
                        // any view is moved.
                        val bannerY = frameData!!.position_y!!.toInt()
                        val bannerX = frameData!!.position_x!!.toInt()
                        val imageY = frameData!!.img_position_y!!.toInt()
                        val imageX = frameData!!.img_position_x!!.toInt()
                        val imageW = frameData!!.img_width!!.toInt()
                        val imageH = frameData!!.img_height!!.toInt()

                        // Calculate scaled positions
                        bannerTop = 15 + bannerY * screenWidth / 300
                        // Design coordinates are on a 300-unit-wide grid scaled to the screen
                        // width, multiplying before dividing so integer division loses less; with
                        // screenWidth 1080 and imageY 100, imageTop = 100 * 1080 / 300 = 360. Only
                        // the banner values also get the fixed 15 px offset.
                        imageTop = imageY * screenWidth / 300
                        bannerLeft = 15 + bannerX * screenWidth / 300
                        imageLeft = imageX * screenWidth / 300
                        imageHeight = screenWidth * imageH / 300
                        imageWidth = imageW * screenWidth / 300

                        // Place the banner image
                        addTextOverlay(
                            arrowImage!!,
                            frameData!!.banner_image!!,
                            frameData!!.banner_image!!,
                            bannerLeft,
                            bannerTop
                        )

                        // Setup image view position
                        val params = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Only the margins are set; the view keeps WRAP_CONTENT size inside
                            // its FrameLayout.
                            topMargin = imageTop
                            leftMargin = imageLeft
                        }
                        backgroundImage!!.layoutParams = params
                        backgroundImage!!.setImageResource(R.drawable.ic_baseline_add_photo_alternate_24_new)
                    }
                }
            }

        }
    }


    /**
     * After a short delay marks the selected frame style, fills the frame list and, when frame data is
     * present, positions the banner image and the photo placeholder relative to the screen width.
     */
    fun setupFrameList() {
        // Work runs 500 ms later on the callback that ToastUtils.runDelayed posts, so every field
        // read below holds its value at that moment, not at call time.
        ToastUtils.runDelayed(500L) {
            val params: FrameLayout.LayoutParams
            if (this.frameFlag.equals("0", false)) {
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
                // A null list means no frames could be produced, so the user is offered the
                // business details screen instead of an empty strip.
                if (coloredFrames == null) {
                    val build = AlertDialog.Builder(
                        this,
                        R.style.AlertDialogTheme
                    )
                    build.setMessage("Kindly Add Some More Business Details to Get New Frames")
                    build.setPositiveButton(
                        "Go To Business",
                        PhotoFrameDialogListener(
                            this, 9
                        )
                    )
                    build.setNegativeButton(
                        "Cancel",
                        CustomPhotoFrameEditorDialogListener(
                            this, 11
                        )
                    )
                    build.show()
                }
                // Stops here after the dialog so no adapter is built on a null list; an empty but
                // non-null list still gets an adapter.
                if (coloredFrames == null) {
                    return@runDelayed
                }
                val frameAdapter: FrameAdapter2 = FrameAdapter2(
                    this, coloredFrames!!
                )
                frameRecyclerView!!.setLayoutManager(LinearLayoutManager(this, 0, false))
                // The first entry is marked selected before the adapter is attached, so the first
                // bind already shows it highlighted.
                if (!coloredFrames.isNullOrEmpty()) {
                    (androidx.appcompat.widget.r0_2.elementAt(this.coloredFrames, 0) as DynamicFrameListItem)
                        .is_selected = true
                }
                this.is_processing = true
                frameRecyclerView!!.setAdapter(frameAdapter)
                // The banner and placeholder are laid out only when frame data exists; otherwise
                // backgroundImage keeps its current layout params and image.
                if (!this.hasFrameData || frameData == null) {
                    return@runDelayed
                }
                val displaymetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displaymetrics)
                javaClass
                screenWidth = displaymetrics.widthPixels

                // Each position and size field must be present, because !! throws on null and
                // stops the delayed block before anything is placed.
                val positionY = frameData!!.position_y!!.toInt()
                val positionX = frameData!!.position_x!!.toInt()
                val imgPositionY = frameData!!.img_position_y!!.toInt()
                val imgPositionX = frameData!!.img_position_x!!.toInt()
                val imgWidth = frameData!!.img_width!!.toInt()
                val imgHeight = frameData!!.img_height!!.toInt()

                // Frame coordinates are given for a width of 300 and scaled to the screen width
                val width = screenWidth
                // Multiplying before dividing by 300 keeps integer precision. For example, screen
                // width 1080 and position_y 100 give 100 * 1080 / 300 + 15 = 375 px. The banner
                // gets a fixed 15 px offset on both axes and the photo gets none.
                bannerTop = positionY * width / 300 + 15
                imageTop = imgPositionY * width / 300
                bannerLeft = positionX * width / 300 + 15
                imageLeft = imgPositionX * width / 300
                // Height is scaled by screen width too, so the frame keeps its proportions. For
                // example, img_height 50 at width 1080 gives 180 px.
                imageHeight = width * imgHeight / 300
                imageWidth = imgWidth * width / 300

                this.addTextOverlay(
                    arrowImage!!,
                    frameData!!.banner_image!!,
                    frameData!!.banner_image!!,
                    bannerLeft,
                    bannerTop
                )

                // WRAP_CONTENT for both sides; only the margins place the placeholder, and
                // its size follows the drawable, not imageWidth or imageHeight.
                params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                // With saved frame data this branch hands off to loadFrameJson and returns, so no
                // style tab, frame list or placeholder position is set here.
                if (this.hasFrameData) {
                    loadFrameJson(this)
                    return@runDelayed
                }

                // fontFamily "light" rebuilds the light frame list through reloadFrames; any other
                // value, including null, goes to refreshFrameLists.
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
                    build2.setMessage("Kindly Add Some More Business Details to Get New Frames")
                    build2.setPositiveButton(
                        "Go To Business",
                        PhotoFrameDialogListener(
                            this, 10
                        )
                    )
                    build2.setNegativeButton(
                        "Cancel",
                        CustomPhotoFrameEditorDialogListener(
                            this, 12
                        )
                    )
                    build2.show()
                }

                if (coloredFrames == null) {
                    return@runDelayed
                }
                val frameAdapter2: FrameAdapter2 = FrameAdapter2(
                    this, coloredFrames!!
                )
                frameRecyclerView!!.setLayoutManager(
                    LinearLayoutManager(this, 0, false)
                )
                if (!coloredFrames.isNullOrEmpty()) {
                    (androidx.appcompat.widget.r0_2.elementAt(this.coloredFrames, 0) as DynamicFrameListItem)
                        .is_selected = true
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
                    frameData!!.banner_image!!,
                    frameData!!.banner_image!!,
                    bannerLeft,
                    bannerTop
                )

                params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            params.topMargin = imageTop
            params.leftMargin = imageLeft

            // Shared tail of both branches, reached only when frame data was present and every
            // early return was skipped.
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
        // The loading dialog stays up while the list is rebuilt and is hidden again at the end of
        // this method.
        this.setCustomDialogVisible(true)
        // Background highlight
        infoText!!.setBackgroundResource(R.drawable.bg_frame_selected)
        captionText!!.setBackgroundResource(R.drawable.bg_frame_deselected)

        // Picks the light style in both the UI and the in-memory flag. The stored
        // "is_change_frame" flag is cleared so a later read does not treat this as a pending frame
        // change.
        frameChanged = true

        // Reset the stored frame-change flag
        colorPickerHelper!!.putBoolean(
            "is_change_frame",
            false
        )

        // Only the exact string "normal" selects the business list; any other value, including
        // null, rebuilds coloredFrames.
        if (frameType == "normal") {
            // Clear old business frames
            if (!businessFrames.isNullOrEmpty()) {
                // The target list must already exist; a null list makes the add below throw,
                // because only clearing is guarded.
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

            // A null result from the loader leaves only the placeholder entry in the list.
            lightFrames?.let { businessFrames!!.addAll(it) }
            this.showBusinessFrames()
        } else {
            // Clear old colored frames
            if (!coloredFrames.isNullOrEmpty()) {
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

            // A null result leaves coloredFrames holding just the placeholder, which
            // setupFrameList then marks as selected.
            politicalLightFrames?.let { coloredFrames!!.addAll(it) }
            this.showPoliticalFrames()
        }

        // Hide loading dialog
        this.setCustomDialogVisible(false)
    }

    override fun onSocialIconSelected(position: Int, item: SocialIconItem?) {
        // A null item throws here, before any field is changed.
        item as SocialIconItem
        templateId = item.type!!
        selectedPosition = position
        // For type "1" all tints are cleared so the icons show their own colours. Other types keep
        // whatever tint is already set.
        if (templateId == "1") {
            checkIcon!!.setImageTintList(null)
            facebookIcon!!.setImageTintList(null)
            linkedinIcon!!.setImageTintList(null)
            twitterIcon!!.setImageTintList(null)
            youtubeIcon!!.setImageTintList(null)
        }
        // Each resource id is required, and a missing id throws after the earlier icons have
        // already been updated.
        facebookIcon!!.setImageResource(item.fb_id!!)
        checkIcon!!.setImageResource(item.insta_id!!)
        linkedinIcon!!.setImageResource(item.linkedin_id!!)
        twitterIcon!!.setImageResource(item.twitter_id!!)
        youtubeIcon!!.setImageResource(item.youtube_id!!)
    }

    inner class FontDownloadTask(
            val imageUrl: String?,
            val placeholderText: String?
        ) : AsyncTask<Void, String, Void>() {
            override fun onPreExecute() {
                setCustomDialogVisible(true)
                super.onPreExecute()
            }

            protected override fun doInBackground(vararg p0: Void?): Void? {
                try {
                    Glide.with(this@CustomPhotoFrameEditorActivity).asBitmap().load(imageUrl)
                        .override(Int.Companion.MIN_VALUE, Int.Companion.MIN_VALUE)
                        .listener(StickerReadyListener(this@CustomPhotoFrameEditorActivity, this))
                        .submit()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                return null
            }

            override fun onProgressUpdate(vararg values: String) {
                super.onProgressUpdate(*values)
            }
        }

    inner class FrameExportTask : AsyncTask<Void, Void, Void>() {
        override fun onPreExecute() {
            setCustomDialogVisible(true)
            super.onPreExecute()
        }

        protected override fun doInBackground(vararg p0: Void?): Void? {
            try {
                // Any failure in createVideo is swallowed, so onPostExecute still opens the share
                // screen.
                createVideo()
            } catch (e2: Exception) {
                // ignored
            }
            return null
        }

        override fun onPostExecute(unused: Void?) {
            setCustomDialogVisible(false)
            mediaPlayer = null
            // The file createVideo wrote: the public Pictures folder's ObbeLio/draftName, whose
            // absolute path is what gets passed as "uri".
            val data = android.net.Uri.parse(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                        + "/ObbeLio/" + draftName
            )
            // This throws if frameData or isPlaying is still null when the export finishes.
            startActivity(
                Intent(
                    this@CustomPhotoFrameEditorActivity,
                    SaveAndShareActivity::class.java
                ).putExtra("uri", data!!.path).putExtra("way", "cover")
                    .putExtra("image_type", frameData!!.type.toString())
                    .putExtra("isAudio", isPlaying!!)
                    .putExtra("user_download_category", defaultSize)
                    .putExtra("user_download_type", maxSize)
                    .putExtra("isPolitical", isPolitical).putExtra(
                        "isCustom",
                        false
                    )
            )

            // The editor finishes after starting the share screen, so Back from there does not
            // return to it.
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
            finish()
            super.onPostExecute(unused)
        }
    }

    inner class BackgroundPagerAdapter : PagerAdapter(
    ) {
        /**
         * When backgroundBackup changes, the adapter must be told with notifyDataSetChanged, or
         * the pager's page count goes stale.
         */
        override fun getCount(): Int {
           return backgroundBackup!!.size
        }

        /**
         * Every page instantiated, including the off-screen neighbours the pager preloads,
         * overwrites backgroundRecycler and backgroundAdapter2. These fields therefore hold the
         * last page created, which may not be the one on screen.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflate = LayoutInflater.from(this@CustomPhotoFrameEditorActivity)
                .inflate(R.layout.layout_background_list_item, container, false)
            val backgroundListItem = backgroundBackup[position]
            backgroundRecycler = inflate.findViewById<View>(R.id.rcvBackgroundsItem) as RecyclerView
            backgroundAdapter2 = BackgroundListAdapter(
                this@CustomPhotoFrameEditorActivity,
                backgroundListItem!!.backgrounds
            )
            backgroundRecycler!!.adapter = backgroundAdapter2
            container.addView(inflate)
            return inflate
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * instantiateItem returns the inflated view itself, so identity is the right match.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    inner class FrameShareTask(
            @SuppressLint("StaticFieldLeak") val activity: CustomPhotoFrameEditorActivity,
            var bitmap: Bitmap,
            val imageView: ImageView
        ) :
            AsyncTask<String, Void, String>() {
            override fun onPreExecute() {
            }

            protected override fun doInBackground(vararg params: String): String {
                try {
                    bitmap = applyFilter(this@CustomPhotoFrameEditorActivity, activity, bitmap)!!
                    val childCount = canvasLayout!!.childCount
                    // Cleared first so that the indices posted below refer only to views found in
                    // this pass.
                    componentViews!!.clear()
                    if (childCount != 0) {
                        for (i3 in 0..<childCount) {
                            val childAt = canvasLayout!!.getChildAt(i3)
                            if (childAt is TextStickerView) {
                                // Text stickers with order below 100, or with custom_type
                                // "text_info", stay on the canvas. Any other is collected with its
                                // order, for example order 105 is collected and order 99 is not.
                                if (childAt.getTextInfoFrameList().order!!.toInt() < 100 || childAt
                                        .getTextInfoFrameList().custom_type == "text_info"
                                ) {
                                } else {
                                    componentViews!!.add(
                                        CustomViewClass(
                                            childAt,
                                            childAt.getTextInfoFrameList().order!!
                                                .toInt()
                                        )
                                    )
                                }
                            } else if (childAt is ComponentView) {
                                // Same rule as for text stickers: only views with order of at
                                // least 100 that are not "text_info" are collected.
                                if (childAt.componentInfo1.order!!
                                        .toInt() < 100 || childAt.componentInfo1.custom_type == "text_info"
                                ) {
                                } else {
                                    componentViews!!.add(
                                        CustomViewClass(
                                            childAt,
                                            childAt.componentInfo1.order!!
                                                .toInt()
                                        )
                                    )
                                }
                            } else if (childAt is ResizableStickerViewNew) {
                                if (childAt.componentInfo1.order!!
                                        .toInt() < 100 || childAt.componentInfo1.custom_type == "text_info"
                                ) {
                                } else {
                                    componentViews!!.add(
                                        CustomViewClass(
                                            childAt,
                                            childAt.componentInfo1.order!!
                                                .toInt()
                                        )
                                    )
                                }
                            }
                        }
                        // Removal is posted to the UI thread because Android views may only be
                        // changed there. One runnable is posted per collected view, with index 0
                        // up to size minus 1.
                        val size = componentViews!!.size
                        for (i4 in 0..<size) {
                            // Each runnable gets only an index into componentViews and runs later
                            // on the UI thread, so the list must keep the same contents and order
                            // until every posted runnable has run.
                            runOnUiThread(
                                PhotoFrameViewRemover(
                                    this@CustomPhotoFrameEditorActivity,
                                    i4,
                                    1
                                )
                            )
                        }
                    }
                } catch (th: Error) {
                    th.printStackTrace()
                } catch (th: Exception) {
                    th.printStackTrace()
                }
                return "yes"
            }

            override fun onPostExecute(str: String) {
                imageView.setImageBitmap(bitmap)
                // After the filtered bitmap is shown, the components for the current template are
                // loaded. This throws if currentFrame or its template_id is null.
                ComponentLoadTask().execute("" + currentFrame!!.template_id!!)
            }
        }

    inner class FrameCropTask(
            @SuppressLint("StaticFieldLeak") val activity: CustomPhotoFrameEditorActivity,
            var bitmap: Bitmap,
            val imageView: ImageView
        ) :
            AsyncTask<String, Void, String>() {
            override fun onPreExecute() {
            }

            protected override fun doInBackground(vararg params: String): String {
                try {
                    bitmap = applyFilter(this@CustomPhotoFrameEditorActivity, activity, bitmap)!!
                    componentViews!!.clear()
                    val childCount = canvasLayout!!.childCount
                    if (childCount != 0) {
                        for (i3 in 0..<childCount) {
                            val childAt = canvasLayout!!.getChildAt(i3)
                            if (childAt is TextStickerView) {
                                if (childAt.getTextInfoFrameList().order!!.toInt() < 100 || childAt
                                        .getTextInfoFrameList().custom_type == "text_info"
                                ) {
                                } else {
                                    componentViews!!.add(
                                        CustomViewClass(
                                            childAt,
                                            childAt.getTextInfoFrameList().order!!
                                                .toInt()
                                        )
                                    )
                                }
                            } else if (childAt is ComponentView) {
                                if (childAt.componentInfo1.order!!
                                        .toInt() < 100 || childAt.componentInfo1.custom_type == "text_info"
                                ) {
                                } else {
                                    componentViews!!.add(
                                        CustomViewClass(
                                            childAt,
                                            childAt.componentInfo1.order!!
                                                .toInt()
                                        )
                                    )
                                }
                            } else if (childAt is ResizableStickerViewNew) {
                                if (childAt.componentInfo1.order!!
                                        .toInt() < 100 || childAt.componentInfo1.custom_type == "text_info"
                                ) {
                                } else {
                                    componentViews!!.add(
                                        CustomViewClass(
                                            childAt,
                                            childAt.componentInfo1.order!!
                                                .toInt()
                                        )
                                    )
                                }
                            }
                        }
                        val size = componentViews!!.size
                        for (i4 in 0..<size) {
                            // Same collection as FrameShareTask, but the runnable gets 0 as its
                            // last argument, where FrameShareTask passes 1.
                            runOnUiThread(RemoveViewRunnable(this@CustomPhotoFrameEditorActivity, i4, 0))
                        }
                    }
                } catch (th: Error) {
                    th.printStackTrace()
                } catch (th: Exception) {
                    th.printStackTrace()
                }
                return "yes"
            }

            override fun onPostExecute(str: String) {
                imageView.setImageBitmap(bitmap)
                // After the bitmap is shown, the crop chain continues with PlaceholderTask, given
                // the string "1".
                PlaceholderTask().execute(1.toString())
            }
        }

    // Builds the chosen background (color, texture or gradient) and opens the crop screen with it.
    inner class BackgroundBuildTask internal constructor() : AsyncTask<Void?, Void?, Any?>() {
        public override fun onPreExecute() {
            super.onPreExecute()
            // progressBar must be bound before the task runs; it is hidden again in onPostExecute.
            progressBar!!.visibility = View.VISIBLE
        }

        public override fun doInBackground(vararg params: Void?): Any {
            // The checks run in this order: "Color", then "Texture", then "Gradient", and anything
            // else, including null, decodes the named background. A null currentFrame2 never
            // equals a literal, so it lands in that last branch.
            if (!currentFrame2.equals("Color")) {
                if (!currentFrame2.equals("Texture")) {
                    if (currentFrame2.equals("Gradient")) {
                        try {
                            val gradientDrawable =
                                GradientDrawable(gradientOrientation2, colorArray)
                            gradientDrawable.mutate()
                            val createBitmap = Bitmap.createBitmap(
                                1080,
                                1080,
                                Bitmap.Config.ARGB_8888
                            )
                            val width: Int
                            // Any gradientType other than "LINEAR", including null, gives a radial
                            // gradient.
                            if (gradientType.equals("LINEAR")) {
                                gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                                width = createBitmap.width
                            } else {
                                gradientDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT
                                // The radius is a percentage of the shorter side
                                val shortSide = if (createBitmap.width > createBitmap.height) {
                                    createBitmap.height
                                } else {
                                    createBitmap.width
                                }
                                // Integer math runs before the float conversion, so the radius
                                // truncates, e.g. 1080 * 33 / 100 = 356 rather than 356.4;
                                // progressRadius2 is a percentage of the 1080 side.
                                gradientDrawable.gradientRadius =
                                    (shortSide * progressRadius2 / 100).toFloat()
                                width = createBitmap.width
                            }
                            thumbnailBitmap =
                                BitmapUtil.createDrawableBitmap(width, createBitmap.height, gradientDrawable)
                            // The blank bitmap only supplies the 1080 x 1080 size, so it is
                            // recycled once the gradient bitmap exists.
                            createBitmap.recycle()
                            if (thumbnailBitmap != null) {
                                // The bitmap reaches CropActivity through this static field, not
                                // the intent, and it is set only when a bitmap was made.
                                CropActivity.currentBitmap = thumbnailBitmap
                                return true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } catch (e2: OutOfMemoryError) {
                            e2.printStackTrace()
                        }
                    } else {
                        try {
                            val decode = JniUtils.readRawResource(
                                this@CustomPhotoFrameEditorActivity,
                                backgroundName
                            )
                            thumbnailBitmap =
                                BitmapFactory.decodeByteArray(decode, 0, decode.size)
                            if (thumbnailBitmap != null) {
                                CropActivity.currentBitmap = thumbnailBitmap
                                return true
                            }
                        } catch (e3: OutOfMemoryError) {
                            // doInBackground runs off the main thread, so the toast is posted to
                            // the UI thread.
                            runOnUiThread {
                                Toast.makeText(
                                    this@CustomPhotoFrameEditorActivity,
                                    getString(R.string.error_pic),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e4: Exception) {
                            runOnUiThread {
                                Toast.makeText(
                                    this@CustomPhotoFrameEditorActivity,
                                    getString(R.string.error_pic),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    // Reached when the gradient or decoded bitmap is null or when either branch
                    // caught an error, so onPostExecute opens nothing.
                    return false
                }
                thumbnailBitmap = BitmapUtils.createTiledBitmap(
                    canvasWidth.toInt(),
                    canvasHeight.toInt(),
                    this@CustomPhotoFrameEditorActivity,
                    backgroundName
                )
                // The tile area uses canvasWidth and canvasHeight with the fraction dropped, e.g.
                // 719.8 becomes 719.
                if (thumbnailBitmap == null) {
                    return false
                }
                CropActivity.currentBitmap = thumbnailBitmap
            } else {
                val hex = hexColor
                // A solid color needs no detail, so a fixed 600 x 300 bitmap is used.
                val colorBitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)
                // hexColor must hold only hex digits, e.g. "FF0000" or "80FF0000", because '#' is
                // added here; parseColor throws otherwise, and this branch has no catch.
                colorBitmap.eraseColor(Color.parseColor("#$hex"))
                thumbnailBitmap = colorBitmap
                CropActivity.currentBitmap = colorBitmap
            }
            return true
        }

        public override fun onPostExecute(obj: Any?) {
            // doInBackground always returns a Boolean, so this cast holds.
            val success = obj as Boolean
            progressBar!!.visibility = View.GONE
            if (success) {
                val intent = Intent(this@CustomPhotoFrameEditorActivity, CropActivity::class.java)
                intent.putExtra("value", "image")
                intent.putExtra("backgroundName", backgroundName)
                intent.putExtra("profile", currentFrame2)
                intent.putExtra("hex", hexColor)
                intent.putExtra("typeGradient", gradientType)
                intent.putExtra("colorArr", colorArray)
                intent.putExtra("orintation", gradientOrientation2)
                intent.putExtra("prog_radious", progressRadius2)
                intent.putExtra("selectedBy", "2")
                intent.putExtra("ratio", ratio)
                intent.putExtra("reSizeFinalWidth", resizeFinalWidth)
                intent.putExtra("reSizeFinalHeight", resizeFinalHeight)
                // Request code 4 marks the result that comes back from CropActivity.
                startActivityForResult(intent, 4)
            }
        }
    }


    // Loads the frame image scaled to the screen and sets it as the layout background.
    inner class BitmapLoadTask internal constructor() : AsyncTask<Void?, Void?, Void?>() {
        public override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }

        public override fun doInBackground(vararg params: Void?): Void? {
            try {
                // frameChanged must be set before execute(). If it is null, !! throws, and only
                // InterruptedException is caught here. True loads currentFile; false loads
                // darkWatermarkImage.
                if (frameChanged!!) {
                    cachedBitmap = downloadBitmap(currentFile)
                    if (cachedBitmap == null) {
                        return null
                    }
                    cachedBitmap =
                        BitmapUtils.scaleBitmap(cachedBitmap!!, screenWidth, screenHeight)
                } else {
                    cachedBitmap = downloadBitmap(darkWatermarkImage)
                    if (cachedBitmap == null) {
                        return null
                    }
                    cachedBitmap =
                        BitmapUtils.scaleBitmap(cachedBitmap!!, screenWidth, screenHeight)
                }
                // Set only after a bitmap was loaded and scaled; an early null return leaves it
                // unchanged.
                frameSelected = true
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }

        public override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            if (cachedBitmap != null) {
                val bitmapDrawable = BitmapDrawable(resources, cachedBitmap)
                backgroundLayout!!.show()
                backgroundLayout!!.background = bitmapDrawable
            }
            setCustomDialogVisible(false)
        }
    }

    inner class GraphicsPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            // stickerList2 must be set before the pager asks for its count, or !! throws.
            return stickerList2!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflate =
                LayoutInflater.from(this@CustomPhotoFrameEditorActivity)
                    .inflate(R.layout.layout_graphics_list_item, container, false)
            val graphicListItem = stickerList2!![position]
            // Each created page overwrites filterRecycler and stickerAdapter2, so they point at
            // the most recently instantiated page, which need not be the visible one.
            filterRecycler = inflate.findViewById<View>(R.id.rcvGraphicsItem) as RecyclerView
            stickerAdapter2 =
                BackgroundListAdapter2(
                    this@CustomPhotoFrameEditorActivity,
                    graphicListItem.graphics
                )
            filterRecycler!!.adapter = stickerAdapter2
            // The view must be added to the container and returned, because isViewFromObject
            // matches pages by identity.
            container.addView(inflate)
            return inflate
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the same view that instantiateItem returned for this position.
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    // Applies the saved values of the selected business template to the editor
    inner class FrameLoadTask : AsyncTask<Int?, Void?, Boolean>() {
        private val frame = currentFrame // the frame this load is for; a frame picked meanwhile has a load of its own

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Runs on a worker thread and only writes activity fields; every view update waits for
         * onPostExecute on the main thread.
         */
        override fun doInBackground(vararg params: Int?): Boolean {
            var i = 0
            val n = businessFrames!!.size
            // i only bounds the number of passes; every pass reads the entry at selectedIndex.
            // With an empty list no pass runs, and the fields keep their earlier values.
            while (i < n) {
                if (businessFrames!![selectedIndex]!!.template_id != "" && !r0_2.A(
                        currentFrame, ""
                    )
                ) {
                    // template_id must parse as an Int, or toInt() throws NumberFormatException.
                    if (businessFrames!![selectedIndex]!!.template_id!!.toInt() == d_2.c(
                            currentFrame
                        )
                    ) {
                        frameImage2 = businessFrames!![selectedIndex]!!.frame_image!!
                        var tempId = businessFrames!![selectedIndex]!!.template_id!!.toInt()
                        frameName = businessFrames!![selectedIndex]!!.frame_name!!
                        tempPath = businessFrames!![selectedIndex]!!.temp_path!!
                        ratio = businessFrames!![selectedIndex]!!.ration
                        profileType = businessFrames!![selectedIndex]!!.profile_type
                        val seekValue = businessFrames!![selectedIndex]!!.seek_value!!
                        if (profileType == "Gradient") {
                            try {
                                // tempcolor holds JSON with keys Type, Orient, Color1, Color2 and
                                // Prog_radius. Fields read before a missing key keep their new
                                // values when the exception is caught.
                                val multiObj =
                                    JSONObject(businessFrames!![selectedIndex]!!.tempcolor)
                                gradientType = multiObj.getString("Type")
                                gradientOrientation =
                                    GradientDrawable.Orientation.valueOf(multiObj.getString("Orient"))
                                gradientColors =
                                    intArrayOf(multiObj.getInt("Color1"), multiObj.getInt("Color2"))
                                progressRadius = multiObj.getInt("Prog_radius")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else {
                            colorHex = businessFrames!![selectedIndex]!!.tempcolor!!
                        }

                        overlayName = businessFrames!![selectedIndex]!!.overlay_name
                        // Parsed straight to Int, so a decimal string like "12.5" throws here.
                        overlayOpacity = businessFrames!![selectedIndex]!!.overlay_opacity!!.toInt()
                        overlayBlur =
                            businessFrames!![selectedIndex]!!.overlay_blur!!.toFloat().toInt()
                        civWidth = businessFrames!![selectedIndex]!!.civ_width!!.toFloat()
                        civHeight = businessFrames!![selectedIndex]!!.civ_height!!.toFloat()
                        customWidth = businessFrames!![selectedIndex]!!.custom_wi!!.toFloat()
                        customHeight = businessFrames!![selectedIndex]!!.custom_he!!.toFloat()
                        customX = businessFrames!![selectedIndex]!!.custom_x!!.toFloat()
                        customY = businessFrames!![selectedIndex]!!.custom_y!!.toFloat()
                        resizeFinalWidth = businessFrames!![selectedIndex]!!.saveImageWidth!!.toInt()
                        resizeFinalHeight =
                            businessFrames!![selectedIndex]!!.saveImageHeight!!.toInt()
                        bitmapSize = seekValue.toInt()
                    }
                } else {
                    // An empty template_id or a true r0_2.A result ends the scan with profileType
                    // "Custom"; the fields read only in the matching branch keep their earlier
                    // values.
                    frameImage2 = businessFrames!![selectedIndex]!!.frame_image!!
                    profileType = "Custom"
                    break
                }
                i++
            } //end while
            return true
        }

        override fun onPostExecute(aBoolean: Boolean) {
            super.onPostExecute(aBoolean)
            // Superseded: its worker read the newer pick's frame (selectedIndex), whose own load places its texts and logo; placed twice else.
            if (frame !== currentFrame) return

            // A null or empty overlayName skips this block.
            if (!overlayName.isNullOrEmpty()) {
                showResourceImage(
                    this@CustomPhotoFrameEditorActivity,
                    resources.getIdentifier(overlayName, "drawable", packageName)
                )
                var pos = -1
                var i = 0
                // Only the first 31 entries of groupW are checked, so groupW needs at least 31
                // entries; pos stays -1 when no entry matches.
                val j = 31
                while (i < j) {
                    if (BitmapUtil.groupW[i] == overlayName) {
                        pos = i
                        break
                    }
                    i++
                }
                frameAdapter2!!.setSelectedPosition(pos)
            }
            opacitySeekBar!!.progress = overlayOpacity
            blurSeekBar2!!.progress = overlayBlur
            // The same stored opacity drives both the slider and imageAlpha, whose range is 0 to
            // 255.
            backgroundImageView!!.imageAlpha = overlayOpacity
            exposureSeekBar!!.progress = bitmapSize
            // Throws if ratio or profileType is still null, for example when businessFrames was
            // empty and no earlier value was set.
            applyBackground(ratio!!, frameName, profileType!!, "created")
        }
    }

    // Copies the stored settings of the selected frame when it belongs to the current template
    @SuppressLint("StaticFieldLeak")
    inner class ExportTask : AsyncTask<Int, Void, Boolean>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Every pass reads the entry at selectedIndex, not the loop index, so the result depends
         * only on selectedIndex. An empty list skips the body and leaves every field at its prior
         * value.
         */
        override fun doInBackground(vararg params: Int?): Boolean {
            for (i in coloredFrames!!.indices) {

                // A null template_id renders as "null", not "", so this branch needs an empty id
                // text. When taken, only the frame image is read and the profile type is forced to
                // "Custom".
                if (coloredFrames!![selectedIndex]!!
                        .template_id.toString() == "" || currentFrame.toString() == ""
                ) {
                    frameImage2 = coloredFrames!![selectedIndex]!!.frame_image!!
                    profileType = "Custom"
                    break
                } else {
                    // Both ids are compared as integers. Non-numeric text throws
                    // NumberFormatException, which nothing here catches.
                    if (coloredFrames!![selectedIndex]!!
                            .template_id!!.toInt() == currentFrame!!.template_id!!.toInt()
                    ) {
                        coloredFrames!![selectedIndex]!!.template_id!!.toInt()
                        frameImage2 = coloredFrames!![selectedIndex]!!.frame_image!!
                        frameName = coloredFrames!![selectedIndex]!!.frame_name!!
                        tempPath = coloredFrames!![selectedIndex]!!.temp_path!!
                        ratio = coloredFrames!![selectedIndex]!!.ration
                        profileType = coloredFrames!![selectedIndex]!!.profile_type
                        val seekValue = coloredFrames!![selectedIndex]!!.seek_value!!

                        if (profileType == "Gradient") {

                            try {
                                // Gradient entries keep tempcolor as JSON with keys Type, Orient,
                                // Color1, Color2 and Prog_radius. On a JSONException, fields read
                                // before the failing key keep their new values and the rest keep
                                // their old ones.
                                val jsonObject =
                                    JSONObject(coloredFrames!![selectedIndex]!!.tempcolor)
                                gradientType2 = jsonObject.getString("Type")
                                // Orient must equal an enum constant name exactly. Otherwise
                                // valueOf throws IllegalArgumentException, which the JSONException
                                // handler does not catch.
                                gradientOrientation =
                                    GradientDrawable.Orientation.valueOf(
                                        jsonObject.getString("Orient")
                                    )
                                gradientColors =
                                    intArrayOf(
                                        jsonObject.getInt("Color1"),
                                        jsonObject.getInt("Color2")
                                    )
                                progressRadius = jsonObject.getInt("Prog_radius")

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        } else {
                            // Non-gradient profiles store the color as plain text, not JSON.
                            colorHex = coloredFrames!![selectedIndex]!!.tempcolor!!

                        }

                        overlayName = coloredFrames!![selectedIndex]!!.overlay_name
                        // The opacity also feeds imageAlpha after loading, which expects 0 to 255.
                        overlayOpacity = coloredFrames!![selectedIndex]!!.overlay_opacity!!.toInt()
                        // Parsed as a float first so decimal text is accepted, then truncated
                        // toward zero: "12.7" gives 12.
                        overlayBlur = coloredFrames!![selectedIndex]!!.overlay_blur!!.toFloat().toInt()

                        civWidth = coloredFrames!![selectedIndex]!!.civ_width!!.toFloat()
                        civHeight = coloredFrames!![selectedIndex]!!.civ_height!!.toFloat()
                        customWidth = coloredFrames!![selectedIndex]!!.custom_wi!!.toFloat()
                        customHeight = coloredFrames!![selectedIndex]!!.custom_he!!.toFloat()
                        customX = coloredFrames!![selectedIndex]!!.custom_x!!.toFloat()
                        customY = coloredFrames!![selectedIndex]!!.custom_y!!.toFloat()
                        resizeFinalWidth = coloredFrames!![selectedIndex]!!.saveImageWidth!!.toInt()
                        resizeFinalHeight = coloredFrames!![selectedIndex]!!.saveImageHeight!!.toInt()
                        bitmapSize = seekValue.toInt()

                    }
                }
            }
            return true
        }

        override fun onPostExecute(aBoolean: Boolean) {
            super.onPostExecute(aBoolean)

            // A null or empty name skips this block.
            if (!overlayName.isNullOrEmpty()) {
                // getIdentifier returns 0 when no drawable has this name.
                showResourceImage(this@CustomPhotoFrameEditorActivity,
                    resources.getIdentifier(overlayName, "drawable", packageName)
                )
                var finalIndex = -1
                val checkSampleDrawable = BitmapUtil.groupW
                // Only the first 31 entries of groupW are searched, so it must hold at least that
                // many. With no match, -1 is passed on as the selected position.
                for (i in 0 until 31) {
                    if (checkSampleDrawable[i] == overlayName) {
                        finalIndex = i
                        break
                    }
                }
                frameAdapter2!!.setSelectedPosition(finalIndex)

            }

            // This runs on the main thread after doInBackground, so the values read from the entry
            // are applied to the views here.
            opacitySeekBar!!.progress = overlayOpacity
            blurSeekBar2!!.progress = overlayBlur

            backgroundImageView!!.imageAlpha = overlayOpacity
            exposureSeekBar!!.progress = bitmapSize

            // ratio and profileType must be non-null by now, or the !! throws.
            applyBackground(
                ratio!!, frameName, profileType!!, "created"
            )

        }
    }

    /**
     * Rebuilds allTextInfos, allComponentInfos and orderMap for currentFrame. This runs off the UI
     * thread, so canvas views are removed only through runOnUiThread. A non-empty template_id
     * takes texts from every business frame with that id. An empty one takes components from
     * businessFrames[selectedIndex] only.
     */
    inner class ComponentLoadTask : AsyncTask<String, Any?, Any?>() {
        private val frame = currentFrame // the frame these items are for; a frame picked meanwhile has a load of its own

        override fun doInBackground(vararg params: String?): Any? {
            if (currentFrame!!.template_id != "") {
                if (isCustomFrame!! || this@CustomPhotoFrameEditorActivity.currentItem != null) {
                    // Drop the previous frame's items from the combined lists and the order map
                    for (i in elementListB.indices) {
                        allTextInfos!!.remove(elementListB[i])
                        // The two-argument remove drops an entry only while that order key still
                        // maps to this same item. An item that later took the same order value is
                        // left in place.
                        orderMap!!.remove(elementListB[i].order!!.toInt(), elementListB[i])
                    }
                    for (i1 in componentInfos.indices) {
                        allComponentInfos.remove(componentInfos[i1])
                        orderMap!!.remove(componentInfos[i1].order!!.toInt(), componentInfos[i1])
                    }
                }
                // Template ids are compared as integers, so a text info id of "07" matches a
                // current id of "7". A missing or non-numeric id throws here or in the loop.
                val CurrentTemplateId = currentFrame!!.template_id!!.toInt()
                val textinfolist = ArrayList<TextInfo>()
                var i2 = 0
                // Scans the text infos of all business frames, not only the selected one. Every
                // entry whose template id matches is copied into a new TextInfo.
                while (true) {
                    if (i2 >= this@CustomPhotoFrameEditorActivity.businessFrames!!.size) break
                    var i3 = 0
                    while (true) {
                        if (i3 >= this@CustomPhotoFrameEditorActivity.businessFrames!![i2].textInfoJsonArrayList!!.size) break
                        val template_string = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                            .textInfoJsonArrayList!![i3].template_id
                        if (template_string!!.toInt() == CurrentTemplateId) {
                            val jsontextinfo = TextInfo()
                            jsontextinfo.id = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].id
                            jsontextinfo.template_id = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].template_id
                            jsontextinfo.frame_id = this@CustomPhotoFrameEditorActivity.businessFrames!![i2]
                                .textInfoJsonArrayList!![i3].frame_id // kept in a saved design: the frame's, taken off with it there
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
                            // Each copy is stamped with the current screen size as strings and
                            // marked as a "custom" frame item.
                            jsontextinfo.screen_width = screenWidth.toString()
                            jsontextinfo.screen_height = screenHeight.toString()
                            jsontextinfo.frame_type = "custom"
                            textinfolist.add(jsontextinfo)
                        }
                        i3++
                    }
                    i2++
                }
                // elementListB must be the exact list added to allTextInfos below. The removal
                // loop on the next run relies on that to take these same items out again.
                elementListB = textinfolist
                componentInfos = filterCustomStickers(currentFrame!!.template_id!!.toInt())
                // For a non-custom frame, frame and default items are added only when currentItem
                // is set. With no currentItem, nothing new is added. The previous frame and default
                // items are removed first on this path.
                if (!isCustomFrame!!) {
                    if (this@CustomPhotoFrameEditorActivity.currentItem != null) {
                        allTextInfos!!.removeAll(defaultTextInfoList)
                        defaultTextInfoList = buildTextInfoList()
                        allTextInfos!!.addAll(elementListB)
                        allTextInfos!!.addAll(defaultTextInfoList)
                        allComponentInfos.removeAll(defaultComponentList)
                        defaultComponentList = copyComponentInfos()
                        allComponentInfos.addAll(componentInfos)
                        allComponentInfos.addAll(defaultComponentList)
                    }
                } else {
                    allTextInfos!!.addAll(elementListB)
                    allComponentInfos.addAll(componentInfos)
                }
                // orderMap is rebuilt from scratch. Components are inserted after texts, so when a
                // text and a component share an order value, the component wins. Within one list,
                // a later item overwrites an earlier one with the same order. A null or
                // non-numeric order throws.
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
                // Previous custom items leave only the combined lists here. orderMap needs no
                // removal because it is rebuilt at the end of this branch.
                if (isCustomFrame!!) {
                    var i = 0
                    val n = elementListB.size
                    while (i < n) {
                        allTextInfos!!.remove(elementListB[i])
                        i++
                    }
                    var i1 = 0
                    val n1 = componentInfos.size
                    while (i1 < n1) {
                        allComponentInfos.remove(componentInfos[i1])
                        i1++
                    }
                    // Canvas views less than 100 high, or whose custom type is "text_info", stay
                    // on the canvas. Every other text sticker, component view or resizable sticker
                    // is queued in componentViews with its own size measure.
                    if (canvasLayout!!.childCount != 0) {
                        // Collect the canvas views that are not text items and are at least 100 high
                        componentViews!!.clear()
                        for (i5 in 0 until canvasLayout!!.childCount) {
                            val child: View = canvasLayout!!.getChildAt(i5)
                            if (child is TextStickerView) {
                                if (child.getHeight() < 100 || child.getCustom_type() == "text_info") {
                                    continue
                                } else componentViews!!.add(
                                    CustomViewClass(
                                        child,
                                        child.getTextHeight().toInt()
                                    )
                                )
                            } else if (child is ComponentView) {
                                if (child.getComponentViewHeight() < 100 || child.componentInfo1.custom_type == "text_info") {
                                    continue
                                } else componentViews!!.add(
                                    CustomViewClass(
                                        child,
                                        child.getComponentScale().toInt()
                                    )
                                )
                            } else if (child is ResizableStickerViewNew) {
                                if (child.getImageViewHeight() < 100 || child.componentInfo1.custom_type == "text_info") {
                                    continue
                                } else componentViews!!.add(
                                    CustomViewClass(
                                        child,
                                        child.getComponentHeight().toInt()
                                    )
                                )
                            }
                        }
                        // View removal must happen on the UI thread, so each index is posted as a
                        // PhotoFrameViewRemover. The removers run later, in posting order, not
                        // before this loop ends.
                        i = 0
                        val size = componentViews!!.size
                        while (i < size) {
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
                val componentinfolist = ArrayList<ComponentInfo>()
                // Only the entry at selectedIndex is copied. If selectedIndex is outside
                // businessFrames, componentinfolist stays empty.
                for (i2 in businessFrames!!.indices) {
                    if (i2 == selectedIndex) {
                        val count = businessFrames!![i2].componentInfoJsonArrayList!!.size
                        for (i3 in 0 until count) {
                            val jsoncomponentinfo = ComponentInfo()
                            jsoncomponentinfo.id = businessFrames!![i2].componentInfoJsonArrayList!![i3].id
                            jsoncomponentinfo.template_id = businessFrames!![i2].componentInfoJsonArrayList!![i3].template_id
                            jsoncomponentinfo.frame_id = businessFrames!![i2].componentInfoJsonArrayList!![i3].frame_id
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
                            // As with the text copies, each component copy records the current
                            // screen size as strings.
                            jsoncomponentinfo.screen_width = screenWidth.toString()
                            jsoncomponentinfo.screen_height = screenHeight.toString()
                            jsoncomponentinfo.is_bg = businessFrames!![i2].componentInfoJsonArrayList!![i3].is_bg
                            jsoncomponentinfo.class_type = businessFrames!![i2].componentInfoJsonArrayList!![i3].class_type
                            componentinfolist.add(jsoncomponentinfo)
                        }
                    }
                }
                componentInfos = componentinfolist
                // For a non-custom frame, the selected frame's components are kept in
                // componentInfos but not added to allComponentInfos. Only the defaults are added,
                // and only when currentItem is set.
                if (!isCustomFrame!!) {
                    if (this@CustomPhotoFrameEditorActivity.currentItem != null) {
                        allTextInfos!!.removeAll(defaultTextInfoList)
                        defaultTextInfoList = buildTextInfoList()
                        allTextInfos!!.addAll(defaultTextInfoList)
                        allComponentInfos.removeAll(defaultComponentList)
                        defaultComponentList = copyComponentInfos()
                        allComponentInfos.addAll(defaultComponentList)
                    }
                } else {
                    // On this path no frame text items are added for a custom frame. Only the
                    // selected frame's components join the combined list.
                    allComponentInfos.addAll(componentInfos)
                }
                // Same rebuild as the other branch: texts first, then components, so a component
                // overrides a text with an equal order value.
                orderMap = HashMap<Int, Any?>()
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
            return true
        }

        // Puts the saved stickers and texts back onto the canvas in their stored layer order.
        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            // Superseded: the items it gathered are the newer pick's, which that pick's own load places; placed twice else.
            if (frame !== currentFrame) return
            val activity = this@CustomPhotoFrameEditorActivity
            // isCustomFrame is nullable, but here it must be non-null or this throws before
            // anything is restored.
            if (isCustomFrame!!) {
                val map = orderMap
                if (map != null) {
                    // TreeMap orders the entries by ascending key, so components are added lowest
                    // key first, and each view added later draws above the earlier ones. For
                    // example, keys 3, 1, 2 are added in the order 1, 2, 3, and the item with key
                    // 3 ends up on top.
                    val sortedMap = TreeMap(orderMap!!)
                    val keys = ArrayList(sortedMap.keys)
                    val size = keys.size
                    if (size != 0) {
                        for (i in 0 until size) {
                            val item = sortedMap[keys[i]]
                            if (item is ComponentInfo) {
                                // In the custom-frame branch, stickers whose order is below 100
                                // are skipped and not counted in loadedCount. The non-custom
                                // branch below has no such check and adds every sticker. Throws if
                                // order is null or is not a number.
                                if (item.order!!.toInt() < 100) {
                                    continue
                                }
                                // is_bg equal to "1" selects a ResizableStickerViewNew; any other
                                // value selects a ComponentView, which also needs editorActivity.
                                // Throws if is_bg is null.
                                if (item.is_bg!!.toString() == "1") {
                                    val stkrPath = item.stkr_path!!
                                    if (stkrPath != "") {
                                        val sticker = ResizableStickerViewNew(activity)
                                        Glide.with(activity).load(stkrPath)
                                        canvasLayout!!.addView(sticker)
                                        sticker.setCanvasSize(canvasWidth, canvasHeight)
                                        // colortype is overwritten with "white" before
                                        // setComponentInfo, so the info handed to the view already
                                        // carries it. This mutates the stored ComponentInfo in
                                        // orderMap as well.
                                        item.colortype = "white"
                                        sticker.setComponentInfo(item)
                                        // These sizes come from canvasLayout2, while setCanvasSize
                                        // uses canvasWidth and canvasHeight. If canvasLayout2 has
                                        // not been laid out yet, its width and height read as 0.
                                        sticker.viewWidth = canvasLayout2!!.width.toFloat()
                                        sticker.viewHeight = canvasLayout2!!.height.toFloat()
                                        sticker.setBorderVisibility(false)
                                        // Each sticker loaded from a non-empty path hides its own
                                        // border and then calls hideBorders for the whole canvas,
                                        // so no selection frame shows after restoring.
                                        hideBorders()
                                    } else {
                                        val storageDir = StorageUtils.getBaseDir()
                                        // If the storage directory is missing and cannot be
                                        // created, the user gets a toast and only this item is
                                        // skipped, without counting it. The loop then goes on with
                                        // the next key.
                                        if (!storageDir.exists() && !storageDir.mkdirs()) {
                                            Toast.makeText(
                                                activity,
                                                activity.resources.getString(R.string.create_dir_err),
                                                Toast.LENGTH_LONG
                                            ).show()
                                            continue
                                        }
                                        if (!StorageUtils.getBaseDir().exists()) {
                                            val file = File(stkrPath)
                                            if (file.exists()) {
                                                val sticker = ResizableStickerViewNew(activity)
                                                canvasLayout!!.addView(sticker)
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2!!.width.toFloat()
                                                sticker.viewHeight = canvasLayout2!!.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                            } else {
                                                // replace strips every ".png" in the name, not only
                                                // a trailing one. For example, "12.png" gives "12",
                                                // which has length 2 and goes to
                                                // DecryptComponentTask. The continue skips
                                                // loadedCount, so only items that are decrypted
                                                // later add themselves.
                                                if (file.name.replace(".png", "").length < 7) {
                                                    DecryptComponentTask(item).execute(file.name.replace(".png", ""))
                                                    continue
                                                }
                                                // A missing file whose name is 7 or more characters
                                                // shows the error dialog at most once, because the
                                                // flag is cleared. It still falls through to
                                                // loadedCount++ below, so it is counted even though
                                                // no view was added.
                                                if (hasPendingItems) {
                                                    showErrorDialog(activity)
                                                    hasPendingItems = false
                                                }
                                            }
                                        } else {
                                            val file = File(stkrPath)
                                            if (!file.exists()) {
                                                if (file.name.replace(".png", "").length < 7) {
                                                    DecryptComponentTask(item).execute(file.name.replace(".png", ""))
                                                    continue
                                                }
                                                if (hasPendingItems) {
                                                    showErrorDialog(activity)
                                                    hasPendingItems = false
                                                }
                                            } else {
                                                val sticker = ResizableStickerViewNew(activity)
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2!!.width.toFloat()
                                                sticker.viewHeight = canvasLayout2!!.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                                // This branch counts the item itself, then continues
                                                // so the shared loadedCount++ at the end of the loop
                                                // does not count it twice. Unlike the other
                                                // branches, the view is added to canvasLayout only
                                                // after it is fully configured.
                                                loadedCount++
                                                canvasLayout!!.addView(sticker)
                                                continue
                                            }
                                        }
                                    }
                                } else {
                                    val stkrPath = item.stkr_path!!
                                    if (stkrPath != "") {
                                        val sticker = ComponentView(activity)
                                        Glide.with(activity).load(stkrPath)
                                        sticker.editorActivity = activity
                                        canvasLayout!!.addView(sticker)
                                        sticker.setCanvasSize(canvasWidth, canvasHeight)
                                        item.colortype = "white"
                                        sticker.setComponentInfo(item)
                                        sticker.viewWidth = canvasLayout2!!.width.toFloat()
                                        sticker.viewHeight = canvasLayout2!!.height.toFloat()
                                        sticker.setBorderVisibility(false)
                                        hideBorders()
                                    } else {
                                        val storageDir = StorageUtils.getBaseDir()
                                        if (!storageDir.exists() && !storageDir.mkdirs()) {
                                            Toast.makeText(
                                                activity,
                                                activity.resources.getString(R.string.create_dir_err),
                                                Toast.LENGTH_LONG
                                            ).show()
                                            continue
                                        }
                                        if (!StorageUtils.getBaseDir().exists()) {
                                            val file = File(stkrPath)
                                            if (file.exists()) {
                                                val sticker = ComponentView(activity)
                                                sticker.editorActivity = activity
                                                canvasLayout!!.addView(sticker)
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2!!.width.toFloat()
                                                sticker.viewHeight = canvasLayout2!!.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                            } else {
                                                if (file.name.replace(".png", "").length < 7) {
                                                    DecryptComponentTask(item).execute(file.name.replace(".png", ""))
                                                    continue
                                                }
                                                if (hasPendingItems) {
                                                    showErrorDialog(activity)
                                                    hasPendingItems = false
                                                }
                                            }
                                        } else {
                                            val file = File(stkrPath)
                                            if (!file.exists()) {
                                                if (file.name.replace(".png", "").length < 7) {
                                                    DecryptComponentTask(item).execute(file.name.replace(".png", ""))
                                                    continue
                                                }
                                                if (hasPendingItems) {
                                                    showErrorDialog(activity)
                                                    hasPendingItems = false
                                                }
                                            } else {
                                                val sticker = ComponentView(activity)
                                                sticker.editorActivity = activity
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2!!.width.toFloat()
                                                sticker.viewHeight = canvasLayout2!!.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                                loadedCount++
                                                canvasLayout!!.addView(sticker)
                                                continue
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Any entry that is not a ComponentInfo is cast to TextInfo, so any
                                // other value type in orderMap throws ClassCastException here.
                                val textInfo = item as TextInfo
                                // Texts follow the same rule as stickers here: an order below 100
                                // skips the text without counting it. The non-custom branch adds
                                // every text.
                                if (textInfo.order!!.toInt() < 100) {
                                    continue
                                }
                                val textSticker = TextStickerView(activity)
                                textSticker.setListener(activity)
                                canvasLayout!!.addView(textSticker)
                                textSticker.viewWidth = canvasLayout2!!.width.toFloat()
                                textSticker.viewHeight = canvasLayout2!!.height.toFloat()
                                // Screen size is stored on the TextInfo as strings, before
                                // setTextInfo reads the info.
                                textInfo.screen_height = screenHeight.toString()
                                textInfo.screen_width = screenWidth.toString()
                                if (textInfo.font_name != null) {
                                    androidx.appcompat.widget.r0_2.w(textInfo)
                                } else {
                                    // Texts saved without a font fall back to this bundled font
                                    // name, and fontName below then holds it.
                                    textInfo.font_name = "en_roboto_regular.ttf"
                                }
                                textSticker.setTextInfo(textInfo)
                                textSticker.setCanvasSize(canvasLayout2!!.width.toFloat(), canvasLayout2!!.height.toFloat())
                                // View.post queues the autofit step on the main thread, so it runs
                                // after this method returns, once the text view is attached. The
                                // custom-frame path uses AutofitTextRunnable; the other path uses
                                // AutofitTextRunnable2.
                                textSticker.post(AutofitTextRunnable(textSticker, 7))
                                // fontName, shadowColor, bgDrawableName, bgColor, bgAlpha and
                                // fieldThree are overwritten for every text. After the loop they
                                // hold the values of the text with the highest key.
                                fontName = textInfo.font_name!!
                                // The text color, shadow, alpha and rotation values are parsed but not kept
                                if (androidx.activity.result.d_2.B(textInfo, "-", false)) {
                                    android.support.v4.media.b_2.E(textInfo)
                                } else {
                                    // Color.parseColor throws IllegalArgumentException for a
                                    // string it cannot parse, which stops the whole restore.
                                    Color.parseColor(textInfo.text_color)
                                }
                                shadowColor = androidx.activity.result.d_2.C(textInfo)
                                textInfo.shadow_prog!!.toInt()
                                textInfo.text_alpha!!.toInt()
                                bgDrawableName = textInfo.bg_drawable!!
                                bgColor = androidx.appcompat.widget.r0_2.d(textInfo)
                                textInfo.rotation!!.toFloat()
                                bgAlpha = androidx.activity.result.d_2.d(textInfo)
                                // Throws if field_three is null. The !! calls above do the same
                                // for bg_drawable, shadow_prog, text_alpha and rotation.
                                fieldThree = textInfo.field_three!!
                            }
                            // Reached by every item that did not continue earlier. That includes
                            // the remote-path and local-file views, the missing-file case with a
                            // long name, and every text.
                            loadedCount++
                        }
                    }
                } else map?.clear()
            } else {
                val map = orderMap
                if (map != null) {
                    val sortedMap = TreeMap(orderMap!!)
                    val keys = ArrayList(sortedMap.keys)
                    val size = keys.size
                    if (size != 0) {
                        for (i in 0 until size) {
                            val item = sortedMap[keys[i]]
                            if (item is ComponentInfo) {
                                // Same as the custom-frame branch, except no order check: every
                                // sticker is restored regardless of its order value.
                                if (item.is_bg!!.toString() == "1") {
                                    val stkrPath = item.stkr_path!!
                                    if (stkrPath != "") {
                                        val sticker = ResizableStickerViewNew(activity)
                                        Glide.with(activity).load(stkrPath)
                                        canvasLayout!!.addView(sticker)
                                        sticker.setCanvasSize(canvasWidth, canvasHeight)
                                        item.colortype = "white"
                                        sticker.setComponentInfo(item)
                                        sticker.viewWidth = canvasLayout2!!.width.toFloat()
                                        sticker.viewHeight = canvasLayout2!!.height.toFloat()
                                        sticker.setBorderVisibility(false)
                                        hideBorders()
                                    } else {
                                        val storageDir = StorageUtils.getBaseDir()
                                        if (!storageDir.exists() && !storageDir.mkdirs()) {
                                            Toast.makeText(
                                                activity,
                                                activity.resources.getString(R.string.create_dir_err),
                                                Toast.LENGTH_LONG
                                            ).show()
                                            continue
                                        }
                                        if (!StorageUtils.getBaseDir().exists()) {
                                            val file = File(stkrPath)
                                            if (file.exists()) {
                                                val sticker = ResizableStickerViewNew(activity)
                                                canvasLayout!!.addView(sticker)
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2!!.width.toFloat()
                                                sticker.viewHeight = canvasLayout2!!.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                            } else {
                                                if (file.name.replace(".png", "").length < 7) {
                                                    DecryptComponentTask(item).execute(file.name.replace(".png", ""))
                                                    continue
                                                }
                                                if (hasPendingItems) {
                                                    showErrorDialog(activity)
                                                    hasPendingItems = false
                                                }
                                            }
                                        } else {
                                            val file = File(stkrPath)
                                            if (!file.exists()) {
                                                if (file.name.replace(".png", "").length < 7) {
                                                    DecryptComponentTask(item).execute(file.name.replace(".png", ""))
                                                    continue
                                                }
                                                if (hasPendingItems) {
                                                    showErrorDialog(activity)
                                                    hasPendingItems = false
                                                }
                                            } else {
                                                val sticker = ResizableStickerViewNew(activity)
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2!!.width.toFloat()
                                                sticker.viewHeight = canvasLayout2!!.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                                loadedCount++
                                                canvasLayout!!.addView(sticker)
                                                continue
                                            }
                                        }
                                    }
                                } else {
                                    val stkrPath = item.stkr_path!!
                                    if (stkrPath != "") {
                                        val sticker = ComponentView(activity)
                                        Glide.with(activity).load(stkrPath)
                                        sticker.editorActivity = activity
                                        canvasLayout!!.addView(sticker)
                                        sticker.setCanvasSize(canvasWidth, canvasHeight)
                                        item.colortype = "white"
                                        sticker.setComponentInfo(item)
                                        sticker.viewWidth = canvasLayout2!!.width.toFloat()
                                        sticker.viewHeight = canvasLayout2!!.height.toFloat()
                                        sticker.setBorderVisibility(false)
                                        hideBorders()
                                    } else {
                                        val storageDir = StorageUtils.getBaseDir()
                                        if (!storageDir.exists() && !storageDir.mkdirs()) {
                                            Toast.makeText(
                                                activity,
                                                activity.resources.getString(R.string.create_dir_err),
                                                Toast.LENGTH_LONG
                                            ).show()
                                            continue
                                        }
                                        // Both existence checks are read once here and reused in
                                        // the branches below, rather than being repeated in each
                                        // branch.
                                        val dirExists = StorageUtils.getBaseDir().exists()
                                        val file = File(stkrPath)
                                        val fileExists = file.exists()
                                        if (!dirExists) {
                                            if (fileExists) {
                                                val sticker = ComponentView(activity)
                                                sticker.editorActivity = activity
                                                canvasLayout!!.addView(sticker)
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2!!.width.toFloat()
                                                sticker.viewHeight = canvasLayout2!!.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                            } else {
                                                if (file.name.replace(".png", "").length < 7) {
                                                    DecryptComponentTask(item).execute(file.name.replace(".png", ""))
                                                    continue
                                                }
                                                if (hasPendingItems) {
                                                    showErrorDialog(activity)
                                                    hasPendingItems = false
                                                }
                                            }
                                        } else if (!fileExists) {
                                            if (file.name.replace(".png", "").length < 7) {
                                                DecryptComponentTask(item).execute(file.name.replace(".png", ""))
                                                continue
                                            }
                                            if (hasPendingItems) {
                                                showErrorDialog(activity)
                                                hasPendingItems = false
                                            }
                                        } else {
                                            val sticker = ComponentView(activity)
                                            sticker.editorActivity = activity
                                            sticker.setCanvasSize(canvasWidth, canvasHeight)
                                            item.colortype = "white"
                                            sticker.setComponentInfo(item)
                                            sticker.viewWidth = canvasLayout2!!.width.toFloat()
                                            sticker.viewHeight = canvasLayout2!!.height.toFloat()
                                            sticker.setBorderVisibility(false)
                                            loadedCount++
                                            canvasLayout!!.addView(sticker)
                                            continue
                                        }
                                    }
                                }
                            } else {
                                // In this branch the view is added to canvasLayout before the
                                // TextInfo cast, so a value of any other type throws after the
                                // view is already attached.
                                val textSticker = TextStickerView(activity)
                                textSticker.setListener(activity)
                                canvasLayout!!.addView(textSticker)
                                textSticker.viewWidth = canvasLayout2!!.width.toFloat()
                                textSticker.viewHeight = canvasLayout2!!.height.toFloat()
                                val textInfo = item as TextInfo
                                textInfo.screen_height = screenHeight.toString()
                                textInfo.screen_width = screenWidth.toString()
                                if (textInfo.font_name != null) {
                                    androidx.appcompat.widget.r0_2.w(textInfo)
                                } else {
                                    textInfo.font_name = "en_roboto_regular.ttf"
                                }
                                textSticker.setTextInfo(textInfo)
                                textSticker.setCanvasSize(canvasLayout2!!.width.toFloat(), canvasLayout2!!.height.toFloat())
                                textSticker.post(AutofitTextRunnable2(textSticker, 7))
                                fontName = textInfo.font_name!!
                                // The text color, shadow, alpha and rotation values are parsed but not kept
                                if (androidx.activity.result.d_2.B(textInfo, "-", false)) {
                                    android.support.v4.media.b_2.E(textInfo)
                                } else {
                                    Color.parseColor(textInfo.text_color)
                                }
                                shadowColor = androidx.activity.result.d_2.C(textInfo)
                                textInfo.shadow_prog!!.toInt()
                                textInfo.text_alpha!!.toInt()
                                bgDrawableName = textInfo.bg_drawable!!
                                bgColor = androidx.appcompat.widget.r0_2.d(textInfo)
                                textInfo.rotation!!.toFloat()
                                bgAlpha = androidx.activity.result.d_2.d(textInfo)
                                fieldThree = textInfo.field_three!!
                            }
                            loadedCount++
                        }
                    }
                } else map?.clear()
            }
            // Runs on every path, including an empty or null map, so the progress dialog shown by
            // ImageLoadTask is always hidden once restoring ends.
            setCustomDialogVisible(false)
            val delayMillis: Long
            val action: Function0<Unit>
            // With a template selected, the follow-up action waits 2000 ms; otherwise
            // PhotoEditorRedrawAction runs after 500 ms.
            if (activity.currentItem != null) {
                delayMillis = 2000L
                action = PhotoEditorUpdateAction(activity)
            } else {
                delayMillis = 500L
                action = PhotoEditorRedrawAction(activity)
            }
            ToastUtils.runAfterDelay(delayMillis, action)
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }
    }

    /**
     * Rebuilds elementListB, componentInfos, the combined lists and orderMap for currentFrame off
     * the UI thread. The first branch rebuilds texts and components; the else branch also queues
     * canvas views for removal.
     */
    inner class PlaceholderTask : AsyncTask<String, Void, Boolean>() {
        public override fun doInBackground(vararg params: String?): Boolean {
            // Everything up to the else runs only when r0_2.A(currentFrame, "") is false.
            // isCustomFrame!! throws if the flag was set to null.
            if (!r0_2.A(currentFrame, "")) {
                if (isCustomFrame!!) {
                    var i: Int
                    i = 0
                    // The bound is read once before the loop. r0_2.b returns the next index, so
                    // the loop advances only through its result.
                    val i6 = elementListB.size
                    while (i < i6) {
                        allTextInfos!!.remove(elementListB[i])
                        val map = orderMap!!
                        // order!! throws for an element that has no order.
                        val order = elementListB[i].order!!
                        // With order 3 at index 0, for example, the call gets order 3 and index 0,
                        // and its return value becomes the next i.
                        i = r0_2.b(elementListB, i, map, order.toInt(), i, 1)
                    }
                    i = 0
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
                // Text infos are matched by template_id across every entry of coloredFrames, not
                // only the selected one. Each match is copied field by field into a new TextInfo,
                // so the source objects never enter elementListB.
                for (i2 in coloredFrames!!.indices) {
                    // textInfoJsonArrayList!! throws for a frame that has no text list.
                    for (i3 in (r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem).textInfoJsonArrayList!!.indices) {
                        if ((androidx.activity.result.d_2.l(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as TextInfo).template_id!!.toInt() == id
                        ) {
                            val textInfo = TextInfo()
                            textInfo.id = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).id
                            textInfo.template_id = (androidx.activity.result.d_2.l(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as TextInfo).template_id
                            textInfo.text = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).text
                            textInfo.font_name = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).font_name
                            textInfo.text_color = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).text_color
                            textInfo.text_alpha = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).text_alpha
                            textInfo.shadow_color = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).shadow_color
                            textInfo.shadow_prog = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).shadow_prog
                            textInfo.bg_drawable = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).bg_drawable
                            textInfo.bg_color = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).bg_color
                            textInfo.bg_alpha = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).bg_alpha
                            textInfo.pos_x = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).pos_x
                            textInfo.pos_y = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).pos_y
                            textInfo.width = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).width
                            textInfo.height = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).height
                            textInfo.rotation = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).rotation
                            textInfo.type = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).type
                            textInfo.order = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).order
                            textInfo.xrotateprog = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).xrotateprog
                            textInfo.yrotateprog = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).yrotateprog
                            textInfo.zrotateprog = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).zrotateprog
                            textInfo.curveprog = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).curveprog
                            textInfo.field_one = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).field_one
                            textInfo.field_two = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).field_two
                            textInfo.field_three = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).field_three
                            textInfo.field_four = (androidx.activity.result.d_2.l(r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem, i3) as TextInfo).field_four
                            // Screen size is taken from this activity rather than copied from the
                            // source text info.
                            textInfo.screen_width = screenWidth.toString()
                            textInfo.screen_height = screenHeight.toString()
                            elementList.add(textInfo)
                        }
                    }
                }
                // elementListB is reassigned only here, after the loop above has used the old list
                // to take the previous entries out of allTextInfos. Moving this assignment earlier
                // would leave those old texts in allTextInfos.
                this@CustomPhotoFrameEditorActivity.elementListB = elementList
                val template_id = currentFrame!!.template_id
                // The same ordering applies here: the old componentInfos must already be out of
                // allComponentInfos before they are replaced. template_id!! throws if the current
                // frame has no template id.
                componentInfos =
                    getStickersByTemplateId(template_id!!.toInt())


                // For a non-custom frame with currentItem null, nothing is added, so both combined
                // lists keep whatever they held before.
                if (!isCustomFrame!!) {
                    if (currentItem != null) {
                        defaultTextInfoList = buildTextInfoList()
                        allTextInfos!!.addAll(elementListB)
                        allTextInfos!!.addAll(defaultTextInfoList)
                        defaultComponentList = copyComponentInfos()
                        allComponentInfos.addAll(componentInfos)
                        allComponentInfos.addAll(defaultComponentList)
                    }
                } else {
                    allTextInfos!!.addAll(elementListB)
                    allComponentInfos.addAll(componentInfos)
                }

                // The map is rebuilt from scratch so entries from earlier frames drop out. Texts
                // are entered before components, and the map stays empty when both lists are
                // empty.
                orderMap = HashMap<Int, Any?>()
                if (!allTextInfos!!.isEmpty()) {
                    val itr: Iterator<*> = allTextInfos!!.iterator()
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
                    val childCount = canvasLayout!!.childCount
                    // With no children on the canvas, both the scan and the removal posting are
                    // skipped.
                    if (childCount != 0) {
                        for (ic in 0 until childCount) {
                            if (canvasLayout!!.getChildAt(ic) is TextStickerView) {
                                val stickView = canvasLayout!!.getChildAt(ic) as TextStickerView
                                // Views whose helper value is below 100 are passed over and stay
                                // on the canvas.
                                if (androidx.activity.result.d_2.b(stickView) < 100) {
                                    continue
                                }
                                // Text stickers are queued only when r0_2.x(stickView,
                                // "text_info") is false.
                                if (!r0_2.x(
                                        stickView,
                                        "text_info"
                                    )
                                ) componentViews!!.add(CustomViewClass(stickView, r0_2.h(stickView)))
                            } else if (canvasLayout!!.getChildAt(ic) is ComponentView) {
                                val componentView = canvasLayout!!.getChildAt(ic) as ComponentView
                                if (android.support.v4.media.b_2.e(componentView) < 100) {
                                    continue
                                }
                                // Components whose custom_type is "text_info" are kept on the
                                // canvas.
                                if (componentView.componentInfo1.custom_type != "text_info") componentViews!!.add(
                                    CustomViewClass(componentView, android.support.v4.media.b_2.l(componentView))
                                )
                            } else if (canvasLayout!!.getChildAt(ic) is ResizableStickerViewNew) {
                                val componentView =
                                    canvasLayout!!.getChildAt(ic) as ResizableStickerViewNew
                                if (android.support.v4.media.b_2.f(componentView) < 100) {
                                    continue
                                }
                                if (componentView.componentInfo1.custom_type != "text_info")
                                    componentViews!!.add(CustomViewClass(componentView, androidx.activity.result.d_2.i(componentView)))
                            }
                        }
                        for (i2 in componentViews!!.indices) {
                            // doInBackground runs on a worker thread, so view removal is posted to
                            // the UI thread. Each runnable gets an index into componentViews, not
                            // the view itself, and runs after this loop has finished.
                            runOnUiThread(RemoveViewRunnable(this@CustomPhotoFrameEditorActivity, i2, 1))
                        }
                    }
                }

                // Copy the component infos of the selected frame
                val componentList = ArrayList<ComponentInfo>()
                // Unlike the text infos, components come only from the frame at selectedIndex. A
                // selectedIndex outside coloredFrames yields an empty list.
                for (i2 in coloredFrames!!.indices) {
                    if (i2 == selectedIndex) {
                        for (i3 in 0 until r0_2.c(
                            r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem
                        )) {
                            val componentInfo = ComponentInfo()
                            // Each component is a new ComponentInfo copied field by field. The
                            // screen size is set from this activity instead of being copied.
                            componentInfo.id = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).id
                            componentInfo.template_id = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).template_id
                            componentInfo.pos_x = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).pos_x
                            componentInfo.pos_y = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).pos_y
                            componentInfo.width = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).width
                            componentInfo.height = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).height
                            componentInfo.rotation = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).rotation
                            componentInfo.y_rotation = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).y_rotation
                            componentInfo.res_id = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).res_id
                            componentInfo.scale_prog = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).scale_prog
                            componentInfo.type = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).type
                            componentInfo.order = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).order
                            componentInfo.stc_color = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).stc_color
                            componentInfo.stc_opacity = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).stc_opacity
                            componentInfo.xrotateprog = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).xrotateprog
                            componentInfo.yrotateprog = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).yrotateprog
                            componentInfo.res_id = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).res_id
                            componentInfo.zrotateprog = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).zrotateprog
                            componentInfo.stkr_path = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).stkr_path
                            componentInfo.colortype = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).colortype
                            componentInfo.stc_hue = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).stc_hue
                            componentInfo.field_one = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).field_one
                            componentInfo.field_two = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).field_two
                            componentInfo.field_three = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).field_three
                            componentInfo.field_four = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).field_four
                            componentInfo.screen_width = screenWidth.toString()
                            componentInfo.screen_height = screenHeight.toString()
                            componentInfo.class_type = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).class_type

                            componentInfo.is_bg = (android.support.v4.media.b_2.n(
                                r0_2.elementAt(coloredFrames, i2) as DynamicFrameListItem,
                                i3
                            ) as ComponentInfo).is_bg

                            componentList.add(componentInfo)
                        }
                    }
                }
                // From here on, componentInfos holds the copies from the selected frame.
                componentInfos = componentList
                // For a non-custom frame with currentItem set, only the defaults are added, not
                // componentInfos.
                if (!isCustomFrame!!) {
                    if (currentItem != null) {
                        defaultTextInfoList = buildTextInfoList()
                        allTextInfos!!.addAll(defaultTextInfoList)
                        defaultComponentList = copyComponentInfos()
                        allComponentInfos.addAll(defaultComponentList)
                    } else allComponentInfos.addAll(componentInfos)
                } else allComponentInfos.addAll(componentInfos)

                // This is the same rebuild as in the first branch, over the lists as they stand
                // now.
                orderMap = HashMap<Int, Any?>()
                if (!allTextInfos!!.isEmpty()) {
                    val itr: Iterator<*> = allTextInfos!!.iterator()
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
            // The task always returns true. Failures surface as exceptions from the !! operators
            // or casts, not as false.
            return true
        }


        override fun onPostExecute(o: Boolean?) {
            super.onPostExecute(o)
            // isCustomFrame must be set before this task finishes, or the !! throws. This pass
            // differs from the one below by skipping every entry whose order is below 100. Those
            // entries are neither added nor counted.
            if (isCustomFrame!!) {
                // TreeMap sorts the entries by their Int key, so views are added in ascending key
                // order and each later addView draws above the earlier ones. For keys {120, 3,
                // 101} the order is 3, 101, 120, and the entry keyed 120 ends up on top. This
                // throws if orderMap is still null.
                val orderedMap = TreeMap(orderMap!!)
                val orderedKeySet = ArrayList(orderedMap.keys)
                for (i3 in orderedKeySet.indices) {
                    val `object` = orderedMap[orderedKeySet[i3]]
                    if (`object` is ComponentInfo) {
                        val stickerInfo = `object`

                        // Skip components ordered below 100
                        if (stickerInfo.order!!.toInt() < 100) continue
                        // Is Sticker
                        if (stickerInfo.`is_bg`.toString() == "1") {
                            // is_bg is compared as a string. Only a value whose toString() is
                            // exactly "1" selects ResizableStickerViewNew; every other value
                            // selects ComponentView.
                            val stickerCustomFrameView: ResizableStickerViewNew
                            // stkr_path must not be null, or the !! throws. A non-empty path is
                            // used directly. Only an empty path goes through the save-directory
                            // and file-existence checks.
                            if (stickerInfo.stkr_path!! != "") {
                                stickerCustomFrameView = ResizableStickerViewNew(this@CustomPhotoFrameEditorActivity)
                                canvasLayout!!.addView(stickerCustomFrameView)
                                // In this branch the view is attached before it is sized and given
                                // its info. The branches below do it the other way round.
                                stickerCustomFrameView.setCanvasSize(
                                    canvasWidth,
                                    canvasHeight
                                )
                                // colortype is set before setComponentInfo, so the view receives
                                // it along with the rest of the info.
                                stickerInfo.colortype = "white"
                                stickerCustomFrameView.setComponentInfo(stickerInfo)
                            } else {
                                val tmpFile = StorageUtils.getBaseDir()
                                if (!tmpFile.exists()) {
                                    if (!tmpFile.mkdirs()) {
                                        Log.d("", "Can't create directory to save image.")
                                        Toast.makeText(
                                            this@CustomPhotoFrameEditorActivity,
                                            this@CustomPhotoFrameEditorActivity.resources
                                                .getString(R.string.create_dir_err), Toast.LENGTH_LONG
                                        ).show()
                                        // Returning ends onPostExecute outright. Entries later in
                                        // key order are never placed, the custom dialog stays
                                        // visible, and neither the update nor the redraw action is
                                        // scheduled.
                                        return
                                    }
                                }
                                // The directory is queried again after mkdirs, so this check sees
                                // a directory that was just created.
                                if (StorageUtils.getBaseDir()
                                        .exists()
                                ) {
                                    val stkrPath = File(stickerInfo.stkr_path)
                                    if (stkrPath.exists()) {
                                        // Added to the canvas only after it is fully set up
                                        val stickerView = ResizableStickerViewNew(this@CustomPhotoFrameEditorActivity)
                                        stickerView.setCanvasSize(
                                            canvasWidth,
                                            canvasHeight
                                        )
                                        stickerInfo.colortype = "white"
                                        stickerView.setComponentInfo(stickerInfo)
                                        // The container size is read from canvasLayout2, which
                                        // reports 0 until it has been laid out.
                                        stickerView.containerWidth = canvasLayout2!!.width.toFloat()
                                        stickerView.containerHeight = canvasLayout2!!.height.toFloat()
                                        stickerView.setBorderVisibility(false)
                                        hideBorders()
                                        // The early-continue paths bump loadedCount themselves,
                                        // because continue skips the increment at the end of the
                                        // loop body. Each placed entry must be counted exactly
                                        // once.
                                        loadedCount++
                                        canvasLayout!!.addView(stickerView)
                                        continue
                                    } else if (r0_2.a(stkrPath, "getName(...)", ".png", "", false) < 7) {
                                        // The sticker file is missing here. The entry is handed to
                                        // DecryptComponentTask, and the loop moves on without
                                        // adding a view or incrementing loadedCount.
                                        val stkName = d_2.o(stkrPath, "getName(...)", ".png", "", false)
                                        DecryptComponentTask(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        // hasPendingItems is cleared after the first dialog, so a
                                        // pass with several unresolved files shows the error only
                                        // once. The entry is still counted as loaded.
                                        if (hasPendingItems) {
                                            showErrorDialog(this@CustomPhotoFrameEditorActivity)
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                } else {
                                    // The save directory is still missing here. The sticker is
                                    // placed only if its file exists, and is then finished by the
                                    // shared tail below.
                                    val stkrPath = File(stickerInfo.stkr_path)
                                    if (stkrPath.exists()) {
                                        stickerCustomFrameView = ResizableStickerViewNew(this@CustomPhotoFrameEditorActivity)
                                        canvasLayout!!.addView(stickerCustomFrameView)
                                        stickerCustomFrameView.setCanvasSize(
                                            canvasWidth,
                                            canvasHeight
                                        )
                                        stickerInfo.colortype = "white"
                                        stickerCustomFrameView.setComponentInfo(stickerInfo)
                                    } else if (r0_2.a(stkrPath, "getName(...)", ".png", "", false) < 7) {
                                        val stkName = d_2.o(stkrPath, "getName(...)", ".png", "", false)
                                        DecryptComponentTask(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog(this@CustomPhotoFrameEditorActivity)
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                }
                            }
                            // This is the shared tail for branches that attached the view first
                            // and did not continue. It sets the container size, hides the border,
                            // and falls through to the loadedCount increment.
                            stickerCustomFrameView.containerWidth = canvasLayout2!!.width.toFloat()
                            stickerCustomFrameView.containerHeight = canvasLayout2!!.height.toFloat()
                            stickerCustomFrameView.setBorderVisibility(false)
                            hideBorders()
                        } else {
                            val componentView: ComponentView
                            if (stickerInfo.stkr_path!! != "") {
                                componentView =
                                    ComponentView(this@CustomPhotoFrameEditorActivity)
                                // The activity receives callbacks from every ComponentView it
                                // places. Views of type ResizableStickerViewNew get no listener.
                                componentView.componentListener = this@CustomPhotoFrameEditorActivity
                                canvasLayout!!.addView(componentView)
                                componentView.setCanvasSize(
                                    canvasWidth,
                                    canvasHeight
                                )
                                stickerInfo.colortype = "white"
                                componentView.setComponentInfo(stickerInfo)
                            } else {
                                val tmpFile = StorageUtils.getBaseDir()
                                if (!tmpFile.exists()) {
                                    if (!tmpFile.mkdirs()) {
                                        Log.d("", "Can't create directory to save image.")
                                        Toast.makeText(
                                            this@CustomPhotoFrameEditorActivity,
                                            this@CustomPhotoFrameEditorActivity.resources
                                                .getString(R.string.create_dir_err), Toast.LENGTH_LONG
                                        ).show()
                                        return
                                    }
                                }
                                if (StorageUtils.getBaseDir()
                                        .exists()
                                ) {
                                    val stkrPath = File(stickerInfo.stkr_path)
                                    if (stkrPath.exists()) {
                                        // Added to the canvas only after it is fully set up
                                        val newComponentView =
                                            ComponentView(this@CustomPhotoFrameEditorActivity)
                                        newComponentView.componentListener = this@CustomPhotoFrameEditorActivity
                                        newComponentView.setCanvasSize(
                                            canvasWidth,
                                            canvasHeight
                                        )
                                        stickerInfo.colortype = "white"
                                        newComponentView.setComponentInfo(stickerInfo)
                                        newComponentView.containerWidth = canvasLayout2!!.width.toFloat()
                                        newComponentView.containerHeight = canvasLayout2!!.height.toFloat()
                                        newComponentView.setBorderVisibility(false)
                                        hideBorders()
                                        // This path is counted here, before the continue, for the
                                        // same reason as in the sticker branch above.
                                        loadedCount++
                                        canvasLayout!!.addView(newComponentView)
                                        continue
                                    } else if (r0_2.a(stkrPath, "getName(...)", ".png", "", false) < 7) {
                                        val stkName = d_2.o(stkrPath, "getName(...)", ".png", "", false)
                                        DecryptComponentTask(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog(this@CustomPhotoFrameEditorActivity)
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                } else {
                                    val stkrPath = File(stickerInfo.stkr_path)
                                    if (stkrPath.exists()) {
                                        componentView =
                                            ComponentView(this@CustomPhotoFrameEditorActivity)
                                        componentView.componentListener = this@CustomPhotoFrameEditorActivity
                                        canvasLayout!!.addView(componentView)
                                        componentView.setCanvasSize(
                                            canvasWidth,
                                            canvasHeight
                                        )
                                        stickerInfo.colortype = "white"
                                        componentView.setComponentInfo(stickerInfo)
                                    } else if (r0_2.a(stkrPath, "getName(...)", ".png", "", false) < 7) {
                                        val stkName = d_2.o(stkrPath, "getName(...)", ".png", "", false)
                                        DecryptComponentTask(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog(this@CustomPhotoFrameEditorActivity)
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                }
                            }
                            componentView.containerWidth = canvasLayout2!!.width.toFloat()
                            componentView.containerHeight = canvasLayout2!!.height.toFloat()
                            componentView.setBorderVisibility(false)
                            hideBorders()
                        }
                    } else {
                        // Is Text
                        val textInfo = `object` as TextInfo

                        // Text entries use the same below-100 cutoff as stickers. A skipped text
                        // entry is neither added nor counted.
                        if (textInfo.order!!.toInt() < 100) continue
                        val textStickerView = TextStickerView(this@CustomPhotoFrameEditorActivity)
                        textStickerView.setTextComponentListener(this@CustomPhotoFrameEditorActivity)
                        canvasLayout!!.addView(textStickerView)
                        textStickerView.containerWidth = canvasLayout2!!.width.toFloat()
                        textStickerView.containerHeight = canvasLayout2!!.height.toFloat()
                        // The screen size is written into the TextInfo as strings before
                        // setTextInfo, so the view reads the current values.
                        textInfo.screen_height = screenHeight.toString()
                        textInfo.screen_width = screenWidth.toString()
                        textStickerView.setTextInfo(textInfo)
                        // This is applied after setTextInfo, using the same canvasLayout2 size
                        // already stored in containerWidth and containerHeight.
                        textStickerView.applyContainerSize(
                            canvasLayout2!!.width.toFloat(),
                            canvasLayout2!!.height.toFloat()
                        )
                        textStickerView.refreshText()
                        // post queues the autofit pass on the UI thread to run after this method
                        // returns, once the new view is attached.
                        textStickerView.post(AutofitTextRunnable(textStickerView, 8))

                        // These fields are overwritten for every text entry. After the loop they
                        // hold the values of the text entry with the highest key.
                        fontName = textInfo.font_name!!
                        if (d_2.B(textInfo, "-", false)) {
                            b_2.E(textInfo)
                        } else {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse, which stops the rest of this pass.
                            Color.parseColor(textInfo.text_color)
                        }

                        // The same last-entry rule applies to shadowColor, bgDrawableName,
                        // bgAlpha, bgColor and currentGravity.
                        shadowColor = d_2.C(textInfo)

                        textInfo.shadow_prog!!.toInt()

                        textInfo.text_alpha!!.toInt()

                        // bg_drawable and field_three must be non-null for every text entry, or
                        // the !! throws mid-pass.
                        bgDrawableName = textInfo.bg_drawable!!

                        bgAlpha = r0_2.d(textInfo)

                        textInfo.rotation!!.toFloat()

                        bgColor = d_2.d(textInfo)

                        currentGravity = textInfo.field_three!!

                    }
                    // This counts every entry that fell through to the end of the loop body,
                    // including those placed in the branches where the save directory was missing.
                    // Entries that continued earlier were either counted already or not at all.
                    loadedCount++
                }
            } else {
                val orderedMap = TreeMap(orderMap!!)
                val orderedKeySet = ArrayList(orderedMap.keys)
                for (i3 in orderedKeySet.indices) {
                    val `object` = orderedMap[orderedKeySet[i3]]
                    if (`object` is ComponentInfo) {
                        val stickerInfo = `object`
                        if (stickerInfo.`is_bg`.toString() == "1") {
                            val stickerView: ResizableStickerViewNew
                            // In this pass the empty-path case is tested first. The outcome for
                            // each path matches the custom-frame pass, except that no entry is
                            // skipped by order.
                            if (stickerInfo.stkr_path!! == "") {
                                val tmpFile = StorageUtils.getBaseDir()
                                if (!tmpFile.exists()) {
                                    if (!tmpFile.mkdirs()) {
                                        Log.d("", "Can't create directory to save image.")
                                        Toast.makeText(
                                            this@CustomPhotoFrameEditorActivity,
                                            this@CustomPhotoFrameEditorActivity.resources
                                                .getString(R.string.create_dir_err), Toast.LENGTH_LONG
                                        ).show()
                                        return
                                    }
                                }
                                if (StorageUtils.getBaseDir()
                                        .exists()
                                ) {
                                    val stkrPath = File(stickerInfo.stkr_path)
                                    if (stkrPath.exists()) {
                                        // Added to the canvas only after it is fully set up
                                        val newStickerView = ResizableStickerViewNew(this@CustomPhotoFrameEditorActivity)
                                        newStickerView.setCanvasSize(
                                            canvasWidth,
                                            canvasHeight
                                        )
                                        stickerInfo.colortype = "white"
                                        newStickerView.setComponentInfo(stickerInfo)
                                        newStickerView.containerWidth = canvasLayout2!!.width.toFloat()
                                        newStickerView.containerHeight = canvasLayout2!!.height.toFloat()
                                        newStickerView.setBorderVisibility(false)
                                        hideBorders()
                                        loadedCount++
                                        canvasLayout!!.addView(newStickerView)
                                        continue
                                    } else if (r0_2.a(stkrPath, "getName(...)", ".png", "", false) < 7) {
                                        val stkName = d_2.o(stkrPath, "getName(...)", ".png", "", false)
                                        DecryptComponentTask(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog(this@CustomPhotoFrameEditorActivity)
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                } else {
                                    val stkrPath = File(stickerInfo.stkr_path)
                                    if (stkrPath.exists()) {
                                        stickerView = ResizableStickerViewNew(this@CustomPhotoFrameEditorActivity)
                                        canvasLayout!!.addView(stickerView)
                                        stickerView.setCanvasSize(
                                            canvasWidth,
                                            canvasHeight
                                        )
                                        stickerInfo.colortype = "white"
                                        stickerView.setComponentInfo(stickerInfo)
                                    } else if (r0_2.a(stkrPath, "getName(...)", ".png", "", false) < 7) {
                                        val stkName = d_2.o(stkrPath, "getName(...)", ".png", "", false)
                                        DecryptComponentTask(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog(this@CustomPhotoFrameEditorActivity)
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                }
                            } else {
                                // A non-empty path is attached immediately and sized afterwards,
                                // then finished by the shared tail below.
                                stickerView = ResizableStickerViewNew(this@CustomPhotoFrameEditorActivity)
                                canvasLayout!!.addView(stickerView)
                                stickerView.setCanvasSize(
                                    canvasWidth,
                                    canvasHeight
                                )
                                stickerInfo.colortype = "white"
                                stickerView.setComponentInfo(stickerInfo)
                            }
                            stickerView.containerWidth = canvasLayout2!!.width.toFloat()
                            stickerView.containerHeight = canvasLayout2!!.height.toFloat()
                            stickerView.setBorderVisibility(false)
                            hideBorders()
                        } else {
                            val componentView: ComponentView
                            if (stickerInfo.stkr_path!! != "") {
                                componentView =
                                    ComponentView(this@CustomPhotoFrameEditorActivity)
                                componentView.componentListener = this@CustomPhotoFrameEditorActivity
                                canvasLayout!!.addView(componentView)
                                componentView.setCanvasSize(
                                    canvasWidth,
                                    canvasHeight
                                )
                                stickerInfo.colortype = "white"
                                componentView.setComponentInfo(stickerInfo)
                            } else {
                                val tmpFile = StorageUtils.getBaseDir()
                                if (!tmpFile.exists()) {
                                    if (!tmpFile.mkdirs()) {
                                        Log.d("", "Can't create directory to save image.")
                                        Toast.makeText(
                                            this@CustomPhotoFrameEditorActivity,
                                            this@CustomPhotoFrameEditorActivity.resources
                                                .getString(R.string.create_dir_err), Toast.LENGTH_LONG
                                        ).show()
                                        return
                                    }
                                }

                                val filePath = File(stickerInfo.stkr_path)
                                if (StorageUtils.getBaseDir()
                                        .exists()
                                ) {
                                    if (filePath.exists()) {
                                        // Added to the canvas only after it is fully set up
                                        val newComponentView =
                                            ComponentView(this@CustomPhotoFrameEditorActivity)
                                        newComponentView.componentListener = this@CustomPhotoFrameEditorActivity
                                        newComponentView.setCanvasSize(
                                            canvasWidth,
                                            canvasHeight
                                        )
                                        stickerInfo.colortype = "white"
                                        newComponentView.setComponentInfo(stickerInfo)
                                        newComponentView.containerWidth = canvasLayout2!!.width.toFloat()
                                        newComponentView.containerHeight = canvasLayout2!!.height.toFloat()
                                        newComponentView.setBorderVisibility(false)
                                        hideBorders()
                                        // This is counted before the continue, since the increment
                                        // at the end of the loop is skipped.
                                        loadedCount++
                                        canvasLayout!!.addView(newComponentView)
                                        continue
                                    } else if (r0_2.a(filePath, "getName(...)", ".png", "", false) < 7) {
                                        val stkName = d_2.o(filePath, "getName(...)", ".png", "", false)
                                        DecryptComponentTask(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog(this@CustomPhotoFrameEditorActivity)
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                } else {
                                    if (filePath.exists()) {
                                        componentView =
                                            ComponentView(this@CustomPhotoFrameEditorActivity)
                                        componentView.componentListener = this@CustomPhotoFrameEditorActivity
                                        canvasLayout!!.addView(componentView)
                                        componentView.setCanvasSize(
                                            canvasWidth,
                                            canvasHeight
                                        )
                                        stickerInfo.colortype = "white"
                                        componentView.setComponentInfo(stickerInfo)
                                    } else if (r0_2.a(filePath, "getName(...)", ".png", "", false) < 7) {
                                        val stkName = d_2.o(filePath, "getName(...)", ".png", "", false)
                                        DecryptComponentTask(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog(this@CustomPhotoFrameEditorActivity)
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                }
                            }

                            componentView.containerWidth = canvasLayout2!!.width.toFloat()
                            componentView.containerHeight = canvasLayout2!!.height.toFloat()
                            componentView.setBorderVisibility(false)
                            hideBorders()
                        }
                    } else {

                        val textSticker = TextStickerView(this@CustomPhotoFrameEditorActivity)
                        textSticker.setTextComponentListener(this@CustomPhotoFrameEditorActivity)
                        canvasLayout!!.addView(textSticker)
                        textSticker.containerWidth = canvasLayout2!!.width.toFloat()
                        textSticker.containerHeight = canvasLayout2!!.height.toFloat()
                        // Any entry that is not a ComponentInfo is cast to TextInfo. orderMap may
                        // hold only these two types, or this throws ClassCastException.
                        val textInfo = `object` as TextInfo

                        textInfo.screen_height = screenHeight.toString()
                        textInfo.screen_width = screenWidth.toString()
                        textSticker.setTextInfo(textInfo)
                        textSticker.applyContainerSize(
                            canvasLayout2!!.width.toFloat(),
                            canvasLayout2!!.height.toFloat()
                        )
                        textSticker.refreshText()
                        textSticker.post(AutofitTextRunnable2(textSticker, 8))

                        // As in the custom-frame pass, these fields end up holding the values of
                        // the text entry with the highest key.
                        fontName = textInfo.font_name!!
                        if (d_2.B(textInfo, "-", false)) {
                            b_2.E(textInfo)
                        } else {
                            Color.parseColor(textInfo.text_color)
                        }

                        shadowColor = d_2.C(textInfo)

                        textInfo.shadow_prog!!.toInt()

                        textInfo.text_alpha!!.toInt()

                        bgDrawableName = textInfo.bg_drawable!!

                        bgAlpha = r0_2.d(textInfo)

                        textInfo.rotation!!.toFloat()

                        bgColor = d_2.d(textInfo)

                        currentGravity = textInfo.field_three!!
                    }
                    // This counts entries that reached the end of the loop body. The continue
                    // paths above were counted where they left, or not at all.
                    loadedCount++
                }
            }
            // This runs only when the loop finishes without an early return.
            setCustomDialogVisible(false)
            if (currentItem != null) {
                // When currentItem is set, the update action runs after 2000 ms. Otherwise a
                // redraw runs after 500 ms.
                ToastUtils.runDelayed(2000L,
                    PhotoEditorUpdateAction(
                        this@CustomPhotoFrameEditorActivity
                    )
                )
            } else {
                ToastUtils.runDelayed(500L,
                    PhotoEditorRedrawAction(
                        this@CustomPhotoFrameEditorActivity
                    )
                )
            }
        }
    }

    /**
     * One page per entry of stickerBackup. Each instantiateItem overwrites graphicsRecycler and
     * backgroundAdapter, so they refer to the most recently built page, which need not be the one
     * on screen.
     */
    inner class StickerPagerAdapter : PagerAdapter() {
        override fun getCount() = stickerBackup!!.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@CustomPhotoFrameEditorActivity)
                .inflate(R.layout.layout_stickers_list_item, container, false)

            val stickerGroup = stickerBackup[position]
            graphicsRecycler = view.findViewById<View>(R.id.rcvStickersItem) as RecyclerView
            backgroundAdapter = StickerAdapter2(
                this@CustomPhotoFrameEditorActivity, stickerGroup.stickers
            )
            graphicsRecycler!!.adapter = backgroundAdapter
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * instantiateItem returns the inflated view itself as the page key, so an identity check
         * matches a page to its view.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    }

    @SuppressLint("StaticFieldLeak")
    inner class LoadOwnIconsTask : AsyncTask<String, Void, ArrayList<FileListItem>>() {

        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }

        override fun doInBackground(vararg params: String): ArrayList<FileListItem> {
            // Replaces the list instead of appending, so each run reflects only what is on disk
            // now.
            graphicList = ArrayList<FileListItem>()
            try {
                Log.d("data arraylist", "" + graphicList!!.size)
                val cw = ContextWrapper(applicationContext)
                // getDir creates the private directory when it is missing, so the same directory
                // is shared with SaveOwnImageTask.
                val directory = cw.getDir("imageOwnicon", Context.MODE_PRIVATE)
                if (!directory.exists()) {
                    directory.mkdirs()
                    directory.mkdir()
                }
                // The exception handler swallows any failure during listing and returns whatever
                // was collected so far, possibly an empty list.
                val directoryFiles = File(directory.absolutePath).listFiles()

                if (directoryFiles.isEmpty()) {
                    runOnUiThread { ownIconsRecycler!!.hide() } // the list's views change on the UI thread
                }
                val arrayList = ArrayList<String>()
                for (i in directoryFiles.indices) {
                    if (directoryFiles.isNotEmpty()) {
                        runOnUiThread { ownIconsRecycler!!.show() }
                        // Only regular files ending in ".png" are listed, and only the file name
                        // is stored, not the full path.
                        if (directoryFiles[i].isFile && directoryFiles[i].path.endsWith(".png")) {
                            arrayList.add(directoryFiles[i].name)
                            graphicList!!.add(FileListItem(directoryFiles[i].name))
                        }
                    } else {
                        runOnUiThread { ownIconsRecycler!!.hide() }
                    }
                }
            } catch (e: Exception) {
                Log.e("LoadOwnIconsTask", "Listing own icons failed", e)
            }
            return graphicList
        }

        override fun onPostExecute(result: ArrayList<FileListItem>) {
            super.onPostExecute(result)
            setCustomDialogVisible(false)
            colorAdapter = GraphicPostAdapter(this@CustomPhotoFrameEditorActivity, graphicList)
            graphicList.sortBy { it.path }
            ownIconsRecycler!!.adapter = colorAdapter
        }
    }

    /**
     * A non-cancellable dialog blocks input while the cropped bitmap is saved. An empty path from
     * BitmapUtil counts as failure and adds nothing.
     */
    inner class BackgroundApplyTask internal constructor() : AsyncTask<String, Void, String?>() {
        var progressDialog: ProgressDialog? = null
        override fun onPreExecute() {
            progressDialog = ProgressDialog(this@CustomPhotoFrameEditorActivity)
            progressDialog!!.setMessage(resources.getString(R.string.plzwait))
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        override fun doInBackground(vararg params: String): String? {
            val filePath =
                BitmapUtil.saveBitmapToDefaultDir(CropActivityTwo.resultBitmap)
            // Mapping the empty path to null lets onPostExecute decide with a single null check.
            return if (filePath.isEmpty()) {
                null
            } else filePath
        }

        override fun onPostExecute(filePath: String?) {
            progressDialog!!.dismiss()
            if (filePath != null) {
                addSticker("0", filePath)
            }
        }
    }

    /**
     * Replaces the active sticker in place rather than adding a new one. activeSticker,
     * insertIndex and the laid-out canvas must already be set.
     */
    inner class ApplyBitmapTask internal constructor() : AsyncTask<String, Void, String?>() {
        var progressDialog: ProgressDialog? = null
        override fun onPreExecute() {
            progressDialog = ProgressDialog(this@CustomPhotoFrameEditorActivity)
            progressDialog!!.setMessage(resources.getString(R.string.plzwait))
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        override fun doInBackground(vararg params: String): String? {
            val filePath =
                BitmapUtil.saveBitmapToDefaultDir(CropActivityTwo.resultBitmap)
            return if (filePath.isEmpty()) {
                null
            } else filePath
        }

        override fun onPostExecute(filePath: String?) {
            progressDialog!!.dismiss()
            if (filePath != null) {
                // Resets the adjustment bars for the replaced image.
                alphaSeekBar2!!.progress = 100
                hueSeekBar!!.progress = 2
                val componentInfo = ComponentInfo()
                var stickerWidth = BitmapUtils.dpToPx(this@CustomPhotoFrameEditorActivity, 140)
                var stickerHeight = BitmapUtils.dpToPx(this@CustomPhotoFrameEditorActivity, 140)
                if (stickerWidth > canvasLayout2!!.width) {
                    stickerWidth = canvasLayout2!!.width
                }
                if (stickerHeight > canvasLayout2!!.height) {
                    stickerHeight = canvasLayout2!!.height
                }
                activeSticker!!.setPath(filePath)
                val mComponentView =
                    ComponentView(this@CustomPhotoFrameEditorActivity)
                mComponentView.ownerActivity =
                    this@CustomPhotoFrameEditorActivity
                mComponentView.setComponentInfo(activeSticker!!.componentInfo1)
                val viewWidth = canvasLayout2!!.width.toFloat()
                val viewHeight = canvasLayout2!!.height.toFloat()
                mComponentView.viewWidth = viewWidth
                mComponentView.viewHeight = viewHeight
                // Removing the child at insertIndex and adding activeSticker at the same index
                // keeps its place in the stacking order, since children draw in index order.
                canvasLayout!!.removeView(canvasLayout!!.getChildAt(insertIndex!!))
                canvasLayout!!.addView(activeSticker!!, insertIndex!!)
                mComponentView.setBorderVisibility(true)

                // The options panel opens and animates only when it is hidden, so repeated
                // replacements do not replay the slide animation.
                if (bottomLayout3!!.visibility == View.GONE) {
                    bottomLayout3!!.visibility = View.VISIBLE
                    textOptionsLayout!!.visibility = View.GONE
                    bottomLayout3!!.startAnimation(slideOutAnimation)
                    bottomBar!!.visibility = View.GONE
                    frameRecyclerView!!.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Saves the cropped bitmap twice: once through BitmapUtil for the sticker, and once as a PNG
     * in the own-icons directory.
     */
    inner class SaveOwnImageTask internal constructor() : AsyncTask<String, Void, String?>() {
        var progressDialog: ProgressDialog? = null
        override fun onPreExecute() {
            progressDialog = ProgressDialog(this@CustomPhotoFrameEditorActivity)
            progressDialog!!.setMessage(resources.getString(R.string.plzwait))
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        override fun doInBackground(vararg params: String): String? {
            val filePath =
                BitmapUtil.saveBitmapToDefaultDir(CropActivityTwo.resultBitmap)
            val dateFormat =
                SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH)
            // Names have one-second resolution, so two saves within the same second write to the
            // same file and the later one replaces the earlier. Locale.ENGLISH keeps the month
            // abbreviation the same whatever the device language.
            val date = "Own_" + dateFormat.format(Date())
            // Keep a PNG copy of the cropped bitmap among the user's own icons
            val cw = ContextWrapper(applicationContext)
            val directory = cw.getDir("imageOwnicon", Context.MODE_PRIVATE)
            val imageFile = File(directory, "$date.png")
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(imageFile)
                // PNG is lossless, so the quality argument has no effect on the output.
                CropActivityTwo.resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // This entry holds an absolute path. LoadOwnIconsTask, started after the save,
            // rebuilds graphicList from the directory with bare file names, so this entry does not
            // last.
            runOnUiThread {
                graphicList!!.add(FileListItem(imageFile.absolutePath))
                colorAdapter?.notifyDataSetChanged()
            }
            return if (filePath.isEmpty()) {
                null
            } else filePath
        }

        override fun onPostExecute(filePath: String?) {
            progressDialog!!.dismiss()
            if (filePath != null) {
                addSticker("0", filePath)
                // Reloads the own-icons list after the new file is written so it includes the
                // saved PNG.
                LoadOwnIconsTask().execute()
            }
        }
    }

    /**
     * params[0] is handed to JniUtils for decryption. A decode that yields no bitmap, or any
     * exception, makes the result false and no view is added.
     */
    inner class DecryptComponentTask(var componentInfo: Any?) :
        AsyncTask<String, Int?, Boolean>() {

        var componentLabel: String? = null
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: String): Boolean {
            val value = params[0]
            // The cast sits outside the try, so componentInfo must be a ComponentInfo or the task
            // throws instead of returning false.
            componentLabel = (componentInfo as ComponentInfo).stkr_path
            try {
                val imageBytes =
                    JniUtils.readRawResource(this@CustomPhotoFrameEditorActivity, value)
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                if (bitmap != null) {
                    return BitmapUtil.saveBitmapToFile(
                        this@CustomPhotoFrameEditorActivity,
                        bitmap, componentLabel
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        override fun onPostExecute(result: Boolean) {
            super.onPostExecute(result)
            // Counts every finished task, whether or not a view was added, so it tracks completed
            // loads rather than placed components.
            loadedCount++
            if (result) {
                val mComponentView =
                    ComponentView(this@CustomPhotoFrameEditorActivity)
                // Views are added when each task finishes, so with several tasks running the
                // stacking order follows completion order, not start order.
                canvasLayout!!.addView(mComponentView)
                mComponentView.setCanvasSize(canvasWidth, canvasHeight)
                mComponentView.setComponentInfo(componentInfo as ComponentInfo)
                val viewWidth = canvasLayout2!!.width.toFloat()
                val viewHeight = canvasLayout2!!.height.toFloat()
                mComponentView.viewWidth = viewWidth
                mComponentView.viewHeight = viewHeight
                mComponentView.setBorderVisibility(false)
            }
        }
    }

    /**
     * userToken must be set before this runs. If it is null, the exception is swallowed and nothing
     * is uploaded.
     */
    inner class UploadImageTask(val imageFile: File, val textValue: String) : AsyncTask<Void, Void, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()

        }

        override fun doInBackground(vararg params: Void): Void? {
            try {
                val imageBody: RequestBody = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
                // The image goes in the multipart field "file" under its own file name.
                val imagePart = MultipartBody.Part.createFormData("file", imageFile.name, imageBody)
                val valueBody: RequestBody = userToken!!.toRequestBody("text/plain".toMediaTypeOrNull())
                ApiClient.enqueue(ApiClient.getRestApis().uploadImage(valueBody, imagePart),
                    PhotoFrameStickerUpdateHandler(this@CustomPhotoFrameEditorActivity, this, valueBody), NoOpStringCallback, EmptyResultAction.INSTANCE)
            } catch (e: Exception) {
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

        }
    }
}
