/*
 * Callback pair for the share-post screen. With no argument, it hides the custom dialog and shows
 * the no-connection dialog, using EmptyCallback.instance as its action. With a string, it only
 * hides the custom dialog.
 */
package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.SharePostSocialActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharePostSocialCallback extends Lambda implements Function1, Function0 {
    public final SharePostSocialActivity activity;

    public SharePostSocialCallback(SharePostSocialActivity sharePostSocialActivity) {
        super(1);
        this.activity = sharePostSocialActivity;
    }

    @Override // Function0
    public Object invoke() {
        SharePostSocialActivity sharePostSocialActivity = this.activity;
        sharePostSocialActivity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(sharePostSocialActivity, EmptyCallback.instance);
        return Unit.INSTANCE;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        // Only the null check uses the string; a non-String argument fails the cast before that.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
