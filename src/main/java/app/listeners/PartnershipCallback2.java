/*
 * Callbacks for the partnership form's network call, with two entry points. The no-argument form
 * hides the progress dialog and shows the no-internet dialog, passing SocialUrlMapper.INSTANCE to
 * it. The one-argument form takes a message string, hides the progress dialog and otherwise
 * ignores the message.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PartnershipCallback2 extends Lambda implements Function1, Function0 {
    public final com.obbelio.app.activity.PartnershipWithUsFormActivity activity;

    public PartnershipCallback2(com.obbelio.app.activity.PartnershipWithUsFormActivity partnershipWithUsFormActivity) {
        super(1);
        this.activity = partnershipWithUsFormActivity;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        app.session.helpers.SessionUtilsKt.showNoInternetDialog(this.activity, SocialUrlMapper.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((java.lang.String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
