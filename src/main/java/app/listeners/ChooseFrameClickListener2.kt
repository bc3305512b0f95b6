/*
 * Handles clicks for the frame-editing screen: each instance is bound to one integer kind, and
 * onClick runs the action chosen by that kind against the activity it was given. The listener
 * keeps no state of its own, so all state it reads and writes lives in fields of that activity,
 * and most branches dereference them with !!. Those fields must be set before a tap, or the click
 * throws. The panel branches follow one pattern: hide the other panels, show one, then paint one
 * tab layout with the selected color and the rest with the deselected color. The network branches
 * show the activity's loading dialog, then queue a request whose three handlers each receive the
 * activity.
 */
package app.listeners

import com.obbelio.app.activity.OrientationChangeListener

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter2
import app.colorpicker.ColorPickerDialog
import app.network2.ApiClient
import app.session.helpers.ToastUtils
import com.obbelio.app.R
import com.obbelio.app.activity.ChooseFrameListActivity
import com.obbelio.app.activity.CustomChooseFramePhotoActivity
import com.obbelio.app.activity.PremiumBgRemoverActivity
import com.obbelio.app.activity.SongListActivity
import com.obbelio.app.customeditor.textmodule.TextActivity
import java.io.File

/**
 * The kind is fixed at construction, so each button gets its own instance. Values 0 to 26 have
 * branches; any other value, negative included, falls to the else branch and finishes the
 * activity.
 */
