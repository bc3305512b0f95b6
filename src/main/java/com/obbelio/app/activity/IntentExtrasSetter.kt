/*
 * Copies the editor screen's current state into an Intent as extras, and writes the watermark
 * bitmap to an app-private file when there are changes. It is a function object taking the Intent,
 * so it can be passed wherever an (Intent) -> Unit is expected. Inside apply, every unqualified
 * name refers to a member of the wrapped ChooseEditorFrameActivityNew.
 */
package com.obbelio.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View

class IntentExtrasSetter(
    private val activity: ChooseEditorFrameActivityNew
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.apply {
            intent.putExtra("photo_path", userId)
            intent.putExtra("image_type", imageType)
            // currentTheme, and below it bottomBar4 and iconNameRadio, are asserted non-null, so
            // the activity must have set them before this runs.
            intent.putExtra("user_frame_type", currentTheme!!)
            intent.putExtra("watermark", imageUrl)
            intent.putExtra("watermark_dark", fallbackPath)
            intent.putExtra("isWatermark", hasChanges)
            intent.putExtra("isLight", isLightTheme)
            intent.putExtra("isAudio", audioReady)
            intent.putExtra("isPolitical", isPoliticalMode)
            intent.putExtra("durationTime", audioDuration)
            // Always 0 here.
            intent.putExtra("isCustom", 0)
            // An empty profileKey falls back to profileName: a key of "" with the name "x" sends
            // "x", and any other key is sent as it is.
            intent.putExtra("profile_type", if (profileKey == "") profileName else profileKey)
            intent.putExtra("hexbg", hexColor2)
            intent.putExtra("typeGradient", gradientType)
            intent.putExtra("actualHeight", screenHeight)

            // The social keys are written only while the bar is visible; otherwise they are absent
            // rather than false, so a reader gets its own default.
            if (bottomBar4!!.visibility == View.VISIBLE) {
                intent.putExtra("isSocialWidth", bottomBar4!!.width)
                intent.putExtra("isSocialHeight", bottomBar4!!.height)
                intent.putExtra("isSocialScalx", bottomBar4!!.scaleX)
                intent.putExtra("isSocialScalY", bottomBar4!!.scaleY)
                intent.putExtra("isSocialPosx", bottomBar4!!.x)
                intent.putExtra("isSocialPosy", bottomBar4!!.y)
                intent.putExtra("isSocial", true)
                intent.putExtra("socialType", lastFrameName)
                intent.putExtra("socialIndex", socialIndex)
                intent.putExtra("socialIconColor", socialColor)
                intent.putExtra("socialTextColor", socialTextColor)
                intent.putExtra("isSocialName", iconNameRadio!!.isChecked)
                intent.putExtra("isFacebook", isFacebook)
                intent.putExtra("isLinkedIn", isLinkedIn)
                intent.putExtra("isInstagram", isInstagram)
                intent.putExtra("isTwitter", isTwitter)
                intent.putExtra("isYoutube", isYoutube)
            }

            // hasChanges must be non-null; the file is written only when it is true and a bitmap
            // exists. PNG is lossless, so the quality value of 100 has no effect.
            if (hasChanges!! && backgroundBitmap2 != null) {
                // MODE_PRIVATE replaces any earlier file; use closes the stream even
                // if compress throws.
                openFileOutput("watermark.png", Context.MODE_PRIVATE).use { stream ->
                    backgroundBitmap2!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
            }

            // Putting the same key again replaces the value set earlier in the extras.
            intent.putExtra("isWatermark", hasChanges)
        }
    }
}
