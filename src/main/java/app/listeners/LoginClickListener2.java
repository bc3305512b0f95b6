/*
 * Click listener for the login screen whose mode picks the action. Mode 0 shows the loading dialog
 * and requests the country list. Mode 1 checks the phone number and then requests a login OTP, and
 * any other mode goes back. Both requests go through ApiClient.enqueue with the call and three
 * callbacks, and each callback is built around the same activity.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.activity.result.d_2;

import com.obbelio.app.R;
import com.obbelio.app.activity.LoginActivity;
import com.obbelio.app.api.RestApis;

import app.network2.ApiClient;
import com.obbelio.app.alerts.AlertHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener2 implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                activity.setCustomDialogVisible(true);
                // CountryListCallback2 fills both the second and the fourth callback slot, with
                // LoginCallback in the third.
                ApiClient.enqueue(ApiClient.getRestApis().countryList(), new CountryListCallback2(activity), new LoginCallback(activity), new CountryListCallback2(activity));
                return;
            case 1:
                {
                    TextView numberField = activity.numberEditText;
                    Intrinsics.checkNotNull(numberField);
                    // Only a zero-length number is rejected, so text made only of spaces passes
                    // this check.
                    if (numberField.getEditableText().toString().length() == 0) {
                        AlertHelper.showAlert(activity, "Opps..!", activity.getResources().getString(R.string.txt_fill_all_details));
                    } else {
                        // A null referral code becomes an empty string, so the check below never
                        // fails on it.
                        if (activity.referralCode == null) {
                            activity.referralCode = "";
                        }
                        // The loading dialog is shown only after the check passes, so a rejected
                        // number brings up only the alert.
                        activity.setCustomDialogVisible(true);
                        RestApis apis = ApiClient.getRestApis();
                        String countryCode = activity.countryCode;
                        // The country code, device id, device token, device type and referral code
                        // must be non-null here, or these checks throw before any request is sent;
                        // the country id is passed without a check.
                        Intrinsics.checkNotNull(countryCode);
                        String number = d_2.textOf(activity.numberEditText);
                        String countryId = activity.countryId;
                        String deviceId = activity.deviceId;
                        Intrinsics.checkNotNull(deviceId);
                        String fcmToken = activity.deviceToken;
                        Intrinsics.checkNotNull(fcmToken);
                        String deviceType = activity.deviceType;
                        Intrinsics.checkNotNull(deviceType);
                        String referralCode = activity.referralCode;
                        Intrinsics.checkNotNull(referralCode);
                        ApiClient.enqueue(apis.sendLoginOTP(countryCode, number, countryId, deviceId, deviceType, fcmToken), new LoginResponseHandler(activity), new LoginResultCallback(activity), new LoginHideLoaderContinuation(activity));
                    }
                    return;
                }
            default:
                activity.onBackPressed();
                return;
        }
    }

    public LoginClickListener2(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
