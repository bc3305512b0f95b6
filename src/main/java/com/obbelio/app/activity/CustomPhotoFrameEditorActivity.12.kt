/*
 * Applies slider changes from a photo frame editor screen to the canvas items the user has
 * selected, and runs one background image load. Each slider change that comes from the user is
 * routed by the seek bar's view id. Most branches walk the children of canvasLayout and change
 * only the TextStickerView or ComponentView items whose border-visibility flag is on. The rotation
 * sliders share a rule that snaps to a centre value, and each passes its own offset together with
 * values taken from its sibling sliders. The tile-size slider rebuilds frameBitmap2 by repeating a
 * decoded pattern across a bitmap of the same size, then shows it in arrowImage.
 */
package com.obbelio.app.activity

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.StartupTask
import com.ZenneZo.thumbnailmaker.main.JniUtils
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.editor.view.ComponentView
import i4.TextStickerView
import app.editor.callback.ImageSelectionListener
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
import java.io.File

/**
 * Serves as the listener for many editor events at once. The single seek-bar callback below
 * handles every slider and tells them apart by view id, so a new slider needs a new branch in its
 * when block.
 */
class CustomPhotoFrameEditorActivity :
    BaseActivity(), BusinessSelectListener, ActionListener, EditorCallback, ActivityCallback,
    StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, ComponentView.ComponentViewListener, TextStickerView.TextComponentListener, ImageSelectionListener, ShadowChangeListener, AlphaChangeListener, FontCallback,BackgroundListener, BorderChangeListener,
    FontChangeListener , BackgroundSelectListener, ResizeListener{
    lateinit var titleText3: TextView
    lateinit var bottomLayout3: RelativeLayout
    lateinit var containerLayout: LinearLayout
    lateinit var topLayout: RelativeLayout
    /**
     * Current tiled frame image. It is replaced on every tile-size change, and its width and
     * height set the size of each rebuilt frame, so it must be initialised before that slider is
     * moved.
     */
    lateinit var frameBitmap2: Bitmap
    /**
     * Resource name passed to JniUtils.decryptResourceJni for the tile pattern. An empty value or
     * "0" turns tile resizing into a no-op.
     */
    lateinit var frameName:String
    lateinit var bgDrawableName:String
    /**
     * Last value from the seek slider, kept after it is applied to backgroundImageView's image
     * alpha.
     */
    var imageAlpha:Int = 0
    /**
     * Last tile-size progress. The tile edge in pixels is this value plus 10.
     */
    var bitmapSize:Int = 0
    lateinit var captionValue:String
    lateinit var backgroundImageView: ImageView
    /**
     * Last text background alpha. It is updated only when at least one selected TextStickerView
     * exists, so with no selection it keeps its older value.
     */
    var bgAlpha:Int = 0
    /**
     * Last text alpha taken from seekBar2. It is stored before the loop and then applied to every
     * selected text item.
     */
    var pendingAction = 0
/**
 * Read for the "removeWatermark" flag. A missing key counts as false.
 */
lateinit var preferences: SharedPreferences


    lateinit var borderSeekBar2: SeekBar
    lateinit var alphaSeekBar2: SeekBar
    lateinit var seekBar_shadow: SeekBar
    /**
     * Letter-spacing value derived as progress / 3 in integer arithmetic before conversion to
     * Float.
     */
    var density: Float = 0.0f
    /**
     * Line-spacing value derived as progress / 2 in integer arithmetic before conversion to Float.
     */
    var gestureScale = 0.0f
    /**
     * Its centre value is 250. The curve branch snaps to 250, and the text rotation branches pass
     * this bar to d_2.a together with 250.
     */
    lateinit var curveSeekBar: SeekBar

    lateinit var alphaSeekBar: SeekBar
    lateinit var cornerSeekBar: SeekBar
    lateinit var glowSeekBar: SeekBar
    lateinit var blurSeekBar: SeekBar
    lateinit var heightSeekBar: SeekBar
    lateinit var canvasLayout: RelativeLayout
lateinit var previewLayout:RelativeLayout

    lateinit var canvasLayout2: RelativeLayout
    lateinit var bottomBar2: LinearLayout
    lateinit var backgroundRecyclerView: RecyclerView
    lateinit var colorLayout3: LinearLayout
    lateinit var backgroundPreview: ImageView
    lateinit var arrowImage:ImageView
    lateinit var photoFile: File


    /**
     * Dispatches on seekBar.id. Apart from seek_blur, seek, seekbar_social and seek_tailys, each
     * branch changes only canvas children whose border flag is set, so several selected items move
     * together, and nothing changes when none is selected.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Code here sets some seek bars' progress directly. Android reports those changes with
        // fromUser false, so this guard keeps the snap writes from re-entering the handler.
        if (fromUser) {

            when (seekBar.id) {
                // Sets the curve of the selected text items relative to a centre of 250.
                R.id.CurveTRote_seekBar -> {
                    var i = 0
                    // Progress 0 is skipped entirely, so the lowest end of the bar never reaches
                    // the items.
                    if (progress != 0) {
                        val childCount = canvasLayout.childCount
                        while (i < childCount) {
                            val childAt2 = canvasLayout.getChildAt(i)
                            if (childAt2 is TextStickerView) {
                                val textComponent = childAt2
                                if (textComponent.borderVisibility) {
                                    // Snap to the neutral curve near the centre of the bar
                                    if (progress in 245..255) {
                                        // Moves the thumb exactly to the centre, so the bar and
                                        // the zero curve agree. Example: a progress of 248 snaps
                                        // to 250 and sets the curve to 0.
                                        curveSeekBar.progress = 250
                                        textComponent.textCurveRotateProg = 0

                                    } else {
                                        // The value is signed around the centre. Example: progress
                                        // 100 gives 150, and progress 400 gives -150.
                                        textComponent.textCurveRotateProg=250 - progress
                                    }
                                }
                            }
                            i++
                        }
                    }
                }
                // Progress 0 hides the preview. Any other value shows it and uses the progress
                // directly as its image alpha.
                R.id.seek_blur -> {
                    if (progress != 0) {
                        backgroundPreview.visibility = View.VISIBLE
                        backgroundPreview.imageAlpha = progress
                    } else {
                        backgroundPreview.visibility = View.GONE
                    }
                }
                R.id.seek -> {

                    // Stored before it is applied, so the value remains available after the slider
                    // moves.
                    imageAlpha = progress
                    backgroundImageView.imageAlpha = imageAlpha
                }
                R.id.seekBar_shadow -> {
                    setTextShadow(progress)
                }
                R.id.hue_seekBar -> {
                    var i = 0
                    val childCount = canvasLayout.childCount
                    while (i < childCount) {
                        val childAt = canvasLayout.getChildAt(i)
                        if (childAt is ComponentView) {
                            val componentView = childAt
                            if (componentView.borderVisbilty) {
                                // Switches the item to colored mode before the hue is set, so the
                                // new hue takes effect on items that were in another color type.
                                componentView.colorType = "colored"
                                componentView.hueProg = progress
                            }
                        }
                        i++
                    }
                }
                R.id.alpha_seekBar -> {
                    var i = 0
                    val childCount = canvasLayout.childCount
                    while (i < childCount) {
                        val childAt = canvasLayout.getChildAt(i)
                        if (childAt is ComponentView) {
                            val componentView = childAt
                            if (componentView.borderVisbilty) {
                                componentView.alphaProg = progress
                            }
                        }
                        i++
                    }
                }
                R.id.Scale_seekBar -> {
                    // Progress 0 is ignored, so the scale can never be set to zero from this bar.
                    if (progress != 0) {
                        var i = 0
                        val childCount = canvasLayout.childCount
                        while (i < childCount) {
                            val childAt = canvasLayout.getChildAt(i)
                            if (childAt is ComponentView) {
                                val componentView = childAt
                                if (componentView.borderVisbilty) {
                                    componentView.scaleViewProg = progress
                                }
                            }
                            i++
                        }
                    }
                }
                R.id.seekbar_social -> {
                    // Maps progress linearly onto a uniform scale starting at 1. Example: progress
                    // 0 gives 1.0, and progress 25 gives 3.5.
                    val f = (progress / 10.0f) + 1
                    containerLayout.scaleX = f
                    containerLayout.scaleY = f
                }
                R.id.seek_tailys -> {
                    bitmapSize = progress
                    // With no usable frame resource, only bitmapSize is recorded and the frame is
                    // left unchanged.
                    if (frameName.isEmpty() || "0" == frameName) {
                    } else {
                        // Re-tile the frame pattern at the chosen tile size
                        val rect = Rect(0, 0, frameBitmap2.width, frameBitmap2.height)
                        val paint = Paint()
                        // Edge of one square tile in pixels. Example: progress 0 gives a 10 by 10
                        // tile, and progress 90 gives a 100 by 100 tile.
                        val t = (bitmapSize + 10)
                        val options = BitmapFactory.Options()
                        // Turning off density scaling makes the decoded pattern keep its stored
                        // pixel size before it is scaled to t by t.
                        options.inScaled = false
                        // The pattern is read and decoded again on every slider step, because only
                        // the tiled result is kept, never the source tile.
                        val tailFileData = JniUtils.decryptResourceJni(this, frameName)
                        val bitmapToTile = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeByteArray(
                                tailFileData,
                                0,
                                tailFileData.size,
                                options
                            ), t, t, true
                        )
                        val tileMode: Shader.TileMode = Shader.TileMode.REPEAT
                        // REPEAT on both axes fills the whole rectangle with copies of the scaled
                        // tile, starting from the top-left corner.
                        paint.shader =
                            BitmapShader(bitmapToTile, tileMode, tileMode)
                        // The new frame keeps the old frame's size, so only the tile density
                        // changes while the output size stays fixed.
                        val createBitmap = Bitmap.createBitmap(
                            frameBitmap2.width,
                            frameBitmap2.height,
                            Bitmap.Config.ARGB_8888
                        )
                        Canvas(createBitmap).drawRect(rect, paint)
                        // The container is sized to the new frame, and requestLayout applies the
                        // changed layout params.
                        canvasLayout2.layoutParams.width = createBitmap.width
                        canvasLayout2.layoutParams.height = createBitmap.height
                        canvasLayout2.postInvalidate()
                        canvasLayout2.requestLayout()
                        // Unless the stored flag is true, a StartupTask(4) is posted to bottomBar2
                        // after each rebuild.
                        if (!preferences.getBoolean("removeWatermark", false)) {
                            bottomBar2.post(StartupTask(4))
                        }
                        arrowImage.setImageBitmap(createBitmap)
                        // Replacing the field means the next rebuild reads its size from this
                        // bitmap.
                        frameBitmap2 = createBitmap
                    }
                }
                R.id.seekBar2 -> {
                    // Applied as textAlpha to each selected text item.
                    pendingAction = progress
                    for (i2 in 0 until canvasLayout.childCount) {
                        val childAt2 = canvasLayout.getChildAt(i2)
                        if (childAt2 is TextStickerView) {
                            val textComponent2 = childAt2
                            if (textComponent2.borderVisibility) {
                                textComponent2.textAlpha = pendingAction
                            }
                        }
                    }
                }
                R.id.seekBar3 -> {
                    var i3 = 0
                    val childCount3 = canvasLayout.childCount
                    while (i3 < childCount3) {
                        val childAt3 = canvasLayout.getChildAt(i3)
                        if (childAt3 is TextStickerView) {
                            val textComponent3 = childAt3
                            if (textComponent3.borderVisibility) {
                                textComponent3.bgAlpha = progress
                                // Assigned inside the loop, so the field holds the value only if
                                // some text item is selected.
                                bgAlpha = progress
                            }
                        }
                        i3++
                    }
                }
                // Z-axis rotation for selected ComponentView items, centred on 180. Progress 0 is
                // ignored.
                R.id.ZRote_seekBar -> {
                    if (progress !=0){
                        var i4 = 0
                        val childCount4 = canvasLayout.childCount
                        while (i4 < childCount4) {
                            val childAt4 = canvasLayout.getChildAt(i4)
                            if (childAt4 is ComponentView) {

                                val borderComponent = childAt4
                                if (borderComponent.borderVisbilty) {
                                    var i7=0
                                    // Near the centre, the offset becomes 0 and glowSeekBar is set
                                    // to 180. Otherwise the offset is 180 minus progress. Example:
                                    // progress 100 gives 80.
                                    if (progress in 175..185) {
                                        glowSeekBar.progress = 180
                                        i7 =  0

                                    }else{
                                        i7 =  (180 - progress)
                                    }

                                    // The first three arguments follow the order X, Y, Z. This
                                    // branch supplies Z itself and takes X and Y from blurSeekBar
                                    // and alphaSeekBar through d_2.a with their centre of 45. The
                                    // raw progress of those three bars follows.
                                    borderComponent.u(

                                        androidx.activity.result.d_2.a(blurSeekBar, 45),
                                        androidx.activity.result.d_2.a(alphaSeekBar, 45),
                                        i7,
                                        blurSeekBar.progress,
                                        alphaSeekBar.progress,
                                        glowSeekBar.progress
                                    )

                                }

                            }
                            i4++
                        }
                    }
                }
                // Y-axis rotation for selected text items, centred on 45. Progress 0 is ignored.
                R.id.YTRote_seekBar -> {
                    if (progress != 0) {
                        var i4 = 0
                        val childCount4 = canvasLayout.childCount
                        while (i4 < childCount4) {
                            val childAt4 = canvasLayout.getChildAt(i4)
                            if (childAt4 is TextStickerView) {

                                val borderComponent = childAt4
                                if (borderComponent.borderVisibility) {
                                    var i66: Int = 45
                                    var i7=0
                                    // In the band 42 to 48, cornerSeekBar is set to 45 and the Y
                                    // offset stays 0. Otherwise it is 45 minus progress. Example:
                                    // progress 20 gives 25.
                                    if (progress in 42..48) {
                                        cornerSeekBar.progress = 45
                                        i66 =  androidx.activity.result.d_2.a(borderSeekBar2, 45)

                                    }else{
                                        i66 =  androidx.activity.result.d_2.a(borderSeekBar2, 45)
                                        i7 =  (45 - progress)
                                    }

                                    // The first three arguments follow the order X, Y, Z, taken
                                    // from borderSeekBar2, this offset and heightSeekBar. The
                                    // three raw progresses follow, and the curve value derived
                                    // from curveSeekBar with its centre of 250 comes last.
                                    borderComponent.y(
                                        i66,
                                        i7,


                                        androidx.activity.result.d_2.a(heightSeekBar,180),
                                        borderSeekBar2.progress,
                                        cornerSeekBar.progress,
                                        heightSeekBar.progress,
                                    androidx.activity.result.d_2.a(curveSeekBar, 250)
                                    )

                                }

                            }
                            i4++
                        }
                    }
                }
                // X-axis rotation for selected text items, centred on 45. Progress 0 is ignored.
                R.id.XTRote_seekBar -> {
                    var i7 =0
                    if (progress != 0) {
                        var i4 = 0
                        val childCount4 = canvasLayout.childCount
                        while (i4 < childCount4) {
                            val childAt4 = canvasLayout.getChildAt(i4)
                            if (childAt4 is TextStickerView) {
                                val textComponent4 = childAt4
                                if (textComponent4.borderVisibility) {
                                    // In the band 42 to 48, borderSeekBar2 is set to 45 and the
                                    // offset is 0. Otherwise it is 45 minus progress. Example:
                                    // progress 60 gives -15.
                                    if (progress in 42..48) {
                                        borderSeekBar2.progress = 45
                                     i7 = 0
                                    }else{
                                        i7 =  (45 - progress)
                                    }
                                    val heightOffset = androidx.activity.result.d_2.a(heightSeekBar,180)
                                    // Supplies X itself and takes Y and Z from cornerSeekBar and
                                    // heightSeekBar through d_2.a with their centre values, in the
                                    // same argument order as the other text rotation branches.
                                    textComponent4.y(

                                          i7,

                                        androidx.activity.result.d_2.a(cornerSeekBar, 45),
                                        heightOffset,
                                        borderSeekBar2.progress,
                                        cornerSeekBar.progress,
                                        heightSeekBar.progress,
                                        androidx.activity.result.d_2.a(curveSeekBar, 250)
                                    )
                                }
                            }
                            i4++
                        }
                    }
                }
                // Z-axis rotation for selected text items, centred on 180. Progress 0 is ignored.
                R.id.ZTRote_seekBar -> {


                    if (progress != 0) {
                        var i4 = 0
                        val childCount4 = canvasLayout.childCount
                        while (i4 < childCount4) {
                            val childAt4 = canvasLayout.getChildAt(i4)
                            if (childAt4 is TextStickerView) {
                                val borderComponent = childAt4
                                if (borderComponent.borderVisibility) {

                                    var i7=0
                                    // In the band 175 to 185, heightSeekBar is set to 180 and the
                                    // offset is 0. Otherwise it is 180 minus progress. Example:
                                    // progress 300 gives -120.
                                    if (progress in 175..185) {
                                        heightSeekBar.progress = 180
                                        i7 =  0

                                    }else{
                                        i7 =  (180 - progress)
                                    }

                                    borderComponent.y(


                                        androidx.activity.result.d_2.a(borderSeekBar2, 45),
                                        androidx.activity.result.d_2.a(cornerSeekBar, 45),
                                        i7,
                                        borderSeekBar2.progress,
                                        cornerSeekBar.progress,
                                        heightSeekBar.progress,
                                        androidx.activity.result.d_2.a(curveSeekBar, 250)


                                    )

                                }

                            }
                            i4++
                        }
                    }
                }
                R.id.textlinespacingseekbar -> {
                    // Integer division runs first, so odd steps repeat. Example: progress 6 and
                    // progress 7 both give 3.0.
                    gestureScale= (progress/2).toFloat()
                    var i6 = 0
                    val childCount6 = canvasLayout.childCount
                    while (i6 < childCount6) {
                        val childAt6 = canvasLayout.getChildAt(i6)
                        if (childAt6 is TextStickerView) {
                            val textComponent6 = childAt6
                            if (textComponent6.borderVisibility) {
                                textComponent6.j(gestureScale)
                            }
                        }
                        i6++
                    }
                }
                R.id.textSpacingSeekBar -> {
                    // Integer division runs first. Example: progress 10 gives 3.0, and progress 2
                    // gives 0.0.
                    density = (progress / 3).toFloat()
                    var i7 = 0
                    val childCount7 = canvasLayout.childCount
                    while (i7 < childCount7) {
                        val childAt7 = canvasLayout.getChildAt(i7)
                        if (childAt7 is TextStickerView) {
                            val textComponent7 = childAt7
                            if (textComponent7.borderVisibility) {
                                textComponent7.i(density)
                            }
                        }
                        i7++
                    }
                }

                // Y-axis rotation for selected ComponentView items, centred on 45. Progress 0 is
                // ignored. The band 42 to 48 sets alphaSeekBar to 45 and the offset to 0. Example:
                // progress 30 gives 15.
                R.id.YRote_seekBar -> {
                    if (progress != 0) {
                        var i4 = 0
                        val childCount4 = canvasLayout.childCount
                        while (i4 < childCount4) {
                            val childAt4 = canvasLayout.getChildAt(i4)
                            if (childAt4 is ComponentView) {
                                val componentView = childAt4
                                if (componentView.borderVisbilty) {
                                    var i7 =0
                                    var i66 =0
                                    if (progress in 42..48) {
                                        alphaSeekBar.progress = 45
                                        i66 = androidx.activity.result.d_2.a(blurSeekBar, 45)
                                        i7 = 0


                                    }else{
                                        i66 =  androidx.activity.result.d_2.a(blurSeekBar, 45)
                                        i7 =  (45 - progress)
                                    }
                                    // Places this offset second, between the X value from
                                    // blurSeekBar and the Z value from glowSeekBar, matching the
                                    // argument order of the other component rotation branches.
                                    componentView.u(
                                        i66,
                                        i7,
                                        androidx.activity.result.d_2.a(glowSeekBar, 180),

                                        blurSeekBar.progress,
                                        alphaSeekBar.progress,
                                        glowSeekBar.progress
                                    )



                                }

                            }
                            i4++
                        }
                    }


                }

                // X-axis rotation for selected ComponentView items, centred on 45. Progress 0 is
                // ignored. The band 42 to 48 sets blurSeekBar to 45 and the offset to 0. Example:
                // progress 50 gives -5.
                R.id.XRote_seekBar -> {
                    if (progress != 0) {
                        var i4 = 0
                        val childCount4 = canvasLayout.childCount
                        while (i4 < childCount4) {
                            val childAt4 = canvasLayout.getChildAt(i4)
                            if (childAt4 is ComponentView) {
                                val componentView = childAt4
                                if (componentView.borderVisbilty) {
                                  var i7 =0
                                    if (progress in 42..48) {
                                        blurSeekBar.progress = 45
                                         i7 = 0
                                    }else{
                                        i7 =  (45 - progress)
                                    }

                                    // Supplies X itself and takes Y and Z from alphaSeekBar and
                                    // glowSeekBar through d_2.a with their centre values.
                                    componentView.u(

                                        i7,
                                        androidx.activity.result.d_2.a(alphaSeekBar, 45),
                                        androidx.activity.result.d_2.a(glowSeekBar, 180),

                                        blurSeekBar.progress,
                                        alphaSeekBar.progress,
                                        glowSeekBar.progress
                                    )



                                }

                            }
                            i4++
                        }
                    }
                }
            }

        }
    }
    /**
     * Loads the image at imageUrl off the main thread and hands the result to a
     * BitmapLoadListener2 built with this activity and this task.
     */
    inner class ImageLoadTask(
        var imageUrl: String,
        barProgress: ProgressBar,
        var fileName: String
    ) :
       AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the main thread before the background work, so the dialog is visible while
            // the load is in progress.
            setCustomDialogVisible(true)
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            try {
                // Both size arguments are Int.MIN_VALUE, and the listener gets a reference to this
                // task so it can reach the activity that started it.
                com.bumptech.glide.b_2.g(this@CustomPhotoFrameEditorActivity).i().J(imageUrl)
                    .n(Int.MIN_VALUE, Int.MIN_VALUE).I(
                    BitmapLoadListener2(
                        this@CustomPhotoFrameEditorActivity,
                        this
                    )
                ).L()
            } catch (e2: InterruptedException) {
                e2.printStackTrace()
            }
            // Only InterruptedException is caught and printed. Any other exception from the
            // request chain is not handled here.
            return null
        }
    }
    }
