/*
 * Routes clicks on the logo-frame editor screen to one action each, chosen by the integer code
 * given when the listener is built. Almost every branch reads or changes state held on the
 * CustomLogoFrameEditorActivity instance: the visibility of its panels and layouts, its media
 * player and handler fields, its adapters and dialogs, and its request codes. Branches that open
 * another screen use startActivityForResult, so their outcome returns to the activity under the
 * request code each branch passes. Many view fields are force-unwrapped, so a branch throws
 * NullPointerException if it runs before the activity has assigned those views. Codes 16, 17 and
 * 22, and any code outside 0 to 22, finish the activity.
 */
package app.listeners

import com.obbelio.app.activity.ColorPickListener

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.d_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.r0_2
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter2
import app.colorpicker.ColorPickerDialog
import app.db.BitmapUtil
import app.model.FontTypeList
import app.network2.ApiClient
import app.session.helpers.hide
import com.obbelio.app.R
import com.obbelio.app.activity.CustomLogoFrameEditorActivity
import com.obbelio.app.api.RestApis
import com.obbelio.app.customeditor.textmodule.TextActivity
import com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity

/**
 * One instance is made per clickable view, each with its own action code. The listener keeps no
 * state besides its two constructor values, so every effect of a click lands on the activity.
 */
