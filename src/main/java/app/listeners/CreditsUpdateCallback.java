/*
 * Handles the reply to a background-remover plan purchase. It hides the activity's loading overlay
 * and shows the server message as a toast. On success it also stores the new credit count under
 * "available_credits" and puts it in the activity's credits text. The activity's prefs and
 * creditsText must be set before a successful reply with data arrives, since that path asserts
 * both are non-null.
 */
package app.listeners;

import android.widget.TextView;

import app.model.PurchaseBgRemoverPlan;
import app.model.PurchaseBgRemoverPlanResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;
import com.obbelio.app.activity.PremiumBgRemoverActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin function of one argument, so the network layer can call it with the parsed purchase
 * response.
 */
public final class CreditsUpdateCallback extends Lambda implements Function1 {
    public final PremiumBgRemoverActivity activity;

    public CreditsUpdateCallback(PremiumBgRemoverActivity premiumBgRemoverActivity) {
        super(1);
        this.activity = premiumBgRemoverActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PurchaseBgRemoverPlanResponse purchaseBgRemoverPlanResponse = (PurchaseBgRemoverPlanResponse) obj;
        Intrinsics.checkNotNullParameter(purchaseBgRemoverPlanResponse, "it");
        // The overlay is hidden before the status is read, so it goes away on both outcomes.
        this.activity.setCustomDialogVisible(false);
        Boolean status = purchaseBgRemoverPlanResponse.getStatus();
        // A reply with no status flag throws here instead of being treated as a failure.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            PremiumBgRemoverActivity premiumBgRemoverActivity = this.activity;
            ToastUtils.showToast(premiumBgRemoverActivity, 0, String.valueOf(purchaseBgRemoverPlanResponse.getMessage()));
            // A successful reply with no data still shows the toast but leaves the stored and
            // displayed credits unchanged.
            if (purchaseBgRemoverPlanResponse.getData() != null) {
                PreferenceStore preferenceStore = this.activity.prefs;
                Intrinsics.checkNotNull(preferenceStore);
                PurchaseBgRemoverPlan data = purchaseBgRemoverPlanResponse.getData();
                Intrinsics.checkNotNull(data);
                Integer newCredit = data.getNew_credit();
                Intrinsics.checkNotNull(newCredit);
                // The count is stored as decimal text, e.g. new_credit 25 becomes "25", the same
                // text placed in the label below.
                preferenceStore.putString("available_credits", String.valueOf(newCredit.intValue()));
                TextView textView = this.activity.creditsText;
                Intrinsics.checkNotNull(textView);
                PurchaseBgRemoverPlan data2 = purchaseBgRemoverPlanResponse.getData();
                Intrinsics.checkNotNull(data2);
                Integer newCredit2 = data2.getNew_credit();
                Intrinsics.checkNotNull(newCredit2);
                textView.setText(String.valueOf(newCredit2.intValue()));
            }
        } else {
            PremiumBgRemoverActivity premiumBgRemoverActivity2 = this.activity;
            ToastUtils.showToast(premiumBgRemoverActivity2, 0, String.valueOf(purchaseBgRemoverPlanResponse.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
