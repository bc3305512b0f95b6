/*
 * Callbacks for the share screen that hide its loading overlay. With a string argument, that is
 * all they do. With no argument, they also open the no-internet dialog, passing NoOpCallback3 as
 * its action.
 */
package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.SharePostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharePostCallback extends Lambda implements Function1, Function0 {
    public final SharePostActivity activity;

    public SharePostCallback(SharePostActivity sharePostActivity) {
        super(1);
        this.activity = sharePostActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        // The string is null-checked but never shown to the user.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        // The overlay is hidden before the no-internet dialog opens, so the two are not shown
        // together.
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, NoOpCallback3.INSTANCE);
        return Unit.INSTANCE;
    }
}
