/*
 * No-argument callback that shows the no-internet dialog through SessionUtilsKt, passing
 * ProfileIdMapper2.profileIdMapper, and then hides the activity's custom dialog.
 */
package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.EditSchedulePostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditSchedulePostCallback extends Lambda<Unit> implements Function0<Unit> {
    public final EditSchedulePostActivity activity;

    public EditSchedulePostCallback(EditSchedulePostActivity editSchedulePostActivity) {
        super(0);
        this.activity = editSchedulePostActivity;
    }

    @Override
    public final Unit invoke() {
        SessionUtilsKt.showNoInternetDialog(activity, ProfileIdMapper2.profileIdMapper);
        // This runs after the no-internet call, so the custom dialog is hidden only if
        // showNoInternetDialog returns without throwing.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
