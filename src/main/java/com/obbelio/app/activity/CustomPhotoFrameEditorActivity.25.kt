/*
 * Holds the editor state for building a custom photo frame, plus two background tasks that fill it
 * in. FrameLoadTask reads the businessFrames entry at selectedIndex off the main thread. It copies
 * that entry's saved ratio, color or gradient, overlay settings, sizes and positions into the
 * activity's fields. Its onPostExecute then pushes those values into the seek bars, the overlay
 * image, the frame adapter selection and applyBackground. ImageLoadTask shows the custom dialog
 * and starts a full-size Glide bitmap load, handing itself to BitmapLoadListener2. businessFrames
 * and the three seek bars must be set before FrameLoadTask runs, because each is dereferenced with
 * !!.
 */
package com.obbelio.app.activity

import app.adapter.BackgroundListAdapter2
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
import androidx.activity.result.d_2
import androidx.appcompat.widget.r0_2
import androidx.recyclerview.widget.RecyclerView
import callback.ResultCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import app.db.BitmapUtil
import filter.FilterAdapter
import gallery.GalleryAdapter
import listener.OnBackgroundSelectedListener
import listener.OnColorSelectedListener
import listener.OnFontSelectedListener
import listener.OnFrameSelectedListener
import listener.OnGradientSelectedListener
import listener.OnImageSelectedListener
import listener.OnLayerSelectedListener
import listener.OnOverlaySelectedListener
import listener.OnShadowChangedListener
import listener.OnShapeSelectedListener
import listener.OnStickerSelectedListener
import listener.OnTextChangedListener
import app.model.GraphicListItem
import model.TemplateInfo
import permission.PermissionCallback
import app.picker.FrameAdapter
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

