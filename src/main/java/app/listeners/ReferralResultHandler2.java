/*
 * Handles a referral response by hiding the referral screen's custom dialog and, when the response
 * status is true, showing the response message as a toast.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.obbelio.app.activity.ReferralActivity;

import app.model.ReferralResponse;
import app.session.helpers.ToastUtils;

public final class ReferralResultHandler2 extends Lambda  implements Function1 {
        public final ReferralActivity activity;
        public ReferralResultHandler2(ReferralActivity referralActivity) {
            super(1);
            this.activity = referralActivity;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            ReferralResponse referralResponse = (ReferralResponse) obj;
            Intrinsics.checkNotNullParameter(referralResponse, "it");
            ReferralActivity referralActivity = this.activity;
            referralActivity.setCustomDialogVisible(false);
            // The dialog is hidden before the status is read, so it closes whether the status is
            // true or false. A null status throws NullPointerException at checkNotNull, and false
            // produces no toast.
            Boolean status = referralResponse.getStatus();
            Intrinsics.checkNotNull(status);
            if (status.booleanValue()) {
                ToastUtils.show(referralActivity, 0, String.valueOf(referralResponse.getMessage()));
            }
            return Unit.INSTANCE;
        }
    }
