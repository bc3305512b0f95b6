/*
 * Copies the photo frame editor's current state into an Intent as extras. Along the way it writes
 * one or two PNG snapshots into the activity's private files. As an (Intent) -> Unit it is applied
 * to an Intent the caller already holds, and one invoke call does everything in a fixed order:
 * base settings, custom frame geometry or a template marker, profile type, the social block while
 * its view is shown, the watermark file, and finally the image sizes. themeMode, socialView and
 * hasChanges must be set beforehand, or the !! dereferences throw.
 */
package com.obbelio.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View

class CompactIntentExtrasBuilder(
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
        // themeMode!! throws a NullPointerException here, before either PNG is written, if no
        // theme mode has been set.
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
        intent.putExtra(
            "actualHeight",
            activity.screenHeight
        )

        // isCustom is 2 when a template is selected, and then only that key is added; with no
        // template it is 3 and the closeImage size and position follow, so a reader must check
        // isCustom before relying on the isCustom* keys.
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

            // closeImage and previewFrame must be non-null on this path; the preview is rendered
            // and written synchronously, so custom.png is complete once invoke returns, and
            // because PNG is lossless the quality value 100 does not change the output.
            val previewBitmap = activity.captureView(activity.previewFrame!!)
            // Context.MODE_PRIVATE replaces any existing custom.png.
            val previewOutputStream = activity.openFileOutput(
                "custom.png",
                Context.MODE_PRIVATE
            )
            previewBitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                previewOutputStream
            )
            previewOutputStream.close()
        }

        // An empty frameName2 falls back to profileType: with frameName2 "" and profileType "A"
        // the extra is "A", while any non-empty frameName2 is sent as it is.
        intent.putExtra(
            "profile_type",
            if (activity.frameName2 == "") activity.profileType else activity.frameName2
        )

        // No social extras, not even isSocial, are put while socialView is hidden.
        if (activity.socialView!!.visibility == View.VISIBLE) {
            intent.putExtra(
                "isSocialWidth",
                activity.socialView!!.width
            )
            intent.putExtra(
                "isSocialHeight",
                activity.socialView!!.height
            )
            intent.putExtra(
                "isSocialScalx",
                activity.socialView!!.scaleX
            )
            intent.putExtra(
                "isSocialScalY",
                activity.socialView!!.scaleY
            )
            // Only x gets a band offset chosen by baseDimension, and y goes out unchanged: 720
            // gives x + 24, 1600 gives x + 47, and anything from 1080 to 1440 inclusive, such as
            // 1080 itself, gives x + 36.
            intent.putExtra(
                "isSocialPosx",
                if (activity.baseDimension < 1080.0f) {
                    activity.socialView!!.x + 24.0f
                } else if (activity.baseDimension > 1440.0f) {
                    activity.socialView!!.x + 47.0f
                } else {
                    activity.socialView!!.x + 36.0f
                }
            )
            intent.putExtra(
                "isSocialPosy",
                activity.socialView!!.y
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
            // radioButton!! throws if socialView is visible but radioButton was never set.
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

        // hasChanges!! throws if it is null; when true, hideToolbar must be non-null and its
        // bitmap replaces watermark.png, and when false no file is touched and any earlier
        // watermark.png stays on disk.
        if (activity.hasChanges!!) {
            val watermarkOutputStream = activity.openFileOutput(
                "watermark.png",
                Context.MODE_PRIVATE
            )
            activity.hideToolbar!!.compress(
                Bitmap.CompressFormat.PNG,
                100,
                watermarkOutputStream
            )
            watermarkOutputStream.close()
        }

        // isWatermark is put whether or not the file was written, so the receiver gets an explicit
        // true or false.
        intent.putExtra(
            "isWatermark",
            activity.hasChanges
        )
        // The sizes go out as image_height = lastColorName and image_width = frameResolution, the
        // same pairing PhotoEditorUploadTask sends as height and width.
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
