package com.obbelio.app.activity

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.session.helpers.ToastUtils
import kotlin.jvm.internal.Ref

/**
 * The holders and strings are only handed on to CustomPhotoFrameApplyAction; this listener never
 * reads or writes them itself.
 */
class BitmapLoadListenerSecond(
    val bitmapHolder: Ref.ObjectRef<Bitmap?>,
    val bitmapHolderCopy: Ref.ObjectRef<Bitmap?>,
    val activity: CustomPhotoFrameEditorActivityNew,
    val path: String,
    val fileName: String,
    val frameType: String
) : RequestListener<Bitmap> {

    // This method is called when the image is successfully loaded
    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Pass the bitmap on after a short delay for further processing
        ToastUtils.post(
            1L,
            CustomPhotoFrameApplyAction(
                bitmapHolder,
                resource,
                bitmapHolderCopy,
                activity,
                path,
                fileName,
                frameType
            )
        )

        // With false, Glide still delivers the bitmap to the target, so both the target and the
        // posted callback get it.
        return false // Indicate that we did not override default behavior
    }

    // This method is called when loading the image fails
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        // Nothing is posted on failure, and with false Glide goes on to the target's own failure
        // handling.
        return false // Indicate that we did not override default failure handling
    }
}
