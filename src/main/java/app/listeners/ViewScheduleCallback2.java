/*
 * Handles the reply to a schedule request on ViewScheduleActivity. When the status is true, it
 * shows the server message and reloads the schedules.
 */
package app.listeners;

import android.widget.Toast;

import app.model.SocialLinkedListResponse;
import com.obbelio.app.activity.ViewScheduleActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewScheduleCallback2 extends Lambda implements Function1 {
    public final ViewScheduleActivity activity;

    public ViewScheduleCallback2(ViewScheduleActivity viewScheduleActivity) {
        super(1);
        this.activity = viewScheduleActivity;
    }

    @Override
    public final Object invoke(Object o) {
        SocialLinkedListResponse socialLinkedListResponse = (SocialLinkedListResponse) o;
        // The dialog is hidden first, so it goes away even when the status is false or null.
        this.activity.setCustomDialogVisible(false);
        Boolean status = socialLinkedListResponse.getStatus();
        Intrinsics.checkNotNull(status);
        if (status) {
            // A null message is shown as the text "null".
            Toast.makeText(this.activity, "" + socialLinkedListResponse.getMessage(), Toast.LENGTH_SHORT).show();
            this.activity.loadSchedules();
        }
        return Unit.INSTANCE;
    }
}
