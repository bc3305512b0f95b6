package com.obbelio.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obbelio.app.databinding.ActivityPhotoFrameEditorBinding
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import dialog.ColorPickerDialog
import app.session.helpers.ToastUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import model.MakecardFrameData

class CustomPhotoFrameEditorActivity : AppCompatActivity() {

    companion object {
        private fun setLabelColors(photoFrameEditor: CustomPhotoFrameEditorActivity, color: Int) {
            // Labels switch to white when the picked colour's luminance (0 to 1) is below 0.5, and
            // to black otherwise. For example, pure blue has a luminance of about 0.07 and gets
            // white text, while pure yellow is about 0.93 and gets black text.
            val textColor = if (ColorUtils.calculateLuminance(color) < 0.5) Color.WHITE else Color.BLACK

            photoFrameEditor.binding.textViewName.setTextColor(textColor)
            photoFrameEditor.binding.textViewDesignation.setTextColor(textColor)
            photoFrameEditor.binding.textViewExtra.setTextColor(textColor)
            photoFrameEditor.binding.textViewEmail.setTextColor(textColor)
            photoFrameEditor.binding.textViewMobile.setTextColor(textColor)
            photoFrameEditor.binding.textViewWebsite.setTextColor(textColor)
            photoFrameEditor.binding.textViewLocation.setTextColor(textColor)
        }

        private fun tintIcons(photoFrameEditor: CustomPhotoFrameEditorActivity, color: Int) {
            val iconImageViews = listOf(
                photoFrameEditor.binding.iconFacebook,
                photoFrameEditor.binding.iconTwitter,
                photoFrameEditor.binding.iconLinkedin,
                photoFrameEditor.binding.iconInstagram,
                photoFrameEditor.binding.iconYoutube,
                photoFrameEditor.binding.iconEmail,
                photoFrameEditor.binding.iconMobile,
                photoFrameEditor.binding.iconLocation,
                photoFrameEditor.binding.iconWebsite,
                photoFrameEditor.binding.iconZoom,
                photoFrameEditor.binding.iconBlog
            )

            iconImageViews.forEach { imageView ->
                imageView.drawable.mutate().apply {
                    DrawableCompat.setTint(this, color)
                    // SRC_IN keeps each icon's own alpha shape and replaces only its colour.
                    DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    private var minSize: Int = 4
    lateinit var binding: ActivityPhotoFrameEditorBinding
    private var isZoomed: Boolean = false
    private var frameChanged: Int = 0
    private var isAnimating: Boolean = false
    private var frameSelected: Boolean? = null
    private var isFlipped: Boolean = false
    private var profileType: String = ""
    private var currentFile: String = ""
    private var selectedPosition: Int = 0
    var frameData: MakecardFrameData? = null
    var backgroundImage: View? = null
    private var cacheTag: String = ""
    var templateId: Int = 0
    private var durationSeconds: Long = 0
    private var currentTextValue: String = ""
    var iconNameRadio: CompoundButton? = null
    private var isProcessing: Boolean = false
    private var isMuted: Boolean = false
    private var darkWatermarkImage:  String = ""
    private var screenHeight: Int = 0
    private var currentItem: Int? = null
    private var fontFamily: String? = null
    private var isExporting: Boolean = false
    private var maxSize: Int = 0
    private var pageIndex: Int = 0
    private var frameIndex: Int = 0
    private var maxLayers: Int = 0
    var containerLayout: View? = null
    private var isPlaying: Boolean = false
    private var cachedBitmap: Bitmap? = null
    private var frameLot: FrameLayout? = null


    /**
     * Subclassing TypeToken keeps the HashMap<Int, Any> type arguments available to Gson at
     * runtime despite erasure.
     */
    class ParamsTypeToken : TypeToken<HashMap<Int, Any>>()

    class ConfigTypeToken : TypeToken<HashMap<Int, Any>>()

    /**
     * This fills the intent from the editor's current state. Before it runs, frameData and its
     * type, fontFamily, containerLayout and frameSelected must all be non-null, or a !! throws.
     * The branches below also need backgroundImage, frameLot, iconNameRadio and cachedBitmap.
     */
    class ShareIntentBuilder(private val activity: CustomPhotoFrameEditorActivity) : Lambda<Unit>(1), Function1<Intent, Unit> {
        override fun invoke(intent: Intent) {
            intent.putExtra("photo_path", activity.currentTextValue)
            intent.putExtra("image_type", activity.frameData!!.type!!.toInt())
            android.support.v4.media.b_2.B( activity.maxLayers,intent, "normal_business_limit")
            android.support.v4.media.b_2.B( activity.pageIndex,intent, "political_business_limit")
            android.support.v4.media.b_2.B( activity.maxSize,intent, "user_download_type")
            intent.putExtra("user_frame_type",  activity.fontFamily!!)
            intent.putExtra("watermark",  activity.currentFile)
            intent.putExtra("watermark_dark",  activity.darkWatermarkImage)
            intent.putExtra("isLight",  activity.frameChanged)
            intent.putExtra("isAudio",  activity.isPlaying)
            intent.putExtra("isPolitical",  activity.isProcessing )
            intent.putExtra("durationTime",  activity.durationSeconds)
            // cacheTag takes priority. profileType is sent only when cacheTag is empty.
            intent.putExtra("profile_type",  if (activity.cacheTag == "") activity.profileType else activity.cacheTag)
            intent.putExtra("actualHeight",  activity.screenHeight)

            // A null currentItem selects custom mode 3. That mode sends the background view's size
            // and position and writes the captured frame to custom.png. Any other value sends mode
            // 2 alone.
            if (activity.currentItem == null) {
                intent.putExtra("isCustom", 3)
                intent.putExtra("isCustomWidth",  activity.backgroundImage!!.width)
                intent.putExtra("isCustomheight",  activity.backgroundImage!!.height)
                intent.putExtra("isCustomposx",  activity.backgroundImage!!.x)
                intent.putExtra("isCustomposy",  activity.backgroundImage!!.y)


                val captureBitmap = activity.captureView(activity.frameLot!!)
                // MODE_PRIVATE truncates the file, so each call replaces the previous custom.png
                // in the app's private storage.
                val fos =  activity.openFileOutput("custom.png", Context.MODE_PRIVATE)
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                captureBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)

            } else {

                intent.putExtra("isCustom", 2)
            }

            // The social extras are added only while the container is visible. Otherwise none of
            // the isSocial keys or the per-network flags are put into the intent.
            if  (activity.containerLayout!!.visibility == View.VISIBLE) {
                intent.putExtra("isSocialWidth",  activity.containerLayout!!.width)
                intent.putExtra("isSocialHeight",  activity.containerLayout!!.height)

                intent.putExtra("isSocialScalx",  activity.containerLayout!!.scaleX)
                intent.putExtra("isSocialScalY",  activity.containerLayout!!.scaleY)

                intent.putExtra("isSocialPosx",  activity.containerLayout!!.x)
                intent.putExtra("isSocialPosy",  activity.containerLayout!!.y)
                intent.putExtra("isSocial", true)
                intent.putExtra("socialType",  activity.templateId)
                intent.putExtra("socialIndex",  activity.selectedPosition)
                // frameIndex holds the colour last picked in BackgroundColorPickerListener, which
                // is also the colour the icons are tinted with.
                intent.putExtra("socialIconColor",  activity.frameIndex)
                // minSize holds the colour last picked in TextColorPickerListener, which is also
                // the colour applied to the labels.
                intent.putExtra("socialTextColor",  activity.minSize)
                intent.putExtra("isSocialName", activity.iconNameRadio!!.isChecked)
                intent.putExtra("isFacebook",  activity.isAnimating)
                intent.putExtra("isLinkedIn",  activity.isZoomed)
                intent.putExtra("isInstagram",  activity.isExporting)
                intent.putExtra("isTwitter",  activity.isMuted)
                intent.putExtra("isYoutube",  activity.isFlipped)
            }
            // frameSelected must be assigned before this runs, because null throws here. When it
            // is true, cachedBitmap must be non-null; it is written to watermark.png.
            if  (activity.frameSelected!!) {
                val fos =  activity.openFileOutput("watermark.png", Context.MODE_PRIVATE)
                activity.cachedBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos)


            }
            intent.putExtra("isWatermark",  activity.frameSelected)
        }
    }

    /**
     * This puts the same keys and values as ShareIntentBuilder. Here profile_type is put after the
     * custom block, which gives the same resulting intent.
     */
    class ExportIntentBuilder(private val activity: CustomPhotoFrameEditorActivity) : Lambda<Unit>(1), Function1<Intent, Unit> {
        override fun invoke(intent: Intent) {
            intent.putExtra("photo_path", activity.currentTextValue)
            intent.putExtra("image_type", activity.frameData!!.type!!.toInt())
            android.support.v4.media.b_2.B( activity.maxLayers,intent, "normal_business_limit")
            android.support.v4.media.b_2.B( activity.pageIndex,intent, "political_business_limit")
            android.support.v4.media.b_2.B( activity.maxSize,intent, "user_download_type")
            intent.putExtra("user_frame_type",  activity.fontFamily!!)
            intent.putExtra("watermark",  activity.currentFile)
            intent.putExtra("watermark_dark",  activity.darkWatermarkImage)
            intent.putExtra("isLight",  activity.frameChanged)
            intent.putExtra("isAudio",  activity.isPlaying)
            intent.putExtra("isPolitical",  activity.isProcessing)
            intent.putExtra("durationTime",  activity.durationSeconds)
            intent.putExtra("actualHeight",  activity.screenHeight)

            if (activity.currentItem == null) {
                intent.putExtra("isCustom", 3)
                intent.putExtra("isCustomWidth",  activity.backgroundImage!!.width)
                intent.putExtra("isCustomheight",  activity.backgroundImage!!.height)
                intent.putExtra("isCustomposx",  activity.backgroundImage!!.x)
                intent.putExtra("isCustomposy",  activity.backgroundImage!!.y)

                val captureBitmap = activity.captureView(activity.frameLot!!)
                val fos =  activity.openFileOutput("custom.png", Context.MODE_PRIVATE)
                captureBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            } else {

                intent.putExtra("isCustom", 2)
            }
            intent.putExtra("profile_type",  if (activity.cacheTag == "") activity.profileType else activity.cacheTag)
            if  (activity.containerLayout!!.visibility == View.VISIBLE) {
                intent.putExtra("isSocialWidth",  activity.containerLayout!!.width)
                intent.putExtra("isSocialHeight",  activity.containerLayout!!.height)

                intent.putExtra("isSocialScalx",  activity.containerLayout!!.scaleX)
                intent.putExtra("isSocialScalY",  activity.containerLayout!!.scaleY)

                intent.putExtra("isSocialPosx",  activity.containerLayout!!.x)
                intent.putExtra("isSocialPosy", activity.containerLayout!!.y)
                intent.putExtra("isSocial", true)
                intent.putExtra("socialType",  activity.templateId)
                intent.putExtra("socialIndex",  activity.selectedPosition)
                intent.putExtra("socialIconColor",  activity.frameIndex)
                intent.putExtra("socialTextColor",  activity.minSize)
                intent.putExtra("isSocialName", activity.iconNameRadio!!.isChecked)
                intent.putExtra("isFacebook",  activity.isAnimating)
                intent.putExtra("isLinkedIn",  activity.isZoomed)
                intent.putExtra("isInstagram",  activity.isExporting)
                intent.putExtra("isTwitter",  activity.isMuted)
                intent.putExtra("isYoutube",  activity.isFlipped)
            }
            if  (activity.frameSelected!!) {
                val fos =  activity.openFileOutput("watermark.png", Context.MODE_PRIVATE)
                activity.cachedBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos)

            }
            intent.putExtra("isWatermark",  activity.frameSelected)
        }
    }

    class DraftTypeToken : TypeToken<HashMap<Int, Any>>()

    class FrameParamsTypeToken : TypeToken<HashMap<Int, Any>>()

    class BackgroundColorPickerListener(private val activity: CustomPhotoFrameEditorActivity) : ColorPickerDialog.ColorPickerListener {
        override fun onColorSelected(color: Int) {
            // The colour is stored before tinting so the same value is later sent as
            // socialIconColor.
            activity.frameIndex = color
            tintIcons(activity, activity.frameIndex)

        }

        /**
         * Cancelling keeps the previously chosen colour.
         */
        override fun onCancel() {}
    }

    class TextColorPickerListener(private val activity: CustomPhotoFrameEditorActivity) : ColorPickerDialog.ColorPickerListener {
        override fun onColorSelected(color: Int) {
            activity.minSize = color
            setLabelColors(activity, activity.minSize)
        }

        override fun onCancel() {}
    }

    class FirstBitmapLoadListener(
        private val holder: Ref.ObjectRef<Bitmap>,
        private val copyHolder: Ref.ObjectRef<Bitmap>,
        private val activity: CustomPhotoFrameEditorActivity,
        private val firstText: String,
        private val secondText: String,
        private val path: String
    ) : RequestListener<Any> {
        /**
         * Returning false lets Glide carry on with its normal failure handling on the target.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean): Boolean = false

        override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // The request must load a Bitmap. Any other resource type, or null, throws here.
            val bitmap = resource as Bitmap
            ToastUtils.schedule(1, PhotoFrameSaveSuspend(holder, bitmap, copyHolder, activity, firstText, secondText, path))
            // Returning false lets the target still receive the bitmap as well.
            return false
        }
    }

    /**
     * This differs from FirstBitmapLoadListener only in scheduling PhotoFrameSaveRetrySuspend
     * instead of PhotoFrameSaveSuspend.
     */
    class SecondBitmapLoadListener(
        private val holder: Ref.ObjectRef<Bitmap>,
        private val copyHolder: Ref.ObjectRef<Bitmap>,
        private val activity: CustomPhotoFrameEditorActivity,
        private val firstText: String,
        private val secondText: String,
        private val path: String
    ) : RequestListener<Any> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean): Boolean = false

        override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            val bitmap = resource as Bitmap
            ToastUtils.schedule(1, PhotoFrameSaveRetrySuspend(holder, bitmap, copyHolder, activity, firstText, secondText, path))
            return false
        }
    }

    class DexterPermissionListener : MultiplePermissionsListener {
        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            report.areAllPermissionsGranted()
        }

        override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
        }
    }



}
