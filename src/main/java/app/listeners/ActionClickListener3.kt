/*
 * Routes clicks from many screens and list adapters through one View.OnClickListener: the integer
 * action picks a branch, and that branch casts target to the activity or adapter type it expects.
 * Activity branches close or go back, open a two-row option dialog whose rows get listeners
 * carrying a mode number, start other screens with extras, check form fields and queue API calls
 * with three callbacks, or open a payment checkout. Adapter branches read the tapped row's
 * position from the view's tag, pass that row to a listener, mark only that row as selected and
 * redraw the list. The action and target must agree, or the cast throws ClassCastException. Any
 * action not matched by 0 to 28, including negative values, falls through to the
 * GraphicPostAdapter branch.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.support.v4.media.b_2
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.d_2
import androidx.appcompat.widget.r0_2
import app.adapter.BackgroundListAdapter2
import app.adapter.BgRemoverPlanAdapter
import app.adapter.BusinessAdapter
import app.adapter.ChoosePhotoAdapter
import app.adapter.FestBannerAdapter
import app.adapter.FestivalDayAdapter
import app.adapter.FrameAdapter2
import app.adapter.GraphicPostAdapter
import app.adapter.HowToUseAdapter
import app.adapter.LanguageAdapter4
import app.adapter.PhotoPlanAdapter
import app.adapter.SubCategoryAdapter
import app.db.BitmapUtil
import app.model.GreetingItem
import app.network2.ApiClient
import app.session.helpers.ToastUtils
import com.obbelio.app.R
import com.obbelio.app.activity.AudioListActivity
import com.obbelio.app.activity.BusinessCategoryViewAllActivity
import com.obbelio.app.activity.ChooseCardActivity
import com.obbelio.app.activity.ChooseFrameDragListActivity
import com.obbelio.app.activity.ChooseFrameListActivity
import com.obbelio.app.activity.ChoosePhotoActivity
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo
import com.obbelio.app.activity.CustomFrameActivityNew
import com.obbelio.app.activity.CustomLogoFrameEditorActivity
import com.obbelio.app.activity.CustomPhotoSelectionActivity
import com.obbelio.app.activity.HowToUseVideoPlayerActivity
import com.obbelio.app.activity.LanguagesActivity
import com.obbelio.app.activity.PartnershipWithUsActivity
import com.obbelio.app.activity.PartnershipWithUsFormActivity
import com.obbelio.app.activity.PremiumActivity
import com.obbelio.app.activity.PremiumBgRemoverActivity
import com.obbelio.app.activity.RazorPayAct
import com.obbelio.app.activity.SelectLogoCategoryImageActivity
import com.obbelio.app.activity.SetProfileActivity
import com.obbelio.app.activity.ViewScheduleHistoryActivity
import com.google.gson.Gson
import java.util.Calendar
import org.json.JSONObject

/**
 * Both properties are fixed at construction, so one instance always runs the same branch against
 * the same object. Screens and adapters create one instance per clickable role.
 */
class ActionClickListener3(val action: Int, val target: Any) : View.OnClickListener {

