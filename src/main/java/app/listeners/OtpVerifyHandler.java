/*
 * Handles the two outcomes of an OTP login request for OtpActivity. The no-argument invoke hides
 * the custom dialog and shows the no-internet dialog with UnitAction. The one-argument invoke
 * reads a LoginResponse. On success it copies the token and user fields into the activity's
 * PreferenceStore, opens SetProfileActivity or LanguagesActivity depending on what is saved, and
 * finishes the OTP screen. On failure it hides the dialog and shows the server message as a toast.
 */
package app.listeners;

import android.content.Intent;

import app.business.UnitAction;
import app.model.LoginResponse;
import app.model.UserDataItem;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;

import com.obbelio.app.activity.LanguagesActivity;
import com.obbelio.app.activity.OtpActivity;
import com.obbelio.app.activity.SetProfileActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpVerifyHandler extends Lambda implements Function1, Function0 {

    public final OtpActivity activity;

    public OtpVerifyHandler(OtpActivity otpActivity) {
        super(1);
        this.activity = otpActivity;
    }
    @Override // Function0
    public Object invoke() {
        OtpActivity activity = OtpVerifyHandler.this.activity;
            activity.setCustomDialogVisible(false);
            SessionUtilsKt.showNoInternetDialog(activity, UnitAction.INSTANCE);


        return Unit.INSTANCE;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        LoginResponse response = (LoginResponse) obj;
        OtpActivity activity = OtpVerifyHandler.this.activity;
        Intrinsics.checkNotNullParameter(response, "it");
        Boolean status = response.getStatus();
        // A null status throws here, outside the try block, so neither branch runs.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            activity.setCustomDialogVisible(false);
            // Any exception in this block, such as a null token, null data or a null field, is
            // swallowed. Keys written before the exception stay saved, and navigation still
            // happens below.
            try {
                PreferenceStore preferenceStore = activity.prefs;
                Intrinsics.checkNotNull(preferenceStore);
                // The token is saved before any user field, so it survives a failure inside the
                // loop.
                String token = response.getToken();
                Intrinsics.checkNotNull(token);
                preferenceStore.putString("user_token", token);
                new ArrayList<>();
                ArrayList<UserDataItem> data = response.getData();
                int size = data.size();
                // Each item writes the same seven keys, so when there are several items the last
                // item's values are the ones left. An empty list stores only the token.
                for (int i = 0; i < size; i++) {
                    PreferenceStore preferenceStore2 = activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore2);
                    UserDataItem userDataItem = data.get(i);
                    Intrinsics.checkNotNull(userDataItem);
                    String name = userDataItem.getName();
                    Intrinsics.checkNotNull(name);
                    preferenceStore2.putString("user_name", name);
                    PreferenceStore preferenceStore3 = activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore3);
                    UserDataItem userDataItem2 = data.get(i);
                    Intrinsics.checkNotNull(userDataItem2);
                    Integer id = userDataItem2.getId();
                    Intrinsics.checkNotNull(id);
                    // Numeric ids are stored as decimal strings, so id 42 becomes "42".
                    // user_country below follows the same rule.
                    preferenceStore3.putString("user_id", String.valueOf(id.intValue()));
                    PreferenceStore preferenceStore4 = activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore4);
                    UserDataItem userDataItem3 = data.get(i);
                    Intrinsics.checkNotNull(userDataItem3);
                    String mobile = userDataItem3.getMobile();
                    Intrinsics.checkNotNull(mobile);
                    preferenceStore4.putString("user_number", mobile);
                    PreferenceStore preferenceStore5 = activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore5);
                    UserDataItem userDataItem4 = data.get(i);
                    Intrinsics.checkNotNull(userDataItem4);
                    String email = userDataItem4.getEmail();
                    Intrinsics.checkNotNull(email);
                    preferenceStore5.putString("user_email", email);
                    PreferenceStore preferenceStore6 = activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore6);
                    UserDataItem userDataItem5 = data.get(i);
                    Intrinsics.checkNotNull(userDataItem5);
                    String designation = userDataItem5.getDesignation();
                    Intrinsics.checkNotNull(designation);
                    preferenceStore6.putString("user_designation", designation);
                    PreferenceStore preferenceStore7 = activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore7);
                    UserDataItem userDataItem6 = data.get(i);
                    Intrinsics.checkNotNull(userDataItem6);
                    String profile_image = userDataItem6.getProfile_image();
                    Intrinsics.checkNotNull(profile_image);
                    preferenceStore7.putString("user_profile_image", profile_image);
                    PreferenceStore preferenceStore8 = activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore8);
                    UserDataItem userDataItem7 = data.get(i);
                    Intrinsics.checkNotNull(userDataItem7);
                    Integer country_id = userDataItem7.getCountry_id();
                    Intrinsics.checkNotNull(country_id);
                    preferenceStore8.putString("user_country", String.valueOf(country_id.intValue()));
                }
            } catch (Exception unused) {
            }
            Intent intent;
            PreferenceStore preferenceStore9 = activity.prefs;
            Intrinsics.checkNotNull(preferenceStore9);
            // Users without a saved name and country set up their profile first
            Object objectString_user_name = preferenceStore9.preferences.getString("user_name", null);
            // The country lookup runs only when the name is null or empty. For example, a saved
            // name with no country still goes to LanguagesActivity; only when both are missing
            // does the user go to SetProfileActivity.
            if ((objectString_user_name == null || Intrinsics.areEqual(objectString_user_name, "")) && ((objectString_user_name = preferenceStore9.preferences.getString("user_country", null)) == null || Intrinsics.areEqual(objectString_user_name, ""))) {
                intent = new Intent(activity, SetProfileActivity.class);
            } else {
                Intrinsics.checkNotNull(activity.prefs);
                // isLoggedIn is set only on this path. A user sent to SetProfileActivity is not
                // marked as logged in.
                activity.prefs.putBoolean("isLoggedIn", true);
                intent = new Intent(activity, LanguagesActivity.class);
                intent.putExtra("isHome", true);
            }
            // Request code -1 means no result comes back to this activity, which finishes right
            // after launching the next screen.
            activity.startActivityForResult(intent, -1, null);
            activity.finish();
        } else {
            activity.setCustomDialogVisible(false);
            // String.valueOf turns a null message into the text "null" instead of throwing.
            ToastUtils.show(activity, 0, String.valueOf(response.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
