/*
 * Rebuilds a photo-frame editing canvas from a stored layout and hosts the editor's listener
 * callbacks. PlaceholderTask walks orderMap in ascending key order on the main thread. For each
 * entry it adds a ResizableStickerViewNew, ComponentView or TextStickerView to canvasLayout, sized
 * from canvasLayout2 and from canvasWidth/canvasHeight. ImageLoadTask shows the custom progress
 * dialog and then runs a call chain from the com.bumptech.glide package for imageUrl on a
 * background thread. PlaceholderTask hides that dialog once every entry has been handled.
 * orderMap, isCustomFrame, canvasLayout and canvasLayout2 must be set before PlaceholderTask runs,
 * because it dereferences them with !!.
 */
package com.obbelio.app.activity

import app.adapter.BackgroundListAdapter2
import app.adapter.GraphicPostAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.os.AsyncTask
import android.support.v4.media.b_2
import android.util.Log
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
import androidx.activity.result.d_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.r0_2
import androidx.recyclerview.widget.RecyclerView
import app.editor.callback.ImageSelectionListener
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import editor.EditorCallback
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
import model.StickerInfo
import model.TemplateInfo
import app.model.TextInfo
import app.listeners.AutofitTextRunnable
import app.listeners.AutofitTextRunnable2
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import storage.StorageUtils
import textsticker.TextStickerView
import app.session.helpers.ToastUtils
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap

