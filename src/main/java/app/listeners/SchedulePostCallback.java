/*
 * A Kotlin one-argument callback for the schedule-post edit screen that expects a String. It hides
 * the custom dialog and shows that string as a toast. Any other argument type throws
 * ClassCastException at the cast.
 */
package app.listeners;

import app.session.helpers.ToastUtils;

import com.obbelio.app.activity.EditSchedulePostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SchedulePostCallback extends Lambda implements Function1 {

    public final EditSchedulePostActivity activity;

    public SchedulePostCallback(EditSchedulePostActivity editschedulepostactivity) {
        super(1);
        activity = editschedulepostactivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String s = (String) obj;
        activity.setCustomDialogVisible(false);
        ToastUtils.showToast(activity, 0, s);
        return Unit.INSTANCE;
    }
}