// Editor screen for custom photo frames.
class CustomPhotoFrameEditorActivity : BaseActivity(), OnFrameSelectedListener,
    OnBackgroundSelectedListener, ResultCallback, OnTextChangedListener, OnStickerSelectedListener,
    View.OnClickListener, SeekBar.OnSeekBarChangeListener, GalleryAdapter.OnItemSelectedListener,
    FilterAdapter.OnFilterClickListener, PermissionCallback, OnColorSelectedListener,
    OnGradientSelectedListener, OnImageSelectedListener, OnLayerSelectedListener,
    OnOverlaySelectedListener, OnShapeSelectedListener, OnFontSelectedListener,
    OnShadowChangedListener {
    var background_image_view: ImageView? = null
    var top_layout: RelativeLayout? = null

    var title_text2: TextView? = null
    var back_button3: ImageButton? = null
    var color_layout2: LinearLayout? = null
    var title_text3: TextView? = null
    var exposure_seek_bar: SeekBar? = null
    var opacity_seek_bar: SeekBar? = null
    var blur_seek_bar2: SeekBar? = null
    var frame_adapter2: FrameAdapter? = null

    var sticker_adapter2: BackgroundListAdapter2? = null
    var preview_layout: RelativeLayout? = null
    var background_recycler_view: RecyclerView? = null
    var bottom_layout5: RelativeLayout? = null
    var blur_panel: RelativeLayout? = null
    var bottom_layout3: RelativeLayout? = null
    /**
     * Filled from the "Prog_radius" key of a gradient template's JSON.
     */
    var progressRadius = 0
    var color_layout3: LinearLayout? = null
    var gradientType:String? = null

    var tempcolor = 0
    var tempPath: String? = null
    var text = ""
    var ratio: String? = null
    var profileType: String? = null
    var frameName: String? = null
    var bgDrawableName: String? = null
    var frameImage2: String? = null
    var overlayName: String? = null
    var colorHex: String? = null
    /**
     * Compared with each template's template_id through d_2.c in FrameLoadTask.
     */
    var currentFrame: TemplateInfo? = null
    var resizeFinalWidth = 0
    var resizeFinalHeight = 0
    var customWidth = 0f
    var customHeight = 0f
    var customY = 0f
    var customX = 0f
    var sticker_list2: ArrayList<GraphicListItem>? = null

    /**
     * Chooses which businessFrames entry FrameLoadTask reads, and every loop pass reads this same
     * entry.
     */
    var selectedIndex = 0
    /**
     * Used both as the opacity seek bar progress and as ImageView.imageAlpha, which runs from 0 to
     * 255.
     */
    var overlayOpacity = 0
    var overlayBlur = 0
    var civWidth = 0f
    var civHeight = 0f
    var backgroundPath: String? = null
    var bannerLeft = 0
    /**
     * Loaded from the template's seek_value and shown on the exposure seek bar.
     */
    var bitmapSize = 0
    /**
     * Holds exactly two colors, taken from the "Color1" and "Color2" JSON keys.
     */
    var gradientColors: IntArray? = null
    var gradientOrientation: GradientDrawable.Orientation? = null

    /**
     * The element type allows null, but FrameLoadTask forces the selected entry with !!.
     */
    var businessFrames: ArrayList<TemplateInfo?>? = null
    var frameIndex: Int? = null
    var frameSelected: Boolean? = null

    var lastTemplateId: Int? = null
    var isEditMode: String? = null

    // background task for loading an image as a bitmap
    inner class ImageLoadTask(
        var imageUrl: String?,
        bar: ProgressBar?,
        var fileName: String?
    ) : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // The dialog is shown before the load starts, and nothing in this task hides it again.
            setCustomDialogVisible(true)
        }

        override fun doInBackground(vararg params: Void?): Void? {
            try {
                // submit() starts the load and returns without waiting, so the bitmap arrives only
                // through BitmapLoadListener2. The SIZE_ORIGINAL override keeps Glide from
                // downscaling the image.
                Glide.with(this@CustomPhotoFrameEditorActivity).asBitmap().load(imageUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .listener(
                        BitmapLoadListener2(
                            this@CustomPhotoFrameEditorActivity,
                            this
                        )
                    ).submit()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }
    }

    // Applies the saved values of the selected business template to the editor
    inner class FrameLoadTask : AsyncTask<Int?, Void?, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Loops once per list entry, but each pass inspects the entry at selectedIndex, so a
         * matching pass repeats the same assignments. The else branch stops on its first pass. An
         * empty list skips the body, leaves the fields at their earlier values and still returns
         * true.
         */
        override fun doInBackground(vararg params: Int?): Boolean {
            var i = 0
            val n = businessFrames!!.size
            while (i < n) {
                // The matching path needs a non-empty template_id and a false result from
                // r0_2.A(currentFrame, ""); anything else falls to the "Custom" branch.
                if (businessFrames!![selectedIndex]!!.template_id != "" && !r0_2.A(
                        currentFrame, ""
                    )
                ) {
                    // toInt() throws NumberFormatException when template_id is not a whole number.
                    if (businessFrames!![selectedIndex]!!.template_id!!.toInt() == d_2.c(
                            currentFrame
                        )
                    ) {
                        frameImage2 = businessFrames!![selectedIndex]!!.frame_image!!
                        var tempId = businessFrames!![selectedIndex]!!.template_id!!.toInt()
                        frameName = businessFrames!![selectedIndex]!!.frame_name!!
                        tempPath = businessFrames!![selectedIndex]!!.temp_path!!
                        ratio = businessFrames!![selectedIndex]!!.ration
                        profileType = businessFrames!![selectedIndex]!!.profile_type
                        val seekValue = businessFrames!![selectedIndex]!!.seek_value!!
                        // Only the exact string "Gradient" reads tempcolor as JSON; any other
                        // profile type keeps tempcolor as a plain color string.
                        if (profileType == "Gradient") {
                            try {
                                // tempcolor is expected to look like
                                // {"Type":"x","Orient":"TOP_BOTTOM","Color1":-16777216,"Color2":-1,"Prog_radius":10}.
                                // A missing key stops parsing there, so fields already assigned
                                // keep their new values and later ones keep their old values.
                                val multiObj =
                                    JSONObject(businessFrames!![selectedIndex]!!.tempcolor)
                                gradientType = multiObj.getString("Type")
                                // valueOf needs an exact Orientation constant name; any other name
                                // throws IllegalArgumentException, which the JSONException handler
                                // does not catch.
                                gradientOrientation =
                                    GradientDrawable.Orientation.valueOf(multiObj.getString("Orient"))
                                gradientColors =
                                    intArrayOf(multiObj.getInt("Color1"), multiObj.getInt("Color2"))
                                progressRadius = multiObj.getInt("Prog_radius")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else {
                            colorHex = businessFrames!![selectedIndex]!!.tempcolor!!
                        }

                        overlayName = businessFrames!![selectedIndex]!!.overlay_name
                        overlayOpacity = businessFrames!![selectedIndex]!!.overlay_opacity!!.toInt()
                        // Parsed as a float and then truncated toward zero, so "12.9" gives 12.
                        // Opacity above uses toInt() directly, so "12.9" would throw there.
                        overlayBlur =
                            businessFrames!![selectedIndex]!!.overlay_blur!!.toFloat().toInt()
                        civWidth = businessFrames!![selectedIndex]!!.civ_width!!.toFloat()
                        civHeight = businessFrames!![selectedIndex]!!.civ_height!!.toFloat()
                        customWidth = businessFrames!![selectedIndex]!!.custom_wi!!.toFloat()
                        customHeight = businessFrames!![selectedIndex]!!.custom_he!!.toFloat()
                        customX = businessFrames!![selectedIndex]!!.custom_x!!.toFloat()
                        customY = businessFrames!![selectedIndex]!!.custom_y!!.toFloat()
                        resizeFinalWidth = businessFrames!![selectedIndex]!!.saveImageWidth!!.toInt()
                        resizeFinalHeight =
                            businessFrames!![selectedIndex]!!.saveImageHeight!!.toInt()
                        bitmapSize = seekValue.toInt()
                    }
                } else {
                    // Only the frame image is taken, and the profile is marked "Custom". Ratio,
                    // sizes and overlay fields keep whatever values they already had.
                    frameImage2 = businessFrames!![selectedIndex]!!.frame_image!!
                    profileType = "Custom"
                    break
                }
                i++
            } //end while
            return true
        }

        override fun onPostExecute(aBoolean: Boolean) {
            super.onPostExecute(aBoolean)

            // A null or empty overlayName skips this block.
            if (!overlayName.isNullOrEmpty()) {
                // getIdentifier returns 0 when no drawable has that name.
                showResourceImage(
                    this@CustomPhotoFrameEditorActivity,
                    resources.getIdentifier(overlayName, "drawable", packageName)
                )
                // Linear search over the first 31 groupW names. If the name is absent, pos stays
                // -1 and is passed to the adapter unchanged.
                var pos = -1
                var i = 0
                val j = 31
                while (i < j) {
                    if (BitmapUtil.groupW[i] == overlayName) {
                        pos = i
                        break
                    }
                    i++
                }
                frame_adapter2!!.selectedPosition = pos
            }
            opacity_seek_bar!!.progress = overlayOpacity
            blur_seek_bar2!!.progress = overlayBlur
            // The opacity value is reused as the alpha, so 128 draws the background image about
            // half transparent.
            background_image_view!!.imageAlpha = overlayOpacity
            exposure_seek_bar!!.progress = bitmapSize
            // Skipped if ratio or profileType is still null, for example when businessFrames was
            // empty and no earlier value was set.
            if (ratio != null && profileType != null) {
                // "created" is passed as the mode for applyBackground, using the ratio, frame name
                // and profile type copied in doInBackground.
                applyBackground(ratio!!, frameName, profileType!!, "created")
            }
        }
    }
}
