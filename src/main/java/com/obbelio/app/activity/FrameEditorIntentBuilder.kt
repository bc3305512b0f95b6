package com.obbelio.app.activity

import android.content.Intent
import android.support.v4.media.b_2

/**
 * Like PhotoEditorIntentBuilder, but it sends the canvas's size (screenWidth and screenHeight) as
 * "actualWidth" and "actualHeight" and the background-changed flag, and omits image_type.
 */
class FrameEditorIntentBuilder(val activity: CustomLogoFrameEditorActivity):(Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("photo_path", activity.currentPath)
        intent.putExtra("actualHeight", activity.screenHeight)
        intent.putExtra("actualWidth", activity.screenWidth.toInt())
        if (activity.pageModel != null) {
            intent.putExtra("isCustom", 2)
        }
        intent.putExtra("image_height", activity.canvasHeightText)
        intent.putExtra("image_width", activity.canvasWidthText)
        b_2.B(activity.bitmapHeight, intent, "image_height_screen")
        b_2.B(activity.bitmapWidth, intent, "image_width_screen")
        intent.putExtra("isBackgroundchange", activity.backgroundChanged)
    }
}
