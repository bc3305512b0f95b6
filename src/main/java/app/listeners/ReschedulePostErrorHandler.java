/*
 * Error callback for the reschedule screen: it receives a message string, hides the activity's
 * custom progress dialog and shows the message as a toast.
 */
package app.listeners;

import app.session.helpers.ToastUtils;
import com.obbelio.app.activity.ReschedulePostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReschedulePostErrorHandler extends Lambda implements Function1 {

    public final ReschedulePostActivity activity;

    public ReschedulePostErrorHandler(ReschedulePostActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument must be a String; another type fails with ClassCastException before the
        // dialog is hidden.
        String it = (String) p;

        this.activity.setCustomDialogVisible(false);
        ToastUtils.showToast(this.activity, 0, it);
        return Unit.INSTANCE;
    }
}
