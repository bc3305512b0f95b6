package com.obbelio.app.activity

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.session.helpers.ToastUtils
import kotlin.jvm.internal.Ref

/**
 * The holders and strings are only handed on to GraphicErrorCallback3; this listener never reads
 * or writes them itself.
 */
class BitmapLoadListener(
    val bitmapHolder: Ref.ObjectRef<Bitmap>,
    val bitmapHolderCopy: Ref.ObjectRef<Bitmap>,
    val activity: CustomPhotoFrameEditorActivityNew,
    val path: String,
    val fileName: String,
    val frameType: String
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Hand the loaded bitmap on after a short delay
        ToastUtils.post(
            1L,
            GraphicErrorCallback3(
                bitmapHolder,
                resource,
                bitmapHolderCopy,
                activity,
                path,
                fileName,
                frameType
            )
        )

        // With false, Glide still delivers the bitmap to the target as well as posting this
        // callback.
        return false // Return false as we are not overriding the default behavior
    }

    // If there is an error loading the image
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        // Nothing is posted on failure, and with false Glide goes on to the target's own failure
        // handling.
        return false  // Indicate that we did not override the default failure handling
    }
}
