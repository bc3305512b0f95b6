package app.listeners;

import com.obbelio.app.activity.ReferralActivity;

import kc.Unit;
import vc.Function1;
import wc.Intrinsics;
import wc.Lambda;

/**
 * Hides the loading dialog once a string result arrives. The string itself is not used.
 */
public final class ReferralLoadingContinuation extends Lambda implements Function1 {

    public final ReferralActivity activity;

    public ReferralLoadingContinuation(ReferralActivity referralActivity) {
        super();
        this.activity = referralActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.f((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
