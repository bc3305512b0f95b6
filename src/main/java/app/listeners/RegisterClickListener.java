/*
 * Handles the registration screen's buttons, chosen by action. Action 0 shows the loading dialog
 * and requests the country list. Action 1 checks the name and number and, when both pass, shows
 * the loading dialog and requests a registration OTP. Any other action goes back. A failed check
 * shows an alert with its reason and sends nothing. Each request is handed to ApiClient.enqueue
 * with a result handler and two callbacks bound to the same activity.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;

import app.network2.ApiClient;
import com.obbelio.app.activity.RegisterActivity;
import com.obbelio.app.api.RestApis;
import com.obbelio.app.alerts.AlertHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegisterClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity registerActivity, int action) {
        this.action = action;
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    RegisterActivity registerActivity = this.activity;
                    int code = RegisterActivity.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                    registerActivity.setCustomDialogVisible(true);
                    // The country list reply goes to CountryListHandler, and both extra arguments
                    // are separate RegisterCallback instances on the same activity.
                    ApiClient.enqueue(ApiClient.getRestApis().countryList(), new CountryListHandler(registerActivity),
                            new RegisterCallback(registerActivity), new RegisterCallback(registerActivity));
                    return;
                }
            case 1:
                {
                    RegisterActivity registerActivity = this.activity;
                    int code = RegisterActivity.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                    AppCompatEditText nameInput = registerActivity.nameInput;
                    Intrinsics.checkNotNull(nameInput);
                    String message;
                    // The text is trimmed before it is compared with "", so a name made only of
                    // spaces fails.
                    if (Intrinsics.areEqual(StringsKt.trim(String.valueOf(nameInput.getText())).toString(), "")) {
                        message = "Please Enter Name";
                    } else {
                        // The name is checked first, so an empty name together with a bad number
                        // shows only the name message.
                        AppCompatEditText mobileInput = registerActivity.numberInput;
                        Intrinsics.checkNotNull(mobileInput);
                        // Only a ten digit number is accepted
                        if (String.valueOf(mobileInput.getText()).length() == 10) {
                            // Length is counted on the untrimmed text: "9876543210" passes, while
                            // 9 or 11 characters fall through to "Enter valid Number!".
                            registerActivity.setCustomDialogVisible(true);
                            RestApis apis = ApiClient.getRestApis();
                            String countryId = registerActivity.countryId;
                            // countryId must already be set, or this throws after the loading
                            // dialog has been shown.
                            Intrinsics.checkNotNull(countryId);
                            String mobile = androidx.activity.result.d_2.textOf(registerActivity.numberInput);
                            String name = androidx.activity.result.d_2.textOf(registerActivity.nameInput);
                            TextView codeView = registerActivity.referralInput;
                            Intrinsics.checkNotNull(codeView);
                            // The referral code is trimmed here, so a code of only spaces is sent
                            // as an empty string.
                            ApiClient.enqueue(apis.sendRegisterOTP(countryId, mobile, name,
                                    StringsKt.trim(codeView.getEditableText().toString()).toString(), "0"),
                                    new RegisterResultCallback(registerActivity),
                                    new RegisterCallback2(registerActivity),
                                    new RegisterCallback2(registerActivity));
                            return;
                        }
                        message = "Enter valid Number!";
                    }
                    // Both failed checks end here with the same title and only the message
                    // differing.
                    AlertHelper.showAlert(registerActivity, "Opps..!", message);
                    return;
                }
            // Every action value other than 0 and 1 lands here.
            default:
                {
                    ComponentActivity componentActivity = this.activity;
                    int code = RegisterActivity.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                    componentActivity.onBackPressed();
                    return;
                }
        }
    }
}
