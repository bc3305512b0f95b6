package app.listeners;

import app.session.helpers.ToastUtils;

import com.obbelio.app.activity.EditSchedulePostActivity;

/**
 * Expects a String message. It hides the dialog, then shows the message as a toast; any other
 * argument type fails the cast.
 */
public final class SchedulePostCallback extends wc.i_2 implements vc.l_2 {

    public final EditSchedulePostActivity activity;

    public SchedulePostCallback(EditSchedulePostActivity editschedulepostactivity) {
        super();
        activity = editschedulepostactivity;
    }

    @Override
    public final Object c(Object obj) {
        String s = (String) obj;
        activity.setCustomDialogVisible(false);
        ToastUtils.showToast(activity, 0, s);
        return kc.i_2.a;
    }
}
