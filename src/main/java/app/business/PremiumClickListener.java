/*
 * Opens the premium plan screen for one business when a view is clicked. The screen is started
 * from the account fragment's host activity, with the business id plus fixed type, plan and
 * plan-type extras.
 */
package app.business;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbelio.app.activity.PremiumActivity;

import app.model.BusinessInfo;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumClickListener implements View.OnClickListener {
    public final int index;
    public final AccountFragment owner;
    public final BusinessInfo business;

    public PremiumClickListener(AccountFragment accountFragment, BusinessInfo businessInfo, int index) {
        this.index = index;
        this.owner = accountFragment;
        this.business = businessInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches build the same intent, so every index gives the same result.
        switch (this.index) {
            case 0:
                AccountFragment accountFragment = this.owner;
                BusinessInfo businessInfo = this.business;
                int code = AccountFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // requireActivity throws if the fragment has been detached by the time of the
                // click.
                ComponentActivity activity = accountFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                Intent intent = new Intent(activity, PremiumActivity.class);
                // The business id must be non-null, or the check throws before anything is
                // launched.
                Integer busiId = businessInfo.getBusi_id();
                Intrinsics.checkNotNull(busiId);
                // The id is sent as text; for example, 42 becomes "42".
                intent.putExtra("business_id", String.valueOf(busiId.intValue()));
                // The business type, plan id and plan type are fixed strings for this click.
                intent.putExtra("business_type", "1");
                intent.putExtra("plan_id", "1");
                intent.putExtra("plan_type", "new");
                // Request code -1 means PremiumActivity returns no result to this activity.
                activity.startActivityForResult(intent, -1, null);
                return;
            default:
                AccountFragment accountFragment2 = this.owner;
                BusinessInfo businessInfo2 = this.business;
                int code2 = AccountFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(accountFragment2, "this$0");
                ComponentActivity activity2 = accountFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                Intent intent2 = new Intent(activity2, PremiumActivity.class);
                Integer busiId2 = businessInfo2.getBusi_id();
                Intrinsics.checkNotNull(busiId2);
                intent2.putExtra("business_id", String.valueOf(busiId2.intValue()));
                intent2.putExtra("business_type", "1");
                intent2.putExtra("plan_id", "1");
                intent2.putExtra("plan_type", "new");
                activity2.startActivityForResult(intent2, -1, null);
                return;
        }
    }
}
