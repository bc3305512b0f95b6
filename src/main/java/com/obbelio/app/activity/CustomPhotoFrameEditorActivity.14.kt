/*
 * Holds the state of a photo-frame editor screen. The activity implements many listener interfaces
 * itself, so it can be passed wherever any of those listeners is expected, and its callbacks read
 * and change the fields kept here. The inner ImageLoadTask first shows the custom dialog on the UI
 * thread. It then starts a Glide load of a URL in the background and hands the result to
 * BitmapLoadListener2 together with the task. The companion's saveBitmapToCache writes a bitmap to
 * one fixed file in the cache directory and records that file in uploadImageFile; the other
 * companion functions forward to members with fixed arguments.
 */
package com.obbelio.app.activity

import app.adapter.CategoryAdapter2
import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import colors.ColorStore
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import app.editor.view.ComponentView
import app.editor.callback.ImageSelectionListener
import app.model.BackgroundListItem
import app.model.ComponentInfo
import app.model.CustomViewClass
import app.model.FileListItem
import app.model.FontLanguageItem
import app.model.FontTypeList
import app.model.FrameItem
import app.model.GraphicListItem
import app.model.SocialIconItem
import app.model.StickerListItem
import model.TemplateInfo
import app.model.TextInfo
import prefs.PreferenceStore
import sticker.TextStickerView
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

/**
 * Because every listener interface is implemented by the activity itself, a single instance
 * carries all callback state, and the fields below are shared across all of those callbacks.
 */
