/*
 * Callback run with the status response after a post is shared to social accounts. It hides the
 * loading dialog and shows the response message as a toast. It then opens the home screen in a
 * fresh task and finishes this screen.
 */
package app.listeners;

import android.content.Intent;

import com.obbelio.app.activity.HomeActivity;
import com.obbelio.app.activity.SharePostSocialActivity;

import app.model.StatusMessage;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareResultHandler extends Lambda implements Function1 {
    public final SharePostSocialActivity activity;

    public ShareResultHandler(final SharePostSocialActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p1) {
        final StatusMessage response = (StatusMessage) p1;
        Intrinsics.checkNotNullParameter(response, "it");
        activity.setCustomDialogVisible(false);
        // String.valueOf means a null message shows as the text "null" and does not throw.
        ToastUtils.show(activity, 0, String.valueOf(response.getMessage()));
        final Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK and CLEAR_TASK together
        // clear the back stack, so home becomes the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code -1 makes this a plain start that expects no result.
        activity.startActivityForResult(intent, -1, null);
        activity.finish();
        return Unit.INSTANCE;
    }
}
