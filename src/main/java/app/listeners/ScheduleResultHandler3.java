package app.listeners;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.obbelio.app.activity.HomeActivity;
import com.obbelio.app.activity.SchedulePostActivity;

import app.session.helpers.ToastUtils;
import app.model.MessageResponse;

/**
 * Handles a completed schedule request: it hides the dialog, shows the server message, then
 * returns to the home screen.
 */
public final class ScheduleResultHandler3 extends wc.i_2 implements vc.l_2 {

    public final SchedulePostActivity activity;

    @Override
    public final Object c(Object obj) {
        MessageResponse response = (MessageResponse) obj;
        wc.h_2.f(response, "it");
        this.activity.setCustomDialogVisible(false);
        // If the message is null, String.valueOf makes the toast read "null".
        ToastUtils.showToast(this.activity, 0, String.valueOf(response.getMessage()));
        ComponentActivity parentActivity = this.activity;
        Intent intent = new Intent(parentActivity, HomeActivity.class);
        kc.i_2 unit = kc.i_2.a;
        // Request code -1 means no result comes back. The schedule screen is finished next so back
        // does not return to it.
        parentActivity.startActivityForResult(intent, -1, null);
        this.activity.finish();
        return kc.i_2.a;
    }

    public ScheduleResultHandler3(SchedulePostActivity schedulePostActivity) {
        super();
        this.activity = schedulePostActivity;
    }
}
