/*
 * Fills an Intent from CustomSaveEditorActivity for the selected frame's thumbnail. It carries the
 * same size, watermark, mode, profile and bottom-layout extras as OriginalIntentBuilder, but uses
 * the thumbnail path and frameIndex as isCustom. When isSaved is true and backgroundBitmap exists,
 * it writes the bitmap as a PNG to the private file "watermark.png".
 */
package com.obbelio.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.media.b_2
import android.view.View

class ThumbnailIntentBuilder(
    private val activity: CustomSaveEditorActivity
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {

        with(activity) {

            // frames must be non-null, and selectedIndex must be in range with a non-null entry
            // there, or this throws.
            intent.putExtra(
                "photo_path",
                frames!![selectedIndex]!!.thumbnail_image
            )

            intent.putExtra("image_type", 1)

            b_2.B(frameHeight, intent, "normal_business_limit")
            b_2.B(frameWidth, intent, "political_business_limit")
            b_2.B(frameSpacing, intent, "user_download_type")

            intent.putExtra("watermark", templateName)
            intent.putExtra("watermark_dark", darkWatermarkImage)

            // Put again at the end with the same value, so the later write simply replaces this
            // one.
            intent.putExtra("isWatermark", isSaved)

            intent.putExtra("isLight", isEdited)
            intent.putExtra("isAudio", hasChanged)
            intent.putExtra("isPolitical", isAltMode)

            intent.putExtra("durationTime", cachedPath)

            // The selected frame's index is sent here, where OriginalIntentBuilder always sends 2.
            intent.putExtra("isCustom", frameIndex)

            intent.putExtra(
                "profile_type",
                if (profileKey == "") profile else profileKey
            )

            intent.putExtra("actualHeight", screenHeight2)

            // Visibility gates every social extra: a hidden layout leaves all of them out.
            // bottomLayout and selectedRadio must be non-null.
            if (bottomLayout!!.visibility == View.VISIBLE) {

                intent.putExtra("isSocialWidth", bottomLayout!!.width)
                intent.putExtra("isSocialHeight", bottomLayout!!.height)

                intent.putExtra("isSocialScalx", bottomLayout!!.scaleX)
                intent.putExtra("isSocialScalY", bottomLayout!!.scaleY)

                intent.putExtra("isSocialPosx", bottomLayout!!.x)
                intent.putExtra("isSocialPosy", bottomLayout!!.y)

                intent.putExtra("isSocial", true)
                intent.putExtra("socialType", colorMode)

                intent.putExtra("socialIndex", defaultFontSize)
                intent.putExtra("socialIconColor", minFontSize)

                intent.putExtra("socialTextColor", insertIndex)

                intent.putExtra("isSocialName", selectedRadio!!.isChecked)

                intent.putExtra("isFacebook", canDrag)
                intent.putExtra("isLinkedIn", canDraw)
                intent.putExtra("isInstagram", canScale)
                intent.putExtra("isTwitter", canEdit)
                intent.putExtra("isYoutube", canRotate)
            }

            if (isSaved!!) {
                // A null bitmap skips the write, yet isWatermark still goes out as true.
                if (backgroundBitmap != null) {

                    // MODE_PRIVATE overwrites any previous file. use closes the stream even if
                    // compress throws.
                    activity.openFileOutput(
                        "watermark.png",
                        Context.MODE_PRIVATE
                    ).use { stream ->

                        backgroundBitmap!!.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            stream
                        )
                    }
                }
            }

            intent.putExtra("isWatermark", isSaved)
        }
    }
}
