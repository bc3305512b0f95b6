package app.listeners;

import android.app.Dialog;

import app.model.SocialLinkedListResponse;
import app.session.helpers.SessionUtilsKt;

import com.obbelio.app.activity.SharePostActivity;

/**
 * Serves both outcomes of the share request: a() for the no-connection path and c() for the server
 * response.
 */
public final class SharePostResultHandler extends wc.i_2 implements vc.l_2, vc.a_2 {
    public final SharePostActivity activity;

    public SharePostResultHandler(SharePostActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object a() {
        // The progress dialog is hidden first so it does not stay up behind the no-internet
        // dialog.
        activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, NoOpAction8.INSTANCE);
        return kc.i_2.a;
    }

    @Override
    public Object c(Object obj) {
        SocialLinkedListResponse it = (SocialLinkedListResponse) obj;
        wc.h_2.f(it, "it");
        Boolean status = it.getStatus();
        wc.h_2.c(status);
        // Only a true status dismisses the share dialog and reports completion. The progress
        // dialog is hidden on either status.
        if (status.booleanValue()) {
            try {
                Dialog shareDialog = activity.shareDialog;
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                activity.onShareCompleted();
            } catch (Exception unused) {
            }
        }
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
