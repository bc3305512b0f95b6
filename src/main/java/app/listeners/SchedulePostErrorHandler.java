/*
 * Error callback for SchedulePostActivity that takes a message string, hides the progress dialog
 * and shows the message in a toast.
 */
package app.listeners;

import app.session.helpers.ToastUtils;

import com.obbelio.app.activity.SchedulePostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SchedulePostErrorHandler extends Lambda implements Function1 {
    public final SchedulePostActivity activity;

    public SchedulePostErrorHandler(SchedulePostActivity schedulePostActivity) {
        super(1);
        this.activity = schedulePostActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null message throws here, before the dialog is hidden.
        Intrinsics.checkNotNullParameter(str, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.showToast(this.activity, 0, str);
        return Unit.INSTANCE;
    }
}
