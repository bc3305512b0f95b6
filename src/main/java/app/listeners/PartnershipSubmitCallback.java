/*
 * Callbacks for the partnership form's submit request. The no-argument form handles a failed
 * connection by hiding the loader and showing the no-internet dialog. The one-argument form
 * handles the server's StatusMessage by showing its message and closing the form only on success.
 */
package app.listeners;

import com.obbelio.app.activity.PartnershipWithUsFormActivity;

import app.model.StatusMessage;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PartnershipSubmitCallback extends Lambda implements Function1, Function0 {
    public final PartnershipWithUsFormActivity activity;

    public PartnershipSubmitCallback(PartnershipWithUsFormActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        // PageIdMapper3.NOOP is passed as the dialog's action.
        SessionUtilsKt.showNoInternetDialog(this.activity, PageIdMapper3.NOOP);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        // A null status throws at the not-null check before any toast. A null message is shown as
        // the text "null" by String.valueOf.
        StatusMessage it = (StatusMessage)value;
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        Boolean status = it.getStatus();
        Intrinsics.checkNotNull(status);
        // The same message is shown in both branches, and only a true status calls finish().
        if (status) {
            ToastUtils.showToast(this.activity, 0, String.valueOf(it.getMessage()));
            this.activity.finish();
        } else {
            ToastUtils.showToast(this.activity, 0, String.valueOf(it.getMessage()));
        }

        return Unit.INSTANCE;
    }
}
