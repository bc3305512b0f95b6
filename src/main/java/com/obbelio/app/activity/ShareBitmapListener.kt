package com.obbelio.app.activity

import android.graphics.Bitmap
import app.session.helpers.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

/**
 * Glide listener that passes a loaded bitmap, the single nullable holder, the activity and the
 * three strings to a ChooseEditorFrameBitmapAction scheduled through ToastUtils.runAfterDelay with
 * a delay of 1. Both callbacks return false, so Glide still delivers the result or the failure to
 * its target, and a failed load schedules nothing.
 */
class ShareBitmapListener(
    private val bitmapHolder: Ref.ObjectRef<Bitmap?>,
    private val activity: ChooseEditorFrameActivityNew,
    private val text1: String,
    private val text2: String,
    private val text3: String
) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val bitmap: Bitmap = resource
        ToastUtils.runAfterDelay(1L, ChooseEditorFrameBitmapAction(
            bitmapHolder,
            bitmap,
            activity,
            text1,
            text2,
            text3
        ))


        return false
    }
}
