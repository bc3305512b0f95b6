/*
 * Serves the OTP screen as two callbacks. Called with no argument, it hides the loader and then
 * shows the no-internet dialog. Called with a string, it only hides the loader. Both forms return
 * Unit.
 */
package app.listeners;

import com.obbelio.app.activity.OtpActivity;

import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpLoaderAction extends Lambda implements Function0, Function1 {
    public final OtpActivity activity;

    public OtpLoaderAction(OtpActivity otpActivity) {
        super(0);
        this.activity = otpActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        OtpActivity otpActivity = this.activity;
        otpActivity.setCustomDialogVisible(false);
        // The no-internet dialog receives the shared ProfileIdSelector2.emptyAction as its
        // callback.
        SessionUtilsKt.showNoInternetDialog(this.activity, ProfileIdSelector2.emptyAction);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        OtpActivity otpActivity = this.activity;
        otpActivity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
