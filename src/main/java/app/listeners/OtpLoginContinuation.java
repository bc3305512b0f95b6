/*
 * Callback pair for the OTP login request. invoke(Object) takes a LoginResponse and hides the
 * loading dialog. On a true status it stores the token and the user fields in the activity's
 * prefs. It then opens profile setup when no user name is stored, or else marks the user logged in
 * and opens the language screen, finishing the OTP screen either way. A false status shows the
 * server message as a toast. The no-argument invoke hides the dialog and shows the no-internet
 * dialog.
 */
package app.listeners;

import android.content.Intent;

import com.obbelio.app.activity.LanguagesActivity;
import com.obbelio.app.activity.OtpActivity;
import com.obbelio.app.activity.SetProfileActivity;

import java.util.ArrayList;

import app.model.LoginResponse;
import app.model.UserDataItem;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpLoginContinuation extends Lambda implements Function1, Function0 {

    public final OtpActivity activity;

    public OtpLoginContinuation(OtpActivity otpActivity) {
        // Arity 1 matches the one-argument use; invoke() is the separate no-argument entry.
        super(1);
        this.activity = otpActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, ResultDiscardingFunction.resultDiscardingFunction);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginResponse loginResponse = (LoginResponse) obj;
        Intrinsics.checkNotNullParameter(loginResponse, "it");
        this.activity.setCustomDialogVisible(false);
        Boolean status = loginResponse.getStatus();
        // A null status throws NullPointerException here, outside the try below, so it is not
        // turned into a toast.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            // Any exception from here on only shows a toast. Keys already written stay written, and
            // no navigation happens.
            try {
                PreferenceStore store = this.activity.prefs;
                Intrinsics.checkNotNull(store);
                String token = loginResponse.getToken();
                Intrinsics.checkNotNull(token);
                // The token is written before any user field, so it stays stored even if a later
                // field fails.
                store.putString("user_token", token);
                new ArrayList<>();
                ArrayList<UserDataItem> data = loginResponse.getData();
                // Each item writes the same keys, so with several items the last one wins. With an
                // empty list no user keys are written, and any user_name stored earlier decides
                // the route below.
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    PreferenceStore store2 = this.activity.prefs;
                    Intrinsics.checkNotNull(store2);
                    // A null in any of these fields throws NullPointerException, which the catch
                    // below turns into a toast.
                    String name = data.get(i).getName();
                    Intrinsics.checkNotNull(name);
                    store2.putString("user_name", name);
                    PreferenceStore store3 = this.activity.prefs;
                    Intrinsics.checkNotNull(store3);
                    Integer id = data.get(i).getId();
                    Intrinsics.checkNotNull(id);
                    // Numeric ids are stored as decimal strings; for example, id 42 becomes "42".
                    store3.putString("user_id", String.valueOf(id.intValue()));
                    PreferenceStore store4 = this.activity.prefs;
                    Intrinsics.checkNotNull(store4);
                    String mobile = data.get(i).getMobile();
                    Intrinsics.checkNotNull(mobile);
                    store4.putString("user_number", mobile);
                    PreferenceStore store5 = this.activity.prefs;
                    Intrinsics.checkNotNull(store5);
                    String email = data.get(i).getEmail();
                    Intrinsics.checkNotNull(email);
                    store5.putString("user_email", email);
                    PreferenceStore store6 = this.activity.prefs;
                    Intrinsics.checkNotNull(store6);
                    String designation = data.get(i).getDesignation();
                    Intrinsics.checkNotNull(designation);
                    store6.putString("user_designation", designation);
                    PreferenceStore store7 = this.activity.prefs;
                    Intrinsics.checkNotNull(store7);
                    String profile_image = data.get(i).getProfile_image();
                    Intrinsics.checkNotNull(profile_image);
                    store7.putString("user_profile_image", profile_image);
                    PreferenceStore store8 = this.activity.prefs;
                    Intrinsics.checkNotNull(store8);
                    Integer country_id = data.get(i).getCountry_id();
                    Intrinsics.checkNotNull(country_id);
                    store8.putString("user_country", String.valueOf(country_id.intValue()));
                }
                PreferenceStore store9 = this.activity.prefs;
                Intrinsics.checkNotNull(store9);
                // Users without a stored name still have to set up their profile.
                if (store9.preferences.getString("user_name", null) == null
                        || Intrinsics.areEqual(store9.preferences.getString("user_name", null), "")) {
                    OtpActivity otpActivity = this.activity;
                    Intent intent2 = new Intent(otpActivity, SetProfileActivity.class);
                    // The OTP screen's mobileNumber is passed on, so profile setup has the number
                    // that was verified.
                    intent2.putExtra("mobile", otpActivity.mobileNumber);
                    Unit unit = Unit.INSTANCE;
                    // Request code -1 makes startActivityForResult act like startActivity, so no
                    // result comes back. Finishing the OTP screen keeps the back button from
                    // returning to it.
                    otpActivity.startActivityForResult(intent2, -1, null);
                    this.activity.finish();
                } else {
                    PreferenceStore store11 = this.activity.prefs;
                    Intrinsics.checkNotNull(store11);
                    // isLoggedIn is set only on this path; a user sent to profile setup is not
                    // marked logged in here.
                    store11.putBoolean("isLoggedIn", true);
                    OtpActivity otpActivity2 = this.activity;
                    Intent intent3 = new Intent(otpActivity2, LanguagesActivity.class);
                    intent3.putExtra("isHome", true);
                    Unit unit2 = Unit.INSTANCE;
                    otpActivity2.startActivityForResult(intent3, -1, null);
                    this.activity.finish();
                }
            } catch (Exception unused) {
                ToastUtils.showToast(this.activity, 0, "Login failed, please try again");
            }
        } else {
            // String.valueOf turns a null message into the text "null".
            ToastUtils.showToast(this.activity, 0, String.valueOf(loginResponse.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
