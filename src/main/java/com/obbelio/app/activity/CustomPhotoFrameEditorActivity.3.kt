/*
 * Runs a photo-frame editor screen whose state lives in mutable view and value fields that its
 * methods share. The text styling methods scan the children of canvasLayout and change only the
 * TextStickerView instances whose border is visible, which serves as the current selection. A new
 * sticker gets a ComponentInfo sized and centred against canvasLayout2, is wrapped in a
 * ComponentView and is attached to canvasLayout, and then the sticker options panel opens.
 * Cropping scales a custom region from view space to bitmap space and passes the result to
 * showEditedPhoto with flags chosen by isTensured and framePreview. Companion helpers recolour
 * icons and labels, show an error dialog, filter a bitmap through a type-matched adjuster, and
 * request frame JSON with the custom dialog shown.
 */
package com.obbelio.app.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.AsyncTask
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BackgroundListAdapter2
import app.listeners.DismissDialogListener2
import app.listeners.FrameResultHandler
import app.listeners.PhotoEditorCallback
import app.listeners.PhotoEditorCallback2
import app.listeners.PhotoFrameOkClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.api.RestApis
import app.editor.view.ComponentView
import editor.EditorCallback
import app.db.BitmapUtil
import listeners.*
import model.*
import app.network2.ApiClient
import app.editor.callback.ImageSelectionListener
import text.TextStickerView

class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener, ActionListener, EditorCallback, ActivityCallback, StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, ComponentView.ComponentViewListener, TextStickerView.TextComponentListener, ImageSelectionListener, ShadowChangeListener, AlphaChangeListener, FontCallback, BackgroundListener, BorderChangeListener, FontChangeListener, BackgroundSelectListener, ResizeListener {


    var canvasWidth = 0f
    /**
     * Custom crop region in view coordinates. cropBitmap scales it by bitmap size over civWidth
     * and civHeight, and a zero customWidth or customHeight skips the crop.
     */
    var customX = 0f
    var customY = 0f
    var customWidth = 0f
    var customHeight = 0f
    /**
     * Displayed image size that the crop region is measured against. cropBitmap divides by these,
     * so they must be nonzero before a crop can succeed.
     */
    var civHeight = 0f
    var civWidth = 0f
    /**
     * Last gravity that setTextGravity applied to a selected text sticker. It keeps its old value
     * when no sticker is selected.
     */
    var currentGravity: String? = null
    lateinit var colorTextViews: Array<TextView?>
    /**
     * Holds the sticker and text views. The text methods scan its children, and addSticker
     * attaches new components to it.
     */
    var canvasLayout: RelativeLayout? = null
    /**
     * Used by addSticker for sizing, centring and parent bounds, while the component view itself
     * goes into canvasLayout.
     */
    var canvasLayout2: RelativeLayout? = null
    var frameContainer2: FrameLayout? = null
    var backgroundImage: ImageView? = null
    var previewImage: ImageView? = null
    var dimensionList: RecyclerView? = null
    var dialog: Dialog? = null
    var templateId: String? = null
    var frameData: GreetingItem? = null


    var saveBtn: AppCompatImageView? = null
    var minSize: Int? = null
    var stickerList2: ArrayList<GraphicListItem>? = null
    var frameLot: FrameLayout? = null
    var frameChanged2 = false
    var stickerAdapter2: BackgroundListAdapter2? = null
    var screenWidth = 0
    var screenHeight = 0
    /**
     * Stacking order of the most recent sticker. addSticker updates it through r0_2.i before it
     * writes the value into ComponentInfo.order.
     */
    var orderCounter: Int? = null
    var textOptionsLayout: RelativeLayout? = null
    var alphaSeekBar2: SeekBar? = null
    var hueSeekBar: SeekBar? = null
    var slideOutAnimation: Animation? = null
    var facebookLink: String? = null
    var lastUrl: String? = null
    var frameMode: String? = null
    var photoId: String? = null
    var stickerValue: String? = null
    var titleText3: TextView? = null
    var footerText: TextView? = null
    var bgText: TextView? = null
    var instaNameText: TextView? = null
    var titleText2: TextView? = null
    var twitterIcon: ImageView? = null
    var youtubeIcon: ImageView? = null
    var linkedinIcon: ImageView? = null
    var facebookIcon: ImageView? = null
    var checkIcon: ImageView? = null
    var fontTypeface: Typeface? = null
    var bottomLayout3: RelativeLayout? = null
    var defaultTextInfoList: ArrayList<TextInfo>? = null
    var colorLayout3: LinearLayout? = null
    var backgroundLayout: LinearLayout? = null
    var bottomBar: LinearLayout? = null
    var stickerBackup: ArrayList<StickerListItem>? = null

