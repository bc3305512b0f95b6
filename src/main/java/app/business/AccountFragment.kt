/*
 * Builds the account screen from two stores. A PreferenceStore holds the signed-in user's name,
 * number, profile image, referral flag and saved theme. The "com.obbelio.app.session"
 * SharedPreferences file holds a "current_business" JSON entry that Gson turns into the business
 * logo, name and plan. onCreateView inflates the layout, keeps the views that are refreshed later
 * in fields, may start a referral request, and hands many rows' clicks to small listener objects
 * that receive this fragment plus an integer selector. onResume reads the same values again and
 * redraws them, so it depends on onCreateView having assigned the lateinit fields first.
 */
package app.business

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.EditProfileActivity
import com.obbelio.app.activity.LanguagesActivity
import com.obbelio.app.activity.MyPostActivity
import com.obbelio.app.activity.PartnershipWithUsActivity
import com.obbelio.app.activity.SharePostActivity
import com.obbelio.app.activity.ViewScheduleActivity
import com.obbelio.app.activity.ViewScheduleHistoryActivity
import com.obbelio.app.utils.Constants
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.GsonBuilder
import com.makeramen.roundedimageview.RoundedImageView
import de.hdodenhof.circleimageview.CircleImageView
import app.model.BusinessInfo
import app.db.BitmapUtil
import app.network2.ApiClient
import app.listeners.ClickDispatcher
import app.listeners.ActionClickListener
import app.listeners.ActionClickListener4
import app.listeners.DialogDismissClickListener
import app.eprofile.handlers.DialogButtonClickListener
import app.prefs.PreferenceStore

/**
 * The empty constructor lets the framework recreate the fragment on its own, for example after a
 * configuration change.
 */
class AccountFragment() : BaseFragment() {

    /**
     * The four theme buttons sit in themeRadioGroup; onCreateView checks and tints exactly one of
     * them from the stored "theme" integer.
     */
    lateinit var autoThemeButton: RadioButton
    lateinit var systemThemeButton: RadioButton
    lateinit var lightThemeButton: RadioButton
    lateinit var themeRadioGroup: RadioGroup
    lateinit var darkThemeButton: RadioButton
    @JvmField var userToken: String? = null
    /**
     * Starts as false and is replaced by the stored "is_referral" flag; only a false value
     * triggers the referral request.
     */
    var isReferral: Boolean? = false
    lateinit var userNameView: TextView
    lateinit var userNumberView: TextView
    /**
     * Assigned in onCreateView and read again in onResume for the name, number and profile image.
     */
    lateinit var prefs: PreferenceStore
    lateinit var logoView: RoundedImageView
    lateinit var profileImageView: CircleImageView
    lateinit var headingView: TextView
    lateinit var descriptionView: TextView
    lateinit var upgradeView: TextView
    lateinit var dataView: TextView
    /**
     * Kept as a field because onResume, not just onCreateView, sets its click listener when the
     * business is not on the Premium plan.
     */
    lateinit var upgradeLayout: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing viewGroup still lets the layout's root parameters resolve
        // against it.
        val view: View = inflater.inflate(R.layout.fragment_account, viewGroup, false)
        val linearHelp:LinearLayout = view.findViewById(R.id.linearHelp);
        val linearMyPost:LinearLayout = view.findViewById(R.id.linearMyPost);
        val linearShareus:LinearLayout = view.findViewById(R.id.linearShareus);
        val linearMyLanguages:LinearLayout = view.findViewById(R.id.linearMyLanguages);
        val linearBuyBgRemovePlan: LinearLayout = view.findViewById(R.id.linearBuyBgRemovePlan)
        val linearRateus:LinearLayout = view.findViewById(R.id.linearRateus);
        val linearsocialAccount:LinearLayout = view.findViewById(R.id.linearsocialAccount);
        val linearAudio:LinearLayout = view.findViewById(R.id.linearAudio);
        val linearEditProfile:LinearLayout = view.findViewById(R.id.linearEditProfile);
        val linearScheduleHistory:LinearLayout = view.findViewById(R.id.linearScheduleHistory);
        val linearViewSchedule:LinearLayout = view.findViewById(R.id.linearViewSchedule);
        val linearPartnershipWithus:LinearLayout = view.findViewById(R.id.linearPartnershipWithus);
        val linearReferral:LinearLayout = view.findViewById(R.id.linearReferral);
        val linearChangeFrames:LinearLayout = view.findViewById(R.id.linearChangeFrames);
        val linearBusinessList:LinearLayout = view.findViewById(R.id.linearBusinessList);
        val linearPoliticalList: LinearLayout = view.findViewById(R.id.linearPoliticalList)
        val linearDeleteAccount:LinearLayout = view.findViewById(R.id.linearDeleteAccount);
        val tvterms:TextView = view.findViewById(R.id.tvterms);
        val tvRefund:TextView = view.findViewById(R.id.tvRefund);
        val tvPrivacy:TextView = view.findViewById(R.id.tvPrivacy);
        val tvLogout:TextView = view.findViewById(R.id.tvLogout);
        val tvVersion:TextView = view.findViewById(R.id.tvVersion);
        userNameView = view.findViewById(R.id.tvUserName);
        userNumberView = view.findViewById(R.id.tvUserNumber);
        logoView = view.findViewById(R.id.ivlogo);
        profileImageView = view.findViewById(R.id.ivProfile)
        themeRadioGroup = view.findViewById(R.id.radioGroupIcon);
        autoThemeButton = view.findViewById(R.id.rbAuto);
        systemThemeButton = view.findViewById(R.id.rbSystem);
        lightThemeButton = view.findViewById(R.id.rbLight);
        darkThemeButton = view.findViewById(R.id.rbDark);
        headingView = view.findViewById(R.id.tvheading);
        descriptionView = view.findViewById(R.id.tvdescription);
        val tvexpiration:TextView = view.findViewById(R.id.tvexpiration);
        upgradeView = view.findViewById(R.id.tvupgrade);
        dataView = view.findViewById(R.id.tvData);
        val profileEdit: AppCompatImageView = view.findViewById(R.id.profileEdit);
        val relativeMainUpgrade:RelativeLayout = view.findViewById(R.id.relativeMainUpgrade);
        upgradeLayout = view.findViewById(R.id.linearMainUpgrade);
        prefs = PreferenceStore(requireActivity());
        userToken = prefs.sharedPreferences.getString("user_token", null)
        isReferral = prefs.getBoolean("is_referral");
        var userName:String? = prefs.sharedPreferences.getString("user_name", null)
        var userPhoneNumber:String? = prefs.sharedPreferences.getString("user_number", null)
        var isEProfileLogin = prefs.getBoolean("is_eprofile_login");
        // When the stored flag is false, a progress indicator is shown first and the referral
        // request is then queued; each of the three handler objects receives this fragment.
        if (!isReferral!!) {
            showProgress();
            ApiClient.enqueue(
                ApiClient.getRestApis().getReferralData(userToken!!),
                ReferralLinkHandler(this), RetryHandler(this), RefreshAction2(this)
            )
        }

