/*
 * Turns taps in the photo-frame editor into editor actions: each instance carries one integer
 * action code, and onClick runs the branch for that code against the
 * CustomPhotoFrameEditorActivity it was built with. All shared state lives on the editor, whose
 * fields and views this listener reads and writes directly, so those views must be bound before
 * any tap. Most tab branches follow one order: hide the other option panels, paint one tab
 * selected and the rest deselected through EditorHelper.applyPhotoEditorBackground, then open a
 * screen, dialog or network request. Other branches nudge selected views, toggle music playback,
 * start a save on a background thread or launch the camera with a FileProvider URI.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.obbelio.app.R
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity.BackgroundColorPickerListener
import com.obbelio.app.activity.SongListActivity
import com.obbelio.app.customeditor.textmodule.TextActivity
import app.colorpicker.ColorPickerDialog as OptionsDialog
import app.network2.ApiClient
import app.session.helpers.ToastUtils
import app.session.helpers.ViewExtensionsKt
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import java.io.File

/**
 * One instance serves one control. The action code passed in picks a single branch of onClick, and
 * the listener keeps no state of its own beyond the editor reference and that code.
 */
class PhotoFrameClickListener(
    @JvmField val editor: CustomPhotoFrameEditorActivity,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * Dispatches on action. Each branch works directly on the editor's fields, so any view reached
     * with !! must already be bound or the tap throws NullPointerException. Codes 0 and 1 close
     * the editor, and so does any code with no branch of its own.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> editor.finish()
            1 -> editor.finish()

            // Codes 2, 3, 18 and 19 pass a direction string to nudgeSelectedViews. These are plain
            // string literals, not constants, so they must match the values that method checks.
            2 -> editor.nudgeSelectedViews("decX")
            3 -> editor.nudgeSelectedViews("decY")
            // Sets the flag only. Code 4 sets the same flag and also calls reloadFrames, so the
            // frame list is rebuilt only on that path.
            17 -> editor.isCustomFrame = true

            4 -> {
                editor.isCustomFrame = true
                editor.reloadFrames()
            }

            5 -> {
                // The button's current tint serves as the toggle state, with yellow counting as
                // on. This branch turns it off: it tints the button black, clears the background
                // resource and clears frameSelected. Any other tint takes the else branch.
                if (editor.backButton4!!.imageTintList == ColorStateList.valueOf(editor.getColor(R.color.textcoloryellow))) {
                    editor.backButton4!!.imageTintList =
                        ColorStateList.valueOf(editor.getColor(R.color.black))
                    editor.backgroundLayout!!.setBackgroundResource(0)
                    editor.frameSelected = false
                } else {
                    editor.backButton4!!.imageTintList =
                        ColorStateList.valueOf(editor.getColor(R.color.textcoloryellow))
                    // Turning on tints the button yellow before starting the editor's
                    // BitmapLoadTask, so the next tap takes the off branch.
                    editor.BitmapLoadTask().execute()
                }
            }

            6 -> {
                // Ok hands control to CustomPhotoFrameEditorDialogListener with code 4, and Cancel
                // hands it to DialogClickListener with code 12. This branch itself saves nothing.
                AlertDialog
                    .Builder(editor, R.style.AlertDialogThemeDate)
                    .setTitle("Exit")
                    .setMessage("Do you want to save this image ?")
                    .setPositiveButton("Ok", CustomPhotoFrameEditorDialogListener(editor, 4))
                    .setNegativeButton("Cancel", DialogClickListener(12))
                    .show()
            }

            7 -> {
                // Opens the app's own colour dialog, imported under the alias OptionsDialog. It
                // passes lastZoom as the second argument and a BackgroundColorPickerListener bound
                // to the editor. Code 22 opens the same dialog with 0 in that place.
                OptionsDialog(
                    editor,
                    editor.lastZoom, BackgroundColorPickerListener(
                        editor
                    )
                ).show()
            }

            // A tap on the editor's root, outside the canvas items: as on the touch layer, the panels close and nothing stays selected.
            8 -> editor.onClick(editor.overlayContainer)

            9 -> {
                // isPlaying is the play state, where true means playing. It is
                // force-unwrapped, so it must be set before this control can be tapped. The icon
                // and the flag flip even when no player exists.
                if (editor.isPlaying!!) {
                    editor.playIcon!!.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
                    editor.isPlaying = false

                    // The player's own isPlaying check limits pause to a player that is actually
                    // running; a missing or idle player is left alone.
                    if (editor.mediaPlayer != null && editor.mediaPlayer!!.isPlaying) {
                        editor.mediaPlayer!!.pause()
                    }
                } else {
                    editor.isPlaying = true
                    editor.playIcon!!.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24)


                    // start is called on any non-null player. After a pause, MediaPlayer.start
                    // resumes from the paused position.
                    if (editor.mediaPlayer != null) {
                        editor.mediaPlayer!!.start()
                    }
                }
            }

            // Leaves the animation panel as the only visible panel of this group and marks
            // optionsLayout as the selected tab, with the other tabs deselected. It then opens the
            // song list.
            10 -> {
                editor.cameraPanel!!.visibility = View.GONE
                editor.frameRecyclerView!!.visibility = View.GONE
                editor.textOptionsLayout!!.visibility = View.GONE
                editor.bizInfoContainer!!.visibility = View.GONE
                editor.ownIconLayout!!.visibility = View.GONE
                editor.curvePanel!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.bottomLayout3!!.visibility = View.GONE
                editor.animationPanel!!.visibility = View.VISIBLE
                // Codes 10 and 11 both highlight lay_controlStkr, and code 12 highlights
                // lay_controls. The other tab branches leave the highlight unchanged.
                editor.highlightColorView(R.id.lay_controlStkr)

                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_selected, editor.optionsLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.businessAddress!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.addTextLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.addLogoLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.resizePanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.rotatePanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.bizInfoLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.filterPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.cropPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.fontPanel!!
                )
                // backgroundPanel is painted with a direct theme colour lookup, unlike the other
                // tabs in this branch, which go through EditorHelper.
                editor.backgroundPanel!!.setBackgroundColor(
                    editor.resources.getColor(
                        R.color.background_deselected,
                        editor.theme
                    )
                )
                // frameType is forwarded under the key user_business_type and must be non-null.
                // The result returns to the editor with disabledColorId as the request code, so
                // that value must stay distinct from the editor's other request codes.
                val intent =
                    Intent(editor, SongListActivity::class.java)
                intent.putExtra("user_business_type", editor.frameType!!)
                editor.startActivityForResult(
                    intent,
                    editor.disabledColorId
                )
            }

            // Shows containerLayout and calls initViews before hiding the other panels, then marks
            // filterPanel selected. labelText gets the bizinfo_selected drawable directly instead
            // of going through the colour helper.
            11 -> {
                ViewExtensionsKt.show(editor.containerLayout!!)
                editor.initViews()
                editor.frameRecyclerView!!.visibility = View.GONE
                editor.textOptionsLayout!!.visibility = View.GONE
                editor.bizInfoContainer!!.visibility = View.GONE
                editor.ownIconLayout!!.visibility = View.GONE
                editor.curvePanel!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.bottomLayout3!!.visibility = View.GONE
                editor.animationPanel!!.visibility = View.GONE
                editor.highlightColorView(R.id.lay_controlStkr)

                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.optionsLayout!!
                )

                editor.labelText!!.setBackgroundResource(R.drawable.bizinfo_selected)
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.businessAddress!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.addTextLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.addLogoLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.resizePanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.rotatePanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.bizInfoLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_selected, editor.filterPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.cropPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.fontPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.backgroundPanel!!
                )
            }

            12 -> {
                // Marks addTextLayout as the selected tab and hides every option panel, then opens
                // TextActivity for a result.
                editor.highlightColorView(R.id.lay_controls)
                editor.textOptionsLayout!!.visibility = View.GONE
                editor.bizInfoContainer!!.visibility = View.GONE
                editor.ownIconLayout!!.visibility = View.GONE
                editor.frameRecyclerView!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.bottomLayout3!!.visibility = View.GONE
                editor.cameraPanel!!.visibility = View.GONE
                editor.animationPanel!!.visibility = View.GONE
                editor.curvePanel!!.visibility = View.GONE

                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.optionsLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.businessAddress!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_selected, editor.addTextLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.addLogoLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.resizePanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.rotatePanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.bizInfoLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.filterPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.cropPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.backgroundPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.fontPanel!!
                )
                // Clears isDragging before the text screen takes over. The new text comes back to
                // the editor under the request code requestTextSticker.
                editor.isDragging = false
                editor.startActivityForResult(
                    Intent(
                        editor,
                        TextActivity::class.java
                    ), editor.requestTextSticker
                )
            }

            // Unlike the other tab branches, this one makes frameRecyclerView and bottomBar
            // visible. It marks businessAddress as the selected tab.
            13 -> {
                editor.frameRecyclerView!!.visibility = View.VISIBLE
                editor.bottomBar!!.visibility = View.VISIBLE
                editor.ownIconLayout!!.visibility = View.GONE
                editor.bizInfoContainer!!.visibility = View.GONE
                editor.cameraPanel!!.visibility = View.GONE
                editor.bottomLayout3!!.visibility = View.GONE
                editor.textOptionsLayout!!.visibility = View.GONE
                editor.animationPanel!!.visibility = View.GONE
                editor.curvePanel!!.visibility = View.GONE

                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.optionsLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_selected, editor.businessAddress!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.addTextLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.addLogoLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.resizePanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.rotatePanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.bizInfoLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.filterPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.cropPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.fontPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.backgroundPanel!!
                )
            }

            // Opens the colour-picker library's dialog with default builder settings, hosted by
            // the editor activity. No listener is attached in this branch.
            14 -> ColorPickerDialog.newBuilder().show(editor)

            // Marks rotatePanel selected, resets the options area and loads backgrounds. userToken
            // and frameType must both be non-null before this control is used.
            15 -> {
                editor.ownIconLayout!!.visibility = View.GONE
                editor.bizInfoContainer!!.visibility = View.GONE
                editor.frameRecyclerView!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.cameraPanel!!.visibility = View.GONE
                editor.bottomLayout3!!.visibility = View.GONE
                editor.textOptionsLayout!!.visibility = View.GONE
                editor.animationPanel!!.visibility = View.GONE

                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.optionsLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.businessAddress!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.addTextLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.addLogoLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.resizePanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_selected, editor.rotatePanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.cropPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.bizInfoLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.filterPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.fontPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.backgroundPanel!!
                )
                editor.dockLayout!!.visibility = View.GONE
                editor.hintText!!.text = "set Effects"
                editor.centerOptionsView()
                editor.hideBorders()
                editor.dockLayout!!.visibility = View.GONE
                editor.centerOptionsView()
                editor.hideBorders()
                editor.curvePanel!!.visibility = View.GONE
                editor.bottomLayout5!!.visibility = View.GONE
                editor.bottomLayout3!!.visibility = View.GONE

                // Slides textOptionsLayout out only while it is showing, so a hidden panel is not
                // animated again. Code 21 uses the same check for this panel and for
                // bottomLayout3.
                if (editor.textOptionsLayout!!.visibility == View.VISIBLE) {
                    editor.textOptionsLayout!!.startAnimation(editor.slideInAnimation)
                    editor.textOptionsLayout!!.visibility = View.GONE
                }
                // The editor's custom dialog is made visible before the request is queued, so it
                // is already up by the time any handler runs.
                editor.setCustomDialogVisible(true)
                // getBackground takes userToken and frameType, both force-unwrapped.
                // PhotoFrameLoadHandler2, PhotoEditorCallback2 and FrameEditorAction receive the
                // outcome in the roles ApiClient.enqueue gives their positions.
                ApiClient.enqueue(
                    ApiClient.getRestApis()
                        .getBackground(
                            editor.userToken!!,
                            editor.frameType!!
                        ),
                    PhotoFrameLoadHandler2(editor),
                    PhotoEditorCallback2(editor),
                    FrameEditorAction(editor)
                )
            }

            // Queues the sticker request first and then resets the tabs, with resizePanel
            // selected. PhotoEditorCallback2 fills both of the last two handler places. Unlike
            // code 15, it hides only ownIconLayout and animationPanel and leaves the other panels
            // as they were.
            16 -> {
                editor.setCustomDialogVisible(true)
                ApiClient.enqueue(
                    ApiClient.getRestApis().getSticker(
                        editor.userToken!!,
                        editor.frameType!!
                    ),
                    PhotoFrameDataCallback(editor),
                    PhotoEditorCallback2(editor),
                    PhotoEditorCallback2(editor)
                )
                editor.ownIconLayout!!.visibility = View.GONE
                editor.animationPanel!!.visibility = View.GONE

                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.optionsLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.businessAddress!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.addTextLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.addLogoLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_selected, editor.resizePanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.rotatePanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.bizInfoLayout!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.filterPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.cropPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.backgroundPanel!!
                )
                EditorHelper.applyPhotoEditorBackground(
                    editor, editor.resources,
                    R.color.background_deselected, editor.fontPanel!!
                )
            }

            18 -> editor.nudgeSelectedViews("incrX")
            19 -> editor.nudgeSelectedViews("incrY")

            // Save flow: music stops first, then the background image and the borders hide. The
            // save work then starts on a background thread if the relevant counter allows it.
            20 -> {
                // isPlaying is force-unwrapped here too. When it is true, the player is stopped
                // and released only if it reports playing, and the reference is dropped either
                // way.
                if (editor.isPlaying!!) {
                    if (editor.mediaPlayer != null && editor.mediaPlayer!!.isPlaying) {
                        editor.mediaPlayer!!.stop()
                        editor.mediaPlayer!!.release()
                    }
                    editor.mediaPlayer = null
                }

                // Any exception while hiding backgroundImage3 is swallowed, so the save still goes
                // ahead.
                try {
                    if (editor.backgroundImage3 != null) {
                        editor.backgroundImage3!!.visibility = View.GONE
                    }
                } catch (e: Exception) {
                }

                editor.hideBorders() // the selected layer's box stays out of the saved post's capture
                // isProcessing picks which counter gates the save: pageIndex on this path and
                // maxLayers otherwise, both force-unwrapped. A count of 0 or less shows the limit
                // toast and starts no thread; for example, maxLayers 0 with isProcessing false
                // gives the toast.
                if (editor.isProcessing) {
                    if (editor.pageIndex!! > 0) {
                        // EditorActionRunnable2 with code 5 runs on a new plain Thread, so onClick
                        // returns at once and the main thread is not held during the work.
                        val updateThread =
                            Thread(EditorActionRunnable2(editor, 5))
                        updateThread.start()
                    } else
                        ToastUtils.show(
                            editor, Toast.LENGTH_SHORT,
                            "You have reached number of limits photos."
                        )
                } else if (editor.maxLayers!! > 0) {
                    // Same pattern with EditorActionTask and code 8, for the path where
                    // isProcessing is false.
                    val updateThread =
                        Thread(EditorActionTask(editor, 8))
                    updateThread.start()
                } else
                    ToastUtils.show(
                        editor, Toast.LENGTH_SHORT,
                        "You have reached number of limits photos."
                    )
            }

            // Closes curvePanel and slides out the text and bottomLayout3 panels if they are
            // showing. It then hides the guideline and borders before showing the watermark
            // dialog.
            21 -> {
                editor.curvePanel!!.visibility = View.GONE
                if (editor.textOptionsLayout!!.visibility == View.VISIBLE) {
                    editor.textOptionsLayout!!.startAnimation(editor.slideInAnimation)
                    editor.textOptionsLayout!!.visibility = View.GONE
                }
                if (editor.bottomLayout3!!.visibility == View.VISIBLE) {
                    editor.bottomLayout3!!.startAnimation(editor.slideInAnimation)
                    editor.bottomLayout3!!.visibility = View.GONE
                }
                editor.guidelineView!!.visibility = View.GONE
                editor.centerOptionsView()
                editor.hideBorders()
                // Every text view and button in the dialog gets the editor's fontTypeface. The
                // casts assume the layout holds a TextView or Button under each id; any other view
                // type throws ClassCastException.
                val dialog = Dialog(editor, R.style.AlertDialogTheme)
                dialog.setContentView(R.layout.remove_watermark_vidadv_dialog)
                val headertext = dialog.findViewById<View>(R.id.headertext) as TextView
                headertext.setTypeface(editor.fontTypeface)
                val messageTxt =
                    dialog.findViewById<View>(R.id.remove_watermark_msg) as TextView
                messageTxt.setTypeface(editor.fontTypeface)
                val noThanksBtn =
                    dialog.findViewById<View>(R.id.no_thanks) as Button
                noThanksBtn.setTypeface(editor.fontTypeface)
                // No thanks uses DismissDialogListener2 with code 14, and watch ad uses
                // DialogDismissListener with code 12. Both listeners are handed this dialog.
                noThanksBtn.setOnClickListener(DismissDialogListener2(dialog, 14))
                val watchAdBtn =
                    dialog.findViewById<View>(R.id.watch_ad) as Button
                watchAdBtn.setTypeface(editor.fontTypeface)
                watchAdBtn.setOnClickListener(DialogDismissListener(dialog, 12))
                dialog.show()
            }

            22 -> {
                // progressDialog must be non-null here. It is dismissed before the colour dialog
                // opens, so only one of the two is on screen. Code 23 starts the same way.
                editor.progressDialog!!.dismiss()
                OptionsDialog(
                    editor,
                    0, ColorPickerCallback2(editor)
                ).show()
            }

            23 -> {
                editor.progressDialog!!.dismiss()
                // Camera capture writes to one fixed file path, so each capture lands on the same
                // file as the one before.
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // outputFile is kept on the editor, where the code handling the requestCropCamera
                // result can reach it once the camera returns.
                editor.outputFile = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ),
                    "ObbeLio/temp.jpg"
                )
                val context = editor.applicationContext
                try {
                    // FileProvider.getUriForFile throws IllegalArgumentException when the file
                    // lies outside the roots configured for the provider with authority obbelio.
                    // That lands in the catch below, and no camera opens.
                    val uri = FileProvider.getUriForFile(context, "obbelio", editor.outputFile!!)
                    val resInfoList = editor.packageManager.queryIntentActivities(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                    // Every activity that can handle the capture intent is granted read and write
                    // access to the URI, because the camera runs in another package and writes the
                    // photo through this URI.
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        editor.grantUriPermission(
                            packageName,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    // The intent flags grant the same access to whichever activity finally
                    // receives it, alongside the explicit per-package grants above.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    editor.startActivityForResult(
                        intent,
                        editor.requestCropCamera
                    )
                } catch (ex: Exception) {
                    // Any failure is only logged under the CameraException tag; the user sees no
                    // message.
                    Log.d("CameraException", "" + ex.message)
                }
            }

            // Hides frameContainer2 and changes nothing else.
            24 -> editor.frameContainer2!!.visibility = View.GONE

            else -> editor.finish()
        }
    }
}
