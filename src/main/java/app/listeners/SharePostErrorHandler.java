/*
 * Error callback for the share-post screen: it only hides the loading dialog and shows nothing to
 * the user, though the error message must still be a non-null String.
 */
package app.listeners;

import com.obbelio.app.activity.SharePostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharePostErrorHandler extends Lambda implements Function1 {
    public final SharePostActivity activity;

    public SharePostErrorHandler(SharePostActivity sharePostActivity) {
        super(1);
        this.activity = sharePostActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
