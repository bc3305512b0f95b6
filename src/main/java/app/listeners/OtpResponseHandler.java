/*
 * Function object that receives the LoginResponse of an OTP request for OtpActivity, hides the
 * activity's progress dialog and returns Unit.
 */
package app.listeners;

import app.model.LoginResponse;

import com.obbelio.app.activity.OtpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpResponseHandler extends Lambda implements Function1 {
    public final OtpActivity activity;

    public OtpResponseHandler(OtpActivity otpActivity) {
        super(1);
        this.activity = otpActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginResponse loginResponse = (LoginResponse) obj;
        Intrinsics.checkNotNullParameter(loginResponse, "it");
        Boolean status = loginResponse.getStatus();
        // A null status throws here before the dialog is hidden; a true or false status leads to
        // the same outcome.
        Intrinsics.checkNotNull(status);
        status.booleanValue();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
