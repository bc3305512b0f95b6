/*
 * Handles a PurchasePlanResponse on the premium screen. It always hides the loading dialog. When
 * status is true, it shows the pending-approval toast, sets isChangeBusiness and isAddBusiness in
 * the session store and leaves the screen. The response is logged whenever status is not null.
 */
package app.listeners;

import android.util.Log;

import com.obbelio.app.activity.PremiumActivity;

import app.model.PurchasePlanResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PremiumRequestContinuation extends Lambda implements Function1 {

    public final PremiumActivity activity;

    public PremiumRequestContinuation(PremiumActivity premiumActivity) {
        super(1);
        this.activity = premiumActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PurchasePlanResponse purchasePlanResponse = (PurchasePlanResponse) obj;
        Intrinsics.checkNotNullParameter(purchasePlanResponse, "it");
        this.activity.setCustomDialogVisible(false);
        Boolean status = purchasePlanResponse.getStatus();
        // A null status throws NullPointerException here, so neither the flags nor the log line
        // are reached.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            ToastUtils.showToast(this.activity, 0, "Your business will approve within 24 hours.");
            PreferenceStore store = this.activity.sessionManager;
            Intrinsics.checkNotNull(store);
            store.putBoolean("isChangeBusiness", true);
            PreferenceStore store2 = this.activity.sessionManager;
            Intrinsics.checkNotNull(store2);
            store2.putBoolean("isAddBusiness", true);
            // Back navigation comes after both flags are written, so the screen returned to can
            // already read them.
            this.activity.onBackPressed();
        }
        // Logged on both outcomes, using the response's toString.
        Log.d("Response", String.valueOf(purchasePlanResponse));
        return Unit.INSTANCE;
    }
}
