package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.ViewScheduleActivity;

public final class ViewScheduleCallback extends wc.i_2 implements vc.l_2, vc.a_2 {

    public final ViewScheduleActivity activity;

    public ViewScheduleCallback(ViewScheduleActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The result value is ignored, and success only hides the progress dialog.
     */
    @Override
    public Object c(Object p) {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object a() {
        // The failure path hides the progress dialog first, then opens the no-internet dialog with
        // ViewScheduleTask.INSTANCE.
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, ViewScheduleTask.INSTANCE);
        return kc.i_2.a;
    }
}
