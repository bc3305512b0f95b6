/*
 * Glide listener for a Bitmap load that, on success, passes the bitmap to a
 * VideoFrameSaveRetrySuspend scheduled through ToastUtils.runDelayed with 1L. The callback also
 * gets both shared Ref.ObjectRef holders, the video activity and the three strings. Failures are
 * left to Glide.
 */
package com.obbelio.app.activity

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.session.helpers.ToastUtils
import kotlin.jvm.internal.Ref

class VideoFrameRetryBitmapListener(
   val bitmapRef: Ref.ObjectRef<Bitmap>,
   val resultBitmapRef: Ref.ObjectRef<Bitmap>,
   val activity: CustomChooseVideoFrameActivity,
   val title: String,
   val caption: String,
   val subtitle: String
) : RequestListener<Bitmap> {

   override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
      // Returning false lets Glide go on to report the failure to the target as well.
      return false
   }

   override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
      val bitmap: Bitmap = resource as Bitmap
      ToastUtils.runDelayed(1L, VideoFrameSaveRetrySuspend(this.bitmapRef, bitmap, this.resultBitmapRef, this.activity, this.title, this.caption, this.subtitle))
      // Returning false keeps Glide's normal delivery of the bitmap to the target.
      return false
   }
}
