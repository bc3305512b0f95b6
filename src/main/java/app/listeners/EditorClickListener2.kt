/*
 * Routes a tap on the editor screen to one of 25 actions, chosen by the index given to the
 * constructor. Every action works on the ChooseEditorFrameActivityNew passed in. Some actions
 * change that activity's state directly: flags, the media player, panel visibility and tab
 * highlighting. Others open dialogs, or start activities for result with request codes the
 * activity holds, so the replies arrive in the activity's own result handling and not here. The
 * tab actions hide the other panels, call selectTab, and paint one tab background_selected and the
 * rest background_deselected. Any index outside 0 to 24 finishes the activity.
 */
package app.listeners

import com.obbelio.app.activity.TextColorListener

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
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

import com.obbelio.app.R
import com.obbelio.app.activity.ChooseEditorFrameActivityNew
import com.obbelio.app.activity.ChooseFrameListActivity
import com.obbelio.app.activity.SongListActivity
import com.obbelio.app.customeditor.textmodule.TextActivity
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import app.adapter.CategoryAdapter2
import app.network2.ApiClient
import app.session.helpers.hide
import app.colorpicker.ColorPickerDialog as OptionsDialog

import java.io.File

/**
 * Click handler for the editor screen; [actionIndex] selects which control was tapped.
 */
