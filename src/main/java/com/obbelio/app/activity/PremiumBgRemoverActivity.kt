/*
 * Lets a signed-in user pick a background-remover credit plan, pay for it through Razorpay
 * checkout, and then record the purchase with the server. onCreate reads the stored user token,
 * preloads checkout, logs a page-view analytics event and enqueues the plan list request, and each
 * callback receives this activity. When a plan is chosen, onItemSelected copies its id, price and
 * currency into shared fields. The payment callbacks and purchaseBgRemovePlan read those fields
 * later. After a successful payment, the Razorpay id replaces paymentId and PurchaseTask enqueues
 * the purchase call with that id.
 */
package com.obbelio.app.activity

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.listeners.ActionClickListener3
import app.listeners.BackgroundRemoverCallback
import app.listeners.BgRemoverHideLoader
import app.listeners.CreditsUpdateCallback
import app.listeners.MiscUtils
import app.listeners.PremiumBgRemoverBackListener
import app.listeners.PremiumBgRemoverCallback
import app.listeners.PremiumBgRemoverResultCallback
import app.model.BgRemoverPlanResponse
import app.network2.ApiClient
import com.obbelio.app.utils.Constants
import com.google.firebase.analytics.FirebaseAnalytics
import app.prefs.PreferenceStore
import v4.BusinessSelectListener
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import java.util.ArrayList

class PremiumBgRemoverActivity : BaseActivity(), BusinessSelectListener ,PaymentResultWithDataListener{
    @JvmField var creditsText: TextView? =null
    var buyNowLayout: LinearLayout? =null
    @JvmField var plansRecycler: RecyclerView? =null
    @JvmField var plans: ArrayList<BgRemoverPlanResponse>?= ArrayList<BgRemoverPlanResponse>()
    @JvmField var planId: Int? =0
    var userToken: String? =null
    var paymentId: String? = "123456"
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * planPrice is initialised from planId, so both start at 0 until onItemSelected overwrites
     * them with the chosen plan's values.
     */
    @JvmField var planPrice: Int? =planId
    @JvmField var planCurrency: String? =""
    lateinit var prefs: PreferenceStore

     /**
      * Shows the loading dialog, then enqueues a purchase request built from userToken, planId
      * (turned into a string by MiscUtils), paymentId and the currency. requireNotNull throws
      * IllegalArgumentException if any of these is null, for example when no token was stored. All
      * three callbacks receive the activity.
      */
     private fun purchaseBgRemovePlan(activity: PremiumBgRemoverActivity) {
         setCustomDialogVisible(true)
         ApiClient.enqueue(
             ApiClient.getRestApis().purchaseBGRemovePlan(
                 requireNotNull(userToken),
                 MiscUtils.integerToString(planId), requireNotNull(paymentId),
                 requireNotNull(activity.planCurrency)
             ),
             CreditsUpdateCallback(activity),
                 BgRemoverHideLoader(activity), PremiumBgRemoverCallback(activity)
         )
     }
    /**
     * Called by Razorpay checkout once payment succeeds. The analytics event carries the price as
     * text, e.g. "199" for a plan priced 199, or "null" if planPrice holds no value.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        val params = android.support.v4.media.b_2.k("Subscription_Payment_Success", "Subscription_Payment_Success_BgRemover_Plan")
        params.putString("Subscription_Payment_Success_Price", planPrice.toString())
        firebaseAnalytics.logEvent("Subscription_Payment_Success", params)

        // paymentId has to be set before PurchaseTask runs, because purchaseBgRemovePlan sends it
        // with the request.
        paymentId = razorpayPaymentId
        Toast.makeText(this, "Your credits will approve within 24 hours.", Toast.LENGTH_LONG).show()
        PurchaseTask().execute()
    }
    /**
     * A failed payment only logs an analytics event and a debug line; no purchase request is sent
     * and the loader is left as it is.
     */
    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        val params = android.support.v4.media.b_2.k("Subscription_Payment_Fail", "Subscription_Payment_Fail_BgRemover_Plan")
        params.putString("Subscription_Payment_Fail_Price", planPrice.toString())
        firebaseAnalytics.logEvent("Subscription_Payment_Fail", params)
        Log.d("Data RazorPay", "${code} p1: ${response} p2:${paymentData}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_bg_removal_credit)
        Constants.setSecureWindow(this)
        // Warms up Razorpay checkout before the user reaches the payment step.
        com.razorpay.Checkout.preload(this)
        prefs = PreferenceStore(this)
        // The token saved under "user_token"; each request in this class passes it through
        // requireNotNull, so a missing token throws.
        userToken = prefs.sharedPreferences.getString("user_token", null)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val params = android.support.v4.media.b_2.k("Subscription_Page_View", "Subscription_Page_View_Bg_Remover_Plan")
        firebaseAnalytics.logEvent("Subscription_Page_View", params)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        requireNotNull(supportActionBar).setDisplayShowTitleEnabled(false)
        val tvtitle: TextView = toolbar.findViewById(R.id.tvtitle)
        val ivBack: AppCompatImageView = toolbar.findViewById(R.id.ivBack)
        tvtitle.text = resources.getString(R.string.txt_buy_bg_remove_plan)
        ivBack.setOnClickListener(
            PremiumBgRemoverBackListener(
                ivBack, this
            )
        )

        creditsText = findViewById(R.id.tvCredits)
        buyNowLayout = findViewById(R.id.linearBuyNow)
        plansRecycler = findViewById(R.id.rcvBuybgRemovePlan)

        requireNotNull(buyNowLayout).setOnClickListener(ActionClickListener3(14, this))

        // The loader is shown before the plan request is enqueued, and each of the three callbacks
        // is given this activity.
        setCustomDialogVisible(true)
        ApiClient.enqueue(
            ApiClient.getRestApis().getBGRemoveCreditPlan(
                requireNotNull(userToken)
            ), PremiumBgRemoverResultCallback(this),
                PremiumBgRemoverCallback(this),BackgroundRemoverCallback(this))


    }

    /**
     * Shows the loader in onPreExecute and hides it in onPostExecute around the purchase call. An
     * exception raised while building the request is caught, so the task still reaches
     * onPostExecute.
     */
    inner class PurchaseTask() : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            setCustomDialogVisible(true)
            super.onPreExecute()
        }

        override fun doInBackground(vararg empty: Void?): Void? {
            try {

                purchaseBgRemovePlan(this@PremiumBgRemoverActivity)


            } catch (e: Exception) {

            }
            return null
        }

        override fun onPostExecute(result: Void?) {

            setCustomDialogVisible(false)
            super.onPostExecute(result)
        }


    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // The toolbar home button runs back navigation, then still falls through to the
            // superclass result.
            android.R.id.home -> super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    /**
     * Called when a plan row is chosen. The cast throws for anything that is not a
     * BgRemoverPlanResponse, including null, because the target type is non-null. Picking a second
     * plan replaces all three fields, so the latest choice is the one paid for.
     */
    override fun onItemSelected(position: Int, selected: Any?) {
        val item= selected as BgRemoverPlanResponse
        requireNotNull(item)
        planId= item.id
        planPrice= item.price
        planCurrency= item.currency
    }
}
