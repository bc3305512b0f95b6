package com.obbelio.app.activity

import android.graphics.Bitmap
import app.session.helpers.ToastUtils
import kotlin.jvm.internal.Ref

/**
 * Passes a loaded bitmap, together with the holders, label, name and path, to
 * CustomChooseFrameApplyAction.
 */
class BitmapLoadListener(
    private val bitmapHolder: Ref.ObjectRef<Bitmap>,
    private val bitmapHolderCopy: Ref.ObjectRef<Bitmap>,
    private val activity: CustomChooseFramePhotoActivity,
    private val label: String,
    private val name: String,
    private val path: String
) : u3.f {

    override fun onLoadFailed(
        e: e3.r_2?,
        model: Any?,
        target: v3.h_2?,
        isFirstResource: Boolean
    ): Boolean {
        // A failed load takes no action here.
        return false
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: v3.h_2?,
        dataSource: c3.a_2,
        isFirstResource: Boolean
    ): Boolean {
        // A resource that is not a Bitmap throws ClassCastException.
        val loadedBitmap = resource as Bitmap

        // The apply action is posted with a 1 ms delay rather than run inside this callback.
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
