/*
 * Intent setup for the screen opened after a profile loads. It adds isHome=true, copies the
 * profile's name, email, designation, image and country id into preferences, marks the user logged
 * in, clears the stored referral code, and finishes the profile screen. All the saving steps share
 * one try block, so any exception ends the remaining steps while the method still returns Unit.
 */
package app.listeners;

import android.content.Intent;

import app.model.ProfileResponse;
import app.prefs.PreferenceStore;
import com.obbelio.app.activity.SetProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetProfileLaunchAction extends Lambda implements Function1 {
    public final SetProfileActivity activity;
    public final ProfileResponse response;

    public SetProfileLaunchAction(SetProfileActivity setProfileActivity, ProfileResponse profileResponse) {
        super(1);
        this.activity = setProfileActivity;
        this.response = profileResponse;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Intent intent2 = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent2, "$this$launchActivity");
        SetProfileActivity setProfileActivity = this.activity;
        // Added before the try block, so the extra is present even if a later save fails.
        intent2.putExtra("isHome", true);
        // Every value is null-checked before it is written. For example, a missing email throws
        // here after user_name is saved, skipping the remaining keys, isLoggedIn and finish().
        try {
            PreferenceStore preferenceStore = setProfileActivity.preferences;
            Intrinsics.checkNotNull(preferenceStore);
            String name = this.response.getData().getName();
            Intrinsics.checkNotNull(name);
            preferenceStore.putString("user_name", name);
            PreferenceStore preferenceStore2 = setProfileActivity.preferences;
            Intrinsics.checkNotNull(preferenceStore2);
            String email = this.response.getData().getEmail();
            Intrinsics.checkNotNull(email);
            preferenceStore2.putString("user_email", email);
            PreferenceStore preferenceStore3 = setProfileActivity.preferences;
            Intrinsics.checkNotNull(preferenceStore3);
            String designation = this.response.getData().getDesignation();
            Intrinsics.checkNotNull(designation);
            preferenceStore3.putString("user_designation", designation);
            PreferenceStore preferenceStore4 = setProfileActivity.preferences;
            Intrinsics.checkNotNull(preferenceStore4);
            String profile_image = this.response.getData().getProfile_image();
            Intrinsics.checkNotNull(profile_image);
            preferenceStore4.putString("user_profile_image", profile_image);
            PreferenceStore preferenceStore5 = setProfileActivity.preferences;
            Intrinsics.checkNotNull(preferenceStore5);
            Integer country_id = this.response.getData().getCountry_id();
            Intrinsics.checkNotNull(country_id);
            // The country id is stored as text, so 91 becomes "91".
            preferenceStore5.putString("user_country", String.valueOf(country_id.intValue()));
            Intrinsics.checkNotNull(setProfileActivity.preferences);
            // The logged-in flag is written only after all five profile fields were saved.
            setProfileActivity.preferences.putBoolean("isLoggedIn", true);
            Intrinsics.checkNotNull(setProfileActivity.preferences);
            setProfileActivity.preferences.putString("is_login_referral_code", "");
            // Reached only when every write succeeded; on any failure, the profile screen stays
            // open.
            setProfileActivity.finish();
        } catch (Exception e2) {
        }
        return Unit.INSTANCE;
    }
}