    var defaultLabel: String? = null
    var frameRecyclerView: RecyclerView? = null
    var captionValue: String? = null
    var addFrameLayout: LinearLayout? = null
    var bottomLayout5: RelativeLayout? = null
    var editorLayout: RelativeLayout? = null
    var exposureSeekBar: SeekBar? = null
    var fontName: String? = null
    var frameName: String? = null
    var topLayout: RelativeLayout? = null
    /**
     * Applies the gravity to each child TextStickerView whose border is visible. currentGravity is
     * written only when at least one such view exists.
     */
    fun setTextGravity(gravity: String) {
        // The !! throws if canvasLayout has not been assigned yet. The same holds for the other
        // canvas scans.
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
     * Resets the alpha slider to 100, matching stc_opacity "100" below, and the hue slider to 2
     * before it builds the new component.
     */
    fun addSticker(name: String?, imgPath: String?) {
        alphaSeekBar2!!.progress = 100
        hueSeekBar!!.progress = 2

        val cinfo2 = ComponentInfo()

        var width = q4.x_2.a(this, 140)
        var height = q4.x_2.a(this, 140)

        // Clamps the default size to the container, so a canvas smaller than the default still
        // fits the whole sticker.
        if (width > canvasLayout2!!.width) {
            width = canvasLayout2!!.width
        }

        if (height > canvasLayout2!!.height) {
            height = canvasLayout2!!.height
        }

        // Centres the sticker with integer division. For example, a 1000-wide container and a
        // 300-wide sticker give pos_x = 500 - 150 = 350.0, stored as the string "350.0".
        cinfo2.pos_x =
            (((canvasLayout2!!.width / 2) - (width / 2)).toFloat()).toString()
        cinfo2.pos_y =
            (((canvasLayout2!!.height / 2) - (height / 2)).toFloat()).toString()
        cinfo2.width = width.toString()
        cinfo2.height = height.toString()
        cinfo2.rotation = "0.0"
        androidx.appcompat.widget.r0_2.v(cinfo2, stickerValue, "sticker_custom", "2", "0")

        cinfo2.stkr_path = imgPath
        cinfo2.set_bg(0)
        orderCounter = androidx.appcompat.widget.r0_2.i(orderCounter, 1)
        cinfo2.order = orderCounter!!.toString()
        cinfo2.order = orderCounter.toString()
        cinfo2.stc_opacity = "100"

        cinfo2.xrotateprog =
            "45"
        cinfo2.yrotateprog =
            "45"
        cinfo2.zrotateprog =
            "180"

        androidx.activity.result.d_2.x(cinfo2, "10", "white", "text_info")

        cinfo2.screen_height = screenHeight.toString()
        cinfo2.screen_width = screenWidth.toString()

        val component2 = ComponentView(this)
        component2.listener = this
        component2.componentInfo = cinfo2
        // Parent bounds come from canvasLayout2, the same container that the size and position
        // were derived from.
        val containerWidth = canvasLayout2!!.width.toFloat()
        val containerHeight = canvasLayout2!!.height.toFloat()
        component2.parentWidth = containerWidth
        component2.parentHeight = containerHeight
        android.support.v4.media.b_2.x(canvasLayout, component2, true)

        // Acts only when the sticker panel is hidden: it shows the panel with the slide animation
        // and hides the text options, the bottom bar and the frame list. If the panel is already
        // visible, nothing here changes.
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
            // A framePreview of "Temp_Path" skips all cropping and keeps the bitmap as it was
            // passed.
            if (framePreview != "Temp_Path") {
                // A crop box that runs past the bitmap edge, or a null bitmap, throws here. The
                // catch below then keeps the bitmap unchanged.
                if (customWidth != 0f && customHeight != 0f) {
                    bitmap = Bitmap.createBitmap(
                        bitmap!!,
                        (bitmap.width / civWidth * customX).toInt(),
                        (bitmap.height / civHeight * customY).toInt(),
                        (bitmap.width / civWidth * customWidth).toInt(),
                        (bitmap.height / civHeight * customHeight).toInt()
                    )
                } else if (frameLayout == "") {
                    // An empty frameLayout with no custom region clears the bitmap, so the null
                    // checks below return early on the non-Texture paths.
                    bitmap = null
                } else {
                    val splitDesign = frameLayout.split(":").toTypedArray()
                    bitmap!!
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Defaults for the created path. The other branch switches them to "nonCreated" with
        // translate "yes".
        var isCreated = "created"
        val isTranslate: String
        if (isTensured == "created") {
            // The Texture preview tiles the bitmap using frameName and the exposure slider value,
            // shows it with an empty translate flag, and returns before the shared call at the
            // end.
            if (framePreview == "Texture") {
                bitmap = BitmapUtil.applyTiledShader(
                    this,
                    frameName,
                    bitmap,
                    exposureSeekBar!!.progress
                )
                // A null result from the shader means nothing is shown.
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
            // Any isTensured value other than "created" takes this path.
            if (bitmap == null) {
                return
            }
            isCreated = "nonCreated"
            isTranslate = "yes"
        }
        showEditedPhoto(bitmap, isCreated, isTranslate)
    }

    fun setTextFont(font: String?) {
        // The font name is stored even when no text sticker is selected. It is then applied only
        // to the selected ones.
        fontName = font
        for (i in 0 until canvasLayout!!.childCount) {
            val v = canvasLayout!!.getChildAt(i)
            if (v is TextStickerView) {
                val isVisible = v
                if (isVisible.borderVisibility) {
                    isVisible.setTextFont(font)
                }
            }
        }
    }

    /**
     * Sets the shadow radius on each selected text sticker. Unselected stickers keep their own
     * shadow.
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

    /**
     * Marks the matching colour tab black and all the others hint grey. An id that matches no tab
     * leaves them all grey, and every entry must be non-null.
     */
    fun highlightTextColor(selectedTextViewId: Int) {
        for (t in colorTextViews.indices) {
            if (colorTextViews[t]!!.id == selectedTextViewId) {
                colorTextViews[t]!!.setTextColor(getColor(R.color.black))
            } else {
                colorTextViews[t]!!.setTextColor(getColor(R.color.hint_grey))
            }
        }
    }


    /**
     * Loads imageUrl at original size through Glide in the background, with the custom dialog
     * shown first from onPreExecute. The loaded bitmap is delivered to BitmapLoadListener2, which
     * receives both the activity and this task.
     */
    inner class ImageLoadTask(
        var imageUrl: String?, progressbar: ProgressBar?, var fileName: String?) : AsyncTask<Void, Void, Void>() {
        /**
         * submit() returns a future without waiting, so this method finishes as soon as the
         * request is queued. The result arrives only through the listener.
         */
        override fun doInBackground(vararg params: Void): Void? {
            try {
                Glide.with(this@CustomPhotoFrameEditorActivity)
                    .asBitmap().load(imageUrl).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .addListener(BitmapLoadListener2(this@CustomPhotoFrameEditorActivity, this))
                    .submit()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Runs on the main thread before doInBackground, so the dialog is already visible when the
         * load starts.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            this@CustomPhotoFrameEditorActivity.setCustomDialogVisible(true)
        }
    }


    /**
     * Each call opens a fresh transaction from supportFragmentManager and targets
     * R.id.lay_container with the tag "fragment".
     */
    fun showFragment(fragment: Fragment) {
        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.d(R.id.lay_container, fragment, "fragment")
        fragmentTransaction.g()
    }

    companion object {
        /**
         * When templateId is "1", clears the tint on all five social icons so they show their own
         * colours. Any other templateId passes each icon with color to b_2.w, and every icon must
         * be set because of the !! dereferences.
         */
        @JvmStatic
        fun tintIcons(customPhotoFrameEditorActivity: CustomPhotoFrameEditorActivity, color: Int) {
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

        /**
         * Gives all five label TextViews the same colour. Each one must be non-null.
         */
        @JvmStatic
        fun setLabelColors(customPhotoFrameEditorActivity: CustomPhotoFrameEditorActivity, color: Int) {

            customPhotoFrameEditorActivity.titleText3!!.setTextColor(color)
            customPhotoFrameEditorActivity.footerText!!.setTextColor(color)
            customPhotoFrameEditorActivity.bgText!!.setTextColor(color)
            customPhotoFrameEditorActivity.instaNameText!!.setTextColor(color)
            customPhotoFrameEditorActivity.titleText2!!.setTextColor(color)
        }


        /**
         * Builds a titleless, cancelable dialog from error_dialog. txtapp gets a null typeface,
         * while the message and both buttons use fontTypeface. btn_ok is wired to
         * PhotoFrameOkClickListener with 23, and btn_conti to DismissDialogListener2 with 12.
         */
        @JvmStatic
        fun showErrorDialog(customPhotoFrameEditorActivity: CustomPhotoFrameEditorActivity) {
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

        /**
         * Builds a filter object from context, gets imageFilter from hc.n_2 and registers it
         * through b. It runs the adjuster chosen by imageFilter's exact class, with q4.j_2 as the
         * fallback, and returns filter.a applied to original.
         */
        @JvmStatic
        fun applyFilter(customPhotoFrameEditorActivity: CustomPhotoFrameEditorActivity, context: CustomPhotoFrameEditorActivity, original: Bitmap): Bitmap {
            val filter = gc.a_2(context)
            val imageFilter = hc.n_2()
            filter.b(imageFilter)

            // Picks the adjuster that matches the filter type
            val adjuster: q4.b_2 = when (imageFilter as Any) {
                is hc.y -> q4.t()
                is hc.x_2 -> q4.s_2()
                is hc.c_2 -> q4.d_2()
                is hc.l_2 -> q4.i_2()
                is hc.b_2 -> q4.c_2()
                is hc.z_2 -> q4.u_2()
                is hc.e_2 -> q4.f()
                is hc.a_2 -> q4.h_2()
                is hc.q -> q4.l_2()
                is hc.u_2 -> q4.p_2()
                is hc.t -> q4.o_2()
                is hc.w_2 -> q4.r_2()
                is hc.f -> q4.g_2()
                is hc.p_2 -> q4.k_2()
                is hc.r_2 -> q4.m_2()
                is hc.s_2 -> q4.n_2()
                is hc.v_2 -> q4.q()
                is hc.e0_2 -> q4.w_2()
                is hc.d0 -> q4.v_2()
                is hc.d_2 -> q4.e_2()
                else -> q4.j_2()
            }
            // The adjuster receives the same imageFilter object registered above before a() runs,
            // so its work applies to the filter used on original.
            adjuster.a = imageFilter
            adjuster.a()

            return filter.a(original)
        }

        /**
         * Shows the custom dialog, then queues testFramejson with lastUrl, "Custom" and photoId.
         * The results go to FrameResultHandler and the two PhotoEditorCallback objects. lastUrl
         * and photoId must be set first, or !! throws after the dialog has already been shown.
         */
        @JvmStatic
        fun loadFrameJson(customPhotoFrameEditorActivity: CustomPhotoFrameEditorActivity) {
            customPhotoFrameEditorActivity.setCustomDialogVisible(true)
            val apis: RestApis = ApiClient.getApis()
            ApiClient.enqueue(
                apis.testFramejson(
                    customPhotoFrameEditorActivity.lastUrl!!,
                    "Custom",
                    customPhotoFrameEditorActivity.photoId!!
                ),
                FrameResultHandler(customPhotoFrameEditorActivity),
                PhotoEditorCallback(customPhotoFrameEditorActivity),
                PhotoEditorCallback2(customPhotoFrameEditorActivity)
            )
        }
    }

}
