/*
 * Copies the activity's current editor state into an Intent before the editor is launched. The
 * core frame, colour and audio settings are always added. The social bar's geometry, icon flags
 * and colours are added only while bottomBar4 is visible. When hasChanges is true, the
 * backgroundBitmap2 overlay is written to private storage as watermark.png and is not put into the
 * Intent.
 */
package com.obbelio.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View

internal class LaunchEditorExtrasLambda(
    private val activity: ChooseEditorFrameActivityNew
) : (android.content.Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("photo_path", activity.userId)
        intent.putExtra("image_type", activity.imageType)
        // currentTheme, bottomBar4, iconNameRadio and hasChanges are force-unwrapped. Each must be
        // set on the activity before this runs, or a NullPointerException is thrown.
        intent.putExtra("user_frame_type", activity.currentTheme!!)
        intent.putExtra("watermark", activity.imageUrl)
        intent.putExtra("watermark_dark", activity.fallbackPath)
        intent.putExtra("isWatermark", activity.hasChanges)
        intent.putExtra("isLight", activity.isLightTheme)
        intent.putExtra("isAudio", activity.audioReady)
        intent.putExtra("isPolitical", activity.isPoliticalMode)
        intent.putExtra("durationTime", activity.audioDuration)
        intent.putExtra("isCustom", 0)
        // An empty profileKey falls back to profileName. For example, a profileKey of "" with a
        // profileName of "Gradient" sends "Gradient".
        intent.putExtra(
            "profile_type",
            if (activity.profileKey == "") activity.profileName else activity.profileKey
        )
        intent.putExtra("hexbg", activity.hexColor2)
        intent.putExtra("typeGradient", activity.gradientType)
        intent.putExtra("actualHeight", activity.screenHeight)
        val bottomBar4 = activity.bottomBar4!!
        // The values sent are bottomBar4's current width, height, scale and x/y, so the receiver
        // can place it again. While the bar is hidden, none of these keys are added, isSocial
        // included.
        if (bottomBar4.visibility == View.VISIBLE) {
            intent.putExtra("isSocialWidth", bottomBar4.width)
            intent.putExtra("isSocialHeight", bottomBar4.height)
            intent.putExtra("isSocialScalx", bottomBar4.scaleX)
            intent.putExtra("isSocialScalY", bottomBar4.scaleY)
            intent.putExtra("isSocialPosx", bottomBar4.x)
            intent.putExtra("isSocialPosy", bottomBar4.y)
            intent.putExtra("isSocial", true)
            intent.putExtra("socialType", activity.lastFrameName)
            intent.putExtra("socialIndex", activity.socialIndex)
            intent.putExtra("socialIconColor", activity.socialColor)
            intent.putExtra("socialTextColor", activity.socialTextColor)
            intent.putExtra("isSocialName", activity.iconNameRadio!!.isChecked)
            intent.putExtra("isFacebook", activity.facebook)
            intent.putExtra("isLinkedIn", activity.linkedIn)
            intent.putExtra("isInstagram", activity.instagram)
            intent.putExtra("isTwitter", activity.twitter)
            intent.putExtra("isYoutube", activity.youtube)
        }
        if (activity.hasChanges!!) {
            val overlay = activity.backgroundBitmap2
            if (overlay != null) {
                // MODE_PRIVATE replaces any earlier watermark.png. A null overlay writes nothing
                // even when hasChanges is true, and use closes the stream even if compress throws.
                activity.openFileOutput("watermark.png", Context.MODE_PRIVATE).use { fos ->
                    overlay.compress(Bitmap.CompressFormat.PNG, 100, fos)
                }
            }
        }
    }
}
