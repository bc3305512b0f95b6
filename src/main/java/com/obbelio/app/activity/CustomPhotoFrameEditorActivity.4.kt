/*
 * Part of a photo-frame editor activity, holding the editing state that its many listener
 * callbacks share: the selected view, colour, font and gradient settings, and the paths and names
 * of chosen backgrounds. bindSelectedView runs when a view on the canvas is picked; it copies that
 * sticker's stored values into the seek bars, colour pickers and font and background adapters, so
 * the controls show the selection. applyBackground turns a background choice into a bitmap, built
 * from a colour, a stored file, a tiled texture, a gradient or an image loaded through Glide, and
 * passes it with the caller's name and type to cropBitmap. Fields such as colorHex,
 * gradientOrientation, gradientColors, gradientType, progressRadius, tempPath, frameImage2 and
 * currentFrame must be set before applyBackground is called with the type that reads them.
 * ImageLoadTask runs a Glide load off the UI thread after first calling customDialogVisible(true).
 */
package com.obbelio.app.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import android.view.Window
import android.widget.Button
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
import app.adapter.BackgroundListAdapter2
import app.adapter.GraphicPostAdapter
import app.adapter.SubCategoryAdapter2
import app.anim.ImageUtils
import app.db.BitmapUtil
import app.editor.EditorCallback
import app.editor.callback.ImageSelectionListener
import app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.interfaces.ActionListener
import app.interfaces.ActivityCallback
import app.interfaces.AlphaChangeListener
import app.interfaces.BackgroundListener
import app.interfaces.BackgroundSelectListener
import app.interfaces.BorderChangeListener
import app.interfaces.BusinessSelectListener
import app.interfaces.FontCallback
import app.interfaces.FontChangeListener
import app.interfaces.ResizeListener
import app.interfaces.ShadowChangeListener
import app.interfaces.StickerListener
import app.listeners.PhotoFrameClickListener
import app.listeners.PhotoFrameOkClickListener
import app.model.GraphicListItem
import app.model.TemplateInfo
import app.picker.BackgroundAdapter
import app.picker.FontRecyclerAdapter
import app.session.helpers.hide
import app.storage.StorageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView
import java.io.File
import java.io.IOException
import java.util.ArrayList
import uz.shift.colorpicker.LineColorPicker

