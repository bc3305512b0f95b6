/*
 * Builds and runs an app's home screen. onCreateView asks for camera and media permissions through
 * Dexter, reads the stored user token and device values, binds every view, attaches click
 * listeners, starts a repeating slider timer and calls loadHomeData. loadHomeData fetches the home
 * payload, writes many flags into PreferenceStore, and fills the business and political cards, the
 * recycler lists and the banner pager. onResume restyles those two cards from JSON kept in the
 * app's session preferences, and reloads the page when a stored check passes. updateDeviceToken
 * sends the Firebase push token to the server, and the companion functions fetch business lists
 * and build popup dialogs that they store back into the fragment's fields.
 */
package app.business

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.d_2
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import android.support.v4.media.b_2

import app.listeners.ActionRunnable
import app.listeners.DialogDismissClickListener2
import app.listeners.DispatchCallback
import app.listeners.FailureHandler
import app.listeners.MultiActionClickListener
import app.listeners.MultiActionClickListener2
import app.listeners.MultiCallback
import app.listeners.MultiCallback2
import app.listeners.MultiCallbackListener
import app.listeners.OnSuccessHandler
import app.listeners.ViewAllClickListener
import app.adapter.BusinessCategoryAdapter2
import app.adapter.CategoryAdapter
import app.adapter.CategoryAdapter3
import app.adapter.CategoryGroupAdapter
import app.adapter.CategorySectionAdapter
import app.adapter.EventCardAdapter
import app.adapter.FestivalListAdapter
import app.adapter.HomeTrendingsAdapter
import app.adapter.UpcomingFestivalAdapter
import app.model.AdvertItem
import app.model.BusinessInfo
import app.model.PopupItem
import app.model.PoliticalBusinessItem
import app.model.RenewalItem
import app.network2.ApiClient
import app.prefs.PreferenceStore
import app.session.helpers.hide
import app.session.helpers.saveJson
import app.session.helpers.show
import app.session.helpers.showNoInternetDialog
import app.utils.NetworkUtils
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.api.RestApis
import com.obbelio.app.activity.LoginActivity
import com.obbelio.app.activity.PremiumActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import com.karumi.dexter.Dexter
import com.makeramen.roundedimageview.RoundedImageView

import java.util.ArrayList
import java.util.Timer

@Suppress("DEPRECATION")
class HomeFragment : BaseFragment() {

    // ═══════════════════════════════════════════════════════════════════════════
    // LATE-INIT VIEW REFERENCES
    // ═══════════════════════════════════════════════════════════════════════════

    // Lists
    lateinit var customCategoryList: RecyclerView
    /**
     * Each of the recycler lists below gets its layout manager and adapter only inside
     * loadHomeData's success path. Until a successful response arrives, they stay empty.
     */
    lateinit var categoryList: RecyclerView
    lateinit var festivalList: RecyclerView
    lateinit var politicalCategoryList: RecyclerView
    lateinit var trandingsList: RecyclerView
    lateinit var currentBusinessList: RecyclerView
    lateinit var greetingsList: RecyclerView
    lateinit var greetingsNewList: RecyclerView
    lateinit var sectionsList: RecyclerView
    lateinit var videoPostList: RecyclerView
    /**
     * This pager gets a BannerPagerAdapter only when the response carries at least one slider
     * item. Its page-change listener is set again after every successful load.
     */
    lateinit var sliderPager: ViewPager

    // Images / shimmer / card
    @JvmField var homeShimmer: ShimmerFrameLayout? = null    // set in onCreateView via findViewById
    /**
     * Shows res.subscriber_image. When that value is "", it is hidden together with bannerCard.
     */
    lateinit var bannerImage: ImageView
    /**
     * Shows res.suvichar_banner and is shown or hidden in step with suvicharCard.
     */
    lateinit var suvicharBannerImage: ImageView
    /**
     * This image is shown when the response has a renewal popup with a non-empty image, and hidden
     * when the response has no renewal popup at all.
     */
    lateinit var renewalImage: ImageView
    @JvmField var bannerCard: MaterialCardView? = null
    @JvmField var suvicharCard: MaterialCardView? = null

    // Text views
    @JvmField var currentCategoryNameText: TextView? = null
    @JvmField var viewAllText: TextView? = null
    @JvmField var categoryViewAll: TextView? = null
    @JvmField var upcomingViewAll: TextView? = null
    /**
     * Set to either the buy-subscription label or the active-plan label, both by loadHomeData and
     * by onResume. It becomes clickable after the first successful load.
     */
    @JvmField var politicalStatusText: TextView? = null
    /**
     * Holds the same pair of labels as politicalStatusText, but for the business card.
     */
    @JvmField var businessStatusText: TextView? = null
    @JvmField var viewAllLayout: LinearLayout? = null
    @JvmField var currentCategoryViewAll: TextView? = null

    // Layouts (visibility toggles)
    @JvmField var categoryLayout: LinearLayout? = null
    /**
     * Shown only when the current business category has at least one image.
     */
    @JvmField var currentBusinessCategoryLayout: LinearLayout? = null
    @JvmField var festivalLayout: LinearLayout? = null
    @JvmField var customPhotoLayout: LinearLayout? = null
    @JvmField var customVideoLayout: LinearLayout? = null
    @JvmField var imageToVideoLayout: LinearLayout? = null
    @JvmField var createLogoLayout: LinearLayout? = null
    @JvmField var createProfileLayout: LinearLayout? = null
    @JvmField var digitalCardLayout: LinearLayout? = null
    @JvmField var politicalCategoryLayout: LinearLayout? = null
    @JvmField var trandingsLayout: LinearLayout? = null

    // Promo images
    @JvmField var earnReferImage: RoundedImageView? = null
    @JvmField var multiCardImage: RoundedImageView? = null
    @JvmField var digitalCardImage: RoundedImageView? = null
    @JvmField var politicalViewAll: TextView? = null

    /**
     * Every completion path of loadHomeData clears the refreshing indicator, including the one
     * where an exception is swallowed.
     */
    @JvmField var swipeRefresh: SwipeRefreshLayout? = null
    @JvmField var languageLayout: LinearLayout? = null
    @JvmField var howToUseLayout: LinearLayout? = null
    @JvmField var supportLayout: LinearLayout? = null
    @JvmField var searchLayout: LinearLayout? = null

    // Business & Political card views
    @JvmField var businessLayout: LinearLayout? = null
    @JvmField var politicalLayout: LinearLayout? = null
    /**
     * The logo, the drop-down icon, the name text and the whole card each get their own listener,
     * so a tap on any part of the card is handled.
     */
    lateinit var businessLogo: ImageView
    lateinit var politicalLogo: ImageView
    lateinit var businessDropDown: ImageView
    lateinit var politicalDropDown: ImageView
    @JvmField var businessNameText: TextView? = null
    @JvmField var politicalNameText: TextView? = null
    /**
     * A running shimmer marks a card without an active plan. For an active plan the effect is
     * stopped and hidden, but the view itself stays visible.
     */
    @JvmField var businessShimmer: ShimmerFrameLayout? = null
    @JvmField var politicalShimmer: ShimmerFrameLayout? = null

