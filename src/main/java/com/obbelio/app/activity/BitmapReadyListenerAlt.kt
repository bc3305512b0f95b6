/*
 * Matches BitmapReadyListener, except that the loaded Bitmap goes into a
 * CustomVideoFrameRenderAction instead of an apply action. A failed load does nothing here.
 * Returning false from both callbacks leaves Glide to set the resource, or handle the error, on
 * the request's target.
 */
package com.obbelio.app.activity

import android.graphics.Bitmap
import app.session.helpers.ToastUtils
import kotlin.jvm.internal.Ref
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Load Listener That Hands The Loaded Bitmap To The Editor
 */
class BitmapReadyListenerAlt(
    private val bitmapHolder: Ref.ObjectRef<Bitmap?>,
    private val bitmapHolderCopy: Ref.ObjectRef<Bitmap?>,
    private val editor: Custom_VidAct2_Editor,
    private val name: String,
    private val path: String,
    private val key: String
) : RequestListener<Any> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: Target<Any>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {

        // Throws if Glide delivers null or anything other than a Bitmap, so the request has to be
        // built to decode a Bitmap.
        val bitmap = resource as Bitmap

        // The same holders, editor, name, path and key go into the action, which is passed to
        // ToastUtils.runDelayed with 1 as the delay argument.
        ToastUtils.runDelayed(1L, CustomVideoFrameRenderAction(bitmapHolder, bitmap, bitmapHolderCopy, editor, name, path, key))

        return false
    }
}
