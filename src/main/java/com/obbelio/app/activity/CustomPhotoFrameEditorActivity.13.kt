/*
 * Drives a photo-frame editor screen that switches between a business frame set and a political
 * frame set, applies a language's fonts, and rebuilds the canvas when the screen resumes.
 * showBusinessFrames and showPoliticalFrames fill one horizontal RecyclerView from businessFrames
 * or coloredFrames, mark the first item selected, record the shown set in isProcessing, and pass
 * that first frame to applyBusinessFrame or applyPoliticalFrame. Those methods copy watermark and
 * social-link values from a profile stored in the "com.obbelio.app.session" preferences into
 * shared fields, then post a runnable onto canvasLayout3. onFrameSelected reads isProcessing to
 * choose how to cast its data, so a show method must run before selections arrive. onResume
 * removes qualifying canvas children and then reloads a frame list.
 */
package com.obbelio.app.activity

import app.listeners.CustomPhotoFrameEditorDialogListener
import app.listeners.EditorActionRunnable2
import app.listeners.EditorActionTask
import app.listeners.PhotoFrameDialogListener
import app.listeners.PhotoFrameViewRemover
import app.adapter.BackgroundListAdapter2
import app.adapter.CategoryAdapter2
import app.adapter.FrameAdapter2
import android.graphics.Bitmap
import android.os.AsyncTask
import android.support.v4.media.b_2
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.d_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.r0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import editor.EditorCallback
import events.EditorEventBus
import app.picker.FontRecyclerAdapter
import app.session.helpers.ToastUtils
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
import app.model.BusinessInfo
import app.model.ComponentInfo
import app.model.CustomViewClass
import app.model.DynamicFrameListItem
import models.FontLanguageItem
import models.FramePreview
import models.FramePreviewPolitical
import app.model.PoliticalBusinessItem
import app.model.TextInfo
import app.editor.callback.ImageSelectionListener
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import storage.ColorStore
import textsticker.TextStickerView

