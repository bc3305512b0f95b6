/*
 * Serves as two callbacks for the share screen. The no-argument invoke handles a failed call: it
 * hides the loading dialog and shows the no-internet dialog with NoOpAction8.instance. The
 * one-argument invoke handles a linked-accounts response.
 */
package app.listeners;

import android.app.Dialog;

import app.model.SocialLinkedListResponse;
import app.session.helpers.SessionUtilsKt;

import com.obbelio.app.activity.SharePostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharePostResultHandler extends Lambda implements Function1, Function0 {
    public final SharePostActivity activity;

    public SharePostResultHandler(SharePostActivity activity) {
        // super(1) records an arity of one, even though the object also works as a no-argument
        // function.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, NoOpAction8.instance);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        SocialLinkedListResponse it = (SocialLinkedListResponse) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean status = it.getStatus();
        Intrinsics.checkNotNull(status);
        // On a true status the pages dialog is dismissed if present and the linked accounts are
        // reloaded; errors there are swallowed, and the loading dialog is hidden either way.
        if (status.booleanValue()) {
            try {
                Dialog shareDialog = activity.pagesDialog;
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                activity.loadLinkedAccounts();
            } catch (Exception unused) {
            }
        }
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
