/*
 * Handles a SocialLinkedListInstagramResponse for SharePostActivity. It shows the response message
 * as a toast, reloads the linked accounts on success, and then hides the activity's custom dialog
 * unless an earlier check has thrown.
 */
package app.listeners;

import com.obbelio.app.activity.SharePostActivity;
import app.model.SocialLinkedListInstagramResponse;
import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareResultCallback extends Lambda implements Function1 {
    public final SharePostActivity activity;

    public ShareResultCallback(SharePostActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        SocialLinkedListInstagramResponse it = (SocialLinkedListInstagramResponse) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean status = it.getStatus();
        Intrinsics.checkNotNull(status);
        if (!status) {
            SharePostActivity sharePostActivity = this.activity;
            String message = it.getMessage();
            Intrinsics.checkNotNull(message);
            ToastUtils.showToast(sharePostActivity, 0, message);
        } else {
            // String.valueOf turns a null message into the text "null" here, whereas the other
            // branch throws on a null message.
            ToastUtils.showToast(this.activity, 0, String.valueOf(it.getMessage()));
            try {
                // Any exception from the reload is swallowed, so execution still reaches the line
                // that hides the dialog.
                this.activity.loadLinkedAccounts();
            } catch (Exception e) {
            }
        }
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
