/*
 * A one-argument callback for the OTP screen that ignores the text it receives and only hides the
 * custom dialog. The argument must be a non-null String; a failed cast or the null check throws
 * before the dialog is touched.
 */
package app.listeners;

import com.obbelio.app.activity.OtpActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class OtpTextCallback extends Lambda implements Function1 {
    public final OtpActivity activity;

    public OtpTextCallback(OtpActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        String it2 = (String) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
