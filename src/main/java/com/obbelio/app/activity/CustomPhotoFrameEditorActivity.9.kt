/*
 * Hosts a photo-frame editor whose canvasLayout holds text layers (AutofitTextRel) and sticker
 * layers (ResizableStickerView) as child views. It can add a movable text layer over a frame
 * image, recolor the selected layer, clear selection borders and record each layer's stacking
 * position in its info object. It can also build an ffmpeg command that turns a saved picture plus
 * an audio file into a video. State passes through many nullable fields that must already hold
 * views or values before these methods run, since most are dereferenced with !!. addTextOverlay
 * recycles both bitmaps, downloads on a worker thread, then rebuilds maskedBitmap on the UI
 * thread.
 */
package com.obbelio.app.activity

import app.adapter.BackgroundListAdapter2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import callbacks.EditorCallback
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.customeditor.demo.view.ResizableStickerView
import com.obbelio.app.customeditor.textmodule.AutofitTextRel
import app.db.TemplateDatabase
import ffmpeg.FfmpegRunner
import gesture.GestureTouchListener
import app.listeners.CustomPhotoFrameEditorDialogListener
import app.listeners.DialogButtonListener
import app.listeners.PhotoFrameClickListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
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
import app.model.GraphicListItem
import app.model.StickerListItem
import app.editor.callback.ImageSelectionListener