// Photo-frame editor: applies a chosen background (colour, gradient, texture
// or custom image) and binds the selected view's controls to its current values.
class CustomPhotoFrameEditorActivity : BaseActivity(),
    BusinessSelectListener, ActionListener, EditorCallback, ActivityCallback, StickerListener,
    View.OnClickListener, SeekBar.OnSeekBarChangeListener, ComponentView.ComponentViewListener,
    TextStickerView.TextComponentListener, ImageSelectionListener, ShadowChangeListener,
    AlphaChangeListener, FontCallback, BackgroundListener, BorderChangeListener,
    FontChangeListener, BackgroundSelectListener,
    ResizeListener {
    var stickerList2: ArrayList<GraphicListItem>? = null
    lateinit var stickerAdapter2: BackgroundListAdapter2
    lateinit var previewLayout: RelativeLayout

    lateinit var guidelineView: GuidelineImageView
    lateinit var canvasLayout: RelativeLayout
    /**
     * Text colour of the selected TextStickerView, copied in bindSelectedView and then given to
     * textColorPicker.
     */
    var textColor = 0

    var frameInfoList: ArrayList<GraphicListItem>? = null
    /**
     * Together with canvasWidth and canvasHeight, passed to ImageUtils.computeScaledSize to size
     * the blank bitmap for a texture background.
     */
    var customWidth = 0f
    var customHeight = 0f

    /**
     * The shorter of canvasWidth and canvasHeight becomes the thumbnail size for a "Temp_Path"
     * image; for 1080 by 1920 that is 1080.
     */
    var canvasWidth = 0f
    var canvasHeight = 0f

    /**
     * Hidden at the start of every applyBackground call, even when the type is "no".
     */
    var dockLayout: RelativeLayout? = null
    var textOptionsLayout: RelativeLayout? = null
    var stickerIndex = 0

    var text = ""
    lateinit var fontName: String

    lateinit var fontNames: Array<String>
    lateinit var shadowSeekBar: SeekBar
    var colorPicker: LineColorPicker? = null
    /**
     * Either "0" or a name of the form "btxt" plus digits; bindSelectedView strips the prefix and
     * parses the rest as an adapter position.
     */
    lateinit var bgDrawableName: String
    /**
     * Background alpha of the selected text sticker; 0 makes bindSelectedView select no
     * background, whatever the drawable name.
     */
    var bgAlpha = 0
    lateinit var alphaSeekBar2: SeekBar
    lateinit var colorLayout3: LinearLayout
    lateinit var blurSeekBar: SeekBar
    lateinit var toolbarName: TextView
    lateinit var borderSeekBar2: SeekBar
    var bgColor = 0
    lateinit var frameContainer: FrameLayout

    lateinit var editorAdapter: SubCategoryAdapter2

    lateinit var twitterIcon: ImageView

    /**
     * Set to true only by the "Texture" branch of applyBackground; the Color, Gradient and
     * named-category branches set it to false, and "Temp_Path" leaves it unchanged.
     */
    var isTextureSelected: Boolean = false
    var colorAdapter: GraphicPostAdapter? = null

    lateinit var colorLayout2: LinearLayout

    lateinit var photoFile: File
    lateinit var optionsLayout: LinearLayout

    var heightSeekBarProgress = 0
    lateinit var cornerSeekBar: SeekBar
    /**
     * Hex colour digits without the leading '#'; applyBackground prepends it, so "FF0000" becomes
     * "#FF0000" and fills the bitmap red. Color.parseColor throws IllegalArgumentException for
     * text it cannot read.
     */
    lateinit var colorHex: String
    var textColorPicker: LineColorPicker? = null
    lateinit var textXRotateSeekBar: SeekBar
    lateinit var bottomLayout3: RelativeLayout
    var stickerColor = 0

    /**
     * Made visible only while a texture background is chosen and hidden by the Color, Gradient and
     * category branches.
     */
    lateinit var bottomLayout5: RelativeLayout
    lateinit var borderSeekBar: SeekBar
    lateinit var heightSeekBar: SeekBar
    lateinit var backgroundRecyclerView: RecyclerView
    /**
     * Passed unchanged to BitmapUtil.applyTiledShader2 with the texture name.
     */
    var bitmapSize: Int = 0


    lateinit var textBgAdapter: BackgroundAdapter

    /**
     * Radial gradient radius as a percentage of the bitmap's shorter side.
     */
    var progressRadius = 0


    lateinit var curveSeekBar: SeekBar
    lateinit var resizePanel: LinearLayout
    /**
     * Path of a stored image, read by the "Temp_Path" branch; every other branch that builds a
     * background from a colour, gradient, texture or category clears it to "".
     */
    lateinit var tempPath: String

    lateinit var textGravity: String
    lateinit var filterPanel: LinearLayout
    lateinit var curvePanel: LinearLayout
    /**
     * Only the exact value "LINEAR" gives a linear gradient; any other text, including other
     * casing, gives a radial one.
     */
    lateinit var gradientType: String
    var fontTypeface: Typeface? = null
    lateinit var colorLayout2Panel: LinearLayout

    lateinit var dividerView2: View

    var bannerLeft = 0

    /**
     * Set by bindSelectedView whenever a ComponentView is selected; its size and canvas index feed
     * the fields below.
     */
    lateinit var activeSticker: ComponentView
    /**
     * Must be set before applyBackground is called with "Gradient", because that branch builds its
     * GradientDrawable from this orientation and gradientColors.
     */
    lateinit var gradientOrientation: GradientDrawable.Orientation
    lateinit var gradientColors: IntArray
    lateinit var depthSeekBar: SeekBar
    var shadowColor: Int = 0

    lateinit var hueSeekBar: SeekBar

    /**
     * Texture or category name taken from applyBackground's filename argument; the Texture branch
     * hands it to applyTiledShader2.
     */
    lateinit var frameName: String
    /**
     * Image source loaded by the "Nature" and "Custom" branches; when empty, "Custom" starts
     * ComponentLoadTask instead of a Glide load.
     */
    lateinit var frameImage2: String
    lateinit var textYRotateSeekBar: SeekBar
    lateinit var bottomLayout: LinearLayout
    var backIcon: AppCompatImageView? = null
    lateinit var topLayout: RelativeLayout

    lateinit var canvasLayout2: RelativeLayout
    lateinit var fontAdapter: FontRecyclerAdapter
    /**
     * Its template id, sent as a string, is the argument to ComponentLoadTask when a "Custom"
     * background has no image.
     */
    var currentFrame: TemplateInfo? = null
    /**
     * Holds the selected ComponentView's height; lastTemplateId holds its width. Both are taken
     * when the sticker is bound.
     */
    var layerLimit: Int? = null
    var lastTemplateId: Int? = null

    var frameIndex: Int? = null

    lateinit var controlsLayout: LinearLayout

    /**
     * Position of activeSticker among canvasLayout's children; ViewGroup.indexOfChild gives -1
     * when the sticker is not a direct child.
     */
    var insertIndex: Int? = null

    /**
     * AsyncTask whose onPreExecute runs on the UI thread and whose doInBackground runs on a worker
     * thread. The Glide chain receives imageUrl, Target.SIZE_ORIGINAL for both dimensions and an
     * ImageLoadListener built from the activity and this task, so the listener can reach both.
     */
    inner class ImageLoadTask(var imageUrl: String, pb: ProgressBar, var fileName: String) :
        AsyncTask<Void, Void, Any?>() {
        /**
         * Only InterruptedException is caught and printed; the task always returns null, so its
         * result carries nothing and any outcome must travel through ImageLoadListener.
         */
        override fun doInBackground(vararg p0: Void?): Any? {
            try {
                Glide.g(this@CustomPhotoFrameEditorActivity).i().J(imageUrl)
                    .n(
                        Target.SIZE_ORIGINAL,
                        Target.SIZE_ORIGINAL
                    )
                    .I(ImageLoadListener(this@CustomPhotoFrameEditorActivity, this)).L()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Runs on the UI thread before doInBackground starts, so customDialogVisible(true) is
         * called before the load begins.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            customDialogVisible(true)
        }

    }

    /**
     * The view is always stored in dividerView2 first. The two type checks are independent, so a
     * view of neither type is only stored and the guideline shown. The source string must match
     * "hideboder" exactly to call hideBorders.
     */
    fun bindSelectedView(view: View, source: String) {
        dividerView2 = view
        if (source == "hideboder") {
            hideBorders()
        }
        // For a ComponentView, frameContainer is passed to hide, the size and aspect ratio are
        // recorded, and the effect seek bars and colour picker are loaded from the sticker's
        // stored values.
        if (view is ComponentView) {
            val n3 = frameContainer
            hide(
                n3
            )
            val c = view
            activeSticker = c
            layerLimit = activeSticker.height
            lastTemplateId = activeSticker.width
            // Example: a sticker 1080 wide and 720 high gives a gcd of 360, so scaleWidth becomes
            // 3 and defaultIndex 2.
            val i2 = gcd(
                lastTemplateId!!,
                layerLimit!!
            )
            // reduced aspect ratio of the selected sticker
            scaleWidth = lastTemplateId!! / i2
            defaultIndex = layerLimit!! / i2
            insertIndex = canvasLayout.indexOfChild(activeSticker)
            val w = canvasLayout2.width.toFloat()
            val h = canvasLayout2.height.toFloat()
            // The sticker receives canvasLayout2's current size as float values; its width and
            // height become the sticker's container size.
            c.containerWidth = w
            c.containerHeight = h
            // Each seek bar is set from one stored value: blurSeekBar shows xRotateProg,
            // alphaSeekBar yRotateProg, glowSeekBar zRotateProg, and depthSeekBar the depth
            // truncated to an Int.
            alphaSeekBar2.progress = c.alphaProg
            hueSeekBar.progress = c.hueProg
            blurSeekBar.progress = c.xRotateProg
            alphaSeekBar.progress = c.yRotateProg
            glowSeekBar.progress = c.zRotateProg
            depthSeekBar.progress = c.depth.toInt()
            stickerColor = c.color
            // colorPicker must already be set; the non-null assertion throws NullPointerException
            // otherwise.
            colorPicker!!.setSelectedColor(stickerColor)
        }
        // For a TextStickerView, the colour, background and text option panels are hidden and
        // every text control is loaded from the sticker.
        if (view is TextStickerView) {
            val n3 = frameContainer
            hide(
                n3
            )
            val stickerView = view
            val w = canvasLayout2.width
            val h = canvasLayout2.height
            // Unlike the ComponentView branch, the container size is passed as Int values through
            // setContainerSize.
            stickerView.setContainerSize(w, h)
            colorLayout3.visibility = View.GONE
            bottomLayout3.visibility = View.GONE
            textOptionsLayout!!.visibility = View.GONE
            textColor = stickerView.textColor
            textColorPicker!!.setSelectedColor(textColor)
            // borderSeekBar shows the text alpha and heightSeekBar the z rotation; the x and y
            // rotations go to their own text seek bars.
            borderSeekBar.progress = stickerView.textAlpha
            textXRotateSeekBar.progress = stickerView.xRotateProg
            textYRotateSeekBar.progress = stickerView.yRotateProg
            heightSeekBar.progress = stickerView.zRotateProg
            shadowSeekBar.progress = stickerView.textShadowProg
            stickerView.curveRotateProg
            // the curve seek bar shows the curve value inverted from 250
            curveSeekBar.progress = 250 - stickerView.curveRotateProg
            fontName = stickerView.fontName
            stickerView.textColor
            shadowColor = stickerView.textShadowColor
            stickerView.textShadowProg
            stickerView.textAlpha
            // These values are kept in activity fields so later background and alignment callbacks
            // start from the selected sticker's state.
            bgDrawableName = stickerView.bgDrawable
            bgAlpha = stickerView.bgAlpha
            stickerView.rotation
            bgColor = stickerView.bgColor
            textGravity = stickerView.textGravity
            // Position 0 is chosen first, so an unknown font name leaves the first font selected;
            // if a name appears twice, the loop keeps the later index.
            fontAdapter.setSelectedPosition(0)
            for (i in fontNames.indices) {
                if (fontNames[i] == fontName) {
                    fontAdapter.setSelectedPosition(i)
                }
            }
            // background drawables are named "btxt<index>"; 500 selects no background
            var callIndex = 0
            // Example: "btxt7" with alpha 120 selects position 7, while "0" or an alpha of 0
            // selects 500. A name that is not "btxt" followed by digits makes toInt throw
            // NumberFormatException.
            if (bgDrawableName != "0" && bgAlpha != 0) {
                callIndex = bgDrawableName.replace(
                    "btxt",
                    ""
                ).toInt()
            } else {
                callIndex = 500
            }
            textBgAdapter.setSelectedPosition(callIndex)
        }
        // The guideline is made visible after every selection, whatever the view type.
        if (guidelineView.visibility == View.GONE) {
            guidelineView.visibility = View.VISIBLE
        }
    }


    /**
     * thumbException chooses how the background bitmap is made; name and background_type are only
     * passed on to cropBitmap, and filename is read only by the Texture and category branches.
     */
    fun applyBackground(name: String, filename: String, thumbException: String, background_type: String) {
        // Hidden before the "no" check, so even a call that keeps the current background closes
        // the dock.
        dockLayout!!.visibility = View.GONE
        // "no" keeps the current background
        if (thumbException != "no") {
            var mb3: Bitmap? = null
            // A "Color" background is a 1080 by 1080 ARGB_8888 bitmap filled with colorHex.
            // tempPath is cleared and the texture state reset before it goes to cropBitmap.
            if (thumbException == "Color") {
                tempPath = ""
                isTextureSelected = false
                bottomLayout5.visibility = View.GONE
                mb3 = Bitmap.createBitmap(
                    1080, 1080,
                    Bitmap.Config.ARGB_8888
                )
                mb3!!.eraseColor(Color.parseColor("#$colorHex"))
                if (mb3 != null) {
                    cropBitmap(
                        name,
                        thumbException,
                        mb3!!, background_type
                    )
                } else {
                    // The error dialog has no title and can be cancelled. The heading TextView
                    // gets the default typeface by passing null, and the body and OK button use
                    // fontTypeface. The Color and Temp_Path branches give the button
                    // PhotoFrameClickListener, while Gradient, Nature and Custom use
                    // PhotoFrameOkClickListener.
                    val dialog = Dialog(this, R.style.AlertDialogTheme)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)
                    dialog.setContentView(R.layout.design_error_dialog)
                    (dialog.findViewById<View?>(R.id.heater) as TextView).setTypeface(null)
                    (dialog.findViewById<View?>(R.id.txt_free) as TextView).setTypeface(fontTypeface)
                    val btn = dialog.findViewById<View?>(R.id.btn_ok) as Button
                    btn.setTypeface(fontTypeface)
                    btn.setOnClickListener(
                        PhotoFrameClickListener(
                            this
                        )
                    )
                    dialog.show()
                }
            } else {
                var mb2: Bitmap? = null
                when (thumbException) {
                    "Temp_Path" -> {
                        // The app directory is created when it is missing; if mkdirs fails, a
                        // toast is shown and the method returns without trying the cropped-image
                        // fallback.
                        val folder: File = StorageUtils.getAppDirectory()
                        var success = true
                        if (!folder.exists()) {
                            success = folder.mkdirs()
                        }
                        if (!success) {
                            Toast.makeText(
                                this@CustomPhotoFrameEditorActivity,
                                resources.getString(R.string.create_dir_err),
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                        if (StorageUtils.getAppDirectory().exists()) {

                            // The stored image is read only when tempPath names an existing file;
                            // otherwise mb2 stays null and the fallback below applies.
                            if (File(tempPath).exists()) {
                                try {
                                    val sendUri: Uri = Uri.parse(tempPath)
                                    // The thumbnail is asked for at the canvas's shorter side. An
                                    // IOException is printed and leaves mb2 null, so the fallback
                                    // is used.
                                    val desiredSize =
                                        if (canvasWidth < canvasHeight) canvasWidth.toInt() else canvasHeight.toInt()
                                    mb2 = ImageUtils.loadThumbnail(
                                        sendUri,
                                        this,
                                        desiredSize
                                    )
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }



                        // fall back to the last cropped image when the file could not be loaded
                        if (mb2 != null) {
                            mb3 = mb2
                        } else {
                            // CropActivity.currentBitmap is a shared static value read here, so it
                            // may hold a bitmap cropped earlier in another screen.
                            if (CropActivity.currentBitmap != null) {
                                mb3 = CropActivity.currentBitmap!!
                            }
                        }
                        // With neither a loaded file nor a cropped bitmap, the error dialog is
                        // shown and cropBitmap is not called.
                        if (mb3 != null) {
                            cropBitmap(
                                name,
                                thumbException,
                                mb3!!, background_type
                            )

                        } else {
                            val dialog = Dialog(this, R.style.AlertDialogTheme)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(true)
                            dialog.setContentView(R.layout.design_error_dialog)
                            (dialog.findViewById<View?>(R.id.heater) as TextView).setTypeface(null)
                            (dialog.findViewById<View?>(R.id.txt_free) as TextView)
                                .setTypeface(fontTypeface)
                            val btn = dialog.findViewById<View?>(R.id.btn_ok) as Button
                            btn.setTypeface(fontTypeface)
                            btn.setOnClickListener(
                                PhotoFrameClickListener(
                                    this
                                )
                            )
                            dialog.show()
                        }
                    }
                    "Texture" -> {
                        // The texture name comes from filename, and bottomLayout5 is shown for the
                        // texture's own controls. computeScaledSize returns the target width and
                        // height, and a blank bitmap of that size is tiled with the texture using
                        // bitmapSize. A null result ends the call silently, with no error dialog.
                        frameName = filename
                        tempPath = ""
                        isTextureSelected = true
                        bottomLayout5.visibility = View.VISIBLE
                        val dimensions = ImageUtils.computeScaledSize(customWidth,customHeight,canvasWidth,canvasHeight)
                        mb2 = BitmapUtil.applyTiledShader2(
                            this, frameName,
                            Bitmap.createBitmap(
                                dimensions[0], dimensions[1],
                                Bitmap.Config.ARGB_8888
                            ), bitmapSize
                        )
                        if (mb2 != null) {
                            cropBitmap(
                                name,
                                thumbException,
                                mb2!!, background_type
                            )
                        }
                    }
                    "Gradient" -> {
                        tempPath = ""
                        bottomLayout5.visibility = View.GONE
                        isTextureSelected = false
                        // mutate gives this drawable its own state, so setting the type and radius
                        // below cannot change other drawables built from the same constant state.
                        val gradientDrawable = GradientDrawable(
                            gradientOrientation,
                            gradientColors
                        )
                        gradientDrawable.mutate()
                        // This 1080 by 1080 bitmap is used only for its dimensions; the gradient
                        // itself is drawn by createDrawableBitmap.
                        val bitmap1 = Bitmap.createBitmap(
                            1080, 1080,
                            Bitmap.Config.ARGB_8888
                        )

                        // Only a gradientType other than exactly "LINEAR" gets a radius computed;
                        // the drawable's type is LINEAR_GRADIENT for "LINEAR" and RADIAL_GRADIENT otherwise.
                        val orentation = gradientType == "LINEAR"
                        gradientDrawable.gradientType =
                            if (orentation) GradientDrawable.LINEAR_GRADIENT else GradientDrawable.RADIAL_GRADIENT
                        if (!orentation) {
                            // cx is the shorter side, 1080 here. The radius is computed in Int
                            // before conversion: progressRadius 25 gives 270, and 33 gives 35640 /
                            // 100 = 356 with the fraction dropped.
                            val cx: Int = if (bitmap1.width > bitmap1.height) {
                                bitmap1.height
                            } else {
                                bitmap1.width
                            }
                            gradientDrawable.gradientRadius =
                                (cx * progressRadius / 100).toFloat()
                        }
                        // The gradient is rendered into a new bitmap of the same 1080 by 1080
                        // size, and that bitmap is what cropBitmap receives.
                        mb2 =
                            BitmapUtil.createDrawableBitmap(
                                bitmap1.width,
                                bitmap1.height,
                                gradientDrawable
                            )
                        mb3 = mb2

                        if (mb3 != null) {
                            cropBitmap(
                                name,
                                thumbException,
                                mb3!!, background_type
                            )

                        } else {
                            val dialog = Dialog(this, R.style.AlertDialogTheme)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(true)
                            dialog.setContentView(R.layout.design_error_dialog)
                            (dialog.findViewById<View?>(R.id.heater) as TextView).setTypeface(null)
                            (dialog.findViewById<View?>(R.id.txt_free) as TextView)
                                .setTypeface(fontTypeface)
                            val btn = dialog.findViewById<View?>(R.id.btn_ok) as Button
                            btn.setTypeface(fontTypeface)
                            btn.setOnClickListener(
                                PhotoFrameOkClickListener(
                                    this
                                )
                            )
                            dialog.show()
                        }
                    }
                    "Nature" -> {
                        // The bitmap arrives asynchronously, so cropBitmap runs after this method
                        // has returned, posted to the UI thread from onResourceReady, not within
                        // the when block.
                        Glide.c(this@CustomPhotoFrameEditorActivity).d(this).i()
                            .J(frameImage2).n(
                                Target.SIZE_ORIGINAL,
                                Target.SIZE_ORIGINAL
                            )
                            .I(object : RequestListener<Bitmap> {
                                // Returning false leaves the failure to Glide's normal handling;
                                // no dialog is shown and cropBitmap is not called.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(
                                    dr: Bitmap,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    try {
                                        mb2 = dr
                                        mb3 = mb2
                                        if (mb3 != null) {
                                            // The load answers on Glide's thread; the background is laid on the views on the UI thread.
                                            val backgroundBitmap = mb3!!
                                            runOnUiThread {
                                                cropBitmap(
                                                    name,
                                                    thumbException,
                                                    backgroundBitmap,
                                                    background_type
                                                )
                                            }

                                        } else {
                                            val dialog = Dialog(
                                                this@CustomPhotoFrameEditorActivity,
                                                R.style.AlertDialogTheme
                                            )
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                            dialog.setCancelable(true)
                                            dialog.setContentView(R.layout.design_error_dialog)
                                            (dialog.findViewById<View?>(R.id.heater) as TextView).setTypeface(null)
                                            (dialog.findViewById<View?>(R.id.txt_free) as TextView)
                                                .setTypeface(fontTypeface)
                                            val btn = dialog.findViewById<View?>(R.id.btn_ok) as Button
                                            btn.setTypeface(fontTypeface)
                                            btn.setOnClickListener(
                                                PhotoFrameOkClickListener(
                                                    this@CustomPhotoFrameEditorActivity
                                                )
                                            )
                                            dialog.show()
                                        }


                                    } catch (e: NullPointerException) {
                                        // A NullPointerException here is swallowed and true is
                                        // returned, which tells Glide the resource was handled so
                                        // the target is not notified.
                                        return true
                                    }



                                    // Returning false after the crop is posted lets Glide also
                                    // deliver the bitmap to its target.
                                    return false
                                }


                            }).L()
                    }
                    "Custom" -> {
                        // A non-empty frameImage2 is loaded just like the Nature branch; an empty
                        // one rebuilds the frame from the current template through
                        // ComponentLoadTask.
                        if (frameImage2 != "") {
                            Glide.c(this@CustomPhotoFrameEditorActivity).d(this).i()
                                .J(frameImage2).n(
                                    Target.SIZE_ORIGINAL,
                                    Target.SIZE_ORIGINAL
                                )
                                .I(object : RequestListener<Bitmap> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        return false
                                    }

                                    override fun onResourceReady(
                                        dr: Bitmap,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        try {
                                            mb2 = dr
                                            mb3 = mb2
                                            if (mb3 != null) {
                                                // The load answers on Glide's thread; the frame is laid on the views on the UI thread.
                                                val frameBitmap = mb3!!
                                                runOnUiThread {
                                                    cropBitmap(
                                                        name,
                                                        thumbException,
                                                        frameBitmap,
                                                        background_type
                                                    )
                                                }
                                            } else {
                                                val dialog = Dialog(
                                                    this@CustomPhotoFrameEditorActivity,
                                                    R.style.AlertDialogTheme
                                                )
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                                dialog.setCancelable(true)
                                                dialog.setContentView(R.layout.design_error_dialog)
                                                (dialog.findViewById<View?>(R.id.heater) as TextView).setTypeface(null)
                                                (dialog.findViewById<View?>(R.id.txt_free) as TextView)
                                                    .setTypeface(fontTypeface)
                                                val btn =
                                                    dialog.findViewById<View?>(R.id.btn_ok) as Button
                                                btn.setTypeface(fontTypeface)
                                                btn.setOnClickListener(
                                                    PhotoFrameOkClickListener(
                                                        this@CustomPhotoFrameEditorActivity
                                                    )
                                                )
                                                dialog.show()
                                            }


                                        } catch (e: NullPointerException) {
                                            // Unlike the Nature branch, this path also calls
                                            // customDialogVisible(false) before telling Glide the
                                            // resource was handled.
                                            customDialogVisible(false)
                                            return true
                                        }

                                        return false
                                    }


                                }).L()
                        } else {
                            // The template id is turned into a string by concatenation;
                            // currentFrame and its id must both be non-null, or the assertions
                            // throw NullPointerException.
                            ComponentLoadTask().execute("" + currentFrame!!.getTemplate_id()!!)
                        }


                    }
                    "Nature1", "Dot", "Blur" -> {
                        // These categories make no bitmap and do not call cropBitmap here; they
                        // only record the name from filename, clear tempPath and reset the texture
                        // state.
                        frameName = filename
                        tempPath = ""
                        bottomLayout5.visibility = View.GONE
                        isTextureSelected = false
                    }
                    "Wood", "Water color", "Creative Design",
                    "Black and white", "Zig Zag", "Abstract" -> {
                        // Same handling as the branch above: only the name is recorded and the
                        // path and texture state are reset, with no bitmap made here.
                        frameName = filename
                        tempPath = ""
                        bottomLayout5.visibility = View.GONE
                        isTextureSelected = false

                    }


                }
                mb3 = mb2
            }
        }
    }

    companion object {
        @JvmField
        var defaultIndex: Int? = 1
        @JvmField
        var scaleWidth: Int? = 1
    }


}
