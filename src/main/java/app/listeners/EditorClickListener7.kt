/*
 * Dispatches clicks in the custom logo-frame editor to one of twenty-four numbered actions chosen
 * by a fixed integer code, with any other code finishing the activity, so one listener class
 * serves many buttons. Each branch works directly on the editor activity's public fields and
 * methods. It toggles panel visibility, marks one bottom tab by passing background_selected to
 * d_2.t while the other tabs get background_deselected, starts other activities, opens color
 * dialogs, drives the media player, or queues network calls through ApiClient. The listener keeps
 * no state of its own, ignores the clicked view and leaves every effect on the activity. Many
 * branches force-unwrap activity fields with !!, so those views and values must exist before a
 * click arrives.
 */
package app.listeners

import com.obbelio.app.activity.SizePickListener

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.d_2
import androidx.core.content.FileProvider
import app.colorpicker.ColorPickerDialog as ColorChooserDialog
import app.network2.ApiClient
import app.session.helpers.show
import com.obbelio.app.R
import com.obbelio.app.activity.ChooseFrameListActivity
import com.obbelio.app.activity.CustomLogoFrameEditorActivity
import com.obbelio.app.activity.PremiumBgRemoverActivity
import com.obbelio.app.activity.SongListActivity
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import java.io.File
import com.bumptech.glide.Glide

/**
 * Holds the editor activity and an action code that is fixed at construction, so a button's
 * behavior is set when its listener is created; for example, an instance built with 15 always
 * nudges the selection with decX.
 */
