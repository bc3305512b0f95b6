/*
 * Holds the state of a photo-frame editor screen and turns a finished design into an upload. Its
 * many public fields record canvas, frame, overlay and custom-area sizes together with the
 * editor's views and panels, and the companion's uploadDesign reads them directly.
 * LoadFrameImageTask shows the progress indicator and passes a full-size bitmap request for a
 * frame image to Glide, with FrameImageRequestListener receiving the result. uploadDesign either
 * sends backgroundBitmap as an image, or rescales each text and sticker view on canvasLayout,
 * appends a TemplateInfo to templateList, then uploads the local sticker files or writes
 * templateList as JSON and sends it.
 */
package com.obbelio.app.activity

import adapter.LayerAdapter
import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import callback.BorderChangeListener
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.customeditor.demo.view.ResizableStickerView
import com.obbelio.app.customeditor.demo.view.ResizableStickerViewNew
import com.obbelio.app.customeditor.textmodule.AutofitTextRel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import listener.ActionListener
import listener.ActivityCallback
import listener.AlphaChangeListener
import listener.BackgroundListener
import listener.BackgroundSelectListener
import listener.BusinessSelectListener
import listener.EditorCallback
import listener.FontCallback
import listener.FontChangeListener
import app.editor.callback.ImageSelectionListener
import listener.ResizeListener
import listener.ShadowChangeListener
import app.model.ComponentInfo
import app.model.GraphicListItem
import model.TemplateInfo
import app.model.TextInfo
import network.apiService
import network.enqueue
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import panel.EditorPanel
import state.EditorState
import sticker.StickerListener
import util.runAfterDelay

