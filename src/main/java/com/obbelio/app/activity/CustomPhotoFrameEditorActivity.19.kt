/*
 * Runs the results step of a photo-frame editor screen: each result from a crop, gallery, camera,
 * text, sticker or audio screen changes the canvas, the side panels or the audio player.
 * onActivityResult matches the request code against a set of integer codes, and more than one
 * block runs if codes share a value. Bitmaps pass between screens through static fields:
 * overlayBitmap in this class's companion, and currentBitmap, resultBitmap and the saved crop
 * values on CropActivity and CropActivityTwo. Some steps run in a fixed order: a camera or gallery
 * result opens CropActivity with code 4, and a sticker capture opens CropActivityTwo, whose result
 * comes back under a second code. ImageLoadTask shows a dialog and then loads an image at full
 * size through Glide off the main thread.
 */
package com.obbelio.app.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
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
import androidx.recyclerview.widget.RecyclerView
import app.listeners.DialogDismissListener
import app.listeners.EditorPreparedListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView
import app.adapter.EditorHelper
import app.editor.view.ComponentView
import i4.TextStickerView
import app.session.helpers.show
import java.io.File
import java.util.ArrayList
import app.picker.FontRecyclerAdapter
import m5.FileUriHelper
import m5.PreferenceStore
import app.db.BitmapUtil
import app.editor.callback.ImageSelectionListener
import app.anim.ImageUtils
import q9.EditorCallback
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
import app.model.GraphicListItem
import app.model.TextInfo

