/*
 * Runs one fixed action of the custom save editor when a view is clicked, with the action chosen
 * by an integer given when the listener is built. Nearly every branch reads or changes fields and
 * views held by CustomSaveEditorActivity, so the activity's layout must be set up before any click
 * arrives. Several branches hand further work to other listeners, callbacks, dialogs, activities
 * or background threads, each passed the same activity. The tab branches share one pattern: hide a
 * set of panels, then repaint the tab backgrounds so that exactly one tab gets background_selected
 * and the rest get background_deselected.
 */
package app.listeners

import com.obbelio.app.activity.IntSelectionListener

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter2
import app.db.BitmapUtil
import app.colorpicker.ColorPickerDialog
import app.network2.ApiClient
import app.session.helpers.hide
import app.listeners.EditorHelper as ColorizeUtil
import com.obbelio.app.R
import com.obbelio.app.activity.ChooseFrameListActivity
import com.obbelio.app.activity.CustomSaveEditorActivity
import com.obbelio.app.activity.PremiumBgRemoverActivity
import java.io.File

// Click handler for the save editor's controls; actionId selects the action.
class EditorClickListener6(
    val activity: CustomSaveEditorActivity,
    val actionId: Int
) : View.OnClickListener {
    /**
     * The branch depends only on actionId, which is fixed at construction, so one instance always
     * does the same thing; the clicked view is not read. Any id outside 0 to 24 finishes the
     * activity.
     */
    override fun onClick(view: View?) {
        // Ids 0, 14 and 15 all call nudgeSelectedView and differ only in the key string passed.
        // Ids 16, 22 and the else branch all call finish().
        when (actionId) {
            0 -> activity.nudgeSelectedView("decY")
            1 -> {
                // Opens the frame list screen and passes one extra that depends only on the
                // activity's frameMode.
                val intent = Intent(activity, ChooseFrameListActivity::class.java)
                // The extra is "Business" when frameMode equals "normal" and "Photo" for any other
                // value; a null frameMode throws at the !! before the screen opens.
                intent.putExtra(
                    "business_type",
                    if (activity.frameMode!! == "normal") "Business" else "Photo"
                )
                // A negative request code means the started activity returns no result to
                // onActivityResult, so this works as a plain start.
                activity.startActivityForResult(intent, -1, null)
            }
            2 -> {
                // The picker opens at the activity's current backdropColor, and the chosen value
                // goes to an IntSelectionListener bound to the same activity.
                ColorPickerDialog(
                    activity,
                    activity.backdropColor,
                    IntSelectionListener(activity)
                ).show()
            }
            3 -> {
                // The toggle reads its state from the view's background: it compares the
                // ConstantState of the current background with that of the bizinfo_selected
                // drawable, not the Drawable objects themselves.
                if (activity.socialShowIconView!!.background.constantState ===
                    activity.getDrawable(R.drawable.bizinfo_selected)!!.constantState
                ) {
                    // Selected state turns into deselected: the bottom layout is hidden and the
                    // label becomes the "show" string.
                    activity.socialShowIconView!!.setBackgroundResource(R.drawable.bizinfo_deselected)
                    activity.bottomLayout!!.visibility = View.GONE
                    activity.socialShowIconView!!.text = activity.getString(R.string.show_icon)
                } else {
                    // Any other background counts as deselected, so the view becomes selected, the
                    // bottom layout is shown and the label becomes the "hide" string.
                    activity.socialShowIconView!!.setBackgroundResource(R.drawable.bizinfo_selected)
                    activity.bottomLayout!!.visibility = View.VISIBLE
                    activity.socialShowIconView!!.text = activity.getString(R.string.hide_icon)
                }
            }
            4 -> {
                // isCropping is set before either frame list is shown, whichever branch runs.
                activity.isCropping = true
                // Uses the same ConstantState test as id 3: a selected secondaryTab background
                // leads to the political frames, and anything else leads to the business frames.
                if (activity.secondaryTab!!.background.constantState ===
                    activity.getDrawable(R.drawable.bizinfo_selected)!!.constantState
                ) {
                    activity.showPoliticalFrames()
                } else {
                    activity.showBusinessFrames()
                }
            }
            5 -> {
                // "Ok" hands off to SaveEditorClickListener2 with id 2, and "Cancel" to DialogClickListener
                // with id 18.
                AlertDialog.Builder(activity, R.style.AlertDialogThemeDate)
                    .setTitle("Exit")
                    .setMessage("Do you want to save this image ?")
                    .setPositiveButton(
                        "Ok",
                        SaveEditorClickListener2(activity, 2)
                    )
                    .setNegativeButton("Cancel", DialogClickListener(18))
                    .show()
            }
            6 -> {
                // Builds an ACTION_PICK request for any image type and wraps it in a chooser
                // titled with the select_picture string.
                val intent = Intent()
                intent.type = "image/*"
                intent.action = "android.intent.action.PICK"
                // The result comes back to the activity under the request code held in
                // DEFAULT_SIZE, so onActivityResult must match that value.
                activity.startActivityForResult(
                    Intent.createChooser(intent, activity.getString(R.string.select_picture)),
                    activity.DEFAULT_SIZE
                )
            }
            7 -> {
                // Clears hasChanged first, which makes a later id 24 click skip its player stop.
                activity.hasChanged = false
                // Hides the second audio layout before the player is torn down.
                hide(activity.audioLayout2!!)
                // The player is stopped while it is playing, and released whenever it exists.
                if (activity.mediaPlayer != null) {
                    if (activity.mediaPlayer!!.isPlaying) {
                        activity.mediaPlayer!!.stop()
                    }
                    activity.mediaPlayer!!.release()
                    // Setting the field to null after release lets the null check above skip the
                    // teardown on a repeat click.
                    activity.mediaPlayer = null
                }
                // Any pending posts of the runnable held in adapter are removed from uiHandler; if
                // either the handler or the runnable is null, this step is skipped.
                val handler = activity.uiHandler
                if (handler != null) {
                    val runnable = activity.adapter
                    if (runnable != null) {
                        handler.removeCallbacks(runnable)
                    }
                }
            }

            8 -> {
                // Switches to the controls panel: controlsLayout is the only panel made visible
                // here, and the others in this block are hidden.
                activity.bizInfoPanel!!.visibility = View.GONE
                activity.businessRecycler!!.visibility = View.GONE
                activity.controlsLayout!!.visibility = View.VISIBLE
                activity.frameLayout!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.bottomPanel3!!.visibility = View.GONE
                activity.secondaryPanel!!.visibility = View.GONE
                activity.audioLayout2!!.visibility = View.GONE
                // Marks the controls tab through highlightTab, then repaints the tab strip below.
                activity.highlightTab(R.id.lay_controlStkr)
                // Ten tab containers are painted background_deselected, and bottomPanel4 alone is
                // painted background_selected.
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.audioLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bottomBar!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.addTextLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.addLogoLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.layoutBottom!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.backgroundColorLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.effectsLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bizInfoLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.colorContainer!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.graphicsLayout!!
                )
                // bottomPanel4 is the one tab painted selected in this branch.
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_selected,
                    activity.bottomPanel4!!
                )
                // Hides the lock panel and resets the effects label text.
                activity.lockPanel!!.visibility = View.GONE
                activity.effectsLabel!!.text = "set Effects"
                // The font list is built lazily: the first time fontAdapter is null and
                // FontLoadTask is started, and later clicks only tell the existing adapter to
                // redraw.
                if (activity.fontAdapter == null) {
                    activity.FontLoadTask().execute()
                } else {
                    activity.fontAdapter!!.notifyDataSetChanged()
                }
            }

            9 -> {
                // Switches to the business info panel: bizInfoPanel is shown, the other panels
                // including colorPanel2 are hidden, and no highlightTab call is made here.
                activity.bizInfoPanel!!.visibility = View.VISIBLE
                activity.frameLayout!!.visibility = View.GONE
                activity.controlsLayout!!.visibility = View.GONE
                activity.businessRecycler!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.bottomPanel3!!.visibility = View.GONE
                activity.secondaryPanel!!.visibility = View.GONE
                activity.audioLayout2!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.audioLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bottomBar!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.addTextLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.addLogoLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.layoutBottom!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.backgroundColorLayout!!
                )
                // bizInfoLayout is the one tab painted selected; bottomPanel4 is painted
                // deselected below.
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_selected,
                    activity.bizInfoLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.colorContainer!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.effectsLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.graphicsLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bottomPanel4!!
                )
            }
            10 -> {
                // Builds a title-less dialog with camera and gallery rows, styles its title and
                // attaches the two row listeners before showing it.
                val dialog = Dialog(activity, R.style.Theme_Dialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The content view must be set before any findViewById on the dialog, or the
                // lookups would find nothing.
                dialog.setContentView(R.layout.dialog_camera_gallery)
                (androidx.appcompat.widget.r0_2.e(
                    dialog.window, 0, dialog, R.id.txt_title,
                    "null cannot be cast to non-null type android.widget.TextView"
                ) as TextView).typeface =
                    BitmapUtil.loadRobotoTypeface(activity)
                (dialog.findViewById<View>(R.id.linearCamera) as LinearLayout).setOnClickListener(
                    SaveOptionClickListener(activity, dialog, 0)
                )
                (dialog.findViewById<View>(R.id.linearGallery) as LinearLayout).setOnClickListener(
                    SaveEditorClickListener(activity, dialog, 0)
                )
                // show() does not block, so the panel hiding and tab painting below run while the
                // dialog is already on screen.
                dialog.show()
                // Hides every panel, including colorPanel2, and leaves none shown.
                activity.bizInfoPanel!!.visibility = View.GONE
                activity.businessRecycler!!.visibility = View.GONE
                activity.frameLayout!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.bottomPanel3!!.visibility = View.GONE
                activity.controlsLayout!!.visibility = View.GONE
                activity.secondaryPanel!!.visibility = View.GONE
                activity.audioLayout2!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.audioLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bottomBar!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.addTextLayout!!
                )
                // addLogoLayout is the one tab painted selected in this branch.
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_selected,
                    activity.addLogoLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.layoutBottom!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.backgroundColorLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bizInfoLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.colorContainer!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.effectsLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.graphicsLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bottomPanel4!!
                )
            }
            11 -> {
                // Switches to the effects tab: all listed panels are hidden first, then
                // colorPanel2 is shown below.
                activity.controlsLayout!!.visibility = View.GONE
                activity.bizInfoPanel!!.visibility = View.GONE
                activity.businessRecycler!!.visibility = View.GONE
                activity.frameLayout!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.bottomPanel3!!.visibility = View.GONE
                activity.secondaryPanel!!.visibility = View.GONE
                activity.audioLayout2!!.visibility = View.GONE
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.audioLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bottomBar!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.addTextLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.addLogoLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.layoutBottom!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.backgroundColorLayout!!
                )
                // effectsLayout is the one tab painted selected in this branch.
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_selected,
                    activity.effectsLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bizInfoLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.colorContainer!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.graphicsLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bottomPanel4!!
                )
                // Hides the lock panel and resets the effects label, the same as id 8 and id 12.
                activity.lockPanel!!.visibility = View.GONE
                activity.effectsLabel!!.text = "set Effects"
                // Recenters the scroll view and hides the edit borders before the color panel
                // appears.
                activity.centerScrollView()
                activity.hideEditBorders()
                activity.alignPanel!!.visibility = View.GONE
                // The slide animation plays only when colorPanel2 was not visible, so a repeat
                // click does not replay it.
                if (activity.colorPanel2!!.visibility != View.VISIBLE) {
                    activity.colorPanel2!!.visibility = View.VISIBLE
                    activity.colorPanel2!!.startAnimation(activity.slideAnimation)
                }
                if (activity.secondaryPanel!!.visibility == View.VISIBLE) {
                    activity.secondaryPanel!!.startAnimation(activity.fadeAnimation)
                    activity.secondaryPanel!!.visibility = View.GONE
                }
                if (activity.bottomPanel3!!.visibility == View.VISIBLE) {
                    activity.bottomPanel3!!.startAnimation(activity.fadeAnimation)
                    activity.bottomPanel3!!.visibility = View.GONE
                }
            }
            12 -> {
                // Switches to the graphics tab and marks the controls tab through highlightTab,
                // the same id as in id 8.
                activity.controlsLayout!!.visibility = View.GONE
                activity.highlightTab(R.id.lay_controlStkr)
                activity.bizInfoPanel!!.visibility = View.GONE
                activity.businessRecycler!!.visibility = View.GONE
                activity.frameLayout!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.bottomPanel3!!.visibility = View.GONE
                activity.secondaryPanel!!.visibility = View.GONE
                activity.audioLayout2!!.visibility = View.GONE
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.audioLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bottomBar!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.addTextLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.addLogoLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.layoutBottom!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.backgroundColorLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.effectsLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bizInfoLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.colorContainer!!
                )
                // graphicsLayout is the one tab painted selected in this branch.
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_selected,
                    activity.graphicsLayout!!
                )
                ColorizeUtil.applySaveEditorBackground(
                    this.activity,
                    activity.resources,
                    R.color.background_deselected,
                    activity.bottomPanel4!!
                )
                activity.lockPanel!!.visibility = View.GONE
                activity.effectsLabel!!.text = "set Effects"
                activity.centerScrollView()
                activity.hideEditBorders()
                // Hides the lock, color, align and third bottom panels so that only the graphics
                // content can appear.
                activity.lockPanel!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                activity.alignPanel!!.visibility = View.GONE
                activity.bottomPanel3!!.visibility = View.GONE
                if (activity.secondaryPanel!!.visibility == View.VISIBLE) {
                    activity.secondaryPanel!!.startAnimation(activity.fadeAnimation)
                    activity.secondaryPanel!!.visibility = View.GONE
                }
                // The custom dialog is shown before the request is queued, so it is up for the
                // whole wait.
                activity.setCustomDialogVisible(true)
                // Queues a getGraphic request built from userToken and frameMode, with three
                // handler objects bound to the activity; a null token or mode throws at the !!
                // before any request is sent.
                ApiClient.enqueue(
                    ApiClient.getRestApis().getGraphic(
                        activity.userToken!!,
                        activity.frameMode!!
                    ),
                    SaveEditorDataCallback2(activity),
                    CustomSaveEditorCallback(activity),
                    SaveEditorCloseAction(activity)
                )
            }
            13 -> {
                if ("".equals("", ignoreCase = true)) {
                    activity.currentFilter!!
                }
                // The list is filled afresh with the app's fonts before the adapter is built.
                // currentFilter is then reset to "Digital Post".
                activity.fontList.clear()
                // Each name that assets.list returns under "fonts" becomes an entry with the
                // "fonts/" prefix and a false flag; a file named a.ttf becomes "fonts/a.ttf". A
                // null listing throws at the !!.
                activity.assets.list("fonts")!!.forEach { activity.fontList.add(app.model.FontTypeList("fonts/$it", false)) }
                activity.currentFilter = "Digital Post"

                // The font picker layout is inflated with no parent, and its recycler view and
                // cancel icon are looked up in that inflated view.
                var layoutInflater = LayoutInflater.from(activity)
                val inflate = layoutInflater.inflate(R.layout.layout_font_type, null)
                activity.recyclerViewA = inflate.findViewById<View>(R.id.rcvFontType) as RecyclerView
                val imageView = inflate.findViewById<View>(R.id.ib_cancel) as AppCompatImageView
                // The adapter is built on fontList after the list is refilled, so it starts with
                // the full asset list.
                activity.fontAdapter3 = CategoryAdapter2(activity, activity.fontList)
                activity.recyclerViewA!!.adapter = activity.fontAdapter3
                // The dialog is cancelable and is stored on the activity instead of a local
                // variable.
                activity.alertDialog = AlertDialog.Builder(activity).setView(inflate)
                    .setCancelable(true).create()
                activity.alertDialog!!.show()
                // The cancel listener is attached after show(); it receives both the icon and the
                // activity.
                imageView.setOnClickListener(EditorDismissClickListener(imageView, activity))
            }
            // Same nudge call as id 0 with a different key.
            14 -> activity.nudgeSelectedView("incrX")
            15 -> activity.nudgeSelectedView("incrY")
            // Finishes the activity outright, with no save prompt.
            16 -> activity.finish()
            // Only dismisses the progress dialog; a null dialog throws at the !!.
            17 -> activity.progressDialog!!.dismiss()
            // The progress dialog is dismissed before the color picker opens. The picker starts
            // from 0, and the choice goes to ColorPickHandler.
            18 -> {
                // Both id 18 and id 19 dismiss progressDialog2 before they do their own work.
                activity.progressDialog2!!.dismiss()
                ColorPickerDialog(
                    activity,
                    0,
                    ColorPickHandler(activity)
                ).show()
            }
            19 -> {
                activity.progressDialog2!!.dismiss()
                // Builds the camera capture request, whose output goes to a fixed temp.jpg path
                // under the public Pictures directory.
                val intent3 = Intent("android.media.action.IMAGE_CAPTURE")
                // The file is stored on the activity, so the result handler for REQUEST_CAMERA can
                // find the same file.
                activity.outputFile =
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "ObbeLio/temp.jpg"
                    )
                val context2 = activity.applicationContext
                // Any exception in building or launching the capture intent is caught. When
                // that happens, no camera opens and a short message is shown to the user.
                try {
                    var fromFile: Uri = Uri.fromFile(activity.outputFile!!)
                    // FileProvider turns the file into a content URI under the given authority,
                    // which must match a provider declared for the app, or this call throws into
                    // the catch below.
                    fromFile = FileProvider.getUriForFile(context2, "obbelio", activity.outputFile!!)
                    // Every activity that can handle the capture request gets read and write
                    // access to the URI, because the camera app writes into it.
                    for (resolveInfo in activity.packageManager.queryIntentActivities(
                        intent3,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )) {
                        activity.grantUriPermission(
                            resolveInfo.activityInfo.packageName,
                            fromFile,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
                    // "output" is the capture extra that tells the camera app where to write the
                    // image; the same grant flags are also set on the request itself.
                    intent3.putExtra("output", fromFile)
                    intent3.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // The result arrives under REQUEST_CAMERA.
                    activity.startActivityForResult(intent3, activity.REQUEST_CAMERA)
                } catch (ignored: Exception) {
                    Toast.makeText(activity, "Unable to open camera", Toast.LENGTH_SHORT).show()
                }
            }
            20 -> {
                // A zero enter animation with the trans_left_out exit animation is set, then the
                // graphics dialog is closed; a null graphicsDialog throws at the !!.
                activity.overridePendingTransition(0, R.anim.trans_left_out)
                activity.graphicsDialog!!.dismiss()
            }
            21 -> {
                // Hides colorPanel2 at once; secondaryPanel and bottomPanel3 fade out only when
                // they are visible.
                activity.colorPanel2!!.visibility = View.GONE
                if (activity.secondaryPanel!!.visibility == View.VISIBLE) {
                    activity.secondaryPanel!!.startAnimation(activity.fadeAnimation)
                    activity.secondaryPanel!!.visibility = View.GONE
                }
                if (activity.bottomPanel3!!.visibility == View.VISIBLE) {
                    activity.bottomPanel3!!.startAnimation(activity.fadeAnimation)
                    activity.bottomPanel3!!.visibility = View.GONE
                }
                // Hides the guideline, recenters the scroll view and clears the edit borders
                // before the dialog appears.
                activity.guidelineView!!.visibility = View.GONE
                activity.centerScrollView()
                activity.hideEditBorders()
                val dialog = Dialog(activity, R.style.AlertDialogTheme)
                dialog.setContentView(R.layout.remove_watermark_vidadv_dialog)
                // Styles the header, the message and the no_thanks button with fontTypeface2; the
                // result of the outer call is cast to the Button used below.
                val button = androidx.activity.result.d_2.f(
                    androidx.activity.result.d_2.f(
                        dialog
                            .findViewById<View>(R.id.headertext) as TextView, activity.fontTypeface2,
                        dialog, R.id.remove_watermark_msg,
                        "null cannot be cast to non-null type android.widget.TextView"
                    ) as TextView,
                    activity.fontTypeface2, dialog, R.id.no_thanks,
                    "null cannot be cast to non-null type android.widget.Button"
                ) as Button
                button.typeface = activity.fontTypeface2
                // "No thanks" gets DismissClickListener with id 18, and "watch ad" gets
                // WatchAdClickListener with id 21, both bound to this dialog.
                button.setOnClickListener(
                    DismissClickListener(dialog, 18)
                )
                val button12 = dialog.findViewById<View>(R.id.watch_ad) as Button
                button12.typeface = activity.fontTypeface2
                button12.setOnClickListener(
                    WatchAdClickListener(
                        dialog,
                        21
                    )
                )
                // The dialog is shown only after both buttons have their listeners.
                dialog.show()
            }
            // Finishes the activity, the same as id 16.
            22 -> activity.finish()
            23 -> {
                // Opens the premium background remover; the negative request code means no result
                // comes back.
                activity.startActivityForResult(
                    Intent(
                        activity,
                        PremiumBgRemoverActivity::class.java
                    ), -1, null
                )
            }
            24 -> {
                // The player is stopped only when hasChanged is true and the player exists and is
                // playing; a null hasChanged throws at the !!.
                if (activity.hasChanged!!) {
                    if (activity.mediaPlayer != null && activity.mediaPlayer!!.isPlaying) {
                        activity.mediaPlayer!!.stop()
                    }
                }
                // The three heights listed here (720, 1080 and 1440, compared after toInt()) go to
                // EditorTask 7. Any other height goes to SaveEditorRunnable 6. For example, 1080
                // takes the resize path and 480 takes the other. Both run on a new thread, off the
                // UI thread.
                if (activity.heightParam!!.toInt() != 1080 && activity.heightParam!!.toInt() != 720 && activity.heightParam!!.toInt() != 1440) {
                    // The save work runs on a new plain thread, so this branch returns at once and
                    // the UI thread is not blocked.
                    Thread(SaveEditorRunnable(activity, 6)).start()
                } else {
                    // Same threading as the other path, but with EditorTask and id 7.
                    Thread(EditorTask(activity, 7)).start()
                }
            }
            else -> activity.finish()
        }
    }


}
