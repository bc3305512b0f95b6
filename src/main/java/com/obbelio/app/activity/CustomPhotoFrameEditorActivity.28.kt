/*
 * Restores a saved photo-frame design onto the editor canvas and acts as the callback target for
 * the editor's pickers and sticker views. ImageLoadTask shows the custom dialog, then submits a
 * Glide load whose result goes to a BitmapLoadListener. ComponentLoadTask does no background work.
 * On the main thread it walks orderMap in ascending key order and builds one sticker or text view
 * per entry on canvasLayout. It sizes each view from canvasWidth, canvasHeight and canvasLayout2,
 * so those must be set before it runs. It then hides the dialog and schedules a delayed follow-up
 * action; text entries also overwrite the activity's shared styling fields.
 */
package com.obbelio.app.activity

import app.adapter.BackgroundListAdapter2
import app.adapter.GraphicPostAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.os.AsyncTask
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.editor.callback.ImageSelectionListener
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import delay.DelayedRunner
import editor.EditorCallback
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
import model.StickerInfo
import model.TemplateInfo
import app.model.TextInfo
import app.listeners.AutofitTextRunnable
import app.listeners.AutofitTextRunnable2
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import storage.StorageUtils
import text.TextStickerView
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap

/**
 * The activity passes itself to the views it creates: as the listener of each restored
 * TextStickerView and as editorActivity of each restored ComponentView.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(),
    BusinessSelectListener,
    ActionListener,
    EditorCallback,
    ActivityCallback,
    StickerListener, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, ComponentView.ComponentViewListener, TextStickerView.TextComponentListener,
    ImageSelectionListener, ShadowChangeListener, AlphaChangeListener,
    FontCallback, BackgroundListener, BorderChangeListener, FontChangeListener,
    BackgroundSelectListener, ResizeListener {
    /**
     * Chooses the follow-up after restoration: when non-null, TemplateLoadedAction runs after 2000
     * ms; when null, ComponentsLoadedAction runs after 500 ms.
     */
    var currentItem: TemplateInfo? = null
    lateinit var colorAdapter: GraphicPostAdapter
    lateinit var stickerAdapter2: BackgroundListAdapter2
    /**
     * Starts empty and is overwritten with bg_drawable by every restored text item, so after
     * restoration it holds the value of the text with the highest order key.
     */
    var bgDrawableName: String? = ""
    /**
     * Overwritten per restored text, like bgDrawableName, so the last text in key order decides
     * the final value.
     */
    var bgColor: Int = 0
    /**
     * Overwritten per restored text; the last text in key order wins.
     */
    var bgAlpha: Int = 0
    lateinit var fontTypeface2: Typeface
    /**
     * Starts as white and is replaced by each restored text's shadow color.
     */
    var shadowColor: Int = Color.WHITE
    var baseScale: Float = 0f
    var brushSize: Float = 0f
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    /**
     * Forced with !! when restoration finishes, so it must not be null by then or a
     * NullPointerException is thrown. True selects the branch that skips items whose order is
     * below 100.
     */
    var isCustomFrame: Boolean? = false
    /**
     * One-shot flag. When set, the first missing component file with a long name shows the error
     * dialog and clears it, so a batch of such files produces one dialog, not one per file.
     */
    var hasPendingItems: Boolean = false
    var layoutWidth: Int = 0
    lateinit var alertDialog: AlertDialog
    val REQUEST_FLAG = 5
    /**
     * Holds field_three of the last restored text. The value is read with !!, so a null
     * field_three throws.
     */
    lateinit var fieldThree: String
    /**
     * Passed to setCanvasSize of every restored sticker, so it and canvasHeight must be set before
     * ComponentLoadTask finishes.
     */
    var canvasWidth: Float = 0f
    var canvasHeight: Float = 0f
    /**
     * Layer order to saved item. Values are StickerInfo or TextInfo. Any other value takes the
     * text path and fails its cast to TextInfo. The map is copied into a TreeMap before use, so
     * keys 105, 3 and 40 are restored as 3, 40, then 105, and later views are added on top.
     */
    var orderMap: HashMap<Int, Any>? =
        HashMap<Int, Any>()
    /**
     * Set to the font name of each restored text; the last text in key order wins.
     */
    lateinit var fontName: String
    lateinit var topIcon: AppCompatImageView
    lateinit var topLayout: RelativeLayout
    lateinit var bottomBar: LinearLayout
    lateinit var cropPanel: LinearLayout
    lateinit var colorLayout2: LinearLayout
    lateinit var colorLayout3: LinearLayout
    lateinit var frameContainer2: FrameLayout
    lateinit var backButton3: ImageButton
    lateinit var framePanel: LinearLayout
    lateinit var fontPanel: LinearLayout
    lateinit var fontPanelLayout: LinearLayout
    lateinit var filterPanel: LinearLayout
    lateinit var cameraPanel: LinearLayout
    lateinit var bottomLayout3: RelativeLayout
    lateinit var bottomLayout5: RelativeLayout
    lateinit var backButton2: ImageView
    lateinit var titleText3: TextView
    lateinit var backButton4: AppCompatImageView
    /**
     * Parent that every restored sticker and text view is added to.
     */
    lateinit var canvasLayout: RelativeLayout
    /**
     * Its current width and height become viewWidth and viewHeight of every restored view and the
     * canvas size of text views. It therefore needs to be laid out, or the views get zero sizes.
     */
    lateinit var canvasLayout2: RelativeLayout
    lateinit var previewLayout: RelativeLayout
    lateinit var backgroundImage3: ImageView
    lateinit var backgroundRecyclerView: RecyclerView
    lateinit var layoutE: LinearLayout

    /**
     * Counts items handled by ComponentLoadTask. Items skipped by the order filter, the directory
     * toast or the decryption hand-off are not counted. A missing file with a long name is counted
     * although no view is added.
     */
    var loadedCount = 0

    /**
     * Loads one image URL through Glide off the main thread. It shows the custom dialog first, in
     * onPreExecute.
     */
    inner class ImageLoadTask(ImageUrl: String?, pBar: ProgressBar?, fileName: String?) : AsyncTask<Void, Void, Void>() {
        /**
         * Holds the URL passed to the constructor; it may be null, and it is handed to Glide as
         * is.
         */
        var imageUrl: String? = ImageUrl
        var fileName: String? = fileName

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg p0: Void): Void? {
            try {
                // submit returns without waiting for the image; the result goes to
                // BitmapLoadListener, which receives this activity and this task. override with
                // Int.MIN_VALUE asks Glide for the image's original size.
                Glide.with(this@CustomPhotoFrameEditorActivity).i()
                    .load(imageUrl)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .I(BitmapLoadListener(this@CustomPhotoFrameEditorActivity, this))
                    .submit()
            } catch (e: InterruptedException) {
                // An interruption is only logged, and the task still completes with null.
                e.printStackTrace()
            }
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the main thread before doInBackground. This task never hides the dialog;
            // ComponentLoadTask hides it once restoration ends.
            setCustomDialogVisible(true)
        }
    }

    /**
     * doInBackground does nothing, so the task only serves to run restoration in onPostExecute on
     * the main thread, where Android views may be created and added.
     */
    inner class ComponentLoadTask : AsyncTask<Void, Void, Boolean>() {

        override fun doInBackground(vararg p0: Void): Boolean {
            // Always true; onPostExecute does not branch on this result.
            return true
        }

        // Puts the saved stickers and texts back onto the canvas in their stored layer order.
        override fun onPostExecute(result: Boolean?) {
            // AsyncTask's default onPostExecute does nothing, so this call adds no behavior.
            super.onPostExecute(result)
            // Captured so the nested code can pass the outer activity as a Context and listener.
            val activity = this@CustomPhotoFrameEditorActivity
            // The custom-frame and non-custom branches below run the same steps. They differ in
            // three ways: the custom one skips items with order below 100, uses
            // AutofitTextRunnable instead of AutofitTextRunnable2, and casts text items before
            // creating their view.
            if (isCustomFrame!!) {
                val map = orderMap
                if (map != null) {
                    // Sorting by key sets the stacking order: each addView puts the view above
                    // those added earlier.
                    val sortedMap = TreeMap(orderMap!!)
                    val keys = ArrayList(sortedMap.keys)
                    val size = keys.size
                    // An empty map skips restoration but still reaches the dialog hide and the
                    // delayed action below.
                    if (size != 0) {
                        for (i in 0 until size) {
                            val item = sortedMap[keys[i]]
                            if (item is StickerInfo) {
                                // Items below the threshold are left out in custom-frame mode:
                                // order "99" is skipped and "100" is restored. order is parsed
                                // with toInt, so a non-numeric value throws NumberFormatException
                                // and ends the whole loop.
                                if (item.order!!.toInt() < 100) {
                                    continue
                                }
                                // is_bg equal to "1" makes a ResizableStickerViewNew; any other
                                // value makes a ComponentView through the else branch.
                                if (item.is_bg!!.toString() == "1") {
                                    val stkrPath = item.stkr_path!!
                                    // With a non-empty path the view is added to the canvas before
                                    // it is configured, and hideBorders runs after each such
                                    // sticker.
                                    if (stkrPath != "") {
                                        val sticker = ResizableStickerViewNew(activity)
                                        Glide.with(activity).load(stkrPath)
                                        canvasLayout.addView(sticker)
                                        sticker.setCanvasSize(canvasWidth, canvasHeight)
                                        item.colortype = "white"
                                        sticker.setComponentInfo(item)
                                        // viewWidth and viewHeight come from canvasLayout2 while
                                        // the canvas size comes from canvasWidth and canvasHeight,
                                        // so both must describe the same canvas for placement to
                                        // match.
                                        sticker.viewWidth = canvasLayout2.width.toFloat()
                                        sticker.viewHeight = canvasLayout2.height.toFloat()
                                        sticker.setBorderVisibility(false)
                                        hideBorders()
                                    } else {
                                        // The storage directory is created if missing. If mkdirs
                                        // fails, a toast is shown and only this item is skipped;
                                        // later items are still tried.
                                        val storageDir = StorageUtils.defaultDir()
                                        if (!storageDir.exists() && !storageDir.mkdirs()) {
                                            Toast.makeText(
                                                activity,
                                                activity.resources.getString(R.string.create_dir_err),
                                                Toast.LENGTH_LONG
                                            ).show()
                                            continue
                                        }
                                        // Both sides of this check make the same choice between
                                        // loading the file, decrypting it or reporting an error.
                                        // Only the side where the directory exists counts the item
                                        // and skips the trailing increment.
                                        if (!StorageUtils.defaultDir().exists()) {
                                            val file = File(stkrPath)
                                            if (file.exists()) {
                                                val sticker = ResizableStickerViewNew(activity)
                                                canvasLayout.addView(sticker)
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2.width.toFloat()
                                                sticker.viewHeight = canvasLayout2.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                            } else {
                                                // Every ".png" is removed before measuring, not just
                                                // a suffix. For example, "ab12.png" gives "ab12",
                                                // length 4, so DecryptComponentTask runs with "ab12"
                                                // and the item is left for that task.
                                                // "background01.png" gives length 12 and goes to the
                                                // error path.
                                                if (file.name.replace(".png", "").length < 7) {
                                                    DecryptComponentTask(item).execute(file.name.replace(".png", ""))
                                                    continue
                                                }
                                                // Long names with no file fall through here. The
                                                // dialog appears only if the flag was set, and
                                                // clearing it keeps later items silent.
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
                                                // The view is configured before addView here, the
                                                // reverse of the other branches. loadedCount is
                                                // bumped here and continue skips the shared
                                                // increment, so the item is counted once.
                                                val sticker = ResizableStickerViewNew(activity)
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2.width.toFloat()
                                                sticker.viewHeight = canvasLayout2.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                                loadedCount++
                                                canvasLayout.addView(sticker)
                                                continue
                                            }
                                        }
                                    }
                                } else {
                                    // Non-background stickers become ComponentView. These also get
                                    // editorActivity set, which the resizable sticker path never
                                    // does.
                                    val stkrPath = item.stkr_path!!
                                    if (stkrPath != "") {
                                        // The view's editorActivity is set before the view is
                                        // added, unlike the file-exists case further down, where
                                        // it is also set first.
                                        val sticker = ComponentView(activity)
                                        Glide.with(activity).load(stkrPath)
                                        sticker.editorActivity = activity
                                        canvasLayout.addView(sticker)
                                        sticker.setCanvasSize(canvasWidth, canvasHeight)
                                        item.colortype = "white"
                                        sticker.setComponentInfo(item)
                                        sticker.viewWidth = canvasLayout2.width.toFloat()
                                        sticker.viewHeight = canvasLayout2.height.toFloat()
                                        sticker.setBorderVisibility(false)
                                        hideBorders()
                                    } else {
                                        // Same directory check as the background branch: a failed
                                        // mkdirs shows a toast and skips only this item.
                                        val storageDir = StorageUtils.defaultDir()
                                        if (!storageDir.exists() && !storageDir.mkdirs()) {
                                            Toast.makeText(
                                                activity,
                                                activity.resources.getString(R.string.create_dir_err),
                                                Toast.LENGTH_LONG
                                            ).show()
                                            continue
                                        }
                                        if (!StorageUtils.defaultDir().exists()) {
                                            val file = File(stkrPath)
                                            if (file.exists()) {
                                                val sticker = ComponentView(activity)
                                                sticker.editorActivity = activity
                                                canvasLayout.addView(sticker)
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2.width.toFloat()
                                                sticker.viewHeight = canvasLayout2.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                            } else {
                                                // Same short-name rule: a name under 7 characters
                                                // once ".png" is removed goes to
                                                // DecryptComponentTask, and the item is skipped
                                                // here.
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
                                                // Counted here and continue skips the shared
                                                // increment, so each loaded component adds exactly
                                                // one to loadedCount.
                                                val sticker = ComponentView(activity)
                                                sticker.editorActivity = activity
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2.width.toFloat()
                                                sticker.viewHeight = canvasLayout2.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                                loadedCount++
                                                canvasLayout.addView(sticker)
                                                continue
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Anything that is not a StickerInfo is treated as text. A value
                                // of another type throws ClassCastException and stops the
                                // remaining restoration.
                                val textInfo = item as TextInfo
                                // Same order threshold as stickers: in custom-frame mode, text
                                // below 100 is not restored.
                                if (textInfo.order!!.toInt() < 100) {
                                    continue
                                }
                                // The activity becomes the text view's listener, and the view is
                                // added before its size and text info are set.
                                val textSticker = TextStickerView(activity)
                                textSticker.setListener(activity)
                                canvasLayout.addView(textSticker)
                                textSticker.viewWidth = canvasLayout2.width.toFloat()
                                textSticker.viewHeight = canvasLayout2.height.toFloat()
                                // Current screen dimensions are written into the saved text info
                                // as strings, changing the shared TextInfo object held in
                                // orderMap.
                                textInfo.screen_height = screenHeight.toString()
                                textInfo.screen_width = screenWidth.toString()
                                // Only a null font name receives the default Roboto regular file;
                                // a non-null name keeps its value through this step.
                                if (textInfo.font_name != null) {
                                    androidx.appcompat.widget.r0_2.w(textInfo)
                                } else {
                                    textInfo.font_name = "en_roboto_regular.ttf"
                                }
                                // Text info is applied before the canvas size. The autofit
                                // runnable is posted, so it runs from the view's message queue
                                // after this pass, not inline.
                                textSticker.setTextInfo(textInfo)
                                textSticker.setCanvasSize(canvasLayout2.width, canvasLayout2.height)
                                textSticker.post(AutofitTextRunnable(textSticker, 7))
                                // Read with !!, which is safe here because the null case was just
                                // given a default.
                                fontName = textInfo.font_name!!
                                // The text color, shadow, alpha and rotation values are parsed but not kept
                                if (androidx.activity.result.d_2.B(textInfo, "-", false)) {
                                    android.support.v4.media.b_2.E(textInfo)
                                } else {
                                    Color.parseColor(textInfo.text_color)
                                }
                                // The following fields are shared activity state. Each restored
                                // text overwrites them, so they end up holding the last text's
                                // styling. The !! reads throw if any of these values is null.
                                shadowColor = androidx.activity.result.d_2.C(textInfo)
                                textInfo.shadow_prog!!.toInt()
                                textInfo.text_alpha!!.toInt()
                                bgDrawableName = textInfo.bg_drawable!!
                                bgColor = androidx.appcompat.widget.r0_2.d(textInfo)
                                textInfo.rotation!!.toFloat()
                                bgAlpha = androidx.activity.result.d_2.d(textInfo)
                                fieldThree = textInfo.field_three!!
                            }
                            // Counts a text or sticker item that reached the end of the loop body,
                            // including a missing long-named file that added no view.
                            loadedCount++
                        }
                    }
                } else map?.clear()
            } else {
                // Non-custom branch: every item is restored whatever its order value. Otherwise it
                // repeats the custom-frame steps, apart from the text differences noted below.
                val map = orderMap
                if (map != null) {
                    // Same ascending key order as the custom branch, so later keys stack above
                    // earlier ones.
                    val sortedMap = TreeMap(orderMap!!)
                    val keys = ArrayList(sortedMap.keys)
                    val size = keys.size
                    if (size != 0) {
                        for (i in 0 until size) {
                            val item = sortedMap[keys[i]]
                            if (item is StickerInfo) {
                                // Same is_bg split: "1" makes a resizable sticker, anything else a
                                // ComponentView.
                                if (item.is_bg!!.toString() == "1") {
                                    val stkrPath = item.stkr_path!!
                                    if (stkrPath != "") {
                                        val sticker = ResizableStickerViewNew(activity)
                                        Glide.with(activity).load(stkrPath)
                                        canvasLayout.addView(sticker)
                                        sticker.setCanvasSize(canvasWidth, canvasHeight)
                                        item.colortype = "white"
                                        sticker.setComponentInfo(item)
                                        sticker.viewWidth = canvasLayout2.width.toFloat()
                                        sticker.viewHeight = canvasLayout2.height.toFloat()
                                        sticker.setBorderVisibility(false)
                                        hideBorders()
                                    } else {
                                        val storageDir = StorageUtils.defaultDir()
                                        if (!storageDir.exists() && !storageDir.mkdirs()) {
                                            Toast.makeText(
                                                activity,
                                                activity.resources.getString(R.string.create_dir_err),
                                                Toast.LENGTH_LONG
                                            ).show()
                                            continue
                                        }
                                        if (!StorageUtils.defaultDir().exists()) {
                                            val file = File(stkrPath)
                                            if (file.exists()) {
                                                val sticker = ResizableStickerViewNew(activity)
                                                canvasLayout.addView(sticker)
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2.width.toFloat()
                                                sticker.viewHeight = canvasLayout2.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                            } else {
                                                // Same short-name rule: under 7 characters once
                                                // ".png" is removed hands the item to
                                                // DecryptComponentTask.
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
                                                // Configured before being added and counted here;
                                                // continue avoids a second increment.
                                                val sticker = ResizableStickerViewNew(activity)
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2.width.toFloat()
                                                sticker.viewHeight = canvasLayout2.height.toFloat()
                                                sticker.setBorderVisibility(false)
                                                loadedCount++
                                                canvasLayout.addView(sticker)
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
                                        canvasLayout.addView(sticker)
                                        sticker.setCanvasSize(canvasWidth, canvasHeight)
                                        item.colortype = "white"
                                        sticker.setComponentInfo(item)
                                        sticker.viewWidth = canvasLayout2.width.toFloat()
                                        sticker.viewHeight = canvasLayout2.height.toFloat()
                                        sticker.setBorderVisibility(false)
                                        hideBorders()
                                    } else {
                                        val storageDir = StorageUtils.defaultDir()
                                        if (!storageDir.exists() && !storageDir.mkdirs()) {
                                            Toast.makeText(
                                                activity,
                                                activity.resources.getString(R.string.create_dir_err),
                                                Toast.LENGTH_LONG
                                            ).show()
                                            continue
                                        }
                                        // Both existence checks are taken once up front, and the
                                        // three-way branch below repeats the nested checks used
                                        // elsewhere.
                                        val dirExists = StorageUtils.defaultDir().exists()
                                        val file = File(stkrPath)
                                        val fileExists = file.exists()
                                        if (!dirExists) {
                                            if (fileExists) {
                                                val sticker = ComponentView(activity)
                                                sticker.editorActivity = activity
                                                canvasLayout.addView(sticker)
                                                sticker.setCanvasSize(canvasWidth, canvasHeight)
                                                item.colortype = "white"
                                                sticker.setComponentInfo(item)
                                                sticker.viewWidth = canvasLayout2.width.toFloat()
                                                sticker.viewHeight = canvasLayout2.height.toFloat()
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
                                            // The directory exists but the file does not: a short
                                            // name starts decryption, and a long name may show the
                                            // one-shot error dialog.
                                            if (file.name.replace(".png", "").length < 7) {
                                                DecryptComponentTask(item).execute(file.name.replace(".png", ""))
                                                continue
                                            }
                                            if (hasPendingItems) {
                                                showErrorDialog(activity)
                                                hasPendingItems = false
                                            }
                                        } else {
                                            // The directory and the file both exist: the component
                                            // is built, counted and added, and continue skips the
                                            // shared increment.
                                            val sticker = ComponentView(activity)
                                            sticker.editorActivity = activity
                                            sticker.setCanvasSize(canvasWidth, canvasHeight)
                                            item.colortype = "white"
                                            sticker.setComponentInfo(item)
                                            sticker.viewWidth = canvasLayout2.width.toFloat()
                                            sticker.viewHeight = canvasLayout2.height.toFloat()
                                            sticker.setBorderVisibility(false)
                                            loadedCount++
                                            canvasLayout.addView(sticker)
                                            continue
                                        }
                                    }
                                }
                            } else {
                                // Here the text view is created, attached and sized before the
                                // item is cast to TextInfo.
                                val textSticker = TextStickerView(activity)
                                textSticker.setListener(activity)
                                canvasLayout.addView(textSticker)
                                textSticker.viewWidth = canvasLayout2.width.toFloat()
                                textSticker.viewHeight = canvasLayout2.height.toFloat()
                                val textInfo = item as TextInfo
                                textInfo.screen_height = screenHeight.toString()
                                textInfo.screen_width = screenWidth.toString()
                                if (textInfo.font_name != null) {
                                    androidx.appcompat.widget.r0_2.w(textInfo)
                                } else {
                                    textInfo.font_name = "en_roboto_regular.ttf"
                                }
                                textSticker.setTextInfo(textInfo)
                                textSticker.setCanvasSize(canvasLayout2.width, canvasLayout2.height)
                                // Non-custom text uses AutofitTextRunnable2 with the same argument
                                // 7, in place of the runnable used for custom frames.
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
                                // Same !! rule as the custom branch: a null field_three throws.
                                fieldThree = textInfo.field_three!!
                            }
                            loadedCount++
                        }
                    }
                } else map?.clear()
            }
            // Hidden after every item is processed. DecryptComponentTask runs started by execute
            // are asynchronous and may still be running at this point.
            setCustomDialogVisible(false)
            val delayMillis: Long
            val action: Function0<Unit>
            // Example: with currentItem set, TemplateLoadedAction runs 2000 ms later; without it,
            // ComponentsLoadedAction runs after 500 ms.
            if (activity.currentItem != null) {
                delayMillis = 2000L
                action = TemplateLoadedAction(activity)
            } else {
                delayMillis = 500L
                action = ComponentsLoadedAction(activity)
            }
            DelayedRunner.runAfter(delayMillis, action)
        }

        /**
         * Only the default AsyncTask pre-execute step runs; unlike ImageLoadTask, no dialog is
         * shown here.
         */
        override fun onPreExecute() {
            super.onPreExecute()
        }
    }

    /**
     * Every step is a no-op: doInBackground returns null at once, and no completion step is
     * overridden.
     */
    inner class PlaceholderTask : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg p0: Void): Void? {
            return null
        }
    }
}