class EditorClickListener7(val activity: CustomLogoFrameEditorActivity, val action: Int) : View.OnClickListener {
    /**
     * Branches only on action and never reads v, so one instance behaves the same whichever view
     * it is attached to.
     */
    override fun onClick(v: View?) {
        when (action) {

            0 -> {
                // Actions 0, 1, 15 and 16 all go through nudgeSelected and differ only in the
                // direction string: incrX, incrY, decX and decY.
                activity.nudgeSelected("incrX")
            }
            1 -> {
                activity.nudgeSelected("incrY")
            }
            2 -> {
                // Sets frameSelected before calling selectFrameA, so that method already sees the
                // flag as true; action 14 sets the same flag without the follow-up call.
                activity.frameSelected = true
                activity.selectFrameA()
            }
            3 -> {
                val intent2 = Intent(activity, ChooseFrameListActivity::class.java)
                // Maps businessType to the extra: exactly normal gives Business and any other
                // value gives Photo. A null businessType throws before the activity starts,
                // because equals is called on the unwrapped value.
                intent2.putExtra(
                    "business_type",
                    if (activity.businessType!!.equals("normal")) "Business" else "Photo"
                )
                // A negative request code starts the activity but delivers no result back to
                // onActivityResult.
                activity.startActivityForResult(intent2, -1, null)
            }
            4 -> {
                // Opens the aliased color chooser with socialTextColor in the color argument and a
                // SizePickListener built on the activity; action 21 uses the same dialog with
                // Color.TRANSPARENT in that argument.
                ColorChooserDialog(
                    activity,
                    activity.socialTextColor,
                    SizePickListener(activity)
                ).show()
            }
            5 -> {
                throw NullPointerException()
            }
            6 -> {
                // audioReady being true means playback is on, so a click then shows the play icon,
                // clears the flag and pauses. When it is false, the click sets it, shows the pause
                // icon and starts playback. The flag and the icon flip even when mediaPlayer is
                // null, because only the player calls are guarded, and a null audioReady throws.
                if (activity.audioReady!!) {
                    activity.logoImage!!.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
                    activity.audioReady = false
                    // pause is sent only to a player that exists and reports isPlaying.
                    if (activity.mediaPlayer != null && activity.mediaPlayer!!.isPlaying) {
                        activity.mediaPlayer!!.pause()
                    }
                } else {
                    activity.audioReady = true
                    activity.logoImage!!.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24)
                    if (activity.mediaPlayer != null) {
                        activity.mediaPlayer!!.start()
                    }
                }
            }
            7 -> {
                // Hides the other tool panels and shows only the audio panel before the song
                // picker launches, so the editor is already on the audio tab while the picker is
                // open.
                activity.addFramePanel!!.visibility = View.GONE
                activity.bgRecycler!!.visibility = View.GONE
                activity.stickerPanel!!.visibility = View.GONE
                activity.bizInfoLayout!!.visibility = View.GONE
                activity.bottomBar!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                activity.framePanelLayout!!.visibility = View.GONE
                activity.bottomPanelLayout!!.visibility = View.GONE
                activity.audioPanel!!.visibility = View.VISIBLE
                activity.selectBottomTab(R.id.lay_controlStkr)

                // audioLayout is the one layout passed background_selected, and every other tab
                // layout is passed background_deselected. Actions 8, 9, 12 and 13 follow the same
                // pattern, each with a different selected tab.
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_selected, activity.audioLayout!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_deselected, activity.addFrameLayout!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_deselected, activity.addTextLayout!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_deselected, activity.addLogoLayout!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_deselected, activity.bottomToolbar!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_deselected, activity.backgroundColorLayout!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_deselected, activity.businessInfoLayout!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_deselected, activity.optionsLayout!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_deselected, activity.effectsLayout!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_deselected, activity.bottomLayout2!!
                )
                // In this branch fontTab gets its color directly from Resources.getColor with the
                // activity theme, while actions 8, 9, 12 and 13 pass fontTab to d_2.t.
                activity.fontTab!!.setBackgroundColor(
                    activity.getResources().getColor(
                        R.color.background_deselected, activity.getTheme()
                    )
                )
                // The song list receives businessType under user_business_type, and its result
                // returns tagged with requestCodeAudio.
                val intent = Intent(activity, SongListActivity::class.java)
                intent.putExtra("user_business_type", activity.businessType!!)
                activity.startActivityForResult(intent, activity.requestCodeAudio)
            }
            8 -> {
                // leftLayout is passed to show and the social icon options are prepared before the
                // other panels are hidden. Unlike action 7, this branch leaves addFramePanel as it
                // is.
                show(activity.leftLayout!!)
                activity.initSocialIconOptions()
                activity.bgRecycler!!.visibility = View.GONE
                activity.stickerPanel!!.visibility = View.GONE
                activity.bizInfoLayout!!.visibility = View.GONE
                activity.bottomBar!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                activity.framePanelLayout!!.visibility = View.GONE
                activity.bottomPanelLayout!!.visibility = View.GONE
                activity.audioPanel!!.visibility = View.GONE
                activity.selectBottomTab(R.id.lay_controlStkr)

                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.audioLayout!!
                )
                // socialShowIconText gets the bizinfo_selected drawable as its background, in
                // addition to optionsLayout being the tab passed background_selected.
                activity.socialShowIconText!!.setBackgroundResource(R.drawable.bizinfo_selected)
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.addFrameLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.addTextLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.addLogoLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.bottomToolbar!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.backgroundColorLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.businessInfoLayout!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_selected, activity.optionsLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.effectsLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.bottomLayout2!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.fontTab!!
                )
            }
            9 -> {
                // Shows the business-info panel and hides the rest, with businessInfoLayout as the
                // selected tab. Unlike actions 7 and 8, this branch does not call selectBottomTab.
                activity.bizInfoLayout!!.visibility = View.VISIBLE
                activity.framePanelLayout!!.visibility = View.GONE
                activity.bottomBar!!.visibility = View.GONE
                activity.bgRecycler!!.visibility = View.GONE
                activity.addFramePanel!!.visibility = View.GONE
                activity.bottomPanelLayout!!.visibility = View.GONE
                activity.stickerPanel!!.visibility = View.GONE
                activity.audioPanel!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.audioLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.addFrameLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.addTextLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.addLogoLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.bottomToolbar!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.backgroundColorLayout!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_selected, activity.businessInfoLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.optionsLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.effectsLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.bottomLayout2!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.fontTab!!
                )
            }
            10 -> {
                // Clears Glide's bitmap pool, releasing the bitmaps held for reuse, before handing
                // control to the activity's normal back handling.
                Glide.get(activity).getBitmapPool().clearMemory()
                activity.onBackPressed()
            }
            11 -> {
                // Shows the jaredrummler ColorPickerDialog built with default builder settings.
                // Unlike actions 4 and 21, no listener is passed here.
                ColorPickerDialog.newBuilder().show(activity)
            }
            12 -> {
                // Hides the panels, marks backgroundColorLayout as the selected tab, resets the
                // tool and color panels, and then requests background images.
                activity.bottomBar!!.visibility = View.GONE
                activity.bizInfoLayout!!.visibility = View.GONE
                activity.bgRecycler!!.visibility = View.GONE
                activity.framePanelLayout!!.visibility = View.GONE
                activity.addFramePanel!!.visibility = View.GONE
                activity.bottomPanelLayout!!.visibility = View.GONE
                activity.stickerPanel!!.visibility = View.GONE
                activity.audioPanel!!.visibility = View.GONE
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.audioLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.addFrameLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.addTextLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.addLogoLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.bottomToolbar!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_selected, activity.backgroundColorLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.effectsLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.businessInfoLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.optionsLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.bottomLayout2!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.fontTab!!
                )
                activity.toolPanel!!.visibility = View.GONE
                activity.titleText2!!.text = "set Effects"
                activity.adjustScrollView()
                activity.hideColorPanel()
                activity.toolPanel!!.visibility = View.GONE
                activity.adjustScrollView()
                activity.hideColorPanel()
                activity.colorPanel2!!.visibility = View.GONE
                activity.cancelPanel!!.visibility = View.GONE
                activity.bottomPanelLayout!!.visibility = View.GONE
                if (activity.stickerPanel!!.visibility == View.VISIBLE) {
                    activity.stickerPanel!!.startAnimation(activity.slideAnimation)
                    activity.stickerPanel!!.visibility = View.GONE
                }
                // Shows the custom dialog, then builds the getBackground call from currentOrder
                // and businessType, which must both be non-null, and hands it to ApiClient.enqueue
                // with three callbacks bound to the activity.
                activity.setCustomDialogVisible(true)
                ApiClient.enqueue(
                    ApiClient.getRestApis().getBackground(
                        activity.currentOrder!!, activity.businessType!!
                    ),
                    LogoFrameLoadCallback(activity),
                    DismissOnResultTask(activity),
                    LogoResetLambda(activity)
                )
            }
            13 -> {
                // Uses the same request pattern as action 12 but for stickers. The dialog is shown
                // and the call queued first, and the panel and tab changes follow; bottomToolbar
                // is the tab passed background_selected, and bottomLayout2 is not passed here.
                activity.setCustomDialogVisible(true)
                ApiClient.enqueue(
                    ApiClient.getRestApis().getSticker(
                        activity.currentOrder!!, activity.businessType!!
                    ),
                    LogoFrameCallback(activity),
                    LogoFrameEditorCallback(activity),
                    EditorSaveCallback(activity)
                )
                activity.bottomBar!!.visibility = View.GONE
                activity.audioPanel!!.visibility = View.GONE
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.audioLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.addFrameLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.addTextLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.addLogoLayout!!
                )
                d_2.t(
                    activity, activity.getResources(),
                    R.color.background_selected, activity.bottomToolbar!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.backgroundColorLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.businessInfoLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.optionsLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.effectsLayout!!
                )
                d_2.t(
                    activity, activity.getResources(), R.color.background_deselected,
                    activity.fontTab!!
                )
            }
            14 -> {
                activity.frameSelected = true
            }
            15 -> {
                activity.nudgeSelected("decX")
            }
            16 -> {
                activity.nudgeSelected("decY")
            }
            17 -> {
                // Finishes the activity directly, without the bitmap-pool clearing that action 10
                // does.
                activity.finish()
            }
            18 -> {
                // audioInitialized must be non-null. The player is stopped only while it is
                // playing, but once audio is initialized it is released and the reference is
                // dropped either way.
                if (activity.audioInitialized!!) {
                    if (activity.mediaPlayer != null) {
                        if (activity.mediaPlayer!!.isPlaying) {
                            activity.mediaPlayer!!.stop()
                        }
                        activity.mediaPlayer!!.release()
                    }
                    activity.mediaPlayer = null
                }
                // With a custom background the frame is saved again on a new thread. Otherwise
                // currentPath is emptied, resource id 0 removes the background drawable, and
                // restoreFrame runs on a new thread. Neither thread is joined, so onClick returns
                // before that work completes.
                if (activity.hasCustomBackground) {
                    Thread(Runnable { activity.reSaveFrame() }).start()
                } else {
                    activity.currentPath = ""
                    activity.backgroundImage!!.setImageResource(0)
                    Thread(Runnable { activity.restoreFrame() }).start()
                }
            }
            19 -> {
                // Uses the same negative request code as action 3, so the background remover sends
                // no result back.
                val intent2 = Intent(activity, PremiumBgRemoverActivity::class.java)
                activity.startActivityForResult(intent2, -1, null)
            }
            20 -> {
                // The sticker panel and the bottom panel each slide out with slideAnimation only
                // when they are visible, and are then hidden. The guideline view and the color
                // panels are hidden without animation.
                activity.colorPanel2!!.visibility = View.GONE
                if (activity.stickerPanel!!.visibility == View.VISIBLE) {
                    activity.stickerPanel!!.startAnimation(activity.slideAnimation)
                    activity.stickerPanel!!.visibility = View.GONE
                }
                if (activity.bottomPanelLayout!!.visibility == View.VISIBLE) {
                    activity.bottomPanelLayout!!.startAnimation(activity.slideAnimation)
                    activity.bottomPanelLayout!!.visibility = View.GONE
                }
                activity.guidelineView!!.visibility = View.GONE
                activity.adjustScrollView()
                activity.hideColorPanel()
                // Builds the dialog on AlertDialogTheme and reuses one TextView variable for the
                // header, the message and both buttons. Button extends TextView, so the Button
                // casts still fit that variable.
                val dialog = Dialog(activity, R.style.AlertDialogTheme)
                dialog.setContentView(R.layout.remove_watermark_vidadv_dialog)
                var title = dialog.findViewById<View>(R.id.headertext) as TextView
                // Each call styles the given view and returns the next view looked up in the dialog
                title = d_2.f(
                    title, activity.fontTypeface, dialog, R.id.remove_watermark_msg,
                    "null cannot be cast to non-null type android.widget.TextView"
                ) as TextView
                title = d_2.f(
                    title, activity.fontTypeface, dialog, R.id.no_thanks,
                    "null cannot be cast to non-null type android.widget.Button"
                ) as Button
                // no_thanks gets the editor font and a listener built from the dialog and 10, and
                // watch_ad below gets one built from the dialog and 9.
                title.typeface = activity.fontTypeface
                title.setOnClickListener(DismissDialogListener2(dialog, 10))
                title = dialog.findViewById<View>(R.id.watch_ad) as Button
                title.typeface = activity.fontTypeface
                title.setOnClickListener(DialogDismissListener(dialog, 9))
                dialog.show()
            }
            21 -> {
                // Dismisses the loading dialog first and then opens the color chooser with
                // ColorPickedListener as its listener argument.
                activity.loadingDialog!!.dismiss()
                ColorChooserDialog(activity, Color.TRANSPARENT, ColorPickedListener(activity)).show()
            }

            22 -> {
                // After dismissing the loading dialog, the capture target is always the same
                // temp.jpg in the SampleStudio folder under the public Pictures directory, so each
                // capture is written to the same file.
                activity.loadingDialog!!.dismiss()
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                activity.imageFile = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "SampleStudio/temp.jpg"
                )
                val context: Context = activity.applicationContext
                try {
                    // The app's FileProvider (authority obbelio) hands the file to the camera.
                    val photoURI = FileProvider.getUriForFile(context, "obbelio", activity.imageFile!!)
                    // Grants read and write access on the content URI to every activity that
                    // resolves IMAGE_CAPTURE, because the camera app writes through that URI
                    // rather than through the file path. If no app resolves, the loop does nothing
                    // and the launch throws into the catch.
                    val resInfoList = activity.packageManager
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        activity.grantUriPermission(
                            packageName, photoURI,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                    // EXTRA_OUTPUT tells the camera where to write the full-size image, and the
                    // grant flags on the intent also cover the target the system picks.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    intent.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // The captured photo is reported to onActivityResult under maxStickers as the
                    // request code. Any exception in this block is caught and reported to the
                    // user with a short message.
                    activity.startActivityForResult(intent, activity.maxStickers)
                } catch (ex: Exception) {
                    Toast.makeText(activity, "Unable to open the camera", Toast.LENGTH_SHORT).show()
                }
            }
            23 -> {
                // Only dismisses progressDialog, which must be non-null.
                activity.progressDialog!!.dismiss()
            }
            else ->{
                // Any action code outside 0 to 23 finishes the activity, the same as action 17.
                activity.finish()
            }
        }
    }

}
