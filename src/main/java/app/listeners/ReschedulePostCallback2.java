/*
 * Callback for the reschedule screen. It hides the screen's custom dialog, then shows the
 * no-internet dialog and passes UpdateBusinessDismissCallback.instance as that dialog's handler.
 */
package app.listeners;

import com.obbelio.app.activity.ReschedulePostActivity;
import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReschedulePostCallback2 extends Lambda implements Function0 {
    public final ReschedulePostActivity activity;

    public ReschedulePostCallback2(ReschedulePostActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, UpdateBusinessDismissCallback.instance);
        return Unit.INSTANCE;
    }
}