class ChooseFrameClickListener2(
    val activity: CustomChooseFramePhotoActivity,
    val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read; the branch depends only on kind.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> { // close / cancel
                // Closes the screen at once with no save prompt; kind 24 and the else branch do
                // the same.
                activity.finish()
            }
            1 -> { // move selection
                // The direction is passed to moveSelected as a plain string, and the activity
                // decides how to apply it. Kind 18 sends the same value.
                val direction = "decY"
                activity.moveSelected(direction)
            }
            2 -> { // select the second frame tab
                // The flag is set before the tab switch, so selectSecondFrameTab already sees it
                // as true.
                activity.hasItems = true
                activity.selectSecondFrameTab()
            }
            3 -> { // open frame list
                // frameMode must be non-null. Only the exact value "normal" maps to "Business";
                // any other value, including an empty string, maps to "Photo".
                val businessType = if (activity.frameMode!! == "normal") "Business" else "Photo"
                val intent = Intent(activity, ChooseFrameListActivity::class.java)
                intent.putExtra("business_type", businessType)
                // Under standard Android behavior a negative request code delivers no result to
                // onActivityResult, so this works like a plain start.
                activity.startActivityForResult(intent, -1, null)
            }
            4 -> { // open color picker
                // This dialog comes from the imported app.colorpicker class. It starts from the
                // activity's current socialColorValue.
                val dialog = ColorPickerDialog(
                    activity,
                    activity.socialColorValue,
                    OrientationChangeListener(activity)
                )
                dialog.show()
            }
            5 -> { // toggle icon visibility
                // The state is read from the label's background. The check compares, by reference,
                // the ConstantState of the current background with that of a freshly loaded
                // selected drawable; a match means the label currently looks selected.
                if (activity.infoText!!.background.constantState === activity.getDrawable(R.drawable.bizinfo_selected)!!.constantState) {
                    // When the label is selected, a tap deselects it, hides scaleView and relabels
                    // it "show". The else branch does the reverse, so each tap alternates the two
                    // states.
                    activity.infoText!!.setBackgroundResource(R.drawable.bizinfo_deselected)
                    activity.scaleView!!.visibility = View.GONE
                    activity.infoText!!.setText(activity.getString(R.string.show_icon))
                } else {
                    activity.infoText!!.setBackgroundResource(R.drawable.bizinfo_selected)
                    activity.scaleView!!.visibility = View.VISIBLE
                    activity.infoText!!.setText(activity.getString(R.string.hide_icon))
                }
            }
            6 -> { // business / photo toggle
                activity.hasItems = true
                // The selected look of otherTab decides which frame set to load: if selected,
                // business frames; otherwise political frames.
                if (activity.otherTab!!.background.constantState === activity.getDrawable(R.drawable.bizinfo_selected)!!.constantState) {
                    activity.showBusinessFrames()
                } else {
                    activity.loadPoliticalFrames()
                }
            }
            7 -> { // image task or clear image
                // The yellow tint on rotateButton serves as the on/off flag for this toggle. It is
                // compared with == against a newly built ColorStateList.
                if (activity.rotateButton!!.imageTintList == ColorStateList.valueOf(activity.getColor(R.color.textcoloryellow))) {
                    // clear image state
                    activity.rotateButton!!.imageTintList = ColorStateList.valueOf(activity.getColor(R.color.black))
                    // Resource id 0 removes the panel's background. isImageReady is then reset so
                    // the activity treats the image as absent.
                    activity.actionPanel!!.setBackgroundResource(0)
                    activity.isImageReady = false
                } else {
                    // set selected and execute ImageTask
                    activity.rotateButton!!.imageTintList = ColorStateList.valueOf(activity.getColor(R.color.textcoloryellow))
                    // ImageTask is an inner class of the activity, so a new instance bound to that
                    // activity is created and executed on every tap that turns the state on.
                    activity.ImageTask().execute()
                }
            }
            8 -> { // play/pause media
                // isPlaying is a nullable Boolean and must be set before the first tap. The icon
                // always shows the action the next tap performs: play while paused, pause while
                // playing.
                if (activity.isPlaying!!) {
                    activity.playButton!!.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
                    activity.isPlaying = false
                    // The flag and icon change even when no player exists or it is not playing.
                    // Pause is called only on a live, playing player.
                    if (activity.mediaPlayer != null && activity.mediaPlayer!!.isPlaying) {
                        activity.mediaPlayer!!.pause()
                    }
                } else {
                    activity.isPlaying = true
                    activity.playButton!!.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24)
                    // With a null mediaPlayer the safe call does nothing, but the flag and icon
                    // still switch to the playing state.
                    activity.mediaPlayer?.start()
                }
            }
            9 -> { // audio / song list open
                // Opens the audio panel by hiding eight panels and showing customAudioLayout.
                activity.frameRecyclerView!!.visibility = View.GONE
                activity.animatedPanel!!.visibility = View.GONE
                activity.bizInfoPanel!!.visibility = View.GONE
                activity.bottomPanel2!!.visibility = View.GONE
                activity.centerPanel!!.visibility = View.GONE
                activity.bottomLayout!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.optionsPanel!!.visibility = View.GONE
                activity.customAudioLayout!!.visibility = View.VISIBLE
                activity.highlightView(R.id.lay_controlStkr)

                // Tab highlighting: audioLayout gets the selected color and the other ten layouts
                // the deselected one. Kinds 10, 12, 14 and 15 recolor the same eleven layouts with
                // a different one selected.
                activity.audioLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_selected, activity.theme))
                activity.addFrameLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.rootLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addLogoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.stickerLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundColorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.bizInfoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.controlsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.optionsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.colorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.mainPanel!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))

                val intent = Intent(activity, SongListActivity::class.java)
                // Unlike kind 3, the raw frameMode is forwarded here without mapping, under the
                // key "user_business_type".
                intent.putExtra("user_business_type", activity.frameMode!!)
                // defaultSize is the request code, so the activity's result handler must recognise
                // the song pick under that value.
                activity.startActivityForResult(intent, activity.defaultSize)
            }
            10 -> { // start text module
                // Text module: all side panels are hidden and rootLayout is the selected tab.
                activity.highlightView(R.id.lay_controls)
                activity.animatedPanel!!.visibility = View.GONE
                activity.bizInfoPanel!!.visibility = View.GONE
                activity.bottomPanel2!!.visibility = View.GONE
                activity.frameRecyclerView!!.visibility = View.GONE
                activity.bottomLayout!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.optionsPanel!!.visibility = View.GONE
                activity.customAudioLayout!!.visibility = View.GONE
                activity.centerPanel!!.visibility = View.GONE
                activity.audioLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addFrameLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.rootLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_selected, activity.theme))
                activity.addLogoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.stickerLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundColorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.bizInfoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.controlsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.optionsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.mainPanel!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.colorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                // isLoading is cleared before the text screen opens.
                activity.isLoading = false

                // The request code is requestCropImage, so the text result comes back under that
                // code, not under a text-specific one.
                activity.startActivityForResult(Intent(activity, TextActivity::class.java), activity.requestCropImage)
            }
            11 -> { // save alert dialog
                // Confirming hands control to PhotoChooseDialogListener with the activity. Cancel
                // goes to DialogClickListener, which is given no activity reference.
                AlertDialog.Builder(activity, R.style.AlertDialogThemeDate)
                    .setTitle("Exit")
                    .setMessage("Do you want to save this image ?")
                    .setPositiveButton("Ok", PhotoChooseDialogListener(activity, 2))
                    .setNegativeButton("Cancel", DialogClickListener(4))
                    .show()
            }
            12 -> { // show frame panel
                // Frame panel: only frameRecyclerView and bottomLayout are shown, every other
                // panel is hidden, and addFrameLayout is the selected tab.
                activity.frameRecyclerView!!.visibility = View.VISIBLE
                activity.bottomLayout!!.visibility = View.VISIBLE
                activity.bottomPanel2!!.visibility = View.GONE
                activity.bizInfoPanel!!.visibility = View.GONE
                activity.optionsPanel!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.animatedPanel!!.visibility = View.GONE
                activity.customAudioLayout!!.visibility = View.GONE
                activity.centerPanel!!.visibility = View.GONE

                activity.audioLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addFrameLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_selected, activity.theme))
                activity.rootLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addLogoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.stickerLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundColorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.bizInfoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.controlsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.optionsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.colorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.mainPanel!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
            }
            13 -> { // open color picker
                // The fully qualified name is needed because the simple name ColorPickerDialog
                // already refers to the imported app.colorpicker class. The builder is shown with
                // its default settings.
                com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder().show(activity)
            }
            14 -> { // effects/background panel open
                // Background panel: side panels are hidden and backgroundColorLayout is the
                // selected tab.
                activity.bottomPanel2!!.visibility = View.GONE
                activity.bizInfoPanel!!.visibility = View.GONE
                activity.frameRecyclerView!!.visibility = View.GONE
                activity.bottomLayout!!.visibility = View.GONE
                activity.optionsPanel!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.animatedPanel!!.visibility = View.GONE
                activity.customAudioLayout!!.visibility = View.GONE

                activity.audioLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addFrameLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.rootLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addLogoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.stickerLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundColorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_selected, activity.theme))
                activity.optionsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.bizInfoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.controlsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.colorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.mainPanel!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))

                // The title is set to "set Effects". Borders are hidden and the scroll view is
                // realigned before the request starts.
                activity.borderLayout!!.visibility = View.GONE
                activity.titleText3!!.text = "set Effects"
                activity.alignScrollView()
                activity.hideChildBorders()

                activity.borderLayout!!.visibility = View.GONE
                activity.alignScrollView()
                activity.hideChildBorders()

                activity.centerPanel!!.visibility = View.GONE
                activity.customBackgroundLayout!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                if (activity.animatedPanel!!.visibility == View.VISIBLE) {
                    activity.animatedPanel!!.startAnimation(activity.hideAnim)
                    activity.animatedPanel!!.visibility = View.GONE
                }

                // The loading dialog appears before the request is queued. Dismissing it is left
                // to the activity or to the handlers below.
                activity.setCustomDialogVisible(true)
                // userToken and frameMode must be non-null; both are dereferenced while the call
                // is built, after the dialog is already visible. The three handlers each receive
                // the activity.
                ApiClient.enqueue(
                    ApiClient.getRestApis().getBackground(activity.userToken!!, activity.frameMode!!),
                    FrameStatusHandler(activity),
                    FrameResetLambda(activity),
                    CustomChooseFrameRefreshLambda(activity)
                )
            }
            15 -> { // graphic selection panel
                // Graphic panel: same sequence as kind 14, except colorLayout is the selected tab
                // and lay_controlStkr is highlighted.
                activity.bottomPanel2!!.visibility = View.GONE
                activity.highlightView(R.id.lay_controlStkr)
                activity.bizInfoPanel!!.visibility = View.GONE
                activity.frameRecyclerView!!.visibility = View.GONE
                activity.bottomLayout!!.visibility = View.GONE
                activity.optionsPanel!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.animatedPanel!!.visibility = View.GONE
                activity.customAudioLayout!!.visibility = View.GONE

                activity.audioLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addFrameLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.rootLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.addLogoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.stickerLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.backgroundColorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.optionsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.bizInfoLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.controlsLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))
                activity.colorLayout!!.setBackgroundColor(activity.resources.getColor(R.color.background_selected, activity.theme))
                activity.mainPanel!!.setBackgroundColor(activity.resources.getColor(R.color.background_deselected, activity.theme))

                activity.borderLayout!!.visibility = View.GONE
                activity.titleText3!!.text = "set Effects"
                activity.alignScrollView()
                activity.hideChildBorders()

                activity.borderLayout!!.visibility = View.GONE
                activity.centerPanel!!.visibility = View.GONE
                activity.customBackgroundLayout!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                if (activity.animatedPanel!!.visibility == View.VISIBLE) {
                    activity.animatedPanel!!.startAnimation(activity.hideAnim)
                    activity.animatedPanel!!.visibility = View.GONE
                }

                activity.setCustomDialogVisible(true)
                // Same queuing pattern as kind 14, but it calls getGraphic and uses its own three
                // handlers.
                ApiClient.enqueue(
                    ApiClient.getRestApis().getGraphic(activity.userToken!!, activity.frameMode!!),
                    PhotoListCallback(activity),
                    PhotoSelectedHandler(activity),
                    CustomFrameDialogCallback(activity)
                )
            }
            16 -> { // show font type dialog
                if ("".equals("", ignoreCase = true)) {
                    activity.currentBackgroundUrl!!
                }
                // The list is cleared before a fresh adapter wraps this same list object, so
                // entries from an earlier opening are not shown again.
                activity.fontItems.clear()
                // currentBackgroundUrl is overwritten with a fixed label string here.
                activity.currentBackgroundUrl = "Frame Studio"

                // The layout is inflated with a null root, so root layout parameters are ignored;
                // the dialog hosts it through setView.
                val inflatedView = LayoutInflater.from(activity).inflate(R.layout.layout_font_type, null)
                // frameList, colorAdapter and dialogBuilder are stored on the activity. Each tap
                // replaces the previous ones, so other activity code that uses them sees only the
                // latest dialog.
                activity.frameList = inflatedView.findViewById<View>(R.id.rcvFontType) as RecyclerView
                val ibCancel = inflatedView.findViewById<View>(R.id.ib_cancel) as AppCompatImageView
                activity.colorAdapter = CategoryAdapter2(activity, activity.fontItems)
                activity.frameList!!.setAdapter(activity.colorAdapter)
                activity.dialogBuilder = AlertDialog.Builder(activity)
                    .setView(inflatedView)
                    .setCancelable(true)
                    .create()
                activity.dialogBuilder!!.show()
                // The cancel button's listener receives both the button and the activity. It is
                // attached after show(), which is fine because clicks are delivered later on the
                // same thread.
                ibCancel.setOnClickListener(CustomFrameDismissListener(ibCancel, activity))
            }
            17 -> { // move selection
                // The direction is passed to moveSelected as a plain string; kind 19 sends the
                // same value.
                val direction = "decX"
                activity.moveSelected(direction)
            }
            18 -> { // move selection
                // Sends the same value as kind 1.
                val direction = "decY"
                activity.moveSelected(direction)
            }
            19 -> { // move selection
                // Sends the same value as kind 17.
                val direction = "decX"
                activity.moveSelected(direction)
            }
            20 -> { // dismiss dialog with exit transition
                // An enter animation of 0 means none; trans_left_out is the exit animation. dialog
                // must be non-null before dismiss is called.
                activity.overridePendingTransition(0, R.anim.trans_left_out)
                activity.dialog!!.dismiss()
            }
            21 -> { // remove watermark dialog
                // Before the prompt opens, the editing overlays are cleared: the center panel and
                // guideline are hidden, visible panels animate out, and child borders are removed.
                activity.centerPanel!!.visibility = View.GONE
                // Each panel runs hideAnim only when it is visible, so an already hidden panel
                // does not replay the animation.
                if (activity.animatedPanel!!.visibility == View.VISIBLE) {
                    activity.animatedPanel!!.startAnimation(activity.hideAnim)
                    activity.animatedPanel!!.visibility = View.GONE
                }
                if (activity.bottomPanel!!.visibility == View.VISIBLE) {
                    activity.bottomPanel!!.startAnimation(activity.hideAnim)
                    activity.bottomPanel!!.visibility = View.GONE
                }
                activity.guidelineView!!.visibility = View.GONE
                activity.alignScrollView()
                activity.hideChildBorders()

                // A plain Dialog with a custom layout. Every text view and button in it gets the
                // activity's fontTypeface.
                val remove_dialog = Dialog(activity, R.style.AlertDialogTheme)
                remove_dialog.setContentView(R.layout.remove_watermark_vidadv_dialog)
                val text = (remove_dialog.findViewById<View>(R.id.headertext) as TextView).apply {
                    setTypeface(activity.fontTypeface)
                }
                val watchAdText = (remove_dialog.findViewById<View>(R.id.remove_watermark_msg) as TextView).apply {
                    setTypeface(activity.fontTypeface)
                }
                val noThanks = (remove_dialog.findViewById<View>(R.id.no_thanks) as Button).apply {
                    setTypeface(activity.fontTypeface)
                    // Both buttons get a dismiss listener built with the dialog and code 4, but
                    // from two different listener classes.
                    setOnClickListener(DialogDismissListener(remove_dialog, 4))
                }
                val watch_ad = (remove_dialog.findViewById<View>(R.id.watch_ad) as Button).apply {
                    setTypeface(activity.fontTypeface)
                    setOnClickListener(DismissDialogListener2(remove_dialog, 4))
                }
                remove_dialog.show()
            }
            22 -> { // stop audio, then run the task if the photo limit allows
                // isAudioPrepared must be non-null. Stop is called only on a prepared, existing
                // player that is playing.
                if (activity.isAudioPrepared!!) {
                    if (activity.mediaPlayer != null && activity.mediaPlayer!!.isPlaying) {
                        activity.mediaPlayer!!.stop()
                    }
                }
                // hasChanged chooses which counter to check: changedLimit after a change,
                // defaultLimit otherwise. For example, with hasChanged false and defaultLimit 3,
                // FrameActivityTask(activity, 8) starts; with defaultLimit 0, the toast shows.
                // Neither counter is decremented here.
                if (activity.hasChanged) {
                    if (activity.changedLimit!! > 0) {
                        // The work runs on a new background thread, not on the UI thread. return
                        // skips the limit toast.
                        Thread(ChooseFrameRunnable(activity, 5)).start()
                        return
                    }
                } else {
                    if (activity.defaultLimit!! > 0) {
                        Thread(FrameActivityTask(activity, 8)).start()
                        return
                    }
                }
                // Reached only when the chosen limit is zero or negative.
                ToastUtils.showToast(activity, Toast.LENGTH_SHORT, "You have reached number of limits photos.")
            }
            23 -> { // start premium background remover
                val intent = Intent(activity, PremiumBgRemoverActivity::class.java)
                // As in kind 3, the -1 request code means no result is returned to this activity.
                activity.startActivityForResult(intent, -1, null)
            }
            24 -> { // done / finish
                // Same effect as kind 0.
                activity.finish()
            }
            25 -> { // open color picker dialog
                // loadingDialog must be non-null; it is dismissed before the picker opens.
                activity.loadingDialog!!.dismiss()
                // Starts from color value 0 and reports the choice through ColorPickerCallback,
                // unlike kind 4, which starts from socialColorValue.
                val dialog = ColorPickerDialog(activity, 0, ColorPickerCallback(activity))
                dialog.show()
            }
            26 -> { // open camera
                activity.loadingDialog!!.dismiss()
                // The standard image-capture action, which an external camera app handles.
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                // The file path is fixed, so each capture overwrites the previous temp file. The
                // file is kept on the activity so the result handler can reach it.
                activity.tempCameraFile = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "FrameStudio/temp.jpg"
                )
                val context = activity.applicationContext
                try {
                    // FileProvider throws IllegalArgumentException when the file lies outside the
                    // provider's configured paths; the catch below handles that case.
                    val format = FileProvider.getUriForFile(context, "obbelio", activity.tempCameraFile!!)
                    // Every activity able to handle
                    // the capture intent is granted read and write access to the output URI, since
                    // the camera app writes the photo there.
                    for (resInfo in activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        val packageName = resInfo.activityInfo.packageName
                        activity.grantUriPermission(packageName, format, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // "output" is the extra key the capture intent reads for the target URI, so
                    // the camera writes the full image to the temp file.
                    intent.putExtra("output", format)
                    // Grant flags on the intent itself give access to the app that finally handles
                    // it, in addition to the per-package grants above.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    // The result comes back under requestCamera, and the activity reads the photo
                    // from tempCameraFile.
                    activity.startActivityForResult(intent, activity.requestCamera)
                } catch (exception: Exception) {
                    // failures to launch the camera are reported to the user
                    ToastUtils.showToast(activity, Toast.LENGTH_SHORT, "Unable to open the camera.")
                }
            }
            else -> {
                // Unknown kinds close the screen, matching kinds 0 and 24.
                activity.finish()
            }
        }
    }
}