/**
 * Implements the listener interfaces below, so the editor's panels, seek bars, clicks and canvas
 * items can report their events to this one activity.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(),
    BusinessSelectListener,
    FontChangeListener,
    StickerListener,
    ResizeListener,
    AlphaChangeListener,
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener,
    ResizableStickerView.StickerTouchListener,
    AutofitTextRel.TextTouchListener,
    BorderChangeListener,
    ShadowChangeListener,
    FontCallback,
    ActionListener,
    ActivityCallback,
    EditorCallback,
    BackgroundListener,
    ImageSelectionListener,
    BackgroundSelectListener {
    /**
     * civWidth and civHeight go into each TemplateInfo through Float.toString, so 300f is stored
     * as "300.0".
     */
    @JvmField
    var civWidth: Float = 0f
    @JvmField
    var mainPanel: LinearLayout? = null
    @JvmField
    var civHeight: Float = 0f
    /**
     * customX, customY, customWidth and customHeight are stored the same way, as Float strings
     * such as "12.5".
     */
    @JvmField
    var customWidth: Float = 0f
    /**
     * uploadDesign numbers layers from this adapter's items; the adapter and every item's view
     * must be non-null there, or the !! throws and the catch hides the progress indicator.
     */
    @JvmField
    var layerAdapter: LayerAdapter? = null
    /**
     * Parent of the text and sticker views that uploadDesign scans in child order; children of any
     * other type are skipped.
     */
    @JvmField
    var canvasLayout: RelativeLayout? = null
    @JvmField
    var optionsPanel: LinearLayout? = null
    /**
     * overlayOpacity and overlayBlur are stored in the template as decimal strings, for example 40
     * becomes "40".
     */
    @JvmField
    var overlayOpacity: Int = 0
    @JvmField
    var overlayBlur: Int = 0
    /**
     * uploadDesign reads template_id from this frame, so it must be set before an upload reaches
     * the template step.
     */
    @JvmField
    var currentFrame: TemplateInfo? = null
    @JvmField
    var isIdsAvailable: Boolean = false
    @JvmField
    var photoFile: File? = null
    /**
     * Filled by saveBackgroundToCache; the background upload reads its name and content straight
     * after that call.
     */
    @JvmField
    var backgroundFile: File? = null
    @JvmField
    var slideOutAnimation: Animation? = null
    @JvmField
    var frameWidth: Int = 0
    @JvmField
    var frameHeight: Int = 0
    @JvmField
    var backButton: ImageView? = null
    @JvmField
    var topLayout: RelativeLayout? = null
    /**
     * Only whether this is null matters to uploadDesign: non-null gives the new TemplateInfo the
     * flag "1", null gives "0".
     */
    @JvmField
    var currentItem: TemplateInfo? = null
    @JvmField
    var editorPanel: EditorPanel? = null
    @JvmField
    var bottomLayout: RelativeLayout? = null
    /**
     * When non-null, uploadDesign uploads only this image and returns before it scans the canvas
     * or touches templateList.
     */
    @JvmField
    var backgroundBitmap: Bitmap? = null
    @JvmField
    var previewImage: ImageView? = null
    @JvmField
    var frameImage: ImageView? = null
    @JvmField
    var overlayImage: ImageView? = null
    /**
     * Divisor for vertical scaling; as an Int divided into a Float, zero yields Infinity or NaN,
     * which toInt turns into a clamped value or 0 instead of throwing.
     */
    @JvmField
    var canvasHeight: Int = 0
    @JvmField
    var textPanel: LinearLayout? = null
    /**
     * Sent as a text/plain request part on both upload routes, so it must be non-null before
     * uploadDesign runs.
     */
    @JvmField
    var userId: String? = null
    @JvmField
    var titleText: TextView? = null
    @JvmField
    var currentFrameThumb: String? = null
    @JvmField
    var customX: Float = 0f
    @JvmField
    var stickerPanel: LinearLayout? = null
    @JvmField
    var backgroundPanel: LinearLayout? = null
    @JvmField
    var customY: Float = 0f
    @JvmField
    var editorContainer: RelativeLayout? = null
    @JvmField
    var toolsContainer: RelativeLayout? = null
    @JvmField
    var doneButton: AppCompatImageView? = null
    @JvmField
    var customHeight: Float = 0f

    @JvmField
    var text: String? = ""
    /**
     * uploadDesign passes this name as both of the first two TemplateInfo arguments.
     */
    @JvmField
    var frameName: String? = null
    @JvmField
    var selectedPosition: Int? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var editorState: EditorState
    /**
     * uploadDesign only adds to this count and does not reset it, so a second call starts from the
     * earlier total.
     */
    @JvmField
    var localImageCount: Int? = 0
    @JvmField
    var frameInfoList: ArrayList<GraphicListItem>? = null
    @JvmField
    var bgDrawableName: String? = null
    @JvmField
    var ratio: String = ""
    /**
     * profileType, overlayName and overlayEffect are read with !! when the template is built; a
     * null throws, and the catch logs it and hides the progress indicator.
     */
    @JvmField
    var profileType: String? = null
    @JvmField
    var overlayName: String? = null
    @JvmField
    var overlayEffect: String? = null
    /**
     * Divisor for horizontal scaling; the template's screen width is its integer part, so 1080.7f
     * is stored as "1080".
     */
    @JvmField
    var canvasWidth: Float = 0f
    @JvmField
    var frameIndex: Int = 0
    /**
     * Starts empty; each uploadDesign call that reaches the template step appends one entry, and
     * the whole list, earlier entries included, is what gets serialized.
     */
    @JvmField
    var templateList: ArrayList<TemplateInfo>? = ArrayList()
    /**
     * Read with !! as the Int ratio index of the template.
     */
    @JvmField
    var ratioIndex: Int? = 0
    @JvmField
    var defaultTextInfoList: ArrayList<TextInfo>? = null

    // Loads a frame image at its original size through Glide in the background
    inner class LoadFrameImageTask(
        @JvmField var imageUrl: String?,
        progressBar: ProgressBar?,
        @JvmField var fileName: String?
    ) : AsyncTask<Void, Void, Void?>() {

        /**
         * submit() hands the request to Glide and returns a future that is not read here, so the
         * bitmap reaches FrameImageRequestListener, which is given both the activity and this
         * task.
         */
        override fun doInBackground(vararg params: Void): Void? {
            try {
                Glide.with(this@CustomPhotoFrameEditorActivity).asBitmap().load(imageUrl)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .listener(FrameImageRequestListener(this@CustomPhotoFrameEditorActivity, this))
                    .submit()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // The task itself yields nothing; any result arrives through the Glide listener.
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the main thread before doInBackground, so the progress indicator is visible
            // while Glide loads; this task has no step that hides it.
            this@CustomPhotoFrameEditorActivity.showProgress(true)
        }
    }

    companion object {
        // Uploads the background image, or scales every canvas item to the saved canvas size,
        // adds the design to the template list and uploads its local images or its JSON
        @JvmStatic
        fun uploadDesign(activity: CustomPhotoFrameEditorActivity) {
            // Both catch blocks below cover the whole method, so a null read through !! anywhere
            // ends the upload without a crash.
            try {
                val bitmap = activity.backgroundBitmap
                // The background route and the canvas route are exclusive: this branch returns
                // before any view is read.
                if (bitmap != null) {
                    // The bitmap is fitted to canvasWidth x canvasHeight before saving.
                    // backgroundFile is read straight after, so it must be non-null by then, or
                    // the !! throws and the catch below logs it and hides the progress indicator.
                    activity.saveBackgroundToCache(
                        activity.fitBitmap(bitmap, activity.canvasWidth.toInt(), activity.canvasHeight)
                    )
                    val imageBody = activity.backgroundFile!!.asRequestBody("image/*".toMediaType())
                    val imagePart = MultipartBody.Part.createFormData("file", activity.backgroundFile!!.name, imageBody)
                    // The user id part is built after the image part; a null userId throws here,
                    // before anything is enqueued.
                    val userIdBody = activity.userId!!.toRequestBody("text/plain".toMediaType())
                    // Both callbacks hide the progress indicator.
                    enqueue(
                        apiService().uploadImage(userIdBody, imagePart),
                        { activity.showProgress(false) },
                        { activity.showProgress(false) }
                    )
                    return
                }
                // childCount is fixed here, so the later loop visits exactly the children present
                // at this moment.
                val canvas: ViewGroup = activity.canvasLayout!!
                val childCount = canvas.childCount
                val textInfoList = ArrayList<TextInfo>()
                val componentList = ArrayList<ComponentInfo>()
                // Layers are numbered from the top of the layer list downwards
                if (activity.layerAdapter!!.items.size != 0) {
                    val size = activity.layerAdapter!!.items.size
                    // With three items, i = 0, 1, 2 gives orders 3, 2, 1, so the first item in the
                    // adapter receives the highest order.
                    for (i in 0 until size) {
                        val order = size - i
                        // Views of other types keep their existing order; only the three editor
                        // view types receive one.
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
                val positions = HashMap<Int, Any>()
                // Children are visited in their drawing order, so textInfoList and componentList
                // follow that order rather than the layer order.
                for (i in 0 until childCount) {
                    val child: View = activity.canvasLayout!!.getChildAt(i)
                    if (child is AutofitTextRel) {
                        // The TextInfo comes from the view itself and the scaled strings are
                        // written back into it, so a later call starts from values already scaled
                        // once.
                        val textInfo: TextInfo =
                            (activity.canvasLayout!!.getChildAt(i) as AutofitTextRel).textInfoFrameList
                        positions[i] = textInfo
                        // Example: pos_x "100", screen_width "1080.5" (cut to 1080) and
                        // canvasWidth 540f give 100 × 1080 / 540 = 200, stored as "200"; any
                        // fraction is dropped by toInt.
                        textInfo.pos_x = (textInfo.pos_x!!.toFloat() * textInfo.screen_width!!.toFloat().toInt()
                                / activity.canvasWidth).toInt().toString()
                        // Vertical values use screen_height and canvasHeight the same way; a value
                        // that does not parse as a number throws NumberFormatException.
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
                        // ResizableStickerViewNew is tested before ResizableStickerView, so the
                        // first branch that matches decides which view's componentInfoNew is read.
                        if (child is ResizableStickerViewNew) {
                            componentInfo =
                                (activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew).componentInfoNew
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
                        } else {
                            // Children that are neither text nor sticker views are left out of
                            // both lists.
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
                        // The height is stored only after the branch so both sticker kinds share
                        // this assignment and the add below.
                        componentInfo.height = scaledHeight
                        componentList.add(componentInfo)
                    }
                }
                // Counts the stickers that are not remote images
                for (componentInfo in componentList) {
                    // A path is skipped when it contains "http", which also covers "https"; the
                    // inner check always holds once the outer one does. Any other path is counted
                    // as local.
                    if (componentInfo.stkr_path!!.contains("http")) {
                        if (componentInfo.stkr_path!!.contains("http")) {
                            continue
                        }
                    }
                    // Only paths without "http" reach this line, so the count covers local files,
                    // for example two device paths and one URL give an increase of 2.
                    activity.localImageCount = activity.localImageCount!! + 1
                }
                // This branch and the code after it build the same TemplateInfo; only the flag
                // argument differs, "1" here and "0" below.
                if (activity.currentItem != null) {
                    val list = activity.templateList!!
                    val name = activity.frameName!!
                    val name2 = activity.frameName!!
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
                    val overlayEffect = activity.overlayEffect!!
                    val frameWidth = activity.frameWidth.toString()
                    val frameHeight = activity.frameHeight.toString()
                    val frameIndex = activity.frameIndex.toString()
                    val templateId = activity.currentFrame!!.template_id.toString()
                    val ratioIndex: Int = activity.ratioIndex!!
                    // The width is written as an integer string while canvasHeight, already an
                    // Int, is written as is, so 1080.0f and 1920 give "1080" and "1920".
                    val screenWidth = activity.canvasWidth.toInt().toString()
                    val screenHeight = activity.canvasHeight.toString()
                    val idsAvailable = activity.isIdsAvailable
                    // Arguments are positional; the text and component lists are the ones just
                    // scaled, and the empty strings and nulls fill the constructor's remaining
                    // slots.
                    list.add(
                        TemplateInfo(
                            name, name2, x, y, width, height, civWidth, civHeight, ratio, opacity, profileType,
                            blur, overlayName, overlayEffect, frameWidth, frameHeight, frameIndex, "", templateId,
                            "", "", "", "1", componentList, textInfoList, null, null, null, null, screenWidth,
                            ratioIndex, screenHeight, idsAvailable, null
                        )
                    )
                    // When any local sticker file exists, each one is uploaded with its layer
                    // order and the method returns, so no JSON is written on this call.
                    if (activity.localImageCount!! > 0) {
                        val size = componentList.size
                        for (i in 0 until size) {
                            if (componentList[i].stkr_path!!.contains("http")) {
                                if (componentList[i].stkr_path!!.contains("http")) {
                                    continue
                                }
                            }
                            // Remote paths are skipped by the same test as the count above, so
                            // exactly localImageCount-many tasks start only when the count began
                            // at zero.
                            val file = File(componentList[i].stkr_path!!)
                            val order = componentList[i].order!!
                            com.obbelio.app.activity.UploadImageTask(file, order).execute()
                        }
                        return
                    }
                    val userIdBody = activity.userId!!.toRequestBody("text/plain".toMediaType())
                    val gson = Gson()
                    object : TypeToken<ArrayList<TemplateInfo>>() {}.type
                    // Serializes the entire templateList, including the entry just added and any
                    // added by earlier calls.
                    val json = gson.toJson(activity.templateList)
                    // FileWriter without append replaces any previous uploadJson.json in the app's
                    // private files directory.
                    val file = File(activity.filesDir, "uploadJson.json")
                    val writer = FileWriter(file)
                    val bufferedWriter = BufferedWriter(writer)
                    bufferedWriter.write(json)
                    // Closing the BufferedWriter flushes the JSON to disk before the delayed
                    // upload reads the file.
                    bufferedWriter.close()
                    // 100 ms after the file is written it goes to the server with the design's picture (its callbacks hide the progress).
                    runAfterDelay(100L) { PhotoFrameUploadTask(activity, file, userIdBody).invoke() }
                    return
                }
                // Reached only when currentItem is null; the steps below repeat the branch above
                // with the flag "0".
                val list = activity.templateList!!
                val name = activity.frameName!!
                val name2 = activity.frameName!!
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
                val overlayEffect = activity.overlayEffect!!
                val frameWidth = activity.frameWidth.toString()
                val frameHeight = activity.frameHeight.toString()
                val frameIndex = activity.frameIndex.toString()
                val templateId = activity.currentFrame!!.template_id.toString()
                val screenWidth = activity.canvasWidth.toInt().toString()
                val screenHeight = activity.canvasHeight.toString()
                val ratioIndex: Int = activity.ratioIndex!!
                val idsAvailable = activity.isIdsAvailable
                list.add(
                    TemplateInfo(
                        name, name2, x, y, width, height, civWidth, civHeight, ratio, opacity, profileType,
                        blur, overlayName, overlayEffect, frameWidth, frameHeight, frameIndex, "", templateId,
                        "", "", "", "0", componentList, textInfoList, null, null, null, null, screenWidth,
                        ratioIndex, screenHeight, idsAvailable, null
                    )
                )
                // Same local-file rule as above: any local sticker means image uploads and no JSON
                // on this call.
                if (activity.localImageCount!! > 0) {
                    val size = componentList.size
                    for (i in 0 until size) {
                        if (componentList[i].stkr_path!!.contains("http")) {
                            if (componentList[i].stkr_path!!.contains("http")) {
                                continue
                            }
                        }
                        val file = File(componentList[i].stkr_path!!)
                        val order = componentList[i].order!!
                        com.obbelio.app.activity.UploadImageTask(file, order).execute()
                    }
                    return
                }
                // A null userId throws here, before the JSON file is written.
                val userIdBody = activity.userId!!.toRequestBody("text/plain".toMediaType())
                val gson = Gson()
                object : TypeToken<ArrayList<TemplateInfo>>() {}.type
                val json = gson.toJson(activity.templateList)
                val file = File(activity.filesDir, "uploadJson.json")
                val writer = FileWriter(file)
                val bufferedWriter = BufferedWriter(writer)
                bufferedWriter.write(json)
                bufferedWriter.close()
                // Uses the same 100 ms delay and PhotoFrameUploadTask as the currentItem branch,
                // with the freshly written file.
                runAfterDelay(100L) { PhotoFrameUploadTask(activity, file, userIdBody).invoke() }
                return
            } catch (e: Exception) {
                e.printStackTrace()
                activity.showProgress(false)
            } catch (e: OutOfMemoryError) {
                // An OutOfMemoryError, for instance while fitting a large background bitmap, is
                // only logged; the progress indicator is left as it was.
                e.printStackTrace()
            }
        }
    }
}
