/*
 * Click listener for the email login screen; the action code picks the behavior. Code 0 checks the
 * email field and queues a login OTP request. Any other code goes back. The request reads the
 * activity's device id, device type and device token, and the country code is also asserted. These
 * must be set before the click: a missing token becomes an empty string, while a missing id, type
 * or country code throws.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.obbelio.app.alerts.AlertHelper;
import app.network2.ApiClient;
import com.obbelio.app.R;
import com.obbelio.app.activity.LoginEmailActivity;
import com.obbelio.app.api.RestApis;

import kotlin.jvm.internal.Intrinsics;

public final class LoginEmailClickListener implements View.OnClickListener {
    public final int action;
    public final LoginEmailActivity activity;

    public LoginEmailClickListener(LoginEmailActivity loginEmailActivity, int action) {
        this.action = action;
        this.activity = loginEmailActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        LoginEmailActivity loginEmailActivity = this.activity;
        switch (currentAction) {
            case 0:
                int requestCode = LoginEmailActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(loginEmailActivity, "this$0");
                TextView textView = loginEmailActivity.emailEditText;
                Intrinsics.checkNotNull(textView);
                // Only an empty field is rejected, e.g. "" shows the alert but " " or a malformed
                // address is sent to the server.
                if (!(textView.getEditableText().toString().length() == 0)) {
                    if (loginEmailActivity.deviceToken == null) {
                        loginEmailActivity.deviceToken = "";
                    }
                    // The loading overlay is shown before the request is queued.
                    loginEmailActivity.setCustomDialogVisible(true);
                    RestApis apis = ApiClient.getRestApis();
                    String email = androidx.activity.result.d_2.textOf(loginEmailActivity.emailEditText);
                    String countryCode = loginEmailActivity.countryCode;
                    Intrinsics.checkNotNull(countryCode);
                    String deviceId = loginEmailActivity.deviceId;
                    Intrinsics.checkNotNull(deviceId);
                    String deviceType = loginEmailActivity.deviceType;
                    Intrinsics.checkNotNull(deviceType);
                    String firebaseToken = loginEmailActivity.deviceToken;
                    Intrinsics.checkNotNull(firebaseToken);
                    // The request goes to enqueue together with three separate handler objects
                    // built from the same activity.
                    ApiClient.enqueue(apis.sendLoginOTPEmail(email, deviceId, deviceType, firebaseToken), new LoginEmailCallback(loginEmailActivity), new LoginEmailCallback2(loginEmailActivity), new CountryListCallback(loginEmailActivity));
                    return;
                }
                // An empty email shows an alert with the fill-all-details text and sends nothing.
                AlertHelper.showAlert(loginEmailActivity, "Opps..!", loginEmailActivity.getResources().getString(R.string.txt_fill_all_details));
                return;
            default:
                int requestCodeOnBack = LoginEmailActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(loginEmailActivity, "this$0");
                loginEmailActivity.onBackPressed();
                return;
        }
    }
}
