/*
 * Handles two outcomes for a request made from EditSchedulePostActivity. The no-argument invoke
 * reports a missing connection, and the one-argument invoke accepts a string result. Both end by
 * clearing the activity's loading state.
 */
package app.listeners;

import com.obbelio.app.activity.EditSchedulePostActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditScheduleContinuation extends Lambda implements Function1, Function0 {
    public final EditSchedulePostActivity activity;

    public EditScheduleContinuation(EditSchedulePostActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SessionUtilsKt.showNoInternetDialog(activity, UnitNoOpAction.instance);
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        String it = (String) obj;
        // The string result is only checked for null; its content does not change what happens.
        Intrinsics.checkNotNullParameter(it, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
