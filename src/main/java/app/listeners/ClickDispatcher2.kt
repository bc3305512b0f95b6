/*
 * Routes every click to one of many screen or list actions, chosen by the integer index given at
 * construction. Each branch casts target to the activity or adapter it expects, so a mismatched
 * target fails with ClassCastException only when the view is tapped. Branches 0 to 14 work on
 * activities: they open option dialogs, launch screens or pickers, request the camera permission,
 * save settings and start API requests. Most branches from 15 up read the row position from the
 * clicked view's tag, pass that row to the adapter's listener, mark only that row with is_selected
 * and redraw the list. Several branches read or write static fields on ChoosePhotoActivity,
 * AddBusinessFragment, PoliticalBusinessFragment and UpdateBusinessActivity, so those screens must
 * fill them before the click.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.obbelio.app.R
import com.obbelio.app.activity.BusinessCategoryViewAllActivity
import com.obbelio.app.activity.ChoosePhotoActivity
import com.obbelio.app.activity.CustomChooseVideoFrameActivity
import com.obbelio.app.activity.CustomFrameActivity
import com.obbelio.app.activity.CustomFrameActivityNew
import com.obbelio.app.activity.CustomPhotoSelectionActivity
import com.obbelio.app.activity.EProfileListActivity
import com.obbelio.app.activity.EditProfileActivity
import com.obbelio.app.activity.HowToUseActivity
import com.obbelio.app.activity.LanguagesActivity
import com.obbelio.app.activity.LoginActivity
import com.obbelio.app.activity.LoginEmailActivity
import com.obbelio.app.activity.PDFActvity
import com.obbelio.app.activity.PartnershipWithUsFormActivity
import com.obbelio.app.activity.RegisterActivity
import com.obbelio.app.activity.SearchActivity
import com.obbelio.app.activity.SuvicharListActivity
import com.obbelio.app.activity.UpdateBusinessActivity
import com.obbelio.app.activity.VideoCreateActivity
import com.obbelio.app.activity.ViewScheduleActivity
import com.obbelio.app.activity.ChoosePhotoIntentBuilder
import com.obbelio.app.activity.PoliticalIntentBuilder
import com.obbelio.app.eprofile.SetYourCardActivity
import com.karumi.dexter.Dexter
import app.adapter.BusinessCategoryAdapter
import app.adapter.BackgroundListAdapter
import app.adapter.PoliticalCategoryAdapter
import app.adapter.PhotoChooserAdapter
import app.adapter.BusinessCategoryAdapter3
import app.adapter.StickerAdapter
import app.adapter.FrameAdapter
import app.adapter.CategoryAdapter2
import app.adapter.SubCategoryAdapter2
import app.adapter.LanguageAdapter
import app.adapter.GraphicListAdapter
import app.adapter.PhotoChooserAdapter2
import app.adapter.SearchCategoryAdapter3
import app.adapter.FontAdapter
import app.adapter.MusicListAdapter
import app.business.AddBusinessFragment
import app.business.PoliticalBusinessFragment
import app.model.GreetingItem
import app.network2.ApiClient
import app.session.helpers.ToastUtils
import com.obbelio.app.alerts.AlertHelper
import app.db.BitmapUtil

/**
 * Click listener shared by several screens and adapters; [index] selects the action run on [target].
 */
class ClickDispatcher2(@JvmField val index: Int, @JvmField val target: Any) : View.OnClickListener {

