/*
 * Shows a Razorpay checkout for a subscription plan and records its outcome in Firebase Analytics.
 * onCreate logs a page-view event, preloads Checkout, fills the payment options from the stored
 * user name and number, and opens checkout. The library then calls onPaymentSuccess or
 * onPaymentError, and each logs its own event before showing a dialog or leaving the screen.
 */
package com.obbelio.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogClickHandler2;
import app.prefs.PreferenceStore;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RazorPayAct extends BaseActivity implements PaymentResultWithDataListener {
    public PreferenceStore prefs;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_razor_pay);
        this.prefs = new PreferenceStore(this);
        Checkout.preload(getApplicationContext());
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.firebaseAnalytics = instance;
        Bundle bundle2 = android.support.v4.media.b_2.k("Subscription_Page_View", "Subscription_Page_View_DigitalCard_Plan");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        // The field was assigned just above, so this branch cannot be taken here; the payment
        // callbacks repeat the same check.
        if (firebaseAnalytics == null) {
           Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent("Subscription_Page_View", bundle2);
        Checkout checkout = new Checkout();
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
        checkout.setImage(R.mipmap.ic_launcher_square);
        try {
            JSONObject options = new JSONObject();
            PreferenceStore preferenceStore = this.prefs;
            Intrinsics.checkNotNull(preferenceStore);
            // The stored user name and number fill the checkout's name and description fields; if
            // getString returns null, JSONObject.put removes the key instead of storing a null.
            options.put("name", preferenceStore.getString("user_name"));
            PreferenceStore preferenceStore2 = this.prefs;
            Intrinsics.checkNotNull(preferenceStore2);
            options.put("description", preferenceStore2.getString("user_number"));
            options.put("currency", "INR");
            // The amount is put as the double 49900.0, while the analytics events below record the
            // price as the string "499".
            options.put("amount", (double) 49900);
            options.put("image", "https://rzp-mobile.s3.amazonaws.com/images/rzp.png");
            checkout.open(this, options);
        } catch (Exception e) {
            try {
                Log.e(getLocalClassName(), "Error in starting Razorpay Checkout", e);
            } catch (Exception e2) {
                Log.e("razorpay error", "Error in starting Razorpay Checkout", e2);
            }
        }
    }

    @Override
    public final void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        Bundle bundle = new Bundle();
        bundle.putString("Subscription_Payment_Success", "Subscription_Payment_Success_DigitalCard_Plan");
        bundle.putString("Subscription_Payment_Success_Price", "499");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent("Subscription_Payment_Success", bundle);
        new AlertDialog.Builder(this)
                .setTitle("Payment Successfully").setMessage("We Will Contact You within 24 hours. Thank you!")
                .setCancelable(false).setPositiveButton("Ok", new DialogClickHandler2(3, this)).show();
    }

    @Override
    public final void onPaymentError(int code, String response, PaymentData paymentData) {
        Bundle bundle = new Bundle();
        bundle.putString("Subscription_Payment_Fail", "Subscription_Payment_Fail_DigitalCard_Plan");
        bundle.putString("Subscription_Payment_Fail_Price", "499");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent("Subscription_Payment_Fail", bundle);
        // A duration of 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(this, "Payment Failed", 0).show();
        // Leaves the payment screen once the failure has been logged and shown.
        onBackPressed();
    }
}
