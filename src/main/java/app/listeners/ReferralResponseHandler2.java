/*
 * Handles a referral response. It always hides the loader first, then shows a toast with the
 * response message only when the status is true.
 */
package app.listeners;

import com.obbelio.app.activity.ReferralActivity;

import app.session.helpers.ToastUtils;
import app.model.ReferralResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferralResponseHandler2 extends Lambda implements Function1 {
    public final ReferralActivity activity;

    public ReferralResponseHandler2(ReferralActivity referralActivity) {
        super(1);
        this.activity = referralActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReferralResponse referralResponse = (ReferralResponse) obj;
        Intrinsics.checkNotNullParameter(referralResponse, "it");
        ReferralActivity referralActivity = this.activity;
        referralActivity.setCustomDialogVisible(false);
        Boolean status = referralResponse.getStatus();
        // A missing status throws here, after the loader is already hidden. A false status ends
        // quietly with no toast.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            ToastUtils.showToast(this.activity, 0, String.valueOf(referralResponse.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
