/*
 * Routes clicks from many controls of the frame editor screen through one listener class, with
 * each instance fixed to an integer action code chosen at construction. onClick switches on that
 * code and then reads and writes fields, or calls methods, on the ChooseEditorFrameActivityNew it
 * holds. Every branch therefore needs that activity's views and dialogs to exist already, because
 * each !! throws a NullPointerException on a null field. Each branch that calls b_2.y passes
 * background_selected for exactly one layout and background_deselected for the others in its
 * group. Other branches open dialogs, start activities, queue requests through ApiClient or finish
 * the editor.
 */
package app.listeners

import com.obbelio.app.activity.IconColorListener

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.support.v4.media.b_2
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.r0_2
import app.colorpicker.ColorPickerDialog
import app.network2.ApiClient
import app.session.helpers.hide
import app.session.helpers.show
import app.db.BitmapUtil as AppUtils
import com.obbelio.app.R
import com.obbelio.app.activity.ChooseEditorFrameActivityNew
import com.obbelio.app.activity.PremiumBgRemoverActivity
import com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity

/**
 * Each instance binds one editor activity and one action code. Many buttons share this class and
 * differ only in the code passed here, so the code, not the view clicked, decides the behaviour.
 */
class EditorClickListener4(
    val editor: ChooseEditorFrameActivityNew,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is never read and the branch depends on action alone. Codes outside 0 to 26
     * fall into the else branch and finish the editor, just as codes 19 and 26 do.
     */
    override fun onClick(view: View) {
        when (action) {
            // Codes 0, 16, 17 and 18 only pass a fixed string to nudgeSelectedView. Codes 16 and
            // 18 pass the same string, so they behave alike.
            0 -> editor.nudgeSelectedView("incrY")
            1 -> {
                // The flag is set before selectFirstFrame runs, so that method already sees
                // hasStickers as true. Code 5 sets the same flag without making this call.
                editor.hasStickers = true
                editor.selectFirstFrame()
            }
            2 -> {
                // The picker starts from socialColorDefault, and it is given an IconColorListener
                // built on the same editor.
                val colorPickerDialog = ColorPickerDialog(
                    editor,
                    editor.socialColorDefault,
                    IconColorListener(editor)
                )
                colorPickerDialog.show()
            }
            3 -> {
                // Toggles the icon row. Drawables loaded from one resource share a ConstantState,
                // so this identity check holds when titleText3 currently shows bizinfo_selected.
                // In that case bottomBar4 is hidden and the label switches to show_icon; otherwise
                // the reverse happens. Code 10 sets this same drawable, so a code 3 click that
                // follows code 10 takes the hiding path.
                if (editor.titleText3!!.background.constantState ===
                    editor.getDrawable(R.drawable.bizinfo_selected)!!.constantState
                ) {
                    editor.titleText3!!.setBackgroundResource(R.drawable.bizinfo_deselected)
                    editor.bottomBar4!!.visibility = View.GONE
                    editor.titleText3!!.text = editor.getString(R.string.show_icon)
                } else {
                    editor.titleText3!!.setBackgroundResource(R.drawable.bizinfo_selected)
                    editor.bottomBar4!!.visibility = View.VISIBLE
                    editor.titleText3!!.text = editor.getString(R.string.hide_icon)
                }
            }
            // Nothing is attached to this action; clicking always throws a NullPointerException
            4 -> null!!
            5 -> editor.hasStickers = true
            6 -> {
                // Toggles by the current tint of backIcon. When it is yellow, the tint turns
                // black, the background resource of backgroundLayout is cleared with 0 and
                // hasChanges becomes false. Any other tint turns it yellow and starts ColorTask
                // with an empty argument array.
                if (editor.backIcon!!.imageTintList ==
                    ColorStateList.valueOf(editor.getColor(R.color.textcoloryellow))
                ) {
                    editor.backIcon!!.imageTintList =
                        ColorStateList.valueOf(editor.getColor(R.color.black))
                    editor.backgroundLayout!!.setBackgroundResource(0)
                    editor.hasChanges = false
                } else {
                    editor.backIcon!!.imageTintList =
                        ColorStateList.valueOf(editor.getColor(R.color.textcoloryellow))
                    editor.ColorTask().execute(*arrayOfNulls<Void>(0))
                }
            }
            7 -> {
                // Confirmation dialog with the AlertDialogThemeDate style. Ok goes to a
                // DialogChoiceListener built with the editor and code 5, and Cancel goes to a
                // DialogClickListener built with code 2.
                AlertDialog.Builder(editor, R.style.AlertDialogThemeDate)
                    .setTitle("Exit")
                    .setMessage("Do you want to save this image ?")
                    .setPositiveButton("Ok", DialogChoiceListener(editor, 5))
                    .setNegativeButton("Cancel", DialogClickListener(2))
                    .show()
            }
            8 -> {
                // Effects panel. Of the panels touched here, bottomBar6 is the only one made
                // visible, and bottomBarLayout is the layout given background_selected below.
                editor.bizInfoLayout!!.visibility = View.GONE
                editor.dataRecyclerView!!.visibility = View.GONE
                editor.bottomBar6!!.visibility = View.VISIBLE
                editor.bottomBar!!.visibility = View.GONE
                editor.bottomBar2!!.visibility = View.GONE
                editor.colorOpacityLayout!!.visibility = View.GONE
                editor.textPanel!!.visibility = View.GONE
                editor.audioLayout!!.visibility = View.GONE
                editor.selectTab(R.id.lay_controlStkr)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rightLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.optionsLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rootLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.addLogoLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.stickerLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.backgroundColorLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomBar3!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.contentLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomLayout2!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomToolbar!!)
                b_2.y(editor, editor.resources, R.color.background_selected, editor.bottomBarLayout!!)
                editor.effectPanel!!.visibility = View.GONE
                editor.titleText2!!.text = "set Effects"
                // The effects list is loaded through EffectsTask only while ownIconAdapter is
                // null. Once an adapter exists, later clicks only call notifyDataSetChanged on it.
                if (editor.ownIconAdapter == null) {
                    editor.EffectsTask().execute(*arrayOfNulls<String>(0))
                } else {
                    editor.ownIconAdapter!!.notifyDataSetChanged()
                }
            }
            9 -> {
                // Audio is marked as not ready and its panel is hidden before the player is torn
                // down.
                editor.audioReady = false
                editor.audioLayout!!.hide()
                // The player is stopped while it is playing, and released whenever it exists.
                if (editor.mediaPlayer != null) {
                    if (editor.mediaPlayer!!.isPlaying) {
                        editor.mediaPlayer!!.stop()
                    }
                    editor.mediaPlayer!!.release()
                    // Clearing the field lets the null check above skip this player on a later
                    // click, since calling isPlaying on a released MediaPlayer throws.
                    editor.mediaPlayer = null
                }
                // Pending runs of playbackTicker on playbackHandler are removed only when both
                // fields are non-null; if either is null, nothing is removed.
                if (editor.playbackHandler != null && editor.playbackTicker != null) {
                    editor.playbackHandler!!.removeCallbacks(editor.playbackTicker!!)
                }
            }
            10 -> {
                // Social icons panel. bottomBar4 is shown and setupSocialPanel runs before the
                // other panels are hidden, and bottomLayout2 is the layout given
                // background_selected.
                editor.bottomBar4!!.show()
                editor.setupSocialPanel()
                editor.dataRecyclerView!!.visibility = View.GONE
                editor.textPanel!!.visibility = View.GONE
                editor.bizInfoLayout!!.visibility = View.GONE
                editor.bottomBar6!!.visibility = View.GONE
                editor.centerPanel!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.colorOpacityLayout!!.visibility = View.GONE
                editor.audioLayout!!.visibility = View.GONE
                editor.selectTab(R.id.lay_controlStkr)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.optionsLayout!!)
                // Sets the drawable that code 3 checks through its ConstantState, so the next code
                // 3 click treats the icon row as shown.
                editor.titleText3!!.setBackgroundResource(R.drawable.bizinfo_selected)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rightLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rootLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.addLogoLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.stickerLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.backgroundColorLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.contentLayout!!)
                b_2.y(editor, editor.resources, R.color.background_selected, editor.bottomLayout2!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomBar3!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomToolbar!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomBarLayout!!)
            }
            11 -> {
                // Business info panel. bizInfoLayout is the only panel made visible, and
                // contentLayout is the layout given background_selected.
                editor.bizInfoLayout!!.visibility = View.VISIBLE
                editor.bottomBar!!.visibility = View.GONE
                editor.bottomBar6!!.visibility = View.GONE
                editor.dataRecyclerView!!.visibility = View.GONE
                editor.bottomBar2!!.visibility = View.GONE
                editor.colorOpacityLayout!!.visibility = View.GONE
                editor.textPanel!!.visibility = View.GONE
                editor.audioLayout!!.visibility = View.GONE
                editor.centerPanel!!.visibility = View.GONE
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.optionsLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rightLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rootLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.addLogoLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.stickerLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.backgroundColorLayout!!)
                b_2.y(editor, editor.resources, R.color.background_selected, editor.contentLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomLayout2!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomBar3!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomToolbar!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomBarLayout!!)
            }
            12 -> {
                // Builds a camera or gallery chooser without a title bar. The listeners for both
                // rows receive this dialog along with the editor.
                val dialog = Dialog(editor, R.style.Theme_Dialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_camera_gallery)

                // r0_2.e is passed the window, 0, the dialog, the title id and a message, and its
                // result is cast to TextView. A null or non-TextView result makes the cast throw
                // before any row listener is attached.
                val textView = r0_2.e(
                    dialog.window, 0, dialog, R.id.txt_title,
                    "null cannot be cast to non-null type android.widget.TextView"
                ) as TextView

                // The title font comes from loadRobotoTypeface on BitmapUtil, which is imported
                // under the alias AppUtils.
                textView.typeface = AppUtils.loadRobotoTypeface(editor)

                dialog.findViewById<LinearLayout>(R.id.linearCamera).setOnClickListener(
                    ActionClickListener4(0, editor, dialog)
                )
                dialog.findViewById<LinearLayout>(R.id.linearGallery).setOnClickListener(
                    ClickDispatcher(0, editor, dialog)
                )
                // show does not wait for a choice, so the panel changes below run while the dialog
                // is open. In this branch addLogoLayout is the layout given background_selected.
                dialog.show()

                editor.bizInfoLayout!!.visibility = View.GONE
                editor.dataRecyclerView!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.bottomBar2!!.visibility = View.GONE
                editor.colorOpacityLayout!!.visibility = View.GONE
                editor.bottomBar6!!.visibility = View.GONE
                editor.textPanel!!.visibility = View.GONE
                editor.centerPanel!!.visibility = View.GONE
                editor.audioLayout!!.visibility = View.GONE
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.optionsLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rightLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rootLayout!!)
                b_2.y(editor, editor.resources, R.color.background_selected, editor.addLogoLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.stickerLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.backgroundColorLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.contentLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomLayout2!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomBar3!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomToolbar!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomBarLayout!!)
            }
            13 -> {
                // Center panel mode. After the shared hiding and the b_2.y pass with bottomBar3
                // selected, it calls hideEditPanels and clearBorders and hides
                // backgroundContainer.
                editor.bottomBar6!!.visibility = View.GONE
                editor.bizInfoLayout!!.visibility = View.GONE
                editor.dataRecyclerView!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.bottomBar2!!.visibility = View.GONE
                editor.colorOpacityLayout!!.visibility = View.GONE
                editor.textPanel!!.visibility = View.GONE
                editor.audioLayout!!.visibility = View.GONE
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.optionsLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rightLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rootLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.addLogoLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.stickerLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.backgroundColorLayout!!)
                b_2.y(editor, editor.resources, R.color.background_selected, editor.bottomBar3!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.contentLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomLayout2!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomToolbar!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomBarLayout!!)
                editor.effectPanel!!.visibility = View.GONE
                editor.titleText2!!.text = "set Effects"
                editor.hideEditPanels()
                editor.clearBorders()
                editor.backgroundContainer!!.visibility = View.GONE
                // The fade runs only when centerPanel goes from not visible to visible, so
                // repeated clicks do not replay it.
                if (editor.centerPanel!!.visibility != View.VISIBLE) {
                    editor.centerPanel!!.visibility = View.VISIBLE
                    editor.centerPanel!!.startAnimation(editor.fadeAnimation)
                }
                if (editor.textPanel!!.visibility == View.VISIBLE) {
                    editor.textPanel!!.startAnimation(editor.slideAnimation)
                    editor.textPanel!!.visibility = View.GONE
                }
                if (editor.colorOpacityLayout!!.visibility == View.VISIBLE) {
                    editor.colorOpacityLayout!!.startAnimation(editor.slideAnimation)
                    editor.colorOpacityLayout!!.visibility = View.GONE
                }
            }
            14 -> {
                // Background mode. It follows code 13, except that centerPanel stays hidden and
                // backgroundColorLayout is the layout given background_selected; it then requests
                // backgrounds.
                editor.bottomBar6!!.visibility = View.GONE
                editor.bizInfoLayout!!.visibility = View.GONE
                editor.dataRecyclerView!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.bottomBar2!!.visibility = View.GONE
                editor.colorOpacityLayout!!.visibility = View.GONE
                editor.textPanel!!.visibility = View.GONE
                editor.audioLayout!!.visibility = View.GONE
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.optionsLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rightLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rootLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.addLogoLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.stickerLayout!!)
                b_2.y(editor, editor.resources, R.color.background_selected, editor.backgroundColorLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomBar3!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.contentLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomLayout2!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomToolbar!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomBarLayout!!)
                editor.effectPanel!!.visibility = View.GONE
                editor.titleText2!!.text = "set Effects"
                editor.hideEditPanels()
                editor.clearBorders()
                editor.effectPanel!!.visibility = View.GONE
                editor.centerPanel!!.visibility = View.GONE
                editor.backgroundContainer!!.visibility = View.GONE
                editor.colorOpacityLayout!!.visibility = View.GONE
                if (editor.textPanel!!.visibility == View.VISIBLE) {
                    editor.textPanel!!.startAnimation(editor.slideAnimation)
                    editor.textPanel!!.visibility = View.GONE
                }
                // The custom dialog is made visible before the request is queued. The
                // getBackground call is handed to ApiClient.enqueue along with three handler
                // objects, each built on the editor.
                editor.setCustomDialogVisible(true)
                ApiClient.enqueue(
                    ApiClient.getRestApis().getBackground(
                        editor.userToken!!,
                        editor.frameMode!!
                    ),
                    ChooseEditorFrameCallback(editor),
                    ChooseEditorRefreshLambda(editor),
                    ChooseEditorFrameCallback2(editor)
                )
            }
            15 -> {
                // Sticker mode queues its getSticker request before changing any panels. Unlike
                // the other panel branches, it hides only bottomBar6 and audioLayout.
                // bottomToolbar is not passed to b_2.y, so it stays as the last branch left it,
                // and stickerLayout is the layout given background_selected.
                editor.setCustomDialogVisible(true)
                ApiClient.enqueue(
                    ApiClient.getRestApis().getSticker(
                        editor.userToken!!,
                        editor.frameMode!!
                    ),
                    ChooseFrameResponseHandler(editor),
                    LoadingDismissHandler(editor),
                    ChooseEditorFrameCallback(editor)
                )
                editor.bottomBar6!!.visibility = View.GONE
                editor.audioLayout!!.visibility = View.GONE
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.optionsLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rightLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.rootLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.addLogoLayout!!)
                b_2.y(editor, editor.resources, R.color.background_selected, editor.stickerLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.backgroundColorLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.contentLayout!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomLayout2!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomBar3!!)
                b_2.y(editor, editor.resources, R.color.background_deselected, editor.bottomBarLayout!!)
            }
            16 -> editor.nudgeSelectedView("decX")
            17 -> editor.nudgeSelectedView("decY")
            18 -> editor.nudgeSelectedView("decX")
            // Codes 19 and 26, and any code not listed, close the editor activity.
            19 -> editor.finish()
            // Codes 20 to 23 dismiss dialogs held by the editor, and each !! requires that dialog
            // field to be set before the click.
            20 -> editor.pickerDialog!!.dismiss()
            21 -> {
                // The pending transition is set to no enter animation and trans_left_out for exit
                // before colorDialog is dismissed.
                editor.overridePendingTransition(0, R.anim.trans_left_out)
                editor.colorDialog!!.dismiss()
            }
            22 -> editor.backgroundDialog!!.dismiss()
            23 -> {
                editor.backgroundDialog!!.dismiss()
                // The image picker opens only after backgroundDialog has been dismissed.
                editor.openImagePicker()
            }
            24 -> {
                // Hides the edit panels, borders, center, background and colour panels before
                // handing off to SelectImageTwoActivity. The text panel slides out only if it is
                // currently visible.
                editor.hideEditPanels()
                editor.clearBorders()
                editor.centerPanel!!.visibility = View.GONE
                editor.backgroundContainer!!.visibility = View.GONE
                editor.colorOpacityLayout!!.visibility = View.GONE
                if (editor.textPanel!!.visibility == View.VISIBLE) {
                    editor.textPanel!!.startAnimation(editor.slideAnimation)
                    editor.textPanel!!.visibility = View.GONE
                }
                val intent = Intent(editor, SelectImageTwoActivity::class.java)
                // The extra keys are literal strings, and the receiving activity must read them
                // spelled exactly as written, including orintation and prog_radious. The values
                // carry the editor's current colour, gradient type, colours and orientation,
                // radius, ratio and final resize size.
                intent.putExtra("colorsetpicker", editor.hexColor2)
                intent.putExtra("typeGradient", editor.gradientType)
                intent.putExtra("colorArr", editor.gradientColors)
                intent.putExtra("orintation", editor.gradientOrientation2)
                intent.putExtra("prog_radious", editor.radiusProgress)
                intent.putExtra("ratio", editor.ratio)
                intent.putExtra("reSizeFinalWidth", editor.finalWidth)
                intent.putExtra("reSizeFinalHeight", editor.finalHeight)
                // The result comes back to the editor tagged with request code 4.
                // overridePendingTransition is called straight after the start call so that it
                // applies to this transition.
                editor.startActivityForResult(intent, 4)
                editor.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
            }
            25 -> {
                val intent2 = Intent(editor, PremiumBgRemoverActivity::class.java)
                // With a negative request code such as -1, startActivityForResult behaves like
                // startActivity, so no result returns to the editor.
                editor.startActivityForResult(intent2, -1, null)
            }
            26 -> editor.finish()
            else -> editor.finish()
        }
    }
}
