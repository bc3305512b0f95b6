/*
 * Turns a click in the photo frame editor into one of 27 numbered actions (ids 0 to 26), chosen by
 * the actionId fixed at construction. The listener keeps no state of its own. Every branch works
 * through fields, views and methods of the CustomPhotoFrameEditorActivity it was given, so one
 * class can be attached with different ids to many buttons. Several branches act as tab switches:
 * they hide the editor's side panels, then paint one tab with background_selected and the others
 * with background_deselected through the applyPhotoEditorBackground extension above. Other
 * branches open dialogs, start pickers or activities with request codes the activity handles, stop
 * playback, or queue a network request. Most view fields are read with !!, so each branch expects
 * the views it touches to exist already.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obbelio.app.R
import com.obbelio.app.activity.ChooseFrameListActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity
import com.obbelio.app.activity.PremiumBgRemoverActivity
import com.obbelio.app.api.RestApis
import app.colorpicker.ColorPickerDialog
import com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity
import app.db.BitmapUtil
import app.adapter.CategoryAdapter2
import app.network2.ApiClient
import app.session.helpers.hide
import com.bumptech.glide.Glide

/** The tab background colour in the receiver's form (EditorHelper.applyPhotoEditorBackground). */
private fun LinearLayout.applyPhotoEditorBackground(activity: CustomPhotoFrameEditorActivity, resources: android.content.res.Resources, color: Int) =
    EditorHelper.applyPhotoEditorBackground(activity, resources, color, this)

