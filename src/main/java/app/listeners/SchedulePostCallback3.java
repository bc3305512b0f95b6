/*
 * No-argument callback for the schedule-post screen. It hides the loading dialog before showing
 * the no-internet dialog, with NoOpStringCallback.instance as that dialog's action.
 */
package app.listeners;

import com.obbelio.app.activity.SchedulePostActivity;

import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SchedulePostCallback3 extends Lambda implements Function0 {

    public final SchedulePostActivity activity;

    public SchedulePostCallback3(SchedulePostActivity schedulePostActivity) {
        super(0);
        this.activity = schedulePostActivity;
    }

    public final Object invoke() {
        activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, NoOpStringCallback.instance);
        return Unit.INSTANCE;
    }
}