        // Highlight the radio button of the saved theme, in the buttons' own text colour (the theme's: black on Light's page, white on Dark's)
        val checked = autoThemeButton.textColors.defaultColor
        // Stored values map 0 to Auto, 1 to Light and 2 to Dark; any other number falls through to
        // System, so a stored 5 checks systemThemeButton. getInt is read again for each
        // comparison.
        if (prefs.getInt("theme") == 0) {
            autoThemeButton.setChecked(true);
            autoThemeButton.setButtonTintList(ColorStateList.valueOf(checked))
            autoThemeButton.setTextColor(checked)
        }else if (prefs.getInt("theme") == 1) {
            lightThemeButton.setChecked(true);
            lightThemeButton.setButtonTintList(ColorStateList.valueOf(checked))
            lightThemeButton.setTextColor(checked)
        }else if (prefs.getInt("theme") == 2) {
            darkThemeButton.setChecked(true);
            darkThemeButton.setButtonTintList(ColorStateList.valueOf(checked))
            darkThemeButton.setTextColor(checked)
        }else{
            systemThemeButton.setChecked(true);
            systemThemeButton.setButtonTintList(ColorStateList.valueOf(checked))
            systemThemeButton.setTextColor(checked)
        }

        // The business and political rows share one listener class and differ only in the
        // selector, 0 and 1; the referral, refund and background-removal rows use the same class
        // with 2, 3 and 4.
        linearBusinessList.setOnClickListener(ProfileMenuClickListener(this, 0))
        linearPoliticalList.setOnClickListener(ProfileMenuClickListener(this, 1))

