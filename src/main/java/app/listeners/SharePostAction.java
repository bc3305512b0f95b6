/*
 * Zero-argument action for the social share screen. It hides the loading dialog, opens the
 * no-internet dialog with NoOpAction3.INSTANCE as its callback, and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.SharePostSocialActivity;

import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharePostAction extends Lambda implements Function0 {
    public final SharePostSocialActivity activity;

    /**
     * super(0) gives the lambda arity zero to match Function0's invoke().
     */
    public SharePostAction(SharePostSocialActivity sharePostSocialActivity) {
        super(0);
        this.activity = sharePostSocialActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SharePostSocialActivity sharePostSocialActivity = this.activity;
        sharePostSocialActivity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, NoOpAction3.INSTANCE);
        return Unit.INSTANCE;
    }
}
