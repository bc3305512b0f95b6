/*
 * Callback pair for the referral screen. The string form only hides the custom dialog. The
 * no-argument form hides it and then shows the no-connection dialog with UnitCallback.INSTANCE as
 * its action.
 */
package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.ReferralActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferralCallback3 extends Lambda implements Function1, Function0 {
    public final ReferralActivity activity;

    public ReferralCallback3(ReferralActivity referralActivity) {
        super(1);
        this.activity = referralActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // The string's value is never used; only its null check and cast can throw.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override // Function0
    public Object invoke() {
        ReferralActivity referralActivity = this.activity;
        referralActivity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(referralActivity, UnitCallback.INSTANCE);
        return Unit.INSTANCE;
    }
}