/**
 * Implements many listener interfaces so adapters, dialogs and sticker views can call back with
 * this activity as receiver; the fields below are state shared between those callbacks.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener,
    ActionListener, EditorCallback, ActivityCallback, StickerListener,
    View.OnClickListener, SeekBar.OnSeekBarChangeListener, ComponentView.ComponentViewListener,
    TextStickerView.TextComponentListener, ImageSelectionListener, ShadowChangeListener,
    AlphaChangeListener, FontCallback, BackgroundListener,
    BorderChangeListener, FontChangeListener, BackgroundSelectListener,
    ResizeListener {

    var canvasLayout: RelativeLayout? = null
    var fontGridView: RecyclerView? = null
    /**
     * Shared by both frame sets: each show method replaces its layout manager and adapter rather
     * than keeping one per set.
     */
    var frameRecyclerView: RecyclerView? = null
    var categoryAdapter: CategoryAdapter2? = null
    var imageFrameRecycler: RecyclerView? = null
    var colorPickerHelper: ColorStore? = null
    var fontAdapter: FontRecyclerAdapter? = null
    /**
     * Set by applyBusinessFrame and applyPoliticalFrame just before their runnable is posted, so
     * the runnable sees the frame being applied.
     */
    var currentFrame: DynamicFrameListItem? = null
    /**
     * False while the business set is shown and true while the political set is shown;
     * onFrameSelected casts its data to FramePreviewPolitical when true and FramePreview when
     * false, so data of the other type makes that cast throw.
     */
    var isProcessing = false
    /**
     * Used with errorText as a pair of tabs: the shown set's view gets bizinfo_selected and the
     * other gets bizinfo_deselected.
     */
    var businessNameText: TextView? = null
    var errorText: TextView? = null
    var frameBitmap: Bitmap? = null
    var topLayout: RelativeLayout? = null
    var stickerAdapter: BackgroundListAdapter2? = null
    var bottomLayout2: RelativeLayout? = null
    var colorLayout: LinearLayout? = null
    var colorLayout2: LinearLayout? = null
    var emptyView: View? = null
    var canvasLayout3: RelativeLayout? = null
    var titleText: TextView? = null
    var loadingView: LinearLayout? = null
    /**
     * Reset to 0 whenever a frame list is shown and updated to the tapped index by
     * onFrameSelected.
     */
    var selectedIndex = 0
    /**
     * Overwritten only when the profile's watermark is non-null and non-empty, so an earlier value
     * survives an empty one.
     */
    var currentFile: String? = null
    var bottomLayout3: RelativeLayout? = null
    var frameContainer: FrameLayout? = null
    var bottomLayout4: RelativeLayout? = null
    var bottomLayout: LinearLayout? = null
    var darkWatermarkImage: String? = null
    var isImageLoad: Boolean? = null
    var imageView2: AppCompatImageView? = null
    var selectedBackgroundType = ""
    lateinit var eventBus: EditorEventBus
    var isEditor: Boolean? = null
    /**
     * Unlike the watermark fields, each link is overwritten whenever the profile value is
     * non-null, so an empty string does replace an earlier link.
     */
    var facebookLink: String? = null
    var instaLink: String? = null
    var twitterLink: String? = null
    var linkedinLink: String? = null
    var youtubeLink: String? = null
    /**
     * Picked by onLanguageSelected according to the item's type string, from "1" through "6".
     */
    var gujaratiFonts: Array<String>? = null
    var hindiFonts: Array<String>? = null
    var englishFonts: Array<String>? = null
    var tamilFonts: Array<String>? = null
    var teluguFonts: Array<String>? = null
    var kannadaFonts: Array<String>? = null
    /**
     * Source list for showBusinessFrames; null or empty makes that method show a toast and return.
     */
    var businessFrames: ArrayList<DynamicFrameListItem>? = null
    /**
     * Source list for showPoliticalFrames, with the same empty handling plus a business-details
     * prompt.
     */
    var coloredFrames: ArrayList<DynamicFrameListItem>? = null
    /**
     * Read with !! in onResume's delayed block, so it must be set before the screen resumes with
     * the change flag on; "normal" takes the business-list path and any other value the political
     * path.
     */
    var frameType: String? = null
    /**
     * These four lists are cleared together in onResume just before loadFrameList(true), so that
     * load starts from empty lists.
     */
    var elementListB: ArrayList<TextInfo> = ArrayList()
    var allTextInfos: ArrayList<TextInfo> = ArrayList()
    var componentInfos: ArrayList<ComponentInfo> = ArrayList()
    var allComponentInfos: ArrayList<ComponentInfo> = ArrayList()
    /**
     * Rebuilt from scratch on each qualifying resume and then indexed by the PhotoFrameViewRemover
     * runnables.
     */
    var componentViews: ArrayList<CustomViewClass> = ArrayList()
    var isTemplateEdit = false

    /**
     * Shows the custom dialog before running, then starts a Glide load of url in the background,
     * handing the activity and this task to ImageLoadListener3.
     */
    inner class ImageLoadTask(
        var url: String, bar: ProgressBar, var type: String
    ) : AsyncTask<Void, Any?, Any?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }

        /**
         * Only InterruptedException is caught; the task's result is always null.
         */
        override fun doInBackground(vararg p0: Void): Any? {
            try {
                // Int.MIN_VALUE keeps the image's original size
                Glide.with(this@CustomPhotoFrameEditorActivity)
                    .i().load(url).override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .I(ImageLoadListener3(this@CustomPhotoFrameEditorActivity, this)).L()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }
    }

    override fun onResume() {
        super.onResume()
        // Hidden on every resume, whether or not the canvas is rebuilt below.
        loadingView!!.visibility = View.GONE
        // Everything below runs only when d_2.z returns true for colorPickerHelper and the
        // "is_change_frame" key.
        if (d_2.z(colorPickerHelper, "is_change_frame")) {
            isTemplateEdit = false
            setCustomDialogVisible(true)
            val childCount = canvasLayout!!.childCount
            // Cleared first so views collected on an earlier resume are not handled again.
            componentViews.clear()
            if (childCount != 0) {
                // Each child is kept only when its helper value is at least 100 and it is not a
                // "text_info" component; a child returning 99 is skipped, one returning 100 is
                // wrapped with a second helper value into CustomViewClass.
                for (i2 in 0 until childCount) {
                    val currentView: View? = canvasLayout!!.getChildAt(i2)
                    if (currentView is TextStickerView) {
                        // For TextStickerView the "text_info" test goes through r0_2.x, while the
                        // two branches below compare componentInfo1.custom_type directly.
                        if (d_2.b(currentView) < 100 || r0_2.x(currentView, "text_info")) {
                            continue
                        }
                        componentViews.add(CustomViewClass(currentView, r0_2.h(currentView)))
                    } else if (currentView is ComponentView) {
                        if (b_2.e(currentView) < 100 || currentView.componentInfo1.custom_type == "text_info") {
                            continue
                        }
                        componentViews.add(CustomViewClass(currentView, b_2.l(currentView)))
                    } else if (currentView is ResizableStickerViewNew) {
                        if (b_2.f(currentView) < 100 || currentView.componentInfo1.custom_type == "text_info") {
                            continue
                        }
                        componentViews.add(CustomViewClass(currentView, d_2.i(currentView)))
                    }
                }
                // The count is taken after collection, and one PhotoFrameViewRemover is created
                // per index with 0 as its third argument; onResume runs on the UI thread, so
                // runOnUiThread executes each one at once, in index order.
                val size = componentViews.size
                for (i2 in 0 until size) {
                    runOnUiThread(PhotoFrameViewRemover(this, i2, 0))
                }
            }
            // The reload below is handed to ToastUtils.runDelayed with 500L as its first argument.
            ToastUtils.runDelayed(500L) {
                // With the "latest_frames" check true, a stored list string that is neither null
                // nor empty goes to setupFrames; a stored "" goes to loadDynamicFrames(false). The
                // return skips the clearing below.
                if (frameType!! == "normal") {
                    if (d_2.z(colorPickerHelper, "latest_frames")) {
                        if (colorPickerHelper!!.preferences.getString("dynamic_frame_list_light", null) != "" &&
                            colorPickerHelper!!.preferences.getString("dynamic_frame_list_light", null) != null
                        ) {
                            setupFrames()
                        } else {
                            loadDynamicFrames(false)
                        }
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
                // Reached only when the "latest_frames" check returns false on either path.
                allTextInfos.clear()
                allComponentInfos.clear()
                elementListB.clear()
                componentInfos.clear()
                loadFrameList(true)
            }
        }
    }

    override fun onLanguageSelected(item: FontLanguageItem?) {
        // A null item makes this cast throw, so callers must pass a non-null item.
        item as FontLanguageItem
        val fontName: String
        // Types "1" to "6" each build a new adapter from the matching font array, select position
        // 0, and install it; any other type returns before the adapter or font changes.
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
        // The first font of the chosen language is applied at once, so switching language also
        // changes the current text's font.
        setTextFont(fontName.toString())
    }

    override fun onFrameSelected(index: Int, data: Any?) {
        // The cast below follows the set last shown by a show method, not the data's runtime type.
        if (isProcessing) {
            val pbItem = data as FramePreviewPolitical
            selectedIndex = index
            // Copies the political profile into the shared fields using the same rules as
            // applyPoliticalFrame, but posts no runnable.
            val json = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE).getString("current_political_business", null)
            val pb = d_2.k(PoliticalBusinessItem::class.java, json) as PoliticalBusinessItem?
            if (pb != null) {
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
                    Glide.c(this).d(this)
                    throw NullPointerException()
                }
            }
        } else {
            val item = data as FramePreview
            selectedIndex = index
            if (index < 0) {
                if (item.type == 2 && item.dynamic_images != null && !item.dynamic_images.equals("", true)) {
                    Glide.c(this).d(this)
                    throw NullPointerException()
                }
            }
        }
    }

    fun showBusinessFrames() {
        val items = businessFrames
        // With nothing to show, only the existing adapter is refreshed and a toast shown;
        // isProcessing, the tab backgrounds and selectedIndex keep their old values.
        if (items == null || items.isEmpty()) {
            val adapter1 = frameRecyclerView!!.adapter
            if (adapter1 != null) {
                adapter1.notifyDataSetChanged()
            }
            ToastUtils.showToast(this, 0, "No Business Frame List Found")
            return
        }
        isProcessing = false
        errorText!!.setBackgroundResource(R.drawable.bizinfo_deselected)
        businessNameText!!.setBackgroundResource(R.drawable.bizinfo_selected)
        val adapter = FrameAdapter2(this, items)
        val layoutManager = LinearLayoutManager(0)
        frameRecyclerView!!.layoutManager = layoutManager
        // Clears every flag except item 0, so a previous selection does not linger; with three
        // items the flags become true, false, false.
        for (i2 in 0 until items.size) {
            (r0_2.j(items, i2) as DynamicFrameListItem).set_selected(i2 == 0)
        }
        frameRecyclerView!!.adapter = adapter
        selectedIndex = 0
        // The first frame is applied right away, matching the flag set above and selectedIndex 0.
        applyBusinessFrame(items[0])
    }

    fun showPoliticalFrames() {
        val items = coloredFrames
        if (items == null || items.isEmpty()) {
            val json = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE).getString("current_political_business", null)
            // The business-details prompt appears only when no political profile can be read; the
            // toast and return follow either way.
            if ((d_2.k(PoliticalBusinessItem::class.java, json) as PoliticalBusinessItem?) == null) {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.a.g = "Kindly Add Some More Business Details to Get New Frames"
                builder.g("Go To Business", PhotoFrameDialogListener(this, 1))
                builder.d("Cancel", CustomPhotoFrameEditorDialogListener(this, 3))
                builder.i()
            }
            val adapter = frameRecyclerView!!.adapter
            if (adapter != null) {
                adapter.notifyDataSetChanged()
            }
            ToastUtils.showToast(this, 0, "No Polititcal Business Frame List Found")
            return
        }

        // Marks the political set as shown before the adapter is installed, so later
        // onFrameSelected calls cast to FramePreviewPolitical.
        isProcessing = true
        errorText!!.setBackgroundResource(R.drawable.bizinfo_selected)
        businessNameText!!.setBackgroundResource(R.drawable.bizinfo_deselected)
        val adapter = FrameAdapter2(this, items)
        val layoutManager = LinearLayoutManager(0)
        frameRecyclerView!!.layoutManager = layoutManager
        for (i2 in 0 until items.size) {
            (r0_2.j(items, i2) as DynamicFrameListItem).set_selected(i2 == 0)
        }
        frameRecyclerView!!.adapter = adapter
        selectedIndex = 0
        applyPoliticalFrame(items[0])

        // With exactly one frame and no political profile, the same prompt is shown after that
        // frame has already been applied.
        if (items.size == 1) {
            val json = getSharedPreferences("com.obbelio.app.session", 0).getString("current_political_business", null)
            if ((d_2.k(PoliticalBusinessItem::class.java, json) as PoliticalBusinessItem?) == null) {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.a.g = "Kindly Add Some More Business Details to Get New Frames"
                builder.g("Go To Business", PhotoFrameDialogListener(this, 0))
                builder.d("Cancel", CustomPhotoFrameEditorDialogListener(this, 2))
                builder.i()
            }
        }
    }

    /**
     * When the business profile is missing, every shared field keeps its previous value, which may
     * have come from the political profile.
     */
    fun applyBusinessFrame(frame: DynamicFrameListItem?) {
        currentFrame = frame
        val json = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE).getString("current_business", null)
        val business = d_2.k(BusinessInfo::class.java, json) as BusinessInfo?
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
        // Posted to canvasLayout3 rather than run directly, so it runs after this call returns and
        // sees currentFrame and the fields set above.
        canvasLayout3!!.post(EditorActionTask(this, 5))
    }

    /**
     * Same steps as applyBusinessFrame with the political profile; a missing profile leaves any
     * business watermark and links in place.
     */
    fun applyPoliticalFrame(frame: DynamicFrameListItem?) {
        currentFrame = frame
        val json = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE).getString("current_political_business", null)
        val politicalBusiness = d_2.k(PoliticalBusinessItem::class.java, json) as PoliticalBusinessItem?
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
        // Posted for the same reason as in applyBusinessFrame, using EditorActionRunnable2 with 6.
        canvasLayout3!!.post(EditorActionRunnable2(this, 6))
    }
}
