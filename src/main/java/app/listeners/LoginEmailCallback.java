/*
 * Handles the login response of the email screen. On success it either forwards to the OTP screen,
 * or stores the returned user and token in PreferenceStore and opens the next screen; both paths
 * close LoginEmailActivity. A false status, or any exception while handling a true one, keeps the
 * user here with a toast. The custom dialog is hidden before anything else is shown.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.model.LoginResponse;
import app.model.UserDataItem;
import app.session.helpers.ToastUtils;
import com.obbelio.app.activity.LanguagesActivity;
import com.obbelio.app.activity.LoginEmailActivity;
import com.obbelio.app.activity.OtpActivity;
import com.obbelio.app.activity.SetProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.prefs.PreferenceStore;

import java.util.ArrayList;

public final class LoginEmailCallback extends Lambda<Unit> implements Function1<LoginResponse, Unit> {
    public final LoginEmailActivity activity;

    public LoginEmailCallback(LoginEmailActivity loginEmailActivity) {
        super(1);
        this.activity = loginEmailActivity;
    }

    @Override
    public final Unit invoke(LoginResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean status = it.getStatus();
        // A response without a status throws here, before the dialog is hidden, and the catch
        // below does not cover it.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            this.activity.setCustomDialogVisible(false);
            // Anything thrown inside this try is shown as a toast; the dialog is already hidden and
            // the user stays on this screen.
            try {
                Boolean otp_required = it.getOtp_required();
                Intrinsics.checkNotNull(otp_required);
                // A null otp_required throws and ends in the toast below.
                if (otp_required.booleanValue()) {
                    LoginEmailActivity loginEmailActivity = this.activity;
                    Intent intent2 = new Intent(loginEmailActivity, OtpActivity.class);
                    TextView emailEditText = loginEmailActivity.emailEditText;
                    Intrinsics.checkNotNull(emailEditText);
                    // The email is taken from the field exactly as typed, without trimming, and
                    // sent to OtpActivity along with isEmail set to true.
                    intent2.putExtra("email", emailEditText.getEditableText().toString());
                    intent2.putExtra("isEmail", true);
                    // Calling finish first does not stop the start call that follows; the start
                    // still goes ahead.
                    loginEmailActivity.finish();
                    Unit unit2 = Unit.INSTANCE;
                    // A request code of -1 makes this a plain start, so no result comes back to
                    // the closing activity.
                    loginEmailActivity.startActivityForResult(intent2, -1, (Bundle) null);
                } else {
                    PreferenceStore prefs = this.activity.prefs;
                    Intrinsics.checkNotNull(prefs);
                    // The token is read before the loop, so a missing token fails the login before
                    // any user field is stored.
                    String token = it.getToken();
                    Intrinsics.checkNotNull(token);
                    ArrayList arrayList = new ArrayList();
                    ArrayList<UserDataItem> data = it.getData();
                    int size = data.size();
                    int index = 0;
                    // Each pass writes to the same keys, so with several entries only the last
                    // entry's values remain. With two users, the second user's name, id, mobile,
                    // email, designation, profile image and country are kept. Ids are stored as
                    // decimal strings, and an empty list writes nothing here.
                    while (index < size) {
                        PreferenceStore preferenceStore = this.activity.prefs;
                        Intrinsics.checkNotNull(preferenceStore);
                        UserDataItem userDataItem = data.get(index);
                        Intrinsics.checkNotNull(userDataItem);
                        String name = userDataItem.getName();
                        // A null in any field throws, so the fields stored so far stay in place
                        // and the token is not written.
                        Intrinsics.checkNotNull(name);
                        preferenceStore.putString("user_name", name);
                        PreferenceStore preferenceStore2 = this.activity.prefs;
                        Intrinsics.checkNotNull(preferenceStore2);
                        UserDataItem userDataItem2 = data.get(index);
                        Intrinsics.checkNotNull(userDataItem2);
                        Integer id = userDataItem2.getId();
                        Intrinsics.checkNotNull(id);
                        preferenceStore2.putString("user_id", String.valueOf(id.intValue()));
                        PreferenceStore preferenceStore3 = this.activity.prefs;
                        Intrinsics.checkNotNull(preferenceStore3);
                        UserDataItem userDataItem3 = data.get(index);
                        Intrinsics.checkNotNull(userDataItem3);
                        String mobile = userDataItem3.getMobile();
                        Intrinsics.checkNotNull(mobile);
                        preferenceStore3.putString("user_number", mobile);
                        PreferenceStore preferenceStore4 = this.activity.prefs;
                        Intrinsics.checkNotNull(preferenceStore4);
                        UserDataItem userDataItem4 = data.get(index);
                        Intrinsics.checkNotNull(userDataItem4);
                        String email = userDataItem4.getEmail();
                        Intrinsics.checkNotNull(email);
                        preferenceStore4.putString("user_email", email);
                        PreferenceStore preferenceStore5 = this.activity.prefs;
                        Intrinsics.checkNotNull(preferenceStore5);
                        UserDataItem userDataItem5 = data.get(index);
                        Intrinsics.checkNotNull(userDataItem5);
                        String designation = userDataItem5.getDesignation();
                        Intrinsics.checkNotNull(designation);
                        preferenceStore5.putString("user_designation", designation);
                        PreferenceStore preferenceStore6 = this.activity.prefs;
                        Intrinsics.checkNotNull(preferenceStore6);
                        UserDataItem userDataItem6 = data.get(index);
                        Intrinsics.checkNotNull(userDataItem6);
                        String profile_image = userDataItem6.getProfile_image();
                        Intrinsics.checkNotNull(profile_image);
                        preferenceStore6.putString("user_profile_image", profile_image);
                        PreferenceStore preferenceStore7 = this.activity.prefs;
                        Intrinsics.checkNotNull(preferenceStore7);
                        UserDataItem userDataItem7 = data.get(index);
                        Intrinsics.checkNotNull(userDataItem7);
                        Integer country_id = userDataItem7.getCountry_id();
                        Intrinsics.checkNotNull(country_id);
                        preferenceStore7.putString("user_country", String.valueOf(country_id.intValue()));
                        index++;
                    }
                    // The token is written only after every user field has been read and stored.
                    prefs.putString("user_token", token);
                    PreferenceStore prefs2 = this.activity.prefs;
                    Intrinsics.checkNotNull(prefs2);
                    ComponentActivity loginEmailActivity2;
                    Intent intent;
                    // Only an empty stored name sends the user to SetProfileActivity. A name never
                    // written reads as "", so it goes there too.
                    if (!Intrinsics.areEqual(prefs2.sharedPreferences.getString("user_name", ""), "")) {
                        PreferenceStore prefs3 = this.activity.prefs;
                        Intrinsics.checkNotNull(prefs3);
                        // isLoggedIn is set only on this branch; the SetProfileActivity path
                        // leaves it as it was.
                        prefs3.putBoolean("isLoggedIn", true);
                        loginEmailActivity2 = this.activity;
                        intent = new Intent(loginEmailActivity2, LanguagesActivity.class);
                        intent.putExtra("isHome", true);
                        Unit unit = Unit.INSTANCE;
                    } else {
                        loginEmailActivity2 = this.activity;
                        intent = new Intent(loginEmailActivity2, SetProfileActivity.class);
                        Unit unit = Unit.INSTANCE;
                    }
                    // Both branches use the same plain start with -1 and then close this screen.
                    loginEmailActivity2.startActivityForResult(intent, -1, (Bundle) null);
                    this.activity.finish();
                }
            } catch (Exception unused) {
                // The message is the same whatever the cause. Steps already taken, such as a
                // finish call or stored fields, are not undone.
                ToastUtils.show(this.activity, 0, "Login failed, please try again");
            }
        } else {
            this.activity.setCustomDialogVisible(false);
            // A false status shows the server's message as given.
            ToastUtils.show(this.activity, 0, String.valueOf(it.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