class CustomPhotoFrameEditorActivity : BaseActivity(),
    BusinessSelectListener, ActionListener, EditorCallback,
    ActivityCallback, StickerListener, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, ComponentView.ComponentViewListener,
    TextStickerView.TextComponentListener, ImageSelectionListener,
    ShadowChangeListener, AlphaChangeListener, FontCallback,
    BackgroundListener, BorderChangeListener, FontChangeListener,
    BackgroundSelectListener, ResizeListener {


    var shadowSeekBar: SeekBar? = null
    var opacitySeekBar: SeekBar? = null
    var cornerSeekBar: SeekBar? = null
    var heightSeekBar: SeekBar? = null
    var fontRecyclerView: RecyclerView? = null
    var backgroundPreview: ImageView? = null
    var twitterIcon: ImageView? = null
    var previewImage: ImageView? = null
    var alertDialog: androidx.appcompat.app.b_2? = null
    var backgroundImage: ImageView? = null


    var progressDialog: Dialog? = null
    var borderSeekBar2: SeekBar? = null
    var curveSeekBar: SeekBar? = null
    var bgSeekBar: SeekBar? = null
    /**
     * When true, a text result edits the last child of canvasLayout in place. When false, it adds
     * a new TextStickerView. It is set back to false once the edit is done.
     */
    var isDragging = false
    var optionsLayout2: LinearLayout? = null
    var fontTypeface: Typeface? = null
    var screenWidth = 0
    var screenHeight = 0
    /**
     * imageLeft, imageTop, imageWidth and imageHeight are copied into new layout params for
     * backgroundImage whenever a CropActivityTwo result comes back.
     */
    var imageLeft = 0
    var imageTop = 0
    var imageWidth = 0
    var imageHeight = 0

    /**
     * Nullable, and set to true as soon as audio preparation starts, before the player reports
     * that it is ready.
     */
    var isPlaying: Boolean? = null
    var mediaPlayer: MediaPlayer? = null

    /**
     * gradientColors and gradientOrientation come from the extras of a non-temp crop result,
     * together with gradientType and progressRadius.
     */
    var gradientColors: IntArray? = null

    /**
     * The custom crop rectangle and the original size are copied from CropActivity's static fields
     * when a non-temp crop result arrives.
     */
    var customX = 0f
    var customY = 0f
    var customWidth = 0f
    var customHeight = 0f
    var civWidth = 0f
    var civHeight = 0f
    var backgroundImageView: ImageView? = null
    var frameImage: ImageView? = null
    var canvasLayout: RelativeLayout? = null
    var canvasFrame: FrameLayout? = null
    /**
     * Camera captures are written to this file. Several results decode from it, so it must point
     * at the capture before those screens return.
     */
    var outputFile: File? = null
    var gradientOrientation: GradientDrawable.Orientation? = null
    var animationPanel: LinearLayout? = null
    var menuLayout: LinearLayout? = null
    var toolsLayout: LinearLayout? = null
    var audioTimeText: TextView? = null
    var headerText: TextView? = null
    var subHeaderText: TextView? = null
    var labelText: TextView? = null
    var valueText: TextView? = null
    var preferenceStore: PreferenceStore? = null
    var fontAdapter: FontRecyclerAdapter? = null
    var guidelineView: GuidelineImageView? = null
    var editorHelper: EditorHelper? = null
    /**
     * Corner radius value read from the prog_radious extra. It is 0 if the extra is missing.
     */
    var progressRadius = 0
    var slideOutAnimation: Animation? = null
    /**
     * Output size saved by CropActivity. It is sent back to the crop screen with the next camera
     * or gallery crop, so the last chosen size carries over.
     */
    var resizeFinalHeight = 0
    var resizeFinalWidth = 0
    var backgroundName: String? = null
    /**
     * Background alpha of the current text sticker, read from the bgAlpha extra with 255 as the
     * default, and pushed to bgSeekBar.
     */
    var bgAlpha = 0
    var bgColor = 0
    var stickerOptionsLayout: RelativeLayout? = null
    var imageOptionsLayout: RelativeLayout? = null
    var textOptionsLayout: RelativeLayout? = null
    var backgroundOptionsLayout: RelativeLayout? = null
    var audioOptionsLayout: RelativeLayout? = null
    var dockLayout: RelativeLayout? = null
    var thumbnailBitmap: Bitmap? = null
    var selectedText: String? = null
    /**
     * Cleared after almost every result, and for a new text sticker.
     */
    var frameChanged = false
    var selectedIndex: Int? = null
    var selectedPath: String? = null
    var graphicItems: ArrayList<GraphicListItem>? = null
    var bgDrawableName = ""
    /**
     * Font names searched in order to select the current font in the font list. The last equal
     * entry wins.
     */
    var fontNames: Array<String> = arrayOf()
    var fontName = ""
    var currentPosition = 0
    var profileType: String? = null
    var cacheTag: String? = null
    var ratio: String? = null
    /**
     * Target size for every decoded picture. A bitmap smaller than the canvas in both dimensions
     * is also scaled up to it.
     */
    var canvasHeight = 0f
    var canvasWidth = 0f
    var shadowColor = 0
    var currentGravity = ""
    var gradientType: String? = null
    /**
     * Order number for the next new text sticker. It is raised by one for each sticker, and `!!`
     * means it must be set before the first text result arrives.
     */
    var orderCounter: Int? = null


    /**
     * An inner class, so each task keeps a reference to the activity while Glide loads the image.
     */
    inner class ImageLoadTask(
        val imageUrl: String,
        progressBar: ProgressBar?,
        fileName: String
    ) : AsyncTask<Void?, Void?, Any?>() {
        /**
         * The file name the task was created with, kept for the listener that gets this task.
         */
        val fileName: String

        init {
            this.fileName = fileName
        }

        /**
         * Runs on the main thread before the background work, so the progress dialog shows before
         * loading starts.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }

        /**
         * Makes a blocking Glide request at SIZE_ORIGINAL, so the bitmap is not downsized to a
         * view. A BitmapLoadListener2 built from the activity and this task gets the outcome. The
         * return value is always null.
         */
        override fun doInBackground(vararg params: Void?): Any? {
            try {
                Glide.with(this@CustomPhotoFrameEditorActivity).i().load(imageUrl).override(
                    Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL
                ).I(
                    BitmapLoadListener2(
                        this@CustomPhotoFrameEditorActivity,
                        this
                    )
                ).L()
            } catch (e: InterruptedException) {
                // Only an interrupt is caught here. Other failures from the load leave
                // doInBackground uncaught.
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * The request codes are compared with separate if blocks, not with else-if. If two of these
     * values were equal, one result would run every matching block in turn.
     */
    val dialogPaddingPx: Int
    val cornerRadiusPx: Int
    val panelMarginPx: Int
    val iconSizePx: Int
    val layoutWidth: Int
    val layoutHeight: Int
    val requestCropCamera: Int
    val requestCropFromGalleryFile: Int
    val requestCropGalleryThird: Int
    val requestAudioPick: Int
    val requestTextSticker: Int
    val requestCropRemovedBackground: Int



    /**
     * Set to an empty string for a temp-path crop result. Otherwise it is taken from the color
     * extra, where `!!` requires it to be present.
     */
    var colorHex: String? = null
    val colorHolderId: Int

    val highlightColorId: Int
    val disabledColorId: Int


    val iconTintId: Int
    val hintColorId: Int


    val dividerColorId: Int


    /**
     * Handles the results that other screens return to the editor (crop, gallery, camera,
     * sticker, text and audio pick) and sets the editor state from them.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Any exception in this block ends the rest of the handling for this result, and the
            // catch at the end only logs it. That covers a `!!` on a missing
            // extra, a failed cast and the exception thrown below when the dock is visible. Steps
            // already done, such as a view added to the canvas, are not undone.
            try {
                if (resultCode == RESULT_OK) {
                    // Codes in this list are handled even when data is null. Any other code, such
                    // as requestCropRemovedBackground, requestCropFromGalleryFile, iconSizePx or
                    // layoutHeight, needs a non-null Intent. Without one it falls through to the
                    // missing-data dialog. Example: requestCropRemovedBackground with null data
                    // shows the dialog, while requestAudioPick with null data still calls
                    // showColoredFrames.
                    if (data != null || requestCode == cornerRadiusPx || requestCode == requestTextSticker || requestCode == 4 || requestCode == dialogPaddingPx || requestCode == colorHolderId || requestCode == requestCropCamera || requestCode == 42 || requestCode == panelMarginPx || requestCode == hintColorId || requestCode == requestCropGalleryThird
                        || requestCode == disabledColorId || requestCode == layoutWidth || requestCode == dividerColorId || requestCode == iconTintId || requestCode == requestAudioPick || requestCode == highlightColorId
                    ) {
                        if (requestCode == requestTextSticker) {
                            // requestTextSticker is in the list, so data can be null here. The
                            // `!!` then throws, and the outer catch ends the handling.
                            val extras: Bundle? = data!!.extras
                            val TI =
                                TextInfo()
                            Log.d("return", "" + extras!!.getString("text", ""))
                            // TextInfo stores every value as a string. The numbers from the extras
                            // are converted with toString before applyTextInfo reads them.
                            TI.screen_width = screenWidth.toString()
                            TI.screen_height = screenHeight.toString()
                            // Width and height default to 140 dp in pixels when the text screen
                            // sent no size.
                            TI.width =
                                extras.getInt(
                                    "wi",
                                    ImageUtils.dpToPx(
                                        CustomPhotoFrameEditorActivity@ this,
                                        140
                                    )
                                ).toString()
                            TI.height =
                                extras.getInt(
                                    "he",
                                    ImageUtils.dpToPx(
                                        CustomPhotoFrameEditorActivity@ this,
                                        140
                                    )
                                ).toString()
                            TI.text = extras.getString("text", "")
                            TI.font_name = extras.getString("fontName", "")
                            // The text color defaults to opaque white and the text alpha to 100
                            // when the extras lack them.
                            TI.text_color =
                                extras.getInt("tColor", Color.parseColor("#FFFFFF")).toString()
                            TI.text_alpha = extras.getInt("tAlpha", 100).toString()
                            TI.shadow_color = extras.getInt("shadowColor", 0).toString()
                            TI.shadow_prog = extras.getInt("shadowProg", 0).toString()

                            TI.bg_color = extras.getInt("bgColor", 0).toString()
                            TI.bg_drawable = extras.getString("bgDrawable", "0")
                            TI.bg_alpha = extras.getInt("bgAlpha", 255).toString()
                            TI.rotation = extras.getFloat("rotation", 0f).toString()
                            TI.field_three = extras.getString("gravity", "")
                            TI.order = extras.getString("order_number", "")
                            // These values are copied into activity fields so that later panel
                            // edits start from what the text screen returned. bgColor defaults to
                            // white here, but to 0 in the TextInfo above.
                            fontName = extras.getString("fontName", "")
                            extras.getInt("tColor", Color.parseColor("#FFFFFF"))
                            shadowColor = extras.getInt("shadowColor", 0)
                            extras.getInt("shadowProg", 0)
                            extras.getInt("tAlpha", 100)
                            bgDrawableName = extras.getString("bgDrawable", "0")
                            bgAlpha = extras.getInt("bgAlpha", 0xFF)
                            extras.getFloat("rotation", 0f)
                            bgColor = extras.getInt("bgColor", Color.parseColor("#FFFFFF"))
                            currentGravity = extras.getString("gravity", "")
                            // Edit path: the sticker being changed is taken to be the last child
                            // of canvasLayout. If that child is another kind of view, the cast
                            // throws and the outer catch ends the handling, with nothing applied.
                            if (isDragging) {
                                val current = canvasLayout!!.getChildAt(
                                    canvasLayout!!.childCount - 1
                                ) as TextStickerView
                                // The new TextInfo keeps the sticker's current 3D rotation and
                                // curve values, because the text screen does not return them.
                                TI.xrotateprog = current.xRotateProg.toString()
                                TI.yrotateprog = current.yRotateProg.toString()
                                TI.zrotateprog = current.zRotateProg.toString()
                                TI.curveprog = current.curveRotateProg.toString()
                                // The seek bars take the sticker's current rotation and curve
                                // values, which `applyTextInfo` keeps through the values set
                                // just above.
                                borderSeekBar2!!.progress = (canvasLayout!!.getChildAt(
                                    canvasLayout!!.childCount - 1
                                ) as TextStickerView).xRotateProg
                                cornerSeekBar!!.progress = (canvasLayout!!.getChildAt(
                                    canvasLayout!!.childCount - 1
                                ) as TextStickerView).yRotateProg
                                heightSeekBar!!.progress = (canvasLayout!!.getChildAt(
                                    canvasLayout!!.childCount - 1
                                ) as TextStickerView).zRotateProg
                                curveSeekBar!!.progress = (canvasLayout!!.getChildAt(
                                    canvasLayout!!.childCount - 1
                                ) as TextStickerView).curveRotateProg

                                bgSeekBar!!.progress = bgAlpha
                                (canvasLayout!!.getChildAt(canvasLayout!!.childCount - 1)as TextStickerView).applyTextInfo(
                                    TI
                                )

                                // Turning the border off and then on leaves the edited sticker
                                // with its border shown.
                                val childCount = canvasLayout!!.childCount
                                if (childCount != 0) {
                                    val view = canvasLayout!!.getChildAt(childCount - 1)
                                    if (view is TextStickerView) {
                                        view.borderVisibility = false
                                        if (!view.borderVisibility) {
                                            view.borderVisibility = true

                                        }
                                    }
                                }
                                // The drag guideline is hidden and the flag cleared, so the next
                                // text result adds a new sticker.
                                guidelineView!!.visibility = View.GONE
                                isDragging = false
                            } else {
                                // New sticker: it starts at position 500,500 with rotations 45, 45
                                // and 180 and curve 0, and the seek bars are moved to matching
                                // starting values.
                                TI.pos_x = "500.0"
                                TI.pos_y = "500.0"
                                TI.xrotateprog = "45"
                                TI.yrotateprog = "45"
                                TI.zrotateprog = "180"
                                TI.curveprog = "0"
                                // A fresh order number replaces the order_number extra for new
                                // stickers. Example: a counter of 3 gives this sticker order "4".
                                orderCounter = orderCounter!! + 1
                                TI.order = orderCounter.toString()
                                borderSeekBar2!!.progress = 45
                                cornerSeekBar!!.progress = 45
                                heightSeekBar!!.progress = 180
                                curveSeekBar!!.progress = 250
                                bgSeekBar!!.progress = bgAlpha

                                val sticker = TextStickerView(this@CustomPhotoFrameEditorActivity)
                                sticker.setTextListener(this@CustomPhotoFrameEditorActivity)
                                // The sticker is attached to canvasLayout, but its parent size and
                                // bounds come from canvasFrame's current width and height.
                                canvasLayout!!.addView(sticker)
                                sticker.setParentSize(
                                    canvasFrame!!.width.toFloat(),
                                    canvasFrame!!.height
                                )
                                TI.custom_type = "text_info"
                                sticker.applyTextInfo(TI)
                                // The border starts hidden while the info is applied. The block
                                // below turns it on, because the new sticker is now the last
                                // child.
                                sticker.borderVisibility = false
                                frameChanged = false
                                sticker.setBounds(
                                    canvasFrame!!.width,
                                    canvasFrame!!.height
                                )
                                val childCount = canvasLayout!!.childCount
                                if (childCount != 0) {
                                    val view = canvasLayout!!.getChildAt(childCount - 1)
                                    if (view is TextStickerView) {
                                        if (!view.borderVisibility) {
                                            view.borderVisibility = true

                                        }
                                    }
                                }


                            }

                            // The text options panel is animated in only when it is hidden, so a
                            // second text result does not restart the animation.
                            if (textOptionsLayout!!.visibility == View.GONE) {
                                updateSideHighlight()
                                textOptionsLayout!!.visibility = View.VISIBLE
                                textOptionsLayout!!.startAnimation(slideOutAnimation)
                            }
                            // Clears the font selection first, so an empty or unknown font name
                            // leaves no row selected.
                            fontAdapter!!.setSelectedPosition(-1)
                            if (fontName != "") {
                                for (i in fontNames.indices) {
                                    if (fontNames[i] == fontName) {
                                        fontAdapter!!.setSelectedPosition(i)
                                    }
                                }
                            }
                        }


                        // Every picture source below decodes to the canvas size, then hands the
                        // URI and a source tag to showBackgroundRemovePreview along with the
                        // stored credit count. A missing credits value throws on `!!`, and the
                        // inner catch skips the preview.
                        if (requestCode == requestCropRemovedBackground) {
                            try {
                                val bitmapUri: Uri? = data!!.data
                                overlayBitmap = BitmapUtil.decodeScaledBitmap(
                                    this,
                                    bitmapUri,
                                    canvasWidth,
                                    canvasHeight
                                )
                                // Scales up only when the bitmap is smaller in both dimensions.
                                // Example: on a 1080x1080 canvas, an 800x600 bitmap is scaled, but
                                // a 1200x600 bitmap is kept as decoded.
                                if (canvasWidth > overlayBitmap!!.width && canvasHeight > overlayBitmap!!.height) {

                                    overlayBitmap = ImageUtils.scaleBitmap(
                                        overlayBitmap,
                                        canvasWidth.toInt(),
                                        canvasHeight.toInt()
                                    )
                                }

                                showBackgroundRemovePreview(
                                    this@CustomPhotoFrameEditorActivity,
                                    preferenceStore!!.getString("available_credits")!!,
                                    bitmapUri!!,
                                    "1"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        if (requestCode == requestCropGalleryThird) {
                            try {
                                val bitmapUri: Uri? = data!!.data

                                    overlayBitmap = BitmapUtil.decodeScaledBitmap(
                                        this,
                                        bitmapUri,
                                        canvasWidth,
                                        canvasHeight
                                    )

                                    if (canvasWidth > overlayBitmap!!.width && canvasHeight > overlayBitmap!!.height) {

                                        overlayBitmap = ImageUtils.scaleBitmap(
                                            overlayBitmap,
                                            canvasWidth.toInt(),
                                            canvasHeight.toInt()
                                        )
                                    }

                                showBackgroundRemovePreview(
                                    this@CustomPhotoFrameEditorActivity,
                                    preferenceStore!!.getString("available_credits")!!,
                                    bitmapUri!!,
                                    "3"
                                )
                                // Unlike the other preview paths, this source also clears
                                // frameChanged, and only when the preview call returns without an
                                // exception.
                                frameChanged = false
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }



                        }
                        // This code is not in the null-data list, so it is reached only with a
                        // non-null Intent. Before that, the missing-data dialog covers it.
                        if (requestCode == requestCropFromGalleryFile) {
                            try {
                                val bitmapUri: Uri? = data!!.data

                                    overlayBitmap = BitmapUtil.decodeScaledBitmap(
                                        this,
                                        bitmapUri,
                                        canvasWidth,
                                        canvasHeight
                                    )

                                if (canvasWidth > overlayBitmap!!.width && canvasHeight > overlayBitmap!!.height) {

                                    overlayBitmap = ImageUtils.scaleBitmap(
                                        overlayBitmap,
                                        canvasWidth.toInt(),
                                        canvasHeight.toInt()
                                    )
                                }

                                showBackgroundRemovePreview(this@CustomPhotoFrameEditorActivity, preferenceStore!!.getString("available_credits")!!, bitmapUri!!,"2")

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Camera capture for the main picture: it is decoded from outputFile and
                        // not from the Intent, and is then sent to CropActivity.
                        if (requestCode == requestCropCamera) {
                            try {
                                thumbnailBitmap = BitmapUtil.decodeScaledBitmap(
                                    this,
                                    Uri.fromFile(outputFile),
                                    canvasWidth,
                                    canvasHeight
                                )
                                if (thumbnailBitmap != null) {
                                    // createScaledBitmap forces exactly 1080x1080 with filtering
                                    // off, so a non-square capture is stretched to a square.
                                    val h = Bitmap.createScaledBitmap(
                                        thumbnailBitmap!!,
                                        1080,
                                        1080,
                                        false
                                    )
                                    // CropActivity reads this static bitmap. The Intent carries
                                    // only the settings, and the result returns under request code
                                    // 4.
                                    CropActivity.currentBitmap = h
                                    val intent = Intent(
                                        this@CustomPhotoFrameEditorActivity,
                                        com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity::class.java
                                    )
                                    profileType = "Temp_Path"
                                    intent.putExtra("value", "user_image")
                                    intent.putExtra("profile", "Temp_Path")
                                    intent.putExtra("selectedBy", "2")
                                    intent.putExtra("ratio", ratio)
                                    intent.putExtra("type", "greetings")
                                    intent.putExtra(
                                        "reSizeFinalWidth", resizeFinalWidth
                                    )
                                    intent.putExtra(
                                        "reSizeFinalHeight", resizeFinalHeight
                                    )
                                    startActivityForResult(
                                        intent,
                                        4
                                    )

                                }
                               // Cleared even when decoding gave null and no crop screen was
                               // opened.
                               frameChanged = false

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                        if (requestCode == colorHolderId) {
                            try {

                                // Gallery version of the camera path above, reading the picked URI
                                // from the Intent. A null decode throws at the size check before
                                // the null check below.
                                thumbnailBitmap = BitmapUtil.decodeScaledBitmap(
                                    this,
                                    data!!.data,
                                    canvasWidth,
                                    canvasHeight
                                )

                                if (canvasWidth > thumbnailBitmap!!.width && canvasHeight > thumbnailBitmap!!.height) {

                                    thumbnailBitmap = ImageUtils.scaleBitmap(
                                        thumbnailBitmap,
                                        canvasWidth.toInt(),
                                        canvasHeight.toInt()
                                    )
                                }
                                if (thumbnailBitmap != null) {
                                    val h = Bitmap.createScaledBitmap(
                                        thumbnailBitmap!!,
                                        1080,
                                        1080,
                                        false
                                    )
                                    CropActivity.currentBitmap = h
                                    val intent = Intent(
                                        this@CustomPhotoFrameEditorActivity,
                                        com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity::class.java
                                    )
                                    profileType = "Temp_Path"
                                    intent.putExtra("value", "user_image")
                                    intent.putExtra("profile", "Temp_Path")
                                    intent.putExtra("selectedBy", "2")
                                    intent.putExtra("ratio", ratio)
                                    intent.putExtra("type", "greetings")
                                    intent.putExtra(
                                        "reSizeFinalWidth", resizeFinalWidth
                                    )
                                    intent.putExtra(
                                        "reSizeFinalHeight", resizeFinalHeight
                                    )
                                    startActivityForResult(
                                        intent,
                                        4
                                    )
                                    // Here frameChanged is cleared only after the crop screen has
                                    // been launched.
                                    frameChanged = false
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (requestCode == cornerRadiusPx) {
                            try {

                                // The captured sticker goes to overlayBitmap, where
                                // CropActivityTwo can read it from the companion. The result comes
                                // back under dialogPaddingPx.
                                overlayBitmap = BitmapUtil.decodeScaledBitmap(
                                    this,
                                    Uri.fromFile(outputFile),
                                    canvasWidth,
                                    canvasHeight
                                )


                                    val intent = Intent(
                                        this@CustomPhotoFrameEditorActivity,
                                        CropActivityTwo::class.java
                                    )
                                    intent.putExtra("value", "sticker")
                                    intent.putExtra("type", "greetings")
                                    // When CropActivityTwo returns, the dialogPaddingPx block
                                    // below switches to colored frame mode.
                                    startActivityForResult(intent, dialogPaddingPx)

                                frameChanged = false

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                        if (requestCode == hintColorId) {
                            try {

                                // Same capture-and-crop step as above, but the result returns
                                // under panelMarginPx, which places CropActivityTwo.resultBitmap
                                // on backgroundImage.
                                overlayBitmap = BitmapUtil.decodeScaledBitmap(
                                    this,
                                    Uri.fromFile(outputFile),
                                    canvasWidth,
                                    canvasHeight
                                )


                                val intent = Intent(
                                    this@CustomPhotoFrameEditorActivity,
                                    CropActivityTwo::class.java
                                )
                                intent.putExtra("value", "sticker")
                                intent.putExtra("type", "greetings")
                                startActivityForResult(intent, panelMarginPx)

                                frameChanged = false

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (requestCode == dividerColorId) {
                            try {

                                // This source uses a MediaStore content URI built from outputFile,
                                // not a file URI, both for decoding and for the preview. It also
                                // has no scale-up step.
                                overlayBitmap = ImageUtils.decodeScaledBitmap(
                                    this,
                                    FileUriHelper.getImageContentUri(
                                        this,
                                        outputFile!!
                                    ),
                                        canvasWidth,
                                        canvasHeight
                                )

                                val fileUri = FileUriHelper.getImageContentUri(
                                    this,
                                    outputFile!!
                                )

                                showBackgroundRemovePreview(this@CustomPhotoFrameEditorActivity, preferenceStore!!.getString("available_credits")!!, fileUri,"4")


                                frameChanged = false

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (requestCode == iconTintId) {
                            try {

                                overlayBitmap = BitmapUtil.decodeScaledBitmap(
                                    this,
                                    data!!.data,
                                    canvasWidth,
                                    canvasHeight
                                )
                                // After `data!!` above, data is smart-cast to non-null. Only the
                                // picked URI itself can still be null here.
                                val bitmapUri: Uri = data.data!!

                                showBackgroundRemovePreview(this@CustomPhotoFrameEditorActivity, preferenceStore!!.getString("available_credits")!!, bitmapUri,"5")

                                frameChanged = false


                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                        // requestAudioPick and highlightColorId both lead to the colored frame
                        // list.
                        if (requestCode == requestAudioPick) {
                            showColoredFrames()
                            frameChanged = false
                        }
                        if (requestCode == highlightColorId) {
                            showColoredFrames()
                            frameChanged = false
                        }

                        if (requestCode == dialogPaddingPx) {
                            prepareFrameMode("colored", false)
                            frameChanged = false
                        }
                        if (requestCode == layoutWidth) {
                            showFrameList()

                            frameChanged = false
                        }
                        if (requestCode == panelMarginPx) {
                            // The WRAP_CONTENT values are overwritten right away by the saved
                            // image bounds. Example: bounds 40,60 with size 500x400 place a
                            // 500x400 image 40 px from the left and 60 px from the top.
                            val params =
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                                )
                            params.height = imageHeight
                            params.width = imageWidth
                            params.topMargin = imageTop
                            params.leftMargin = imageLeft
                            // New params are set before the bitmap, so the cropped image appears
                            // at the saved position and size.
                            backgroundImage!!.layoutParams = params
                            backgroundImage!!.setImageBitmap(CropActivityTwo.resultBitmap)
                            frameChanged = false
                        }
                        // Same placement as the panelMarginPx block, run for iconSizePx.
                        if (requestCode == iconSizePx) {
                            val params =
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                                )
                            params.height = imageHeight
                            params.width = imageWidth
                            params.topMargin = imageTop
                            params.leftMargin = imageLeft
                            backgroundImage!!.layoutParams = params
                            backgroundImage!!.setImageBitmap(CropActivityTwo.resultBitmap)
                            frameChanged = false
                        }
                        if (requestCode == layoutHeight) {
                            val extras = data!!.extras
                            // getInt returns 0 for a missing pixel or visiPosition extra. A
                            // missing way extra throws on `!!`.
                            val pixel = extras!!.getInt("pixel")
                            val way = extras.getString("way")
                            applyColorToSelected(pixel, extras.getInt("visiPosition"), way!!)
                            frameChanged = false
                        }

                        // Result from the CropActivity screen that the camera and gallery paths
                        // open with the literal code 4.
                        if (requestCode == 4) {
                            val extras = data!!.extras
                            profileType = extras!!.getString("profile")
                            cacheTag = extras.getString("profile")
                            // A fully opaque background is dropped to about half opacity, 127 of
                            // 255, so the new picture shows through. Any other opacity setting is
                            // kept.
                            if(opacitySeekBar!!.progress == 255){
                                opacitySeekBar!!.progress = 127
                                backgroundImageView!!.imageAlpha = 127
                            }
                            // The crop screen's last ratio and output size are kept, so the next
                            // crop opens with them.
                            ratio = CropActivity.savedRatio
                            resizeFinalWidth = CropActivity.savedWidth
                            resizeFinalHeight = CropActivity.savedHeight

                            // The null-safe equals returns false for a null profile, so a result
                            // without the profile extra takes the else branch.
                            if (profileType.equals("Temp_Path")) {
                                backgroundName = "0"
                                profileType = "Temp_Path"
                                colorHex = ""
                                backgroundPreview!!.visibility = View.GONE


                                // Temp path: the cropped bitmap from CropActivity's static field
                                // is shown directly, and the background name and color are
                                // cleared.
                                showEditedBitmap(
                                    this,
                                    CropActivity.currentBitmap,
                                    "nonCreated"
                                )


                            }else{
                                profileType = extras.getString("profile")
                                cacheTag = extras.getString("profile")
                                backgroundName = extras.getString("backgroundName")
                                colorHex = extras.getString("color")!!
                                gradientColors = extras.getIntArray("colorArr")
                                gradientType = extras.getString("typeGradient")!!
                                // The orientation is read as a serializable extra and cast. A
                                // value of any other type throws, and the outer catch ends the
                                // handling.
                                gradientOrientation = extras.get("orintation") as GradientDrawable.Orientation?
                                progressRadius = extras.getInt("prog_radious")
                                civWidth = CropActivity.originalWidth
                                civHeight = CropActivity.originalHeight
                                customWidth = CropActivity.cropWidth
                                customHeight = CropActivity.cropHeight
                                customX = CropActivity.cropX
                                customY = CropActivity.cropY
                                backgroundPreview!!.visibility = View.GONE
                                progressDialog?.dismiss()
                                // ratio and profileType must be non-null here. A crop result
                                // without a saved ratio throws before the task starts.
                                startNonCreatedTask(
                                    this@CustomPhotoFrameEditorActivity,
                                    ratio!!,
                                    profileType!!
                                )
                            }



                            frameChanged = false
                       }


                        // Audio result: the picked track is expected in app storage as
                        // customaudio.mp3. Its length is shown, and a new player is prepared for
                        // it.
                        if (requestCode == disabledColorId) {
                            animationPanel!!.show()
                            val mediaMetadataRetriever =
                                MediaMetadataRetriever()
                            mediaMetadataRetriever.setDataSource(filesDir.path + "/customaudio.mp3")
                            val durationStr = mediaMetadataRetriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION
                            )
                            val millSecond =
                                durationStr!!.toLong()
                            // Example: a duration of 125000 ms gives second = 125 % 60 = 5 and
                            // minute = 2, which shows as "02:05". Minutes are not wrapped, so 61
                            // minutes shows as "61".
                            val second = millSecond / 1000 % 60
                            val minute = millSecond / (1000 * 60)
                            val secondsStr = "" + second
                            val durationMMStr = "$minute"
                            // A single-digit second gets a leading zero. The minutes are padded
                            // to two digits.
                            if (secondsStr.length == 1) {
                                audioTimeText!!.text =
                                    "${durationMMStr.padStart(2, '0')}:0$secondsStr"
                            } else {
                                audioTimeText!!.text =
                                    "${durationMMStr.padStart(2, '0')}:$secondsStr"
                            }
                            mediaMetadataRetriever.release()
                            // The previous player is released first, so only one MediaPlayer holds
                            // the audio after each pick.
                            mediaPlayer?.release()
                            mediaPlayer = MediaPlayer()
                            mediaPlayer!!.setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                            )
                            mediaPlayer!!.setDataSource(filesDir.path + "/" + "customaudio.mp3")
                            // Preparation is asynchronous. EditorPreparedListener is told when the
                            // player is ready, and playback control belongs to it.
                            mediaPlayer!!.prepareAsync()
                            mediaPlayer!!.setOnPreparedListener(
                                EditorPreparedListener(this, 2)
                            )
                            isPlaying = true
                        }


                    } else {
                        // Shown when the result has no data and its code is not in the list above.
                        // The OK button closes the dialog through DialogDismissListener.
                        val dialog = Dialog(this, R.style.AlertDialogTheme)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(true)
                        dialog.setContentView(R.layout.missing_data)
                        val messageText = dialog.findViewById<View>(R.id.txt) as TextView
                        messageText.typeface = fontTypeface
                        val okButton = dialog.findViewById<View>(R.id.btn_ok) as Button
                        okButton.typeface = fontTypeface
                        okButton.setOnClickListener(DialogDismissListener(dialog, 10))
                        dialog.show()
                    }

                } else {
                    if (requestCode == requestTextSticker) {
                        isDragging = false
                        frameChanged = false
                    }

                }

                if (dockLayout!!.visibility == View.VISIBLE) {
                    throw NullPointerException()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmField
        var overlayBitmap: Bitmap? = null
    }
}