    /**
     * Every call redoes the cast of target, so a listener attached with the wrong index and target
     * pair goes unnoticed until the view is tapped.
     */
    override fun onClick(view: View) {
        // The index is fixed for the life of the instance, so one listener always runs the same
        // branch; values above 28 or below 0 all land in the else branch at the end.
        when (index) {
            0 -> {
                val activity = target as ChoosePhotoActivity
                // selectedType 0, 1 and any other value lead to three separate flows. In each
                // flow, a selectedPosition outside 0..1 skips everything and reaches the locked
                // alert after the nested ifs.
                if (ChoosePhotoActivity.selectedType != 0) {
                    if (ChoosePhotoActivity.selectedType != 1) {
                        // Only positions 0 and 1 continue. For example, position 2 skips this
                        // block and ends at the alert below.
                        if (activity.selectedPosition in 0..1) {
                            // The !! throws if playerView was never set. Pausing here stops
                            // playback before the screen is left.
                            ChoosePhotoActivity.playerView!!.pausePlayer()
                            // The static player is copied to a local first so that the null check
                            // and release act on the same instance.
                            val mediaPlayer = ChoosePhotoActivity.mediaPlayer
                            if (mediaPlayer != null) {
                                mediaPlayer.release()
                                // Clearing the static field means a later click finds null and
                                // does not release the same player twice.
                                ChoosePhotoActivity.mediaPlayer = null
                            }
                            // The !! throws if the prepared flag is still null. Preparation is
                            // only requested when the flag is false.
                            if (!ChoosePhotoActivity.isVideoPrepared!!) {
                                activity.prepareVideo()
                            }
                            // The intent is declared without a value so that each branch of the
                            // frameType check can assign it once.
                            val intent: Intent
                            // Only the exact value "normal" picks ChoosePhotoIntentBuilder. Any
                            // other frameType, including null, gets the political extras. Both
                            // paths open the same activity, with the merged song (mergeAudio), and
                            // differ only in the extras.
                            if (ChoosePhotoActivity.frameType == "normal") {
                                // Each builder is constructed around the activity and then applied
                                // to the intent, which already names its target screen.
                                val intentBuilder = ChoosePhotoIntentBuilder(activity)
                                intent = Intent(activity, CustomChooseVideoFrameActivity::class.java)
                                intentBuilder.invoke(intent)
                            } else {
                                val intentBuilder = PoliticalIntentBuilder(activity)
                                intent = Intent(activity, CustomChooseVideoFrameActivity::class.java)
                                intentBuilder.invoke(intent)
                            }
                            // A negative request code tells Android that no result is expected, so
                            // this acts as a plain launch and onActivityResult is not called for
                            // it.
                            activity.startActivityForResult(intent, -1, null)
                            // Finishing removes the chooser from the back stack, so pressing back
                            // in the video frame screen does not return here.
                            activity.finish()
                            // Returning here keeps the locked alert at the end of this branch from
                            // also showing.
                            return
                        }
                    } else {
                        if (activity.selectedPosition in 0..1) {
                            // The player is paused before the dialog appears, so playback does not
                            // continue behind it.
                            ChoosePhotoActivity.playerView!!.pausePlayer()
                            // The dialog is built by hand and needs this order:
                            // requestWindowFeature must run before setContentView, or Android
                            // rejects the feature request.
                            val dialog = Dialog(activity, R.style.Theme_Dialog)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            // This layout has a title plus two clickable rows, linearCamera and
                            // linearGallery. The same layout is reused for every option dialog in
                            // this class.
                            dialog.setContentView(R.layout.dialog_business_type)
                            (androidx.appcompat.widget.r0_2.e(
                                dialog.window, 0, dialog, R.id.txt_title,
                                "null cannot be cast to non-null type android.widget.TextView"
                            ) as TextView).typeface = BitmapUtil.loadRobotoTypeface(activity)
                            // The cast assumes linearCamera is a LinearLayout in the layout. Any
                            // other view type throws ClassCastException here.
                            val list = dialog.findViewById<View>(R.id.linearCamera) as LinearLayout
                            // The business and political listeners get the same mode number, so
                            // both options continue in the same flow. Only the profile whose
                            // frames are used differs.
                            list.setOnClickListener(PhotoChooserClickListener(activity, dialog, 2))
                            val list2 = dialog.findViewById<View>(R.id.linearGallery) as LinearLayout
                            // Both listeners get the dialog itself along with the activity.
                            list2.setOnClickListener(ChoosePhotoDialogListener(activity, dialog, 2))
                            dialog.show()
                            // Returning keeps the locked alert from also showing after the dialog.
                            return
                        }
                    }
                } else {
                    // The parseInt calls below throw NumberFormatException for non-numeric strings
                    // and NullPointerException through !! for null. Example: height "720", width
                    // "1280" and frameStatus "1" open the dialog with mode 3. Height and width
                    // "1080" open the mode 1 dialog whatever frameStatus holds.
                    if (activity.selectedPosition in 0..1) {
                        // 1080x1080 and 0x0 images skip the frame status check
                        if (!(Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 1080 &&
                                    Integer.parseInt(ChoosePhotoActivity.imageWidth!!) == 1080) &&
                            !(Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 0 &&
                                    Integer.parseInt(ChoosePhotoActivity.imageWidth!!) == 0) &&
                            ChoosePhotoActivity.frameStatus != "0"
                        ) {
                            // This dialog is reached only when the image is neither 1080x1080 nor
                            // 0x0 and frameStatus is anything other than "0", including null.
                            val dialog = Dialog(activity, R.style.Theme_Dialog)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(R.layout.dialog_business_type)
                            (androidx.appcompat.widget.r0_2.e(
                                dialog.window, 0, dialog, R.id.txt_title,
                                "null cannot be cast to non-null type android.widget.TextView"
                            ) as TextView).typeface = BitmapUtil.loadRobotoTypeface(activity)
                            val list = dialog.findViewById<View>(R.id.linearCamera) as LinearLayout
                            // Mode 3 goes to both rows, so camera and gallery continue in the same
                            // flow.
                            list.setOnClickListener(PhotoChooserClickListener(activity, dialog, 3))
                            val list2 = dialog.findViewById<View>(R.id.linearGallery) as LinearLayout
                            list2.setOnClickListener(ChoosePhotoDialogListener(activity, dialog, 3))
                            dialog.show()
                            // The early return keeps the mode 1 dialog below from also opening.
                            return
                        }
                        // Fallback for 1080x1080 or 0x0 images, or a frameStatus of "0". It opens
                        // the same dialog with mode 1.
                        val dialog = Dialog(activity, R.style.Theme_Dialog)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.dialog_business_type)
                        (androidx.appcompat.widget.r0_2.e(
                            dialog.window, 0, dialog, R.id.txt_title,
                            "null cannot be cast to non-null type android.widget.TextView"
                        ) as TextView).typeface = BitmapUtil.loadRobotoTypeface(activity)
                        val list = dialog.findViewById<View>(R.id.linearCamera) as LinearLayout
                        list.setOnClickListener(PhotoChooserClickListener(activity, dialog, 1))
                        val list2 = dialog.findViewById<View>(R.id.linearGallery) as LinearLayout
                        list2.setOnClickListener(ChoosePhotoDialogListener(activity, dialog, 1))
                        dialog.show()
                        return
                    }
                }
                // Only reached when selectedPosition is outside 0..1, because every in-range path
                // above returns first.
                AlertHelper.showAlert(
                    activity,
                    activity.getString(R.string.sorry),
                    activity.getString(R.string.lbl_lockedfestival)
                )
            }
            // The custom frame screen offers the same two-row dialog. Mode 1 is used only for a
            // 1080x1080 image, and every other size uses mode 0.
            1 -> {
                val customFrameActivity = target as CustomFrameActivity
                // Both checks must pass. For example, height "1080" with width "720" skips to the
                // mode 0 dialog. Non-numeric or null strings throw before any dialog is built.
                if (Integer.parseInt(customFrameActivity.imageHeight!!) == 1080) {
                    if (Integer.parseInt(customFrameActivity.imageWidth!!) == 1080) {
                        val dialog = Dialog(customFrameActivity, R.style.Theme_Dialog)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.dialog_business_type)
                        (androidx.appcompat.widget.r0_2.e(
                            dialog.window, 0, dialog, R.id.txt_title,
                            "null cannot be cast to non-null type android.widget.TextView"
                        ) as TextView).typeface = BitmapUtil.loadRobotoTypeface(customFrameActivity)
                        val list = dialog.findViewById<View>(R.id.linearCamera) as LinearLayout
                        // The two rows get different listener classes but share the mode number,
                        // so the mode is the only thing this branch varies.
                        list.setOnClickListener(FrameClickListener(customFrameActivity, dialog, 1))
                        val list2 = dialog.findViewById<View>(R.id.linearGallery) as LinearLayout
                        list2.setOnClickListener(FrameEditorDialogClickListener(customFrameActivity, dialog, 1))
                        dialog.show()
                        // Returning keeps the mode 0 dialog below from also opening over this one.
                        return
                    }
                }
                // Reached for any size other than 1080x1080, such as 720x1280.
                val dialog = Dialog(customFrameActivity, R.style.Theme_Dialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_business_type)
                (androidx.appcompat.widget.r0_2.e(
                    dialog.window, 0, dialog, R.id.txt_title,
                    "null cannot be cast to non-null type android.widget.TextView"
                ) as TextView).typeface = BitmapUtil.loadRobotoTypeface(customFrameActivity)
                val list = dialog.findViewById<View>(R.id.linearCamera) as LinearLayout
                list.setOnClickListener(FrameClickListener(customFrameActivity, dialog, 0))
                val list2 = dialog.findViewById<View>(R.id.linearGallery) as LinearLayout
                list2.setOnClickListener(FrameEditorDialogClickListener(customFrameActivity, dialog, 0))
                dialog.show()
            }
            2 -> {
                val customPhotoSelectionActivity = target as CustomPhotoSelectionActivity
                // The picker allows several images at once. The result returns under pickCode,
                // so onActivityResult must check for that same code.
                val intent: Intent = Intent(Intent.ACTION_GET_CONTENT)
                // The MIME filter limits the picker to image content.
                intent.setType("image/*")
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                // The three URI permission flags are set on the request intent before it is
                // wrapped in the chooser.
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // createChooser makes the system show an app picker titled "Select Picture"
                // instead of using a default app.
                customPhotoSelectionActivity.startActivityForResult(
                    Intent.createChooser(
                        intent,
                        "Select Picture"
                    ), customPhotoSelectionActivity.pickCode
                )
            }
            3 -> {
                val eProfileListActivity = target as EProfileListActivity
                // The branch taken depends on the check made on prefs with the key is_premium.
                // When it passes, the card setup screen opens; otherwise the purchase prompt
                // appears.
                if (androidx.activity.result.d_2.z(eProfileListActivity.prefs, "is_premium")) {
                    val intent2 = Intent(eProfileListActivity, SetYourCardActivity::class.java)
                    // With a request code of -1 no result is returned, so this is a plain launch.
                    eProfileListActivity.startActivityForResult(intent2, -1, null)
                } else {
                    // The positive button hands control to DialogClickHandler2 with the activity,
                    // and the negative button uses DialogButtonListener. The numbers given to them
                    // are handled in those classes.
                    AlertDialog.Builder(eProfileListActivity, R.style.AlertDialogThemeDate)
                        .setTitle("Sorry!!")
                        .setMessage("Buy Premium plan and remove watermark")
                        .setPositiveButton("Buy Premium", DialogClickHandler2(1, eProfileListActivity))
                        .setNegativeButton("Cancel", DialogButtonListener(21))
                        .show()
                }
            }
            4 -> {
                val editProfileActivity = target as EditProfileActivity
                // The camera permission is requested through the Dexter library.
                // PermissionsListener gets the outcome, so any follow-up after a grant or denial
                // lives in that class.
                Dexter.withContext(editProfileActivity).withPermissions("android.permission.CAMERA")
                    .withListener(
                        PermissionsListener(editProfileActivity)
                    ).check()
            }
            5 -> {
                val howToUseActivity = target as HowToUseActivity
                // Same as a system back press, so the activity's own back handling decides whether
                // it closes.
                howToUseActivity.onBackPressed()
            }
            6 -> {
                val languagesActivity = target as LanguagesActivity
                val languageAdapter5 = languagesActivity.adapter
                // With no adapter set, the click does nothing at all, not even the toast.
                if (languageAdapter5 != null) {
                    if (!languageAdapter5.getSelectedLanguages().isEmpty()) {
                        // Each selected language is mapped through IdStringMapper and joined with
                        // commas. For example, mapped values "4" and "7" become "4,7", and a
                        // single one has no comma.
                        val getSetUserLanguageJoinedString: String =
                            languagesActivity.adapter!!.getSelectedLanguages()
                                .joinToString(",") { IdStringMapper.INSTANCE.invoke(it) as CharSequence }
                        // The joined value is saved in prefs before the request is sent, so it
                        // stays stored even if the request fails.
                        languagesActivity.prefs!!.put("set_user_language", getSetUserLanguageJoinedString)
                        // The loading dialog is shown before the request is queued.
                        languagesActivity.setCustomDialogVisible(true)
                        val apis = ApiClient.getRestApis()
                        // The same LanguagesCallback2 type is passed in the first and last handler
                        // slots, and LanguagesLoadHandler in the slot between them.
                        ApiClient.enqueue(
                            apis.SetUserLanguage(
                                languagesActivity.userToken!!,
                                getSetUserLanguageJoinedString
                            ),
                            LanguagesCallback2(languagesActivity),
                            LanguagesLoadHandler(languagesActivity),
                            LanguagesCallback2(languagesActivity)
                        )
                    } else {
                        // Reached when the adapter exists but nothing is selected, so no request
                        // is sent.
                        Toast.makeText(languagesActivity, "Please Select Language", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            7 -> {
                val loginEmailActivity = target as LoginEmailActivity
                // The loading dialog is switched on first, and the three handler objects passed to
                // enqueue are each built around this activity.
                loginEmailActivity.setCustomDialogVisible(true)
                // The country list request takes no arguments, so it needs no login token, unlike
                // the language branch.
                ApiClient.enqueue(
                    ApiClient.getRestApis().countryList(),
                    CountryListCallback(loginEmailActivity),
                    LoginEmailContinuation(loginEmailActivity),
                    LoginEmailHideLoadingAction(loginEmailActivity)
                )
            }
            8 -> {
                val pDFActvity = target as PDFActvity
                // The thirteen inputs are copied into the pdfDetail fields before the location
                // check, so they are kept even when the toast stops generation.
                pDFActvity.pdfDetail1 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput1)
                pDFActvity.pdfDetail2 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput2)
                pDFActvity.pdfDetail3 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput3)
                pDFActvity.pdfDetail4 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput4)
                pDFActvity.pdfDetail5 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput5)
                pDFActvity.pdfDetail6 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput6)
                pDFActvity.pdfDetail7 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput7)
                pDFActvity.pdfDetail8 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput8)
                pDFActvity.pdfDetail9 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput9)
                pDFActvity.pdfDetail10 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput10)
                pDFActvity.pdfDetail11 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput11)
                pDFActvity.pdfDetail12 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput12)
                pDFActvity.pdfDetail13 = android.support.v4.media.b_2.textOf(pDFActvity.pdfDetailInput13)
                // Generation is blocked only when both coordinates are empty strings. For example,
                // an empty latitude with longitude "72.5" still generates the PDF.
                if (pDFActvity.latitude == "" && pDFActvity.longitude == "") {
                    ToastUtils.showToast(
                        pDFActvity, 0,
                        "Please search your location"
                    )
                } else {
                    // generatePdf runs only after all thirteen detail fields above have been
                    // filled from their inputs.
                    pDFActvity.generatePdf()
                }
            }
            // Same as a system back press on the partnership form.
            9 -> (target as PartnershipWithUsFormActivity).onBackPressed()
            10 -> {
                val registerActivity = target as RegisterActivity
                // The login screen opens on top, and the register screen stays in the back stack
                // because it is not finished.
                val intent3 = Intent(registerActivity, LoginActivity::class.java)
                registerActivity.startActivityForResult(intent3, -1, null)
            }
            // Same as a system back press on the search screen.
            11 -> (target as SearchActivity).onBackPressed()
            12 -> {
                val suvicharListActivity = target as SuvicharListActivity
                // Opens profile editing from the list screen. With request code -1 no result comes
                // back here.
                val intent4 = Intent(suvicharListActivity, EditProfileActivity::class.java)
                suvicharListActivity.startActivityForResult(intent4, -1, null)
            }
            13 -> {
                val videoCreateActivity = target as VideoCreateActivity
                // Playback is paused and stopped before saving starts, so the save task does not
                // run while the video is still playing.
                videoCreateActivity.playerView!!.pausePlayer()
                videoCreateActivity.stopPlayback()
                // A new SaveTask is created for each click and started with execute.
                videoCreateActivity.SaveTask().execute()
            }
            // Same as a system back press on the schedule screen.
            14 -> (target as ViewScheduleActivity).onBackPressed()
            15 -> {
                val businessCategoryAdapter = target as BackgroundListAdapter
                // The adapter must store the row position as an Int in the view's tag. A missing
                // tag or another type throws here.
                val position = view.tag as Int
                val businessCategory = businessCategoryAdapter.items[position]
                // The listener hears about the click before the selection flags change, so it sees
                // the flags from before this click.
                businessCategoryAdapter.callbacks.onBackgroundSelected(businessCategory)
                val size = businessCategoryAdapter.items.size
                // Only the clicked row ends up selected. Clicking position 2 in a list of four
                // gives false, false, true, false.
                for (i in 0 until size) {
                    val current = businessCategoryAdapter.items[i]!!
                    current.is_selected = i == position
                    businessCategoryAdapter.items[i] = current
                }
                // A full refresh redraws every row, because up to two rows change state: the old
                // selection and the new one.
                businessCategoryAdapter.notifyDataSetChanged()
            }
            16 -> {
                val businessTypeAdapter = target as BusinessCategoryAdapter3
                val position = view.tag as Int
                // The row is read from originaldata, so positions must index that list and not a
                // filtered copy.
                val businessTypeItem = businessTypeAdapter.originaldata[position]
                // selectedPosition holds the screen's category type. 2: picked from UpdateBusinessActivity, 3: handed to the click listener
                if (businessTypeAdapter.selectedPosition != 2) {
                    if (businessTypeAdapter.selectedPosition == 3) {
                        // In the handoff case the host receives the row, and no selection flags,
                        // statics or finish are touched here.
                        businessTypeAdapter.host.onItemSelected(position, businessTypeItem)
                    } else {
                        // Other values store the choice in the static fields of
                        // AddBusinessFragment, so the fragment shows it when this screen closes.
                        AddBusinessFragment.selectedCategoryName = businessTypeItem!!.category_name
                        AddBusinessFragment.selectedCategoryImage = businessTypeItem.category_image
                        val size = businessTypeAdapter.originaldata.size
                        for (i in 0 until size) {
                            val current = businessTypeAdapter.originaldata[i]!!
                            current.is_selected = i == position
                            businessTypeAdapter.originaldata[i] = current
                        }
                        // finish() does not end this method, so the static text view below is
                        // still updated after it is called.
                        businessTypeAdapter.activity!!.finish()
                        // The !! throws if the fragment's static text view has not been set yet.
                        AddBusinessFragment.categoryNameText!!.text = AddBusinessFragment.selectedCategoryName
                    }
                } else {
                    // The choice goes into the static fields of UpdateBusinessActivity, which that
                    // screen reads back later.
                    UpdateBusinessActivity.businessCategoryName = businessTypeItem!!.category_name
                    UpdateBusinessActivity.businessCategoryImage = businessTypeItem.category_image
                    val size = businessTypeAdapter.originaldata.size
                    for (i in 0 until size) {
                        val current = businessTypeAdapter.originaldata[i]!!
                        current.is_selected = i == position
                        businessTypeAdapter.originaldata[i] = current
                    }
                    businessTypeAdapter.activity!!.finish()
                    val context = businessTypeAdapter.context
                    // Mode 0 is MODE_PRIVATE. The flag is written with apply, which saves it in
                    // the background without blocking the click.
                    val sharedPreferences = context.getSharedPreferences(
                        "com.obbelio.app.session", 0
                    )
                    val edit = sharedPreferences.edit()
                    edit.putBoolean("isChangeBusiness", true)
                    edit.apply()
                    // The !! throws if the update screen's static text view was never set.
                    UpdateBusinessActivity.businessCategoryText!!.text = UpdateBusinessActivity.businessCategoryName
                }
                // The refresh runs after all three outcomes, including the handoff case where no
                // flags changed.
                businessTypeAdapter.notifyDataSetChanged()
            }
            17 -> {
                val fontAdapter = target as FontAdapter
                val position = view.tag as Int
                val font = fontAdapter.items[position]
                // The !! throws when the adapter has no listener. The listener is called before
                // the selection flags are updated.
                fontAdapter.listener!!.onLanguageSelected(font)
                val size = fontAdapter.items.size
                // Same single-selection rule as the other lists: only the clicked font keeps
                // is_selected true.
                for (i in 0 until size) {
                    val current = fontAdapter.items[i]!!
                    current.is_selected = i == position
                    fontAdapter.items[i] = current
                }
                fontAdapter.notifyDataSetChanged()
            }
            18 -> {
                val photoChooserAdapter = target as PhotoChooserAdapter
                val position = view.tag as Int
                val backgroundItem = photoChooserAdapter.items[position]
                // The listener is called with 0 as its first argument and the clicked row, not
                // with the position.
                photoChooserAdapter.listener.onItemClick(0, backgroundItem)
                val size = photoChooserAdapter.items.size
                for (i in 0 until size) {
                    val current = photoChooserAdapter.items[i]!!
                    current.is_selected = i == position
                    photoChooserAdapter.items[i] = current
                }
                photoChooserAdapter.notifyDataSetChanged()
            }
            19 -> {
                val frameAdapter = target as FrameAdapter
                val position = view.tag as Int
                // Rows are cast to GreetingItem, so any other item type in the list throws
                // ClassCastException, both here and in the loop.
                val greetingItem = frameAdapter.items[position] as GreetingItem
                // The !! throws when no listener is set. The listener gets 0 and the clicked
                // greeting item.
                frameAdapter.listener!!.onItemClick(0, greetingItem)
                val size = frameAdapter.items.size
                for (i in 0 until size) {
                    val current = frameAdapter.items[i] as GreetingItem
                    current.is_selected = i == position
                    frameAdapter.items[i] = current
                }
                frameAdapter.notifyDataSetChanged()
            }
            20 -> {
                val languageAdapter = target as LanguageAdapter
                val position = view.tag as Int
                val languagesItem = languageAdapter.items[position]
                // This listener gets both the position and the row.
                languageAdapter.listener.onSubCategorySelected(position, languagesItem)
                val size = languageAdapter.items.size
                for (i in 0 until size) {
                    val current = languageAdapter.items[i]!!
                    current.is_selected = i == position
                    languageAdapter.items[i] = current
                }
                languageAdapter.notifyDataSetChanged()
            }
            21 -> {
                val photoChooserAdapter2 = target as PhotoChooserAdapter2
                val position = view.tag as Int
                // This adapter keeps its list in photos and marks the selection with
                // isIs_selected.
                val stickerListItem = photoChooserAdapter2.photos!![position]
                // As with the other photo chooser, the listener gets 0 and the clicked row.
                photoChooserAdapter2.listener.onItemClick(0, stickerListItem)
                val size = photoChooserAdapter2.photos!!.size
                for (i in 0 until size) {
                    val current = photoChooserAdapter2.photos!![i]!!
                    // The flag is set through isIs_selected, so only the tapped photo stays
                    // marked.
                    current.isIs_selected = i == position
                    photoChooserAdapter2.photos!![i] = current
                }
                photoChooserAdapter2.notifyDataSetChanged()
            }
            22 -> {
                val businessCategoryAdapter3 = target as BusinessCategoryAdapter
                // No row tag is read here. The category id comes from the adapter, so every view
                // using this listener opens the same category.
                val context = businessCategoryAdapter3.context
                val intent5 = Intent(context, CustomFrameActivityNew::class.java)
                intent5.putExtra("custom_category_id", businessCategoryAdapter3.categoryId)
                // The start uses the adapter's context with no extra options.
                context.startActivity(intent5, null)
            }
            23 -> {
                val searchCategoryAdapter3 = target as SearchCategoryAdapter3
                val context2 = searchCategoryAdapter3.context
                val intent6 = Intent(context2, BusinessCategoryViewAllActivity::class.java)
                // The adapter's plan value is sent as text under the category_id key, beside the
                // category name.
                intent6.putExtra("category_name", searchCategoryAdapter3.category)
                intent6.putExtra("category_id", searchCategoryAdapter3.plan.toString())
                context2.startActivity(intent6, null)
            }
            24 -> {
                val categoryAdapter2 = target as CategoryAdapter2
                val position = view.tag as Int
                val categoryItem = categoryAdapter2.transactions[position]
                // The listener gets the clicked row before the selection loop runs.
                categoryAdapter2.listener.onFontSelected(categoryItem)
                val size = categoryAdapter2.transactions.size
                for (i in 0 until size) {
                    val current = categoryAdapter2.transactions[i]!!
                    current.is_selected = i == position
                    categoryAdapter2.transactions[i] = current
                }
                categoryAdapter2.notifyDataSetChanged()
            }
            25 -> {
                val graphicListAdapter = target as GraphicListAdapter
                val position = view.tag as Int
                val graphicListItem = graphicListAdapter.graphics!![position]
                // The listener gets only the position, so it must look up the row itself.
                graphicListAdapter.graphicClickListener.onGraphicSelected(position)
                val size = graphicListAdapter.graphics!!.size
                for (i in 0 until size) {
                    val current = graphicListAdapter.graphics!![i]!!
                    current.is_selected = i == position
                    graphicListAdapter.graphics!![i] = current
                }
                graphicListAdapter.notifyDataSetChanged()
            }
            26 -> {
                val musicListAdapter = target as MusicListAdapter
                val position = view.tag as Int
                val musicListItem = musicListAdapter.items!![position]
                // As with graphics, only the position reaches the listener, and the selection loop
                // then marks that row.
                musicListAdapter.listener.onMusicSelected(position)
                val size = musicListAdapter.items!!.size
                for (i in 0 until size) {
                    val current = musicListAdapter.items!![i]!!
                    current.is_selected = i == position
                    musicListAdapter.items!![i] = current
                }
                musicListAdapter.notifyDataSetChanged()
            }
            27 -> {
                val politicalCategoryAdapter = target as PoliticalCategoryAdapter
                val position = view.tag as Int
                // Mirrors branch 16 for political categories, but also stores pc_id in both the
                // fragment and the update screen.
                val politicalCategoryItem = politicalCategoryAdapter.categories[position]
                // selectedId 2: picked from UpdateBusinessActivity, 3: handed to the click listener
                if (politicalCategoryAdapter.selectedId != 2) {
                    if (politicalCategoryAdapter.selectedId == 3) {
                        // In the handoff case only the click listener is called, and the rows keep
                        // their old selection flags.
                        politicalCategoryAdapter.clickListener.onItemClick(position, politicalCategoryItem)
                    } else {
                        // The name, image and id are kept in PoliticalBusinessFragment statics so
                        // the fragment can show and use them after this screen closes.
                        PoliticalBusinessFragment.selectedCategoryName = politicalCategoryItem!!.pc_name
                        PoliticalBusinessFragment.selectedCategoryImage = politicalCategoryItem.pc_image
                        PoliticalBusinessFragment.selectedCategoryId = politicalCategoryItem.pc_id
                        val size = politicalCategoryAdapter.categories.size
                        for (i in 0 until size) {
                            val current = politicalCategoryAdapter.categories[i]!!
                            current.is_selected = i == position
                            politicalCategoryAdapter.categories[i] = current
                        }
                        // finish() is only a request to close, so the fragment's text view below
                        // is still set in this same call.
                        politicalCategoryAdapter.activity!!.finish()
                        PoliticalBusinessFragment.categoryNameText!!.text =
                            PoliticalBusinessFragment.selectedCategoryName
                    }
                } else {
                    // The update screen receives the name, id and image through its static fields.
                    UpdateBusinessActivity.politicalCategoryName = politicalCategoryItem!!.pc_name
                    UpdateBusinessActivity.politicalCategoryId = politicalCategoryItem.pc_id
                    UpdateBusinessActivity.politicalCategoryImage = politicalCategoryItem.pc_image
                    val size = politicalCategoryAdapter.categories.size
                    for (i in 0 until size) {
                        val current = politicalCategoryAdapter.categories[i]!!
                        current.is_selected = i == position
                        politicalCategoryAdapter.categories[i] = current
                    }
                    politicalCategoryAdapter.activity!!.finish()
                    val context = politicalCategoryAdapter.context
                    // Same private preferences file and isChangeBusiness flag as the business
                    // category branch, so both kinds of change set the same marker.
                    val sharedPreferences2 = context.getSharedPreferences(
                        "com.obbelio.app.session", 0
                    )
                    val edit2 = sharedPreferences2.edit()
                    edit2.putBoolean("isChangeBusiness", true)
                    edit2.apply()
                    // The !! throws if the update screen's political text view is not set.
                    UpdateBusinessActivity.politicalCategoryText!!.text = UpdateBusinessActivity.politicalCategoryName
                }
                // Every outcome ends with a full refresh, even the handoff that changed no flags.
                politicalCategoryAdapter.notifyDataSetChanged()
            }
            28 -> {
                val stickerAdapter = target as StickerAdapter
                val position = view.tag as Int
                val stickerItem = stickerAdapter.items[position]
                // The !! throws when no listener is attached. The listener gets the clicked
                // sticker item.
                stickerAdapter.listener!!.onLogoSelected(stickerItem)
                val size = stickerAdapter.items.size
                for (i in 0 until size) {
                    val current = stickerAdapter.items[i]!!
                    current.is_selected = i == position
                    stickerAdapter.items[i] = current
                }
                stickerAdapter.notifyDataSetChanged()
            }
            else -> {
                // Catches every index not listed above, including negative ones, so any unplanned
                // index is treated as a sub-category list click.
                val subCategoryAdapter2 = target as SubCategoryAdapter2
                val position = view.tag as Int
                val subCategoryItemResponse = subCategoryAdapter2.items[position]
                // The listener gets both the position and the row before the selection flags are
                // updated.
                subCategoryAdapter2.listener.onStickerCategorySelected(position, subCategoryItemResponse)
                val size = subCategoryAdapter2.items.size
                for (i in 0 until size) {
                    val current = subCategoryAdapter2.items[i]!!
                    current.is_selected = i == position
                    subCategoryAdapter2.items[i] = current
                }
                // The refresh shows the new single selection across all rows.
                subCategoryAdapter2.notifyDataSetChanged()
            }
        }
    }
}