// Shared click listener of the photo frame editor; actionId selects the action.
class PhotoFrameOkClickListener(
    val activity: CustomPhotoFrameEditorActivity,
    val actionId: Int
) : View.OnClickListener {
    // Each click runs exactly one branch. The id is a val, so a given listener instance performs
    // the same action on every click, and any id outside 0 to 26 falls through to the else branch
    // and finishes the activity. The view argument is never read, so one instance can serve any
    // view it is attached to.
    override fun onClick(view: View?) {
        when (actionId) {
            // Id 0, like id 23 and the fallback branch, ends the editor with finish() directly,
            // without the save prompt that id 5 shows.
            0 -> activity.finish()
            // Ids 1 and 2 pass the incrX and incrY commands; ids 18 and 19 pass decX and decY to
            // the same method.
            1 -> activity.nudgeSelectedViews("incrX")
            2 -> activity.nudgeSelectedViews("incrY")
            // Id 3 sets the custom-frame flag before refreshing the frame lists, so the refresh
            // runs with the new flag. Id 17 sets the same flag without any refresh.
            3 -> {
                activity.isCustomFrame = true
                activity.refreshFrameLists()
            }

            4 -> {
                // Two drawables loaded from the same resource share one ConstantState, so this
                // test holds only while the label shows bizinfo_selected. Any other background,
                // the deselected one included, goes to the else branch. Each click therefore flips
                // the label between the two states.
                if (activity.labelText!!.background.constantState == ContextCompat.getDrawable(activity, R.drawable.bizinfo_selected)!!.constantState) {
                    // Set to "shouldShow" state
                    activity.labelText!!.setBackgroundResource(R.drawable.bizinfo_deselected)
                    // GONE rather than INVISIBLE, so the hidden container also gives up its layout
                    // space.
                    activity.containerLayout!!.visibility = View.GONE
                    activity.labelText!!.text = activity.getString(R.string.show_icon)
                } else {
                    // Set to "shouldHide" state
                    activity.labelText!!.setBackgroundResource(R.drawable.bizinfo_selected)
                    activity.containerLayout!!.visibility = View.VISIBLE
                    activity.labelText!!.text = activity.getString(R.string.hide_icon)
                }
            }

            5 -> {
                // The prompt uses the AlertDialogThemeDate style. Ok hands control to
                // PhotoFrameDialogListener with id 2 and Cancel to DialogClickListener with id 13,
                // so what happens after the choice is decided in those listeners, not here.
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogThemeDate)
                builder.setTitle("Exit")
                    .setMessage("Do you want to save this image ?")
                    .setPositiveButton("Ok",  PhotoFrameDialogListener(activity, 2))
                    .setNegativeButton("Cancel",  DialogClickListener(13))
                    .show()
            }
            6 -> {
                val intent = Intent(activity, ChooseFrameListActivity::class.java)
                // The extra is chosen from frameType: exactly "normal" sends "Business", and any
                // other value sends "Photo". A null frameType throws at !! before the activity is
                // started.
                intent.putExtra(
                    "business_type",
                    if (activity.frameType!! == "normal") "Business" else "Photo"
                )
                // A negative request code starts the activity without requesting a result, so
                // onActivityResult is not called for this launch. Id 22 starts
                // PremiumBgRemoverActivity the same way.
                activity.startActivityForResult(intent, -1)
            }

            7 -> {
                // The picker is given the activity, its dragOffset value and a
                // TextColorPickerListener bound to the activity, so the chosen colour reaches the
                // editor through that listener and nothing is returned here.
                ColorPickerDialog(
                    activity,
                    activity.dragOffset,
                    CustomPhotoFrameEditorActivity.TextColorPickerListener(activity)
                ).show()
            }

            8 -> {
                val photoPickerIntent = Intent()
                photoPickerIntent.setType("image/*")
                photoPickerIntent.setAction(Intent.ACTION_PICK)
                // The request code fillColorId is what lets the activity tell this pick apart from
                // the one in id 25, which returns under colorHolderId.
                activity.startActivityForResult(
                    Intent.createChooser(
                        photoPickerIntent,
                        activity.getString(R.string.select_picture)
                    ), activity.fillColorId
                )
            }

            9 -> {
                // The playing flag is cleared and the panel hidden first, so code that checks
                // isPlaying no longer treats the animation as running, even before the player is
                // torn down.
                activity.isPlaying = false
                activity.animationPanel!!.hide()
                // The player is stopped while it is playing, and released whenever it exists.
                if (activity.mediaPlayer != null) {
                    if (activity.mediaPlayer!!.isPlaying) {
                        activity.mediaPlayer!!.stop()
                    }
                    // release() runs whether or not the player was playing; stop() is called only
                    // in the playing case.
                    activity.mediaPlayer!!.release()
                    // A released MediaPlayer cannot be used again. Clearing the field means the
                    // null check above skips a second release if this branch runs again.
                    activity.mediaPlayer = null
                }

                // Pending posts of pageChangeListener are removed from the handler, so no page
                // change already queued runs after playback stops. If either field is null,
                // nothing is removed.
                if (activity.animHandler != null && activity.pageChangeListener != null)
                    activity.animHandler!!.removeCallbacks(activity.pageChangeListener!!)
            }

            10 -> {
                // Id 10 opens the own-icon panel. Every other panel is hidden, only ownIconLayout
                // is shown, and backgroundPanel is painted as the selected tab.
                activity.bizInfoContainer!!.visibility = View.GONE
                activity.frameRecyclerView!!.visibility = View.GONE
                activity.ownIconLayout!!.visibility = View.VISIBLE
                activity.bottomBar!!.visibility = View.GONE
                activity.cameraPanel!!.visibility = View.GONE
                activity.bottomLayout3!!.visibility = View.GONE
                activity.textOptionsLayout!!.visibility = View.GONE
                activity.animationPanel!!.visibility = View.GONE
                activity.curvePanel!!.visibility = View.GONE
                // Ids 10 and 15 both pass lay_controlStkr to highlightColorView.
                activity.highlightColorView(R.id.lay_controlStkr)
                // All eleven tabs are repainted, not just the previously selected one, so the
                // result does not depend on the earlier tab. Exactly one of the eleven calls uses
                // background_selected, and the same pattern repeats in ids 12, 13, 14 and 15.
                activity.optionsLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addFrameLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addTextLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addLogoLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.resizePanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.rotatePanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.cropPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.bizInfoLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.filterPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.fontPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.backgroundPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_selected
                )
                // The dock is hidden and the hint text replaced in ids 10, 14 and 15 alike.
                activity.dockLayout!!.visibility = View.GONE
                activity.hintText!!.text = "set Effects"
                // The icon list is loaded only when no colour adapter exists yet. On later opens
                // the existing adapter is just told to redraw its items, and no new load starts.
                if (activity.colorAdapter == null) activity.LoadOwnIconsTask().execute()
                else activity.colorAdapter!!.notifyDataSetChanged()
            }

            11 -> {
                // Glide's bitmap pool is emptied before leaving, which drops the bitmaps it kept
                // for reuse. The activity's own back handling then decides what happens next.
                Glide.get(activity).getBitmapPool().clearMemory()
                (activity as CustomPhotoFrameEditorActivity).onBackPressed()
            }

            12 -> {
                // Id 12 shows the business-info container, hides every other panel including the
                // bottom bar, and marks bizInfoLayout as the selected tab.
                activity.bizInfoContainer!!.visibility = View.VISIBLE
                activity.bottomBar!!.visibility = View.GONE
                activity.ownIconLayout!!.visibility = View.GONE
                activity.frameRecyclerView!!.visibility = View.GONE
                activity.cameraPanel!!.visibility = View.GONE
                activity.bottomLayout3!!.visibility = View.GONE
                activity.textOptionsLayout!!.visibility = View.GONE
                activity.animationPanel!!.visibility = View.GONE
                activity.curvePanel!!.visibility = View.GONE
                activity.optionsLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addFrameLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addTextLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addLogoLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.resizePanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.rotatePanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.bizInfoLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_selected
                )
                activity.filterPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.cropPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.fontPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.backgroundPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
            }

            13 -> {
                // Id 13 builds a title-less dialog from dialog_camera_gallery. The transparent
                // window background lets the layout draw its own shape instead of the default
                // dialog frame.
                val dialog = Dialog(activity, R.style.Theme_Dialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_camera_gallery)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val title = dialog.findViewById<View>(R.id.txt_title) as TextView
                // The title uses the typeface loaded by BitmapUtil.loadRobotoTypeface.
                title.typeface = BitmapUtil.loadRobotoTypeface(activity)
                val cameraLayout = dialog.findViewById<View>(R.id.linearCamera) as LinearLayout
                // The camera and gallery rows get separate listener classes. Each one holds this
                // dialog and the id 0, and what a choice does is decided there.
                cameraLayout.setOnClickListener(PhotoFrameOptionClickListener(activity, dialog, 0))
                val galleryLayout = dialog.findViewById<View>(R.id.linearGallery) as LinearLayout
                galleryLayout.setOnClickListener(PhotoFrameOptionClickListener2(activity, dialog, 0))
                // show() returns at once, so the panel reset below runs while the dialog is
                // already on screen. This reset leaves addLogoLayout as the selected tab.
                dialog.show()

                activity.bizInfoContainer!!.visibility = View.GONE
                activity.frameRecyclerView!!.visibility = View.GONE
                activity.bottomBar!!.visibility = View.GONE
                activity.cameraPanel!!.visibility = View.GONE
                activity.bottomLayout3!!.visibility = View.GONE
                activity.ownIconLayout!!.visibility = View.GONE
                activity.textOptionsLayout!!.visibility = View.GONE
                activity.animationPanel!!.visibility = View.GONE
                activity.curvePanel!!.visibility = View.GONE
                activity.optionsLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addFrameLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addTextLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addLogoLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_selected
                )
                activity.resizePanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.rotatePanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.bizInfoLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.filterPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.cropPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.fontPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.backgroundPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
            }

            // The selected tab here is cropPanel. Unlike ids 10, 12 and 13, this reset leaves
            // curvePanel alone, so its earlier visibility is still in effect at the check below.
            14 -> {
                activity.ownIconLayout!!.visibility = View.GONE
                activity.bizInfoContainer!!.visibility = View.GONE
                activity.frameRecyclerView!!.visibility = View.GONE
                activity.bottomBar!!.visibility = View.GONE
                activity.cameraPanel!!.visibility = View.GONE
                activity.bottomLayout3!!.visibility = View.GONE
                activity.textOptionsLayout!!.visibility = View.GONE
                activity.animationPanel!!.visibility = View.GONE
                activity.optionsLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addFrameLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addTextLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addLogoLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.resizePanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.rotatePanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                // cropPanel is the one tab painted as selected for id 14.
                activity.cropPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_selected
                )
                activity.bizInfoLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.filterPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.fontPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.backgroundPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.dockLayout!!.visibility = View.GONE
                activity.hintText!!.text = "set Effects"
                // centerOptionsView runs before hideBorders in ids 14, 15 and 26, each time ahead
                // of that branch's panel changes.
                activity.centerOptionsView()
                activity.hideBorders()
                activity.bottomLayout5!!.visibility = View.GONE
                // The slide animation runs only if the curve panel was hidden. Tapping the crop
                // tab again while the panel is open keeps it shown and does not replay the
                // animation.
                if (activity.curvePanel!!.visibility != View.VISIBLE) {
                    activity.curvePanel!!.visibility = View.VISIBLE
                    activity.curvePanel!!.startAnimation(activity.slideOutAnimation)
                }
                if (activity.textOptionsLayout!!.visibility == View.VISIBLE) {
                    activity.textOptionsLayout!!.startAnimation(activity.slideInAnimation)
                    activity.textOptionsLayout!!.visibility = View.GONE
                }
                if (activity.bottomLayout3!!.visibility == View.VISIBLE) {
                    activity.bottomLayout3!!.startAnimation(activity.slideInAnimation)
                    activity.bottomLayout3!!.visibility = View.GONE
                }
            }

            15 -> {
                // Id 15 hides the editing panels, curvePanel and bottomLayout5 among them, marks
                // fontPanel as the selected tab, and then requests graphics from the server.
                activity.ownIconLayout!!.visibility = View.GONE
                activity.highlightColorView(R.id.lay_controlStkr)
                activity.bizInfoContainer!!.visibility = View.GONE
                activity.frameRecyclerView!!.visibility = View.GONE
                activity.bottomBar!!.visibility = View.GONE
                activity.cameraPanel!!.visibility = View.GONE
                activity.bottomLayout3!!.visibility = View.GONE
                activity.textOptionsLayout!!.visibility = View.GONE
                activity.animationPanel!!.visibility = View.GONE
                activity.optionsLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addFrameLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addTextLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.addLogoLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.resizePanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.rotatePanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.cropPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.bizInfoLayout!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.filterPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.fontPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_selected
                )
                activity.backgroundPanel!!.applyPhotoEditorBackground(
                    activity,
                    activity.resources,
                    R.color.background_deselected
                )
                activity.dockLayout!!.visibility = View.GONE
                activity.hintText!!.text = "set Effects"
                activity.centerOptionsView()
                activity.hideBorders()
                // The dock is hidden a second time, after centerOptionsView and hideBorders have
                // run.
                activity.dockLayout!!.visibility = View.GONE
                activity.curvePanel!!.visibility = View.GONE
                activity.bottomLayout5!!.visibility = View.GONE
                activity.bottomLayout3!!.visibility = View.GONE
                if (activity.textOptionsLayout!!.visibility == View.VISIBLE) {
                    activity.textOptionsLayout!!.startAnimation(activity.slideInAnimation)
                    activity.textOptionsLayout!!.visibility = View.GONE
                }
                // The custom dialog is shown before the request is queued. HideProgressAction is
                // passed to enqueue next to the two callbacks, so hiding the dialog is left to
                // that call path, not done in this branch.
                activity.setCustomDialogVisible(true)
                // The request's results go to PhotoFrameStatusCallback and
                // PhotoFrameEditorCallbacks, both bound to the same activity. Neither receives
                // anything from this branch beyond the activity.
                val apiService: RestApis = ApiClient.getRestApis()
                val bios = activity as CustomPhotoFrameEditorActivity
                // userToken and frameType must both be non-null. Otherwise !! throws before the
                // request is built.
                ApiClient.enqueue(apiService.getGraphic(bios.userToken!!, bios.frameType!!),
                    PhotoFrameStatusCallback(bios),
                    PhotoFrameEditorCallbacks(bios),
                    HideProgressAction(bios))
            }

            16 -> {
                if ("".equals("", ignoreCase = true))
                    activity.text!!

                // The list is filled afresh with the app's fonts before CategoryAdapter2 is built on it.
                activity.shapeList!!.clear()
                // Names from assets.list are relative to the folder, so "fonts/" is prefixed to
                // form a full asset path; for example, a.ttf becomes fonts/a.ttf, paired with
                // false. If the list call returns null, !! throws before any entry is added.
                activity.assets.list("fonts")!!.forEach { activity.shapeList!!.add(app.model.FontTypeList("fonts/$it", false)) }

                activity.text = "Digital Post"

                // The layout is inflated without a parent because setView on the AlertDialog
                // builder attaches it to the dialog.
                val dialogLayout = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_font_type, null)

                val rv = dialogLayout.findViewById<View>(R.id.rcvFontType) as RecyclerView

                // The recycler view, and below it the adapter and the dialog, are stored in
                // activity fields, so code outside this branch can still reach them after onClick
                // returns.
                activity.effectRecyclerView = rv

                val ibCancel = dialogLayout.findViewById<View>(R.id.ib_cancel) as AppCompatImageView

                // The adapter is built on the same list object that was just refilled, so it shows
                // the asset fonts in the order assets.list returned them.
                activity.frameAdapter = CategoryAdapter2(activity, activity.shapeList!!)
                activity.effectRecyclerView!!.adapter = activity.frameAdapter

                // Being cancelable, the dialog also closes on back press, besides the cancel
                // button wired after show().
                activity.progressDialog2 = AlertDialog.Builder(activity)
                    .setView(dialogLayout)
                    .setCancelable(true)
                    .create()

                activity.progressDialog2!!.show()

                // The cancel listener receives both the button and the activity, which holds this
                // dialog in progressDialog2.
                ibCancel.setOnClickListener(PhotoFrameDismissListener2(ibCancel,activity))
            }

            // Id 17 only sets the custom-frame flag; compare id 3, which also refreshes the frame
            // lists.
            17 -> activity.isCustomFrame = true
            18 -> activity.nudgeSelectedViews("decX")
            19 -> activity.nudgeSelectedViews("decY")
            20 -> {
                // Id 20 sets a transition animation and then closes the add-text dialog.
                // addTextDialog must be non-null, or !! throws.
                activity.overridePendingTransition(0, R.anim.trans_left_out)
                activity.addTextDialog!!.dismiss()
            }

            // Ids 21 and 24 only dismiss a dialog held by the activity. If that field is null, !!
            // throws.
            21 -> activity.dialog!!.dismiss()
            22 -> activity.startActivityForResult(
                Intent(activity, PremiumBgRemoverActivity::class.java), -1
            )

            // Id 23 ends the editor in the same way as id 0.
            23 -> (activity as CustomPhotoFrameEditorActivity).finish()
            24 -> activity.progressDialog!!.dismiss()
            25 -> {
                // Id 25 closes the progress dialog before starting the image chooser, so the
                // dialog is already gone when the chooser opens. The result comes back under
                // colorHolderId.
                activity.progressDialog!!.dismiss()
                val photoPickerIntent = Intent()
                photoPickerIntent.setType("image/*")
                photoPickerIntent.setAction(Intent.ACTION_PICK)
                activity.startActivityForResult(
                    Intent.createChooser(photoPickerIntent,
                        activity.getString(R.string.select_picture)),
                    activity.colorHolderId)
            }

            26 -> {
                // Id 26 tidies the editor as the end of id 15 does: it centres the options, hides
                // borders, and closes the curve and bottom panels. It then hands off to
                // SelectImageTwoActivity.
                activity.centerOptionsView()
                activity.hideBorders()
                activity.curvePanel!!.visibility = View.GONE
                activity.bottomLayout5!!.visibility = View.GONE
                activity.bottomLayout3!!.visibility = View.GONE
                if (activity.textOptionsLayout!!.visibility == View.VISIBLE) {
                    activity.textOptionsLayout!!.startAnimation(activity.slideInAnimation)
                    activity.textOptionsLayout!!.visibility = View.GONE
                }
                // The current colour, gradient, ratio and resize values travel as extras, so the
                // next screen starts from the editor's state. Extras are looked up by key, so the
                // receiving side must read these exact key strings.
                val intent = Intent(activity, SelectImageTwoActivity::class.java)
                intent.putExtra("colorsetpicker", activity.colorHex)
                intent.putExtra("typeGradient", activity.gradientType)
                intent.putExtra("colorArr", activity.gradientColors)
                intent.putExtra("orintation", activity.gradientOrientation)
                intent.putExtra("prog_radious", activity.progressRadius)
                intent.putExtra("ratio", activity.ratio)
                intent.putExtra("reSizeFinalWidth", activity.resizeFinalWidth)
                intent.putExtra("reSizeFinalHeight", activity.resizeFinalHeight)
                // Request code 4 is non-negative, so unlike ids 6 and 22, this launch's result is
                // delivered to the activity's onActivityResult.
                activity.startActivityForResult(intent, 4)
                // Calling overridePendingTransition right after starting the activity sets the
                // trans_left_in and trans_left_out animations for this launch.
                activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
            }

            else -> activity.finish()
        }
    }
}
