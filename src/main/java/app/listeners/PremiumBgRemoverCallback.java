/*
 * Callbacks for PremiumBgRemoverActivity, and both forms hide its custom dialog. The string form
 * uses its text only for a null check. The no-argument form also shows the no-internet dialog with
 * NoopCallback as the follow-up.
 */
package app.listeners;

import com.obbelio.app.activity.PremiumBgRemoverActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PremiumBgRemoverCallback extends Lambda implements Function1, Function0 {

    public final PremiumBgRemoverActivity activity;

    @Override
    public Object invoke(Object obj) {
        // A null string throws here, before the dialog is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        PremiumBgRemoverActivity bgRemoverActivity = this.activity;
        // The custom dialog is hidden before the no-internet dialog is requested.
        SessionUtilsKt.showNoInternetDialog(bgRemoverActivity, NoopCallback.INSTANCE);
        return Unit.INSTANCE;
    }

    public PremiumBgRemoverCallback(PremiumBgRemoverActivity activity) {
        super(1);
        this.activity = activity;
    }
}