class EditorClickListener2(
    val editorActivity: ChooseEditorFrameActivityNew,
    private val actionIndex: Int
) : View.OnClickListener {
    /**
     * The index is fixed at construction, so one instance always runs the same branch no matter
     * which view was tapped. Many branches dereference the activity's properties with !!, so a
     * view or flag that is still null when the tap arrives throws NullPointerException instead of
     * skipping the action.
     */
    override fun onClick(view: View) {
        val b1 = editorActivity
        when (actionIndex) {
            0 -> {
                val bitmap = ChooseEditorFrameActivityNew.colorPickBitmap
                // Moves the selected view by passing the "decY" key to nudgeSelectedView, which
                // decides the step and the direction.
                b1.nudgeSelectedView("decY")
            }
            1 -> {
                val bitmap2 = ChooseEditorFrameActivityNew.colorPickBitmap
                b1.openImagePicker()
            }
            2 -> {
                val bitmap3 = ChooseEditorFrameActivityNew.colorPickBitmap
                // The flag is set before selectSecondFrame runs, so that call already sees
                // hasStickers as true.
                b1.hasStickers = true
                b1.selectSecondFrame()
            }
            3 -> {
                val bitmap4 = ChooseEditorFrameActivityNew.colorPickBitmap
                // Goes through the activity's own back handling instead of finishing directly, as
                // branches 19 and 20 do.
                b1.onBackPressed()
            }
            4 -> {
                val bitmap5 = ChooseEditorFrameActivityNew.colorPickBitmap
                // Opens the app's own colour picker, seeded with the activity's textColorDefault.
                // The chosen colour goes to TextColorListener and is not handled here.
                OptionsDialog(b1, b1.textColorDefault, TextColorListener(b1)).show()
            }
            5 -> {
                val bitmap6 = ChooseEditorFrameActivityNew.colorPickBitmap
                // Only sets the flag; unlike branch 2, no frame is selected afterwards.
                b1.hasStickers = true
            }
            6 -> {
                val bitmap7 = ChooseEditorFrameActivityNew.colorPickBitmap
                // Nothing happens until a button is pressed. The positive button hands the
                // activity and 1 to DialogChoiceListener, and the negative button goes to
                // DialogClickListener(1).
                AlertDialog.Builder(b1, R.style.AlertDialogThemeDate).setTitle("Exit").setMessage("Do you want to save this image ?").setPositiveButton("Ok", DialogChoiceListener(b1, 1)).setNegativeButton("Cancel", DialogClickListener(1)).show()
            }
            7 -> {
                val bitmap8 = ChooseEditorFrameActivityNew.colorPickBitmap
                val intent = Intent()
                intent.setType("image/*")
                intent.setAction("android.intent.action.PICK")
                b1.startActivityForResult(Intent.createChooser(intent, b1.getString(R.string.select_picture)), b1.requestGalleryPick)
            }
            8 -> {
                val bitmap9 = ChooseEditorFrameActivityNew.colorPickBitmap
                // isCustom serves as the play/pause state. When it is true, this tap shows the
                // play icon, clears the flag and pauses a playing player. When it is false, it
                // does the reverse. A null isCustom throws.
                if (b1.isCustom!!) {
                    b1.headerImage!!.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
                    b1.isCustom = false
                    // Pauses only a player that is actually playing, so a stopped or finished
                    // player is left alone.
                    if (b1.mediaPlayer != null && b1.mediaPlayer!!.isPlaying()) {
                        b1.mediaPlayer!!.pause()
                    }
                } else {
                    b1.isCustom = true
                    b1.headerImage!!.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24)
                    // When mediaPlayer is null, only the icon and flag change, so the pause icon
                    // shows with no sound playing.
                    if (b1.mediaPlayer != null) {
                        b1.mediaPlayer!!.start()
                    }
                }
            }
            9 -> {
                val bitmap10 = ChooseEditorFrameActivityNew.colorPickBitmap
                val intent2 = Intent(b1, ChooseFrameListActivity::class.java)
                // Maps frameMode "normal" to "Business" and any other value to "Photo". A null
                // frameMode throws before the intent is sent.
                val str = if (b1.frameMode!! == "normal") "Business" else "Photo"
                intent2.putExtra("business_type", str)
                // Android returns no result for a negative request code, so this launch behaves
                // like a plain startActivity.
                b1.startActivityForResult(intent2, -1, null)
            }
            10 -> {
                val bitmap11 = ChooseEditorFrameActivityNew.colorPickBitmap
                // GONE panels give up their
                // layout space, so only one panel occupies the bottom area.
                b1.bottomBar2!!.setVisibility(View.GONE)
                b1.dataRecyclerView!!.setVisibility(View.GONE)
                b1.textPanel!!.setVisibility(View.GONE)
                b1.bizInfoLayout!!.setVisibility(View.GONE)
                b1.bottomBar6!!.setVisibility(View.GONE)
                b1.centerPanel!!.setVisibility(View.GONE)
                b1.bottomBar!!.setVisibility(View.GONE)
                b1.colorOpacityLayout!!.setVisibility(View.GONE)
                // Of all the bottom panels, only the audio panel is left visible.
                b1.audioLayout!!.setVisibility(View.VISIBLE)
                // Uses the same tab id as branch 14, so both actions highlight the same control in
                // selectTab.
                b1.selectTab(R.id.lay_controlStkr)
                // Highlights optionsLayout and paints every other tab background_deselected.
                // Resources.getColor with a theme argument needs API 23 or later.
                b1.optionsLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_selected, b1.theme))
                b1.rightLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.rootLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.addLogoLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.stickerLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.backgroundColorLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.contentLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomLayout2!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomBar3!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomToolbar!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomBarLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                // Opens the song list only while no audio is ready. Once audioReady is true, the
                // tap just shows the audio panel. A null audioReady throws.
                if (!b1.audioReady!!) {
                    val intent3 = Intent(b1, SongListActivity::class.java)
                    // The activity's frameMode is passed under the "user_business_type" key.
                    intent3.putExtra("user_business_type", b1.frameMode!!)
                    b1.startActivityForResult(intent3, b1.requestAudioPick)
                }
            }
            11 -> {
                val bitmap12 = ChooseEditorFrameActivityNew.colorPickBitmap
                b1.selectTab(R.id.lay_controls)
                b1.textPanel!!.setVisibility(View.GONE)
                b1.bizInfoLayout!!.setVisibility(View.GONE)
                b1.bottomBar6!!.setVisibility(View.GONE)
                b1.dataRecyclerView!!.setVisibility(View.GONE)
                b1.bottomBar!!.setVisibility(View.GONE)
                b1.colorOpacityLayout!!.setVisibility(View.GONE)
                b1.bottomBar2!!.setVisibility(View.GONE)
                b1.audioLayout!!.setVisibility(View.GONE)
                b1.centerPanel!!.setVisibility(View.GONE)
                b1.rightLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.optionsLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                // rootLayout is the highlighted tab for the add-text action.
                b1.rootLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_selected, b1.theme))
                b1.addLogoLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.stickerLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.backgroundColorLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.contentLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomLayout2!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomBar3!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomBarLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomToolbar!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                // Cleared before TextActivity starts, so the flag reads false when the
                // requestTextEdit result comes back, unless something else sets it in between.
                b1.editingExisting = false
                b1.startActivityForResult(Intent(b1, TextActivity::class.java), b1.requestTextEdit)
            }
            12 -> {
                val bitmap13 = ChooseEditorFrameActivityNew.colorPickBitmap
                // Unlike the other tab branches, this one shows two views together: the data list
                // and bottomBar.
                b1.dataRecyclerView!!.setVisibility(View.VISIBLE)
                b1.bottomBar!!.setVisibility(View.VISIBLE)
                b1.bottomBar6!!.setVisibility(View.GONE)
                b1.bizInfoLayout!!.setVisibility(View.GONE)
                b1.bottomBar2!!.setVisibility(View.GONE)
                b1.colorOpacityLayout!!.setVisibility(View.GONE)
                b1.textPanel!!.setVisibility(View.GONE)
                b1.centerPanel!!.setVisibility(View.GONE)
                b1.audioLayout!!.setVisibility(View.GONE)
                b1.optionsLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                // rightLayout is the highlighted tab for this branch.
                b1.rightLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_selected, b1.theme))
                b1.rootLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.addLogoLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.stickerLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.backgroundColorLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.contentLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomLayout2!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomBar3!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomToolbar!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomBarLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
            }
            13 -> {
                val bitmap14 = ChooseEditorFrameActivityNew.colorPickBitmap
                // Opens the third-party colour picker with default builder settings; nothing is
                // configured on the builder.
                ColorPickerDialog.newBuilder().show(b1)
            }
            14 -> {
                val bitmap15 = ChooseEditorFrameActivityNew.colorPickBitmap
                b1.bottomBar6!!.setVisibility(View.GONE)
                b1.selectTab(R.id.lay_controlStkr)
                b1.bizInfoLayout!!.setVisibility(View.GONE)
                b1.dataRecyclerView!!.setVisibility(View.GONE)
                b1.bottomBar!!.setVisibility(View.GONE)
                b1.bottomBar2!!.setVisibility(View.GONE)
                b1.colorOpacityLayout!!.setVisibility(View.GONE)
                b1.textPanel!!.setVisibility(View.GONE)
                b1.audioLayout!!.setVisibility(View.GONE)
                b1.optionsLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.rightLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.rootLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.addLogoLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.stickerLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.backgroundColorLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomBar3!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.contentLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.bottomLayout2!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                // bottomToolbar is the highlighted tab for the effects action.
                b1.bottomToolbar!!.setBackgroundColor(b1.resources.getColor(R.color.background_selected, b1.theme))
                b1.bottomBarLayout!!.setBackgroundColor(b1.resources.getColor(R.color.background_deselected, b1.theme))
                b1.effectPanel!!.setVisibility(View.GONE)
                b1.titleText2!!.setText("set Effects")
                // Before the graphics request starts, any open edit panel and the selection
                // borders are cleared.
                b1.hideEditPanels()
                b1.clearBorders()
                b1.effectPanel!!.setVisibility(View.GONE)
                b1.centerPanel!!.setVisibility(View.GONE)
                b1.backgroundContainer!!.setVisibility(View.GONE)
                b1.colorOpacityLayout!!.setVisibility(View.GONE)
                if (b1.textPanel!!.getVisibility() == 0) {
                    b1.textPanel!!.startAnimation(b1.slideAnimation)
                    b1.textPanel!!.setVisibility(View.GONE)
                }
                // The custom loading dialog is shown before the request is queued, so it is
                // visible while the network call runs.
                b1.setCustomDialogVisible(true)
                // Builds the graphics request from userToken and frameMode, both asserted
                // non-null. It hands the response handler, the reset action and the loader-hiding
                // action to ApiClient.enqueue, which decides when each one runs.
                ApiClient.enqueue(ApiClient.getRestApis().getGraphic(b1.userToken!!, b1.frameMode!!), ChooseEditorFrameResponseHandler(b1), EditorResetAction(b1), EditorFrameHideLoader(b1))
            }
            15 -> {
                val bitmap16 = ChooseEditorFrameActivityNew.colorPickBitmap
                if ("".equals("", ignoreCase = true)) {
                    b1.fontSampleText!!
                }
                // The shared font list is emptied before the adapter is built over it, so the
                // dialog opens with no stale entries.
                b1.fontList.clear()
                b1.fontSampleText = "Brand Studio"
                val layoutInflaterFrom = LayoutInflater.from(b1)
                // Inflated with no parent, because the view becomes the AlertDialog's content
                // below.
                val inflate = layoutInflaterFrom.inflate(R.layout.layout_font_type, null)
                b1.fontRecyclerView = inflate.findViewById<View>(R.id.rcvFontType) as RecyclerView
                val cancel = inflate.findViewById<View>(R.id.ib_cancel) as AppCompatImageView
                // The adapter and the recycler view are stored on the activity, replacing any
                // earlier ones, so other code that holds the activity reaches the current
                // instances.
                b1.fontAdapter = CategoryAdapter2(b1, b1.fontList)
                b1.fontRecyclerView!!.setAdapter(b1.fontAdapter)
                val builder2 = AlertDialog.Builder(b1)
                builder2.setView(inflate)
                builder2.setCancelable(true)
                // fontDialog is stored on the activity as well, replacing any dialog from an
                // earlier tap.
                b1.fontDialog = builder2.create()
                b1.fontDialog!!.show()
                // show() does not block, so attaching the cancel listener after showing the dialog
                // still takes effect.
                cancel.setOnClickListener(DismissDialogClickListener(cancel, b1))
            }
            16 -> {
                val bitmap17 = ChooseEditorFrameActivityNew.colorPickBitmap
                // Passes the "incrX" key to nudgeSelectedView.
                b1.nudgeSelectedView("incrX")
            }
            17 -> {
                val bitmap18 = ChooseEditorFrameActivityNew.colorPickBitmap
                // Passes the "incrY" key to nudgeSelectedView.
                b1.nudgeSelectedView("incrY")
            }
            18 -> {
                val bitmap19 = ChooseEditorFrameActivityNew.colorPickBitmap
                // Passes the "incrX" key to nudgeSelectedView.
                b1.nudgeSelectedView("incrX")
            }
            19 -> {
                val bitmap20 = ChooseEditorFrameActivityNew.colorPickBitmap
                // Finishes right away, without the save prompt that branch 6 shows.
                b1.finish()
            }
            20 -> {
                val bitmap21 = ChooseEditorFrameActivityNew.colorPickBitmap
                b1.finish()
            }
            21 -> {
                val bitmap22 = ChooseEditorFrameActivityNew.colorPickBitmap
                // backgroundDialog must be non-null. Otherwise this throws before the colour
                // picker opens.
                b1.backgroundDialog!!.dismiss()
                // The picker is seeded with 0, and the chosen colour goes to ColorPickedListener2.
                OptionsDialog(b1, 0, ColorPickedListener2(b1)).show()
            }
            22 -> {
                val bitmap23 = ChooseEditorFrameActivityNew.colorPickBitmap
                b1.backgroundDialog!!.dismiss()
                val intent4 = Intent("android.media.action.IMAGE_CAPTURE")
                // The path is fixed, so each capture overwrites the same temp.jpg under the public
                // Pictures folder. The file is stored on the activity instead of a local, so it
                // stays reachable after the camera returns.
                b1.outputFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BrandStudio/temp.jpg")
                b1.outputFile!!.parentFile?.mkdirs() // on a fresh install the folder isn't there yet
                // The application context is used for the FileProvider lookup.
                val applicationContext = b1.getApplicationContext()
                try {
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // paths set up for this provider authority. That exception lands in the catch
                    // below.
                    val fromFile = FileProvider.getUriForFile(applicationContext, "obbelio", b1.outputFile!!)
                    // Let every camera app write to the output file
                    for (resolveInfo in b1.getPackageManager().queryIntentActivities(intent4, PackageManager.MATCH_DEFAULT_ONLY)) {
                        // Each camera app may both
                        // read and write the file.
                        b1.grantUriPermission(resolveInfo.activityInfo.packageName, fromFile, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    }
                    // "output" is the extra key camera apps read as the location to write the
                    // photo.
                    intent4.putExtra("output", fromFile)
                    // The grant flags are added to the intent on top of the per-package grants
                    // above.
                    intent4.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    // The captured photo is reported to the activity under requestCameraCapture.
                    // If no app handles the intent, ActivityNotFoundException is thrown and caught
                    // below.
                    b1.startActivityForResult(intent4, b1.requestCameraCapture)
                } catch (exception: Exception) {
                    // Any failure inside the try, whether building the URI or launching, ends in
                    // this toast and no camera opens.
                    Toast.makeText(b1, "Unable to open camera", Toast.LENGTH_SHORT).show()
                }
            }
            23 -> {
                val bitmap24 = ChooseEditorFrameActivityNew.colorPickBitmap
                b1.centerPanel!!.setVisibility(View.GONE)
                // A visibility of 0 is View.VISIBLE. The slide animation plays only on a panel
                // that is actually showing, and the panel is then set GONE.
                if (b1.textPanel!!.getVisibility() == 0) {
                    b1.textPanel!!.startAnimation(b1.slideAnimation)
                    b1.textPanel!!.setVisibility(View.GONE)
                }
                if (b1.colorOpacityLayout!!.getVisibility() == 0) {
                    b1.colorOpacityLayout!!.startAnimation(b1.slideAnimation)
                    b1.colorOpacityLayout!!.setVisibility(View.GONE)
                }
                // The guideline, edit panels and selection borders are cleared before the dialog
                // covers the editor.
                b1.guidelineView!!.setVisibility(View.GONE)
                b1.hideEditPanels()
                b1.clearBorders()
                // A custom Dialog built from its own layout, with every text view and button set
                // in the activity's fontTypeface.
                val dialog = Dialog(b1, R.style.AlertDialogTheme)
                dialog.setContentView(R.layout.remove_watermark_vidadv_dialog)
                val headertext = dialog.findViewById<View>(R.id.headertext) as TextView
                headertext.setTypeface(b1.fontTypeface)
                (dialog.findViewById<View>(R.id.remove_watermark_msg) as TextView).setTypeface(b1.fontTypeface)
                val noThanks = dialog.findViewById<View>(R.id.no_thanks) as Button
                noThanks.setTypeface(b1.fontTypeface)
                // The two buttons get different listeners: "no thanks" uses DismissDialogListener2
                // with 0, and "watch ad" uses DialogDismissListener with 2. Both are given the
                // dialog.
                noThanks.setOnClickListener(DismissDialogListener2(dialog, 0))
                val watchAd = dialog.findViewById<View>(R.id.watch_ad) as Button
                watchAd.setTypeface(b1.fontTypeface)
                watchAd.setOnClickListener(DialogDismissListener(dialog, 2))
                dialog.show()
            }
            24 -> {
                val bitmap25 = ChooseEditorFrameActivityNew.colorPickBitmap
                // Hides the loading layout through the hide extension from app.session.helpers.
                b1.loadingLayout!!.hide()
                // The conditions run left to right. A null audioReady therefore throws even when
                // there is no player, and the player is stopped only when audio is ready and
                // playing.
                if (b1.audioReady!! && b1.mediaPlayer != null && b1.mediaPlayer!!.isPlaying()) {
                    b1.mediaPlayer!!.stop()
                }
                // The selected element's border and handles are not part of the saved post.
                b1.clearBorders()
                // The save work runs on a new thread instead of the UI thread. isPoliticalMode
                // picks which runnable runs; both receive the activity and 7.
                val thread = if (b1.isPoliticalMode) Thread(ChooseEditorRunnable(b1, 7)) else Thread(EditorActionRunnable(b1, 7))
                thread.start()
            }
            else -> {
                // Catches every index not listed above, including negative ones, and closes the
                // editor.
                b1.finish()
            }
        }
    }
}
