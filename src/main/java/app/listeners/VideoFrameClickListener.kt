package app.listeners

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import app.network2.ApiClient
import app.session.helpers.show
import com.obbelio.app.R
import com.obbelio.app.activity.CustomChooseVideoFrameActivity
import com.obbelio.app.activity.VideoFrameSelectListener
import com.obbelio.app.customeditor.textmodule.TextActivity
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import app.colorpicker.ColorPickerDialog as ColorChooserDialog
import com.potyvideo.library.globalEnums.EnumMute as MuteMode
import java.io.File

/**
 * Handles clicks on the controls of CustomChooseVideoFrameActivity;
 * [type] selects the action.
 */
class VideoFrameClickListener(
    val activity: CustomChooseVideoFrameActivity,
    val type: Int
) : View.OnClickListener {

    /**
     * The view argument is ignored. The action depends only on the type fixed at construction, so
     * each control needs its own listener instance. Codes 0 and 19 finish the activity, and so
     * does any code without a branch, through else.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.finish()
            // nudgeView takes a string command. Codes 1, 16, 17 and 18 map to decY, incrX, incrY
            // and incrX, so 16 and 18 do the same thing.
            1 -> activity.nudgeView("decY")
            19 -> activity.finish()
            // Unlike codes 0 and 19, this goes through the activity's back handling, so any
            // override of onBackPressed runs instead of a plain finish.
            3 -> activity.onBackPressed()

            // === Video Controls ===
            4 -> {
                // Play/pause toggle. isTextBold is read with !!, so it must be set before the
                // first click. When it is true, the icon becomes play and the flag goes false.
                // Playback is paused only if mediaPlayer exists and is playing. Example: playing,
                // then click, gives a play icon with mediaPlayer paused and videoPlayer unmuted.
                if (activity.isTextBold!!) {
                    activity.closeImage!!.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
                    activity.isTextBold = false
                    // The null check on mediaPlayer comes before isPlaying, so a missing player
                    // skips the pause, but the icon and flag above have already changed.
                    if (activity.mediaPlayer != null && activity.mediaPlayer!!.isPlaying) {
                        activity.videoPlayer!!.setMute(MuteMode.UNMUTE)
                        activity.mediaPlayer!!.pause()
                    }
                } else {
                    // The flag and pause icon are set even when mediaPlayer is null. videoPlayer
                    // is muted whenever this branch starts mediaPlayer, and unmuted when the
                    // branch above pauses it.
                    activity.isTextBold = true
                    activity.closeImage!!.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24)
                    if (activity.mediaPlayer != null) {
                        activity.videoPlayer!!.setMute(MuteMode.MUTE)
                        activity.mediaPlayer!!.start()
                    }
                }
            }

            // The progress indicator is shown before the sticker request is queued. userToken and
            // frameMode are both forced with !!, so both must be set before this click, or it
            // throws before any request is made. The call and three objects built around the
            // activity go to ApiClient.enqueue in this order: LoadResultHandler,
            // VideoFrameCloseAction, VideoFrameLoadTask.
            15 -> {
                activity.showProgress(true)
                ApiClient.enqueue(
                    ApiClient.getRestApis().getSticker(activity.userToken!!, activity.frameMode!!),
                    LoadResultHandler(activity),
                    VideoFrameCloseAction(activity),
                    VideoFrameLoadTask(activity)
                )
                // These panel and colour changes run right away, not when the response arrives.
                // Each tab branch (10, 11, 12, 14, 15) colours exactly one layout with
                // background_selected and the others with background_deselected. This branch
                // leaves bottomBar2 as it was.
                activity.bottomPanel!!.visibility = View.GONE
                activity.audioLayout2!!.visibility = View.GONE
                // Highlight
                activity.audioLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addFrameLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.headerLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addLogoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                // firstLayout is the one layout marked selected for this action.
                activity.firstLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_selected, activity.theme))
                activity.backgroundColorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.actionBar!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundPanel2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.bottomLayout2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.graphicsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
            }

            5 -> {
                // This is the app's own colour picker, imported under an alias. It is a different
                // class from the library dialog used for code 13. It opens at
                // activity.currentColor and reports through a VideoFrameSelectListener bound to
                // the activity.
                ColorChooserDialog(activity, activity.currentColor, VideoFrameSelectListener(activity)).show()
            }

            13 -> {
                // The library builder is shown with no options set, so the dialog uses the
                // library's defaults.
                ColorPickerDialog.newBuilder().show(activity)
            }

            6 -> throw NullPointerException()

            7 -> {
                activity.isEditMode = true
                // Drawables inflated from the same resource share a ConstantState. Matching it
                // against a freshly loaded bizinfo_selected therefore tells whether the button
                // currently shows the selected background, and the branch toggles the other way.
                // isEditMode becomes true on both paths.
                val constantState = activity.bizInfoButton!!.background.constantState
                val drawable = activity.getDrawable(R.drawable.bizinfo_selected)!!
                if (constantState == drawable.constantState) {
                    activity.deselectBizInfo()
                } else {
                    activity.selectBizInfo()
                }
            }

            8 -> {
                // The icon's current tint serves as the on/off state. A yellow tint means on, so
                // this path sets it to black and removes the overlay background, since resource 0
                // clears it.
                if (activity.toggleIcon!!.imageTintList == ColorStateList.valueOf(activity.getColor(R.color.textcoloryellow))) {
                    activity.toggleIcon!!.imageTintList = ColorStateList.valueOf(activity.getColor(R.color.black))
                    activity.toggleOverlay!!.setBackgroundResource(0)
                } else {
                    activity.toggleIcon!!.imageTintList = ColorStateList.valueOf(activity.getColor(R.color.textcoloryellow))
                    // The task is started only when turning on. Turning off just restores the tint
                    // and clears the overlay.
                    activity.ToggleTask().execute()
                }
            }

            9 -> {
                // This is a generic pick intent limited to image MIME types. It is wrapped in a
                // chooser, so the user picks the app each time. The result returns to the
                // activity's onActivityResult under galleryPickRequest.
                val intent = Intent()
                intent.type = "image/*"
                intent.action = "android.intent.action.PICK"
                activity.startActivityForResult(
                    Intent.createChooser(intent, activity.getString(R.string.select_picture)),
                    activity.galleryPickRequest
                )
            }

            10 -> {
                // The options layout is shown and filled before the other panels are hidden. The
                // control highlight comes from highlightSelectedView, socialShowView gets the
                // bizinfo_selected drawable, and backgroundPanel2 is the layout marked selected.
                activity.optionsLayout!!.show()
                activity.setupDesignOptions()
                // Hide others
                activity.dataRecyclerView!!.visibility = View.GONE
                activity.layerLayout!!.visibility = View.GONE
                activity.bizInfoLayout!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.alignPanel!!.visibility = View.GONE
                activity.colorPanel!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                activity.audioLayout2!!.visibility = View.GONE
                activity.highlightSelectedView(R.id.lay_controlStkr)
                activity.socialShowView!!.setBackgroundResource(R.drawable.bizinfo_selected)
                activity.audioLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addFrameLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.headerLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addLogoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.firstLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundColorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.actionBar!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                // backgroundPanel2 is the only layout given background_selected in this branch.
                activity.backgroundPanel2!!.setBackgroundColor(activity.resources.getColor(R.color.background_selected, activity.theme))
                activity.bottomLayout2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.bottomBar2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.graphicsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
            }

            11 -> {
                // This branch hides the other panels and marks headerLayout selected, then opens
                // TextActivity for new text.
                activity.highlightSelectedView(R.id.lay_controls)
                activity.layerLayout!!.visibility = View.GONE
                activity.bizInfoLayout!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.dataRecyclerView!!.visibility = View.GONE
                activity.colorPanel!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                activity.previewLayout!!.visibility = View.GONE
                activity.audioLayout2!!.visibility = View.GONE
                activity.alignPanel!!.visibility = View.GONE
                activity.audioLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addFrameLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.headerLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_selected, activity.theme))
                activity.addLogoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.firstLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundColorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.actionBar!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundPanel2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.bottomLayout2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.graphicsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.bottomBar2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                // The flag is cleared before TextActivity starts, so it already reads false when
                // the requestTextEdit result comes back.
                activity.editingExistingText = false
                val intent = Intent(activity, TextActivity::class.java)
                activity.startActivityForResult(intent, activity.requestTextEdit)
            }

            12 -> {
                // Unlike code 15, this frame tab makes no network call. It shows dataRecyclerView
                // and colorPanel, hides the other panels, and marks addFrameLayout selected.
                activity.dataRecyclerView!!.visibility = View.VISIBLE
                activity.colorPanel!!.visibility = View.VISIBLE
                activity.bottomPanel!!.visibility = View.GONE
                activity.bizInfoLayout!!.visibility = View.GONE
                activity.previewLayout!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                activity.layerLayout!!.visibility = View.GONE
                activity.audioLayout2!!.visibility = View.GONE
                activity.alignPanel!!.visibility = View.GONE
                activity.audioLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addFrameLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_selected, activity.theme))
                activity.headerLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addLogoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.firstLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundColorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.actionBar!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundPanel2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.bottomLayout2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.bottomBar2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.graphicsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
            }

            14 -> {
                // Background tab: the other panels are hidden and backgroundColorLayout is marked
                // selected. Then the title is set, the scroll view is centred, and selection
                // borders are cleared before the request below.
                activity.bottomPanel!!.visibility = View.GONE
                activity.bizInfoLayout!!.visibility = View.GONE
                activity.dataRecyclerView!!.visibility = View.GONE
                activity.colorPanel!!.visibility = View.GONE
                activity.previewLayout!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                activity.layerLayout!!.visibility = View.GONE
                activity.audioLayout2!!.visibility = View.GONE
                activity.audioLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addFrameLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.headerLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addLogoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.firstLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundColorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_selected, activity.theme))
                activity.bottomLayout2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.actionBar!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundPanel2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.bottomBar2!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.graphicsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.colorPanelLayout!!.visibility = View.GONE
                // The title is a literal string, not a string resource, so it is not localised.
                activity.titleTextView!!.text = "set Effects"
                activity.centerScrollView()
                activity.clearSelectionBorders()
                activity.colorPanelLayout!!.visibility = View.GONE
                activity.centerScrollView()
                activity.clearSelectionBorders()
                activity.alignPanel!!.visibility = View.GONE
                activity.actionPanel!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                if (activity.layerLayout!!.visibility == View.VISIBLE) {
                    activity.layerLayout!!.startAnimation(activity.hideAnimation)
                    activity.layerLayout!!.visibility = View.GONE
                }
                // The background request uses the same token and frameMode as code 15, both forced
                // with !!. Here VideoFrameLoadTask is passed first and last, with
                // VideoFrameResultHandler between them. That order differs from the sticker
                // request above.
                activity.showProgress(true)
                ApiClient.enqueue(
                    ApiClient.getRestApis().getBackground(activity.userToken!!, activity.frameMode!!),
                    VideoFrameLoadTask(activity),
                    VideoFrameResultHandler(activity),
                    VideoFrameLoadTask(activity)
                )
            }

            18, 16 -> activity.nudgeView("incrX")
            17 -> activity.nudgeView("incrY")
            21 -> {
                // Before the dialog opens, panels are cleared. layerLayout and colorPanel2 play
                // hideAnimation only when currently visible, so already hidden panels don't
                // animate again. The guideline is removed and the scroll view is centred.
                activity.alignPanel!!.visibility = View.GONE
                if (activity.layerLayout!!.visibility == View.VISIBLE) {
                    activity.layerLayout!!.startAnimation(activity.hideAnimation)
                    activity.layerLayout!!.visibility = View.GONE
                }
                if (activity.colorPanel2!!.visibility == View.VISIBLE) {
                    activity.colorPanel2!!.startAnimation(activity.hideAnimation)
                    activity.colorPanel2!!.visibility = View.GONE
                }
                activity.guidelineView!!.visibility = View.GONE
                activity.centerScrollView()
                activity.clearSelectionBorders()
                // The watermark dialog is built fresh on every click with the AlertDialogTheme
                // style.
                val remDialog = Dialog(activity, R.style.AlertDialogTheme)
                remDialog.setContentView(R.layout.remove_watermark_vidadv_dialog)
                // These casts are non-null, so each id must exist in the dialog layout with the
                // matching view type, or the click throws.
                val headerText = remDialog.findViewById<View>(R.id.headertext) as TextView
                headerText.setTypeface(activity.customTypeface)
                val removeWatermarkMsg = remDialog.findViewById<View>(R.id.remove_watermark_msg) as TextView
                removeWatermarkMsg.setTypeface(activity.customTypeface)
                val noThanksButton = remDialog.findViewById<View>(R.id.no_thanks) as Button
                noThanksButton.setTypeface(activity.customTypeface)
                // Both buttons get listeners built from the same dialog and the same code 7. What
                // each button does beyond that is decided by those listener classes.
                noThanksButton.setOnClickListener(DismissClickListener(remDialog, 7))
                val watchAdButton = remDialog.findViewById<View>(R.id.watch_ad) as Button
                watchAdButton.setTypeface(activity.customTypeface)
                watchAdButton.setOnClickListener(WatchAdClickListener(remDialog, 7))
                remDialog.show()
            }

            20 -> {
                // overridePendingTransition is set before the dismiss. An enter animation of 0
                // means none, and trans_left_out is used as the exit animation for the next
                // transition.
                activity.overridePendingTransition(0, R.anim.trans_left_out)
                activity.graphicDialog!!.dismiss()
            }

            2 -> {
                // isEditMode is set first, so it is already true when selectColoredFrames runs.
                activity.isEditMode = true
                activity.selectColoredFrames()
            }

            22 -> {
                // The loading dialog is dismissed before the colour chooser opens, so the two are
                // not shown together. The chooser starts at colour 0 and reports through
                // VideoFrameColorPickListener.
                activity.loadingDialog!!.dismiss()
                ColorChooserDialog(activity, 0, VideoFrameColorPickListener(activity)).show()
            }

            23 -> {
                activity.loadingDialog!!.dismiss()
                // Camera capture: the target file is a fixed name under a subfolder of the public
                // Pictures directory. cameraImageFile is assigned before the try block, so it
                // stays set even if the launch below fails.
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                activity.cameraImageFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SampleApp/temp.jpg")
                val applicationContext = activity.applicationContext
                try {
                    // FileProvider turns the file into a content URI under a fixed authority. It
                    // throws if the path is not covered by that provider's configured paths, and
                    // any exception here shows the toast instead of opening the camera.
                    val temp = FileProvider.getUriForFile(applicationContext, "obbelio", activity.cameraImageFile!!)
                    // The capture app is chosen at run time, so read and write access to the URI
                    // is granted to every activity that resolves the intent. The same flags are
                    // also added to the intent itself. The result returns under photoPickRequest.
                    val resInfoList = activity.packageManager.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    for (info in resInfoList) {
                        activity.grantUriPermission(info.activityInfo.packageName, temp, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, temp)
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivityForResult(cameraIntent, activity.photoPickRequest)
                } catch (ex: Exception) {
                    Toast.makeText(activity, "Unable to open the camera", Toast.LENGTH_SHORT).show()
                }
            }

            // dialog is forced with !!, so this throws if no dialog has been assigned. Any type
            // code without a branch finishes the activity.
            24 -> activity.dialog!!.dismiss()
            else -> activity.finish()
        }
    }
}
