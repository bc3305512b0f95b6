/*
 * Error callbacks for OtpActivity that both hide the progress dialog first. The no-argument form
 * then shows the no-internet dialog with ProfileIdMapper13.defaultInstance. The one-argument form
 * takes a non-null String, ignores it and shows a fixed toast instead.
 */
package app.listeners;

import com.obbelio.app.activity.OtpActivity;

import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpErrorHandler extends Lambda implements Function1, Function0 {
    public final OtpActivity activity;

    public OtpErrorHandler(OtpActivity activity2) {
        super(1);
        this.activity = activity2;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, ProfileIdMapper13.defaultInstance);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p0) {
        String it = (String) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        // The text passed in is not shown, so every error of this kind gets the same message.
        ToastUtils.showToast(this.activity, 0, "Something Went Wrong");
        return Unit.INSTANCE;
    }
}
