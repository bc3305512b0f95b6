/*
 * Holds the shared state of a custom photo frame editor and runs background tasks on it.
 * ExportTask reads the entry at selectedIndex in coloredFrames on a worker thread and copies its
 * stored colour, gradient, overlay and size settings into the activity's fields. Its onPostExecute
 * then pushes those fields into the seek bars, the overlay image and the background. ImageLoadTask
 * shows the activity's dialog and starts a Glide bitmap load whose result goes to a
 * BitmapLoadListener2. The fields carry data between these steps, so coloredFrames, selectedIndex,
 * frameAdapter2 and the seek bars must be set before ExportTask runs.
 */
package com.obbelio.app.activity

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.AsyncTask
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import app.adapter.BackgroundListAdapter2
import app.editor.view.ComponentView
import editor.EditorCallback
import app.model.GraphicListItem
import model.TemplateInfo
import app.picker.FrameAdapter
import app.editor.callback.ImageSelectionListener
import sticker.TextStickerView
import app.db.BitmapUtil
import v4.ActionListener
import v4.ActivityCallback
import v4.AlphaChangeListener
import v4.BackgroundListener
import v4.BackgroundSelectListener
import v4.BorderChangeListener
import v4.BusinessSelectListener
import v4.FontCallback
import v4.FontChangeListener
import v4.ResizeListener
import v4.ShadowChangeListener
import v4.StickerListener
import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

