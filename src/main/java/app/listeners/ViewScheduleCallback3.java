/*
 * Callback pair for the schedule screen. The no-argument form hides the custom dialog and then
 * shows the no-connection dialog with UnitNoOpAction.instance as its action. The string form only
 * hides the custom dialog.
 */
package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.ViewScheduleActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewScheduleCallback3 extends Lambda implements Function1, Function0 {
    public final ViewScheduleActivity activity;

    public ViewScheduleCallback3(ViewScheduleActivity viewScheduleActivity) {
        super(1);
        this.activity = viewScheduleActivity;
    }

    @Override // Function0
    public Object invoke() {
        ViewScheduleActivity viewScheduleActivity = this.activity;
        viewScheduleActivity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(viewScheduleActivity, UnitNoOpAction.instance);
        return Unit.INSTANCE;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        // The string is cast and null-checked but never read. A null argument throws before the
        // dialog is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
