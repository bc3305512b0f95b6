/*
 * Glide request listener that, once a bitmap is ready, hands it to a CustomChooseFrameApplyAction
 * together with both bitmap holders and the activity's label, name and path, posted through
 * ToastUtils.postDelayed with a 1 ms delay. Both callbacks return false, so Glide's own handling
 * of the target still runs.
 */
package com.obbelio.app.activity

import android.graphics.Bitmap
import app.session.helpers.ToastUtils
import kotlin.jvm.internal.Ref
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BitmapLoadListener(
    private val bitmapHolder: Ref.ObjectRef<Bitmap>,
    private val bitmapHolderCopy: Ref.ObjectRef<Bitmap>,
    private val activity: CustomChooseFramePhotoActivity,
    private val label: String,
    private val name: String,
    private val path: String
) : RequestListener {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The cast assumes the request decodes a Bitmap; any other resource type throws
        // ClassCastException.
        val loadedBitmap = resource as Bitmap

        ToastUtils.postDelayed(1L, CustomChooseFrameApplyAction(
            bitmapHolder,
            loadedBitmap,
            bitmapHolderCopy,
            activity,
            label,
            name,
            path
        ))

        return false
    }
}
