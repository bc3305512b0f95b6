/*
 * Builds the frame-editing screen: it loads a full-size image in the background and lays out a
 * horizontal list of business frames. ImageLoadTask shows the custom dialog, then asks Glide for
 * the bitmap and hands the result to a BitmapLoadListener2 that holds both the activity and the
 * task. setupFrames waits 500 ms, then either calls loadFrameJson or sets the toggle backgrounds,
 * refreshes the lists and binds FrameAdapter2. When frame data is present, it also scales the
 * frame's stored coordinates to the screen width to place the banner and the photo placeholder.
 * The fields it uses, such as hasFrameData, frameFlag, businessFrames and frameData, are read when
 * the delayed block runs, not when setupFrames is called.
 */
package com.obbelio.app.activity

import app.adapter.BackgroundListAdapter2
import app.adapter.FrameAdapter2
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.callback.ImageSelectionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.editor.view.ComponentView.ComponentViewListener
import dd.h_2
import editor.EditorCallback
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
import app.model.DynamicFrameListItem
import app.model.GreetingItem
import sticker.TextStickerView.TextComponentListener

/**
 * The activity implements many listener interfaces so it can pass itself as the callback, as it
 * does to BitmapLoadListener2 and FrameAdapter2.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener,
    ActionListener, EditorCallback, ActivityCallback, StickerListener, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, ComponentViewListener,
    TextComponentListener, ImageSelectionListener, ShadowChangeListener, AlphaChangeListener,
    FontCallback, BackgroundListener, BorderChangeListener, FontChangeListener,
    BackgroundSelectListener, ResizeListener {


    var backIcon: AppCompatImageView? = null
    var infoText: TextView? = null
    var captionText: TextView? = null
    var cachedBitmap: Bitmap? = null
    var previewLayout: RelativeLayout? = null
    var stickerAdapter2: BackgroundListAdapter2? = null
    /**
     * Cleared once the frame adapter has been built in setupFrames.
     */
    var isProcessing = false
    var hasFrameData = false
    var addTextLayout: LinearLayout? = null
    var bgDrawableName: String? = null
    var topLayout: RelativeLayout? = null
    var bottomLayout3: RelativeLayout? = null
    var colorLayout3: LinearLayout? = null
    var frameFlag: String? = null
    var currentFile: String? = null
    var templateId: String? = null
    var bottomLayout5: RelativeLayout? = null
    var backButton4: AppCompatImageView? = null
    var frameRecyclerView: RecyclerView? = null
    var businessFrames: ArrayList<DynamicFrameListItem>? = null
    var frameData: GreetingItem? = null
    /**
     * Set to true on the "light" branch and to false on the other branch of setupFrames, in step
     * with the toggle backgrounds.
     */
    var frameChanged: Boolean? = false
    /**
     * Filled from the display metrics just before the frame coordinates are scaled, so it stays 0
     * until a frame with data has been laid out.
     */
    var screenWidth = 0
    var fontFamily: String? = null
    /**
     * bannerTop, bannerLeft, imageTop, imageLeft, imageWidth and imageHeight hold pixel values
     * from the last scaling pass in setupFrames.
     */
    var bannerTop = 0
    var bannerLeft = 0
    var imageTop = 0
    var imageWidth = 0
    var imageHeight = 0
    var backgroundImage: ImageView? = null
    var frameIndex: Int? = null
    var arrowImage: ImageView? = null
    var darkWatermarkImage: String? = null
    var twitterIcon: ImageView? = null
    var imageLeft = 0
    var frameBitmap2: Bitmap? = null

    var get_sub = false

    /**
     * The progressBar argument is not stored, while imageUrl and fileName stay on the task for the
     * load listener to read.
     */
    inner class ImageLoadTask(
        var imageUrl: String?,
        progressBar: ProgressBar?,
        var fileName: String?
    ) : AsyncTask<Void, Any, Any>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // Shows the dialog on the UI thread before the background load starts.
            setCustomDialogVisible(true)
        }

        /**
         * Glide's submit() returns at once, and the bitmap arrives through BitmapLoadListener2,
         * not through this method's return value.
         */
        override fun doInBackground(vararg params: Void?): Any? {
            try {
                Glide.with(this@CustomPhotoFrameEditorActivity)
                    .asBitmap()
                    .load(imageUrl)
                    .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                    .listener(BitmapLoadListener2(this@CustomPhotoFrameEditorActivity, this))
                    .submit()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }

    }


    fun setupFrames() {
        ToastUtils.runDelayed(500) {
            // The JSON path is taken only when frame data exists and h_2.D(frameFlag, "0", false)
            // returns false. Every other case runs the list setup below.
            if (hasFrameData && h_2.D(frameFlag, "0", false).not()) {
                loadFrameJson(this)
            } else {
                // Exactly one of infoText and captionText gets the selected background, so the two
                // act as a toggle driven by fontFamily.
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
                // The dialog's positive button sends the user to onSelectBusiness or
                // toBusinessRegistrationFragment, depending on the same h_2.D check. Cancel calls
                // onBackPressed in both cases.
                if (businessFrames == null) {
                    val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    builder.setMessage("Kindly Add Some More Business Details to Get New Frames")
                    when {
                        h_2.D(frameFlag, "0", false) -> {
                            builder.setPositiveButton("Go To Business"
                            ) { _: DialogInterface?, _: Int -> onSelectBusiness() }
                            builder.setNegativeButton("Cancel"
                            ) { _: DialogInterface?, _: Int -> onBackPressed() }
                        }
                        else -> {
                            builder.setPositiveButton("Go To Business"
                            ) { _: DialogInterface?, _: Int -> toBusinessRegistrationFragment() }
                            builder.setNegativeButton("Cancel"
                            ) { _: DialogInterface?, _: Int -> onBackPressed() }
                        }
                    }
                    builder.show()
                }
                // When businessFrames is null, the lambda returns here after the dialog, so no
                // adapter is attached and nothing below runs.
                val frameAdapter2 = FrameAdapter2(this, (businessFrames ?: return@runDelayed))
                frameRecyclerView!!.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                // Marks the first frame as selected before the adapter is attached, so the list
                // opens with it highlighted. An empty list is skipped.
                if (businessFrames!!.size > 0) {
                    (businessFrames!![0]).set_selected(true)
                }
                isProcessing = false
                frameRecyclerView!!.adapter = frameAdapter2

                // Any null coordinate in frameData makes one of the !! conversions below throw.
                if (hasFrameData) {
                    if (frameData != null) {
                        val metrics = DisplayMetrics()
                        windowManager.defaultDisplay.getMetrics(metrics)
                        screenWidth = metrics.widthPixels
                        val bannerY = frameData!!.position_y!!.toInt()
                        val bannerX = frameData!!.position_x!!.toInt()
                        val imageY = frameData!!.img_position_y!!.toInt()
                        val imageX = frameData!!.img_position_x!!.toInt()
                        val imageW = frameData!!.img_width!!.toInt()
                        val imageH = frameData!!.img_height!!.toInt()

                        // Calculate scaled positions
                        bannerTop = 15 + bannerY * screenWidth / 300
                        // Each value is multiplied by screenWidth before dividing by 300, which
                        // keeps integer precision. With a width of 1080, bannerY 100 gives
                        // bannerTop 15 + 108000 / 300 = 375, and imageY 50 gives imageTop 180.
                        imageTop = imageY * screenWidth / 300
                        bannerLeft = 15 + bannerX * screenWidth / 300
                        imageLeft = imageX * screenWidth / 300
                        // imageHeight and imageWidth are computed but not applied to
                        // backgroundImage, whose params below stay WRAP_CONTENT.
                        imageHeight = screenWidth * imageH / 300
                        imageWidth = imageW * screenWidth / 300

                        // Place the banner image
                        addTextOverlay(
                            arrowImage!!,
                            frameData!!.banner_image,
                            frameData!!.banner_image,
                            bannerLeft,
                            bannerTop
                        )

                        // Setup image view position
                        val params = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = imageTop
                            leftMargin = imageLeft
                        }
                        // Only the top and left margins move the placeholder. Its size comes from
                        // the drawable set next.
                        backgroundImage!!.layoutParams = params
                        backgroundImage!!.setImageResource(R.drawable.ic_baseline_add_photo_alternate_24_new)
                    }
                }
            }

        }
    }


}
