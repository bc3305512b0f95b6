/*
 * Fills an Intent with CustomSaveEditorActivity's state for the default frame image. The extras
 * cover the photo path, three size values passed through b_2.B, watermark and mode flags, the
 * profile type and screen values. When bottomLayout is visible, it also adds that layout's size,
 * scale, position, style indexes and platform flags. When isSaved is true, it writes
 * backgroundBitmap as a PNG to the private file "watermark.png" before recording isWatermark.
 * Unlike ThumbnailIntentBuilder, it uses defaultFrameImage and a fixed isCustom of 2.
 */
package com.obbelio.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.media.b_2
import android.view.View

class OriginalIntentBuilder(
    private val activity: CustomSaveEditorActivity
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {

        with(activity) {

            intent.putExtra(
                "photo_path",
                defaultFrameImage
            )

            intent.putExtra("image_type", 1)

            // Each b_2.B call takes a value, the intent and a key. Key and field names differ:
            // frameHeight goes under "normal_business_limit".
            b_2.B(
                frameHeight,
                intent,
                "normal_business_limit"
            )

            b_2.B(
                frameWidth,
                intent,
                "political_business_limit"
            )

            b_2.B(
                frameSpacing,
                intent,
                "user_download_type"
            )

            intent.putExtra("watermark", templateName)
            intent.putExtra("watermark_dark", darkWatermarkImage)

            intent.putExtra("isLight", isEdited)
            intent.putExtra("isAudio", hasChanged)

            intent.putExtra("isPolitical", isAltMode)

            intent.putExtra("durationTime", cachedPath)

            intent.putExtra("actualHeight", screenHeight2)

            val pageInfo = currentPageInfo

            intent.putExtra("isCustom", 2)

            // Falls back to profile when profileKey is empty, otherwise sends profileKey.
            intent.putExtra(
                "profile_type",
                if (profileKey == "") profile else profileKey
            )

            // bottomLayout must be non-null. When it is hidden, none of these keys, including
            // isSocial, are added, so the receiver finds them absent.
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

                // selectedRadio must be non-null whenever the bottom layout is visible.
                intent.putExtra(
                    "isSocialName",
                    selectedRadio!!.isChecked
                )

                intent.putExtra("isFacebook", canDrag)
                intent.putExtra("isLinkedIn", canDraw)
                intent.putExtra("isInstagram", canScale)
                intent.putExtra("isTwitter", canEdit)
                intent.putExtra("isYoutube", canRotate)
            }

            // isSaved must be non-null here. When it is true, backgroundBitmap must be non-null
            // too, since it is unwrapped without a check.
            if (isSaved!!) {

                // MODE_PRIVATE replaces any earlier "watermark.png" in the app's files directory.
                val stream =
                    activity.openFileOutput(
                        "watermark.png",
                        Context.MODE_PRIVATE
                    )

                // use closes the stream even if compress throws. PNG is lossless, so Android
                // ignores the quality value of 100.
                stream.use {
                    backgroundBitmap!!.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        stream
                    )
                }
            }

            // Put after the write, so a true value means the file was written during this call.
            intent.putExtra("isWatermark", isSaved)

            intent.putExtra(
                "image_height",
                heightText
            )

            intent.putExtra(
                "image_width",
                heightParam
            )

            b_2.B(
                screenHeight,
                intent,
                "image_height_screen"
            )

            b_2.B(
                angle,
                intent,
                "image_width_screen"
            )
        }
    }
}
