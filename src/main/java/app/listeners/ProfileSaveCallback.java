/*
 * After a profile update response, hides the loading dialog and copies the returned name, email,
 * designation and profile image into the edit activity's preference store. It then leaves the
 * screen with a back press.
 */
package app.listeners;

import com.obbelio.app.activity.EditProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.ProfileResponse;
import app.prefs.PreferenceStore;

public final class ProfileSaveCallback extends Lambda implements Function1 {
    public final EditProfileActivity activity;

    public ProfileSaveCallback(EditProfileActivity editProfileActivity) {
        super(1);
        this.activity = editProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ProfileResponse profileResponse = (ProfileResponse) obj;
        Intrinsics.checkNotNullParameter(profileResponse, "it");
        // Hidden before any check, so a failure below leaves the dialog closed but the screen
        // still open.
        this.activity.setCustomDialogVisible(false);
        PreferenceStore preferenceStore = this.activity.prefs;
        Intrinsics.checkNotNull(preferenceStore);
        // Fields are read from getData() without looking at any status value. A null at any step
        // throws, and the keys written before it stay saved.
        String name = profileResponse.getData().getName();
        Intrinsics.checkNotNull(name);
        preferenceStore.putString("user_name", name);
        PreferenceStore preferenceStore2 = this.activity.prefs;
        Intrinsics.checkNotNull(preferenceStore2);
        String email = profileResponse.getData().getEmail();
        Intrinsics.checkNotNull(email);
        preferenceStore2.putString("user_email", email);
        PreferenceStore preferenceStore3 = this.activity.prefs;
        Intrinsics.checkNotNull(preferenceStore3);
        String designation = profileResponse.getData().getDesignation();
        Intrinsics.checkNotNull(designation);
        preferenceStore3.putString("user_designation", designation);
        PreferenceStore preferenceStore4 = this.activity.prefs;
        Intrinsics.checkNotNull(preferenceStore4);
        String profile_image = profileResponse.getData().getProfile_image();
        Intrinsics.checkNotNull(profile_image);
        preferenceStore4.putString("user_profile_image", profile_image);
        // Runs only after all four writes succeed.
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
