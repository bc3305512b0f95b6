/*
 * Fills an Intent with the photo frame editor's state as extras. It also writes the custom preview
 * and, when needed, the watermark into the activity's private files as PNGs. Used as an (Intent)
 * -> Unit, it does all of this in a single invoke on an Intent the caller supplies. It puts the
 * same keys as CompactIntentExtrasBuilder, but shifts the social position on both axes and closes
 * each file stream through use, even if compress throws. themeMode, socialView and hasChanges must
 * be non-null; closeImage and previewFrame must also be non-null when no template is set.
 */
package com.obbelio.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View

class FullIntentExtrasBuilder(
    val activity: CustomPhotoFrameEditorActivityNew
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra(
            "photo_path",
            activity.currentText
        )
        intent.putExtra(
            "image_type",
            activity.undoIndex
        )
        intent.putExtra(
            "normal_business_limit",
            activity.heightValue
        )
        intent.putExtra(
            "political_business_limit",
            activity.widthValue
        )
        intent.putExtra(
            "user_download_type",
            activity.userDownloadType
        )
        // The !! here throws before any file is written if themeMode is null.
        intent.putExtra(
            "user_frame_type",
            activity.themeMode!!
        )
        intent.putExtra(
            "watermark",
            activity.watermarkText
        )
        intent.putExtra(
            "watermark_dark",
            activity.mediaTitle
        )
        intent.putExtra(
            "isLight",
            activity.changeFrameFlag
        )
        intent.putExtra(
            "isAudio",
            activity.audioReady
        )
        intent.putExtra(
            "isPolitical",
            activity.businessFramesLoaded
        )
        intent.putExtra(
            "durationTime",
            activity.selectedFontName
        )
        // frameName2 wins unless it is exactly the empty string: frameName2 "Gold" sends "Gold",
        // and frameName2 "" sends profileType instead.
        intent.putExtra(
            "profile_type",
            if (activity.frameName2 == "") activity.profileType else activity.frameName2
        )
        intent.putExtra(
            "actualHeight",
            activity.screenHeight
        )

        // A selected template gives isCustom 2 with no further custom keys; otherwise isCustom is
        // 3 and is followed by the closeImage width, height and x/y, which a reader should fetch
        // only for 3.
        if (activity.currentTemplate != null) {
            intent.putExtra("isCustom", 2)
        } else {
            intent.putExtra("isCustom", 3)
            intent.putExtra(
                "isCustomWidth",
                activity.closeImage!!.width
            )
            intent.putExtra(
                "isCustomheight",
                activity.closeImage!!.height
            )
            intent.putExtra(
                "isCustomposx",
                activity.closeImage!!.x
            )
            intent.putExtra(
                "isCustomposy",
                activity.closeImage!!.y
            )
            // previewFrame is rendered to a bitmap and written under MODE_PRIVATE, and use closes
            // the stream when compress returns or throws; PNG ignores the quality value 100.
            val previewBitmap = activity.captureView(activity.previewFrame!!)
            // MODE_PRIVATE replaces any existing custom.png.
            activity.openFileOutput(
                "custom.png",
                Context.MODE_PRIVATE
            ).use { previewOutputStream ->
                previewBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    previewOutputStream
                )
            }
        }

        // The social extras, including isSocial, are only put while socialView
        // is shown, so a receiver must cope with their absence.
        if (activity.socialView!!.visibility == View.VISIBLE) {
            intent.putExtra(
                "isSocialWidth",
                activity.socialView!!.width
            )
            intent.putExtra(
                "isSocialHeight",
                activity.socialView!!.height
            )
            // The same offset is applied to both coordinates
            val socialOffset = if (activity.baseDimension < 1080.0f) {
                // Below 1080 the smallest offset is taken; exactly 1080 and exactly 1440 both fall
                // through to the final 40 branch.
                25.0f
            } else if (activity.baseDimension > 1440.0f) {
                50.0f
            } else {
                40.0f
            }
            // Worked values: baseDimension 900 adds 25, 1440 adds 40 and 2160 adds 50; at 1440
            // with x 100 and y 200 the extras are 140 and 240.
            intent.putExtra(
                "isSocialPosx",
                activity.socialView!!.x + socialOffset
            )
            intent.putExtra(
                "isSocialPosy",
                activity.socialView!!.y + socialOffset
            )
            intent.putExtra(
                "isSocialScalx",
                activity.socialView!!.scaleX
            )
            intent.putExtra(
                "isSocialScalY",
                activity.socialView!!.scaleY
            )
            intent.putExtra("isSocial", true)
            intent.putExtra(
                "socialType",
                activity.facebookUrl
            )
            intent.putExtra(
                "socialIndex",
                activity.saveWithDefaultName
            )
            intent.putExtra(
                "socialIconColor",
                activity.colorValue2
            )
            intent.putExtra(
                "socialTextColor",
                activity.defaultColor
            )
            // radioButton!! throws if the social view is shown but radioButton was never set.
            intent.putExtra(
                "isSocialName",
                activity.radioButton!!.isChecked
            )
            intent.putExtra(
                "isFacebook",
                activity.showRulers
            )
            intent.putExtra(
                "isLinkedIn",
                activity.isCustomAudio
            )
            intent.putExtra(
                "isInstagram",
                activity.snapEnabled
            )
            intent.putExtra(
                "isTwitter",
                activity.showToolbar
            )
            intent.putExtra(
                "isYoutube",
                activity.autoSave
            )
        }

        // hasChanges!! throws when it is null; true overwrites watermark.png from the hideToolbar
        // bitmap, which must then be non-null, and false leaves any existing watermark.png
        // untouched.
        if (activity.hasChanges!!) {
            activity.openFileOutput(
                "watermark.png",
                Context.MODE_PRIVATE
            ).use { watermarkOutputStream ->
                activity.hideToolbar!!.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    watermarkOutputStream
                )
            }
        }

        // isWatermark is sent in both cases, so the receiver always gets an explicit value.
        intent.putExtra(
            "isWatermark",
            activity.hasChanges
        )
        // lastColorName goes out as the height and frameResolution as the width, matching how
        // PhotoEditorUploadTask labels them.
        intent.putExtra(
            "image_height",
            activity.lastColorName
        )
        intent.putExtra(
            "image_width",
            activity.frameResolution
        )
        intent.putExtra(
            "image_height_screen",
            activity.screenHeight2
        )
        intent.putExtra(
            "image_width_screen",
            activity.screenWidth
        )
    }
}
