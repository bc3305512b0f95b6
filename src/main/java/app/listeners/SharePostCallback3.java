/*
 * Two callback shapes for the share post screen, both hiding its loading dialog. The no-argument
 * form also shows the no-internet dialog with UnitNoOpAction.instance as its action. The
 * one-argument form only requires a non-null string, which it ignores.
 */
package app.listeners;

import com.obbelio.app.activity.SharePostActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SharePostCallback3 extends Lambda implements Function1, Function0 {

    public final SharePostActivity activity;

    public SharePostCallback3(SharePostActivity sharePostActivity) {
        // Lambda is given arity 1, matching the one-argument form.
        super(1);
        this.activity = sharePostActivity;
    }

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity,UnitNoOpAction.instance);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((String) object, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
