/*
 * A referral screen callback with two forms. Invoked with an argument, it only hides the custom
 * dialog. Invoked with none, it also shows the no-internet dialog, passing NoOpAction7.INSTANCE.
 * Both forms return Unit.
 */
package app.listeners;

import app.session.helpers.SessionUtilsKt;

import com.obbelio.app.activity.ReferralActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReferralCallback extends Lambda implements Function1, Function0 {

    public final ReferralActivity activity;

    public ReferralCallback(ReferralActivity referralactivity) {
        super(1);
        activity = referralactivity;
    }

    @Override
    public final Object invoke(Object obj) {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, NoOpAction7.INSTANCE);
        return Unit.INSTANCE;
    }
}
