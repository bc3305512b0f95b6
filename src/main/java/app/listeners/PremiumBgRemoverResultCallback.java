/*
 * Applies the background-remover plan list result to its activity, always hiding the loading
 * dialog first. A true status with at least one plan stores the plans and marks the first one
 * selected. It then copies that plan's id, price and currency into the activity, shows the list
 * through a new adapter, and records the remaining credit in preferences and on screen. A true
 * status with no plans shows a no-data toast, and a false status shows the server message.
 */
package app.listeners;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.PremiumBgRemoverActivity;

import app.adapter.BgRemoverPlanAdapter;
import app.model.BgRemoverPlanList;
import app.model.BgRemoverPlanResponse;
import app.session.helpers.ToastUtils;
import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PremiumBgRemoverResultCallback extends Lambda implements Function1 {
    public final PremiumBgRemoverActivity activity;

    public PremiumBgRemoverResultCallback(PremiumBgRemoverActivity activity) {
        super(1);
        this.activity = activity;
    }


    public final Object invoke(Object obj) {
        BgRemoverPlanList bgRemoverPlanList = (BgRemoverPlanList) obj;
        Intrinsics.checkNotNullParameter(bgRemoverPlanList, "it");
        activity.setCustomDialogVisible(false);
        Boolean status = bgRemoverPlanList.getStatus();
        // A null status throws here rather than being read as false.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            Collection<BgRemoverPlanResponse> data = bgRemoverPlanList.getData();
            // The expression yields 0 only when data is non-null and non-empty, so both a null
            // list and an empty list fall through to the no-data toast.
            if ((data != null && !data.isEmpty() ? 0 : 1) == 0) {
                ArrayList<BgRemoverPlanResponse> plans = bgRemoverPlanList.getData();
                Intrinsics.checkNotNull(plans);
                activity.plans = plans;
                BgRemoverPlanResponse bgRemoverPlanResponse = activity.plans.get(0);
                Intrinsics.checkNotNull(bgRemoverPlanResponse);
                // The first plan is preselected, and the lines below copy its id, price and
                // currency, so the activity's plan fields agree with the selected flag from the
                // start.
                bgRemoverPlanResponse.set_selected(true);
                PremiumBgRemoverActivity premiumBgRemoverActivity = activity;
                BgRemoverPlanResponse bgRemoverPlanResponse2 = activity.plans.get(0);
                Intrinsics.checkNotNull(bgRemoverPlanResponse2);
                premiumBgRemoverActivity.planId = bgRemoverPlanResponse2.getId();
                PremiumBgRemoverActivity premiumBgRemoverActivity2 = activity;
                BgRemoverPlanResponse bgRemoverPlanResponse3 = activity.plans.get(0);
                Intrinsics.checkNotNull(bgRemoverPlanResponse3);
                premiumBgRemoverActivity2.planPrice = bgRemoverPlanResponse3.getPrice();
                PremiumBgRemoverActivity premiumBgRemoverActivity3 = activity;
                BgRemoverPlanResponse bgRemoverPlanResponse4 = activity.plans.get(0);
                Intrinsics.checkNotNull(bgRemoverPlanResponse4);
                premiumBgRemoverActivity3.planCurrency = bgRemoverPlanResponse4.getCurrency();
                PremiumBgRemoverActivity activity = this.activity;
                // The adapter is built after the selection is set, so it receives plans whose
                // first entry is already flagged.
                BgRemoverPlanAdapter bgRemoverPlanAdapter = new BgRemoverPlanAdapter(activity, activity.plans);
                RecyclerView recyclerView = activity.plansRecycler;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(bgRemoverPlanAdapter);
                PreferenceStore prefs = activity.prefs;
                Intrinsics.checkNotNull(prefs);
                Integer remaining_bg_credit = bgRemoverPlanList.getRemaining_bg_credit();
                Intrinsics.checkNotNull(remaining_bg_credit);
                // A null remaining credit throws before the preference write. The count is stored
                // as text, e.g. 12 becomes "12", and the same value is then shown on screen.
                prefs.put("available_credits", String.valueOf(remaining_bg_credit.intValue()));
                TextView textView = activity.creditsText;
                Intrinsics.checkNotNull(textView);
                Integer remaining_bg_credit2 = bgRemoverPlanList.getRemaining_bg_credit();
                Intrinsics.checkNotNull(remaining_bg_credit2);
                textView.setText(String.valueOf(remaining_bg_credit2.intValue()));
                return Unit.INSTANCE;
            }
            // Reached when status is true but the plan list is null or empty; the activity's plan
            // fields and adapter are left unchanged.
            ToastUtils.show(activity, 0, "No Data Found.");
        } else {
            ToastUtils.show(activity, 0, String.valueOf(bgRemoverPlanList.getMessage()));
        }
        return Unit.INSTANCE;
    }

}