class LogoFrameClickListener(
    private val activity: CustomLogoFrameEditorActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * The tab branches 7 to 12 follow one pattern: hide the other panels, then call d_2.t once for
     * each tab layout. Each call passes background_selected for the tab that matches the branch
     * and background_deselected for all the others. For example, branch 8 passes
     * background_selected only for addTextLayout, and branch 12 only for bottomLayout2.
     */
    override fun onClick(v: View) {
        when (action) {
            // Codes 0, 1, 14 and 15 all call nudgeSelected and differ only in the direction string
            // they pass: decX, decY, incrX and incrY.
            0 -> activity.nudgeSelected("decX")
            1 -> activity.nudgeSelected("decY")
            2 -> {
                // The flag is set before selectFrameB runs, so that call already sees
                // frameSelected as true.
                activity.frameSelected = true
                activity.selectFrameB()
            }

            3 -> {
                //showhideicon
                val constantState = activity.socialShowIconText!!.background.constantState
                // Compares ConstantState objects by identity. Drawables loaded from the same
                // resource normally share one ConstantState, so this tests whether the selected
                // background is the one currently set. Any other background, including one that
                // was never set, takes the else branch and shows the icons.
                if (constantState === activity.getDrawable(R.drawable.bizinfo_selected)!!.constantState) {
                    activity.socialShowIconText!!.setBackgroundResource(R.drawable.bizinfo_deselected)
                    activity.leftLayout!!.visibility = View.GONE
                    activity.socialShowIconText!!.text = activity.getString(R.string.show_icon)
                } else {
                    activity.socialShowIconText!!.setBackgroundResource(R.drawable.bizinfo_selected)
                    activity.leftLayout!!.visibility = View.VISIBLE
                    activity.socialShowIconText!!.text = activity.getString(R.string.hide_icon)
                }
            }

            // The dialog opens with socialColor as its starting color, and the chosen color is
            // handed to ColorPickListener, which holds the activity.
            4 -> ColorPickerDialog(activity, activity.socialColor, ColorPickListener(activity)).show()
            5 -> {
                // An ACTION_PICK intent for any image type is wrapped in a chooser, and the result
                // returns under pickImageRequestCode. Branch 20 builds the same chooser but uses
                // galleryRequestCode, so the activity can tell the two pickers apart when results
                // arrive.
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_PICK
                activity.startActivityForResult(
                    Intent.createChooser(intent, activity.getString(R.string.select_picture)),
                    activity.pickImageRequestCode
                )
            }

            6 -> {
                // Closing the audio panel happens in this order: the flag is cleared, the panel is
                // hidden, and then the player and the pending callback are dropped.
                activity.audioInitialized = false
                activity.audioPanel!!.hide()
                // The player is released whether playing, paused or ended, and the field set to
                // null, so the play/pause icon finds no song until another is picked. The pending
                // timeUpdater callback is removed so it no longer runs once the panel is closed.
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer!!.release()
                    activity.mediaPlayer = null
                }
                // Both handler2 and timeUpdater must be non-null here; if either one is null,
                // nothing is removed.
                if (activity.handler2 != null && activity.timeUpdater != null) {
                    activity.handler2!!.removeCallbacks(activity.timeUpdater!!)
                }
            }

            7 -> {
                // Font tab: the other panels are hidden, bottomBar is kept visible, and the
                // sticker control layout is shown.
                activity.bizInfoLayout!!.visibility = View.GONE
                activity.bgRecycler!!.visibility = View.GONE
                activity.bottomBar!!.visibility = View.VISIBLE
                activity.framePanelLayout!!.visibility = View.GONE
                activity.bottomLayout!!.visibility = View.GONE
                activity.bottomPanelLayout!!.visibility = View.GONE
                activity.stickerPanel!!.visibility = View.GONE
                activity.audioPanel!!.visibility = View.GONE
                activity.showControlLayout(R.id.lay_controlStkr)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.audioLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.addFrameLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.addTextLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.addLogoLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.bottomToolbar!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.backgroundColorLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.effectsLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.businessInfoLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.optionsLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.bottomLayout2!!)
                d_2.t(activity, activity.resources, R.color.background_selected, activity.fontTab!!)
                activity.loadingOverlay!!.visibility = View.GONE
                activity.titleText2!!.text = "set Effects"
                // Only the first open starts LoadOwnIconsTask. Once ownIconsAdapter is non-null,
                // later taps just ask the existing adapter to rebind its rows.
                if (activity.ownIconsAdapter == null) {
                    activity.LoadOwnIconsTask().execute()
                } else {
                    activity.ownIconsAdapter!!.notifyDataSetChanged()
                }
            }

            8 -> {
                // Text tab: every panel is hidden, bottomBar included, before TextActivity is
                // opened.
                activity.showControlLayout(R.id.lay_controls)
                activity.stickerPanel!!.visibility = View.GONE
                activity.bizInfoLayout!!.visibility = View.GONE
                activity.bottomBar!!.visibility = View.GONE
                activity.bgRecycler!!.visibility = View.GONE
                activity.framePanelLayout!!.visibility = View.GONE
                activity.bottomPanelLayout!!.visibility = View.GONE
                activity.bottomLayout!!.visibility = View.GONE
                activity.audioPanel!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.audioLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.addFrameLayout!!)
                d_2.t(activity, activity.resources, R.color.background_selected, activity.addTextLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.addLogoLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.bottomToolbar!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.backgroundColorLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.businessInfoLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.optionsLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.effectsLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.fontTab!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.bottomLayout2!!)
                // isEditingExisting is set to false before the launch, so it reads false when the
                // TextActivity result arrives unless something else changes it in between.
                activity.isEditingExisting = false
                val intent2 = Intent(activity, TextActivity::class.java)
                // textRequestCode is used as the request code, so the TextActivity result comes back with
                // that value.
                activity.startActivityForResult(intent2, activity.textRequestCode)
            }

            9 -> {
                // Frame tab: unlike the other tab branches, this one makes bgRecycler and
                // framePanelLayout visible, and it opens no dialog or screen.
                activity.bgRecycler!!.visibility = View.VISIBLE
                activity.framePanelLayout!!.visibility = View.VISIBLE
                activity.bottomBar!!.visibility = View.GONE
                activity.bizInfoLayout!!.visibility = View.GONE
                activity.bottomLayout!!.visibility = View.GONE
                activity.bottomPanelLayout!!.visibility = View.GONE
                activity.stickerPanel!!.visibility = View.GONE
                activity.audioPanel!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.audioLayout!!)
                d_2.t(activity, activity.resources, R.color.background_selected, activity.addFrameLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.addTextLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.addLogoLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.bottomToolbar!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.backgroundColorLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.businessInfoLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.optionsLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.effectsLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.bottomLayout2!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity.fontTab!!)

            }

            10 -> {
                // Logo tab: a dialog without a title offers a choice between camera and gallery.
                val customCameraGalleryDialog = Dialog(activity, R.style.Theme_Dialog)
                customCameraGalleryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                customCameraGalleryDialog.setContentView(R.layout.dialog_camera_gallery)

                // This is an unchecked cast, so the branch throws if the returned view is null or
                // is not a TextView.
                val txtTitle = r0_2.e(
                    customCameraGalleryDialog.window,
                    0,
                    customCameraGalleryDialog,
                    R.id.txt_title,
                    "null cannot be cast to non-null type android.widget.TextView"
                ) as TextView
                // The dialog title is given the typeface returned by
                // BitmapUtil.loadRobotoTypeface.
                val typefaceBold = BitmapUtil.loadRobotoTypeface(activity)
                txtTitle.typeface = typefaceBold

                val overlayCamera = customCameraGalleryDialog.findViewById<LinearLayout>(R.id.linearCamera)
                // Both rows use LogoEditorOptionsListener and hand it the same dialog. Only the
                // code differs between them: 1 for the camera row and 0 for the gallery row.
                overlayCamera.setOnClickListener(LogoEditorOptionsListener(activity, customCameraGalleryDialog, 1))
                val overlayGallery = customCameraGalleryDialog.findViewById<LinearLayout>(R.id.linearGallery)
                overlayGallery.setOnClickListener(LogoEditorOptionsListener(activity, customCameraGalleryDialog, 0))
                customCameraGalleryDialog.show()

                // The dialog is already showing when these panels are hidden, so the hiding
                // happens behind it.
                activity!!.bizInfoLayout!!.visibility = View.GONE
                activity!!.bgRecycler!!.visibility = View.GONE
                activity!!.framePanelLayout!!.visibility = View.GONE
                activity!!.bottomLayout!!.visibility = View.GONE
                activity!!.bottomPanelLayout!!.visibility = View.GONE
                activity!!.bottomBar!!.visibility = View.GONE
                activity!!.stickerPanel!!.visibility = View.GONE
                activity!!.audioPanel!!.visibility = View.GONE
                activity!!.colorPanel2!!.visibility = View.GONE


                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.audioLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.addFrameLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.addTextLayout!!)
                d_2.t(activity, activity.resources, R.color.background_selected, activity!!.addLogoLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.bottomToolbar!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.backgroundColorLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.businessInfoLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.optionsLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.effectsLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.bottomLayout2!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.fontTab!!)
            }


            11 -> {
                // Effects tab: the other panels are hidden first, and colorPanel2 is then brought
                // in.
                activity!!.bottomBar!!.visibility = View.GONE
                activity!!.bizInfoLayout!!.visibility = View.GONE
                activity!!.bgRecycler!!.visibility = View.GONE
                activity!!.framePanelLayout!!.visibility = View.GONE
                activity!!.bottomLayout!!.visibility = View.GONE
                activity!!.bottomPanelLayout!!.visibility = View.GONE
                activity!!.stickerPanel!!.visibility = View.GONE
                activity!!.audioPanel!!.visibility = View.GONE
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.audioLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.addFrameLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.addTextLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.addLogoLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.bottomToolbar!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.backgroundColorLayout!!)
                d_2.t(activity, activity.resources, R.color.background_selected, activity!!.effectsLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.businessInfoLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.optionsLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.bottomLayout2!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.fontTab!!)
                activity!!.loadingOverlay!!.visibility = View.GONE
                activity!!.titleText2!!.text = "set Effects"
                activity!!.adjustScrollView()
                activity!!.hideColorPanel()
                activity!!.cancelPanel!!.visibility = View.GONE
                // colorPanel2 slides in only when it is not already visible, so a second tap does
                // not replay the animation.
                if (activity!!.colorPanel2!!.visibility != View.VISIBLE) {
                    activity!!.colorPanel2!!.visibility = View.VISIBLE
                    activity!!.colorPanel2!!.startAnimation(activity!!.slideAnimation2)
                }
                // Each panel plays slideAnimation and is then set to GONE, which is the same exit
                // stickerPanel uses in branches 12 and 21.
                if (activity!!.stickerPanel!!.visibility == View.VISIBLE) {
                    activity!!.stickerPanel!!.startAnimation(activity!!.slideAnimation)
                    activity!!.stickerPanel!!.visibility = View.GONE
                }
                if (activity!!.bottomPanelLayout!!.visibility == View.VISIBLE) {
                    activity!!.bottomPanelLayout!!.startAnimation(activity!!.slideAnimation)
                    activity!!.bottomPanelLayout!!.visibility = View.GONE
                }
            }

            12 -> {
                // Background graphics tab: the panels are closed and a loading state is shown
                // before the network request starts.
                activity!!.bottomBar!!.visibility = View.GONE
                activity!!.showControlLayout(R.id.lay_controlStkr)
                activity!!.bizInfoLayout!!.visibility = View.GONE
                activity!!.bgRecycler!!.visibility = View.GONE
                activity!!.framePanelLayout!!.visibility = View.GONE
                activity!!.bottomLayout!!.visibility = View.GONE
                activity!!.bottomPanelLayout!!.visibility = View.GONE
                activity!!.stickerPanel!!.visibility = View.GONE
                activity!!.audioPanel!!.visibility = View.GONE
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.audioLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.addFrameLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.addTextLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.addLogoLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.bottomToolbar!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.backgroundColorLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.effectsLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.businessInfoLayout!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.optionsLayout!!)
                d_2.t(activity, activity.resources, R.color.background_selected, activity!!.bottomLayout2!!)
                d_2.t(activity, activity.resources, R.color.background_deselected, activity!!.fontTab!!)


                activity!!.loadingOverlay!!.visibility = View.GONE
                activity!!.titleText2!!.text = "set Effects"
                activity!!.adjustScrollView()
                activity!!.hideColorPanel()
                activity!!.loadingOverlay!!.visibility = View.GONE
                activity!!.colorPanel2!!.visibility = View.GONE
                activity!!.cancelPanel!!.visibility = View.GONE
                activity!!.bottomPanelLayout!!.visibility = View.GONE
                if (activity!!.stickerPanel!!.visibility == View.VISIBLE) {
                    activity!!.stickerPanel!!.startAnimation(activity!!.slideAnimation)
                    activity!!.stickerPanel!!.visibility = View.GONE
                }
                // showLoading(true) comes before enqueue, so the loading state is already up when
                // the request is created.
                activity!!.showLoading(true)
                val apis: RestApis = ApiClient.getRestApis()
                // currentOrder and businessType are force-unwrapped while the arguments are built.
                // If either one is null, the branch throws before anything is enqueued, with the
                // loading state already shown. The three objects passed after the call each
                // receive the activity.
                ApiClient.enqueue(
                    apis.getGraphic(
                        activity!!.currentOrder!!,
                        activity!!.businessType!!
                    ),
                    LogoFramesLoadAction(activity),
                    LogoFrameEditorCallback(activity),
                    LogoEditorCloseAction(activity)
                )
            }

            13 -> {
                if ("".equals("", true)) {
                    activity!!.currentText!!
                }
                // The list is cleared first, so each tap rebuilds it rather than appending a
                // second copy of the fonts.
                activity!!.getTextSizeScale.clear()
                // Adds one FontTypeList for each entry in the fonts asset folder, with the path
                // prefixed by fonts/ and false as the second argument. For entries a.ttf and
                // b.otf, the list becomes fonts/a.ttf and fonts/b.otf, in the order the asset
                // listing returns them.
                activity.assets.list("fonts")!!.forEach { activity.getTextSizeScale.add(FontTypeList("fonts/$it", false)) }
                // currentText is set to Sample Text before the adapter is created.
                activity!!.currentText = "Sample Text"
                val inflate2 = LayoutInflater.from(activity).inflate(R.layout.layout_font_type, null)
                activity!!.bottomRecycler = inflate2.findViewById<View>(R.id.rcvFontType) as RecyclerView
                val imageView2 = inflate2.findViewById<View>(R.id.ib_cancel) as AppCompatImageView
                // The adapter receives the same list object that was just filled.
                activity!!.colorAdapter2 = CategoryAdapter2(activity, activity!!.getTextSizeScale)
                activity!!.bottomRecycler!!.adapter = activity!!.colorAdapter2
                val alertDialog = AlertDialog.Builder(activity)
                    .setView(inflate2)
                    .setCancelable(true)
                    .create()
                // The dialog is stored in customDialog, so other code on the activity can reach
                // the open dialog.
                activity!!.customDialog = alertDialog
                alertDialog.show()
                // The cancel icon's listener is attached after show() is called. It receives the
                // icon and the activity, not the dialog itself.
                imageView2.setOnClickListener(DismissDialogClickListener3(imageView2, activity))
            }

            14 -> activity!!.nudgeSelected("incrX")
            15 -> activity!!.nudgeSelected("incrY")
            // Codes 16 and 17 both just finish the activity.
            16 -> activity!!.finish()
            17 -> activity!!.finish()
            18 -> {
                // overridePendingTransition is called with no enter animation and trans_left_out
                // as the exit animation, and then loadingDialog2 is dismissed. This branch does
                // not call finish.
                activity!!.overridePendingTransition(0, R.anim.trans_left_out)
                activity!!.loadingDialog2!!.dismiss()
            }

            // loadingDialog is force-unwrapped, so dismissing it before it has been assigned
            // throws.
            19 -> activity!!.loadingDialog!!.dismiss()
            20 -> {
                // The loading dialog is dismissed before the picker opens. The chooser is the same
                // as in branch 5 but uses a different request code.
                activity.loadingDialog!!.dismiss()
                val galleryIntent = Intent()
                galleryIntent.type = "image/*"
                galleryIntent.action = Intent.ACTION_PICK
                activity.startActivityForResult(
                    Intent.createChooser(galleryIntent, activity.getString(R.string.select_picture)),
                    activity.galleryRequestCode
                )
            }
            21 -> {
                // The color and sticker panels are closed before the app leaves for
                // SelectImageTwoActivity.
                activity.adjustScrollView()
                activity.hideColorPanel()
                activity.colorPanel2!!.visibility = View.GONE
                activity.cancelPanel!!.visibility = View.GONE
                activity.bottomPanelLayout!!.visibility = View.GONE
                if (activity.stickerPanel!!.visibility == View.VISIBLE) {
                    activity.stickerPanel!!.startAnimation(activity.slideAnimation)
                    activity.stickerPanel!!.visibility = View.GONE
                }
                val intent = Intent(activity, SelectImageTwoActivity::class.java)
                // Extras are matched by exact key string, so the reading side must use these
                // spellings exactly as they are written.
                intent.putExtra("colorsetpicker", activity.colorHex)
                intent.putExtra("typeGradient", activity.gradientType)
                intent.putExtra("colorArr", activity.gradientColors)
                intent.putExtra("orintation", activity.gradientOrientation2)
                intent.putExtra("prog_radious", activity.cornerRadius)
                intent.putExtra("ratio", activity.ratio)
                intent.putExtra("reSizeFinalWidth", activity.finalWidth)
                intent.putExtra("reSizeFinalHeight", activity.finalHeight)
                // Request code 4 is a literal here, not one of the activity's request-code fields,
                // so the result has to be matched against 4.
                activity.startActivityForResult(intent, 4)
                // overridePendingTransition is called right after the start, which sets the slide
                // animations for this transition.
                activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
            }

            // Code 22 and every code not listed above, negative codes included, finish the
            // activity.
            22 -> activity!!.finish()
            else -> activity.finish()
        }
    }
}
