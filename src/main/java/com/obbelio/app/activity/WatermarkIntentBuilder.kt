/*
 * Fills an Intent with extras read from a CustomChooseFramePhotoActivity, as a one-argument
 * function applied to that Intent. Frame, image, limit, profile and flag values go in first, and
 * the scaleView geometry and social settings follow only while scaleView is visible. When
 * isImageReady is true and previewBitmap is set, the bitmap is written as watermark.png into
 * app-private storage. Only after that is isWatermark added. frameStyle, scaleView and
 * isImageReady must be non-null when it runs.
 */
package com.obbelio.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View

import kotlin.jvm.internal.Lambda

class WatermarkIntentBuilder constructor(
    val activity: CustomChooseFramePhotoActivity
) : Lambda<Unit>(1),
   (Intent) -> Unit {
   override fun invoke(intent: Intent) {
      intent.putExtra("photo_path", this.activity.frameId)
      intent.putExtra("image_type", this.activity.imageType)
      android.support.v4.media.b_2.B(this.activity.normalBusinessLimit, intent, "normal_business_limit")
      android.support.v4.media.b_2.B(this.activity.politicalBusinessLimit, intent, "political_business_limit")
      android.support.v4.media.b_2.B(this.activity.userDownloadType, intent, "user_download_type")
      intent.putExtra("user_frame_type", this.activity.frameStyle!!)
      intent.putExtra("watermark", this.activity.imagePath)
      intent.putExtra("watermark_dark", this.activity.frameName3)
      intent.putExtra("isLight", this.activity.frameSelected)
      intent.putExtra("isAudio", this.activity.isAudioPrepared)
      intent.putExtra("isPolitical", this.activity.hasChanged)
      intent.putExtra("durationTime", this.activity.audioPath)
      intent.putExtra("isCustom", 1)
      // An empty profileKey falls back to profileType. For example, profileKey "" sends
      // profileType, and any other profileKey is sent unchanged.
      intent.putExtra("profile_type", if (this.activity.profileKey == "") this.activity.profileType else this.activity.profileKey)
      intent.putExtra("actualHeight", this.activity.screenHeight)
      // The social extras are only added while the view is shown, so
      // otherwise they are absent.
      if (this.activity.scaleView!!.visibility == View.VISIBLE) {
         // Width and height are the laid-out size, not multiplied by scaleX and scaleY; x and y
         // include any translation.
         intent.putExtra("isSocialWidth", this.activity.scaleView!!.width)
         intent.putExtra("isSocialHeight", this.activity.scaleView!!.height)
         intent.putExtra("isSocialScalx", this.activity.scaleView!!.scaleX)
         intent.putExtra("isSocialScalY", this.activity.scaleView!!.scaleY)
         intent.putExtra("isSocialPosx", this.activity.scaleView!!.x)
         intent.putExtra("isSocialPosy", this.activity.scaleView!!.y)
         intent.putExtra("isSocial", true)
         intent.putExtra("socialType", this.activity.defaultFrameName)
         intent.putExtra("socialIndex", this.activity.maxOrder)
         intent.putExtra("socialIconColor", this.activity.fieldOne)
         intent.putExtra("socialTextColor", this.activity.fieldTwo)
         // fontRadioButton must be non-null here, and this line is reached only while scaleView is
         // visible.
         intent.putExtra("isSocialName", this.activity.fontRadioButton!!.isChecked)
         intent.putExtra("isFacebook", this.activity.frameChanged)
         intent.putExtra("isLinkedIn", this.activity.linkedInChanged)
         intent.putExtra("isInstagram", this.activity.instagramChanged)
         intent.putExtra("isTwitter", this.activity.twitterChanged)
         intent.putExtra("isYoutube", this.activity.youtubeChanged)
      }

      // Write the watermark bitmap to app storage
      if (this.activity.isImageReady!!) {
         // Without a previewBitmap nothing is opened, so any earlier watermark.png is kept. When a
         // bitmap is present, use closes the stream after compress even if compress throws.
         if (this.activity.previewBitmap != null) {
            // MODE_PRIVATE replaces any earlier watermark.png.
            this.activity.openFileOutput("watermark.png", Context.MODE_PRIVATE).use { stream ->
               this.activity.previewBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream!!)
            }
         }
      }

      // isWatermark is added last, after the write. If openFileOutput or compress throws, the
      // intent keeps all earlier extras but lacks this one.
      intent.putExtra("isWatermark", this.activity.isImageReady)
   }
}
