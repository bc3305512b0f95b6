package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for Razorpay's Checkout (com.razorpay:checkout), whose checkout screen is a payment
 * service that can't run here; this class replaces the library's Checkout, the rest of the
 * library stays. open() answers the activity (a PaymentResultWithDataListener or
 * PaymentResultListener) on the main looper: unpaid, a payment error PAYMENT_CANCELED. Only a test
 * may set {@link #gateway} (package-private), the provider that then answers a payment.
 */
public class Checkout {
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_OPTIONS = 3;
    public static final int PAYMENT_CANCELED = 0;
    public static final int TLS_ERROR = 6;
    public static final int INCOMPATIBLE_PLUGIN = 7;
    public static final int RZP_REQUEST_CODE = 62442;

    /** The payment provider: the payment of an order id and amount (smallest unit), or null. */
    interface Gateway {
        PaymentData pay(String orderId, long amount);
    }

    /** Set only by tests; unset, every checkout answers unpaid. */
    static Gateway gateway;

    private String keyId;
    private int image;

    public static void preload(Context context) {
    }

    public final void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public final void open(Activity activity, JSONObject options) {
        String orderId = options.optString("order_id", "");
        PaymentData payment = gateway == null ? null : gateway.pay(orderId, Math.round(options.optDouble("amount", 0)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (payment != null) {
                if (activity instanceof PaymentResultWithDataListener) {
                    ((PaymentResultWithDataListener) activity).onPaymentSuccess(payment.getPaymentId(), payment);
                } else if (activity instanceof PaymentResultListener) {
                    ((PaymentResultListener) activity).onPaymentSuccess(payment.getPaymentId());
                }
                return;
            }
            PaymentData data = new PaymentData();
            data.setOrderId(orderId);
            if (activity instanceof PaymentResultWithDataListener) {
                ((PaymentResultWithDataListener) activity).onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user", data);
            } else if (activity instanceof PaymentResultListener) {
                ((PaymentResultListener) activity).onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user");
            }
        });
    }
}
