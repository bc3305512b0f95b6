/*
 * One-argument callback for the referral screen. It takes a String result, rejects null with
 * Kotlin's parameter check and hides the loading dialog.
 */
package app.listeners;

import com.obbelio.app.activity.ReferralActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferralLoadingContinuation extends Lambda implements Function1 {

    public final ReferralActivity activity;

    public ReferralLoadingContinuation(ReferralActivity referralActivity) {
        super(1);
        this.activity = referralActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException here, so the dialog stays visible.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
