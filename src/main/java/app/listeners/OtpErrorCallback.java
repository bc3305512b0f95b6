/*
 * Error callback for the OTP screen. It takes a non-null string and ignores its text, then hides
 * the loading dialog and shows a generic "Something Went Wrong" toast instead of the received
 * message.
 */
package app.listeners;

import com.obbelio.app.activity.OtpActivity;

import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpErrorCallback extends Lambda implements Function1 {

    public final OtpActivity activity;

    public OtpErrorCallback(OtpActivity otpActivity) {
        super(1);
        this.activity = otpActivity;
    }

    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        activity.setCustomDialogVisible(false);
        ToastUtils.show(activity, 0, "Something Went Wrong");
        return Unit.INSTANCE;
    }
}
