/*
 * Callback for SharePostActivity that receives a SocialLinkedListResponse and clears the
 * activity's loading state.
 */
package app.listeners;

import com.obbelio.app.activity.SharePostActivity;

import app.model.SocialLinkedListResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharePostContinuation extends Lambda implements Function1 {
    public final SharePostActivity activity;

    public SharePostContinuation(SharePostActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SocialLinkedListResponse it = (SocialLinkedListResponse) obj;
        Intrinsics.checkNotNullParameter(it, "it");

        Boolean status = it.getStatus();
        Intrinsics.checkNotNull(status);
        // The status is only checked for null. Loading clears for true and false alike, but a null
        // status throws first and leaves loading on.
        status.booleanValue();
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
