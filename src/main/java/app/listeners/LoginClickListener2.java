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

/**
 * Mode 0 loads the country list, mode 1 requests a login OTP, and any other mode goes back. Both
 * requests show the progress dialog before they are queued.
 */
public final class LoginClickListener2 implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                activity.setCustomDialogVisible(true);
                ApiClient.enqueue(ApiClient.getRestApis().countryList(), new LoginRequestCallback(activity), new CountryListCallback(activity), new CountryListErrorCallback(activity));
                return;
            case 1:
                {
                    TextView numberField = activity.mobileNumberField;
                    Intrinsics.checkNotNull(numberField);
                    // Only an empty number is rejected; a short or blank-looking number still goes
                    // to the server.
                    if (numberField.getEditableText().toString().length() == 0) {
                        AlertHelper.showAlert(activity, "Opps..!", activity.getResources().getString(R.string.txt_fill_all_details));
                    } else {
                        // A null referral code becomes an empty string, so the check below never
                        // fails on it and the request always carries the field.
                        if (activity.referralCode == null) {
                            activity.referralCode = "";
                        }
                        activity.setCustomDialogVisible(true);
                        RestApis apis = ApiClient.getRestApis();
                        String countryCode = activity.countryCode;
                        // Country code, device id, FCM token and device type must all be set by
                        // now; a null throws while the progress dialog is already showing.
                        Intrinsics.checkNotNull(countryCode);
                        String number = d_2.m(activity.mobileNumberField);
                        String deviceId = activity.deviceId;
                        Intrinsics.checkNotNull(deviceId);
                        String fcmToken = activity.fcmToken;
                        Intrinsics.checkNotNull(fcmToken);
                        String deviceType = activity.deviceType;
                        Intrinsics.checkNotNull(deviceType);
                        String referralCode = activity.referralCode;
                        Intrinsics.checkNotNull(referralCode);
                        ApiClient.enqueue(apis.sendLoginOTP(countryCode, number, deviceId, fcmToken, deviceType, referralCode), new SendOtpCallback(activity), new SendOtpErrorCallback(activity), new LoginRequestCallback(activity));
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