    lateinit var analytics: FirebaseAnalytics
    /**
     * Created in onCreateView. onResume's final check uses it, as do all the network callbacks, so
     * onCreateView must run before them; the fragment lifecycle guarantees this order for
     * onResume.
     */
    lateinit var preferences: PreferenceStore

    // ═══════════════════════════════════════════════════════════════════════════
    // DATA FIELDS
    // ═══════════════════════════════════════════════════════════════════════════

    @JvmField var appUpdateManager: AppUpdateManager? = null
    /**
     * Read once in onCreateView. Every request in this class passes it with !!, so a missing
     * "user_token" value makes that request throw.
     */
    @JvmField var userToken: String? = null
    @JvmField var userName: String? = null
    @JvmField var userNumber: String? = null
    @JvmField var bannerCount = 0
    /**
     * Set to the size of banners after each successful load.
     */
    @JvmField var sliderCount = 0
    /**
     * Starts as "", but onCreateView overwrites it with the stored value, which may be null.
     * updateDeviceToken treats null and "" the same way.
     */
    @JvmField var deviceToken: String? = ""
    @JvmField var deviceId: String? = ""
    @JvmField var deviceType: String? = ""
    @JvmField var pageIndex: Int? = 0

    /**
     * Starts as an empty list and is replaced by res.slider on every successful load.
     * BannerPagerAdapter reads this field with !! on every call, so it must stay non-null for as
     * long as the pager holds that adapter.
     */
    @JvmField internal var banners: ArrayList<AdvertItem>? = ArrayList()
    /**
     * Assigned only when the response has a popup with a non-null image, and then passed straight
     * to showBusinessPopup.
     */
    @JvmField internal var businessPopup: PopupItem? = null
    /**
     * showRenewalPopup reads this field with !!, so loadHomeData assigns it just before calling
     * that function.
     */
    @JvmField internal var renewalPopup: RenewalItem? = null
    /**
     * Assigned by showBusinessPopup, which creates the dialog as non-cancelable.
     */
    @JvmField var businessPopupDialog: AlertDialog? = null
    /**
     * Assigned by showRenewalPopup, which builds the renewal popup.
     */
    @JvmField var politicalPopupDialog: AlertDialog? = null

