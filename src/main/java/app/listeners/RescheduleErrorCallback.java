/*
 * A Kotlin one-argument callback for the reschedule screen. The custom dialog is hidden first, so
 * it is gone before the screen finishes.
 */
package app.listeners;

import android.content.Intent;

import app.model.StatusMessage;
import app.session.helpers.ToastUtils;

import com.obbelio.app.activity.HomeActivity;
import com.obbelio.app.activity.ReschedulePostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RescheduleErrorCallback extends Lambda implements Function1 {

    public final ReschedulePostActivity activity;

    public RescheduleErrorCallback(ReschedulePostActivity reschedulepostactivity) {
        super(1);
        activity = reschedulepostactivity;
    }

    /**
     * Expects a StatusMessage and shows its message as a toast. It then opens HomeActivity and
     * finishes this screen.
     */
    @Override
    public final Object invoke(Object obj) {
        activity.setCustomDialogVisible(false);
        // String.valueOf turns a null message into the text "null" instead of failing. An argument
        // that is not a StatusMessage throws ClassCastException at the cast.
        ToastUtils.showToast(activity, 0, String.valueOf(((StatusMessage) obj).getMessage()));
        // A negative request code makes this act as a plain startActivity, so no result comes
        // back. finish then removes this screen from the back stack.
        activity.startActivityForResult(new Intent(activity, HomeActivity.class), -1, null);
        activity.finish();
        return Unit.INSTANCE;
    }
}
