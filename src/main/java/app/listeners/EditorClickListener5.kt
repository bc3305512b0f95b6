/*
 * Routes a tap on one of the video editor's controls to the matching change in that editor,
 * choosing the branch by the code fixed when the listener was built. Most branches follow one
 * pattern: hide every panel but one, show that one, give its tab the selected colour and give the
 * other tabs the deselected colour. The other branches toggle audio playback, release the audio
 * player, flip the business-info icon, open pickers or screens through startActivityForResult, or
 * start a network load. All state lives on the editor instance, whose public fields and views are
 * read and written directly, such as isExporting, isAudio, isDirty, mediaPlayer and the panel
 * views. Each `!!` access assumes the editor has already bound its views and set those fields, so
 * a click before that throws.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.obbelio.app.R
import com.obbelio.app.activity.Custom_VidAct2_Editor
import com.obbelio.app.activity.SongListActivity
import com.obbelio.app.api.RestApis
import com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity
import app.db.BitmapUtil.loadRobotoTypeface
import app.network2.ApiClient
import app.session.helpers.hide
import app.session.helpers.show

// Shared click listener for the editor's controls; actionCode selects which control was tapped.
class EditorClickListener5(
    val editor: Custom_VidAct2_Editor,
    val actionCode: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read, so one listener serves exactly one control. Codes 0 to 21
     * each have a branch, and any other code falls through to else, which finishes the editor.
     */
    override fun onClick(v: View?) {
        when (actionCode) {
            // Codes 0 and 1 nudge the current sticker along X or Y through the editor's
            // string-keyed nudgeSticker. Codes 14 and 15 make the same two calls.
            0 -> editor.nudgeSticker("incrX")
            1 -> editor.nudgeSticker("incrY")
            2 -> {
                // The change is marked dirty before the second frame set is selected, so the
                // editor treats the switch as an unsaved edit.
                editor.isDirty = true
                editor.selectSecondFrameSet()
            }
            3 -> {
                // Here isExporting acts as the playing flag: true means audio is playing, so this
                // tap pauses it. For example, true sets the play icon, sets the flag to false and
                // pauses the player. The `!!` throws while the flag is still null.
                if (editor.isExporting!!) {
                    editor.playButton!!.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
                    editor.isExporting = false

                    // The player is paused only while it is playing. A null player is skipped, but
                    // the icon and flag still flip, so the button can show pause with nothing
                    // playing.
                    editor.mediaPlayer?.let {
                        if (it.isPlaying) it.pause()
                    }
                } else {
                    editor.isExporting = true
                    editor.playButton!!.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24)
                    editor.mediaPlayer?.start()
                }
            }
            4 -> {
                // Clearing isAudio lets branch 7 open the song picker again on the next tap.
                editor.isAudio = false
                editor.audioPanel!!.hide()

                // The player is stopped only while it is playing, but it is always released. A
                // released player cannot be used again, which is why the field is set to null
                // right after.
                editor.mediaPlayer?.let {
                    if (it.isPlaying) {
                        it.stop()
                    }
                    it.release()
                }
                editor.mediaPlayer = null
                // Pending controller callbacks are removed so that scheduled work does not reach
                // the released player. Nothing is removed if either the handler or the controller
                // is null.
                editor.uiHandler?.let { handler ->
                    editor.controller?.let { handler.removeCallbacks(it) }
                }
            }
            5 -> {
                // Whether the toggle currently shows the selected background is found by comparing
                // drawable constant states. Drawables loaded from the same resource share a
                // constant state, so no separate flag is needed.
                val constantState = editor.toggleIconView!!.background.constantState
                val selectedDrawable = ContextCompat.getDrawable(editor, R.drawable.bizinfo_selected)!!
                val label: Int
                // A selected toggle becomes deselected, hides colorPanel2 and gets the "show"
                // label. A deselected toggle is flipped the other way. The label chosen in either
                // case is applied once, below.
                if (constantState == selectedDrawable.constantState) {
                    editor.toggleIconView!!.setBackgroundResource(R.drawable.bizinfo_deselected)
                    editor.colorPanel2!!.visibility = View.GONE
                    label = R.string.show_icon
                } else {
                    editor.toggleIconView!!.setBackgroundResource(R.drawable.bizinfo_selected)
                    editor.colorPanel2!!.visibility = View.VISIBLE
                    label = R.string.hide_icon
                }

                editor.toggleIconView!!.text = editor.getString(label)
            }
            // Code 6 only marks the editor as changed.
            6 -> editor.isDirty = true
            7 -> {
                // This is the audio panel: every other panel is hidden and audioPanel is shown. In
                // this branch both tabColor and toolbarLayout2 get the selected colour.
                editor.bottomBar!!.visibility = View.GONE
                editor.frameRecyclerView!!.visibility = View.GONE
                editor.stickerPanel!!.visibility = View.GONE
                editor.controlsPanel2!!.visibility = View.GONE
                editor.bottomPanel3!!.visibility = View.GONE
                editor.optionsLayout!!.visibility = View.GONE
                editor.toolbarLayout!!.visibility = View.GONE
                editor.bannerLayout!!.visibility = View.GONE
                editor.audioPanel!!.visibility = View.VISIBLE

                editor.highlightToolView(R.id.lay_controlStkr)
                editor.tabColor!!.setBackgroundColor(
                    ContextCompat.getColor(editor, R.color.background_selected)
                )
                listOf(
                    editor.previewPanel,
                    editor.container,
                    editor.effectsLayout,
                    editor.tabShadow,
                    editor.tabFont,
                    editor.controlsLayout
                ).forEach {
                    it!!.setBackgroundColor(ContextCompat.getColor(editor, R.color.background_deselected))
                }
                editor.toolbarLayout2!!.setBackgroundColor(
                    ContextCompat.getColor(editor, R.color.background_selected)
                )
                listOf(editor.labelsPanel, editor.bottomPanel2, editor.buttonRow).forEach {
                    it!!.setBackgroundColor(ContextCompat.getColor(editor, R.color.background_deselected))
                }

                // The song picker opens only when no audio is loaded, and its result comes back
                // under editor.requestAudio. The `!!` throws if isAudio was never set.
                if (!editor.isAudio!!) {
                    val intent = Intent(editor, SongListActivity::class.java).apply {
                        // The business type is sent to the song list, and the `!!` throws before
                        // launch if it is null.
                        putExtra("user_business_type", editor.userBusinessType!!)
                    }
                    editor.startActivityForResult(intent, editor.requestAudio)
                }
            }
            8 -> {
                // This is the effects panel: bottomPanel3 is shown and buttonRow is the only tab
                // with the selected colour.
                editor.controlsPanel2!!.visibility = View.GONE
                editor.frameRecyclerView!!.visibility = View.GONE
                editor.bottomPanel3!!.visibility = View.VISIBLE
                editor.toolbarLayout!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.bannerLayout!!.visibility = View.GONE
                editor.stickerPanel!!.visibility = View.GONE
                editor.audioPanel!!.visibility = View.GONE

                editor.highlightToolView(R.id.lay_controlStkr)
                editor.tabColor!!.setBackgroundColor(
                    ContextCompat.getColor(editor, R.color.background_deselected)
                )
                listOf(
                    editor.previewPanel,
                    editor.container,
                    editor.effectsLayout,
                    editor.tabShadow,
                    editor.tabFont,
                    editor.labelsPanel,
                    editor.controlsLayout,
                    editor.toolbarLayout2,
                    editor.bottomPanel2
                ).forEach {
                    it!!.setBackgroundColor(ContextCompat.getColor(editor, R.color.background_deselected))
                }
                editor.buttonRow!!.setBackgroundColor(
                    ContextCompat.getColor(editor, R.color.background_selected)
                )

                editor.loaderLayout!!.visibility = View.GONE
                editor.titleText!!.text = "set Effects"

                // The filter list is built lazily. The first tap runs LoadFiltersTask, and later
                // taps only refresh the adapter that already exists.
                if (editor.filterAdapter == null) {
                    editor.LoadFiltersTask().execute()
                } else {
                    editor.filterAdapter?.notifyDataSetChanged()
                }
            }
            9 -> {
                // This is the business-info panel. Its toggle is forced to the selected
                // background, so the next tap on branch 5 reads it as selected and hides
                // colorPanel2 again.
                editor.colorPanel2!!.show()
                editor.setupBusinessInfoPanel()
                editor.frameRecyclerView!!.visibility = View.GONE

                editor.stickerPanel!!.visibility = View.GONE
                editor.controlsPanel2!!.visibility = View.GONE
                editor.bottomPanel3!!.visibility = View.GONE
                editor.optionsLayout!!.visibility = View.GONE
                editor.toolbarLayout!!.visibility = View.GONE
                editor.bannerLayout!!.visibility = View.GONE
                editor.audioPanel!!.visibility = View.GONE

                editor.highlightToolView(R.id.lay_controlStkr)

                editor.tabColor!!.setBackgroundColor(
                    ContextCompat.getColor(editor, R.color.background_deselected)
                )
                editor.toggleIconView!!.setBackgroundResource(R.drawable.bizinfo_selected)
                listOf(
                    editor.previewPanel,
                    editor.container,
                    editor.effectsLayout,
                    editor.tabShadow,
                    editor.tabFont,
                    editor.controlsLayout
                ).forEach {
                    it!!.setBackgroundColor(ContextCompat.getColor(editor, R.color.background_deselected))
                }
                editor.toolbarLayout2!!.setBackgroundColor(
                    ContextCompat.getColor(editor, R.color.background_selected)
                )
                listOf(editor.labelsPanel, editor.bottomPanel2, editor.buttonRow).forEach {
                    it!!.setBackgroundColor(ContextCompat.getColor(editor, R.color.background_deselected))
                }
            }
            10 -> {
                // This is the controls panel: controlsPanel2 is shown and controlsLayout is the
                // only tab with the selected colour.
                editor.controlsPanel2!!.visibility = View.VISIBLE
                editor.toolbarLayout!!.visibility = View.GONE
                editor.bottomPanel3!!.visibility = View.GONE
                editor.frameRecyclerView!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.bannerLayout!!.visibility = View.GONE
                editor.stickerPanel!!.visibility = View.GONE
                editor.audioPanel!!.visibility = View.GONE
                editor.optionsLayout!!.visibility = View.GONE

                listOf(
                    editor.tabColor,
                    editor.previewPanel,
                    editor.container,
                    editor.effectsLayout,
                    editor.tabShadow,
                    editor.tabFont,
                    editor.toolbarLayout2,
                    editor.labelsPanel,
                    editor.bottomPanel2,
                    editor.buttonRow
                ).forEach {
                    it!!.setBackgroundColor(ContextCompat.getColor(editor, R.color.background_deselected))
                }
                editor.controlsLayout!!.setBackgroundColor(
                    ContextCompat.getColor(editor, R.color.background_selected)
                )
            }
            11 -> {
                // Builds a title-less dialog from dialog_camera_gallery. ColorDrawable(0) is fully
                // transparent, so only the layout's own shapes show. Each row's listener receives
                // both the editor and the dialog.
                val dialog = Dialog(editor, R.style.Theme_Dialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_camera_gallery)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                val txtTitle = dialog.findViewById<View>(R.id.txt_title) as TextView
                txtTitle.typeface = loadRobotoTypeface(editor)
                (dialog.findViewById<View>(R.id.linearCamera) as LinearLayout)
                    .setOnClickListener(PictureSaveClickListener(editor, dialog, 1))
                (dialog.findViewById<View>(R.id.linearGallery) as LinearLayout)
                    .setOnClickListener(VideoEditorDialogClickListener(editor, dialog, 1))
                dialog.show()

                // The panels are reset while the dialog is already on screen, so the editor behind
                // it shows the effects tab as selected.
                listOf(
                    editor.controlsPanel2,
                    editor.frameRecyclerView,
                    editor.toolbarLayout,
                    editor.bottomBar,
                    editor.bannerLayout,
                    editor.bottomPanel3,
                    editor.stickerPanel,
                    editor.audioPanel,
                    editor.optionsLayout
                ).forEach { it!!.visibility = View.GONE }
                listOf(editor.tabColor, editor.previewPanel, editor.container)
                    .forEach {
                        it!!.setBackgroundColor(
                            ContextCompat.getColor(editor, R.color.background_deselected)
                        )
                    }
                editor.effectsLayout!!.setBackgroundColor(
                    ContextCompat.getColor(editor, R.color.background_selected)
                )
                listOf(
                    editor.tabShadow,
                    editor.tabFont,
                    editor.controlsLayout,
                    editor.toolbarLayout2,
                    editor.labelsPanel,
                    editor.bottomPanel2,
                    editor.buttonRow
                ).forEach {
                    it!!.setBackgroundColor(ContextCompat.getColor(editor, R.color.background_deselected))
                }
            }
            12 -> {
                // This is the options panel. optionsLayout is left out of this hide list so that
                // it can be revealed below with an animation.
                listOf(
                    editor.bottomPanel3,
                    editor.controlsPanel2,
                    editor.frameRecyclerView,
                    editor.toolbarLayout,
                    editor.bottomBar,
                    editor.bannerLayout,
                    editor.stickerPanel,
                    editor.audioPanel
                ).forEach { it!!.visibility = View.GONE }

                listOf(
                    editor.tabColor,
                    editor.previewPanel,
                    editor.container,
                    editor.effectsLayout,
                    editor.tabShadow,
                    editor.tabFont
                ).forEach {
                    it!!.setBackgroundColor(ContextCompat.getColor(editor, R.color.background_deselected))
                }
                editor.labelsPanel!!.setBackgroundColor(
                    ContextCompat.getColor(editor, R.color.background_selected)
                )
                listOf(
                    editor.controlsLayout,
                    editor.toolbarLayout2,
                    editor.bottomPanel2,
                    editor.buttonRow
                ).forEach {
                    it!!.setBackgroundColor(ContextCompat.getColor(editor, R.color.background_deselected))
                }

                editor.loaderLayout!!.visibility = View.GONE
                editor.titleText!!.text = "set Effects"
                // The canvas is recentred and every element's border is cleared before the panel
                // opens, so no element stays selected underneath it.
                editor.centerScrollView()
                editor.hideAllBorders()

                editor.colorPanelLayout!!.visibility = View.GONE

                // A visibility of 0 is View.VISIBLE. The panel is made visible and animated only
                // when it was hidden, so a second tap does not replay the animation.
                val isFontsVisible = editor.optionsLayout!!.visibility == 0
                if (!isFontsVisible) {
                    editor.optionsLayout!!.visibility = View.VISIBLE
                    editor.optionsLayout!!.startAnimation(editor.fadeOutAnimation)
                }
                if (editor.stickerPanel!!.visibility == View.VISIBLE) {
                    editor.stickerPanel!!.startAnimation(editor.fadeAnimation)
                    editor.stickerPanel!!.visibility = View.GONE
                }
                if (editor.bannerLayout!!.visibility == View.VISIBLE) {
                    editor.bannerLayout!!.startAnimation(editor.fadeAnimation)
                    editor.bannerLayout!!.visibility = View.GONE
                }
            }
            13 -> {
                editor.bottomPanel3!!.visibility = View.GONE
                // This is the graphics panel: bottomPanel2 is the only tab with the selected
                // colour. After the panels are reset, graphics for the template are requested from
                // the server.
                editor.highlightToolView(R.id.lay_controlStkr)
                listOf(
                    editor.controlsPanel2,
                    editor.frameRecyclerView,
                    editor.toolbarLayout,
                    editor.bottomBar,
                    editor.bannerLayout,
                    editor.stickerPanel,
                    editor.audioPanel
                ).forEach { it!!.visibility = View.GONE }

                listOf(
                    editor.tabColor,
                    editor.previewPanel,
                    editor.container,
                    editor.effectsLayout,
                    editor.tabShadow,
                    editor.tabFont,
                    editor.labelsPanel,
                    editor.controlsLayout,
                    editor.toolbarLayout2
                ).forEach {
                    it!!.setBackgroundColor(ContextCompat.getColor(editor, R.color.background_deselected))
                }
                editor.bottomPanel2!!.setBackgroundColor(
                    ContextCompat.getColor(editor, R.color.background_selected)
                )
                editor.buttonRow!!.setBackgroundColor(
                    ContextCompat.getColor(editor, R.color.background_deselected)
                )

                editor.loaderLayout!!.visibility = View.GONE
                editor.titleText!!.text = "set Effects"
                editor.centerScrollView()
                editor.hideAllBorders()

                editor.loaderLayout!!.visibility = View.GONE
                editor.optionsLayout!!.visibility = View.GONE
                editor.colorPanelLayout!!.visibility = View.GONE
                editor.bannerLayout!!.visibility = View.GONE

                if (editor.stickerPanel!!.visibility == View.VISIBLE) {
                    editor.stickerPanel!!.startAnimation(editor.fadeAnimation)
                    editor.stickerPanel!!.visibility = View.GONE
                }

                // The editor's loading dialog is turned on before the request is queued, so it is
                // already visible while the call is in flight.
                editor.setCustomDialogVisible(true)
                val apis: RestApis = ApiClient.getRestApis()
                // The request needs templateId and userBusinessType, and the `!!` throws before
                // anything is sent if either is null. The call is queued with three handlers that
                // each hold the editor.
                ApiClient.enqueue(
                    apis.getGraphic(editor.templateId!!, editor.userBusinessType!!),
                    VideoLoadCallback(editor),
                    VideoEditorResultHandler(editor), EditorDismissCallback(editor)
                )
            }
            14 -> editor.nudgeSticker("incrX")
            15 -> editor.nudgeSticker("incrY")
            // Code 16 closes the editor, and code 17 only dismisses the loading dialog.
            16 -> editor.finish()
            17 -> editor.loadingDialog!!.dismiss()
            18 -> {
                // The loading dialog is dismissed before the picker opens. The chooser wraps an
                // ACTION_PICK intent for any image type, and the result returns under
                // editor.requestPickImage.
                editor.loadingDialog!!.dismiss()
                val intent = Intent().apply {
                    type = "image/*"
                    action = Intent.ACTION_PICK
                }
                editor.startActivityForResult(
                    Intent.createChooser(intent, editor.getString(R.string.select_picture)),
                    editor.requestPickImage
                )
            }
            19 -> {
                // The canvas and panels are reset to a neutral state before another activity
                // covers the editor.
                editor.centerScrollView()
                editor.hideAllBorders()

                editor.optionsLayout!!.visibility = View.GONE
                editor.colorPanelLayout!!.visibility = View.GONE
                editor.bannerLayout!!.visibility = View.GONE

                if (editor.stickerPanel!!.visibility == View.VISIBLE) {
                    editor.stickerPanel!!.startAnimation(editor.fadeAnimation)
                    editor.stickerPanel!!.visibility = View.GONE
                }
                // The current colour, gradient, ratio and size state is passed to
                // SelectImageTwoActivity. The receiver finds these extras by their exact key
                // strings, so renaming a key here breaks the lookup there.
                val intent = Intent(editor, SelectImageTwoActivity::class.java).apply {
                    putExtra("colorsetpicker", editor.colorHex)
                    putExtra("typeGradient", editor.gradientType)
                    putExtra("colorArr", editor.gradientColors)
                    putExtra("orintation", editor.gradientOrientation2)
                    putExtra("prog_radious", editor.selectedIndex2)
                    putExtra("ratio", editor.ratio)
                    putExtra("reSizeFinalWidth", editor.reSizeFinalWidth)
                    putExtra("reSizeFinalHeight", editor.currentMode)
                }
                // The result returns under the literal request code 4, and the new screen slides
                // in from the left.
                editor.startActivityForResult(intent, 4)
                editor.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
            }
            20 -> {
                // An empty video path means no video is chosen, so only a toast is shown.
                // Otherwise player controls are hidden, playback is paused and every panel is
                // hidden.
                if (editor.currentVideoPath == "") {
                    Toast.makeText(editor, "Please Select Video", Toast.LENGTH_SHORT).show()
                } else {
                    editor.videoPlayerView!!.setShowControllersNew(false)
                    editor.videoPlayerView!!.pausePlayer()

                    editor.audioPanel!!.hide()
                    editor.stickerPanel!!.hide()
                    listOf(
                        editor.frameRecyclerView,
                        editor.stickerPanel,
                        editor.controlsPanel2,
                        editor.bottomPanel3,
                        editor.optionsLayout,
                        editor.toolbarLayout,
                        editor.bannerLayout,
                        editor.audioPanel
                    ).forEach { it!!.visibility = View.GONE }
                    // The no-argument Handler binds to the looper of the click's thread, which is
                    // the main thread. VideoEditorRunnable with code 8 runs on it 1500 ms after
                    // the panels are hidden.
                    Handler().postDelayed(VideoEditorRunnable(editor, 8), 1500L)
                }
            }
            21 -> {
                // The exit animation is set with no enter animation, and then progressDialog2 is
                // dismissed. The `!!` throws if that dialog is null.
                editor.overridePendingTransition(0, R.anim.trans_left_out)
                editor.progressDialog2!!.dismiss()
            }
            else -> editor.finish()
        }
    }
}
