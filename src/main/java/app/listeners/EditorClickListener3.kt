/*
 * Routes clicks on the video editor screen to editor actions, picking the action from an integer
 * code fixed when the listener is built rather than from the clicked view. Each code calls an
 * editor method, switches panel visibility and tab colors, opens a dialog, or starts another
 * activity whose result returns through the editor's request codes. All state lives on the passed
 * Custom_VidAct2_Editor, so the many nullable views dereferenced with !! must already be bound, or
 * the click throws NullPointerException. Several codes share a handler, and any unmatched code
 * finishes the editor.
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
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter2
import app.colorpicker.ColorPickerDialog
import app.network2.ApiClient
import com.obbelio.app.R
import com.obbelio.app.activity.ChooseFrameListActivity
import com.obbelio.app.activity.Custom_VidAct2_Editor
import com.obbelio.app.activity.PremiumBgRemoverActivity
import com.obbelio.app.customeditor.textmodule.TextActivity
import java.io.File

/**
 * One instance is made per button with a fixed action code, and the same class serves many
 * buttons, so a new button needs an unused code and a new branch in the when below.
 */
class EditorClickListener3(
    val editor: Custom_VidAct2_Editor,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read, so one listener gives the same result whichever view it is
     * attached to.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> editor.handleOptionClick()
            // Codes 1 and 18 both nudge with "decY", and codes 17 and 19 both nudge with "decX";
            // nudgeSticker interprets the string.
            1 -> editor.nudgeSticker("decY")
            2 -> {
                // isDirty is set before the first frame set is reselected, so the editor treats
                // the layout as changed.
                editor.isDirty = true
                editor.selectFirstFrameSet()
            }
            3 -> editor.onBackPressed()
            4 -> {
                val ChooseFrameListActivity = ChooseFrameListActivity::class.java
                val chooseFrameNew = Intent(editor, ChooseFrameListActivity)
                // A frameMode of "normal" sends "Business" and any other non-null value sends
                // "Photo"; a null frameMode throws at the !! before the intent is sent.
                chooseFrameNew.putExtra(
                    "business_type",
                    if (editor.frameMode!! == "normal") "Business" else "Photo"
                )
                // A negative request code starts the activity without asking for a result, so
                // onActivityResult is not called for this launch.
                editor.startActivityForResult(chooseFrameNew, -1)
            }
            // Codes 5 and 6 open pickers that start from the editor's bgColor and glowColor
            // respectively, and each reports the chosen color through its own listener bound to
            // the editor.
            5 -> ColorPickerDialog(editor, editor.bgColor, com.obbelio.app.activity.FirstIndexSelectionListener(editor)).show()
            6 -> ColorPickerDialog(editor, editor.glowColor, com.obbelio.app.activity.SecondIndexSelectionListener(editor)).show()
            7 -> throw NullPointerException()
            8 -> editor.isDirty = true
            9 -> {
                // Toggle keyed on the icon's current tint: when it is yellow, the icon turns black
                // and the background is cleared with resource 0; otherwise the icon turns yellow
                // and a background load starts.
                if (editor.firstImageView!!.imageTintList == ColorStateList.valueOf(
                        editor.getColor(
                            R.color.textcoloryellow
                        )
                    )
                ) {
                    editor.firstImageView!!.imageTintList = ColorStateList.valueOf(editor.getColor(R.color.black))
                    editor.backgroundLayout!!.setBackgroundResource(0)
                } else {
                    editor.firstImageView!!.imageTintList = ColorStateList.valueOf(editor.getColor(R.color.textcoloryellow))
                    // A new BackgroundLoadTask instance is created and executed on each click that
                    // takes this branch.
                    editor.BackgroundLoadTask().execute()
                }
            }
            10 -> {
                // Lets the user pick any image type through a system chooser; the chosen item
                // returns to the editor's onActivityResult tagged with requestCodeMusic.
                val photoPicker2 = Intent()
                photoPicker2.setType("image/*")
                photoPicker2.setAction(Intent.ACTION_PICK)
                editor.startActivityForResult(
                    Intent.createChooser(
                        photoPicker2,
                        editor.getString(R.string.select_picture)
                    ),
                    editor.requestCodeMusic
                )
            }
            11 -> {
                val textActivity = TextActivity::class.java
                // Before the text screen opens, all editing panels and toolbars are hidden and the
                // tab strip is repainted so only container carries background_selected. Codes 12,
                // 14 and 15 repeat this pattern with a different selected view.
                editor.highlightToolView(R.id.lay_controls)
                editor.stickerPanel!!.visibility = View.GONE
                editor.controlsPanel2!!.visibility = View.GONE
                editor.bottomPanel3!!.visibility = View.GONE
                editor.frameRecyclerView!!.visibility = View.GONE
                editor.toolbarLayout!!.visibility = View.GONE
                editor.bannerLayout!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.audioPanel!!.visibility = View.GONE
                editor.optionsLayout!!.visibility = View.GONE
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.firstTabLayout!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.previewPanel!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_selected, editor.container!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.effectsLayout!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.tabShadow!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.tabFont!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.controlsLayout!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.toolbarLayout2!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.labelsPanel!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.buttonRow!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.bottomPanel2!!)
                // Cleared before TextActivity starts, so the flag reads false when its result
                // comes back under requestCodeSticker.
                editor.editingExistingText = false
                editor.startActivityForResult(Intent(editor, textActivity), editor.requestCodeSticker)
            }
            12 -> {
                // Frame mode shows the frame list and toolbar, hides the other panels, and marks
                // previewPanel as the selected tab.
                editor.frameRecyclerView!!.visibility = View.VISIBLE
                editor.toolbarLayout!!.visibility = View.VISIBLE
                editor.bottomPanel3!!.visibility = View.GONE
                editor.controlsPanel2!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.bannerLayout!!.visibility = View.GONE
                editor.stickerPanel!!.visibility = View.GONE
                editor.audioPanel!!.visibility = View.GONE
                editor.optionsLayout!!.visibility = View.GONE
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.firstTabLayout!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_selected, editor.previewPanel!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.container!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.effectsLayout!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.tabShadow!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.tabFont!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.controlsLayout!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.toolbarLayout2!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.labelsPanel!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.bottomPanel2!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.buttonRow!!)
            }
            // Opens the library color picker built with default settings on the editor activity.
            13 -> com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder().show(editor)
            14 -> {
                // Effects mode hides the panels, marks tabFont as selected, resets the effects
                // header, centres the scroll view, hides borders, and then requests backgrounds.
                editor.bottomPanel3!!.visibility = View.GONE
                editor.controlsPanel2!!.visibility = View.GONE
                editor.frameRecyclerView!!.visibility = View.GONE
                editor.toolbarLayout!!.visibility = View.GONE
                editor.bottomBar!!.visibility = View.GONE
                editor.bannerLayout!!.visibility = View.GONE
                editor.stickerPanel!!.visibility = View.GONE
                editor.audioPanel!!.visibility = View.GONE
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.firstTabLayout!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.previewPanel!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.container!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.effectsLayout!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.tabShadow!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_selected, editor.tabFont!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.labelsPanel!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.controlsLayout!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.toolbarLayout2!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.bottomPanel2!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.buttonRow!!)
                editor.filterPanel!!.visibility = View.GONE
                editor.effectsTitle!!.text = "set Effects"
                editor.centerScrollView()
                editor.hideAllBorders()
                editor.filterPanel!!.visibility = View.GONE
                editor.centerScrollView()
                editor.hideAllBorders()
                editor.optionsLayout!!.visibility = View.GONE
                editor.adjustmentPanel!!.visibility = View.GONE
                editor.bannerLayout!!.visibility = View.GONE
                // The sticker panel is faded out only when it is visible, so a panel that is
                // already hidden is not animated again.
                if (editor.stickerPanel!!.visibility == View.VISIBLE) {
                    editor.stickerPanel!!.startAnimation(editor.fadeAnimation)
                    editor.stickerPanel!!.visibility = View.GONE
                }
                // The loading dialog is shown before the request is queued. ApiClient.enqueue
                // receives the getBackground call for templateId and frameMode, both required
                // non-null, together with three callbacks that are each bound to the editor.
                editor.setCustomDialogVisible(true)
                ApiClient.enqueue(
                    ApiClient.getRestApis()
                        .getBackground(editor.templateId!!, editor.frameMode!!),
                    EditorDataCallback(editor), VideoEditorCallback2(editor),
                    HideLoadingCallback(editor)
                )
            }
            15 -> {
                editor.setCustomDialogVisible(true)
                // This follows the same loading-then-request flow as code 14, but for stickers.
                // The panel and tab changes below run in the same click right after the request is
                // queued, and tabShadow becomes the selected tab.
                ApiClient.enqueue(
                    ApiClient.getRestApis().getSticker(editor.templateId!!, editor.frameMode!!),
                    VideoEditorDataCallback(editor), VidEditorHideLoader(editor),
                    VideoEditorLoadingReset(editor)
                )
                editor.bottomPanel3!!.visibility = View.GONE
                editor.audioPanel!!.visibility = View.GONE
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.firstTabLayout!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.previewPanel!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.container!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.effectsLayout!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_selected, editor.tabShadow!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.tabFont!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.controlsLayout!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.toolbarLayout2!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.labelsPanel!!)
                EditorHelper.applyVideoEditorBackground(editor, editor.getResources(), R.color.background_deselected, editor.buttonRow!!)
            }
            16 -> {
                if ("".equals("", ignoreCase = true)) {
                    editor.selectedCategory!!
                }
                // The shared politicalFrames list is emptied and selectedCategory is set before
                // the adapter is built, so CategoryAdapter2 starts on an empty list that can later
                // be filled and refreshed through frameAdapter2.
                editor.politicalFrames.clear()
                editor.selectedCategory = "Pixel Forge"
                val inflater = LayoutInflater.from(editor)
                // The layout is inflated with a null parent because the AlertDialog supplies the
                // container, so layout params on the XML root are not applied.
                val dialogView = inflater.inflate(R.layout.layout_font_type, null)
                val rcv = dialogView.findViewById<View>(R.id.rcvFontType) as RecyclerView
                val ib = dialogView.findViewById<View>(R.id.ib_cancel) as AppCompatImageView
                // The list, adapter and dialog are stored on the editor so that other editor code
                // can reach them after this click returns.
                editor.stickerList = rcv
                editor.frameAdapter2 = CategoryAdapter2(editor, editor.politicalFrames)
                editor.stickerList!!.adapter = editor.frameAdapter2
                editor.alertDialog = AlertDialog.Builder(editor)
                    .setView(dialogView)
                    .setCancelable(true)
                    .create()
                editor.alertDialog!!.show()
                // The close icon is wired after the dialog is shown, using a listener that holds
                // both the icon and the editor.
                ib.setOnClickListener(DismissOnClickListener(ib, editor))
            }
            17 -> editor.nudgeSticker("decX")
            18 -> editor.nudgeSticker("decY")
            19 -> editor.nudgeSticker("decX")
            20 -> editor.finish()
            21 -> editor.finish()
            22 -> {
                // Codes 22 and 23 dismiss the loading dialog first, which requires loadingDialog
                // to be non-null. Code 22 then opens a picker that starts at color 0 and reports
                // through ColorPickListener.
                editor.loadingDialog!!.dismiss()
                ColorPickerDialog(editor, 0, ColorPickListener(editor)).show()
            }
            23 -> {
                editor.loadingDialog!!.dismiss()
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The photo target is a fixed path under the public Pictures directory, so each
                // capture overwrites the previous temp.jpg.
                editor.cameraImageFile = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ), "PixelForge/temp.jpg"
                )
                val context = editor.applicationContext
                try {
                    // FileProvider requires the authority string to match a provider declared in
                    // the manifest and the file to lie within one of its configured paths;
                    // otherwise getUriForFile throws IllegalArgumentException. That error, like
                    // any other in this block, is only logged, and no camera is launched.
                    val photoURI = FileProvider.getUriForFile(context, "obbelio", editor.cameraImageFile!!)
                    val resInfoList = editor.packageManager.queryIntentActivities(
                        cameraIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                    // Read and write access to the URI is granted to every activity that can
                    // handle ACTION_IMAGE_CAPTURE, because the camera app writes into a content
                    // URI that this app owns. The flags added to the intent carry the same grant
                    // to the chosen activity.
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        editor.grantUriPermission(
                            packageName,
                            photoURI,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The result returns under prevRequestCode. Because EXTRA_OUTPUT was set, the
                    // picture is written to cameraImageFile rather than delivered in the result
                    // intent.
                    editor.startActivityForResult(cameraIntent, editor.prevRequestCode)
                } catch (ex: Exception) {
                    Log.d("CameraException", "${ex.message}")
                }
            }
            24 -> {
                // Only dismisses progressDialog, which must be non-null.
                editor.progressDialog!!.dismiss()
            }
            25 -> {
                // The overlays are cleared before the watermark dialog appears. Sticker and banner
                // panels fade out only if visible, the guideline is hidden, the scroll view is
                // centred, and borders are hidden.
                editor.optionsLayout!!.visibility = View.GONE
                if (editor.stickerPanel!!.visibility == View.VISIBLE) {
                    editor.stickerPanel!!.startAnimation(editor.fadeAnimation)
                    editor.stickerPanel!!.visibility = View.GONE
                }
                if (editor.bannerLayout!!.visibility == View.VISIBLE) {
                    editor.bannerLayout!!.startAnimation(editor.fadeAnimation)
                    editor.bannerLayout!!.visibility = View.GONE
                }
                editor.guidelineView!!.visibility = View.GONE
                editor.centerScrollView()
                editor.hideAllBorders()
                // A plain Dialog using AlertDialogTheme. The no thanks button gets a listener
                // built with the dialog and code 22, and the watch ad button gets one built with
                // the dialog and code 23.
                val dialog = Dialog(editor, R.style.AlertDialogTheme)
                dialog.setContentView(R.layout.remove_watermark_vidadv_dialog)
                val headertext = dialog.findViewById<View>(R.id.headertext) as TextView
                headertext.setTypeface(editor.appTypeface)
                val removeWatermarkMsg =
                    dialog.findViewById<View>(R.id.remove_watermark_msg) as TextView
                removeWatermarkMsg.setTypeface(editor.appTypeface)
                val noThanks = dialog.findViewById<View>(R.id.no_thanks) as Button
                noThanks.setTypeface(editor.appTypeface)
                noThanks.setOnClickListener(DismissClickListener(dialog, 22))
                val watchAd = dialog.findViewById<View>(R.id.watch_ad) as Button
                watchAd.setTypeface(editor.appTypeface)
                watchAd.setOnClickListener(WatchAdClickListener(dialog, 23))
                dialog.show()
            }
            26 -> editor.finish()
            27 -> {
                val premiumBgRemoverActivity = PremiumBgRemoverActivity::class.java
                // Like code 4, this launch uses a negative request code, so no result is delivered
                // back to the editor.
                editor.startActivityForResult(Intent(editor, premiumBgRemoverActivity), -1)
            }
            else -> editor.finish()
        }
    }
}
