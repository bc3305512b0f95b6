/*
 * Error callback for SharePostSocialActivity that hides its custom dialog and shows the received
 * String as the message.
 */
package app.listeners;

import com.obbelio.app.activity.SharePostSocialActivity;

import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocialErrorHandler extends Lambda implements Function1 {
    public final SharePostSocialActivity activity;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        this.activity.setCustomDialogVisible(false);
        // Unlike the fixed-text handlers, the text comes straight from the caller, so an empty
        // string is passed through as it is.
        ToastUtils.show(this.activity, 0, str);
        return Unit.INSTANCE;
    }

    public SocialErrorHandler(SharePostSocialActivity sharePostSocialActivity) {
        super(1);
        this.activity = sharePostSocialActivity;
    }
}
