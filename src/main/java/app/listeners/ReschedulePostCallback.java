/*
 * Callback for ReschedulePostActivity with two forms. The string form only hides the custom
 * dialog. The no-argument form hides it and then shows the no-internet dialog with
 * NoOpCallback4.instance.
 */
package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.ReschedulePostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReschedulePostCallback extends Lambda<Unit> implements Function1<String, Unit>, Function0<Unit> {
    public final ReschedulePostActivity activity;

    public ReschedulePostCallback(ReschedulePostActivity reschedulePostActivity) {
        super(1);
        this.activity = reschedulePostActivity;
    }

    @Override
    public Unit invoke(String it) {
        // The string is only checked for null; its content is ignored.
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, NoOpCallback4.instance);
        return Unit.INSTANCE;
    }
}
