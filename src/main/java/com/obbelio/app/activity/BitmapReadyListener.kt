/*
 * Hands a Bitmap decoded by Glide to the editor through a CustomVideoFrameApplyAction built from
 * the constructor's holders, editor, name, path and key. Failed loads do nothing here. Both
 * callbacks return false, so Glide still completes the request on its own target.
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
class BitmapReadyListener(
    private val bitmapHolder: Ref.ObjectRef<Bitmap?>,
    private val bitmapHolderCopy: Ref.ObjectRef<Bitmap?>,
    private val editor: Custom_VidAct2_Editor,
    private val name: String,
    private val path: String,
    private val key: String
) : RequestListener<Any> {

    /**
     * Returning false lets Glide go on to its target's own failure handling, such as an error
     * placeholder.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?, target: Target<Any>?,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: Target<Any>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {

        // The request must decode to a Bitmap: a null or other resource type makes this cast
        // throw.
        val imageBitmap = resource as Bitmap

        // The apply action is handed to ToastUtils.runDelayed with a delay argument of 1 rather
        // than run inside the Glide callback.
        ToastUtils.runDelayed(1L, CustomVideoFrameApplyAction(bitmapHolder, imageBitmap, bitmapHolderCopy, editor, name, path, key))

        return false
    }
}
