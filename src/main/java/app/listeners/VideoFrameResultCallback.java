package app.listeners;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import android.app.Dialog;
import kc.Unit;
import vc.Function0;
import vc.Function1;
import wc.Intrinsics;
import wc.Lambda;

/**
 * One object serves as two callbacks. The no-argument form hides the custom dialog. The
 * one-argument form takes a String and dismisses dialog2.
 */
public final class VideoFrameResultCallback extends Lambda implements Function0, Function1 {
    public final CustomChooseVideoFrameActivity activity;

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object it) {
        // A value that is not a String throws on the cast, and a null fails the check.
        Intrinsics.checkNotNullParameter((String) it, "it");
        Dialog loadingDialog = activity.dialog2;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }

    public VideoFrameResultCallback(CustomChooseVideoFrameActivity activity) {
        super();
        this.activity = activity;
    }
}