/**
 * The activity implements every editor listener interface itself, so the rebuild code can pass
 * this@CustomPhotoFrameEditorActivity straight in as the componentListener of each ComponentView
 * and as the text listener of each TextStickerView.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(),
    BusinessSelectListener,
    ActionListener,
    EditorCallback,
    ActivityCallback,
    StickerListener,
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener,
    ComponentView.ComponentViewListener,
    TextStickerView.TextComponentListener,
    ImageSelectionListener,
    ShadowChangeListener,
    AlphaChangeListener,
    FontCallback,
    BackgroundListener,
    BorderChangeListener,
    FontChangeListener,
    BackgroundSelectListener,
    ResizeListener {
    var bottomBar: LinearLayout? = null
    var cropLayout: LinearLayout? = null
    /**
     * Layout entries keyed by their order number. Each value must be a StickerInfo or a TextInfo:
     * PlaceholderTask casts anything that is not a StickerInfo to TextInfo, so any other type
     * throws ClassCastException. A null value takes the same cast path and also fails.
     */
    var orderMap: HashMap<Int, Any>? = null
    var cropPanel: LinearLayout? = null
    /**
     * Parent view that receives every rebuilt sticker, component and text view. Children added
     * later draw on top of earlier ones, so the key order of orderMap sets the stacking.
     */
    var canvasLayout: RelativeLayout? = null
    /**
     * Copied as a string into each TextInfo's screen_width before it is handed to its
     * TextStickerView, and screenHeight is copied into screen_height in the same way.
     */
    var screenWidth = 0
    var rotateLayout: LinearLayout? = null
    var drawerView: LinearLayout? = null
    /**
     * Its current width and height become each view's containerWidth/containerHeight. Both read 0
     * if this layout has not been measured yet, so the rebuild should run after layout.
     */
    var canvasLayout2: RelativeLayout? = null
    var alphaLayout: LinearLayout? = null
    var actionImage: AppCompatImageView? = null
    var backgroundRecyclerView: RecyclerView? = null
    /**
     * Overwritten by every text entry PlaceholderTask loads, so after the loop it holds the value
     * taken from the last TextInfo in key order.
     */
    var bgAlpha = 0
    var editRotateLayout: LinearLayout? = null
    var topLayout: RelativeLayout? = null
    /**
     * After the rebuild, PlaceholderTask schedules PhotoEditorUpdateAction after 2000 ms when this
     * is non-null. When it is null, PhotoEditorRedrawAction is scheduled after 500 ms instead.
     */
    var currentItem: TemplateInfo? = null
    var adapter: BackgroundListAdapter2? = null
    var bottomLayout: RelativeLayout? = null
    var stickerAdapter2: GraphicPostAdapter? = null
    var backgroundImage: ImageView? = null
    var selectLayout: LinearLayout? = null
    var dialogCustom: androidx.appcompat.app.b_2? = null
    var screenHeight = 0
    var tabsLayout: LinearLayout? = null
    var backButton: ImageButton? = null
    var fontPanelLayout: LinearLayout? = null
    var font1: Typeface? = null
    /**
     * Counts entries the rebuild has finished with: views that were added, and sticker entries
     * dropped by the error fallback. Entries passed to ChooseEditorResultHandler, and those
     * skipped by the order-below-100 check, are not counted in PlaceholderTask.
     */
    var loadedCount = 0
    var titleText: TextView? = null
    var previewLayout: RelativeLayout? = null
    var frameContainer: FrameLayout? = null
    var progressBarLayout: RelativeLayout? = null
    var backgroundImage2: ImageView? = null
    /**
     * Gate for showErrorDialog in the fallback branches. It is cleared right after the dialog is
     * shown, so several unresolvable entries in one pass produce at most one dialog until
     * something sets it true again.
     */
    var hasPendingItems = false
    /**
     * Like bgAlpha, this is the last loaded text entry's value, as returned by d_2.d.
     */
    var bgColor = 0
    /**
     * Set from the bg_drawable of each text entry in turn. The !! throws if a TextInfo has no
     * drawable name.
     */
    var bgDrawableName: String? = null
    /**
     * Overwritten per text entry; the !! makes a null font_name on any TextInfo abort the rebuild
     * with an exception.
     */
    var fontName: String? = null
    var baseScaleH = 0f
    var frameIndex = 0
    /**
     * canvasWidth and canvasHeight are passed unchanged to setCanvasSize on every sticker and
     * component view, so they must hold the frame's canvas size before PlaceholderTask runs.
     */
    var canvasHeight = 0f
    var canvasWidth = 0f
    /**
     * Holds the value d_2.C returned for the last text entry processed.
     */
    var shadowColor = 0
    /**
     * Taken from field_three of each TextInfo; after the loop it is the last text entry's value.
     */
    var currentGravity: String? = null
    var baseScaleW = 0f
    /**
     * Chooses which rebuild loop PlaceholderTask runs. It must be non-null before the task
     * executes, because onPostExecute reads it with !!.
     */
    var isCustomFrame: Boolean? = null

    /**
     * Rebuilds the canvas. doInBackground does nothing, so all view creation happens in
     * onPostExecute, which AsyncTask runs on the main thread where adding views is allowed.
     * REQUEST_FLAG is stored but not read here.
     */
    inner class PlaceholderTask(val REQUEST_FLAG: Int) :
        AsyncTask<Any?, Any?, Any?>() {

        override fun doInBackground(vararg params: Any?): Any? {
            return null
        }

        /**
         * Both branches copy orderMap into a TreeMap and handle entries by ascending key. The
         * custom-frame branch drops entries whose order is below 100; the other branch loads every
         * entry. The method ends by hiding the dialog and scheduling a follow-up action, unless a
         * directory failure returns early.
         */
        override fun onPostExecute(o: Any?) {
            super.onPostExecute(o)
            // true selects the filtered custom-frame loop; false selects the unfiltered loop
            // further down.
            if (isCustomFrame!!) {
                // The TreeMap copy sorts the keys in ascending order. For keys {5, 120, 101}, the
                // loop visits 5, 101, 120. In this branch 5 is skipped by the order check, and the
                // view for 120 ends up drawn above the view for 101. The copy holds the same
                // StickerInfo and TextInfo objects, so the mutations below also reach orderMap.
                val orderedMap = TreeMap(orderMap!!)
                val orderedKeySet = ArrayList(orderedMap.keys)
                // Indexes a snapshot list of the sorted keys and looks up each value in turn.
                for (i3 in orderedKeySet.indices) {
                    val `object` = orderedMap[orderedKeySet[i3]]
                    // StickerInfo entries become sticker or component views; every other entry is
                    // treated as text.
                    if (`object` is StickerInfo) {
                        val stickerInfo = `object`

                        // Skip components ordered below 100
                        if (stickerInfo.order!!.toInt() < 100) continue
                        // Is Sticker
                        if (stickerInfo.`is_bg`.toString() == "1") {
                            // Assigned only on the paths that fall through to the shared tail
                            // below. Every other path ends with continue or return, so the tail
                            // never sees an unassigned view.
                            val stickerCustomFrameView: ResizableStickerViewNew
                            // A non-empty stkr_path skips the save-directory checks. The view is
                            // attached first and then sized and given its info.
                            if (stickerInfo.stkr_path!! != "") {
                                stickerCustomFrameView = ResizableStickerViewNew(this@CustomPhotoFrameEditorActivity)
                                canvasLayout!!.addView(stickerCustomFrameView)
                                stickerCustomFrameView.setCanvasSize(
                                    canvasWidth,
                                    canvasHeight
                                )
                                // colortype is written on the shared StickerInfo before
                                // setComponentInfo receives it, so the stored entry itself is
                                // changed to "white".
                                stickerInfo.colortype = "white"
                                stickerCustomFrameView.setComponentInfo(stickerInfo)
                            } else {
                                // An empty stkr_path goes through the save directory first,
                                // creating it if it does not exist.
                                val tmpFile = StorageUtils.getSaveDirectory()
                                if (!tmpFile.exists()) {
                                    // If mkdirs fails, the user sees a toast and the whole
                                    // onPostExecute returns. Later entries are not loaded, the
                                    // progress dialog stays shown, and no follow-up action is
                                    // scheduled.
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
                                // The directory is checked again, because the branch below differs
                                // depending on whether it now exists.
                                if (StorageUtils.getSaveDirectory()
                                        .exists()
                                ) {
                                    val stkrPath = File(stickerInfo.stkr_path)
                                    // When the file exists, the view is built, sized and added
                                    // here. The entry is counted here as well, because continue
                                    // skips the loadedCount increment at the end of the loop.
                                    if (stkrPath.exists()) {
                                        // Added to the canvas only after it is fully set up
                                        val stickerView = ResizableStickerViewNew(this@CustomPhotoFrameEditorActivity)
                                        stickerView.setCanvasSize(
                                            canvasWidth,
                                            canvasHeight
                                        )
                                        stickerInfo.colortype = "white"
                                        stickerView.setComponentInfo(stickerInfo)
                                        // Uses the measured size of canvasLayout2; see that field
                                        // for the zero case.
                                        stickerView.containerWidth = canvasLayout2!!.width.toFloat()
                                        stickerView.containerHeight = canvasLayout2!!.height.toFloat()
                                        stickerView.setBorderVisibility(false)
                                        hideBorders()
                                        loadedCount++
                                        canvasLayout!!.addView(stickerView)
                                        continue
                                    } else if (r0_2.a(stkrPath, "getName(...)", ".png", "", false) < 7) {
                                        val stkName = d_2.o(stkrPath, "getName(...)", ".png", "", false)
                                        ChooseEditorResultHandler(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        // If the entry can be neither loaded nor handed off, it is
                                        // dropped and still counted, and the error dialog shows at
                                        // most once.
                                        if (hasPendingItems) {
                                            showErrorDialog()
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                } else {
                                    // Reached when the save directory still does not exist after
                                    // the creation step. An existing file leads to the
                                    // add-then-size order and the shared tail below.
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
                                        ChooseEditorResultHandler(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog()
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                }
                            }
                            // Shared tail for the paths where the view was attached before sizing:
                            // it sets the container size from canvasLayout2 and hides the new
                            // view's border.
                            stickerCustomFrameView.containerWidth = canvasLayout2!!.width.toFloat()
                            stickerCustomFrameView.containerHeight = canvasLayout2!!.height.toFloat()
                            stickerCustomFrameView.setBorderVisibility(false)
                            // Runs once for each view created, including any earlier ones already
                            // on the canvas.
                            hideBorders()
                        } else {
                            // A StickerInfo whose is_bg is not "1" becomes a ComponentView. The
                            // branching mirrors the sticker case above.
                            val componentView: ComponentView
                            if (stickerInfo.stkr_path!! != "") {
                                componentView =
                                    ComponentView(this@CustomPhotoFrameEditorActivity)
                                // The listener is set before the view is added or given its info,
                                // so it is already in place when setComponentInfo runs.
                                componentView.componentListener = this@CustomPhotoFrameEditorActivity
                                canvasLayout!!.addView(componentView)
                                componentView.setCanvasSize(
                                    canvasWidth,
                                    canvasHeight
                                )
                                stickerInfo.colortype = "white"
                                componentView.setComponentInfo(stickerInfo)
                            } else {
                                // An empty path triggers the same directory creation, with the
                                // same early return on failure, as in the sticker branch.
                                val tmpFile = StorageUtils.getSaveDirectory()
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
                                if (StorageUtils.getSaveDirectory()
                                        .exists()
                                ) {
                                    val stkrPath = File(stickerInfo.stkr_path)
                                    // An existing file produces a fully configured ComponentView
                                    // that is counted here, because continue bypasses the
                                    // end-of-loop increment.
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
                                        loadedCount++
                                        canvasLayout!!.addView(newComponentView)
                                        continue
                                    } else if (r0_2.a(stkrPath, "getName(...)", ".png", "", false) < 7) {
                                        val stkName = d_2.o(stkrPath, "getName(...)", ".png", "", false)
                                        ChooseEditorResultHandler(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog()
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                } else {
                                    // Directory still missing: an existing file is attached first
                                    // and then configured, and the shared tail after this block
                                    // finishes it.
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
                                        ChooseEditorResultHandler(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog()
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                }
                            }
                            // Shared tail for ComponentViews attached before configuration; it
                            // mirrors the sticker tail.
                            componentView.containerWidth = canvasLayout2!!.width.toFloat()
                            componentView.containerHeight = canvasLayout2!!.height.toFloat()
                            componentView.setBorderVisibility(false)
                            hideBorders()
                        }
                    } else {
                        // Is Text
                        val textInfo = `object` as TextInfo

                        // Text follows the same order rule as stickers in this branch: text
                        // ordered below 100 is neither added nor counted.
                        if (textInfo.order!!.toInt() < 100) continue
                        val textStickerView = TextStickerView(this@CustomPhotoFrameEditorActivity)
                        textStickerView.setTextComponentListener(this@CustomPhotoFrameEditorActivity)
                        // The text view is attached before it gets its container size and
                        // TextInfo; the steps below then run in a fixed order: size, text info,
                        // container size, refresh.
                        canvasLayout!!.addView(textStickerView)
                        textStickerView.containerWidth = canvasLayout2!!.width.toFloat()
                        textStickerView.containerHeight = canvasLayout2!!.height.toFloat()
                        // The current screen size is written into the shared TextInfo as strings
                        // before setTextInfo, so the stored entry holds these values from then on.
                        textInfo.screen_height = screenHeight.toString()
                        textInfo.screen_width = screenWidth.toString()
                        textStickerView.setTextInfo(textInfo)
                        textStickerView.applyContainerSize(
                            canvasLayout2!!.width,
                            canvasLayout2!!.height
                        )
                        textStickerView.refreshText()
                        // post queues the autofit work on the view's message queue, so it runs
                        // after this onPostExecute returns, once the view has been attached.
                        textStickerView.post(AutofitTextRunnable(textStickerView, 8))

                        // The next assignments copy style values from this TextInfo into activity
                        // fields. Each text entry overwrites them, so with text at keys 101 and
                        // 130 the fields end up holding the values from key 130.
                        fontName = textInfo.font_name!!
                        if (d_2.B(textInfo, "-", false)) {
                            b_2.E(textInfo)
                        } else {
                            Color.parseColor(textInfo.text_color)
                        }

                        // Overwritten with the value d_2.C computes for this entry.
                        shadowColor = d_2.C(textInfo)

                        textInfo.shadow_prog!!.toInt()

                        textInfo.text_alpha!!.toInt()

                        bgDrawableName = textInfo.bg_drawable!!

                        // bgAlpha and bgColor are filled from r0_2.d and d_2.d for this entry.
                        bgAlpha = r0_2.d(textInfo)

                        textInfo.rotation!!.toFloat()

                        bgColor = d_2.d(textInfo)

                        // The !! throws if field_three is null, which aborts the rest of the
                        // rebuild.
                        currentGravity = textInfo.field_three!!

                    }
                    // Counts each entry that reaches the end of an iteration: direct-path stickers
                    // and components, and text.
                    loadedCount++
                }
            } else {
                // Non-custom frames: same sorted walk, but there is no order-below-100 filter, so
                // every entry in orderMap is loaded.
                val orderedMap = TreeMap(orderMap!!)
                val orderedKeySet = ArrayList(orderedMap.keys)
                for (i3 in orderedKeySet.indices) {
                    val `object` = orderedMap[orderedKeySet[i3]]
                    if (`object` is StickerInfo) {
                        val stickerInfo = `object`
                        // is_bg equal to "1" selects ResizableStickerViewNew; any other value
                        // selects ComponentView.
                        if (stickerInfo.`is_bg`.toString() == "1") {
                            val stickerView: ResizableStickerViewNew
                            // The test is inverted compared with the custom branch: the empty-path
                            // case comes first and the direct case sits in the else further down,
                            // but both branches behave the same way.
                            if (stickerInfo.stkr_path!! == "") {
                                val tmpFile = StorageUtils.getSaveDirectory()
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
                                if (StorageUtils.getSaveDirectory()
                                        .exists()
                                ) {
                                    val stkrPath = File(stickerInfo.stkr_path)
                                    // An existing file gives a fully configured sticker that is
                                    // counted here and skips the shared tail.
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
                                        ChooseEditorResultHandler(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog()
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                } else {
                                    // The save directory is still missing here; an existing file
                                    // is attached, then sized, and finished by the tail below.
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
                                        ChooseEditorResultHandler(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog()
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                }
                            } else {
                                // A non-empty stkr_path builds the sticker directly, attaching it
                                // before sizing it.
                                stickerView = ResizableStickerViewNew(this@CustomPhotoFrameEditorActivity)
                                canvasLayout!!.addView(stickerView)
                                stickerView.setCanvasSize(
                                    canvasWidth,
                                    canvasHeight
                                )
                                stickerInfo.colortype = "white"
                                stickerView.setComponentInfo(stickerInfo)
                            }
                            // Container size and hidden border for stickers attached before
                            // configuration.
                            stickerView.containerWidth = canvasLayout2!!.width.toFloat()
                            stickerView.containerHeight = canvasLayout2!!.height.toFloat()
                            stickerView.setBorderVisibility(false)
                            hideBorders()
                        } else {
                            // Component entries follow the same rules as in the custom branch.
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
                                val tmpFile = StorageUtils.getSaveDirectory()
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

                                // filePath is built once before the directory check and reused in
                                // both branches below.
                                val filePath = File(stickerInfo.stkr_path)
                                if (StorageUtils.getSaveDirectory()
                                        .exists()
                                ) {
                                    // An existing file gives a fully configured component that is
                                    // counted here, since continue skips the increment at the end
                                    // of the loop.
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
                                        loadedCount++
                                        canvasLayout!!.addView(newComponentView)
                                        continue
                                    } else if (r0_2.a(filePath, "getName(...)", ".png", "", false) < 7) {
                                        val stkName = d_2.o(filePath, "getName(...)", ".png", "", false)
                                        ChooseEditorResultHandler(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog()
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
                                        ChooseEditorResultHandler(
                                            `object`
                                        ).execute(stkName)
                                        continue
                                    } else {
                                        if (hasPendingItems) {
                                            showErrorDialog()
                                            hasPendingItems = false
                                        }
                                        loadedCount++
                                        continue
                                    }
                                }
                            }

                            // Shared tail for components attached before configuration.
                            componentView.containerWidth = canvasLayout2!!.width.toFloat()
                            componentView.containerHeight = canvasLayout2!!.height.toFloat()
                            componentView.setBorderVisibility(false)
                            hideBorders()
                        }
                    } else {

                        // This text view gets its listener and is attached before its container
                        // size is set. Unlike the custom branch, no order filter applies here.
                        val textSticker = TextStickerView(this@CustomPhotoFrameEditorActivity)
                        textSticker.setTextComponentListener(this@CustomPhotoFrameEditorActivity)
                        canvasLayout!!.addView(textSticker)
                        textSticker.containerWidth = canvasLayout2!!.width.toFloat()
                        textSticker.containerHeight = canvasLayout2!!.height.toFloat()
                        val textInfo = `object` as TextInfo

                        // The screen size is stored on the shared TextInfo before setTextInfo, as
                        // in the custom branch.
                        textInfo.screen_height = screenHeight.toString()
                        textInfo.screen_width = screenWidth.toString()
                        textSticker.setTextInfo(textInfo)
                        textSticker.applyContainerSize(
                            canvasLayout2!!.width,
                            canvasLayout2!!.height
                        )
                        textSticker.refreshText()
                        // This branch posts AutofitTextRunnable2 rather than AutofitTextRunnable.
                        // It is queued the same way and runs after onPostExecute returns.
                        textSticker.post(AutofitTextRunnable2(textSticker, 8))

                        // The same per-entry overwrite of the activity style fields as in the
                        // custom branch; the last text entry in key order wins.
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
                    // Counts text entries and the stickers and components that reached the shared
                    // tail.
                    loadedCount++
                }
            }
            // Hides the dialog only when both loops finish. The directory-failure returns skip
            // this line, and they also skip the scheduling below.
            setCustomDialogVisible(false)
            // A non-null currentItem waits 2000 ms before PhotoEditorUpdateAction; otherwise
            // PhotoEditorRedrawAction runs after 500 ms. Both are scheduled through
            // ToastUtils.runDelayed.
            if (currentItem != null) {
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
     * Shows the custom dialog on the main thread, then runs the image call chain for imageUrl on a
     * worker thread. The progressBar argument is accepted but not kept.
     */
    inner class ImageLoadTask(imgUrl: String?, progressBar: ProgressBar, fn: String?) :
        AsyncTask<Void?, Void?, Void?>() {
        /**
         * imageUrl and fileName are set once in init from the constructor arguments. The task
         * itself can be reached through this ImageLoadListener3, which receives it.
         */
        var imageUrl: String?
        var fileName: String?

        init {
            imageUrl = imgUrl
            fileName = fn
        }

        /**
         * onPreExecute runs on the main thread before doInBackground, so the dialog is already
         * visible when the load starts.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }

        /**
         * Runs on a worker thread. The chain's final call is made here, off the main thread, and
         * the method returns null whatever that call produces.
         */
        override fun doInBackground(vararg p0: Void?): Void? {
            try {
                // The chain starts at b_2 in the com.bumptech.glide package with this activity,
                // passes imageUrl to J, passes Int.MIN_VALUE twice to n, and attaches an
                // ImageLoadListener3 built from the activity and this task before L is called.
                com.bumptech.glide.b_2.g(this@CustomPhotoFrameEditorActivity)
                    .i()
                    .J(imageUrl)
                    .n(Int.MIN_VALUE, Int.MIN_VALUE)
                    .I(
                        ImageLoadListener3(
                            this@CustomPhotoFrameEditorActivity,
                            this
                        )
                    )
                    .L()
            } catch (ignore: InterruptedException) {
                // Only InterruptedException is caught and printed. Any other exception thrown by
                // the chain propagates out of doInBackground.
                ignore.printStackTrace()
            }
            return null
        }
    }

}
