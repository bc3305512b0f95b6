/*
 * Lets the user choose a frame background and passes it to a crop screen, with the work done in
 * AsyncTask subclasses that read the activity's mutable fields. BackgroundBuildTask turns
 * currentFrame2 and its matching fields (hexColor, the gradient settings, backgroundName, the
 * canvas size) into a bitmap. It stores that bitmap in CropActivity.currentBitmap and then starts
 * CropActivity with the same settings as extras. BitmapLoadTask fetches either currentFile or
 * darkWatermarkImage, scales it to the screen and installs it as backgroundLayout's background.
 * ImageLoadTask hands a URL to Glide, and GraphicsPagerAdapter builds one RecyclerView page per
 * entry of stickerList2.
 */
package com.obbelio.app.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ZenneZo.thumbnailmaker.main.JniUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.BackgroundListAdapter2
import app.anim.ImageUtils
import app.db.BitmapUtil
import app.model.GraphicListItem
import helpers.show
import app.editor.view.ComponentView
import editor.EditorCallback
import pager.AbstractAdapter
import app.editor.callback.ImageSelectionListener
import textcomponent.TextComponent
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity

/**
 * The tasks and adapter read fields at run time rather than taking parameters, so several fields
 * (progressBar, frameChanged, backgroundLayout, stickerList2) must be assigned before use, as they
 * are dereferenced with !!.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), frameCount.BusinessSelectListener,
    frameCount.ActionListener,
    EditorCallback,
    frameCount.ActivityCallback, frameCount.StickerListener, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener,
    ComponentView.ComponentViewListener,
    TextComponent.TextComponentListener,
    ImageSelectionListener,
    frameCount.ShadowChangeListener,
    frameCount.AlphaChangeListener,
    frameCount.FontCallback,
    frameCount.BackgroundListener,
    frameCount.BorderChangeListener,
    frameCount.FontChangeListener,
    frameCount.BackgroundSelectListener,
    frameCount.ResizeListener {
    var text = ""

    /**
     * These are the target pixel size for BitmapLoadTask, passed as they are to
     * ImageUtils.scaleBitmap.
     */
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    /**
     * backgroundName is used three ways: the Texture branch tiles it, the fallback branch passes
     * it to JniUtils.a, and it is forwarded as the backgroundName extra.
     */
    var backgroundName: String? = null
    var optionsLayout: LinearLayout? = null
    var logoImage: AppCompatImageView? = null
    var titleText2: TextView? = null
    var bottomLayout5: RelativeLayout? = null
    var topLayout: RelativeLayout? = null
    var bottomLayout3: RelativeLayout? = null
    var previewLayout: RelativeLayout? = null
    var frameContainer2: FrameLayout? = null
    var backgroundLayout: LinearLayout? = null
    var colorLayout3: LinearLayout? = null
    var wallpaperIcon: ImageView? = null
    var colorIcon: ImageView? = null
    var progressBar: ProgressBar? = null
    var thumbnailBitmap: Bitmap? = null
    var stickerList2: ArrayList<GraphicListItem>? = null
    var stickerAdapter2: BackgroundListAdapter2? = null
    var filterRecycler: RecyclerView? = null
    var cachedBitmap: Bitmap? = null
    /**
     * Holds colour digits without the leading '#', which the Color branch prepends; for example
     * "FF8800" becomes "#FF8800" for Color.parseColor.
     */
    var hexColor: String? = null
    /**
     * Only the exact string "LINEAR" selects a linear gradient; any other value, null included,
     * gives a radial one.
     */
    var gradientType: String? = null
    var colorArray: IntArray? = null
    var gradientOrientation2: GradientDrawable.Orientation? = null
    /**
     * Sets the radial radius as a percentage of the bitmap's shorter side, computed with integer
     * division before conversion to float.
     */
    var progressRadius2 = 0
    /**
     * Selects the BackgroundBuildTask branch: "Color", "Texture", "Gradient", or anything else for
     * the decode branch, null included, since String?.equals returns false on a null receiver.
     */
    var currentFrame2: String? = null
    var frameBitmap2: Bitmap? = null
    var frameSelected: Boolean? = null
    var darkWatermarkImage: String? = null
    var currentFile: String? = null
    /**
     * Must be non-null before BitmapLoadTask runs: true loads currentFile, false loads
     * darkWatermarkImage.
     */
    var frameChanged: Boolean? = null
    var resizeFinalHeight = 0
    var resizeFinalWidth = 0
    var ratio: String? = null
    /**
     * Truncated to Int to size the tiled bitmap in the Texture branch, so 1079.6f becomes 1079.
     */
    var canvasWidth = 0f
    var canvasHeight = 0f
    var imageWidth = 0

    // Builds the chosen background (color, texture or gradient) and opens the crop screen with it.
    inner class BackgroundBuildTask internal constructor() : AsyncTask<Void?, Void?, Any?>() {
        /**
         * Shows progressBar before doInBackground starts; onPostExecute hides it again whatever
         * the outcome.
         */
        public override fun onPreExecute() {
            super.onPreExecute()
            progressBar!!.visibility = View.VISIBLE
        }

        /**
         * Always returns a Boolean. It returns true only when thumbnailBitmap was built and
         * published to CropActivity.currentBitmap, and false when the Texture result is null or
         * the Gradient or fallback branch fails. The nested checks act as a four-way switch:
         * Color, then Texture, then Gradient, else decode.
         */
        public override fun doInBackground(vararg params: Void?): Any {
            if (!currentFrame2.equals("Color")) {
                if (!currentFrame2.equals("Texture")) {
                    if (currentFrame2.equals("Gradient")) {
                        try {
                            val gradientDrawable =
                                GradientDrawable(gradientOrientation2, colorArray)
                            gradientDrawable.mutate()
                            // This scratch bitmap only supplies the 1080 by 1080 size; it is
                            // recycled once the drawable has been rendered into the separate
                            // bitmap returned by createDrawableBitmap.
                            val createBitmap = Bitmap.createBitmap(
                                1080,
                                1080,
                                Bitmap.Config.ARGB_8888
                            )
                            val width: Int
                            if (gradientType.equals("LINEAR")) {
                                gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                                width = createBitmap.width
                            } else {
                                gradientDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT
                                // The radius is a percentage of the shorter side
                                val shortSide = if (createBitmap.width > createBitmap.height) {
                                    createBitmap.height
                                } else {
                                    createBitmap.width
                                }
                                // For example, with 1080 by 1080 and progressRadius2 = 33, 1080 *
                                // 33 = 35640, and integer division by 100 gives 356, so the radius
                                // is 356f.
                                gradientDrawable.gradientRadius =
                                    (shortSide * progressRadius2 / 100).toFloat()
                                width = createBitmap.width
                            }
                            thumbnailBitmap =
                                BitmapUtil.createDrawableBitmap(width, createBitmap.height, gradientDrawable)
                            createBitmap.recycle()
                            // A null result falls through to the return false after the try, as do
                            // the caught errors, which here are only logged.
                            if (thumbnailBitmap != null) {
                                CropActivity.currentBitmap = thumbnailBitmap
                                return true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } catch (e2: OutOfMemoryError) {
                            e2.printStackTrace()
                        }
                    } else {
                        try {
                            // This is the fallback for any other currentFrame2: the returned bytes
                            // are decoded, and decodeByteArray yields null for data it cannot
                            // decode, which leads to return false without a toast.
                            val decode = JniUtils.a(
                                this@CustomPhotoFrameEditorActivity,
                                backgroundName
                            )
                            thumbnailBitmap =
                                BitmapFactory.decodeByteArray(decode, 0, decode.size)
                            if (thumbnailBitmap != null) {
                                CropActivity.currentBitmap = thumbnailBitmap
                                return true
                            }
                        } catch (e3: OutOfMemoryError) {
                            // The toast is posted to the main thread because doInBackground runs
                            // on a worker thread.
                            runOnUiThread {
                                Toast.makeText(
                                    this@CustomPhotoFrameEditorActivity,
                                    getString(R.string.error_pic),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e4: Exception) {
                            runOnUiThread {
                                Toast.makeText(
                                    this@CustomPhotoFrameEditorActivity,
                                    getString(R.string.error_pic),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    return false
                }
                // The Texture branch sizes the tiles to the canvas fields, unlike the fixed sizes
                // used for Color and Gradient.
                thumbnailBitmap = ImageUtils.createTiledBitmap(
                    canvasWidth.toInt(),
                    canvasHeight.toInt(),
                    this@CustomPhotoFrameEditorActivity,
                    backgroundName
                )
                if (thumbnailBitmap == null) {
                    return false
                }
                CropActivity.currentBitmap = thumbnailBitmap
            } else {
                val str = hexColor
                // The solid colour branch fills a 600 by 300 bitmap; nothing here is inside a try,
                // so a parseColor exception leaves doInBackground.
                val createBitmap2 = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)
                createBitmap2.eraseColor(Color.parseColor("#$str"))
                thumbnailBitmap = createBitmap2
                CropActivity.currentBitmap = createBitmap2
            }
            return true
        }

        public override fun onPostExecute(obj: Any?) {
            // The cast holds because doInBackground returns only true or false.
            val success = obj as Boolean
            progressBar!!.visibility = View.GONE
            if (success) {
                // The bitmap itself travels through CropActivity.currentBitmap, set before this
                // point; the extras repeat the settings that produced it, and the launch uses
                // request code 4.
                val intent = Intent(this@CustomPhotoFrameEditorActivity, CropActivity::class.java)
                intent.putExtra("value", "image")
                intent.putExtra("backgroundName", backgroundName)
                intent.putExtra("profile", currentFrame2)
                intent.putExtra("hex", hexColor)
                intent.putExtra("typeGradient", gradientType)
                intent.putExtra("colorArr", colorArray)
                // GradientDrawable.Orientation is an enum, so it goes in as a Serializable extra.
                intent.putExtra("orintation", gradientOrientation2)
                intent.putExtra("prog_radious", progressRadius2)
                intent.putExtra("selectedBy", "2")
                intent.putExtra("ratio", ratio)
                intent.putExtra("reSizeFinalWidth", resizeFinalWidth)
                intent.putExtra("reSizeFinalHeight", resizeFinalHeight)
                startActivityForResult(intent, 4)
            }
        }
    }


    // Loads the frame image scaled to the screen and sets it as the layout background.
    inner class BitmapLoadTask internal constructor() : AsyncTask<Void?, Void?, Void?>() {
        public override fun onPreExecute() {
            super.onPreExecute()
            // Paired with the false call that ends onPostExecute, which runs even when no bitmap
            // was loaded.
            setCustomDialogVisible(true)
        }

        public override fun doInBackground(vararg params: Void?): Void? {
            try {
                // Only InterruptedException is caught, so a null frameChanged throws out of the
                // task instead of returning.
                if (frameChanged!!) {
                    cachedBitmap = downloadBitmap(currentFile)
                    // On a null download the method returns early: cachedBitmap stays null,
                    // onPostExecute skips the background, and frameSelected keeps its old value.
                    if (cachedBitmap == null) {
                        return null
                    }
                    cachedBitmap =
                        ImageUtils.scaleBitmap(cachedBitmap!!, screenWidth, screenHeight)
                } else {
                    cachedBitmap = downloadBitmap(darkWatermarkImage)
                    if (cachedBitmap == null) {
                        return null
                    }
                    cachedBitmap =
                        ImageUtils.scaleBitmap(cachedBitmap!!, screenWidth, screenHeight)
                }
                // Reached only after a bitmap was fetched and scaled.
                frameSelected = true
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }

        public override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            if (cachedBitmap != null) {
                val bitmapDrawable = BitmapDrawable(resources, cachedBitmap)
                backgroundLayout!!.show()
                backgroundLayout!!.background = bitmapDrawable
            }
            setCustomDialogVisible(false)
        }
    }

    /**
     * Starts a Glide load of imageUrl and returns at once; the bitmap or failure goes to
     * BitmapLoadListener2, which is given this task.
     */
    inner class ImageLoadTask(var imageUrl: String, bar:ProgressBar,var fileName:String) : AsyncTask<Void?, Void?, Void?>() {

        public override fun onPreExecute() {
            super.onPreExecute()
            // This task has no onPostExecute of its own to close the dialog opened here.
            setCustomDialogVisible(true)
        }

        public override fun doInBackground(vararg params: Void?): Void? {
            try {
                // submit() returns a future that is not waited on, so doInBackground ends before
                // the image arrives; SIZE_ORIGINAL asks Glide for the source dimensions without
                // downsampling.
                Glide.with(this@CustomPhotoFrameEditorActivity).asBitmap()
                    .load(imageUrl)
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
     * Builds one page per stickerList2 entry, each a RecyclerView whose BackgroundListAdapter2
     * shows that entry's graphics.
     */
    inner class GraphicsPagerAdapter : AbstractAdapter() {
        override fun getCount(): Int {
            return stickerList2!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflate =
                LayoutInflater.from(this@CustomPhotoFrameEditorActivity)
                    .inflate(R.layout.layout_graphics_list_item, container, false)
            val graphicListItem = stickerList2!![position]
            // filterRecycler and stickerAdapter2 are overwritten on every call, so they refer to
            // the most recently instantiated page, which need not be the one on screen.
            filterRecycler = inflate.findViewById<View>(R.id.rcvGraphicsItem) as RecyclerView
            stickerAdapter2 =
                BackgroundListAdapter2(
                    this@CustomPhotoFrameEditorActivity,
                    graphicListItem.graphics
                )
            filterRecycler!!.adapter = stickerAdapter2
            container.addView(inflate)
            // The inflated view is itself the page key, which is why isViewFromObject compares by
            // identity and destroyItem casts the key back to View.
            return inflate
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

}
