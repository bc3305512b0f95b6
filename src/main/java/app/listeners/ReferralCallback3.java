package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.ReferralActivity;
import kc.Unit;
import vc.Function0;
import vc.Function1;
import wc.Intrinsics;
import wc.Lambda;

/**
 * The one-argument form hides the custom dialog and ignores the string; the no-argument form hides
 * it, then shows the no-internet dialog.
 */
public final class ReferralCallback3 extends Lambda implements Function1, Function0 {
    public final ReferralActivity activity;

    public ReferralCallback3(ReferralActivity referralActivity) {
        super(1);
        this.activity = referralActivity;
    }

    @Override // vc.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override // vc.Function0
    public Object invoke() {
        ReferralActivity referralActivity = this.activity;
        referralActivity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(referralActivity, EmptyAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
