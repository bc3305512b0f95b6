/*
 * Two callback shapes for the schedule post screen, both hiding its loading dialog. The
 * no-argument form also shows the no-internet dialog with EmptyCallback.instance as its action.
 * The one-argument form only requires a non-null string, which it ignores.
 */
package app.listeners;

import com.obbelio.app.activity.SchedulePostActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SchedulePostCallback2 extends Lambda implements Function1, Function0 {

    public final SchedulePostActivity activity;

    public SchedulePostCallback2(SchedulePostActivity schedulePostActivity) {
        // Lambda is given arity 1, matching the one-argument form.
        super(1);
        this.activity =schedulePostActivity;
    }

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, EmptyCallback.instance);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((String) object, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

}
