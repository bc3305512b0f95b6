/*
 * Handles the response to a registration request. The custom dialog is hidden first in both
 * outcomes. A true status then opens OtpActivity after RegisterToLoginIntent is applied to the
 * intent, while a false status shows the response message as a toast.
 */
package app.listeners;

import android.content.Intent;

import com.obbelio.app.activity.OtpActivity;
import com.obbelio.app.activity.RegisterActivity;

import app.model.RegisterResponse;
import app.session.helpers.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RegisterResultCallback extends Lambda implements Function1 {
    public final RegisterActivity activity;

    public RegisterResultCallback(RegisterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        final RegisterResponse registerResponse = (RegisterResponse) obj;
        Intrinsics.checkNotNullParameter(registerResponse, "it");
        if (registerResponse.getStatus()) {
            this.activity.setCustomDialogVisible(false);
            // Any exception while building or starting the intent is caught and dropped, leaving
            // the user on this screen with the dialog already hidden.
            try {
                final RegisterActivity activity = this.activity;
                final Intent intent = new Intent(activity, OtpActivity.class);
                new RegisterToLoginIntent(activity).invoke(intent);
                // A negative request code such as -1 makes this act like a plain start, so no
                // result comes back to onActivityResult.
                activity.startActivityForResult(intent, -1, null);
            }
            catch (Exception ex) {}
        }
        else {
            this.activity.setCustomDialogVisible(false);
            // String.valueOf turns a null message into the text "null" instead of throwing.
            ToastUtils.showToast(this.activity, 0, String.valueOf(registerResponse.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
