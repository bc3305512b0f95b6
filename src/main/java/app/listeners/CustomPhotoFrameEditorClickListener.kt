/*
 * Turns taps in the photo-frame editor into actions on one CustomPhotoFrameEditorActivityNew,
 * chosen by a fixed integer code given at construction, so one listener class serves many buttons.
 * Every branch reads or writes fields of that activity directly, mostly with `!!`, so the views
 * and state a branch touches must already be set or the click throws. The panel branches (9, 11,
 * 12, 13, 14) follow one pattern: hide the other panels, then paint one bottom-bar container with
 * background_selected and the rest with background_deselected. Other branches open dialogs, start
 * activities whose results come back to the activity's onActivityResult, run background work, or
 * finish the screen.
 */
package app.listeners

import com.obbelio.app.activity.PhotoEditorTextColorListener

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter2
import app.db.BitmapUtil
import app.colorpicker.ColorPickerDialog
import app.network2.ApiClient
import app.session.helpers.ToastUtils
import app.session.helpers.hide
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.ChooseFrameListActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew
import com.obbelio.app.activity.PremiumBgRemoverActivity
import com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity

/**
 * The view passed to onClick is never read, so behaviour depends only on actionId. Two listeners
 * with the same code act the same whichever view they are attached to.
 */
