/*
 * Takes the bitmap Glide loads for a frame and passes it, together with both holders, the activity
 * and the three strings, to an EditorFrameBitmapCopyTask that is scheduled through
 * ToastUtils.runAfterDelay with a delay of 1. A failed load schedules nothing.
 */
package com.obbelio.app.activity

import android.graphics.Bitmap
import app.session.helpers.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

/** ChooseEditorFrameActivityNew's frame-bitmap listener (BitmapLoadListener is the video editor's). */
class ChooseEditorBitmapLoadListener(
    private val bitmapHolder: Ref.ObjectRef<Bitmap>,
    private val resultHolder: Ref.ObjectRef<Bitmap>,
    private val activity: ChooseEditorFrameActivityNew,
    private val text1: String,
    private val text2: String,
    private val text3: String
) : RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val bitmap: Bitmap = resource
        ToastUtils.runAfterDelay(1L, EditorFrameBitmapCopyTask(
            bitmapHolder,
            bitmap,
            resultHolder,
            activity,
            text1,
            text2,
            text3
        ))


        // Returning false lets Glide still deliver the bitmap to its target after the task is
        // scheduled.
        return false
    }

    /**
     * Returning false leaves the failure to Glide's normal handling, and this listener does not
     * touch either holder.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        return false
    }
}
