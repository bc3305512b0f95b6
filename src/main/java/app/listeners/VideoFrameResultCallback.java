/*
 * Callback for CustomChooseVideoFrameActivity: called with no argument it hides the activity's
 * custom dialog, and called with a string it dismisses the activity's dialog2.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoFrameResultCallback extends Lambda implements Function0, Function1 {
    public final CustomChooseVideoFrameActivity activity;

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object it) {
        // The string is only checked for null; its content has no effect on what happens.
        Intrinsics.checkNotNullParameter((String) it, "it");
        Dialog loadingDialog = activity.dialog2;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }

    public VideoFrameResultCallback(CustomChooseVideoFrameActivity activity) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.activity = activity;
    }
}
