/*
 * Callback run on the schedule view screen with a string that must be non-null; a null string
 * throws. Its only other effect is to hide the loading dialog.
 */
package app.listeners;

import com.obbelio.app.activity.ViewScheduleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleResultHandler2 extends Lambda implements Function1 {
    public final ViewScheduleActivity activity;

    public ScheduleResultHandler2(final ViewScheduleActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p1) {
        Intrinsics.checkNotNullParameter((String) p1, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
