/*
 * Handles every click in the frame photo editor with one listener type, and the integer passed at
 * construction picks the behaviour. Each branch reads and writes fields of the owning
 * CustomChooseFramePhotoActivity directly, so that activity holds all shared state: panel views,
 * frame and text lists, the media player, dialogs and request codes. Many branches switch tools by
 * hiding a set of panels and passing one tool layout to b_2.z with background_selected and the
 * others with background_deselected. Other branches queue network loads through ApiClient.enqueue,
 * open pickers or dialogs whose results return to the activity, or close the screen.
 */
package app.listeners

import com.obbelio.app.activity.ProgressRadiusChangeListener

import android.app.Dialog
import android.content.Intent
import android.support.v4.media.b_2
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.r0_2
import app.colorpicker.ColorPickerDialog
import app.db.BitmapUtil
import app.network2.ApiClient
import com.obbelio.app.api.RestApis
import app.session.helpers.hide
import app.session.helpers.show
import com.obbelio.app.R
import com.obbelio.app.activity.CustomChooseFramePhotoActivity
import com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity
import androidx.appcompat.app.AlertDialog

/**
 * Shared click handler for the frame photo editor; [action] selects which behaviour runs.
 */
class ChooseFrameClickListener(
    val activity: CustomChooseFramePhotoActivity,
    val action: Int,
) : View.OnClickListener {

    /**
     * The clicked view is never read; only action decides what happens, so one instance per action
     * can serve any number of views. Any value not matched below, including negatives, finishes
     * the activity, the same as actions 0 and 1.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.finish()
            // Actions 2 and 18 both pass incrX, and actions 3 and 19 both pass incrY, so each pair
            // behaves identically.
            2 -> activity.moveSelected("incrX")
            3 -> activity.moveSelected("incrY")
            4 -> {
                // The flag is set before refreshFrames runs, so any read of hasItems during the
                // refresh already sees true.
                activity.hasItems = true
                activity.refreshFrames()
            }
            // Unlike actions 0 and 1, this goes through onBackPressed, so any back handling the
            // activity overrides runs instead of a direct finish.
            5 -> activity.onBackPressed()
            6 -> {
                // The picker starts from textColorAlt, and a ProgressRadiusChangeListener built on
                // the activity is handed to it as its third argument.
                val colorPickerDialog = ColorPickerDialog(
                    activity,
                    activity.textColorAlt,
                    ProgressRadiusChangeListener(
                        activity,
                    ),
                )
                colorPickerDialog.show()
            }
            7 -> {
                activity.hasItems = true
                // Comparing constantState tells whether businessNameText currently shows the
                // bizinfo_selected drawable, because separate loads of one resource are different
                // Drawable objects that share a constant state. No match shows business frames,
                // and a match loads political frames. Each !! throws if the view or the loaded
                // drawable is null.
                if (activity.businessNameText!!.background.constantState != activity.getDrawable(
                        R.drawable.bizinfo_selected
                    )!!
                        .constantState
                ) {
                    activity.showBusinessFrames()
                } else {
                    activity.loadPoliticalFrames()
                }
            }
            8 -> {
                activity.apply {
                    // hasChanged picks the request. False sends category null, the
                    // current_business preference and a trailing value of 6. True sends Photo,
                    // current_political_business and 2.
                    if (!hasChanged) {
                        // All four lists are emptied before the request arguments are built. If
                        // userToken, framePrefs or a preference value is null, a !! throws after
                        // the clearing, so the lists stay empty and no request is queued.
                        allTextInfos.clear()
                        allComponents.clear()
                        newTexts.clear()
                        components.clear()
                        setCustomDialogVisible(true)
                        // The handlers are positional. This branch and the one below pass
                        // different handlers in different slots, so check the parameter order of
                        // ApiClient.enqueue before swapping any of them.
                        ApiClient.enqueue(
                            RestApis.Defaults.getFramesWithDefaults(ApiClient.getRestApis(),
                                userToken!!, null,
                                framePrefs!!.preferences.getString("current_business", null)!!,
                                framePrefs!!.preferences.getString("default_image_size_id", null)!!, 6
                            ),
                            FrameListResultHandler(this),
                            CustomChooseFrameRefreshLambda(this),
                            ChooseFrameCallback2(this)
                        )
                    } else {
                        // The lists are cleared the same way, but no setCustomDialogVisible(true)
                        // call comes before this request.
                        allTextInfos.clear()
                        allComponents.clear()
                        newTexts.clear()
                        components.clear()
                        ApiClient.enqueue(
                            RestApis.Defaults.getFramesWithDefaults(ApiClient.getRestApis(),
                                userToken!!,
                                "Photo",
                                framePrefs!!.preferences.getString(
                                    "current_political_business",
                                    null
                                )!!,
                                framePrefs!!.preferences.getString("default_image_size_id", null)!!, 2
                            ),
                            ChooseFrameCallback2(this),
                            NoOpAction4.instance,
                            ProfileIdMapper9.INSTANCE
                        )
                    }
                }
            }
            9 -> {
                val intent = Intent()
                intent.setType("image/*")
                intent.setAction("android.intent.action.PICK")
                // The result comes back under requestGalleryPickAlt. Action 22 opens the same
                // picker under requestBackgroundGalleryPick, so onActivityResult tells the two apart only by these
                // codes.
                activity.startActivityForResult(
                    Intent.createChooser(
                        intent,
                        activity.getString(R.string.select_picture)
                    ),
                    activity.requestGalleryPickAlt
                )
            }
            10 -> {
                activity.apply {
                    // The prepared flag and the audio panel are reset first, and these two steps
                    // do not depend on whether a player exists.
                    isAudioPrepared = false
                    customAudioLayout!!.hide()
                    // The player is stopped while it is playing, and released whenever it exists.
                    if (mediaPlayer != null) {
                        if (mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.stop()
                        }
                        mediaPlayer!!.release()
                        // Clearing the field after release means a later click fails the null
                        // check and skips stop and release, so they are never called on a released
                        // player.
                        mediaPlayer = null
                    }
                    // This removes any pending run of progressRunnable from delayHandler. If
                    // either one is null, nothing is removed.
                    if (delayHandler != null && progressRunnable != null) {
                        delayHandler!!.removeCallbacks(progressRunnable!!)
                    }
                }
            }
            11 -> {
                activity.also {
                    // Action 11 shows only bottomPanel2 among these panels, passes mainPanel with
                    // background_selected and every other tool layout with background_deselected,
                    // then hides borderLayout.
                    it.bizInfoPanel!!.visibility = View.GONE
                    it.frameRecyclerView!!.visibility = View.GONE
                    it.bottomPanel2!!.visibility = View.VISIBLE
                    it.bottomLayout!!.visibility = View.GONE
                    it.optionsPanel!!.visibility = View.GONE
                    it.bottomPanel!!.visibility = View.GONE
                    it.animatedPanel!!.visibility = View.GONE
                    it.customAudioLayout!!.visibility = View.GONE
                    it.highlightView(R.id.lay_controlStkr)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.audioLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.addFrameLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.rootLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.addLogoLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.stickerLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.backgroundColorLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.optionsLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.bizInfoLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.controlsLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.colorLayout!!)

                    b_2.z(activity, it.resources, R.color.background_selected, it.mainPanel!!)

                    it.borderLayout!!.visibility = View.GONE
                    // The title is a literal string, not a string resource, so it is set as
                    // written in every locale.
                    it.titleText3!!.text = "set Effects"

                    // A null ownFramesAdapter leads to a run of AsyncTasksAdapter4, an inner class
                    // of the activity, with zero String arguments from the empty array spread. A
                    // non-null adapter only gets notifyDataSetChanged.
                    if (it.ownFramesAdapter == null) {
                        it.AsyncTasksAdapter4().execute(*arrayOfNulls<String>(0))
                    } else {
                        it.ownFramesAdapter!!.notifyDataSetChanged()
                    }
                }
            }
            12 -> {
                activity.also {
                    // Action 12 shows scaleView, sets up the social icon options, hides the panels
                    // below, and selects controlsLayout.
                    it.scaleView!!.show()
                    it.setupSocialIconOptions()
                    it.frameRecyclerView!!.visibility = View.GONE
                    it.animatedPanel!!.visibility = View.GONE
                    it.bizInfoPanel!!.visibility = View.GONE
                    it.bottomPanel2!!.visibility = View.GONE
                    it.centerPanel!!.visibility = View.GONE
                    it.bottomLayout!!.visibility = View.GONE
                    it.bottomPanel!!.visibility = View.GONE
                    it.customAudioLayout!!.visibility = View.GONE
                    // Actions 11 and 12 both highlight lay_controlStkr, though each selects a
                    // different layout.
                    it.highlightView(R.id.lay_controlStkr)

                    b_2.z(activity, it.resources, R.color.background_deselected, it.audioLayout!!)

                    // infoText gets the bizinfo_selected drawable directly instead of going
                    // through b_2.z. Action 7 checks businessNameText, not infoText, against this
                    // same drawable.
                    it.infoText!!.setBackgroundResource(R.drawable.bizinfo_selected)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.addFrameLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.rootLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.addLogoLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.stickerLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.backgroundColorLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.bizInfoLayout!!)
                    b_2.z(activity, it.resources, R.color.background_selected, it.controlsLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.optionsLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.colorLayout!!)

                    b_2.z(activity, it.resources, R.color.background_deselected, it.mainPanel!!)
                }
            }
            13 -> {
                activity.also {
                    // Ok hands the choice to PhotoChooseDialogListener with action 4 and the
                    // activity. Cancel uses DialogClickListener(5), which gets no activity
                    // reference.
                    AlertDialog.Builder(it, R.style.AlertDialogThemeDate)
                        .setTitle("Exit")
                        .setMessage("Do you want to save this image ?")
                        .setPositiveButton(
                            "Ok",
                            PhotoChooseDialogListener(it, 4)
                        )
                        .setNegativeButton(
                            "Cancel", DialogClickListener(5)
                        )
                        .show()
                }
            }
            14 -> {
                activity.also {
                    // Action 14 makes bizInfoPanel the only visible panel of this set and selects
                    // bizInfoLayout. Unlike actions 11 and 12, it calls no highlightView.
                    it.bizInfoPanel!!.visibility = View.VISIBLE
                    it.bottomLayout!!.visibility = View.GONE
                    it.bottomPanel2!!.visibility = View.GONE
                    it.frameRecyclerView!!.visibility = View.GONE
                    it.optionsPanel!!.visibility = View.GONE
                    it.bottomPanel!!.visibility = View.GONE
                    it.animatedPanel!!.visibility = View.GONE
                    it.customAudioLayout!!.visibility = View.GONE
                    it.centerPanel!!.visibility = View.GONE

                    b_2.z(activity, it.resources, R.color.background_deselected, it.audioLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.addFrameLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.rootLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.addLogoLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.stickerLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.backgroundColorLayout!!)
                    b_2.z(activity, it.resources, R.color.background_selected, it.bizInfoLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.controlsLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.optionsLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.colorLayout!!)

                    b_2.z(activity, it.resources, R.color.background_deselected, it.mainPanel!!)
                }
            }
            15 -> {
                activity.also {
                    // Action 15 opens a camera-or-gallery dialog with no title bar, then clears
                    // the panels and selects addLogoLayout.
                    val dialog = Dialog(activity, R.style.Theme_Dialog)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_camera_gallery)
                    val textTitle = r0_2.e(
                        dialog.window, 0, dialog, R.id.txt_title,
                        "null cannot be cast to non-null type android.widget.TextView"
                    ) as TextView
                    // The title view gets the typeface from BitmapUtil.loadRobotoTypeface. The
                    // cast to TextView throws if txt_title is a different view type.
                    textTitle.setTypeface(BitmapUtil.loadRobotoTypeface(activity))
                    (dialog.findViewById<View>(R.id.linearCamera) as LinearLayout).setOnClickListener(
                        PhotoPickerClickListener(activity, dialog, 0)
                    )
                    (dialog.findViewById<View>(R.id.linearGallery) as LinearLayout).setOnClickListener(
                        PhotoFrameDialogClickListener(
                            activity, dialog, 0
                        )
                    )
                    // show() does not block, so the panel changes below run while the dialog is
                    // already open. Both rows receive the dialog together with action 0.
                    dialog.show()


                    it.bizInfoPanel!!.visibility = View.GONE
                    it.frameRecyclerView!!.visibility = View.GONE
                    it.bottomLayout!!.visibility = View.GONE
                    it.optionsPanel!!.visibility = View.GONE
                    it.bottomPanel!!.visibility = View.GONE
                    it.bottomPanel2!!.visibility = View.GONE
                    it.animatedPanel!!.visibility = View.GONE
                    it.customAudioLayout!!.visibility = View.GONE
                    it.centerPanel!!.visibility = View.GONE

                    b_2.z(activity, it.resources, R.color.background_deselected, it.audioLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.addFrameLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.rootLayout!!)
                    // addLogoLayout is the one tool layout selected for this branch.
                    b_2.z(activity, it.resources, R.color.background_selected, it.addLogoLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.stickerLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.backgroundColorLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.bizInfoLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.controlsLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.optionsLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.colorLayout!!)

                    b_2.z(activity, it.resources, R.color.background_deselected, it.mainPanel!!)
                }
            }
            16 -> {
                activity.also {
                    // Action 16 selects optionsLayout and resets the same title text as action 11.
                    it.bottomPanel2!!.visibility = View.GONE
                    it.bizInfoPanel!!.visibility = View.GONE
                    it.frameRecyclerView!!.visibility = View.GONE
                    it.bottomLayout!!.visibility = View.GONE
                    it.optionsPanel!!.visibility = View.GONE
                    it.bottomPanel!!.visibility = View.GONE
                    it.animatedPanel!!.visibility = View.GONE
                    it.customAudioLayout!!.visibility = View.GONE

                    b_2.z(activity, it.resources, R.color.background_deselected, it.audioLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.addFrameLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.rootLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.addLogoLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.stickerLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.backgroundColorLayout!!)
                    b_2.z(activity, it.resources, R.color.background_selected, it.optionsLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.bizInfoLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.controlsLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.colorLayout!!)

                    b_2.z(activity, it.resources, R.color.background_deselected, it.mainPanel!!)

                    it.borderLayout!!.visibility = View.GONE

                    it.titleText3!!.text = "set Effects"

                    // alignScrollView and hideChildBorders run before the panel animations, in the
                    // same order action 23 uses.
                    it.alignScrollView()
                    it.hideChildBorders()
                    it.customBackgroundLayout!!.visibility = View.GONE
                    // centerPanel is not hidden in this branch, so showAnim plays only when the
                    // panel was not already visible, and repeated clicks do not replay it.
                    if (it.centerPanel!!.visibility != View.VISIBLE) {
                        it.centerPanel!!.visibility = View.VISIBLE
                        it.centerPanel!!.startAnimation(it.showAnim)
                    }
                    if (it.animatedPanel!!.visibility == View.VISIBLE) {
                        it.animatedPanel!!.startAnimation(it.hideAnim)
                        it.animatedPanel!!.visibility = View.GONE
                    }
                    if (it.bottomPanel!!.visibility == View.VISIBLE) {
                        it.bottomPanel!!.startAnimation(it.hideAnim)
                        it.bottomPanel!!.visibility = View.GONE
                    }
                }
            }
            17 -> {
                activity.also {
                    it.setCustomDialogVisible(true)
                    // Sticker data is requested for the current frameMode after
                    // setCustomDialogVisible(true). If userToken or frameMode is null, a !! throws
                    // before anything is queued, and the later layout changes do not run.
                    ApiClient.enqueue(
                        ApiClient.getRestApis().getSticker(it.userToken!!, it.frameMode!!),
                        FrameListLoadCallback(it),
                        FramePhotoWarningCallback(activity),
                        ProgressHideCallback(activity)
                    )
                    // This branch hides only bottomPanel2 and customAudioLayout, leaves
                    // colorLayout untouched, and changes the layouts after the request is queued
                    // rather than before.
                    b_2.z(activity, it.resources, R.color.background_deselected, it.audioLayout!!)
                    it.bottomPanel2!!.visibility = View.GONE
                    it.customAudioLayout!!.visibility = View.GONE
                    b_2.z(activity, it.resources, R.color.background_deselected, it.addFrameLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.rootLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.addLogoLayout!!)
                    b_2.z(activity, it.resources, R.color.background_selected, it.stickerLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.backgroundColorLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.bizInfoLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.controlsLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.optionsLayout!!)
                    b_2.z(activity, it.resources, R.color.background_deselected, it.mainPanel!!)
                }
            }
            18 -> {
                activity.moveSelected("incrX")
            }
            19 -> {
                activity.moveSelected("incrY")
            }
            // The !! throws if alertDialog was never assigned. Action 21 does the same for
            // loadingDialog.
            20 -> activity.alertDialog!!.dismiss()
            21 -> activity.loadingDialog!!.dismiss()
            22 -> {
                activity.also {
                    // The loading dialog is dismissed before the picker starts. A null
                    // loadingDialog throws here, so no picker opens.
                    it.loadingDialog!!.dismiss()
                    val intent = Intent()
                    intent.setType("image/*")
                    intent.setAction("android.intent.action.PICK")
                    // The request code is requestBackgroundGalleryPick, not requestGalleryPickAlt as in action 9.
                    it.startActivityForResult(
                        Intent.createChooser(
                            intent,
                            it.getString(R.string.select_picture)
                        ), it.requestBackgroundGalleryPick
                    )
                }
            }
            23 -> {
                activity.also {
                    // Action 23 hides the centre, custom background and bottom panels. It animates
                    // animatedPanel out only if that panel is showing, then opens
                    // SelectImageTwoActivity.
                    it.alignScrollView()
                    it.hideChildBorders()
                    it.centerPanel!!.visibility = View.GONE
                    it.customBackgroundLayout!!.visibility = View.GONE
                    it.bottomPanel!!.visibility = View.GONE
                    if (it.animatedPanel!!.visibility == View.VISIBLE) {
                        it.animatedPanel!!.startAnimation(it.hideAnim)
                        it.animatedPanel!!.visibility = View.GONE
                    }
                    val intent = Intent(activity, SelectImageTwoActivity::class.java)
                    // The current background settings travel as extras under these exact keys,
                    // including orintation and prog_radious. The receiving activity must read the
                    // identical strings.
                    intent.putExtra("colorsetpicker", it.colorValue)
                    intent.putExtra("typeGradient", it.gradientType)
                    intent.putExtra("colorArr", it.gradientColors)
                    intent.putExtra("orintation", it.gradientOrientation2)
                    intent.putExtra("prog_radious", it.backgroundRadius)
                    intent.putExtra("ratio", it.ratio)
                    intent.putExtra("reSizeFinalWidth", it.saveImageWidth)
                    intent.putExtra("reSizeFinalHeight", it.saveImageHeight)
                    // Request code 4 is a literal, unlike the named fields used by actions 9 and
                    // 22, so onActivityResult must match 4 to handle this result.
                    it.startActivityForResult(intent, 4)
                    // Called right after startActivityForResult, which is where Android applies a
                    // pending transition, so the new screen slides in with these animations.
                    it.overridePendingTransition(
                        R.anim.trans_left_in,
                        R.anim.trans_left_out
                    )
                }
            }
            else -> activity.finish()
        }
    }
}
