/*
 * Handles the OTP login response by hiding the OTP screen's loading dialog. The status is read and
 * must be non-null, but its value does not change what happens.
 */
package app.listeners;

import com.obbelio.app.activity.OtpActivity;

import app.model.LoginResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpResponseCallback extends Lambda implements Function1 {

    public final OtpActivity activity;

    public OtpResponseCallback(OtpActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {

        LoginResponse obj = (LoginResponse) object;
        Intrinsics.checkNotNullParameter(obj, "it");

        Boolean isOk = obj.getStatus();
        // A null status throws here, so the dialog stays visible in that case.
        Intrinsics.checkNotNull(isOk);

        boolean hasLoggerIn = isOk;

        activity.setCustomDialogVisible(false);

        return Unit.INSTANCE;
    }

}
