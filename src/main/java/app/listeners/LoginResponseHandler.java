/*
 * Handles the login API response for LoginActivity and decides where the user goes next. On
 * success it hides the progress dialog. It then either opens OtpActivity with the entered number
 * and country, or stores the token and user fields in PreferenceStore and opens LanguagesActivity
 * or SetProfileActivity, depending on the saved name. On failure it hides the dialog and shows the
 * server message as a toast. It reads the activity's numberEditText, countryId, countryCode and
 * prefs fields, so these must be set before the response arrives.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.TextView;

import com.obbelio.app.activity.LanguagesActivity;
import com.obbelio.app.activity.LoginActivity;
import com.obbelio.app.activity.OtpActivity;
import com.obbelio.app.activity.SetProfileActivity;

import app.model.LoginResponse;
import app.model.UserDataItem;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginResponseHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity activity2) {
        super(1);
        this.activity = activity2;
    }

    @Override
    public final Object invoke(Object p0) {
        LoginResponse it = (LoginResponse) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        // A null status fails this check outside the try block below, so that exception is not
        // turned into a toast and propagates to the caller.
        Boolean status = it.getStatus();
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            this.activity.setCustomDialogVisible(false);
            // Progress is already hidden here. Any exception below, such as a null otp_required or
            // a missing field, shows a toast and leaves the user on the login screen with no
            // navigation.
            try {
                Boolean otp_required = it.getOtp_required();
                Intrinsics.checkNotNull(otp_required);
                // When an OTP is required, nothing is stored yet. The number, country id, country
                // code and isEmail=false go to OtpActivity, which continues the login.
                if (otp_required.booleanValue()) {
                    LoginActivity loginActivity = this.activity;
                    Intent intent = new Intent(loginActivity, OtpActivity.class);
                    TextView textView = this.activity.numberEditText;
                    Intrinsics.checkNotNull(textView);
                    intent.putExtra("mobile_number", textView.getEditableText().toString());
                    intent.putExtra("country_id", this.activity.countryId);
                    String str = this.activity.countryCode;
                    Intrinsics.checkNotNull(str);
                    intent.putExtra("country_code", str);
                    intent.putExtra("isEmail", false);
                    // The login screen is finished before the OTP screen starts. Calling finish
                    // does not stop this method, so the following start call still runs.
                    loginActivity.finish();
                    Unit unit = Unit.INSTANCE;
                    // A request code of -1 asks for no result, so this acts like a plain start and
                    // no onActivityResult follows for it.
                    loginActivity.startActivityForResult(intent, -1, (Bundle) null);
                } else {
                    PreferenceStore prefs = this.activity.prefs;
                    Intrinsics.checkNotNull(prefs);
                    String token = it.getToken();
                    Intrinsics.checkNotNull(token);
                    // The token is saved before the user list is read. If a later check throws,
                    // the token stays stored even though the catch shows a failure toast.
                    prefs.putString("user_token", token);
                    new ArrayList();
                    ArrayList<UserDataItem> data = it.getData();
                    // A null data list throws here and ends in the failure toast.
                    int size = data.size();
                    int i = 0;
                    // Every item writes the same seven keys, so with several items the last item's
                    // values win. An empty list writes none of them and leaves whatever an earlier
                    // login stored.
                    while (i < size) {
                        PreferenceStore prefs2 = this.activity.prefs;
                        Intrinsics.checkNotNull(prefs2);
                        UserDataItem userDataItem = data.get(i);
                        Intrinsics.checkNotNull(userDataItem);
                        String name = userDataItem.getName();
                        Intrinsics.checkNotNull(name);
                        // A null field in an item throws partway through, after that item's
                        // earlier keys have already been written.
                        prefs2.putString("user_name", name);
                        PreferenceStore prefs3 = this.activity.prefs;
                        Intrinsics.checkNotNull(prefs3);
                        UserDataItem userDataItem2 = data.get(i);
                        Intrinsics.checkNotNull(userDataItem2);
                        Integer id = userDataItem2.getId();
                        Intrinsics.checkNotNull(id);
                        // Numeric ids are stored as strings; for example, an id of 42 becomes
                        // "42". country_id below is stored the same way.
                        prefs3.putString("user_id", String.valueOf(id.intValue()));
                        PreferenceStore prefs4 = this.activity.prefs;
                        Intrinsics.checkNotNull(prefs4);
                        UserDataItem userDataItem3 = data.get(i);
                        Intrinsics.checkNotNull(userDataItem3);
                        String mobile = userDataItem3.getMobile();
                        Intrinsics.checkNotNull(mobile);
                        prefs4.putString("user_number", mobile);
                        PreferenceStore prefs5 = this.activity.prefs;
                        Intrinsics.checkNotNull(prefs5);
                        UserDataItem userDataItem4 = data.get(i);
                        Intrinsics.checkNotNull(userDataItem4);
                        String email = userDataItem4.getEmail();
                        Intrinsics.checkNotNull(email);
                        prefs5.putString("user_email", email);
                        PreferenceStore prefs6 = this.activity.prefs;
                        Intrinsics.checkNotNull(prefs6);
                        UserDataItem userDataItem5 = data.get(i);
                        Intrinsics.checkNotNull(userDataItem5);
                        String designation = userDataItem5.getDesignation();
                        Intrinsics.checkNotNull(designation);
                        prefs6.putString("user_designation", designation);
                        PreferenceStore prefs7 = this.activity.prefs;
                        Intrinsics.checkNotNull(prefs7);
                        UserDataItem userDataItem6 = data.get(i);
                        Intrinsics.checkNotNull(userDataItem6);
                        String profile_image = userDataItem6.getProfile_image();
                        Intrinsics.checkNotNull(profile_image);
                        prefs7.putString("user_profile_image", profile_image);
                        PreferenceStore prefs8 = this.activity.prefs;
                        Intrinsics.checkNotNull(prefs8);
                        UserDataItem userDataItem7 = data.get(i);
                        Intrinsics.checkNotNull(userDataItem7);
                        Integer country_id = userDataItem7.getCountry_id();
                        Intrinsics.checkNotNull(country_id);
                        prefs8.putString("user_country", String.valueOf(country_id.intValue()));
                        i++;
                    }
                    PreferenceStore prefs9 = this.activity.prefs;
                    Intrinsics.checkNotNull(prefs9);
                    // Only a stored name equal to "" leads to profile setup. A missing name reads
                    // as "", so it leads there too.
                    if (!Intrinsics.areEqual(prefs9.preferences.getString("user_name", ""), "")) {
                        PreferenceStore prefs10 = this.activity.prefs;
                        Intrinsics.checkNotNull(prefs10);
                        // isLoggedIn is set only on this path; the profile-setup path leaves it
                        // unchanged.
                        prefs10.putBoolean("isLoggedIn", true);
                        LoginActivity loginActivity2 = this.activity;
                        Intent intent2 = new Intent(loginActivity2, LanguagesActivity.class);
                        intent2.putExtra("isHome", true);
                        Unit unit2 = Unit.INSTANCE;
                        loginActivity2.startActivityForResult(intent2, -1, (Bundle) null);
                    } else {
                        LoginActivity loginActivity3 = this.activity;
                        Intent intent3 = new Intent(loginActivity3, SetProfileActivity.class);
                        Intrinsics.checkNotNull(this.activity.numberEditText);
                        Editable editableText = this.activity.numberEditText.getEditableText();
                        Intrinsics.checkNotNull(editableText);
                        // SetProfileActivity gets the number as typed, under the key mobile rather
                        // than the mobile_number key used for the OTP screen.
                        intent3.putExtra("mobile", editableText.toString());
                        Unit unit3 = Unit.INSTANCE;
                        loginActivity3.startActivityForResult(intent3, -1, (Bundle) null);
                    }
                    // Both non-OTP paths finish the login screen after starting the next screen,
                    // so it is removed from the back stack.
                    this.activity.finish();
                }
            } catch (Exception e) {
                ToastUtils.showToast(this.activity, 0, "Login failed, please try again");
            }
        } else {
            this.activity.setCustomDialogVisible(false);
            // The server message passes through String.valueOf, so a null message appears as the
            // text "null".
            ToastUtils.showToast(this.activity, 0, String.valueOf(it.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
