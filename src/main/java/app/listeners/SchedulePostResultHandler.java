/*
 * Callback run with a StatusMessage for EditSchedulePostActivity: it hides the loading dialog,
 * toasts the message, starts HomeActivity and finishes the editing activity.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.model.StatusMessage;
import app.session.helpers.ToastUtils;

import com.obbelio.app.activity.EditSchedulePostActivity;
import com.obbelio.app.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SchedulePostResultHandler extends Lambda implements Function1 {

    public final EditSchedulePostActivity activity;

    public SchedulePostResultHandler(EditSchedulePostActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        StatusMessage it = (StatusMessage) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        // String.valueOf makes a null message show as the text "null" instead of throwing.
        ToastUtils.showToast(this.activity, 0, String.valueOf(it.getMessage()));
        ComponentActivity componentActivity = this.activity;
        Intent intent = new Intent(componentActivity, HomeActivity.class);
        Unit unit = Unit.INSTANCE;
        // A request code of -1 is negative, so, as with startActivity, no result is delivered back
        // to this activity.
        componentActivity.startActivityForResult(intent, -1, null);
        // Finishing after the start removes the editor, so backing out of HomeActivity does not
        // return to it.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
