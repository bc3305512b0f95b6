package com.obbelio.app.activity

import android.graphics.Bitmap
import c3.DataSource
import e3.GlideException
import app.session.helpers.ToastUtils
import u3.RequestListener
import v3.Target
import kotlin.jvm.internal.Ref

/**
 * Load Listener That Hands The Loaded Bitmap To The Editor
 */
class BitmapReadyListener(
    private val bitmapHolder: Ref.ObjectRef<Bitmap>,
    private val bitmapHolderCopy: Ref.ObjectRef<Bitmap>,
    private val editor: Custom_VidAct2_Editor,
    private val name: String,
    private val path: String,
    private val key: String
) : RequestListener<Any> {

    /**
     * Returning false lets Glide go on with its usual failure handling.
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

        // Throws ClassCastException unless the request loaded a Bitmap.
        val imageBitmap = resource as Bitmap

        // Editor work goes through runDelayed rather than running inside this callback.
        ToastUtils.runDelayed(1L, EditorBitmapTask(bitmapHolder, imageBitmap, bitmapHolderCopy, editor, name, path, key))

        return false
    }
}