class CustomPhotoFrameEditorClickListener(
    val editorActivity: CustomPhotoFrameEditorActivityNew,
    val actionId: Int
) : View.OnClickListener {

    /**
     * All work runs on the UI thread inside the click, apart from the Threads started by code 23
     * and the tasks run with execute() in codes 5 and 9.
     */
    override fun onClick(v: View) {

        // Codes 25, 27 and any code with no branch of its own (for example 28 or -1) all end in
        // finish(), so an unexpected actionId closes the editor instead of doing nothing.
        when (actionId) {
            0 -> {
                // Codes 0, 1, 17 and 18 differ only in the string key passed to nudgeSelected:
                // "incrX", "incrY", "decX" and "decY".
                editorActivity.nudgeSelected("incrX")
            }
            1 -> {
                editorActivity.nudgeSelected("incrY")
            }
            16 -> {
                // Code 16 only raises the frameChanging flag and loads nothing. Code 2 sets the
                // same flag and then calls loadNormalFrames.
                editorActivity.frameChanging = true
            }
            2 -> {
                // The flag is set before loadNormalFrames, so that method can already read
                // frameChanging as true.
                editorActivity.frameChanging = true
                editorActivity.loadNormalFrames()
            }
            3 -> {
                // The confirmation dialog hands its work to other listeners. Ok goes to
                // DialogActionListener with code 2 on this activity, and Cancel goes to
                // DialogClickListener with code 16.
                AlertDialog.Builder(
                    editorActivity,
                    R.style.AlertDialogThemeDate
                )
                    .setTitle("Exit")
                    .setMessage("Do you want to save this image ?")
                    .setPositiveButton("Ok", DialogActionListener(this.editorActivity, 2))
                    .setNegativeButton("Cancel", DialogClickListener(16))
                    .show()
            }
            4 -> {
                // The extra depends only on frameType. Exactly "normal" sends "Business", and any
                // other value, including a different case such as "Normal", sends "Photo". A null
                // frameType throws at the `!!` before the intent starts.
                val intent = Intent(editorActivity, ChooseFrameListActivity::class.java)
                intent.putExtra(
                    "business_type",
                    if (editorActivity.frameType!! == "normal") {
                        "Business"
                    } else {
                        "Photo"
                    }
                )

                // A negative request code means Android does not call onActivityResult for this
                // launch, so the frame list activity returns nothing through this path.
                editorActivity.startActivityForResult(intent, -1, null)
            }
            5 -> {
                // The logo button's tint acts as an on/off flag. A yellow tint counts as "on", and
                // a tap then switches it off. Any other tint, black included, counts as "off", and
                // a tap switches it on.
                if (editorActivity.logoImage!!.imageTintList ==
                        ColorStateList.valueOf(
                            editorActivity.getColor(
                                R.color.textcoloryellow
                            )
                        )
                ) {
                    // Turning off resets the tint to black, clears the background resource with id
                    // 0, and marks the editor as having no unsaved changes.
                    editorActivity.logoImage!!.imageTintList =
                        ColorStateList.valueOf(editorActivity.getColor(R.color.black))
                    editorActivity.backgroundLayout!!.setBackgroundResource(0)
                    editorActivity.hasChanges = false
                } else {
                    // Turning on paints the tint yellow before LogoTask starts, so the next tap
                    // takes the "off" branch even while the task is still running.
                    editorActivity.logoImage!!.imageTintList =
                        ColorStateList.valueOf(editorActivity.getColor(R.color.textcoloryellow))
                   editorActivity.LogoTask()
                        .execute()
                }
            }
            6 -> {
                // The picker opens with gradientEnd as its starting colour. The picked colour goes
                // to PhotoEditorTextColorListener, which is built on the same activity.
                ColorPickerDialog(editorActivity, editorActivity.gradientEnd, PhotoEditorTextColorListener(editorActivity)).show()
            }
            7 -> {
                // The ACTION_PICK intent for any image type goes through a chooser. Its result
                // arrives in the activity under colorRequest2, which tells it apart from the
                // cropRequest pick in code 21.
                val intent = Intent()
                intent.type = "image/*"
                intent.action = "android.intent.action.PICK"
                editorActivity.startActivityForResult(
                    Intent.createChooser(intent, editorActivity.getString(R.string.select_picture)),
                    editorActivity.colorRequest2
                )
            }
            8 -> {
                // audioReady is cleared first, so code 23 then skips its player cleanup.
                editorActivity.audioReady = false
                editorActivity.textLayout!!.hide()
                // The player is stopped and released only when it exists and is playing. The
                // mediaPlayer field itself is not cleared here.
                if (editorActivity.mediaPlayer != null && editorActivity.mediaPlayer!!.isPlaying) {
                    editorActivity.mediaPlayer!!.stop()
                    editorActivity.mediaPlayer!!.release()
                }
                // Removing progressRunnable from delayHandler stops any pending progress update
                // that has already been posted. Both must be non-null, because removeCallbacks
                // needs a real runnable.
                if (editorActivity.delayHandler != null && editorActivity.progressRunnable != null) {
                    editorActivity.delayHandler!!.removeCallbacks(editorActivity.progressRunnable!!)
                }
            }
            9 -> {
                // Code 9 shows ownIconContainer and hides the other panels, so only one editing
                // panel is on screen.
                editorActivity.bizInfoLayout!!.visibility = View.GONE
                editorActivity.dataRecyclerView!!.visibility = View.GONE
                editorActivity.ownIconContainer!!.visibility = View.VISIBLE
                editorActivity.frameLayout!!.visibility = View.GONE
                editorActivity.bottomLayout!!.visibility = View.GONE
                editorActivity.colorPanel2!!.visibility = View.GONE
                editorActivity.secondaryPanel!!.visibility = View.GONE
                editorActivity.textLayout!!.visibility = View.GONE
                // highlightSelectedView is passed R.id.lay_controlStkr here and again in code 14,
                // although the two branches select different containers below.
                editorActivity.highlightSelectedView(R.id.lay_controlStkr)
                (editorActivity.audioLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bottomBar!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.addTextLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.addLogoLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bottomLayout3!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.backgroundColorLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.contentLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bizInfoContainer!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.filterPanel!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.graphicsLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }

                (editorActivity.ownIconLayout!!).let {
                    // ownIconLayout is the only container painted background_selected in code 9.
                    // All the others are repainted deselected, so whichever container a previous
                    // click selected is cleared.
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_selected, it)
                }
                editorActivity.frameLayout2!!.visibility = View.GONE
                // Codes 9, 13 and 14 all set this title to the same "set Effects" text.
                editorActivity.titleText3!!.text = "set Effects"
                // The colour list is built lazily. The first time colorAdapter is null, so
                // ColorLoadTask loads it. Later taps only refresh the existing adapter and do not
                // reload.
                if (editorActivity.colorAdapter == null) {
                    editorActivity.ColorLoadTask().execute()
                } else {
                    editorActivity.colorAdapter!!.notifyDataSetChanged()
                }
            }
            10 -> {
                // Glide's bitmap pool is emptied before the back action, which frees pooled
                // bitmaps while this screen closes. It does not clear Glide's disk cache.
                Glide.get(editorActivity).getBitmapPool().clearMemory()
                editorActivity.onBackPressed()
            }
            11 -> {
                // Code 11 is the business-info tab. bizInfoLayout is the only panel made visible,
                // and bizInfoContainer is the selected container.
                editorActivity.bizInfoLayout!!.visibility = View.VISIBLE
                editorActivity.frameLayout!!.visibility = View.GONE
                editorActivity.ownIconContainer!!.visibility = View.GONE
                editorActivity.dataRecyclerView!!.visibility = View.GONE
                editorActivity.bottomLayout!!.visibility = View.GONE
                editorActivity.colorPanel2!!.visibility = View.GONE
                editorActivity.secondaryPanel!!.visibility = View.GONE
                editorActivity.textLayout!!.visibility = View.GONE
                // Unlike code 9, codes 11 and 12 also hide bottomBar2.
                editorActivity.bottomBar2!!.visibility = View.GONE
                (editorActivity.audioLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bottomBar!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.addTextLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.addLogoLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bottomLayout3!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.backgroundColorLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bizInfoContainer!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_selected, it)
                }
                (editorActivity.filterPanel!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.contentLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.graphicsLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }

                (editorActivity.ownIconLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
            }
            12 -> {
                // The camera/gallery dialog has no title bar. Its layout supplies its own
                // txt_title, shown in the Roboto typeface from BitmapUtil.
                val dialog = Dialog(editorActivity, R.style.Theme_Dialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_camera_gallery)
                // transparent window background
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                (dialog.findViewById<View>(R.id.txt_title) as TextView).typeface =
                    BitmapUtil.loadRobotoTypeface(editorActivity)
                val linearCamera = dialog.findViewById<View>(R.id.linearCamera) as LinearLayout
                // Both rows get the same dialog and the code 0, but through different listener
                // classes: PhotoDialogClickListener for the camera and DialogOptionClickListener
                // for the gallery. Each listener can dismiss the dialog it was given.
                linearCamera.setOnClickListener(PhotoDialogClickListener(editorActivity, dialog, 0))
                val linearGallery = dialog.findViewById<View>(R.id.linearGallery) as LinearLayout
                linearGallery.setOnClickListener(
                    DialogOptionClickListener(
                        editorActivity,
                        dialog,
                        0
                    )
                )
                // show() does not block, so the panel changes below run at once, while the dialog
                // is already on screen.
                dialog.show()
                editorActivity.bizInfoLayout!!.visibility = View.GONE
                editorActivity.dataRecyclerView!!.visibility = View.GONE
                editorActivity.frameLayout!!.visibility = View.GONE
                editorActivity.bottomLayout!!.visibility = View.GONE
                editorActivity.colorPanel2!!.visibility = View.GONE
                editorActivity.ownIconContainer!!.visibility = View.GONE
                editorActivity.secondaryPanel!!.visibility = View.GONE
                editorActivity.textLayout!!.visibility = View.GONE
                editorActivity.bottomBar2!!.visibility = View.GONE
                (editorActivity.audioLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bottomBar!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.addTextLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.addLogoLayout!!).let {
                    // Code 12 marks addLogoLayout as selected, so the logo tab stays highlighted
                    // after the dialog closes.
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_selected, it)
                }
                (editorActivity.bottomLayout3!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.backgroundColorLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bizInfoContainer!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.filterPanel!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.contentLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.graphicsLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }

                (editorActivity.ownIconLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
            }
            13 -> {
                // Code 13 selects contentLayout. It runs the same panel reset as the other tabs
                // and then adds the tool and border clearing that codes 14, 22 and 24 also use.
                editorActivity.ownIconContainer!!.visibility = View.GONE
                editorActivity.bizInfoLayout!!.visibility = View.GONE
                editorActivity.dataRecyclerView!!.visibility = View.GONE
                editorActivity.frameLayout!!.visibility = View.GONE
                editorActivity.bottomLayout!!.visibility = View.GONE
                editorActivity.colorPanel2!!.visibility = View.GONE
                editorActivity.secondaryPanel!!.visibility = View.GONE
                editorActivity.textLayout!!.visibility = View.GONE
                (editorActivity.audioLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bottomBar!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.addTextLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.addLogoLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bottomLayout3!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.backgroundColorLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.contentLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_selected, it)
                }
                (editorActivity.bizInfoContainer!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.filterPanel!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }

                (editorActivity.graphicsLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }

                (editorActivity.ownIconLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                editorActivity.frameLayout2!!.visibility = View.GONE
                editorActivity.titleText3!!.text = "set Effects"
                editorActivity.hideAllTools()
                editorActivity.hideAllBorders()
                editorActivity.handleTailsLayout!!.visibility = View.GONE
                // bottomBar2 slides in only if it was not already visible. This way a repeated tap
                // does not replay slideAnimation on a bar that is already showing.
                if (editorActivity.bottomBar2!!.visibility != View.VISIBLE) {
                    editorActivity.bottomBar2!!.visibility = View.VISIBLE
                    editorActivity.bottomBar2!!.startAnimation(editorActivity.slideAnimation)
                }

                // Each panel fades out only if it is visible. A GONE panel gets no animation, and
                // hiding it again changes nothing.
                if (editorActivity.secondaryPanel!!.visibility == View.VISIBLE) {
                    editorActivity.secondaryPanel!!.startAnimation(editorActivity.fadeAnimation)
                    editorActivity.secondaryPanel!!.visibility = View.GONE
                }
                // colorPanel2 was already set to GONE at the top of this branch, so this condition
                // is false here.
                if (editorActivity.colorPanel2!!.visibility == View.VISIBLE) {
                    editorActivity.colorPanel2!!.startAnimation(editorActivity.fadeAnimation)
                    editorActivity.colorPanel2!!.visibility = View.GONE
                }
            }
            14 -> {
                // Code 14 selects graphicsLayout and then loads graphics from the network. The
                // request needs businessId2 and frameType, and the `!!` throws before any call is
                // made if either is null.
                editorActivity.ownIconContainer!!.visibility = View.GONE
                editorActivity.highlightSelectedView(R.id.lay_controlStkr)
                editorActivity.bizInfoLayout!!.visibility = View.GONE
                editorActivity.dataRecyclerView!!.visibility = View.GONE
                editorActivity.frameLayout!!.visibility = View.GONE
                editorActivity.bottomLayout!!.visibility = View.GONE
                editorActivity.colorPanel2!!.visibility = View.GONE
                editorActivity.secondaryPanel!!.visibility = View.GONE
                editorActivity.textLayout!!.visibility = View.GONE
                (editorActivity.audioLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bottomBar!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.addTextLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.addLogoLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bottomLayout3!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.backgroundColorLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.contentLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.bizInfoContainer!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                (editorActivity.filterPanel!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }

                (editorActivity.graphicsLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_selected, it)
                }

                (editorActivity.ownIconLayout!!).let {
                    EditorHelper.applyPhotoEditorNewBackground(editorActivity, editorActivity.resources, R.color.background_deselected, it)
                }
                editorActivity.frameLayout2!!.visibility = View.GONE
                editorActivity.titleText3!!.text = "set Effects"
                editorActivity.hideAllTools()
                editorActivity.hideAllBorders()
                editorActivity.frameLayout2!!.visibility = View.GONE
                editorActivity.bottomBar2!!.visibility = View.GONE
                editorActivity.handleTailsLayout!!.visibility = View.GONE
                editorActivity.colorPanel2!!.visibility = View.GONE
                if (editorActivity.secondaryPanel!!.visibility == View.VISIBLE) {
                    editorActivity.secondaryPanel!!.startAnimation(editorActivity.fadeAnimation)
                    editorActivity.secondaryPanel!!.visibility = View.GONE
                }
                // isCustomDialogVisible is set to true before the request is queued. The response
                // handlers built on the activity run later and can read or reset it.
                editorActivity.isCustomDialogVisible = true
                // The three callbacks cover separate outcomes. FrameListResultAction handles a
                // successful response, CustomFrameDismissHandler handles an error response, and
                // HideLoaderAction2 handles a failed call. Each one receives the activity, so no
                // state is kept in this listener.
                ApiClient.enqueue(
                    call = ApiClient.getRestApis()
                        .getGraphic(editorActivity.businessId2!!, editorActivity.frameType!!),
                    onSuccess = FrameListResultAction(editorActivity),
                    onError = CustomFrameDismissHandler(editorActivity),
                    onFailure = HideLoaderAction2(editorActivity)
                )
            }
            15 -> {
                if ("".equals("", ignoreCase = true)) {
                    editorActivity.label!!
                }
                // fontItems is emptied and filled again with the asset fonts each time the font
                // dialog opens, before CategoryAdapter2 is built on it.
                editorActivity.fontItems.clear()
                // loadFonts refills fontItems, and label is then set to "Sample Brand", the text
                // the font list can use for its previews.
                editorActivity.loadFonts()
                editorActivity.label = "Sample Brand"
                // The font layout is inflated with no parent, so layout parameters from its root
                // are not applied until the dialog window hosts it.
                val view = LayoutInflater.from(editorActivity).inflate(R.layout.layout_font_type, null)
                editorActivity.fontList = view.findViewById<View>(R.id.rcvFontType) as RecyclerView
                val dismissHandler = view.findViewById<View>(R.id.ib_cancel) as AppCompatImageView
                // The adapter and RecyclerView are stored on the activity rather than locally, so
                // other code there can reach the list the dialog is showing.
                editorActivity.adapter = CategoryAdapter2(editorActivity, editorActivity.fontItems)
                editorActivity.fontList!!.adapter = editorActivity.adapter
                val builder = AlertDialog.Builder(editorActivity)
                    .setView(view)
                    .setCancelable(true)
                // fontDialog is replaced on every tap. An older dialog is not dismissed here, and
                // the field keeps only the newest one.
                editorActivity.fontDialog= builder.create()
                editorActivity.fontDialog!!.show()
                // The cancel button's listener is attached after show(). It gets both the button
                // and the activity, so it can reach fontDialog through the activity.
                dismissHandler.setOnClickListener(DismissDialogListener( dismissHandler, editorActivity))
            }
            17 -> {
                editorActivity.nudgeSelected("decX")
            }
            18 -> {
                editorActivity.nudgeSelected("decY")
            }
            19 -> {
                // Codes 19 and 20 only dismiss a dialog that the activity has already created. A
                // null dialog throws at the `!!`.
                editorActivity.stickerDialog!!.dismiss()
            }
            20 -> {
                editorActivity.backgroundDialog!!.dismiss()
            }
            21 -> {
                // The background dialog is dismissed before the chooser opens. The picked image
                // comes back under cropRequest, a different code from colorRequest2 in code 7.
                editorActivity.backgroundDialog!!.dismiss()
                val intent = Intent()
                intent.type = "image/*"
                intent.action = "android.intent.action.PICK"
                editorActivity.startActivityForResult(
                    Intent.createChooser(
                        intent,
                        editorActivity.getString(R.string.select_picture)
                    ), editorActivity.cropRequest
                )
            }
            22 -> {
                // Tools, borders and side panels are cleared before the new screen opens, so the
                // editor shows no selection when the user returns.
                editorActivity.hideAllTools()
                editorActivity.hideAllBorders()
                editorActivity.bottomBar2!!.visibility = View.GONE
                editorActivity.handleTailsLayout!!.visibility = View.GONE
                editorActivity.colorPanel2!!.visibility = View.GONE
                if (editorActivity.secondaryPanel!!.visibility == View.VISIBLE) {
                    editorActivity.secondaryPanel!!.startAnimation(editorActivity.fadeAnimation)
                    editorActivity.secondaryPanel!!.visibility = View.GONE
                }
                // The current background settings are passed to SelectImageTwoActivity as extras:
                // colour, gradient type, colour array, orientation, corner radius, ratio and final
                // size. The extra keys must match what that activity reads, including the
                // spellings "orintation" and "prog_radious".
                val intent4 = Intent(editorActivity, SelectImageTwoActivity::class.java)
                intent4.putExtra("colorsetpicker", editorActivity.colorValue)
                intent4.putExtra("typeGradient", editorActivity.gradientType)
                intent4.putExtra("colorArr", editorActivity.gradientColors2)
                intent4.putExtra("orintation", editorActivity.gradientOrientation2)
                intent4.putExtra("prog_radious", editorActivity.cornerRadius)
                intent4.putExtra("ratio", editorActivity.ratio)
                intent4.putExtra("reSizeFinalWidth", editorActivity.finalWidth)
                intent4.putExtra("reSizeFinalHeight", editorActivity.finalHeight)
                // The result returns under request code 4.
                editorActivity.startActivityForResult(intent4, 4)
                // overridePendingTransition is called right after starting the activity, because
                // it only affects the transition that was just requested.
                editorActivity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
            }
            23 -> {
                // The !! throws if audioReady is null. The player is released and the reference
                // cleared only when audioReady is true. A player that exists but is not playing is
                // released without stop().
                if (editorActivity.audioReady!!) {
                    if (editorActivity.mediaPlayer != null) {
                        if (editorActivity.mediaPlayer!!.isPlaying) {
                            editorActivity.mediaPlayer!!.stop()
                        }
                        editorActivity.mediaPlayer!!.release()
                    }
                    editorActivity.mediaPlayer = null
                }
                // Which counter is checked depends on businessFramesLoaded. When it is true,
                // widthValue must be above 0. When it is false, heightValue must be above 0. For
                // example, with businessFramesLoaded false and heightValue 0, the toast is shown
                // and no thread starts. The counter that is checked must be non-null, or the `!!`
                // throws.
                if (editorActivity.businessFramesLoaded) {
                    if (editorActivity.widthValue!! > 0) {
                        // The frame work runs on a new plain Thread, not on the UI thread. The
                        // runnable therefore has to switch back to the UI thread itself before it
                        // touches views.
                        Thread(FrameEditorRunnable(editorActivity, 5)).start()
                    } else {
                        ToastUtils.show(
                            editorActivity,
                            0,
                            "You have reached number of limits photos."
                        )
                    }
                } else if (editorActivity.heightValue!! > 0) {
                    // This path uses a different runnable, PhotoFrameEditorTask with code 9,
                    // rather than FrameEditorRunnable with code 5.
                    Thread(PhotoFrameEditorTask(editorActivity, 9)).start()
                } else {
                    ToastUtils.show(
                        editorActivity,
                        0,
                        "You have reached number of limits photos."
                    )
                }
            }
            24 -> {
                // Code 24 hides the bars, panels, guideline, tools and borders before the dialog
                // appears, so nothing is left selected behind it.
                editorActivity.bottomBar2!!.visibility = View.GONE
                if (editorActivity.secondaryPanel!!.visibility == View.VISIBLE) {
                    editorActivity.secondaryPanel!!.startAnimation(editorActivity.fadeAnimation)
                    editorActivity.secondaryPanel!!.visibility = View.GONE
                }
                if (editorActivity.colorPanel2!!.visibility == View.VISIBLE) {
                    editorActivity.colorPanel2!!.startAnimation(editorActivity.fadeAnimation)
                    editorActivity.colorPanel2!!.visibility = View.GONE
                }
                editorActivity.guidelineView!!.visibility = View.GONE
                editorActivity.hideAllTools()
                editorActivity.hideAllBorders()
                // Every view looked up in dialog3 is given the activity's fontTypeface. A missing
                // id in remove_watermark_vidadv_dialog throws at the cast.
                val dialog3 = Dialog(editorActivity, R.style.AlertDialogTheme)
                dialog3.setContentView(R.layout.remove_watermark_vidadv_dialog)
                (dialog3.findViewById<View>(R.id.headertext) as TextView).typeface = editorActivity.fontTypeface
                val remove_watermark_msg =
                    dialog3.findViewById<View>(R.id.remove_watermark_msg) as TextView
                remove_watermark_msg.typeface = editorActivity.fontTypeface
                val no_thanks = dialog3.findViewById<View>(R.id.no_thanks) as Button
                no_thanks.typeface = editorActivity.fontTypeface
                // Both buttons get dialog3, with codes 14 and 18, so each listener can close the
                // dialog. What happens after each choice is decided by those listener classes.
                no_thanks.setOnClickListener(DismissClickListener(dialog3, 14))
                val watch_ad = dialog3.findViewById<View>(R.id.watch_ad) as Button
                watch_ad.typeface = editorActivity.fontTypeface
                watch_ad.setOnClickListener(WatchAdClickListener(dialog3, 18))
                dialog3.show()
            }
            25 -> {
                // Codes 25 and 27 do the same as the else branch: finish() closes the editor
                // without the save prompt from code 3.
                editorActivity.finish()
            }
            26 -> {
                val intent = Intent(editorActivity, PremiumBgRemoverActivity::class.java)
                // As in code 4, the request code -1 means no result from PremiumBgRemoverActivity
                // is delivered back to onActivityResult.
                editorActivity.startActivityForResult(intent, -1, null)
            }
            27 -> {
                editorActivity.finish()
            }
            else -> {
                editorActivity.finish()
            }
        }
    }
}
