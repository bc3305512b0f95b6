/*
 * Handles the linked social accounts response on the share screen. A true status closes the pages
 * dialog if it is open and reloads the linked accounts. The loading dialog is hidden whatever the
 * status.
 */
package app.listeners;

import android.app.Dialog;

import com.obbelio.app.activity.SharePostActivity;

import app.model.SocialLinkedListResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharePostResultCallback extends Lambda implements Function1 {

    public final SharePostActivity activity;

    public SharePostResultCallback(SharePostActivity sharePostActivity) {
        super(1);
        this.activity = sharePostActivity;
    }

    public final Object invoke(Object obj) {
        SocialLinkedListResponse socialLinkedListResponse = (SocialLinkedListResponse) obj;
        Intrinsics.checkNotNullParameter(socialLinkedListResponse, "it");
        Boolean status = socialLinkedListResponse.getStatus();
        // A null status throws here, before the loader is hidden.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            // Exceptions from the dismiss or the reload are caught and dropped, so the loading
            // dialog below is still hidden.
            try {
                Dialog pagesDialog = activity.pagesDialog;
                if (pagesDialog != null) {
                    pagesDialog.dismiss();
                }
                activity.loadLinkedAccounts();
            } catch (Exception unused) {
            }
        }
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
