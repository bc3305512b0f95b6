/*
 * Handles the result of a schedule request in ViewScheduleActivity. The loading dialog is hidden
 * first. On a true status, the server message is shown as a toast and the schedule list is
 * reloaded.
 */
package app.listeners;

import android.widget.Toast;

import app.model.SocialLinkedListResponse;

import com.obbelio.app.activity.ViewScheduleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleResultHandler extends Lambda implements Function1 {
    public final ViewScheduleActivity scheduleActivity;

    public ScheduleResultHandler(ViewScheduleActivity activity) {
        super(1);
        this.scheduleActivity = activity;
    }

    @Override
    public final Object invoke(Object o) {

        SocialLinkedListResponse response = (SocialLinkedListResponse) o;
        Intrinsics.checkNotNullParameter(response, "it");
        // The dialog is hidden before the status is read, so it closes even if a null status then
        // throws at checkNotNull.
        this.scheduleActivity.setCustomDialogVisible(false);
        Boolean status = response.getStatus();
        Intrinsics.checkNotNull(status);
        if (status) {
            Toast.makeText(this.scheduleActivity, android.support.v4.media.b_2.stringBuilderOf("").append(response.getMessage()).toString(), Toast.LENGTH_SHORT).show();
            // The list is reloaded only after a successful request, so the new schedule state is
            // fetched again.
            this.scheduleActivity.loadSchedules();
            return Unit.INSTANCE;
        } else {
            // A false status shows no message and keeps the current list as it is.
            return Unit.INSTANCE;
        }

    }
}
