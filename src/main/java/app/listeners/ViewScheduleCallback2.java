package app.listeners;

import android.widget.Toast;

import app.model.SocialLinkedListResponse;
import com.obbelio.app.activity.ViewScheduleActivity;

/**
 * Hides the dialog first on every path. Only on a true status does it show the message and reload
 * the schedules.
 */
public final class ViewScheduleCallback2 extends wc.i_2 implements vc.l_2 {
    public final ViewScheduleActivity activity;

    public ViewScheduleCallback2(ViewScheduleActivity viewScheduleActivity) {
        super();
        this.activity = viewScheduleActivity;
    }

    @Override
    public final Object c(Object o) {
        SocialLinkedListResponse socialLinkedListResponse = (SocialLinkedListResponse) o;
        this.activity.setCustomDialogVisible(false);
        Boolean status = socialLinkedListResponse.getStatus();
        wc.h_2.c(status);
        if (status) {
            // String concatenation turns a null message into the text "null" instead of throwing.
            Toast.makeText(this.activity, "" + socialLinkedListResponse.getMessage(), 0).show();
            this.activity.loadSchedules();
        }
        return kc.i_2.a;
    }
}