public class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener, ActionListener, EditorCallback,
    ActivityCallback, StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    ComponentView.ComponentViewListener, TextStickerView.TextComponentListener, ImageSelectionListener,
    ShadowChangeListener,
    AlphaChangeListener, FontCallback, BackgroundListener, BorderChangeListener, FontChangeListener,
    BackgroundSelectListener, ResizeListener {

    /**
     * Blur level from the frame's overlay_blur, truncated to a whole number and shown on
     * blurSeekBar2.
     */
    var overlayBlur: Int = 0
    lateinit var blurControls: RelativeLayout

    var backgroundImageView: ImageView? = null

    lateinit var itemImage: String

    var frameIndex: Int? = null

    var customHeight: Float = 0.0f

    var resizeFinalHeight = 0

    /**
     * Overlay opacity from overlay_opacity; used both as opacitySeekBar progress and as the
     * overlay ImageView's imageAlpha, which Android reads in the 0–255 range.
     */
    var overlayOpacity: Int = 0
    /**
     * Drawable resource name of the overlay; an empty string skips the overlay lookup in
     * ExportTask.onPostExecute.
     */
    var overlayName: String? = null
    lateinit var previousBtn: ImageButton

    lateinit var seekText: TextView

    lateinit var frameRecyclerView: RecyclerView
    var progressRadius: Int = 0
    lateinit var gradientOrientation: GradientDrawable.Orientation
    var resizeFinalWidth: Int = 0

    lateinit var gradientColors: IntArray

    lateinit var colorSelectorPanel: RelativeLayout

    lateinit var bottomPanel: RelativeLayout

    lateinit var bgControls: RelativeLayout

    lateinit var backgroundPath: String
    var text: String = ""

    var selectedTabIndex: Int = 0

    lateinit var titleText: TextView

    var exposureSeekBar: SeekBar? = null

    var opacitySeekBar: SeekBar? = null

    var blurSeekBar2: SeekBar? = null

    /**
     * The entry at selectedIndex must have the same template_id as this frame, compared as
     * integers, before its settings are copied.
     */
    var currentFrame: TemplateInfo? = null

    var civHeight: Float = 0.0f
    var civWidth: Float = 0.0f
    var profileType: String? = null

    /**
     * Position in coloredFrames that ExportTask reads; it must be a valid index with a non-null
     * entry, or the list access and !! throw.
     */
    var selectedIndex: Int = 0

    lateinit var bottomLayout: RelativeLayout

    var customY: Float = 0.0f
    var customX: Float = 0.0f
    var customWidth: Float = 0.0f

    var frameSelected: Boolean? = false

    /**
     * Whole-number seek_value of the frame, applied to exposureSeekBar.
     */
    var bitmapSize: Int = 0

    var stickerAdapter2: BackgroundListAdapter2? = null
    var stickerList2: ArrayList<GraphicListItem>? = null

    var shadowMenuLayout: LinearLayout? = null
    lateinit var menuLayout: LinearLayout
    var frameAdapter2: FrameAdapter? = null

    lateinit var colorHex: String

    lateinit var bgUri: String

    var frameName: String? = null

    lateinit var tempPath: String

    lateinit var gradientType2: String

    /**
     * Set by ExportTask in both of its branches; reading it before such a run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var frameImage: String

    var ratio: String? = null

    var lastTemplateId: Int? = null

    var coloredFrames: ArrayList<TemplateInfo?>? = ArrayList()

    var lastFrameColorValue: Int = 0

    // Copies the stored settings of the selected frame when it belongs to the current template
    @SuppressLint("StaticFieldLeak")
    inner class ExportTask : AsyncTask<Int, Void, Boolean>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Int?): Boolean {
            // When coloredFrames is empty the body never runs, every field keeps its previous
            // value and the task still returns true. Each pass reads the entry at selectedIndex,
            // not at i.
            for (i in coloredFrames!!.indices) {

                // An empty string form of the template id or of currentFrame takes the Custom
                // path: only the frame image is copied and the loop stops.
                if (coloredFrames!![selectedIndex]!!
                        .template_id.toString() == "" || currentFrame.toString() == ""
                ) {
                    frameImage = coloredFrames!![selectedIndex]!!.frame_image!!
                    profileType = "Custom"
                    break
                } else {
                    // Both ids are parsed with toInt, so a non-numeric id throws
                    // NumberFormatException, which nothing here catches.
                    if (coloredFrames!![selectedIndex]!!
                            .template_id!!.toInt() == currentFrame!!.template_id!!.toInt()
                    ) {
                        coloredFrames!![selectedIndex]!!.template_id!!.toInt()
                        frameImage = coloredFrames!![selectedIndex]!!.frame_image!!
                        frameName = coloredFrames!![selectedIndex]!!.frame_name!!
                        tempPath = coloredFrames!![selectedIndex]!!.temp_path!!
                        ratio = coloredFrames!![selectedIndex]!!.ration
                        profileType = coloredFrames!![selectedIndex]!!.profile_type
                        val seekValue = coloredFrames!![selectedIndex]!!.seek_value!!

                        // Gradient frames keep their colours as JSON in tempcolor; every other
                        // profile keeps a plain colour string there.
                        if (profileType == "Gradient") {

                            try {
                                val jsonObject =
                                    JSONObject(coloredFrames!![selectedIndex]!!.tempcolor)
                                gradientType2 = jsonObject.getString("Type")
                                // Orient must be the exact name of an Orientation constant such as
                                // TOP_BOTTOM; any other text makes valueOf throw
                                // IllegalArgumentException, which the JSONException catch does not
                                // handle.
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
                                // A missing key or malformed JSON stops parsing at that point, so
                                // the gradient fields after the failing key keep their earlier
                                // values.
                                e.printStackTrace()
                            }

                        } else {
                            colorHex = coloredFrames!![selectedIndex]!!.tempcolor!!

                        }

                        overlayName = coloredFrames!![selectedIndex]!!.overlay_name
                        overlayOpacity = coloredFrames!![selectedIndex]!!.overlay_opacity!!.toInt()
                        // Converting through Float accepts a fractional stored value: 12.7 becomes
                        // 12, truncated toward zero.
                        overlayBlur = coloredFrames!![selectedIndex]!!.overlay_blur!!.toFloat().toInt()

                        civWidth = coloredFrames!![selectedIndex]!!.civ_width!!.toFloat()
                        civHeight = coloredFrames!![selectedIndex]!!.civ_height!!.toFloat()
                        customWidth = coloredFrames!![selectedIndex]!!.custom_wi!!.toFloat()
                        customHeight = coloredFrames!![selectedIndex]!!.custom_he!!.toFloat()
                        customX = coloredFrames!![selectedIndex]!!.custom_x!!.toFloat()
                        customY = coloredFrames!![selectedIndex]!!.custom_y!!.toFloat()
                        // Output size for the saved image, kept apart from the on-screen civ and
                        // custom dimensions above.
                        resizeFinalWidth = coloredFrames!![selectedIndex]!!.saveImageWidth!!.toInt()
                        resizeFinalHeight = coloredFrames!![selectedIndex]!!.saveImageHeight!!.toInt()
                        bitmapSize = seekValue.toInt()

                    }
                }
            }
            return true
        }

        /**
         * Runs on the main thread after doInBackground, and AsyncTask makes the fields written
         * there visible here.
         */
        override fun onPostExecute(aBoolean: Boolean) {
            super.onPostExecute(aBoolean)

            if (overlayName != "") {
                showResourceImage(
                    resources.getIdentifier(overlayName, "drawable", packageName)
                )
                // Searches the first 31 names of BitmapUtil.groupW for overlayName, so groupW must
                // hold at least 31 entries; when no name matches, -1 is passed to
                // setSelectedPosition.
                var finalIndex = -1
                val checkSampleDrawable = BitmapUtil.groupW
                for (i in 0 until 31) {
                    if (checkSampleDrawable[i] == overlayName) {
                        finalIndex = i
                        break
                    }
                }
                frameAdapter2!!.setSelectedPosition(finalIndex)

            }

            opacitySeekBar!!.progress = overlayOpacity
            blurSeekBar2!!.progress = overlayBlur

            backgroundImageView!!.imageAlpha = overlayOpacity
            exposureSeekBar!!.progress = bitmapSize

            // The background is applied only when ratio and profileType were both read.
            if (ratio != null && profileType != null) {
                applyBackground(
                    ratio!!, frameName, profileType!!, "created"
                )
            }

        }
    }


    /**
     * Shows the custom dialog, then asks Glide for the bitmap at imageUrl on a worker thread.
     */
    @SuppressLint("SetTextI18n")
    inner class ImageLoadTask(var imageUrl: String, progressBar: ProgressBar, fileName: String) :
        AsyncTask<Void, Void, Void?>() {

        /**
         * File name given at construction, kept as a mutable property of the task.
         */
        var fileName: String = fileName

        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }


        override fun doInBackground(vararg p0: Void?): Void? {
            try {
                // SIZE_ORIGINAL loads the source at its own pixel size. submit() returns a future
                // that is never waited on, so the task ends at once and the bitmap reaches the
                // activity only through BitmapLoadListener2, which also receives this task.
                Glide.with(this@CustomPhotoFrameEditorActivity).asBitmap().load(imageUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .listener(BitmapLoadListener2(this@CustomPhotoFrameEditorActivity, this))
                    .submit()

            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }


    }

    /**
     * Does no work in the background and returns null.
     */
    inner class ComponentLoadTask : AsyncTask<Any?, Any?, Any?>() {

        override fun doInBackground(vararg aurl: Any?): Any? {

            return null
        }
    }


}