        // Any exception in this block, including malformed JSON from Gson, is swallowed, and the
        // header views keep whatever the layout defined.
        try {
            // This local SharedPreferences shadows the prefs field for the rest of the try block
            // and reads the separate session file, not the PreferenceStore.
            var prefs: SharedPreferences = requireActivity().getSharedPreferences(
                "com.obbelio.app.session",
                Context.MODE_PRIVATE
            )
            var jsonData: String? = prefs.getString("current_business", null)
            var gson = GsonBuilder().create()
            // Gson returns null for a null or empty string, so a missing "current_business" key
            // skips the whole header update instead of throwing.
            var obj: BusinessInfo? = gson.fromJson(jsonData, BusinessInfo::class.java) as BusinessInfo?
            if (obj != null) {
                if (obj.busi_logo != null) {
                    Glide.with(this).load(obj.busi_logo).placeholder(R.drawable.placeholder_img)
                        .error(R.drawable.placeholder_img).into(logoView);
                }
                headingView.setText(obj.busi_name)
                descriptionView.setText(obj.purc_end_date)
                // The comparison is exact and case-sensitive, so "premium" or a null plan_name
                // takes the Upgrade branch. Only the Upgrade branch installs a listener on
                // upgradeLayout, and only the Premium branch fills dataView with the end date,
                // though both make it visible.
                if (obj.plan_name == "Premium") {
                    upgradeView.setText("Active Plan")
                    dataView.setVisibility(View.VISIBLE)
                    dataView.setText(obj.purc_end_date)
                } else {
                    upgradeView.setText("Upgrade")
                    dataView.setVisibility(View.VISIBLE)
                    // The third argument is 0 here; onResume binds the same row with 1 and a
                    // freshly parsed BusinessInfo.
                    upgradeLayout.setOnClickListener(PremiumClickListener(this, obj, 0))
                }
            }
        }
        catch (ex: java.lang.Exception){

        }

