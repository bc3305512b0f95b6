/*
 * Callback pair for ReferralActivity's referral request. The no-argument invoke hides the loading
 * dialog and opens the no-internet dialog. The one-argument invoke hides the dialog and then, on a
 * true status with data, shows the referral code, balance, earnings and the two referral counts
 * and stores the referral link; on a false status it resets the four stat views to zero. Amounts
 * are shown as the rupee_sign string, a space, then the value.
 */
package app.listeners;

import android.widget.TextView;

import app.model.GenerateReferralResponse;
import app.model.ReferralModel;
import app.session.helpers.SessionUtilsKt;

import com.obbelio.app.R;
import com.obbelio.app.activity.ReferralActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferralResponseHandler extends Lambda implements Function1, Function0 {

    public final ReferralActivity activity;

    public ReferralResponseHandler(ReferralActivity activity) {
        // Records arity 1, although a no-argument invoke is also provided.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, EmptyTask.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0) {
        GenerateReferralResponse response = (GenerateReferralResponse) p0;
        Intrinsics.checkNotNullParameter(response, "it");
        this.activity.setCustomDialogVisible(false);
        Boolean status = response.getStatus();
        // A null status throws here instead of being treated as false.
        Intrinsics.checkNotNull(status);
        if (status) {
            // A true status with null data leaves every view and the stored link unchanged.
            if (response.getData() != null) {
                TextView referralCodeView = this.activity.referralLinkText;
                Intrinsics.checkNotNull(referralCodeView);
                ReferralModel referralModel = response.getData();
                Intrinsics.checkNotNull(referralModel);
                referralCodeView.setText(String.valueOf(referralModel.getReferral_code()));
                ReferralActivity referralActivity = this.activity;
                ReferralModel referralModel2 = response.getData();
                Intrinsics.checkNotNull(referralModel2);
                // Kept on the activity rather than shown; String.valueOf makes a missing link the
                // text "null" instead of null.
                referralActivity.referralLink = String.valueOf(referralModel2.getReferral_link());
                TextView currentBalanceView = this.activity.currentBalanceText;
                Intrinsics.checkNotNull(currentBalanceView);
                String rupeeSign = this.activity.getString(R.string.rupee_sign);
                ReferralModel referralModel3 = response.getData();
                Intrinsics.checkNotNull(referralModel3);
                // For a balance of 150 the view reads rupee_sign, a space, then 150; the amount is
                // appended as returned, with no number formatting.
                currentBalanceView.setText(rupeeSign + " " + referralModel3.getCurrent_balance());
                TextView totalEarningView = this.activity.totalEarningText;
                Intrinsics.checkNotNull(totalEarningView);
                String rupeeSign2 = this.activity.getString(R.string.rupee_sign);
                ReferralModel referralModel4 = response.getData();
                Intrinsics.checkNotNull(referralModel4);
                // Same layout as the balance line, using the total earning from the response.
                totalEarningView.setText(rupeeSign2 + " " + referralModel4.getTotal_earning());
                TextView totalRegisterView = this.activity.totalRegisterText;
                Intrinsics.checkNotNull(totalRegisterView);
                ReferralModel referralModel5 = response.getData();
                Intrinsics.checkNotNull(referralModel5);
                // Shown as a plain count with no currency sign.
                totalRegisterView.setText(String.valueOf(referralModel5.getTotal_referral_users()));
                TextView totalPurchaseView = this.activity.totalPurchaseText;
                Intrinsics.checkNotNull(totalPurchaseView);
                ReferralModel referralModel6 = response.getData();
                Intrinsics.checkNotNull(referralModel6);
                // The purchase view shows the getTotal_preminum_referral_users count, again with
                // no currency sign.
                totalPurchaseView.setText(String.valueOf(referralModel6.getTotal_preminum_referral_users()));
            }
        } else {
            // On a false status the referral code view and stored link are left as they were; only
            // the four stat views are reset, the amounts to rupee_sign plus " 0" and the counts to
            // "0".
            TextView totalEarningView = this.activity.totalEarningText;
            Intrinsics.checkNotNull(totalEarningView);
            totalEarningView.setText(this.activity.getString(R.string.rupee_sign) + " 0");
            TextView currentBalanceView = this.activity.currentBalanceText;
            Intrinsics.checkNotNull(currentBalanceView);
            currentBalanceView.setText(this.activity.getString(R.string.rupee_sign) + " 0");
            TextView totalRegisterView = this.activity.totalRegisterText;
            Intrinsics.checkNotNull(totalRegisterView);
            totalRegisterView.setText("0");
            TextView totalPurchaseView = this.activity.totalPurchaseText;
            Intrinsics.checkNotNull(totalPurchaseView);
            totalPurchaseView.setText("0");
        }
        return Unit.INSTANCE;
    }
}
