/*
 * Handles the login response after OTP entry. It hides the loading dialog, and on a true status
 * saves the token and each user record's fields into the activity's preference store. It then
 * opens either the language screen or profile setup and finishes the OTP screen. A false status
 * shows the server's message as a toast instead.
 */
package app.listeners;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.LoginResponse;
import app.model.UserDataItem;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;
import com.obbelio.app.activity.LanguagesActivity;
import com.obbelio.app.activity.OtpActivity;
import com.obbelio.app.activity.SetProfileActivity;

import java.util.ArrayList;

public final class OtpResponseCallback2 extends Lambda implements Function1 {
    public final OtpActivity activity;

    public OtpResponseCallback2(OtpActivity otpActivity) {
        super(1);
        this.activity = otpActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginResponse loginResponse = (LoginResponse) obj;
        Intrinsics.checkNotNullParameter(loginResponse, "it");
        // Hidden first, before the status is checked, so the dialog closes on every path.
        this.activity.setCustomDialogVisible(false);
        Boolean status = loginResponse.getStatus();
        // A null status throws here, outside the try, so no toast appears and the exception leaves
        // invoke.
        Intrinsics.checkNotNull(status);
        OtpActivity otpActivity = null;
        if (status.booleanValue()) {
            // Any exception below shows a toast: the dialog is already hidden and no screen is
            // opened.
            try {
                PreferenceStore preferenceStore = this.activity.prefs;
                Intrinsics.checkNotNull(preferenceStore);
                String token = loginResponse.getToken();
                Intrinsics.checkNotNull(token);
                // The token is saved before the user fields. If a later check fails, the token
                // stays saved while the failure toast shows.
                preferenceStore.putString("user_token", token);
                new ArrayList();
                ArrayList<UserDataItem> data = loginResponse.getData();
                // Every record writes the same keys, so with several records the last one wins. An
                // empty list writes nothing and leaves values saved earlier. A null list throws
                // and reaches the catch.
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    PreferenceStore preferenceStore2 = this.activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore2);
                    UserDataItem userDataItem = data.get(i);
                    Intrinsics.checkNotNull(userDataItem);
                    String name = userDataItem.getName();
                    // Each field check throws on null, and fields written before that point stay
                    // saved.
                    Intrinsics.checkNotNull(name);
                    preferenceStore2.putString("user_name", name);
                    PreferenceStore preferenceStore3 = this.activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore3);
                    UserDataItem userDataItem2 = data.get(i);
                    Intrinsics.checkNotNull(userDataItem2);
                    Integer id = userDataItem2.getId();
                    Intrinsics.checkNotNull(id);
                    // The id and the country below are saved as decimal strings, for example 7
                    // becomes "7".
                    preferenceStore3.putString("user_id", String.valueOf(id.intValue()));
                    PreferenceStore preferenceStore4 = this.activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore4);
                    UserDataItem userDataItem3 = data.get(i);
                    Intrinsics.checkNotNull(userDataItem3);
                    String mobile = userDataItem3.getMobile();
                    Intrinsics.checkNotNull(mobile);
                    preferenceStore4.putString("user_number", mobile);
                    PreferenceStore preferenceStore5 = this.activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore5);
                    UserDataItem userDataItem4 = data.get(i);
                    Intrinsics.checkNotNull(userDataItem4);
                    String email = userDataItem4.getEmail();
                    Intrinsics.checkNotNull(email);
                    preferenceStore5.putString("user_email", email);
                    PreferenceStore preferenceStore6 = this.activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore6);
                    UserDataItem userDataItem5 = data.get(i);
                    Intrinsics.checkNotNull(userDataItem5);
                    String designation = userDataItem5.getDesignation();
                    Intrinsics.checkNotNull(designation);
                    preferenceStore6.putString("user_designation", designation);
                    PreferenceStore preferenceStore7 = this.activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore7);
                    UserDataItem userDataItem6 = data.get(i);
                    Intrinsics.checkNotNull(userDataItem6);
                    String profile_image = userDataItem6.getProfile_image();
                    Intrinsics.checkNotNull(profile_image);
                    preferenceStore7.putString("user_profile_image", profile_image);
                    PreferenceStore preferenceStore8 = this.activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore8);
                    UserDataItem userDataItem7 = data.get(i);
                    Intrinsics.checkNotNull(userDataItem7);
                    Integer country_id = userDataItem7.getCountry_id();
                    Intrinsics.checkNotNull(country_id);
                    preferenceStore8.putString("user_country", String.valueOf(country_id.intValue()));
                }
                PreferenceStore preferenceStore9 = this.activity.prefs;
                Intrinsics.checkNotNull(preferenceStore9);
                Intent intent;
                // Reads the name back from preferences, not from the response. Only an empty
                // string leads to profile setup. A missing name reads as "", so it leads there
                // too.
                if (!Intrinsics.areEqual(preferenceStore9.preferences.getString("user_name", ""), "")) {
                    Intrinsics.checkNotNull(this.activity.prefs);
                    // isLoggedIn is set only on this path. The profile setup path leaves it
                    // unchanged.
                    this.activity.prefs.putBoolean("isLoggedIn", true);
                    otpActivity = this.activity;
                    intent = new Intent(otpActivity, LanguagesActivity.class);
                    intent.putExtra("isHome", true);
                } else {
                    otpActivity = this.activity;
                    intent = new Intent(otpActivity, SetProfileActivity.class);
                    // Passes the activity's mobileNumber under the extra key "mobile".
                    intent.putExtra("mobile", otpActivity.mobileNumber);
                }
                // A negative request code delivers no result back, so this works like a plain
                // start. The OTP screen then finishes.
                otpActivity.startActivityForResult(intent, -1, null);
                this.activity.finish();
            } catch (Exception unused) {
                // The text is fixed and does not come from the server.
                ToastUtils.showToast(this.activity, 0, "Login failed, please try again");
            }
        } else {
            // A null message shows as the text "null".
            ToastUtils.showToast(this.activity, 0, String.valueOf(loginResponse.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
