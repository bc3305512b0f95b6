/*
 * Handles a scheduling response on SchedulePostActivity. It hides the custom dialog, shows the
 * response message as a toast, opens HomeActivity and finishes the scheduling screen.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.obbelio.app.activity.HomeActivity;
import com.obbelio.app.activity.SchedulePostActivity;

import app.session.helpers.ToastUtils;
import app.model.StatusMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleResultHandler3 extends Lambda implements Function1 {

    public final SchedulePostActivity activity;

    @Override
    public final Object invoke(Object obj) {
        StatusMessage response = (StatusMessage) obj;
        // A null response throws here, before the dialog is hidden or any screen changes.
        Intrinsics.checkNotNullParameter(response, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.showToast(this.activity, 0, String.valueOf(response.getMessage()));
        ComponentActivity parentActivity = this.activity;
        Intent intent = new Intent(parentActivity, HomeActivity.class);
        Unit unit = Unit.INSTANCE;
        // On Android a request code of -1 returns no result, so this is a plain start.
        // HomeActivity is started before finish() closes this screen.
        parentActivity.startActivityForResult(intent, -1, null);
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public ScheduleResultHandler3(SchedulePostActivity schedulePostActivity) {
        super(1);
        this.activity = schedulePostActivity;
    }
}