/**
 * Implementing all these listener interfaces lets the activity instance be handed to any component
 * that expects one of those callback types.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener, ActionListener, EditorCallback, ActivityCallback, StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, ResizableStickerView.ComponentViewListener, AutofitTextRel.TextComponentListener, ImageSelectionListener, ShadowChangeListener, AlphaChangeListener, FontCallback, BackgroundListener, BorderChangeListener, FontChangeListener, BackgroundSelectListener, ResizeListener {

    /**
     * Lives only briefly: addTextOverlay sets it from the download and recycles it and nulls it
     * right after maskedBitmap is built from it.
     */
    @JvmField var sourceBitmap: Bitmap? = null
    /**
     * Recycled and nulled at the start of each addTextOverlay call, then rebuilt once the new
     * download arrives.
     */
    @JvmField var maskedBitmap: Bitmap? = null
    @JvmField var frameImage: ImageView? = null
    @JvmField var canvasLayout: RelativeLayout? = null
    @JvmField var menuLayout: LinearLayout? = null
    @JvmField var bottomMenuLayout: LinearLayout? = null
    @JvmField var currentPosition: Int = 0
    @JvmField var previewImage: AppCompatImageView? = null
    /**
     * createVideo uses this value as the base name of the input .jpg under Pictures/ObbeLio.
     */
    @JvmField var defaultFont: String? = null
    /**
     * Overwritten by createVideo with the generated output file name.
     */
    @JvmField var draftName: String? = null
    /**
     * Started on an option panel just before that panel is set to GONE.
     */
    @JvmField var slideInAnimation: Animation? = null
    @JvmField var colorPickerLayout: LinearLayout? = null
    @JvmField var stickerOptionsLayout: RelativeLayout? = null
    /**
     * Its progress is applied as the text background alpha; it is raised to 127 when a background
     * color is picked while it reads 0.
     */
    @JvmField var bgSeekBar: SeekBar? = null
    @JvmField var fontLayout: LinearLayout? = null
    @JvmField var backgroundAdapter: BackgroundListAdapter2? = null
    @JvmField var bottomLayout3: RelativeLayout? = null
    /**
     * Raised to 5 when a shadow color is picked while it reads 0.
     */
    @JvmField var shadowSeekBar: SeekBar? = null
    @JvmField var backImage: ImageView? = null
    @JvmField var textOptionsLayout: RelativeLayout? = null
    @JvmField var opacitySeekBar: SeekBar? = null
    @JvmField var shadowLayout: LinearLayout? = null
    @JvmField var fontTypeface2: Typeface? = null
    @JvmField var curvePanel: LinearLayout? = null
    @JvmField var messageText: TextView? = null
    @JvmField var bgOptionsLayout: RelativeLayout? = null
    @JvmField var frameContainer2: FrameLayout? = null
    @JvmField var borderFrame: FrameLayout? = null
    @JvmField var backgroundImage3: ImageView? = null
    @JvmField var selectedPath: String? = ""
    /**
     * Passed to ffmpeg as the -t value, so it must be non-null before createVideo runs.
     */
    @JvmField var durationSeconds: String? = null
    /**
     * Used as the text color of each new overlay created by addTextOverlay.
     */
    @JvmField var backgroundColor: Int = 0
    /**
     * Must be non-null before addTextOverlay, which dereferences it for the thumbnail request.
     */
    @JvmField var backgroundPath: String? = null
    @JvmField var templateName: String? = null
    @JvmField var templateWidth: Int? = null
    @JvmField var templateHeight: Int? = null
    @JvmField var graphicItems: ArrayList<GraphicListItem>? = null
    @JvmField var stickerItems: ArrayList<StickerListItem>? = null
    /**
     * These four fields keep the last color that applyColorToSelected applied to each kind of
     * target.
     */
    @JvmField var bgColor: Int = 0
    @JvmField var bgDrawableName: String? = null
    @JvmField var shadowColor: Int = 0
    @JvmField var stickerColor: Int = 0
    @JvmField var textColor: Int = 0

    /**
     * onPreExecute shows the custom dialog, then doInBackground runs the Glide request for
     * imageUrl on a worker thread, with a BitmapLoadListener that gets both the activity and this
     * task.
     */
    inner class ImageLoadTask(imageUrl: String, csv: ProgressBar, fileName: String): AsyncTask<Void, Void, Void>() {
        @JvmField var imageUrl: String? = null
        @JvmField var fileName: String? = null
        init {
            this.imageUrl = imageUrl
            this.fileName = fileName
        }
        /**
         * Only InterruptedException is caught and printed; any other exception from the request
         * chain propagates, and a normal return always yields null.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                Glide.g(this@CustomPhotoFrameEditorActivity)
                    .i()
                    .J(imageUrl)
                    .n(Int.MIN_VALUE, Int.MIN_VALUE)
                    .I(BitmapLoadListener(this@CustomPhotoFrameEditorActivity, this))
                    .L()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * AsyncTask runs this on the UI thread before doInBackground, so the dialog is visible
         * before loading starts.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }

    }

    /**
     * Loads the frame image, builds a draggable text view placed at alignx/alignY, then rebuilds
     * maskedBitmap from imagePath once that has downloaded.
     */
    fun addTextOverlay(imgOverlay: ImageView, imagePath: String, imageUrl: String, alignx: Int, alignY: Int) {
        // The background image is loaded as a thumbnail while the full image loads
        val thumbnailRequest = Glide.c(this)
            .d(this)
            .l(backgroundPath!!)
        // frameImage must be non-null; the placeholder drawable is passed twice in this chain
        // along with the thumbnail request built above.
        Glide.c(this)
            .d(this)
            .l(imageUrl)
            .N(thumbnailRequest)
            .o(R.drawable.black_transparent_placeholder)
            .h(R.drawable.black_transparent_placeholder)
            .G(frameImage!!)
        // Inflated with no parent, so the inner frame's placement comes from the margin params set
        // below, and the view joins the canvas only at the end of this block.
        layoutInflater.inflate(R.layout.view_photo_textmove_text, null).apply {
            frameContainer2 = (findViewById(R.id.frameLayout) as FrameLayout)
            borderFrame = (findViewById(R.id.frmBorder) as FrameLayout)
            // The margins place the text frame at the given pixel offsets, e.g. alignx = 40 and
            // alignY = 120 put it 40 px from the left and 120 px from the top.
            val mlp = FrameLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
            mlp.topMargin = alignY
            mlp.leftMargin = alignx
            frameContainer2!!.layoutParams = mlp
            messageText = (findViewById(R.id.tvPhotoEditorText) as TextView)
            messageText!!.text = "Add Text"
            messageText!!.textSize = 15.0f
            messageText!!.setTextColor(backgroundColor)
            messageText!!.typeface = fontTypeface2
            // The close icon is hidden and the border background cleared, so the new text starts
            // unselected; the click listener with code 24 stays attached.
            backgroundImage3 = (findViewById(R.id.imgPhotoEditorClose) as ImageView)
            backgroundImage3!!.visibility = View.GONE
            borderFrame!!.setBackgroundResource(0)
            backgroundImage3!!.setOnClickListener(PhotoFrameClickListener(this@CustomPhotoFrameEditorActivity, 24))
            // Both tap and long press open showAddTextDialog with the current text; drag events do
            // nothing here.
            setOnTouchListener(GestureTouchListener().apply {
                callback = object : GestureTouchListener.GestureCallback {
                    override fun onDrag() {
                    }

                    override fun onLongPress() {
                        showAddTextDialog(messageText!!.text.toString())
                    }

                    override fun onClick() {
                        showAddTextDialog(messageText!!.text.toString())
                    }

                }
            })
            // Added as the last child, it sits above every existing layer and takes index
            // childCount - 1, the index refreshLayerIndices would record for it.
            canvasLayout!!.addView(this)
        }
        // Both old bitmaps are released before the new download so their pixel memory is freed,
        // and nulled so nothing later touches a recycled bitmap.
        try {
            if (maskedBitmap != null) {
                maskedBitmap!!.recycle()
                maskedBitmap = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Unlike the block above, a failure here is swallowed without printing.
        try {
            if (sourceBitmap != null) {
                sourceBitmap!!.recycle()
                sourceBitmap = null
            }
        } catch (e: Exception) {
        }
        // downloadBitmap blocks, so it runs on its own thread; the rest follows on the UI thread.
        Thread {
            // The UI block needs a non-null result, since sourceBitmap!! throws when the download
            // returns null.
            val downloaded = downloadBitmap(imagePath)
            runOnUiThread {
                sourceBitmap = downloaded
                // Draws the source, then the source again with DST_IN so only the overlapping alpha is kept
                maskedBitmap = Bitmap.createBitmap(sourceBitmap!!.width, sourceBitmap!!.height, Bitmap.Config.ARGB_8888).apply {
                    Canvas(this).apply {
                        drawBitmap(sourceBitmap!!, 0f, 0f, null)
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                        drawBitmap(sourceBitmap!!, 0f, 0f, paint)
                        // Clearing the xfermode leaves the paint in normal drawing mode; the
                        // canvas is not used after this.
                        paint.xfermode = null
                    }
                }
                // Only the scale type is set here, so content is drawn centered at its own size;
                // maskedBitmap is not assigned to imgOverlay.
                imgOverlay.scaleType = ImageView.ScaleType.CENTER
                // The mask has its own pixel buffer, so the source can be recycled once drawing
                // ends and only maskedBitmap remains.
                try {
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
        // The name holds year, English month abbreviation, day and 24-hour time to the second, so
        // calls at least a second apart get different files.
        draftName = "video_" + SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(Date()) + ".mp4"
        // -loop 1 repeats the single image input, -t caps the length at durationSeconds and
        // -shortest stops at the shorter stream; the array has exactly 20 entries.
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

        // Joins all 20 entries with a space after each; n must match the array size or entries are
        // dropped or an index error is thrown.
        val builder = StringBuilder()
        var i = 0
        val n = 20
        while (i < n) {
            builder.append(cmdTextAnim[i]).append(' ')
            ++i
        }
        // Removes the trailing space, e.g. "-loop 1 " becomes "-loop 1".
        val cmdTextAnim1 = builder.substring(0, builder.length - 1)
        // The whole command is passed as one string, not as an argument array.
        FfmpegRunner.execute(cmdTextAnim1)
    }

    /**
     * n is the color, with 0 meaning "close the panels"; count is the selected child's index in
     * canvasLayout; string picks the target: "txtShadow", "txtBg", or otherwise the text or
     * sticker color.
     */
    fun applyColorToSelected(n: Int, count: Int, string: String?) {
        val n2=n
        val string2=string
        var count2=count
        if (n2 != 0) {
            val c = canvasLayout!!.childCount
            if (string2 == "txtShadow") {
                var index = 0
                val n3 = c
                while (index < n3) {
                    val item = canvasLayout!!.getChildAt(index)
                    if (item is AutofitTextRel) {
                        (canvasLayout!!.getChildAt(count2) as AutofitTextRel).setBorderVisibility(true)
                        if (item.getBorderVisibility()) {
                            // A zero slider would leave the new shadow at zero, so it is set to 5
                            // first.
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
                                bgSeekBar!!.progress = (127)
                            }
                            bgColor = n2
                            bgDrawableName = "0"
                            item2.setBgColor(n2)
                            // The alpha comes from the slider after the zero check, so a first
                            // pick at 0 is applied with alpha 127.
                            item2.setBgAlpha(bgSeekBar!!.progress)
                        }
                    }
                    ++index2
                }
                return
            } else {
                // Only the child at count is affected here; the text and sticker checks are
                // independent, and a child of any other type is left unchanged.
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
                        // The color type is set to "white" before the color itself is applied.
                        childAt.setColorType("white")
                        childAt.setColor(n2)
                    }
                }
            }
        } else {
            // A visibility of 0 is View.VISIBLE; whichever panel is open is animated out and both
            // panels end up GONE.
            centerOptionsView()
            if (textOptionsLayout!!.visibility == 0) {
                textOptionsLayout!!.startAnimation(slideInAnimation)
                textOptionsLayout!!.setVisibility(View.GONE)
                bottomLayout3!!.setVisibility(View.GONE)
            }
            if (bottomLayout3!!.visibility == 0) {
                textOptionsLayout!!.setVisibility(View.GONE)
                bottomLayout3!!.startAnimation(slideInAnimation)
                bottomLayout3!!.setVisibility(View.GONE)
                return
            }
        }
    }

    /**
     * Hides curvePanel and turns off the selection border on every text and sticker child; an
     * empty canvas has nothing more to change.
     */
    fun hideBorders() {
        curvePanel!!.setVisibility(View.GONE)
        val childCount = canvasLayout!!.childCount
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

    /**
     * The dialog only asks; leaving is handled by CustomPhotoFrameEditorDialogListener with code
     * 0, and Cancel by DialogButtonListener with code 10.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this, R.style.AlertDialogThemeDate).setTitle("Exit").setMessage("If you are back your data will be lost")
            .setPositiveButton("Ok", CustomPhotoFrameEditorDialogListener(this, 0))
            .setNegativeButton("Cancel", DialogButtonListener(10))
            .show()
        // This runs right after show() returns, before the user picks either button.
        Glide.b(this@CustomPhotoFrameEditorActivity).b.b()
    }

    /**
     * Writes each child's current position into its info object, e.g. a canvas of text, sticker,
     * text gives indices 0, 1 and 2, with "STICKER" set as the order of the sticker.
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
                    // Any child that is not AutofitTextRel is cast to ResizableStickerView, so a
                    // view of another type here throws ClassCastException.
                    val component = (canvasLayout!!.getChildAt(i) as ResizableStickerView).getComponentInfo()
                    component.order = "STICKER"
                    component.index = i
                }

            ++i
        }
    }

}
