/*
 * Callbacks for the view-schedule screen: the one-argument form only hides the custom progress
 * dialog, while the no-argument form also opens the no-internet dialog.
 */
package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.ViewScheduleActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewScheduleCallback extends Lambda implements Function1, Function0 {

    public final ViewScheduleActivity activity;

    public ViewScheduleCallback(ViewScheduleActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p) {
        // The argument is never read; only the progress dialog is hidden.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        // The failure path hides the progress dialog first, then opens the no-internet dialog with
        // UnitNoOpAction.instance.
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, UnitNoOpAction.instance);
        return Unit.INSTANCE;
    }
}
