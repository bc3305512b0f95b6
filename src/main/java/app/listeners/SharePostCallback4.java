/*
 * Callbacks for SharePostActivity. The string form checks its argument for null and hides the
 * custom dialog. The no-argument form hides it and then shows the no-internet dialog with
 * NoOpActionThree as the follow-up.
 */
package app.listeners;

import com.obbelio.app.activity.SharePostActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharePostCallback4 extends Lambda implements Function1, Function0 {

    public final SharePostActivity activity;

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
        SharePostActivity sharePostActivity = this.activity;
        SessionUtilsKt.showNoInternetDialog(sharePostActivity, NoOpActionThree.INSTANCE);
        return Unit.INSTANCE;
    }

    public SharePostCallback4(SharePostActivity sharePostActivity) {
        // Lambda is given arity 1, matching the string form.
        super(1);
        this.activity = sharePostActivity;
    }
}
