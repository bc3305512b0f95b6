/*
 * Editor screen for a custom photo frame that receives callbacks from many editor components and
 * drives its own panels, playback display and output files. A self-rescheduling handler task moves
 * the music seek bar and the position label once a second while a media player is set. Layout
 * methods recenter the scroll view and hide the bottom and text panels with a slide animation.
 * Bitmap helpers capture a view, stretch a bitmap to a target size and write a bitmap into the
 * cache directory. Uploading clears earlier output files before starting a worker thread.
 */
package com.obbelio.app.activity

import app.listeners.EditorActionRunnable2
import app.listeners.PhotoFrameClickListener
import app.listeners.ViewPositionRunnable
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import callback.EditorCallback
import com.ZenneZo.thumbnailmaker.main.JniUtils
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView
import com.karumi.dexter.Dexter
import app.editor.view.ComponentView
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
import app.media.StorageUtils
import app.model.BackgroundListItem
import app.model.StickerItem
import app.editor.callback.ImageSelectionListener
import textsticker.TextStickerView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Implements many listener interfaces, so this activity itself is the callback object handed to
 * the editor components.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener,
    ActionListener, EditorCallback, ActivityCallback, StickerListener, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, ComponentView.ComponentViewListener,
    TextStickerView.TextComponentListener, ImageSelectionListener, ShadowChangeListener,
    AlphaChangeListener, FontCallback, BackgroundListener, BorderChangeListener,
    FontChangeListener, BackgroundSelectListener, ResizeListener {

    var currentFrame2 = ""
    /**
     * Holds the runnable most recently created by updatePlaybackProgress, which rebuilds it on
     * every call.
     */
    var pageChangeListener: Runnable? = null
    var selectedPosition: Int? = 0
    var backgroundPager: ViewPager? = null
    var scrollView: ScrollView? = null
    var bannerTop = 0
    /**
     * Y position that centerOptionsView restores when the scroll view is not at screen y 0.
     */
    var initialY = 0f
    var layoutE: LinearLayout? = null
    var frameContainer2: FrameLayout? = null
    var animHandler: Handler? = null
    var titleText2: TextView? = null
    var titleText3: TextView? = null
    var bottomLayout3: RelativeLayout? = null
    var textOptionsLayout: RelativeLayout? = null
    var colorLayout3: LinearLayout? = null
    var shadowSeekBar: SeekBar? = null
    var previewLayout: RelativeLayout? = null
    var checkIcon: ImageView? = null
    var backButton2: ImageView? = null
    var topLayout: RelativeLayout? = null
    var containerLayout: LinearLayout? = null
    var backgroundsRecycler: RecyclerView? = null
    /**
     * When true, resetPanels shows bottomLayout5 again after hiding the other panels.
     */
    var isTextureSelected = false
    var bottomLayout2: LinearLayout? = null
    var linkedinIcon: ImageView? = null
    var youtubeIcon: ImageView? = null
    var bottomLayout5: RelativeLayout? = null
    var dialog: Dialog? = null
    var filterPanel: LinearLayout? = null
    var backgroundFile: File? = null
    var iconNameRadio: RadioButton? = null
    var businessNameText: TextView? = null
    var positionLabel: TextView? = null
    var audioTimeText: TextView? = null
    var musicSeekBar: SeekBar? = null
    /**
     * Nullable and read with !!, so a null value throws inside updatePlaybackProgress, where the
     * try block swallows it.
     */
    var isPlaying: Boolean? = false
    var mediaPlayer: MediaPlayer? = null
    var slideInAnimation: Animation? = null
    var guidelineView: GuidelineImageView? = null
    var backgroundBackup: ArrayList<BackgroundListItem>? = null

    /**
     * Each call schedules exactly one further call a second later through animHandler, so one
     * invocation starts a chain that repeats once a second; the seek bar takes the player position
     * in milliseconds.
     */
    fun updatePlaybackProgress() {
        try {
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
                    // Elapsed playback time in milliseconds, used to build the label below.
                    val msElapsed = mediaPlayer!!.currentPosition.toString().toLong()
                    // For 75500 ms, 75500 % 60000 = 15500 and 15500 / 1000 = 15 seconds, with
                    // 75500 / 60000 = 1 minute.
                    val seconds = ((msElapsed % 60000) / 1000).toLong()
                    val minutes = msElapsed / 60000
                    val secondsString = seconds.toString()
                    val minutesString = minutes.toString()
                    val secWidth = secondsString.length
                    // Single-digit seconds get a leading zero, so 5 seconds becomes ":05".
                    val layout = if (secWidth == 1) {
                        ":0"
                    } else {
                        ":"
                    }
                    // Minutes are padded to two digits, so 1 minute 5 seconds shows as "01:05".
                    positionLabel!!.text = "${minutesString.padStart(2, '0')}$layout$secondsString"
                }
            }
        }
        // animHandler must be set before the first call, or !! throws here, outside the try block.
        animHandler!!.postDelayed(pageChangeListener!!, 1000L)
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size; the view must already be
     * laid out, because a zero width or height makes createBitmap throw, and the finally block
     * still runs in that case.
     */
    fun captureView(view: View): Bitmap {
        val bitmap: Bitmap
        try {
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
        } finally {
            view.destroyDrawingCache()
        }
        return bitmap
    }

    /**
     * Throws if item is not a StickerItem, if dialog is null or if the sticker has no image;
     * otherwise the dialog closes before FontDownloadTask starts with the image URL and id.
     */
    override fun onStickerSelected(item: Any?) {
        val sticker = item as StickerItem
        dialog!!.dismiss()
        val stickerUrl = sticker.image!!
        val stickerId = sticker.id.toString()
        FontDownloadTask(stickerUrl, stickerId).execute()
    }

    /**
     * Shows the custom dialog on the UI thread before the background step, which hands imageUrl to
     * Glide with a BitmapLoadListener2 tied to this task.
     */
    internal inner class ImageLoadTask(imageUrl: String, bar: ProgressBar?, fileName: String) :
        AsyncTask<Void?, Void?, Any?>() {
        val imageUrl = imageUrl
        val fileName: String = fileName
        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }

        /**
         * Only InterruptedException is caught, and the result is always null.
         */
        override fun doInBackground(vararg params: Void?): Any? {
            try {
                Glide.with(this@CustomPhotoFrameEditorActivity).i().load(
                    imageUrl
                ).override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .I(
                        BitmapLoadListener2(
                            this@CustomPhotoFrameEditorActivity,
                            this@ImageLoadTask
                        )
                    )
                    .L()
            } catch (e2: InterruptedException) {
                e2.printStackTrace()
            }
            return null
        }

    }

    // Greatest common divisor by repeated subtraction
    fun gcd(a: Int, b: Int): Int {
        var a = a
        var b = b
        // Swaps the values so that a is never larger than b before subtracting.
        if (a > b) {
            b = a.also { a = b }
        }
        // Each step makes one recursive call: gcd(4, 6) becomes gcd(4, 2), swaps to gcd(2, 4),
        // then gcd(2, 2), then gcd(2, 0), which swaps and returns 2; gcd(0, 0) returns 0.
        return if (a != 0) gcd(a, b - a) else b
    }

    override fun onActionPerformed() {
        openTextEditor()
    }

    /**
     * The cast throws on a null item; after that only the position is used, to move the background
     * pager.
     */
    override fun onBackgroundSelected(position: Int, item: BackgroundListItem?) {
        item as BackgroundListItem
        backgroundPager!!.currentItem = position
    }

    /**
     * The order string is not read: the view is recentered, each panel is animated and hidden only
     * if it is visible, and the guideline is always hidden.
     */
    override fun onOrderChanged(order: String) {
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
        return JniUtils.a(context, resourceName)
    }

    /**
     * Hides the text panel before the bottom panel, and ends by calling hideBorders.
     */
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
        if (isTextureSelected) {
            bottomLayout5!!.visibility = View.VISIBLE
        }
        hideBorders()
    }

    /**
     * Asks for the camera permission through Dexter; DexterPermissionListener receives the result.
     */
    fun requestCameraPermission() {
        Dexter.withContext(this).withPermissions("android.permission.CAMERA")
            .withListener(DexterPermissionListener()).check()
    }

    /**
     * The screen y is read before the layout params change and is passed to ViewPositionRunnable,
     * which runs after the layout requests already queued on the view.
     */
    fun centerOptionsView() {
        val location = IntArray(2)
        scrollView!!.getLocationOnScreen(location)
        val y = location[1].toFloat()
        if (y != 0F) {
            scrollView!!.y = initialY
        }
        // Full parent width and content height, centered in the parent RelativeLayout.
        val params = RelativeLayout.LayoutParams(-1, -2)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        scrollView!!.layoutParams = params
        scrollView!!.postInvalidate()
        scrollView!!.requestLayout()
        scrollView!!.post(ViewPositionRunnable(y, this, 3))
    }

    /**
     * Output files from an earlier upload are deleted before the worker thread starts, so that
     * thread never finds them.
     */
    fun uploadFrame() {
        setCustomDialogVisible(true)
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
        // Every call writes to the same cache file, replacing the previous background.
        backgroundFile = File(cacheDir.path, "background.jpg")
        val filePath = backgroundFile!!.path
        val outputStream = FileOutputStream(backgroundFile!!)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept: a 200x100 bitmap fitted to
     * 400x400 is scaled 2x wide and 4x high.
     */
    fun fitBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val sourceWidth = bitmap.width.toFloat()
        val sourceHeight = bitmap.height.toFloat()
        val resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val matrix = Matrix()
        val scaleHeight = targetHeight / sourceHeight
        // Because scaleHeight is targetHeight / sourceHeight, this offset works out to 0 apart
        // from float rounding.
        val translateY = (targetHeight - sourceHeight * scaleHeight) / 2.0f
        matrix.postTranslate(0.0f, translateY)
        // preScale is applied before the earlier translation, so source pixels are scaled first
        // and then shifted.
        matrix.preScale(targetWidth / sourceWidth, scaleHeight)
        val paint = Paint().apply { isFilterBitmap = true }
        canvas.drawBitmap(bitmap, matrix, paint)
        return resultBitmap
    }

    override fun onPositionChanged(position: Int) {
    }

    /**
     * Must run after the content view with R.id.toolbar is set, or the cast of the missing view
     * throws; the download area is wired to PhotoFrameClickListener with code 20.
     */
    fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.o()
        supportActionBar!!.n(false)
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
}
