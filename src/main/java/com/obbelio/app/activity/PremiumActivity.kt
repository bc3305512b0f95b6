/*
 * Presents a swipeable carousel of subscription plans and reports a completed Razorpay payment to
 * the backend. onCreate reads the user token and device type from PreferenceStore and resolves the
 * business id and plan selection, either from the launching intent or from business JSON stored in
 * shared preferences. It then either fills `plans` from a fixed table (when the stored
 * user_country is "1") or requests them from the server. The payment callbacks copy Razorpay's ids
 * into the activity's fields and then start PurchaseTask, whose background step hands those fields
 * to purchasePlan, so the fields must be set before the task runs. Analytics events mark the page
 * view and each payment outcome.
 */
package com.obbelio.app.activity

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.ObbeLio
import com.obbelio.app.R
import com.obbelio.app.api.RestApis
import com.obbelio.app.utils.Constants
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import app.utils.NetworkUtils
import app.session.helpers.showNoInternetDialog
import app.network2.ApiClient
import app.network2.PageChangeForwarder
import app.listeners.CarouselPageTransformer
import app.listeners.ActionClickListener4
import app.listeners.PremiumCallback
import app.listeners.PremiumErrorHandler
import app.listeners.PremiumRequestContinuation
import app.model.BusinessInfo
import app.prefs.PreferenceStore
import app.model.PlanListItem
import app.model.PoliticalBusinessItem
import app.network.BufferingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Implements Razorpay's result listener, so checkout reports success or failure back to this
 * activity.
 */
class PremiumActivity : BaseActivity(), PaymentResultWithDataListener {

    /**
     * Carousel with one page per entry in plans; it is looked up and styled in onCreate.
     */
    @JvmField var planPager: ViewPager? = null
    /**
     * Backing list shared with PlanPagerAdapter, which reads it for the page count and for every
     * page it builds.
     */
    @JvmField var plans = ArrayList<PlanListItem>()
    var businessId: String? = ""
    /**
     * The defaults "1" here and "new" for planType stay in effect only when the intent extras
     * carry none of business_id, plan_id or business_type, or when reading them fails before
     * assignment.
     */
    var planId: String? = "1"
    var businessType: String? = ""
    @JvmField var planType: String? = "new"
    @JvmField var userToken: String? = ""
    /**
     * onCreate replaces this default with the stored device_type preference, and purchasePlan
     * sends it with the purchase request.
     */
    var deviceType: String? = "Android"
    /**
     * Razorpay payment id, assigned in onPaymentSuccess.
     */
    var paymentId: String? = ""
    /**
     * orderId, signature and subscriptionId are filled from PaymentData in onPaymentSuccess and
     * read by purchasePlan.
     */
    @JvmField var orderId: String? = ""
    var signature: String? = ""
    var planName: String? = ""
    var subscriptionId: String? = ""
    /**
     * PurchaseTask reads planCode, and both payment callbacks log planPrice.
     */
    @JvmField var planCode: String? = ""
    var couponCode: String? = ""
    @JvmField var planPrice: String? = ""
    /**
     * Created in onCreate; user_token, device_type and user_country are all read through its
     * preferences.
     */
    @JvmField var sessionManager: PreferenceStore? = null
    /**
     * lateinit, assigned in onCreate; the payment callbacks log through it, so they rely on
     * onCreate having run first.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Success path: `s` is the payment id. The event is logged first, then the result is copied
     * into fields before PurchaseTask starts, because the task reads those fields instead of
     * taking arguments. The `!!` on paymentData throws if the SDK passes none.
     */
    override fun onPaymentSuccess(s: String?, paymentData: PaymentData?) {
        val params = android.support.v4.media.b_2.k(
            "Subscription_Payment_Success",
            "Subscription_Payment_Success_Main_Plan"
        )
        // A null planPrice is logged as the text "null" because of toString().
        params.putString("Subscription_Payment_Success_Price", planPrice.toString())
        firebaseAnalytics.logEvent("Subscription_Payment_Success", params)

        paymentId = s
        // toString() turns a null orderId or signature into the text "null" instead of failing.
        orderId = paymentData!!.orderId.toString()
        signature = paymentData.signature.toString()
        // optString gives an empty string when the data object lacks razorpay_subscription_id,
        // while a missing data object gives the text "null" through the safe call and toString().
        subscriptionId = paymentData.data?.optString("razorpay_subscription_id").toString()
        PurchaseTask().execute()
    }