        // Flags of 0 ask only for the basic package record of the app's own package, which is
        // enough for versionName.
        val pInfo: PackageInfo =
            requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0)
        // Kotlin's toString on the nullable versionName yields the text "null" when no version
        // name is set, so building the label never throws here.
        val version: String = pInfo.versionName.toString()
        tvVersion.setText(getString(R.string.version) + " " + version);


        linearReferral.setOnClickListener(ProfileMenuClickListener(this, 2))

        // Initialise Firebase when no app has been created yet
        requireActivity()
        // getApps copies the apps while holding FirebaseApp's lock. This lets the emptiness check
        // run on a stable snapshot instead of a map another thread may be changing.
        val firebaseApps: ArrayList<Any?> = ArrayList(FirebaseApp.getApps(requireActivity()))
        // FirebaseApp.initializeApp throws IllegalStateException if the default app already
        // exists, so the check limits initialisation to the first time any view is built. The
        // options come from the app's resources via fromResource.
        if (firebaseApps.isEmpty()) {
            FirebaseApp.initializeApp(requireActivity(), FirebaseOptions.fromResource(requireActivity())!!);
        }
        // Each click builds a new dialog that nothing else references; the two option listeners
        // are given that dialog instance along with this fragment.
        linearChangeFrames.setOnClickListener {
            val dialogBusiness: Dialog = Dialog(
                requireActivity(),
                R.style.Theme_Dialog
            )
            // requestWindowFeature must come before setContentView, because requesting a window
            // feature after the content is set throws.
            dialogBusiness.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogBusiness.setContentView(R.layout.dialog_business_type)
            // A transparent window background removes the default dialog frame, so the visible
            // shape comes from dialog_business_type's own background.
            dialogBusiness.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            (dialogBusiness.findViewById<View>(R.id.txt_title) as TextView).text = getString(R.string.lbl_making_post_for)
            (dialogBusiness.findViewById<View>(R.id.txt_title) as TextView).setTypeface(BitmapUtil.loadRobotoTypeface(requireActivity()))
            (dialogBusiness.findViewById<View>(R.id.linearCamera) as LinearLayout)
                .setOnClickListener(ClickDispatcher(16, this, dialogBusiness))
            (dialogBusiness.findViewById<View>(R.id.linearGallery) as LinearLayout)
                .setOnClickListener(ActionClickListener4(18, this, dialogBusiness))
            dialogBusiness.show()
        }

        // Sends a plain-text ACTION_SEND intent with the app name as the subject; any failure,
        // such as no app able to receive it, is silently ignored.
        linearShareus.setOnClickListener {

            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/plain")
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, linearShareus.getResources().getString(R.string.app_name))
                // trimIndent drops the blank first and last lines. Because later lines start at
                // column zero, the common indent is zero, so the greeting line keeps its leading
                // spaces.
                val shareMessage = "\n                    Hi Friends,\ni am using India's Most Trustable Branding BrandStudio App for my Business Marketing & Promotion.\n\nIt is easy to use. You Can Create Your Business ads in just 20 Seconds with your brand Logo & Details. This App Provides all National Or International festivals and Special Day videos & Image posts.  And also Provide Business Post & Daily Post Like Trending, Morning quotes,  Motivational, Leader quotes +more \n\nI Strongly Recommendation this app for expanding your business digitally.\n\nDownload \ud83c\uddee\ud83c\uddf3 Indian App BrandStudio & Boost Your Business digitally\nhttps://play.google.com/store/apps/details?id=com.example.brandstudio\n                    \n                    \n                    ".trimIndent()
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                // createChooser always shows a picker titled "choose one" instead of using a saved
                // default app.
                startActivity(Intent.createChooser(shareIntent, "choose one"))
            } catch (e: java.lang.Exception) {
            }
        }
        linearRateus.setOnClickListener {
            // The market scheme is handled by an installed store app. With none installed,
            // startActivity throws ActivityNotFoundException and the toast appears instead; only
            // that exception type is caught.
            val uri = Uri.parse("market://details?id=" + requireActivity().packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    activity, "Couldn't launch the market",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // The audio, terms, privacy and delete-account rows share SettingsClickListener with
        // selectors 1, 2, 3 and 0.
        linearAudio.setOnClickListener(SettingsClickListener(this, 1))

        // The listener is attached after the setChecked calls above, so restoring the saved theme
        // does not reach ThemeSelectionListener; only later user changes do.
        themeRadioGroup.setOnCheckedChangeListener(ThemeSelectionListener(this))
        tvterms.setOnClickListener(SettingsClickListener(this, 2))
        tvRefund.setOnClickListener(ProfileMenuClickListener(this, 3))
        tvPrivacy.setOnClickListener(SettingsClickListener(this, 3))
        linearBuyBgRemovePlan.setOnClickListener(ProfileMenuClickListener(this, 4))


        linearDeleteAccount.setOnClickListener(SettingsClickListener(this, 0))

        // The name and number are shown straight from preferences; a missing key gives null, which
        // a TextView shows as empty text.
        userNameView.setText(prefs.sharedPreferences.getString("user_name", null))
        userNumberView.setText(prefs.sharedPreferences.getString("user_number", null))
        // The load is skipped only when the stored value equals the empty string; the black
        // transparent placeholder shows until Glide finishes.
        if (prefs.sharedPreferences.getString("user_profile_image", null) != ""){
            Glide.with(requireActivity()).load(prefs.sharedPreferences.getString("user_profile_image", null)).placeholder(R.drawable.black_transparent_placeholder).into(profileImageView)
        }

        linearHelp.setOnClickListener {
           Constants.showHelpSupportDialog(requireActivity())
        }

        linearMyLanguages.setOnClickListener {
            val hostActivity = requireActivity()
            val intent = Intent(hostActivity, LanguagesActivity::class.java)
            // A negative request code tells Android no result is wanted, so onActivityResult is
            // never called and this acts as a plain start. Every row below repeats this pattern.
            hostActivity.startActivityForResult(intent, -1, null)
        }
        linearScheduleHistory.setOnClickListener {
            val hostActivity = requireActivity()
            val intent = Intent(hostActivity, ViewScheduleHistoryActivity::class.java);
            hostActivity.startActivityForResult(intent, -1, null)
        }
        linearViewSchedule.setOnClickListener {
            val hostActivity = requireActivity()
            val intent = Intent(hostActivity, ViewScheduleActivity::class.java)
            hostActivity.startActivityForResult(intent, -1, null)
        }
        linearsocialAccount.setOnClickListener {
            val hostActivity = requireActivity()
            val intent = Intent(hostActivity, SharePostActivity::class.java)
            hostActivity.startActivityForResult(intent, -1, null)
        }
        linearPartnershipWithus.setOnClickListener {
            val hostActivity = requireActivity()
            val intent = Intent(hostActivity, PartnershipWithUsActivity::class.java)
            hostActivity.startActivityForResult(intent, -1, null)
        }
        linearEditProfile.setOnClickListener {
            val hostActivity = requireActivity()
            val intent = Intent(hostActivity, EditProfileActivity::class.java)
            hostActivity.startActivityForResult(intent, -1, null)
        }
        linearMyPost.setOnClickListener {
            val hostActivity = requireActivity()
            val intent = Intent(hostActivity, MyPostActivity::class.java)
            hostActivity.startActivityForResult(intent, -1, null)
        }
        // Logout asks for confirmation first: Yes goes to DialogClickListener with this fragment
        // and selector 1, and No goes to DialogButtonClickListener with 12.
        tvLogout.setOnClickListener {
            AlertDialog.Builder(
                requireActivity(),
                R.style.AlertDialogThemeDate
            ).setTitle(requireActivity().getResources().getString(R.string.txt_logout_title))
                .setMessage(requireActivity().getResources().getString(R.string.txt_logout_message))
                .setPositiveButton(
                    requireActivity().getResources().getString(R.string.txt_yes),
                    DialogClickListener(this, 1)
                )
                .setNegativeButton(
                    requireActivity().getResources().getString(R.string.txt_no),
                    DialogButtonClickListener(12)
                ).show()

        }

        return view
    }

    /**
     * Re-reads the user and business values each time the fragment returns to the foreground, so
     * changes saved on screens launched from here, such as the profile editor, show without
     * rebuilding the view.
     */
    override fun onResume() {
        super.onResume()
        // One try covers the whole refresh, so an exception at any step stops the remaining
        // updates silently.
        try {
            userNameView.setText(prefs.sharedPreferences.getString("user_name", null))
            userNumberView.setText(prefs.sharedPreferences.getString("user_number", null))
            if (prefs.sharedPreferences.getString("user_profile_image", null) != ""){
                Glide.with(requireActivity()).load(prefs.sharedPreferences.getString("user_profile_image", null)).placeholder(R.drawable.black_transparent_placeholder).into(profileImageView)
            }
            // As in onCreateView, this local shadows the prefs field from here to the end of the
            // block.
            var prefs: SharedPreferences = requireActivity().getSharedPreferences(
                "com.obbelio.app.session",
                Context.MODE_PRIVATE
            )
            var jsonData: String? = prefs.getString("current_business", null)
            var gson = GsonBuilder().create()
            var obj: BusinessInfo? = gson.fromJson(jsonData, BusinessInfo::class.java) as BusinessInfo?
            if (obj != null) {
                if (obj.busi_logo != null) {
                    Glide.with(this).load(obj.busi_logo).placeholder(R.drawable.placeholder_img)
                        .error(R.drawable.placeholder_img).into(logoView);
                }
                headingView.setText(obj.busi_name)
                descriptionView.setText(obj.purc_end_date)
                if (obj.plan_name == "Premium") {
                    upgradeView.setText("Active Plan")
                    dataView.setVisibility(View.VISIBLE)
                    dataView.setText(obj.purc_end_date)
                } else {
                    upgradeView.setText("Upgrade")
                    dataView.setVisibility(View.VISIBLE)
                    // Setting the listener again replaces the one bound in onCreateView with one
                    // carrying selector 1 and the newly parsed business.
                    upgradeLayout.setOnClickListener(PremiumClickListener(this, obj, 1))
                }
            }
        }
        catch (ex: java.lang.Exception){

        }
    }

    // Asks the user to add a business (type 0) or political profile before posting
    fun showAddBusinessDialog(type: Int) {
        // Builds an AlertDialog around a custom layout instead of using the builder's own title
        // and message.
        val builder = AlertDialog.Builder(requireActivity())
        val layoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null root drops the layout params of the XML root because there is no
        // parent to build them; the AlertDialog then sizes the view.
        val dialogLayout = layoutInflater.inflate(R.layout.custom_add_busines_dialog, null)
        val tvTitle: TextView = dialogLayout.findViewById(R.id.tvTitle)
        val tvMessage: TextView = dialogLayout.findViewById(R.id.tvMessage)
        val btnOk: Button = dialogLayout.findViewById(R.id.btnOk)
        val btnCancel: Button = dialogLayout.findViewById(R.id.btnCancel)
        // A type of 0 picks the business label and every other value picks the political one; the
        // title and message stay the same for both.
        btnOk.setText(getString(if (type == 0) R.string.lbl_add_business else R.string.lbl_add_political))
        tvTitle.setText("Sorry!!")
        tvMessage.setText("For making post please add your business details first.")
        // setCancelable(true) lets the back button or a touch outside close the dialog without
        // either button running.
        builder.setView(dialogLayout).setCancelable(true)
        val dialog = builder.create()
        // Cancel passes the dialog with code 5. OK passes the incoming type, code 20, this
        // fragment and the dialog, so the chosen type travels on to the action.
        btnCancel.setOnClickListener(DialogDismissClickListener(dialog, 5))
        btnOk.setOnClickListener(ActionClickListener(type, 20, this, dialog))
        dialog.show()
    }

    companion object {
        const val DEFAULT_CODE = 0;
    }
}