    /**
     * The clicked view v is read only by the adapter branches (18 to 28 and the fallback), which
     * need its tag. Every activity branch ignores it.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val inst = target as AudioListActivity
                // The activity's dialog must be non-null when this runs, or the !! throws.
                inst.dialog!!.dismiss()

            }
            1 -> {
                val inst = target as BusinessCategoryViewAllActivity
                val items = BusinessCategoryViewAllActivity.languageItems
                // Any tab other than 0 pauses the shared player before opening the dialog
                // and passes mode 2 to both option listeners. The three branches differ only in
                // that mode value.
                if (BusinessCategoryViewAllActivity.viewPagerPosition != 0) {
                    // On any tab other than 0 the shared player must already exist, since the !!
                    // throws on null.
                    BusinessCategoryViewAllActivity.videoPlayer!!.pausePlayer()
                    val dialogS = Dialog(inst, R.style.Theme_Dialog)
                    dialogS.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogS.setContentView(R.layout.dialog_business_type)
                    val txtTitle = r0_2.e(dialogS.window, 0, dialogS, R.id.txt_title, "null cannot be cast to non-null type android.widget.TextView") as TextView
                    txtTitle.setTypeface(BitmapUtil.loadRobotoTypeface(inst))
                    val linearCamera = dialogS.findViewById<LinearLayout>(R.id.linearCamera)
                    // The camera row always gets BusinessDialogClickListener and the gallery row
                    // BusinessCategoryClickListener. Both receive the same dialog and the same
                    // mode.
                    linearCamera.setOnClickListener(BusinessDialogClickListener(inst, dialogS, 2))
                    val linearGallery = dialogS.findViewById<LinearLayout>(R.id.linearGallery)
                    linearGallery.setOnClickListener(BusinessCategoryClickListener(inst, dialogS, 2))
                    dialogS.show()
                } else if (!(BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 1080 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 1080) && !(BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 0 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 0) && BusinessCategoryViewAllActivity.postJsonType != "0") {
                    val dialogS = Dialog(inst, R.style.Theme_Dialog)
                    dialogS.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogS.setContentView(R.layout.dialog_business_type)
                    val txtTitle = r0_2.e(dialogS.window, 0, dialogS, R.id.txt_title, "null cannot be cast to non-null type android.widget.TextView") as TextView
                    txtTitle.setTypeface(BitmapUtil.loadRobotoTypeface(inst))
                    val linearCamera = dialogS.findViewById<LinearLayout>(R.id.linearCamera)
                    linearCamera.setOnClickListener(BusinessDialogClickListener(inst, dialogS, 1))
                    val linearGallery = dialogS.findViewById<LinearLayout>(R.id.linearGallery)
                    linearGallery.setOnClickListener(BusinessCategoryClickListener(inst, dialogS, 1))
                    dialogS.show()
                } else {
                    // Mode 0 covers tab 0 with a 1080x1080 or 0x0 image, or with postJsonType "0".
                    val dialogS = Dialog(inst, R.style.Theme_Dialog)
                    dialogS.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogS.setContentView(R.layout.dialog_business_type)
                    val txtTitle = r0_2.e(dialogS.window, 0, dialogS, R.id.txt_title, "null cannot be cast to non-null type android.widget.TextView") as TextView
                    txtTitle.setTypeface(BitmapUtil.loadRobotoTypeface(inst))
                    val linearCamera = dialogS.findViewById<LinearLayout>(R.id.linearCamera)
                    linearCamera.setOnClickListener(BusinessDialogClickListener(inst, dialogS, 0))
                    val linearGallery = dialogS.findViewById<LinearLayout>(R.id.linearGallery)
                    linearGallery.setOnClickListener(BusinessCategoryClickListener(inst, dialogS, 0))
                    dialogS.show()
                }
            }
            2 -> {
                val inst = target as ChooseCardActivity
                val i_page = ChooseCardActivity.INITIAL_PAGE

                // The intent is built from the application context, but the activity launches it,
                // so the payment screen stacks on this one.
                inst.startActivity(Intent(inst.applicationContext, RazorPayAct::class.java))
            }
            3 -> {
                val inst = target as ChooseFrameListActivity
                val dialog = ChooseFrameListActivity.DEFAULT_FLAG
                // When frameAdapter is null, nothing happens and no toast is shown.
                if (inst.frameAdapter != null) {
                    val size: Int? = inst.frameAdapter?.getSelectedItems()?.size

                    // Only 1 to 5 selected frames are accepted. For example, 0 or 6 selected
                    // frames both show the toast, and 3 frames proceed.
                    if (size != null && (size >= 1 && size < 6)) {
                        // The selected items go across as one JSON string under "frame_list", so
                        // the receiving screen has to parse it back with a matching type.
                        val json = Gson().toJson(inst.frameAdapter!!.getSelectedItems())
                        val i = Intent(inst, ChooseFrameDragListActivity::class.java)
                        i.putExtra("frame_list", json)
                        i.putExtra("business_type", inst.businessType!!)
                        i.putExtra("business_id", inst.businessId!!)
                        // On Android a negative request code means no result is delivered back.
                        // This screen then finishes, so the drag list replaces it. businessType
                        // and businessId must both be set, or the !! above throws.
                        inst.startActivityForResult(i, -1, null)
                        inst.finish()
                    } else {
                        Toast.makeText(inst, "Please Select frames", Toast.LENGTH_SHORT).show()
                    }

                }
            }
            4 -> {
                // Actions 4, 5 and 6 each just finish their activity and return to the previous
                // screen.
                val inst = target as CustomChooseFramePhotoActivityNew
                val i_page = CustomChooseFramePhotoActivityNew.zero
                inst.finish()
            }
            5 -> {
                val inst = target as CustomChooseFramePhotoActivityNewGreetings
                val i_page = CustomChooseFramePhotoActivityNewGreetings.initialValue
                inst.finish()
            }
            6 -> {
                val inst = target as CustomChooseFramePhotoActivityNewLogo
                val bitmap_sharedBitmap = CustomChooseFramePhotoActivityNewLogo.sharedBitmap
                inst.finish()
            }
            7 -> {
                val inst = target as CustomFrameActivityNew
                val lang_id = CustomFrameActivityNew.DEFAULT_FLAG
                // Mode 1 is chosen by the same rule as action 1 on tab 0, but it reads this
                // activity's own size fields and isJson. For example, a 1080x1350 image with
                // isJson "1" gives mode 1; anything else gives mode 0.
                if (!(inst.imageHeight!!.toInt() == 1080 && inst.imageWidth!!.toInt() == 1080) && !(inst.imageHeight!!.toInt() == 0 && inst.imageWidth!!.toInt() == 0) && inst.isJson != "0") {
                    val dialogS = Dialog(inst, R.style.Theme_Dialog)
                    dialogS.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogS.setContentView(R.layout.dialog_business_type)
                    val txtTitle = r0_2.e(dialogS.window, 0, dialogS, R.id.txt_title, "null cannot be cast to non-null type android.widget.TextView") as TextView
                    txtTitle.setTypeface(BitmapUtil.loadRobotoTypeface(inst))
                    val linearCamera = dialogS.findViewById<LinearLayout>(R.id.linearCamera)
                    // The camera row gets FrameSaveClickListener and the gallery row
                    // FrameEditorClickListener, each with the same dialog and mode.
                    linearCamera.setOnClickListener(FrameSaveClickListener(inst, dialogS, 1))
                    val linearGallery = dialogS.findViewById<LinearLayout>(R.id.linearGallery)
                    linearGallery.setOnClickListener(FrameEditorClickListener(inst, dialogS, 1))
                    dialogS.show()
                } else {
                    val dialogS = Dialog(inst, R.style.Theme_Dialog)
                    dialogS.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogS.setContentView(R.layout.dialog_business_type)
                    val txtTitle = r0_2.e(dialogS.window, 0, dialogS, R.id.txt_title, "null cannot be cast to non-null type android.widget.TextView") as TextView
                    txtTitle.setTypeface(BitmapUtil.loadRobotoTypeface(inst))
                    val linearCamera = dialogS.findViewById<LinearLayout>(R.id.linearCamera)
                    linearCamera.setOnClickListener(FrameSaveClickListener(inst, dialogS, 0))
                    val linearGallery = dialogS.findViewById<LinearLayout>(R.id.linearGallery)
                    linearGallery.setOnClickListener(FrameEditorClickListener(inst, dialogS, 0))
                    dialogS.show()
                }
            }
            8 -> {
                val inst = target as CustomPhotoSelectionActivity
                val f = CustomPhotoSelectionActivity.NO_FLAGS
                val i = Intent()
                // The picker is asked for any image MIME type through ACTION_GET_CONTENT.
                i.type = "image/*"
                i.action = Intent.ACTION_GET_CONTENT
                // Several images may be picked. The result comes back to the activity under
                // pickCode, which its result handler must match.
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                // These flags ask for read, write and persistable access to the URIs that come
                // back.
                i.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // Wrapping the request in a chooser shows the app list with the title "Select
                // Picture" each time, rather than reusing a default app.
                inst.startActivityForResult(Intent.createChooser(i, "Select Picture"), inst.pickCode)
            }
            9 -> {
                val inst = target as HowToUseVideoPlayerActivity
                // Actions 9, 10, 13 and 17 behave exactly as the system back button would on their
                // screen.
                inst.onBackPressed()
            }
            10 -> {
                val inst = target as LanguagesActivity
                inst.onBackPressed()
            }
            11 -> {
                val inst = target as PartnershipWithUsActivity
                // isContentCreator must be non-null. When it is true, only a toast appears and the
                // form is not opened.
                if (inst.isContentCreator!!) {
                    ToastUtils.show(
                        inst,
                        Toast.LENGTH_SHORT,
                        "Your Request is already in Process."
                    )

                } else {
                    val intent = Intent(inst, PartnershipWithUsFormActivity::class.java)
                    // The value 1 here is the same partnershipType that action 12 checks to
                    // validate the content-creator fields.
                    intent.putExtra("partnershiptype", 1)
                    // The activity's deviceId is sent under the key "banner".
                    intent.putExtra("banner", inst.deviceId)
                    // The request code is -1, so the form screen returns no result to this
                    // activity.
                    inst.startActivityForResult(intent, -1, null)
                }
            }
            12 -> {
                // The two when blocks below run one after the other. partnershipType holds a
                // single value, so at most one of them acts, and any other type does nothing.
                val inst = target as PartnershipWithUsFormActivity
                when {
                    // Fields are checked in on-screen order and only the first empty one is
                    // reported. A name of only spaces counts as empty; in the other fields
                    // whitespace counts as text.
                    inst.partnershipType == 1 -> when {
                        inst.businessNameField!!.getEditableText().toString().trim().length == 0 -> ToastUtils.show(
                            inst,
                            Toast.LENGTH_SHORT,
                            "Please enter name"
                        )
                        inst.cityField!!.getEditableText().toString().length == 0 -> ToastUtils.show(
                            inst,
                            Toast.LENGTH_SHORT,
                            "Please enter city"
                        )
                        inst.describeWorkField!!.getEditableText().toString().length == 0 -> ToastUtils.show(
                            inst,
                            Toast.LENGTH_SHORT,
                            "Please describe your work"
                        )
                        inst.contactNoField!!.getEditableText().toString().length == 0 -> ToastUtils.show(
                            inst,
                            Toast.LENGTH_SHORT,
                            "Please enter your contact no"
                        )
                        inst.emailField!!.getEditableText().toString().length == 0 -> ToastUtils.show(
                            inst,
                            Toast.LENGTH_SHORT,
                            "Please enter your email id"
                        )
                        inst.workExperienceField!!.getEditableText().toString().length == 0 -> ToastUtils.show(
                            inst,
                            Toast.LENGTH_SHORT,
                            "Please enter your work experience"
                        )
                        inst.skillsField!!.getEditableText().toString().length == 0 -> ToastUtils.show(
                            inst,
                            Toast.LENGTH_SHORT,
                            "Please enter your skills"
                        )
                        else -> {
                            // The wait dialog is shown before the request is queued. Hiding it is
                            // left to the callbacks.
                            inst.setCustomDialogVisible(true)

                            // The arguments go in the order name, city, experience, skills,
                            // description, contact and email. This differs from the on-screen
                            // validation order, so a new field must be placed to match the API
                            // method's parameters. userToken must be non-null.
                            ApiClient.enqueue(
                                ApiClient.getRestApis().addContentCreater(
                                    inst.userToken!!,
                                    b_2.textOf(inst.businessNameField),
                                    b_2.textOf(inst.cityField),
                                    b_2.textOf(inst.workExperienceField),
                                    b_2.textOf(inst.skillsField),
                                    inst.describeWorkField!!.getText().toString(),
                                    inst.contactNoField!!.getText().toString(),
                                    inst.emailField!!.getText().toString()
                                ),
                                PartnershipSubmitCallback(inst), PartnershipCallback2(inst), PartnershipSubmitCallback(inst)
                            )
                        }
                    }
                }
                when {
                    // Type 2 checks five fields: the same name rule with trim, then city,
                    // description, contact and email. It has no experience or skills fields.
                    inst.partnershipType == 2 -> when {
                        inst.productBusinessNameField!!.getEditableText().toString().trim().length == 0 -> ToastUtils.show(
                            inst,
                            Toast.LENGTH_SHORT,
                            "Please enter name"
                        )
                        inst.productCityField!!.getEditableText().toString().length == 0 -> ToastUtils.show(
                            inst,
                            Toast.LENGTH_SHORT,
                            "Please enter city"
                        )
                        inst.productDescribeWorkField!!.getEditableText().toString().length == 0 -> ToastUtils.show(
                            inst,
                            Toast.LENGTH_SHORT,
                            "Please describe your work"
                        )
                        inst.productContactNoField!!.getEditableText().toString().length == 0 -> ToastUtils.show(
                            inst,
                            Toast.LENGTH_SHORT,
                            "Please enter your contact no"
                        )
                        inst.productEmailField!!.getEditableText().toString().length == 0 -> ToastUtils.show(
                            inst,
                            Toast.LENGTH_SHORT,
                            "Please enter your email id"
                        )
                        else -> {
                            inst.setCustomDialogVisible(true)
                            // addDistributor takes the token followed by name, city, description,
                            // contact and email. The three callbacks after the call differ from
                            // those used for type 1.
                            ApiClient.enqueue(
                                ApiClient.getRestApis().addDistributor(inst.userToken!!, b_2.textOf(inst.productBusinessNameField),
                                    b_2.textOf(inst.productCityField),
                                    inst.productDescribeWorkField!!.text.toString(),
                                    inst.productContactNoField!!.text.toString(),
                                    inst.productEmailField!!.text.toString()
                                ),
                                PartnershipCallback3(inst), PartnershipHideLoaderCallback(inst), PartnershipCallback2(inst)
                            )
                        }
                    }
                }
            }
            13 -> {
                val inst = target as PremiumActivity
                val bundle = PremiumActivity.DEFAULT_FLAG
                inst.onBackPressed()
            }
            14 -> {
                val inst = target as PremiumBgRemoverActivity
                // The checkout shows the launcher icon, and its key id is set before open is
                // called.
                val co = com.razorpay.Checkout()
                co.setImage(R.mipmap.ic_launcher_square)
                co.setKeyID("YOUR_RAZORPAY_KEY_ID")
                try {
                    val options = JSONObject()
                    // With org.json, putting a null value removes the key. So if "user_name" or
                    // "user_number" is missing from preferences, that option is simply left out.
                    // prefs must be non-null.
                    options.put("name", inst.prefs!!.sharedPreferences.getString("user_name", null))
                    options.put("description", inst.prefs!!.sharedPreferences.getString("user_number", null))
                    options.put("currency", "INR")
                    // amount is sent in the smallest currency unit
                    options.put("amount", (inst.planPrice!! * 100).toDouble())

                    options.put("image", "https://rzp-mobile.s3.amazonaws.com/images/rzp.png")

                    // The full options object is written to the debug log before the checkout
                    // opens.
                    Log.d(inst.localClassName, options.toString())
                    co.open(inst, options)
                } catch (e: java.lang.Exception) {
                    // A JSON error or an exception thrown by open is only logged, so the user sees
                    // no message and no checkout.
                    Log.e(inst.localClassName, "Error in starting Razorpay Checkout", e)
                }

            }
            15 -> {
                val inst = target as SelectLogoCategoryImageActivity
                // selectedPhoto must be set before this button is used, since every extra below
                // reads it through !!.
                val intent = Intent(inst, CustomLogoFrameEditorActivity::class.java)
                intent.putExtra("photo_path", inst.selectedPhoto!!.image)
                // The same image path is sent both as the photo and as its thumbnail.
                intent.putExtra("photo_thumbnail_path", inst.selectedPhoto!!.image)
                intent.putExtra("image_type", inst.selectedPhoto!!.image_type)
                // The id, height and width are turned into strings by appending "", so the editor
                // must read them as string extras.
                intent.putExtra("photo_id", inst.selectedPhoto!!.id.toString() + "")
                // isJson is always "1" on this path, whatever the selected photo holds.
                intent.putExtra("isJson","1")
                intent.putExtra("image_height", inst.selectedPhoto!!.image_height.toString() + "")
                intent.putExtra("image_width", inst.selectedPhoto!!.image_width.toString() + "")
                inst.startActivity(intent)
            }
            16 -> {
                val inst = target as SetProfileActivity
                val A_Select_Flag = SetProfileActivity.DEFAULT_VALUE
                when {
                    // Only the name is required here (spaces alone count as empty); referral and
                    // number are sent even when empty.
                    inst.nameEditText!!.getEditableText().toString().trim().length == 0 -> Toast.makeText(
                        inst,
                        "Please Enter Name",
                        Toast.LENGTH_SHORT
                    ).show()
                    else -> {
                        // The wait dialog goes up before the profile request is queued.
                        inst.setCustomDialogVisible(true)
                        ApiClient.enqueue(
                            ApiClient.getRestApis().setProfile(
                                inst.preferences!!.sharedPreferences.getString("user_token", null)!!,
                                inst.countryId!!,
                                inst.countryCode!!,
                                d_2.textOf(inst.nameEditText),
                                d_2.textOf(inst.referralEditText),
                                d_2.textOf(inst.numberEditText)
                            ), SetProfileCallback3(inst), SetProfileCallback2(inst), CountryListDialog(inst)
                        )
                    }
                }
            }
            17 -> {
                val inst = target as ViewScheduleHistoryActivity
                inst.onBackPressed()
            }
            18 -> {
                val inst_ = target as SubCategoryAdapter
                // The row view must carry its adapter position as an Int tag, set while binding. A
                // null or non-Int tag throws here.
                val m = v.tag as Int
                val cat = inst_.baseResponse[m]
                // The listener is told about the row before the selection flags change, so it
                // still sees the old flags on the other rows.
                inst_.callback.onBackgroundSelected(m, cat)
                // Exactly one row ends up selected. For example, tapping row 2 of 4 leaves the
                // flags false, false, true, false. Each item is written back to the same index.
                for (i in 0 until inst_.baseResponse.size) {
                    val catt = inst_.baseResponse[i]
                    catt.is_selected = i == m
                    inst_.baseResponse[i] = catt
                }
                // A full refresh is needed because both the old and the new selected rows change
                // their look.
                inst_.notifyDataSetChanged()
            }
            19 -> {
                val inst_ = target as BgRemoverPlanAdapter
                val m = v.tag as Int
                val cat = inst_.plans!![m]
                inst_.itemSelectListener.onItemSelected(m, cat)
                for (i in 0 until inst_.plans!!.size) {
                    // Every plan in the list must be non-null, or the !! throws partway through
                    // the loop.
                    val catt = inst_.plans!![i]!!
                    catt.is_selected = i == m
                    inst_.plans!![i] = catt
                }
                inst_.notifyDataSetChanged()
            }
            20 -> {
                val inst_ = target as BusinessAdapter
                val m = v.tag as Int
                val cat = inst_.items[m]
                // onSelect takes the item first and the position second, the reverse of most
                // listeners here.
                inst_.onSelect(cat, m)
                for (i in 0 until inst_.items.size) {
                    val catt = inst_.items[i]!!
                    // The business marker is the string "1" for the tapped row and "0" for every
                    // other row, not a boolean.
                    catt.is_current_business = if (m == i) "1" else "0"
                    inst_.items[i] = catt
                }
                inst_.notifyDataSetChanged()
            }
            21 -> {
                val inst_ = target as ChoosePhotoAdapter
                val m = v.tag as Int
                val photo = inst_.items[m]
                // The listener always gets 0 as its first argument, not the tapped position.
                inst_.listener.onItemSelected(0, photo)
                for (i in 0 until inst_.items.size) {
                    val photos = inst_.items[i]!!
                    photos.is_selected = i == m
                    inst_.items[i] = photos
                }
                inst_.notifyDataSetChanged()
            }
            22 -> {
                val inst_ = target as PhotoPlanAdapter
                val m = v.tag as Int
                // Every element of transactions must be a GreetingItem, or this cast throws.
                val photo = inst_.transactions[m] as GreetingItem
                inst_.listener.onPostSelected(m, photo)
                for (i in 0 until inst_.transactions.size) {
                    val photos = inst_.transactions[i] as GreetingItem
                    photos.is_selected = i == m
                    inst_.transactions[i] = photos
                }
                inst_.notifyDataSetChanged()
            }
            23 -> {
                val inst_ = target as FestBannerAdapter
                // No tag is read. Every row opens the same custom category, using the adapter's
                // festId.
                val context = inst_.context
                val intent = Intent(context, CustomFrameActivityNew::class.java)
                intent.putExtra("custom_category_id", inst_.festId)
                context.startActivity(intent, null)
            }
            24 -> {
                val inst_ = target as FestivalDayAdapter
                val c = Calendar.getInstance()
                val pos = v.tag as Int
                val festival = inst_.items[pos]
                val intent = Intent(inst_.context, ChoosePhotoActivity::class.java)
                // The festival at the tapped position must be non-null. Its name, id and date are
                // sent separately, and the whole object is also sent under "object".
                intent.putExtra("category_name", festival!!.fest_name)
                intent.putExtra("category_id", festival.fest_id)
                intent.putExtra("category_date", festival.fest_date)
                intent.putExtra("object", festival)
                inst_.context.startActivity(intent)
            }
            25 -> {
                val inst_ = target as FrameAdapter2
                val m = v.tag as Int
                // When items is null, the listener is not called and no flags change, but the list
                // is still refreshed.
                if (inst_.items!=null) {
                    val photo = inst_.items!![m]
                    inst_.listener.onFrameSelected(m, photo)
                    for (i in 0 until inst_.items!!.size) {
                        val photos = inst_.items!![i]!!
                        photos.is_selected = i == m
                        inst_.items!![i] = photos
                    }
                }
                inst_.notifyDataSetChanged()
            }
            26 -> {
                val inst_ = target as BackgroundListAdapter2
                val m = v.tag as Int
                val cat = inst_.backgrounds!![m]
                // This listener gets only the tapped background, without its position.
                inst_.listener.graphicItemSelected(cat)
                for (i in 0 until inst_.backgrounds!!.size) {
                    val catt = inst_.backgrounds!![i]!!
                    catt.is_selected = i == m
                    inst_.backgrounds!![i] = catt
                }
                inst_.notifyDataSetChanged()
            }
            27 -> {
                val inst_ = target as HowToUseAdapter
                val m = v.tag as Int
                val cat = inst_.items!![m]
                // No selection state changes here. The tapped item and its position go straight to
                // the activity, which must be non-null.
                inst_.activity!!.onHowToUseItemClick(m, cat)
            }
            28 -> {
                val inst_ = target as LanguageAdapter4
                val m = v.tag as Int
                val cat = inst_.data[m]
                // listener must be set, or the !! throws before any flag is changed.
                inst_.listener!!.onLanguageSelected(cat)
                for (i in 0 until inst_.data.size) {
                    val catt = inst_.data[i]
                    catt.is_selected = i == m
                    inst_.data[i] = catt
                }
                inst_.notifyDataSetChanged()
            }
            else -> {
                // This branch takes every action value not listed above. It reports the tapped
                // icon and refreshes the list, but changes no selection flags.
                val inst_ = target as GraphicPostAdapter
                val m = v.tag as Int
                val cat = inst_.items[m]
                inst_.borderChangeListener.onOwnIconPicked(cat)
                inst_.notifyDataSetChanged()
            }

        }
    }
}
