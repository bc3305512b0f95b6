/*
 * Glide listener for an editor bitmap load. On success it passes the bitmap, both holders, the
 * activity and the name, path and extra strings to CustomLogoFrameApplyAction, scheduled through
 * ToastUtils.runDelayed with a delay argument of 1. Both callbacks return false, so Glide still
 * delivers the result or error to its target.
 */
package com.obbelio.app.activity

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.session.helpers.ToastUtils
import kotlin.jvm.internal.Ref

class PhotoLoadListener(val bitmapHolder: Ref.ObjectRef<Bitmap?>,val bitmapHolderCopy: Ref.ObjectRef<Bitmap?>,val activity: CustomLogoFrameEditorActivity,val name: String,val path: String,val extra: String): RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // A null resource makes this cast throw before the action is scheduled.
        val bitmap = resource as Bitmap
        ToastUtils.runDelayed(1L, CustomLogoFrameApplyAction(bitmapHolder,bitmap,bitmapHolderCopy,activity,name,path,extra))
        return false
    }
}
