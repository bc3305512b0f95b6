/*
 * Handles the result of creating a premium order for PremiumActivity. Called with no argument, it
 * hides the loading dialog and calls showNoInternetDialog. Called with a CreateOrderResponse, it
 * hides the dialog, and when the status is true and data is present it stores the order id on the
 * activity and opens a Razorpay Checkout whose options carry the user's name and number, the plan
 * price and that order id. Any exception while building or opening the checkout is logged, not
 * thrown.
 */
package app.listeners;

import android.util.Log;

import com.obbelio.app.R;
import com.obbelio.app.activity.PremiumActivity;

import org.json.JSONObject;

import app.model.CreateOrderData;
import app.model.CreateOrderResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PremiumPaymentHandler extends Lambda implements Function1, Function0 {
    public final PremiumActivity activity;

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, UnitCallback.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        CreateOrderResponse createOrderResponse = (CreateOrderResponse) obj;
        Intrinsics.checkNotNullParameter(createOrderResponse, "it");
        this.activity.setCustomDialogVisible(false);
        Boolean status = createOrderResponse.getStatus();
        // A null status throws here; a false status or null data ends silently after the dialog is
        // hidden, and no checkout opens.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue() && createOrderResponse.getData() != null) {
            PremiumActivity premiumActivity = this.activity;
            CreateOrderData data = createOrderResponse.getData();
            Intrinsics.checkNotNull(data);
            // The id is stored on the activity first, and that same field is read back into the
            // order_id option below.
            premiumActivity.orderId = data.getOrder_id();
            PremiumActivity premiumActivity2 = this.activity;
            premiumActivity2.getClass();
            com.razorpay.Checkout checkout = new com.razorpay.Checkout();
            checkout.setImage(R.mipmap.ic_launcher_square);
            checkout.setKeyID("RAZORPAY_KEY_ID_PLACEHOLDER");
            try {
                JSONObject jSONObject = new JSONObject();
                PreferenceStore session = premiumActivity2.sessionManager;
                Intrinsics.checkNotNull(session);
                jSONObject.put("name", session.getString("user_name"));
                PreferenceStore session2 = premiumActivity2.sessionManager;
                Intrinsics.checkNotNull(session2);
                jSONObject.put("description", session2.getString("user_number"));
                jSONObject.put("currency", "INR");
                String str = premiumActivity2.planPrice;
                // planPrice must parse as a whole number, for example 499 becomes an amount of
                // 49900.0; a non-numeric string throws NumberFormatException, which the catch logs
                // instead of opening checkout.
                Intrinsics.checkNotNull(str);
                // Razorpay expects the amount in the smallest currency unit
                jSONObject.put("amount", (double) (Integer.parseInt(str) * 100));
                jSONObject.put("image", "https://rzp-mobile.s3.amazonaws.com/images/rzp.png");
                jSONObject.put("order_id", premiumActivity2.orderId);
                JSONObject jSONObject2 = new JSONObject();
                PreferenceStore session3 = premiumActivity2.sessionManager;
                Intrinsics.checkNotNull(session3);
                // The prefill contact reuses user_number, the same value sent as the description
                // above.
                jSONObject2.put("contact", session3.getString("user_number"));
                jSONObject.put("prefill", jSONObject2);
                Log.d(premiumActivity2.getLocalClassName(), jSONObject.toString());
                checkout.open(premiumActivity2, jSONObject);
            } catch (Exception e) {
                Log.e(premiumActivity2.getLocalClassName(), "Error in starting Razorpay Checkout", e);
            }
        }
        return Unit.INSTANCE;
    }

    public PremiumPaymentHandler(PremiumActivity premiumActivity) {
        super(1);
        this.activity = premiumActivity;
    }
}