class CustomPhotoFrameEditorActivity() : BaseActivity(), listener.BusinessSelectListener,
        listener.ActionListener, editor.EditorCallback,
        listener.ActivityCallback, listener.StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        ComponentView.ComponentViewListener, TextStickerView.TextComponentListener, ImageSelectionListener,
        listener.ShadowChangeListener, listener.AlphaChangeListener, listener.FontCallback, listener.BackgroundListener,
        listener.BorderChangeListener, listener.FontChangeListener, listener.BackgroundSelectListener,
        listener.ResizeListener {

    var selectedIndex: Int = 0
    var previousIndex: Int = 0
    var frameAdapter: CategoryAdapter2? = null
    var ownIconsRecycler: RecyclerView? = null
    var progressDialog2: androidx.appcompat.app.b_2? = null
    var colorPickerHelper: PreferenceStore? = null
    var isProcessing: Boolean = false
    var uploadImageFile: File? = null
    var topLayout: RelativeLayout? = null
    var bottomLayout3: RelativeLayout? = null
    var seekBar: SeekBar? = null
    var colorLayout3: LinearLayout? = null
    var previewLayout: RelativeLayout? = null
    /**
     * Several flags and counters in this class are nullable (Boolean?, Int?), so code reading them
     * must handle null even though each starts with a value.
     */
    var isChanged: Boolean? = false
    var durationSeconds: String = ""
    var isPlaying: Boolean? = false
    var stickerList: ArrayList<SocialIconItem> = ArrayList()
    var fontItems: ArrayList<FontLanguageItem> = ArrayList()
    var fontCatalog: ArrayList<Any?> = ArrayList()
    var backgroundColor: Int = -16777216
    var frameChanged2: Boolean = true
    var currentTextValue: String = ""
    var backgroundPath: String = ""
    var borderList: ArrayList<FrameItem> = ArrayList()
    var shapeList: ArrayList<FontTypeList> = ArrayList()

    /**
     * Property initializers and init blocks run in declaration order during construction, so this
     * block runs after the fields above it and before templateId.
     */
    init {
        // created and dropped; the list is not kept
        ArrayList<Any?>()
    }

    var templateId: String = "1"
    var frameIndex: Int? = 0
    var minSize: Int? = 0
    var selectedPosition: Int? = 0
    val colorStore: ColorStore = ColorStore()
    var frameSelected: Boolean? = false
    var facebookLink: String = ""
    var currentLabel: String = ""
    var backupLabel: String = ""
    var defaultLabel: String = ""
    var captionValue: String = ""
    var textItems: ArrayList<StickerListItem> = ArrayList()
    var stickerBackup: ArrayList<StickerListItem> = ArrayList()
    var backgroundCatalog: ArrayList<BackgroundListItem> = ArrayList()
    var backgroundBackup: ArrayList<BackgroundListItem> = ArrayList()
    var pendingIndex: Int? = 0
    var selectionId: Int? = 0
    var frameInfoList: ArrayList<GraphicListItem> = ArrayList()
    var stickerList2: ArrayList<GraphicListItem> = ArrayList()
    var graphicList: ArrayList<FileListItem> = ArrayList()
    val requestCropCamera: Int = 9062
    val colorHolderId: Int = 9072
    var hexColor: String = ""

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so an invalid
     * literal here or in the colour fields below fails construction of the activity.
     */
    init {
        // parsed but the color is not kept
        Color.parseColor("#4149b6")
    }

    val dialogPaddingPx: Int = 9092
    val panelMarginPx: Int = 9080
    val iconSizePx: Int = 9180
    val layoutWidth: Int = 9093
    val layoutHeight: Int = 9082
    val cornerRadiusPx: Int = 905
    val requestCropFromGalleryFile: Int = 907
    val fillColorId: Int = 909
    val requestCropGalleryThird: Int = 9091
    val hintColorId: Int = 9098
    val requestAudioPick: Int = 90988
    val highlightColorId: Int = 9099
    val dividerColorId: Int = 90508
    val iconTintId: Int = 9070
    val requestTextSticker: Int = 908
    val disabledColorId: Int = 911
    var hasPendingItems: Boolean = true
    var imageAlpha: Int = 80
    var bgColor: Int = Color.parseColor("#FFFFFF")
    var bgDrawableName: String = "0"
    var fontNames: Array<String> = emptyArray<String>()
    var gujaratiFonts: Array<String> = emptyArray<String>()
    var hindiFonts: Array<String> = emptyArray<String>()
    var englishFonts: Array<String> = emptyArray<String>()
    var tamilFonts: Array<String> = emptyArray<String>()
    var teluguFonts: Array<String> = emptyArray<String>()
    var kannadaFonts: Array<String> = emptyArray<String>()
    var fontName: String = "ffont1.ttf"
    var frameName: String = ""
    var frameImage2: String = ""
    var colorHex: String = ""
    var brushSize: Float = 1.0f
    /**
     * Twenty-five names, btxt0 to btxt24, so a valid index runs from 0 to 24 and each name's
     * suffix equals its position.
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
    var stickerIndex: Int = 200
    /**
     * Seven slots, all null until views are stored, so any loop over the array must skip null
     * entries.
     */
    val colorViews: Array<View?> = arrayOfNulls<View>(7)
    var modeLabel: String = ""
    var scaleStep: Int = 25
    var overlayName: String = ""
    /**
     * Twenty-nine hex strings, so a valid index runs from 0 to 28; Color.parseColor accepts the
     * mixed lower-case and upper-case digits used here.
     */
    var colorHexes: Array<String> = arrayOf(
        "#ffffff", "#333333", "#000000", "#ffee90", "#ffd700", "#daa520", "#b8860b", "#adff2f",
        "#00ff7f", "#32cd32", "#3cb371", "#66cccc", "#669999", "#006666", "#336666", "#ffcccc", "#AB47BC",
        "#8E24AA", "#4A148C", "#2196F3", "#1976D2", "#0D47A1", "#607D8B", "#455A64", "#263238", "#8D6E63",
        "#4E342E", "#3E2723", "#E65100"
    )
    var profileType: String = ""
    var cacheTag: String = ""
    /**
     * The "1:1" ratio matches the equal default canvasWidth and canvasHeight of 1080.
     */
    var ratio: String = "1:1"
    var canvasHeight: Float = 1080.0f
    var canvasWidth: Float = 1080.0f
    var shadowProgress: Int = 90
    var shadowColor: Int = Color.parseColor("#000000")
    var stickerColor: Int = Color.parseColor("#000000")

    init {
        // parsed but the color is not kept
        Color.parseColor("#000000")
    }

    var editedName: String = ""
    var tempPath: String = ""
    var textColor: Int = Color.parseColor("#000000")
    var outlineColor: Int = Color.parseColor("#000000")
    var highlightColor: Int = Color.parseColor("#000000")
    var currentGravity: String = "C"
    /**
     * Has the same length, seven, as colorViews, and its slots are also null until filled.
     */
    var colorTextViews: Array<TextView?> = arrayOfNulls<TextView>(7)
    var gradientType: String = ""
    var recentNames: ArrayList<String> = ArrayList()
    var baseScale: Float = 1.0f
    var initialY: Float = -1.0f
    var businessFrames: ArrayList<TemplateInfo> = ArrayList()
    var frameListB: ArrayList<TemplateInfo> = ArrayList()
    var coloredFrames: ArrayList<TemplateInfo> = ArrayList()
    var pageIndex: Int? = 0
    var maxLayers: Int? = 0
    var maxSize: Int? = 0
    var defaultSize: Int? = 0
    var frameType: String = ""
    var layerLimit: Int? = 0
    var lastTemplateId: Int? = 0
    var insertIndex: Int? = 0
    var orderCounter: Int? = 1000
    var isCustomFrame: Boolean? = false
    var defaultTextInfoList: ArrayList<TextInfo> = ArrayList()
    var elementListB: ArrayList<TextInfo> = ArrayList()
    var allTextInfos: ArrayList<TextInfo> = ArrayList()
    var defaultComponentList: ArrayList<ComponentInfo> = ArrayList()
    var componentInfos: ArrayList<ComponentInfo> = ArrayList()
    var allComponentInfos: ArrayList<ComponentInfo> = ArrayList()
    var componentViews: ArrayList<CustomViewClass> = ArrayList()
    /**
     * All six flags start as true rather than false.
     */
    var isZoomed: Boolean = true
    var isAnimating: Boolean = true
    var isExporting: Boolean = true
    var isFlipped: Boolean = true
    var isMuted: Boolean = true
    var hasFrameData: Boolean = true

    /**
     * AsyncTask with no parameter, progress or result type. As an inner class it reaches the
     * activity's members and holds a reference to the activity while it runs.
     */
    inner class ImageLoadTask(imageUrl: String, bar: ProgressBar, fileName: String) :
            AsyncTask<Void, Void, Void>() {
        var imageUrl: String = imageUrl
        var fileName: String = fileName

        override fun doInBackground(vararg params: Void?): Void? {
            try {
                // Int.MIN_VALUE for both sizes is Glide's value for keeping the source's own
                // dimensions. The listener receives both the activity and this task.
                Glide.with(this@CustomPhotoFrameEditorActivity)
                        .i()
                        .load(imageUrl).override(
                            Int.MIN_VALUE,
                            Int.MIN_VALUE
                        )
                        .I(BitmapLoadListener2(
                            this@CustomPhotoFrameEditorActivity,
                            this
                        ))
                        .L()
            } catch (
                e2: InterruptedException
            ) {
                // Only InterruptedException is caught; any other exception thrown by the load
                // chain propagates out of doInBackground.
                e2.printStackTrace()
            }
            // The result type is Void, so null is the only value there is to return.
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // onPreExecute runs on the UI thread before doInBackground, so the dialog is already
            // visible when the load starts.
            setCustomDialogVisible(true)
        }
    }


    companion object {
        @JvmStatic
        fun saveBitmapToCache(activity: CustomPhotoFrameEditorActivity, bitmap: Bitmap) {
            // The cache directory is created, with any missing parents, only when it does not
            // exist yet.
            val path = activity.cacheDir.path
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
                file.mkdir()
            }
            val path1 = activity.cacheDir.path
            // The file name never changes, so each call replaces the previous image. The File
            // object stays in uploadImageFile for other code on the activity to read.
            activity.uploadImageFile = File(path1, "uploadImage.jpg")
            activity.uploadImageFile?.path
            // The !! holds here because the field was assigned on the line above.
            val imageFile = activity.uploadImageFile!!
            // FileOutputStream truncates an existing file before writing, so no bytes from an
            // earlier, larger image remain.
            val stream = FileOutputStream(imageFile)
            // For PNG the quality value 100 has no effect, since the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
        }

        // Shortcuts that call the member functions with their usual fixed arguments.
        @JvmStatic
        fun showEditedPhotoDefault(activity: CustomPhotoFrameEditorActivity, bitmap: Bitmap, label: String) {
            // The third argument is always an empty string.
            activity.showEditedPhoto(bitmap, label, "")
        }

        @JvmStatic
        fun applyNonCreatedBackground(activity: CustomPhotoFrameEditorActivity, primary: String, secondary: String) {
            // An empty string is passed between the two given values, and "nonCreated" is always
            // passed as the fourth argument.
            activity.applyBackground(primary, "", secondary, "nonCreated")
        }

        @JvmStatic
        fun loadDynamicFramesDefault(activity: CustomPhotoFrameEditorActivity) {
            activity.loadDynamicFrames(false)
        }

        @JvmStatic
        fun setVisibilityDefault(activity: CustomPhotoFrameEditorActivity) {
            activity.setVisibility(false)
        }

        @JvmStatic
        fun setProcessingDefault(activity: CustomPhotoFrameEditorActivity) {
            activity.setProcessing(false)
        }
    }
}
