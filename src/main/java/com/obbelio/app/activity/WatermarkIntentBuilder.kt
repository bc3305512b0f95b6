package com.obbelio.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View

import kotlin.jvm.internal.Lambda

/**
 * Fills the intent's extras and writes watermark.png when an image is ready.
 */
class WatermarkIntentBuilder constructor(
    val activity: CustomChooseFramePhotoActivity
) : Lambda<Unit>(1),
   (Intent) -> Unit {
   override fun invoke(`$this$intent`: Intent) {
      `$this$intent`.putExtra("photo_path", this.activity.frameId)
      `$this$intent`.putExtra("image_type", this.activity.imageType)
      android.support.v4.media.b_2.B(this.activity.normalBusinessLimit, `$this$intent`, "normal_business_limit")
      android.support.v4.media.b_2.B(this.activity.politicalBusinessLimit, `$this$intent`, "political_business_limit")
      android.support.v4.media.b_2.B(this.activity.userDownloadType, `$this$intent`, "user_download_type")
      // frameStyle and scaleView must be non-null, or `!!` throws.
      `$this$intent`.putExtra("user_frame_type", this.activity.frameStyle!!)
      `$this$intent`.putExtra("watermark", this.activity.imagePath)
      `$this$intent`.putExtra("watermark_dark", this.activity.frameName3)
      `$this$intent`.putExtra("isLight", this.activity.frameSelected)
      `$this$intent`.putExtra("isAudio", this.activity.isAudioPrepared)
      `$this$intent`.putExtra("isPolitical", this.activity.hasChanged)
      `$this$intent`.putExtra("durationTime", this.activity.audioPath)
      // This builder always sends 1 for "isCustom".
      `$this$intent`.putExtra("isCustom", 1)
      // An empty profileKey falls back to profileType.
      `$this$intent`.putExtra("profile_type", if (this.activity.profileKey == "") this.activity.profileType else this.activity.profileKey)
      `$this$intent`.putExtra("actualHeight", this.activity.screenHeight)
      // The social extras are only added while the view is shown, so
      // otherwise they are absent.
      if (this.activity.scaleView!!.visibility == View.VISIBLE) {
         `$this$intent`.putExtra("isSocialWidth", this.activity.scaleView!!.width)
         `$this$intent`.putExtra("isSocialHeight", this.activity.scaleView!!.height)
         `$this$intent`.putExtra("isSocialScalx", this.activity.scaleView!!.scaleX)
         `$this$intent`.putExtra("isSocialScalY", this.activity.scaleView!!.scaleY)
         `$this$intent`.putExtra("isSocialPosx", this.activity.scaleView!!.x)
         `$this$intent`.putExtra("isSocialPosy", this.activity.scaleView!!.y)
         `$this$intent`.putExtra("isSocial", true)
         `$this$intent`.putExtra("socialType", this.activity.defaultFrameName)
         `$this$intent`.putExtra("socialIndex", this.activity.maxOrder)
         `$this$intent`.putExtra("socialIconColor", this.activity.fieldOne)
         `$this$intent`.putExtra("socialTextColor", this.activity.fieldTwo)
         `$this$intent`.putExtra("isSocialName", this.activity.fontRadioButton!!.isChecked)
         `$this$intent`.putExtra("isFacebook", this.activity.frameChanged)
         `$this$intent`.putExtra("isLinkedIn", this.activity.linkedInChanged)
         `$this$intent`.putExtra("isInstagram", this.activity.instagramChanged)
         `$this$intent`.putExtra("isTwitter", this.activity.twitterChanged)
         `$this$intent`.putExtra("isYoutube", this.activity.youtubeChanged)
      }

      // Write the watermark bitmap to app storage
      if (this.activity.isImageReady!!) {
         if (this.activity.previewBitmap != null) {
            // MODE_PRIVATE replaces any earlier watermark.png.
            this.activity.openFileOutput("watermark.png", Context.MODE_PRIVATE).use { stream ->
               this.activity.previewBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream!!)
            }
         }
      }

      // Put after the write, so if compress throws, this extra is never set.
      `$this$intent`.putExtra("isWatermark", this.activity.isImageReady)
   }
}