    /**
     * Failure path only logs the event and a debug line with the error code and description; no
     * field changes and no request goes out, so the carousel stays open.
     */
    override fun onPaymentError(i: Int, s: String?, paymentData: PaymentData?) {
        val params = android.support.v4.media.b_2.k(
            "Subscription_Payment_Fail",
            "Subscription_Payment_Fail_Main_Plan"
        )
        params.putString("Subscription_Payment_Fail_Price", planPrice.toString())
        firebaseAnalytics.logEvent("Subscription_Payment_Fail", params)

        Log.d("Data RazorPay", i.toString() + " p1: " + s + " p2:" + paymentData)
    }

    /**
     * Runs purchasePlan off the main thread with a progress dialog around it: onPreExecute shows
     * the dialog on the UI thread and onPostExecute hides it. As an inner class it reads the
     * activity's fields directly.
     */
    inner class PurchaseTask : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg p0: Void?): Void? {
            try {
                // Each `!!` throws if its field is null; the exception is caught here and the task
                // finishes without a request, and onPostExecute still hides the dialog.
                purchasePlan(
                    this@PremiumActivity,
                    signature!!,
                    paymentId!!,
                    businessId!!,
                    planCode!!,
                    planType!!
                )
            } catch (e: Exception) {
            }
            // The task's result type is Void, so null is the only value it can return.
            return null
        }

        /**
         * Runs on the UI thread once doInBackground has returned.
         */
        override fun onPostExecute(result: Void?) {
            setCustomDialogVisible(false)
            super.onPostExecute(result)
        }

        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }
    }

    /**
     * Builds one page per plan, each a single image; the pager pairs instantiateItem and
     * destroyItem calls for the same page.
     */
    inner class PlanPagerAdapter : PagerAdapter() {

        /**
         * The count follows plans.size, so an empty list shows no pages.
         */
        override fun getCount(): Int {
            return plans.size
        }

        /**
         * The layout is inflated without attaching (false) so that it can be added to container
         * explicitly below; the returned view also serves as the page key that isViewFromObject
         * compares.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@PremiumActivity)
                .inflate(R.layout.item_premium, container, false)
            val imageView = view.findViewById<View>(R.id.iv_plan) as ImageView
            var plan = plans[position]

            // This first request for plan.image is used only as the thumbnail of the second load
            // in the else branch.
            val requestBuilder =
                Glide.with(this@PremiumActivity).load(plan.image)
            // Same country test as in onCreate. For user_country "1", the bundled drawable from
            // the fixed table is shown and `!!` requires image_drawble, which every fixed-table
            // entry sets. Any other value, including a null country (which compares unequal to
            // "1"), loads plan.image through Glide.
            if (sessionManager!!.preferences.getString("user_country", null).equals("1")) {
                imageView.setImageResource(plan.image_drawble!!)
            } else {
                Glide.with(this@PremiumActivity).load(plan.image)
                    .thumbnail(requestBuilder).into(imageView)
            }

            // Each image gets its own listener bound to that page's plan, so a tap acts on the
            // plan that was tapped.
            imageView.setOnClickListener(ActionClickListener4(5, this@PremiumActivity, plan))

            // The pager requires the view to be added to container here, before it is returned as
            // the page key.
            container.addView(view)
            return view
        }

        /**
         * Removes the view that instantiateItem returned for this page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        /**
         * The page key and the page view are the same object, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view === item
        }

    }

    /**
     * When the launching intent has isFromNotification set to true, back opens HomeActivity and
     * closes this screen instead of returning to the previous one; a missing extra counts as
     * false.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("isFromNotification", false)) {
            var returnIntent = Intent(this@PremiumActivity, HomeActivity::class.java)
            startActivityForResult(returnIntent, Activity.RESULT_OK, null)
            finish()
        } else {
            super.onBackPressed()
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Sends the payment details to the backend through ApiClient, with continuation, error and
         * callback handlers all bound to the activity. Besides its parameters, it reads
         * deviceType, userToken, businessType, orderId, signature and subscriptionId straight from
         * the activity, so onCreate and onPaymentSuccess must have set them; any null among them
         * throws at its `!!`. The signature appears twice, once from the parameter and once from
         * the field.
         */
        fun purchasePlan(
            activity: PremiumActivity,
            signature: String,
            paymentId: String,
            businessId: String,
            planCode: String,
            couponCode: String
        ) {
            // Raises the progress dialog before the request is built.
            activity.setCustomDialogVisible(true)
            ApiClient.enqueue(
                ApiClient.getRestApis().purchaseplan(
                    signature,
                    paymentId,
                    businessId,
                    planCode,
                    activity.deviceType!!,
                    activity.userToken!!,
                    couponCode,
                    activity.businessType!!,
                    activity.orderId!!,
                    activity.signature!!,
                    activity.subscriptionId!!
                ),
                PremiumRequestContinuation(activity),
                PremiumErrorHandler(activity),
                PremiumCallback(activity)
            )
        }
    }

    /**
     * Order matters here: preferences first, then the intent extras, then the plan list, then
     * pager styling, since each step uses values set by the one before.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        Constants.setSecureWindow(this@PremiumActivity)
        sessionManager = PreferenceStore(this@PremiumActivity)
        // Either preference may be null if it was never stored; both are dereferenced later with
        // `!!`.
        userToken = sessionManager!!.preferences.getString("user_token", null)
        val bundle: Bundle?
        deviceType = sessionManager!!.preferences.getString("device_type", null)

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The page-view event is logged on every creation, which includes re-creation after a
        // configuration change.
        val params = android.support.v4.media.b_2.k(
            "Subscription_Page_View",
            "Subscription_Page_View_Main_Plan"
        )
        firebaseAnalytics.logEvent("Subscription_Page_View", params)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        this.setSupportActionBar(toolbar)
        // The title and up arrow are hidden; the toolbar's cancel icon is the way out, and it
        // simply finishes the activity.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val imageViewCancel = toolbar.findViewById<ImageView>(R.id.ib_cancel_premium)

        imageViewCancel.setOnClickListener { view -> finish() }

        // Extras come in one of three shapes, checked in order. If business_id is present, all
        // four values come from the intent. Otherwise, if plan_id or business_type is present, the
        // business id comes from JSON stored for the current business. Any exception here, such as
        // a non-String extra or missing stored JSON making `!!` throw, is caught; values assigned
        // up to that point stay, and the rest keep their defaults.
        try {
            bundle = this.intent.extras
            if (bundle != null) {
                if (bundle.containsKey("business_id")) {
                    businessId = bundle.get("business_id") as String?
                    planId = bundle.get("plan_id") as String?
                    businessType = bundle.get("business_type") as String?
                    planType = bundle.get("plan_type") as String?
                } else if (bundle.containsKey("plan_id")) {
                    planId = bundle.get("plan_id") as String?
                    planType = bundle.get("plan_type") as String?
                    businessType = bundle.get("business_type") as String?
                    if (businessType == "1") {
                        // businessType "1" reads current_business as BusinessInfo and takes
                        // busi_id; any other value, null included, reads
                        // current_political_business as PoliticalBusinessItem and takes pb_id.
                        val sharedPreferences = getSharedPreferences("com.obbelio.app.session", 0)
                        val business = GsonBuilder().create().fromJson(
                            sharedPreferences.getString("current_business", null),
                            BusinessInfo::class.java
                        )
                        businessId = business!!.busi_id.toString()
                    } else {
                        val sharedPreferences = getSharedPreferences("com.obbelio.app.session", 0)
                        val politicalBusiness = GsonBuilder().create().fromJson(
                            sharedPreferences.getString("current_political_business", null),
                            PoliticalBusinessItem::class.java
                        )
                        businessId = politicalBusiness!!.pb_id.toString()
                    }
                } else if (bundle.containsKey("business_type")) {
                    // Reached only when business_type is present but neither business_id nor
                    // plan_id is, so bundle.get leaves planId null here and the fixed table below
                    // takes its non-"1" branch.
                    planId = bundle.get("plan_id") as String?
                    businessType = bundle.get("business_type") as String?
                    planType = bundle.get("plan_type") as String?
                    if (businessType == "1") {
                        val sharedPreferences = getSharedPreferences("com.obbelio.app.session", 0)
                        val business = GsonBuilder().create().fromJson(
                            sharedPreferences.getString("current_business", null),
                            BusinessInfo::class.java
                        )
                        businessId = business!!.busi_id.toString()
                    } else {
                        val sharedPreferences = getSharedPreferences("com.obbelio.app.session", 0)
                        val politicalBusiness = GsonBuilder().create().fromJson(
                            sharedPreferences.getString("current_political_business", null),
                            PoliticalBusinessItem::class.java
                        )
                        businessId = politicalBusiness!!.pb_id.toString()
                    }
                }
            }
        } catch (ex: Exception) {

        }
        planPager = findViewById(R.id.planviewPager)

        // Users whose stored user_country is "1" get the fixed in-app plan table and the pager is
        // filled immediately; everyone else gets plans from the server request.
        if (sessionManager!!.preferences.getString("user_country", null).equals("1")) {
            // The planId "1" branch and the other branch build the same entries, except that the
            // "new" StartUp entry carries "7" instead of "3" as its sixth argument.
            if (planId.equals("1")) {
                // Example: planType "new" with businessType "2" gives entries "7", "11", "29",
                // "34" in that order. Any other planType, null included, gives the renewal set
                // "16", "19" (or "17" for non-political), "35", "30" with renewal drawables.
                if (planType.equals("new")) {
                    plans.add(
                        PlanListItem(
                            "7",
                            "StartUp Package - 1199", "1199",
                            "365",
                            "days",
                            "7",
                            1, image_drawble = R.drawable.ic_plan_1199
                        )
                    )
                    // Only businessType "2" swaps the second entry for the political plan; null or
                    // any other value keeps the generic package.
                    if (businessType.equals("2")) {
                        plans.add(
                            PlanListItem(
                                "11",
                                "Custom Political Plan", "1499",
                                "365",
                                "days",
                                "2",
                                2, image_drawble = R.drawable.ic_plan_1499
                            )
                        )
                    } else {
                        plans.add(
                            PlanListItem(
                                "8",
                                "Custom Package - 1599", "1599",
                                "365",
                                "days",
                                "3",
                                2, image_drawble = R.drawable.ic_plan_1599
                            )
                        )
                    }
                    plans.add(
                        PlanListItem(
                            "29",
                            "Advance Plan", "1899",
                            "365",
                            "days",
                            "3",
                            8, image_drawble = R.drawable.ic_plan_1899
                        )
                    )
                    plans.add(
                        PlanListItem(
                            "34",
                            "Digital Plus", "4999",
                            "365",
                            "days",
                            "3",
                            10, image_drawble = R.drawable.ic_plan_4999
                        )
                    )
                    // The adapter is attached only after all four entries are added, so the first
                    // layout already sees the full list.
                    planPager!!.setAdapter(PlanPagerAdapter())
                } else {
                    plans.add(
                        PlanListItem(
                            "16",
                            "StartUp Package - 1199", "999",
                            "365",
                            "days",
                            "3",
                            1, image_drawble = R.drawable.ic_renewal_plan_basic
                        )
                    )
                    if (businessType.equals("2")) {
                        plans.add(
                            PlanListItem(
                                "19",
                                "Custom Political Plan", "1299",
                                "365",
                                "days",
                                "2",
                                2, image_drawble = R.drawable.ic_renewal_plan_political
                            )
                        )
                    } else {
                        plans.add(
                            PlanListItem(
                                "17",
                                "Custom Package - 1599", "1499",
                                "365",
                                "days",
                                "3",
                                2, image_drawble = R.drawable.ic_renewal_plan_business
                            )
                        )
                    }

                    plans.add(
                        PlanListItem(
                            "35",
                            "Advance Plan", "1799",
                            "365",
                            "days",
                            "3",
                            8, image_drawble = R.drawable.ic_renewal_plan_custom
                        )
                    )
                    plans.add(
                        PlanListItem(
                            "30",
                            "Digital Plus", "4999",
                            "365",
                            "days",
                            "3",
                            10, image_drawble = R.drawable.ic_renewal_plan_whatsapp
                        )
                    )
                    planPager!!.setAdapter(PlanPagerAdapter())
                }
            } else {
                // Same table as above, apart from the StartUp entry's sixth argument.
                if (planType.equals("new")) {
                    plans.add(
                        PlanListItem(
                            "7",
                            "StartUp Package - 1199", "1199",
                            "365",
                            "days",
                            "3",
                            1, image_drawble = R.drawable.ic_plan_1199
                        )
                    )
                    if (businessType.equals("2")) {
                        plans.add(
                            PlanListItem(
                                "11",
                                "Custom Political Plan", "1499",
                                "365",
                                "days",
                                "2",
                                2, image_drawble = R.drawable.ic_plan_1499
                            )
                        )
                    } else {
                        plans.add(
                            PlanListItem(
                                "8",
                                "Custom Package - 1599", "1599",
                                "365",
                                "days",
                                "3",
                                2, image_drawble = R.drawable.ic_plan_1599
                            )
                        )
                    }
                    plans.add(
                        PlanListItem(
                            "29",
                            "Advance Plan", "1899",
                            "365",
                            "days",
                            "3",
                            8, image_drawble = R.drawable.ic_plan_1899
                        )
                    )
                    plans.add(
                        PlanListItem(
                            "34",
                            "Digital Plus", "4999",
                            "365",
                            "days",
                            "3",
                            10, image_drawble = R.drawable.ic_plan_4999
                        )
                    )
                    planPager!!.setAdapter(PlanPagerAdapter())
                } else {
                    plans.add(
                        PlanListItem(
                            "16",
                            "StartUp Package - 1199", "999",
                            "365",
                            "days",
                            "3",
                            1, image_drawble = R.drawable.ic_renewal_plan_basic
                        )
                    )
                    if (businessType.equals("2")) {
                        plans.add(
                            PlanListItem(
                                "19",
                                "Custom Political Plan", "1299",
                                "365",
                                "days",
                                "2",
                                2, image_drawble = R.drawable.ic_renewal_plan_political
                            )
                        )
                    } else {
                        plans.add(
                            PlanListItem(
                                "17",
                                "Custom Package - 1599", "1499",
                                "365",
                                "days",
                                "3",
                                2, image_drawble = R.drawable.ic_renewal_plan_business
                            )
                        )
                    }
                    plans.add(
                        PlanListItem(
                            "35",
                            "Advance Plan", "1799",
                            "365",
                            "days",
                            "3",
                            8, image_drawble = R.drawable.ic_renewal_plan_custom
                        )
                    )
                    plans.add(
                        PlanListItem(
                            "30",
                            "Digital Plus", "4999",
                            "365",
                            "days",
                            "3",
                            10, image_drawble = R.drawable.ic_renewal_plan_whatsapp
                        )
                    )
                    planPager!!.setAdapter(PlanPagerAdapter())
                }
            }

        } else {
            // The progress dialog is raised before the connectivity check; with no network only
            // the no-internet dialog follows and no request is made.
            setCustomDialogVisible(true)


            if (!NetworkUtils.isNetworkAvailable(this@PremiumActivity)) {
                showNoInternetDialog(this@PremiumActivity) { }
            } else {
                // Builds a client for this one call: 60-second read and connect timeouts, a
                // lenient Gson converter that accepts loosely formed JSON, and
                // BufferingInterceptor added as an application interceptor.
                val builder = OkHttpClient().newBuilder()
                val unit = TimeUnit.SECONDS
                builder.readTimeout(60, unit)
                builder.connectTimeout(60, unit)
                val preferences = ObbeLio.Companion.getInstance().getSharedPreferences(
                    "com.obbelio.app.session",
                    0
                )
                val gsonBuilder = GsonBuilder()
                gsonBuilder.setLenient()
                val gson = gsonBuilder.create()

                builder.interceptors().add(BufferingInterceptor())
                // The plan request carries planId, planType, the user token and the stored
                // country; each `!!` throws here if its value is null, and the reply goes to
                // PremiumResponseCallback bound to this activity.
                Retrofit.Builder()
                    .baseUrl(Constants.baseUrlFromJNI())
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build().create(RestApis::class.java).plans(
                        planId!!,
                        planType!!,
                        userToken!!,
                        sessionManager!!.preferences.getString("user_country", null)!!
                    ).enqueue(
                        PremiumResponseCallback(this@PremiumActivity)
                    )
            }

        }


        // Preloads Razorpay's checkout before any plan is chosen.
        com.razorpay.Checkout.preload(this@PremiumActivity)

        // With child clipping off, neighbouring pages can show beside the current one, separated
        // by the small-spacing margin, while CarouselPageTransformer adjusts each page as it
        // scrolls; `false` keeps the normal drawing order.
        planPager!!.setClipChildren(false)
        planPager!!.setPageMargin(planPager!!.resources.getDimensionPixelOffset(R.dimen.spacing_small))
        planPager!!.setOffscreenPageLimit(3)
        planPager!!.setPageTransformer(false, 
            CarouselPageTransformer(
                this@PremiumActivity
            )
        )
        planPager!!.setOffscreenPageLimit(0)

        // PageChangeForwarder receives a lambda that loads the fade_in animation from the
        // application context for each page index it is given.
        planPager!!.addOnPageChangeListener(PageChangeForwarder { i: Int ->
            AnimationUtils.loadAnimation(
                applicationContext, R.anim.fade_in
            )
        })
    }

    /**
     * Defers entirely to the base class; no extra cleanup happens here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
