package com.obbelio.app.activity

import android.content.Intent
import android.support.v4.media.b_2

/**
 * Builds the photo-editor intent from the editor's current path, image type, the canvas's size
 * ("actualWidth", "actualHeight"), and canvas and bitmap sizes.
 */
class PhotoEditorIntentBuilder(val activity: CustomLogoFrameEditorActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("photo_path", activity.currentPath)
        intent.putExtra("actualHeight", activity.screenHeight)
        intent.putExtra("actualWidth", activity.screenWidth.toInt())
        b_2.B(activity.imageType, intent, "image_type")
        if (activity.pageModel != null) {
            // Added only when pageModel is set. Otherwise the extra is absent.
            intent.putExtra("isCustom", 2)
        }
        intent.putExtra("image_height", activity.canvasHeightText)
        intent.putExtra("image_width", activity.canvasWidthText)
        b_2.B(activity.bitmapHeight, intent, "image_height_screen")
        b_2.B(activity.bitmapWidth, intent, "image_width_screen")
    }
}