    // ═══════════════════════════════════════════════════════════════════════════
    // ON CREATE VIEW
    // ═══════════════════════════════════════════════════════════════════════════

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view.
        // Attaching it here as well would add it to the container twice.
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // ── Runtime permissions ──────────────────────────────────────────────
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 (TIRAMISU), reading storage needs the granular READ_MEDIA_* permissions,
            // so this branch asks for those plus the camera. Older versions ask for the camera and
            // the external-storage pair. Dexter's check is asynchronous, so the rest of
            // onCreateView runs without waiting for the user's answer.
            Dexter.withContext(requireActivity())
                .withPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.CAMERA
                )
                .withListener(PermissionsListener())
                .check()
        } else {
            Dexter.withContext(requireActivity())
                .withPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(PermissionRequestListener())
                .check()
        }

        // ── Preferences ──────────────────────────────────────────────────────
        preferences = PreferenceStore(requireActivity())
        // These keys are read before anything else uses userToken. loadHomeData runs later in this
        // method and depends on it.
        userToken   = preferences.sharedPreferences.getString("user_token",  null)
        userName    = preferences.sharedPreferences.getString("user_name",   null)
        userNumber  = preferences.sharedPreferences.getString("user_number", null)
        // This key is removed on every view creation, so the flag lasts only until the home screen
        // is built again.
        preferences.remove("is_eprofile_login")

        // ── View references ──────────────────────────────────────────────────
        customCategoryList         = view.findViewById<RecyclerView>(R.id.customCategory)
        categoryList               = view.findViewById<RecyclerView>(R.id.rvdata)
        // Started here. loadHomeData stops it and sets it to GONE in each of its three callbacks.
        // When no network is available, loadHomeData returns without touching it, so it keeps
        // running until a retry gets a response.
        homeShimmer                = view.findViewById(R.id.simmmerlayout)
        homeShimmer!!.startShimmer()

        bannerImage                = view.findViewById<ImageView>(R.id.imgBanner)
        suvicharBannerImage        = view.findViewById<ImageView>(R.id.imgBannerSuvichar)
        renewalImage               = view.findViewById<ImageView>(R.id.imgRenewal)
        bannerCard                 = view.findViewById(R.id.relative)
        suvicharCard               = view.findViewById(R.id.relativeSuvichar)
        festivalList               = view.findViewById<RecyclerView>(R.id.customFestival)
        politicalCategoryList      = view.findViewById<RecyclerView>(R.id.rcvPoliticalCustomCategory)
        trandingsList              = view.findViewById<RecyclerView>(R.id.rcvTrandings)
        currentBusinessList        = view.findViewById<RecyclerView>(R.id.rcvcurrentBusinessCustomCategory)
        greetingsList              = view.findViewById<RecyclerView>(R.id.rvgreetings)
        greetingsNewList           = view.findViewById<RecyclerView>(R.id.rvgreetingsnew)
        val rcvSuvichar            = view.findViewById<RecyclerView>(R.id.rcvSuvichar)
        sectionsList               = view.findViewById<RecyclerView>(R.id.rvsections)
        videoPostList              = view.findViewById<RecyclerView>(R.id.rvVideoPost)
        sliderPager                = view.findViewById<ViewPager>(R.id.sliderviewPager)
        currentCategoryNameText    = view.findViewById(R.id.tvcurrentcategoryname)
        viewAllText                = view.findViewById(R.id.tvviewall)
        categoryViewAll            = view.findViewById(R.id.tvCategoryViewAll)
        upcomingViewAll            = view.findViewById(R.id.tvUpcomingViewAll)
        politicalStatusText        = view.findViewById(R.id.tvPoliticalStatus)
        businessStatusText         = view.findViewById(R.id.tvStatus)
        viewAllLayout              = view.findViewById(R.id.linearViewAll)
        currentCategoryViewAll     = view.findViewById(R.id.tvcurrentcategoryviewall)
        categoryLayout             = view.findViewById(R.id.linearCategory)
        currentBusinessCategoryLayout = view.findViewById(R.id.linearCurrentBusinessCategory)
        festivalLayout             = view.findViewById(R.id.linearFestival)
        customPhotoLayout          = view.findViewById(R.id.linearCustomPhoto)
        customVideoLayout          = view.findViewById(R.id.linearCustomVideo)
        imageToVideoLayout         = view.findViewById(R.id.linearImageToVideo)
        createLogoLayout           = view.findViewById(R.id.linearCreateLogo)
        createProfileLayout        = view.findViewById(R.id.linearCreateeProfile)
        digitalCardLayout          = view.findViewById(R.id.linearDigitalCard)
        politicalCategoryLayout    = view.findViewById(R.id.linearPoliticalCategory)
        trandingsLayout            = view.findViewById(R.id.lineaTrandings)
        earnReferImage             = view.findViewById(R.id.imgEarnrefer)
        multiCardImage             = view.findViewById(R.id.imgMultiCard)
        digitalCardImage           = view.findViewById(R.id.imgDigitalCard)
        politicalViewAll           = view.findViewById(R.id.tvPoliticalViewAll)
        swipeRefresh               = view.findViewById(R.id.swipeRefresh)
        languageLayout             = view.findViewById(R.id.linearLanguage)
        howToUseLayout            = view.findViewById(R.id.linearHowToUse)
        supportLayout             = view.findViewById(R.id.linearSupport)
        searchLayout              = view.findViewById(R.id.linearSearch)
        val lineaSuvichar          = view.findViewById<LinearLayout>(R.id.lineaSuvichar)
        val llBusinessDetails      = view.findViewById<LinearLayout>(R.id.llBusinessDetails)
        businessLayout             = view.findViewById(R.id.linearBusiness)
        politicalLayout            = view.findViewById(R.id.linearPolitical)
        businessLogo               = view.findViewById(R.id.ivBusinessLogo)
        politicalLogo              = view.findViewById(R.id.ivPoliticalLogo)
        businessDropDown           = view.findViewById(R.id.ivBusinessDropDown)
        politicalDropDown          = view.findViewById(R.id.ivPoliticalDropDown)
        businessNameText           = view.findViewById(R.id.tvBusinessName)
        politicalNameText          = view.findViewById(R.id.tvPoliticalName)
        businessShimmer            = view.findViewById(R.id.simmmerlayoutBusiness)
        politicalShimmer           = view.findViewById(R.id.simmmerlayoutPoliticalBusiness)

        viewAllLayout!!.setOnClickListener(ActionClickListener2(this, 0))

        analytics = FirebaseAnalytics.getInstance(requireActivity())
        val osBundle = b_2.k("home_page", "home_page_load")
        // One analytics event is logged each time the view is created, including re-creations
        // after onDestroyView.
        analytics.logEvent("mainHomePage_View", osBundle)

        // Both card shimmers start in their no-plan state. loadHomeData and onResume stop them
        // only when a plan is active.
        businessShimmer!!.startShimmer()
        businessShimmer!!.showShimmer(true)
        politicalShimmer!!.startShimmer()
        politicalShimmer!!.showShimmer(true)

        // ── FCM token ────────────────────────────────────────────────────────
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener(OnSuccessHandler({ token: String ->
                if (!TextUtils.isEmpty(token)) {
                    // The token is stored only when it is non-empty, and the upload flag is set to
                    // true. updateDeviceToken's own token listener stores false instead, and its
                    // server callback sets the flag from the response.
                    preferences.putString("device_token", token)
                    preferences.putBoolean("device_token_update", true)
                }
            }, 5))
            .addOnFailureListener(FailureHandler(1, this))
            .addOnCanceledListener(MultiCallback(11))
            .addOnCompleteListener(MultiCallbackListener(11) as OnCompleteListener<String>)

        // The token Task completes asynchronously, so these reads may still return values stored
        // by an earlier run rather than the token requested just above. A value never stored stays
        // null.
        deviceToken = preferences.sharedPreferences.getString("device_token", null)
        deviceId    = preferences.sharedPreferences.getString("device_id",    null)
        deviceType  = preferences.sharedPreferences.getString("device_type",  null)

        // ── In-app update check ──────────────────────────────────────────────
        appUpdateManager = AppUpdateManagerFactory.create(requireActivity())
        appUpdateManager!!.appUpdateInfo
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        // Only success is listened for. A failure of the update-info task goes unhandled here.
        appUpdateInfoTask?.addOnSuccessListener(OnSuccessHandler(PoliticalBusinessUpdater(this), 5))

        // ── Load data ────────────────────────────────────────────────────────
        loadHomeData()

        // ── Click listeners ──────────────────────────────────────────────────
        languageLayout!!.setOnClickListener(LanguageClickListener(languageLayout!!, this))
        searchLayout!!.setOnClickListener(HomeSearchClickListener(searchLayout!!, this))
        howToUseLayout!!.setOnClickListener(HowToUseClickListener(howToUseLayout!!, this))
        supportLayout!!.setOnClickListener(SupportClickListener(supportLayout!!, this))
        businessLayout!!.setOnClickListener(BusinessClickListener(businessLayout!!, this))
        businessLogo.setOnClickListener(BusinessLogoClickListener(businessLogo, this))
        businessDropDown.setOnClickListener(BusinessDropDownClickListener(businessDropDown, this))
        businessNameText!!.setOnClickListener(BusinessNameClickListener(businessNameText!!, this))
        politicalLayout!!.setOnClickListener(PoliticalClickListener(politicalLayout!!, this))
        politicalLogo.setOnClickListener(PoliticalLogoClickListener(politicalLogo, this))
        politicalDropDown.setOnClickListener(PoliticalDropDownClickListener(politicalDropDown, this))
        politicalNameText!!.setOnClickListener(PoliticalNameClickListener(politicalNameText!!, this))

        // updateDeviceToken runs only when d_2.z returns false for the "device_token_update" key.
        // The call comes after the three device reads because updateDeviceToken sends those
        // fields.
        if (!d_2.z(preferences, "device_token_update")) {
            updateDeviceToken()
        }

        // ── Default image size ───────────────────────────────────────────────
        if (preferences.sharedPreferences.getString("default_image_size_id", null) == null ||
            preferences.sharedPreferences.getString("default_image_size_id", null) == ""
        ) {
            // A missing or empty "default_image_size_id" becomes "1". Both frame requests in
            // loadHomeData pass this key's value. The two log lines print the value before and
            // after, for example "" then "1".
            Log.d("-----------------", "" + preferences.sharedPreferences.getString("default_image_size_id", null))
            preferences.putString("default_image_size_id", "1")
            Log.d("-----------------", "" + preferences.sharedPreferences.getString("default_image_size_id", null))
        }

        // ── Feature card clicks ──────────────────────────────────────────────
        createProfileLayout!!.setOnClickListener(ActionClickListener2(this, 3))
        customPhotoLayout!!.setOnClickListener(OptionClickListener(this, 3))
        customVideoLayout!!.setOnClickListener(ActionClickListener2(this, 4))
        imageToVideoLayout!!.setOnClickListener(OptionClickListener(this, 4))
        digitalCardLayout!!.setOnClickListener(ActionClickListener2(this, 5))
        createLogoLayout!!.setOnClickListener(OptionClickListener(this, 0))
        politicalViewAll!!.setOnClickListener(MultiActionClickListener(21))
        currentCategoryViewAll!!.setOnClickListener(ViewAllClickListener(14))
        viewAllText!!.setOnClickListener(ActionClickListener2(this, 1))
        categoryViewAll!!.setOnClickListener(OptionClickListener(this, 1))
        upcomingViewAll!!.setOnClickListener(ActionClickListener2(this, 2))
        renewalImage.setOnClickListener(OptionClickListener(this, 2))
        // The three promo images each get a listener that holds the image and this fragment.
        digitalCardImage!!.setOnClickListener(DigitalCardClickListener(digitalCardImage!!, this))
        earnReferImage!!.setOnClickListener(EarnReferClickListener(earnReferImage!!, this))
        multiCardImage!!.setOnClickListener(MultiCardClickListener(multiCardImage!!, this))

        // ── Swipe-refresh ────────────────────────────────────────────────────
        swipeRefresh!!.setOnRefreshListener(MultiCallback2(6, this))

        // ── Auto-scroll timer ────────────────────────────────────────────────
        val handler = Handler()
        val update  = ActionRunnable(4, this)
        // The first run comes after 3000 ms and the next ones every 5000 ms, at 3 s, 8 s, 13 s and
        // so on. The timer is kept in sliderTimer so that onDestroyView can cancel it, and each
        // new view creates a fresh timer.
        sliderTimer = Timer().apply { schedule(RefreshTask(handler, update), 3000, 5000) }

        return view
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // onResume
    // ═══════════════════════════════════════════════════════════════════════════

    override fun onResume() {
        super.onResume()
        try {
            // The fragment reads this same preferences file in fetchBusinessList and
            // fetchPoliticalBusinessList.
            val prefs           = requireActivity().getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
            val businessInfoJson = prefs.getString("current_business", null)
            // Gson returns null for a null JSON string, so a missing key leaves businessInfo null
            // and the card untouched. Malformed JSON throws; the catch below swallows it and skips
            // the political card too.
            val businessInfo    = GsonBuilder().create().fromJson(businessInfoJson, BusinessInfo::class.java) as BusinessInfo?

            if (businessInfo != null && businessInfo.busi_logo != null) {
                if (businessInfo.status == "1") {
                    businessDropDown!!.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    businessNameText!!.text = businessInfo.busi_name
                }
                // For example, plan_name "Free" gives a blue card, the buy-subscription text and a
                // running shimmer. Any other value, null included, takes the else branch: a green
                // card, the active-plan text and a stopped shimmer.
                if (businessInfo.plan_name == "Free") {
                    businessStatusText!!.setText(R.string.txt_buy_subscription)
                    businessLayout!!.setBackgroundResource(R.drawable.bg_rounded_cornor_business_blue)
                    businessShimmer!!.showShimmer(true)
                    businessShimmer!!.startShimmer()
                    businessShimmer!!.visibility = View.VISIBLE
                } else {
                    businessShimmer!!.stopShimmer()
                    businessShimmer!!.hideShimmer()
                    businessShimmer!!.visibility = View.VISIBLE
                    businessStatusText!!.setText(R.string.lbl_active_plan)
                    businessLayout!!.setBackgroundResource(R.drawable.bg_rounded_cornor_business_green)
                }
            }

            // The political card follows a different rule. Its name and arrow need both a party
            // logo and status "1", but the plan styling runs for any non-null item. An item with
            // no pb_party_logo and plan_name "Free" still turns yellow.
            val pbJson = prefs.getString("current_political_business", null)
            val pb     = GsonBuilder().create().fromJson(pbJson, PoliticalBusinessItem::class.java) as PoliticalBusinessItem?

            if (pb != null) {
                if (pb.pb_party_logo != null) {
                    if (pb.status == "1") {
                        politicalDropDown!!.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                        politicalNameText!!.text = pb.pb_name
                    }
                }
                if (pb.plan_name == "Free") {
                    politicalStatusText!!.setText(R.string.txt_buy_subscription)
                    politicalLayout!!.setBackgroundResource(R.drawable.bg_rounded_cornor_business_yellow)
                    politicalShimmer!!.startShimmer()
                    politicalShimmer!!.showShimmer(true)
                } else {
                    politicalStatusText!!.setText(R.string.lbl_active_plan)
                    politicalLayout!!.setBackgroundResource(R.drawable.bg_rounded_cornor_business_green)
                    politicalShimmer!!.stopShimmer()
                    politicalShimmer!!.hideShimmer()
                }
                // The shimmer container stays visible in both branches; only the effect itself is
                // switched on or off.
                politicalShimmer!!.visibility = View.VISIBLE
            }
        } catch (ignored: Exception) { }

        // This check sits outside the try, so it runs even when the stored JSON fails to parse.
        // Nothing here clears "isChangeBusiness", so every resume reloads the whole page for as
        // long as d_2.z returns true for it.
        if (d_2.z(preferences, "isChangeBusiness")) loadHomeData()
    }

    /**
     * Holds the slider timer created in onCreateView.
     */
    private var sliderTimer: Timer? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Timer.cancel stops all future runs but does not interrupt a run already in progress.
        // Setting the field to null makes a second cancel here do nothing.
        sliderTimer?.cancel()
        sliderTimer = null
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // PUBLIC METHODS
    // ═══════════════════════════════════════════════════════════════════════════

    fun openPremium(plan_type: String, user_type: String) {
        // plan_type is sent both as "plan_id" and as "business_type", and user_type is sent as
        // "plan_type". A negative request code such as -1 means no result comes back to
        // onActivityResult.
        val activity = requireActivity()
        activity.startActivityForResult(
            Intent(activity, PremiumActivity::class.java).apply {
                putExtra("plan_id",       plan_type)
                putExtra("business_type", plan_type)
                putExtra("plan_type",     user_type)
            }, -1, null
        )
    }

    /**
     * Fetches the home payload and pushes it into views and preferences. Offline, it shows a retry
     * dialog only while the fragment is visible, and a retry simply calls this method again.
     */
    fun loadHomeData() {
        // requireActivity throws IllegalStateException when the fragment is not attached, for
        // example if a retry fires after the fragment has left its activity.
        val context = requireActivity()
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Of the three callbacks, the first handles a response. The second and third both stop
            // the loader and the refresh spinner, and only the third offers the retry dialog.
            ApiClient.enqueue(
                ApiClient.getRestApis().getHomePageData(userToken!!),
                { res ->
                    try {
                        // A null in any field read with !! throws. The catch at the end of this
                        // callback swallows it, and every later step except the finally is skipped.
                        if (res.status!!) {
                            // These keys are written before any view work, so a later exception in
                            // this callback still leaves them stored. A null in any of the !!
                            // fields stops the callback right here.
                            preferences.putBoolean("logout",           res.logout!!)
                            preferences.putString("current_date",      res.current_date!!)
                            preferences.putBoolean("isLanguages",      res.user_language!!)
                            preferences.putString("set_user_language", res.user_language_ids!!)
                            preferences.putString("user_country",      res.country_id!!)
                            preferences.putString("app_url",           res.read_api_url!!)
                            preferences.putBoolean("isLanguages",      res.user_language)
                            // The credit count is stored as text, so 25 becomes "25".
                            preferences.putString("available_credits", res.remaining_bg_credit!!.toString())

                            // A null value is not equal to "", so null also takes the loading
                            // branch.
                            if (res.suvichar_banner != "") {
                                // thumbnail(0.5f) loads a half-size copy first, while placeholder
                                // and error fill the view during the load and on failure.
                                Glide.with(requireActivity()).load(res.suvichar_banner)
                                    .thumbnail(0.5f).error(R.drawable.placeholder_img)
                                    .placeholder(R.drawable.placeholder_img)
                                    .into(suvicharBannerImage!!)
                                suvicharBannerImage!!.show()
                                suvicharCard!!.show()
                                suvicharBannerImage!!.setOnClickListener(ActionClickListener2(this, 10))
                            } else {
                                suvicharBannerImage!!.hide()
                                suvicharCard!!.hide()
                            }

                            if (res.subscriber_image != "") {
                                Glide.with(requireActivity()).load(res.subscriber_image)
                                    .thumbnail(0.5f).error(R.drawable.placeholder_img)
                                    .placeholder(R.drawable.placeholder_img)
                                    .into(bannerImage)
                                bannerImage.show()
                                bannerCard!!.show()
                                // The click listener is attached only when a subscriber image
                                // exists.
                                bannerImage.setOnClickListener(OptionClickListener(this, 9))
                            } else {
                                bannerImage.hide()
                                bannerCard!!.hide()
                            }

                            // When the response has no referral code, the value stored by an
                            // earlier load is kept.
                            if (res.referral_code != null) preferences.putString("referral_code", res.referral_code)
                            if (res.premium!!) {
                                // "is_both_premium" is written only as true, and only when both
                                // premium flags are true. A later response with either flag false
                                // leaves an earlier true in place.
                                if (res.isPoliticalPrimium!!) preferences.putBoolean("is_both_premium", true)
                            }

                            preferences.putBoolean("is_premium",    res.premium)
                            preferences.putInt(res.free_limit!!,    "free_limit")
                            preferences.putBoolean("is_political",  res.isPoliticalPrimium!!)

                            if (res.current_business != null) {
                                val cb = res.current_business
                                // With status "1", the card shows the business name and the active
                                // look, and the JSON is saved. Any other status switches the card
                                // to the add-business look.
                                if (cb.status == "1") {
                                    businessDropDown!!.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                                    businessNameText!!.text = cb.busi_name
                                    businessStatusText!!.setText(R.string.lbl_active_plan)
                                    businessLayout!!.setBackgroundResource(R.drawable.bg_rounded_cornor_business_green)
                                    // Saved under the key that onResume and fetchBusinessList read
                                    // back.
                                    saveJson(requireActivity(), cb, "current_business")
                                    // A device that holds no frame list yet (after a log-in) fetches and stores the business's frames, as a switch of business does.
                                    if (preferences.getString("dynamic_frame_list_light") == null) ApiClient.enqueue(RestApis.Defaults.getFramesWithDefaults(ApiClient.getRestApis(), userToken, null,
                                        preferences.getString("current_business"), preferences.getString("default_image_size_id"), 6), FrameListLoadHandler(this), FrameListInitHandler(this), BusinessSelectionCallback(this))
                                    businessShimmer!!.stopShimmer()
                                    businessShimmer!!.hideShimmer()
                                } else {
                                    businessNameText!!.setText(R.string.lbl_tv_add_business_name)
                                    businessDropDown!!.setImageResource(R.drawable.ic_baseline_add_24)
                                    businessStatusText!!.setText(R.string.txt_buy_subscription)
                                    businessLayout!!.setBackgroundResource(R.drawable.bg_rounded_cornor_business_blue)
                                    businessShimmer!!.startShimmer()
                                    businessShimmer!!.showShimmer(true)
                                    // null is passed for the key when the business is not in
                                    // status "1".
                                    saveJson(requireActivity(), null as BusinessInfo?, "current_business")
                                }
                            } else {
                                businessNameText!!.setText(R.string.lbl_tv_add_business_name)
                                businessStatusText!!.setText(R.string.txt_buy_subscription)
                                businessLayout!!.setBackgroundResource(R.drawable.bg_rounded_cornor_business_blue)
                                businessDropDown!!.setImageResource(R.drawable.ic_baseline_add_24)
                                businessShimmer!!.startShimmer()
                                businessShimmer!!.showShimmer(true)
                                saveJson(requireActivity(), null as BusinessInfo?, "current_business")
                            }

                            // The political card's plan styling depends only on this flag,
                            // whatever politicalCurrentBusinessDetails holds.
                            if (res.isPoliticalPrimium) {
                                politicalLayout!!.setBackgroundResource(R.drawable.bg_rounded_cornor_business_green)
                                politicalStatusText!!.setText(R.string.lbl_active_plan)
                                politicalShimmer!!.stopShimmer()
                                politicalShimmer!!.hideShimmer()
                            } else {
                                politicalLayout!!.setBackgroundResource(R.drawable.bg_rounded_cornor_business_yellow)
                                politicalStatusText!!.setText(R.string.txt_buy_subscription)
                                politicalShimmer!!.startShimmer()
                                politicalShimmer!!.showShimmer(true)
                            }

                            // This block runs after the current_business block and overrides its
                            // colour and text. For example, a business with status "1" but premium
                            // false ends up blue, with the buy-subscription text and a running
                            // shimmer.
                            if (res.premium) {
                                businessLayout!!.setBackgroundResource(R.drawable.bg_rounded_cornor_business_green)
                                businessStatusText!!.setText(R.string.lbl_active_plan)
                                businessShimmer!!.hideShimmer()
                                businessShimmer!!.stopShimmer()
                            } else {
                                businessLayout!!.setBackgroundResource(R.drawable.bg_rounded_cornor_business_blue)
                                businessStatusText!!.setText(R.string.txt_buy_subscription)
                                businessShimmer!!.startShimmer()
                                businessShimmer!!.showShimmer(true)
                            }

                            // Both status texts become clickable only after a successful load.
                            businessStatusText!!.setOnClickListener(ActionClickListener2(this, 11))
                            politicalStatusText!!.setOnClickListener(OptionClickListener(this, 10))

                            if (res.politicalCurrentBusinessDetails != null) {
                                val pcb = res.politicalCurrentBusinessDetails
                                // The rule matches the business card: status "1" shows the name
                                // and saves the JSON, and any other status shows the add-political
                                // label.
                                if (pcb.status == "1") {
                                    politicalDropDown!!.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                                    politicalNameText!!.text = pcb.pb_name
                                    saveJson(requireActivity(), pcb, "current_political_business")
                                    // The same for the political profile's frames.
                                    if (preferences.getString("dynamic_political_frame_list_light") == null) ApiClient.enqueue(RestApis.Defaults.getFramesWithDefaults(ApiClient.getRestApis(), userToken, "Photo",
                                        preferences.getString("current_political_business"), preferences.getString("default_image_size_id"), 2), PoliticalFrameSaveHandler(this), ErrorDialogCallback(this), RefreshSheetAction(this))
                                } else {
                                    politicalNameText!!.setText(R.string.lbl_tv_add_political_name)
                                    politicalDropDown!!.setImageResource(R.drawable.ic_baseline_add_24)
                                    saveJson(requireActivity(), null, "current_political_business")
                                }
                            } else {
                                politicalNameText!!.setText(R.string.lbl_tv_add_political_name)
                                politicalDropDown!!.setImageResource(R.drawable.ic_baseline_add_24)
                                saveJson(requireActivity(), null, "current_political_business")
                            }

                            // The grid has four columns, so 10 trending items give rows of 4, 4
                            // and 2.
                            if (res.trandings.size > 0) {
                                trandingsList!!.layoutManager = GridLayoutManager(activity, 4)
                                trandingsList!!.adapter = HomeTrendingsAdapter(requireActivity(), res.trandings)
                                trandingsList!!.isNestedScrollingEnabled = false
                            }

                            // No else branch: an empty list leaves any earlier adapter in place.
                            if (res.custom_video_data.size > 0) {
                                videoPostList!!.layoutManager = LinearLayoutManager(requireActivity())
                                videoPostList!!.adapter = app.media.adapters.CategoryAdapter(requireActivity(), res.custom_video_data)
                                videoPostList!!.isNestedScrollingEnabled = false
                            }

                            // The inner BannerPagerAdapter reads this field directly, so an
                            // adapter that is already attached sees the new list.
                            banners = res.slider
                            if (res.currntbusiness_photos != null) {
                                // Both a null name and an empty name fall back to the fixed text.
                                if (res.currntbusiness_photos.cat_name != null && res.currntbusiness_photos.cat_name != "") {
                                    currentCategoryNameText!!.text = res.currntbusiness_photos.cat_name
                                } else {
                                    currentCategoryNameText!!.text = "Current Business Category"
                                }
                            }

                            // Reading banners with !! throws when res.slider is null. The outer
                            // catch then skips every step that follows.
                            sliderCount = banners!!.size

                            // The safe call makes a null festival list skip this block instead of
                            // throwing.
                            if (res.upcommingFestival?.isNotEmpty() == true) {
                                festivalList!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                                festivalList!!.adapter = UpcomingFestivalAdapter(requireActivity(), res.upcommingFestival)
                                festivalList!!.isNestedScrollingEnabled = false
                            }

                            // This inner try makes a failure in any of these four lists skip only
                            // the rest of this group. The category lists below still get filled.
                            try {
                                if (res.currntbusiness_photos != null) {
                                    if (res.currntbusiness_photos.images.isNotEmpty()) {
                                        currentBusinessList!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                                        // Besides the images, the adapter receives the category
                                        // name and id.
                                        currentBusinessList!!.adapter = EventCardAdapter(requireActivity(), res.currntbusiness_photos.images, res.currntbusiness_photos.cat_name, res.currntbusiness_photos.id)
                                        currentBusinessList!!.isNestedScrollingEnabled = false
                                        currentBusinessList!!.show()
                                    } else {
                                        currentBusinessList!!.hide()
                                    }
                                }

                                if (res.greetings.isNotEmpty()) {
                                    greetingsList!!.layoutManager = LinearLayoutManager(activity)
                                    greetingsList!!.adapter = CategoryAdapter(requireActivity(), res.greetings)
                                    greetingsList!!.isNestedScrollingEnabled = false
                                    greetingsList!!.show()
                                } else {
                                    greetingsList!!.hide()
                                }

                                if (res.sections.isNotEmpty()) {
                                    sectionsList!!.layoutManager = LinearLayoutManager(activity)
                                    sectionsList!!.adapter = CategoryGroupAdapter(requireActivity(), res.sections)
                                    // Unlike the other lists, the sections list keeps nested
                                    // scrolling turned on.
                                    sectionsList!!.isNestedScrollingEnabled = true
                                    sectionsList!!.show()
                                } else {
                                    sectionsList!!.hide()
                                }

                                if (res.testCategory.isNotEmpty()) {
                                    greetingsNewList!!.layoutManager = LinearLayoutManager(activity)
                                    greetingsNewList!!.adapter = CategorySectionAdapter(requireActivity(), res.testCategory)
                                    greetingsNewList!!.isNestedScrollingEnabled = false
                                    greetingsNewList!!.show()
                                } else {
                                    greetingsNewList!!.hide()
                                }
                            } catch (ignored: Exception) { }

                            // Assigned on every successful load, even when the category list is
                            // empty. The layout's visibility is set separately further down.
                            customCategoryList!!.layoutManager = GridLayoutManager(activity, 4)
                            customCategoryList!!.adapter = FestivalListAdapter(requireActivity(), res.cateogry)
                            customCategoryList!!.isNestedScrollingEnabled = false

                            categoryList!!.layoutManager = LinearLayoutManager(activity)
                            categoryList!!.adapter = CategoryAdapter3(requireActivity(), res.new_category)
                            categoryList!!.isNestedScrollingEnabled = false

                            try {
                                if (res.currntpoliticalbusiness_photos != null) {
                                    if (res.currntpoliticalbusiness_photos.images.size > 0) {
                                        politicalCategoryList!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                                        // cat_name!! throws inside this try. When that happens the
                                        // list is left unset, but the rest of the callback
                                        // continues.
                                        politicalCategoryList!!.adapter = BusinessCategoryAdapter2(requireActivity(), res.currntpoliticalbusiness_photos.images, res.currntpoliticalbusiness_photos.cat_name!!, res.currntpoliticalbusiness_photos.id.toString())
                                        politicalCategoryList!!.isNestedScrollingEnabled = false
                                    }
                                }
                            } catch (ignored: Exception) { }

                            // When the new list is empty, the pager keeps any earlier adapter.
                            // Because getCount reads this same field, that adapter then reports 0
                            // pages.
                            if (banners!!.size > 0) {
                                sliderPager!!.adapter = BannerPagerAdapter()
                                BannerPagerAdapter().notifyDataSetChanged()
                            }
                            sliderPager!!.setOnPageChangeListener(PageChangeListener(this))

                            // The popup dialog is built only when an image URL is present.
                            if (res.popup != null && res.popup.image != null) {
                                businessPopup = res.popup
                                showBusinessPopup(this, requireActivity(), businessPopup)
                            }
                            // There are three outcomes. With no renewal popup, the image is
                            // hidden. A popup with an image shows it and builds the dialog. A
                            // popup whose image is null or "" leaves the image's visibility as it
                            // was.
                            if (res.renewalPopup != null) {
                                if (res.renewalPopup.image != null && res.renewalPopup.image != "") {
                                    renewalPopup = res.renewalPopup
                                    renewalImage.show()
                                    showRenewalPopup(this, requireActivity())
                                }
                            } else {
                                renewalImage.hide()
                            }

                            // Each section's visibility follows the size of its list in this
                            // response.
                            if (res.upcommingFestival.size > 0) festivalLayout!!.show() else festivalLayout!!.hide()
                            if (res.cateogry.size > 0)          categoryLayout!!.show() else categoryLayout!!.hide()
                            try {
                                if (res.currntpoliticalbusiness_photos != null) {
                                    // When currntpoliticalbusiness_photos is null, this layout
                                    // keeps its previous visibility.
                                    if (res.currntpoliticalbusiness_photos.images.size > 0) politicalCategoryLayout!!.show() else politicalCategoryLayout!!.hide()
                                }
                            } catch (ignored: Exception) { }
                            if (res.trandings.size > 0)         trandingsLayout!!.show() else trandingsLayout!!.hide()
                            try {
                                if (res.currntbusiness_photos != null) {
                                    if (res.currntbusiness_photos.images.isNotEmpty()) {
                                        // The layout is shown when images is non-empty; when it is
                                        // empty, the layout keeps its previous state.
                                        if (res.currntbusiness_photos.images.size > 0) currentBusinessCategoryLayout!!.show() else currentBusinessCategoryLayout!!.hide()
                                    }
                                }
                            } catch (ignored: Exception) { }

                            // These two flags are written last. Any exception earlier in the
                            // success path leaves their old values in place.
                            preferences.putBoolean("is_business_audio",  res.isBusinessAudioGenerated!!)
                            preferences.putBoolean("is_political_audio", res.isPoliticalAudioGenerated!!)
                        } else {
                            // Only this exact message sends the user to the login screen.
                            if (res.message == "user not valid") {
                                val intent = Intent(activity, LoginActivity::class.java)
                                // NEW_TASK with CLEAR_TASK clears the back stack, so Back cannot
                                // return to the home screen. The preference write still runs after
                                // finish.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                requireActivity().finish()
                                preferences.putBoolean("isLoggedIn", false)
                            }
                            // Any response with a false status hides the five content sections,
                            // whatever the message says.
                            festivalLayout!!.hide()
                            categoryLayout!!.hide()
                            politicalCategoryLayout!!.hide()
                            trandingsLayout!!.hide()
                            currentBusinessCategoryLayout!!.hide()
                        }

                    } catch (ignored: Exception) {
                    } finally {
                        // These calls run in the finally of the outer try, so an exception
                        // earlier in the success path still stops the shimmer and the
                        // refresh spinner.
                        homeShimmer!!.stopShimmer()
                        homeShimmer!!.visibility = View.GONE
                        swipeRefresh!!.isRefreshing = false
                    }
                },
                {
                    // Stops the loader without offering a retry.
                    homeShimmer!!.stopShimmer()
                    homeShimmer!!.visibility = View.GONE
                    swipeRefresh!!.isRefreshing = false
                },
                {
                    homeShimmer!!.stopShimmer()
                    homeShimmer!!.visibility = View.GONE
                    swipeRefresh!!.isRefreshing = false
                    // The isVisible check keeps the dialog from appearing for a fragment that is
                    // not on screen.
                    if (isVisible) {
                        showNoInternetDialog(requireActivity()) { loadHomeData() }
                    }
                }
            )
        } else if (isVisible) {
            // Offline, each retry runs this method again from the start, including the network
            // check.
            showNoInternetDialog(requireActivity()) {
                loadHomeData()
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // updateDeviceToken
    // ═══════════════════════════════════════════════════════════════════════════

    fun updateDeviceToken() {
        // With a stored token, the token is sent directly. A data value of 1 stores true and 0
        // stores false; any other value leaves the flag unchanged.
        if (deviceToken != "" && deviceToken != null) {
            ApiClient.enqueue(
                ApiClient.getRestApis().update_device_token(userToken!!, deviceId!!, deviceType!!, deviceToken!!),
                { res ->
                    if (res.data == 1)      preferences.putBoolean("device_token_update", true)
                    else if (res.data == 0) preferences.putBoolean("device_token_update", false)
                },
                { },
                { showNoInternetDialog(requireActivity()) { updateDeviceToken() } }
            )
        } else {
            // The token request is asynchronous, and its listener stores false, so the next check
            // in onCreateView can still trigger an upload.
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener(OnSuccessHandler({ token: String ->
                    if (!TextUtils.isEmpty(token)) {
                        preferences.putString("device_token", token)
                        preferences.putBoolean("device_token_update", false)
                    }
                }, 4))
                .addOnFailureListener(DispatchCallback(4, this))
                .addOnCanceledListener(MultiCallbackListener(12))
                .addOnCompleteListener(MultiCallback(12) as OnCompleteListener<String>)

            // These reads run right away, so they may not yet see the token requested above.
            deviceToken = preferences.sharedPreferences.getString("device_token", null)
            deviceId    = preferences.sharedPreferences.getString("device_id",    null)
            deviceType  = preferences.sharedPreferences.getString("device_type",  null)
            // A null token becomes "", so deviceToken!! passes. deviceId and deviceType still need
            // stored values, or the request below throws.
            if (deviceToken == null) deviceToken = ""

            // This request is sent even when deviceToken is "".
            ApiClient.enqueue(
                ApiClient.getRestApis().update_device_token(userToken!!, deviceId!!, deviceType!!, deviceToken!!),
                { res ->
                    if (res.data == 1)      preferences.putBoolean("device_token_update", true)
                    else if (res.data == 0) preferences.putBoolean("device_token_update", false)
                },
                { },
                { showNoInternetDialog(requireActivity()) { updateDeviceToken() } }
            )
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // showAddBusinessDialog
    // ═══════════════════════════════════════════════════════════════════════════

    fun showAddBusinessDialog(viewOption: Int) {
        // Builds a cancelable dialog that asks the user to add details before making a post.
        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
        val customView = (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.custom_add_busines_dialog, null)

        val tvTitle   = customView.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = customView.findViewById<TextView>(R.id.tvMessage)
        val btnOk     = customView.findViewById<Button>(R.id.btnOk)
        val btnCancel = customView.findViewById<Button>(R.id.btnCancel)

        tvTitle.text   = "Sorry!!"
        tvMessage.text = "For making post please add your business details first."
        builder.setView(customView).setCancelable(true)
        // The dialog is created before the buttons are wired, so both listeners can hold the same
        // instance.
        val dialog = builder.create()
        btnCancel.setOnClickListener(DialogDismissClickListener2(dialog, 3))

        // viewOption 0 gets the add-business label, and any other value gets the add-political
        // label.
        if (viewOption == 0) btnOk.setText(R.string.lbl_add_business)
        else                 btnOk.setText(R.string.lbl_add_political)

        // The listener receives viewOption together with the dialog and the fragment.
        btnOk.setOnClickListener(MultiActionClickListener2(viewOption, 16, this, dialog))

        dialog.show()
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // BANNER PAGER ADAPTER
    // ═══════════════════════════════════════════════════════════════════════════

    inner class BannerPagerAdapter : PagerAdapter() {

        /**
         * Reads banners on every call, so the page count follows the latest list.
         */
        override fun getCount() = banners!!.size

        /**
         * Follows PagerAdapter's contract: the view is inflated, added to the container and
         * returned as its own key. isViewFromObject then matches the key by identity, and
         * destroyItem removes the same view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view         = LayoutInflater.from(activity)
                .inflate(R.layout.item_slider, container, false)
            val sliderImage  = view.findViewById<RoundedImageView>(R.id.imgSlider)
            val whatsappImage= view.findViewById<ImageView>(R.id.ivWhatsapp)
            // A null item in the list throws here.
            val advertItem   = banners!![position]!!

            // An empty image string, in any case, skips the load and leaves the slider image
            // blank.
            if (advertItem.adv_image != null && !advertItem.adv_image.equals("", ignoreCase = true)) {
                Glide.with(requireActivity()).load(advertItem.adv_image)
                    .thumbnail(0.5f).error(R.drawable.placeholder_img)
                    .placeholder(R.drawable.placeholder_img)
                    .into(sliderImage)
            }

            sliderImage.setOnClickListener(SliderImageClickListener(sliderImage, advertItem, this@HomeFragment))

            // A null adv_number is not equal to "", so the WhatsApp icon is shown for it too.
            if (advertItem.adv_number != "") whatsappImage.show() else whatsappImage.hide()
            whatsappImage.setOnClickListener(SliderWhatsappClickListener(whatsappImage, advertItem, this@HomeFragment))

            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // COMPANION OBJECT
    // ═══════════════════════════════════════════════════════════════════════════

    companion object {

        /**
         * Companion fields are shared by every HomeFragment instance and outlive any single view.
         */
        @JvmField
        var businessBottomSheet: BottomSheetDialog? = null

        @JvmField
        var politicalBottomSheet: BottomSheetDialog? = null

        /** Fetches all businesses of the user, sending the id of the currently selected one. */
        @JvmStatic
        fun fetchBusinessList(fragment: HomeFragment) {
            // Shows the progress indicator, then requests the user's businesses. The id of the
            // stored current business is sent as the selection, or "" when nothing is stored.
            fragment.showProgress()

            val context       = fragment.requireActivity()
            val sharedPref    = context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
            val currentJson   = sharedPref.getString("current_business", null)
            // A missing or unreadable "current_business" entry leaves currentBusiness null, so the
            // request sends "".
            val currentBusiness = d_2.fromJson(BusinessInfo::class.java, currentJson) as BusinessInfo?
            val selectedBusiness = if (currentBusiness != null) currentBusiness.busi_id.toString() else ""

            // The response and the two other outcomes go to the three handlers, and each handler
            // receives this fragment.
            ApiClient.enqueue(
                ApiClient.getRestApis().getAllMyBusiness(fragment.userToken!!, selectedBusiness),
                BusinessListHandler(fragment),
                DialogHandler(fragment),
                FrameListInitHandler(fragment)
            )
        }

        /** Fetches all political businesses of the user, sending the id of the currently selected one. */
        @JvmStatic
        fun fetchPoliticalBusinessList(fragment: HomeFragment) {
            // Works like fetchBusinessList, but reads "current_political_business" and sends
            // pb_id.
            fragment.showProgress()

            val context       = fragment.requireActivity()
            val sharedPref    = context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
            val currentJson   = sharedPref.getString("current_political_business", null)
            val currentPolitical = d_2.fromJson(PoliticalBusinessItem::class.java, currentJson) as PoliticalBusinessItem?
            val selectedPolitical = if (currentPolitical != null) currentPolitical.pb_id.toString() else ""

            // The second and third callbacks are two separate ErrorDialogCallback instances.
            ApiClient.enqueue(
                ApiClient.getRestApis().getmyAllPoliticalBusinessList(fragment.userToken!!, selectedPolitical),
                ChangeBusinessCallback(fragment),
                ErrorDialogCallback(fragment),
                ErrorDialogCallback(fragment)
            )
        }

        /**
         * Builds the business popup dialog and stores it in fragment.businessPopupDialog. The
         * dialog cannot be dismissed by Back or an outside tap. This function creates the dialog
         * and styles its window, but it never calls show().
         */
        @JvmStatic
        fun showBusinessPopup(fragment: HomeFragment, requireActivity: FragmentActivity, businessPopup: PopupItem?) {
            // Inflating with a null parent drops the root layout params, so the dialog sizes the
            // view itself.
            val view  = LayoutInflater.from(requireActivity).inflate(R.layout.item_banner, null)
            val bannerImage = view.findViewById<ImageView>(R.id.iv_banner)
            val ivClose     = view.findViewById<ImageView>(R.id.iv_close)
            val btnPolitical= view.findViewById<LinearLayout>(R.id.linearBanner)
            val btnBusiness = view.findViewById<LinearLayout>(R.id.linearPolitical)
            val btnBusiness1= view.findViewById<LinearLayout>(R.id.linearBusiness)
            val tvBusiness  = view.findViewById<TextView>(R.id.btn_business)
            val tvPolitical = view.findViewById<TextView>(R.id.btn_political)

            // Both labels start the bounce animation as soon as the view is built.
            tvBusiness.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.bounce))
            tvPolitical.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.bounce))

            fragment.businessPopupDialog = AlertDialog.Builder(
                requireActivity, R.style.Theme_Dialog
            ).setView(view).setCancelable(false).create()

            // The view with id linearBanner, held in btnPolitical, is shown only for user_type
            // "Free". businessPopup!! throws when it is null.
            if (businessPopup!!.user_type == "Free") btnPolitical.show()
            else btnPolitical.hide()

            // Int.MIN_VALUE equals Glide's SIZE_ORIGINAL, so the image loads at full size.
            // submit() loads without a target view, and the result is delivered to the listener.
            Glide.with(fragment.requireActivity()).load(businessPopup.image)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .listener(ImageLoadListener2(bannerImage, fragment))
                .submit()

            // The image, the close icon and the two remaining buttons each get their own listener.
            bannerImage.setOnClickListener(ActionClickListener2(fragment, 6))
            ivClose.setOnClickListener(OptionClickListener(fragment, 5))
            btnBusiness1.setOnClickListener(ActionClickListener2(fragment, 7))
            btnBusiness.setOnClickListener(OptionClickListener(fragment, 6))

            // A transparent window background removes the dialog's default frame behind the
            // inflated layout.
            fragment.businessPopupDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        /**
         * Builds the renewal dialog into fragment.politicalPopupDialog from the same item_banner
         * layout. It reads fragment.renewalPopup with !!, so that field must be set first. Like
         * showBusinessPopup, it creates the dialog but never calls show().
         */
        @JvmStatic
        fun showRenewalPopup(fragment: HomeFragment, requireActivity: FragmentActivity) {
            val view = LayoutInflater.from(requireActivity).inflate(R.layout.item_banner, null)
            val bannerImage  = view.findViewById<ImageView>(R.id.iv_banner)
            val ivClose      = view.findViewById<ImageView>(R.id.iv_close)
            val btnPolitical = view.findViewById<LinearLayout>(R.id.linearBanner)
            val btnBusiness1 = view.findViewById<LinearLayout>(R.id.linearPolitical)
            val btnBusiness  = view.findViewById<LinearLayout>(R.id.linearBusiness)
            val tvBusiness   = view.findViewById<TextView>(R.id.btn_business)
            val tvPolitical  = view.findViewById<TextView>(R.id.btn_political)

            tvBusiness.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.bounce))
            tvPolitical.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.bounce))

            fragment.politicalPopupDialog = AlertDialog.Builder(
                requireActivity, R.style.Theme_Dialog
            ).setView(view).setCancelable(false).create()

            // Loads the image at full size, without a target view, and the result is delivered to
            // ImageLoadListener.
            Glide.with(fragment.requireActivity()).load(fragment.renewalPopup!!.image)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .listener(ImageLoadListener(bannerImage, fragment))
                .submit()

            bannerImage.setOnClickListener(ActionClickListener2(fragment, 8))
            ivClose.setOnClickListener(OptionClickListener(fragment, 7))

            // normalBusiness!! throws when the server omits it. Otherwise true shows the
            // linearBusiness view with the business renewal label.
            if (fragment.renewalPopup!!.normalBusiness!!) {
                btnBusiness.show()
                tvBusiness.text = fragment.getString(R.string.btn_renewal_busienss)
            } else {
                btnBusiness.hide()
            }

            // politocalBusiness controls the linearPolitical view in the same way, with the
            // political renewal label. The two flags are independent, so both buttons can appear,
            // or neither.
            if (fragment.renewalPopup!!.politocalBusiness!!) {
                btnBusiness1.show()
                tvPolitical.text = fragment.getString(R.string.btn_renewal_political)
            } else {
                btnBusiness1.hide()
            }

            // The listeners are attached even to buttons hidden just above.
            btnBusiness.setOnClickListener(ActionClickListener2(fragment, 9))
            btnBusiness1.setOnClickListener(OptionClickListener(fragment, 8))

            // As in showBusinessPopup, the dialog's default frame is removed.
            fragment.politicalPopupDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }
}
