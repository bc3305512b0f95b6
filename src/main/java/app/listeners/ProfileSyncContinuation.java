/*
 * Callback pair for a profile update on the edit screen. invoke(Object) hides the loading dialog,
 * copies name, email, designation and profile image from the ProfileResponse data into the
 * activity's prefs, then goes back. The no-argument invoke shows the no-internet dialog with
 * ProfileIdMapper11.instance and then hides the loading dialog.
 */
package app.listeners;

import com.obbelio.app.activity.EditProfileActivity;

import app.model.ProfileResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileSyncContinuation extends Lambda implements Function1, Function0 {

    public final EditProfileActivity activity;

    public ProfileSyncContinuation(EditProfileActivity editProfileActivity) {
        // Arity 1 matches the one-argument use; invoke() is the separate no-argument entry.
        super(1);
        this.activity = editProfileActivity;
    }

    @Override
    public final Object invoke() {
        SessionUtilsKt.showNoInternetDialog(this.activity, ProfileIdMapper11.instance);
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        ProfileResponse profileResponse = (ProfileResponse) obj;
        Intrinsics.checkNotNullParameter(profileResponse, "it");
        this.activity.setCustomDialogVisible(false);
        PreferenceStore store = this.activity.prefs;
        Intrinsics.checkNotNull(store);
        // Each field is checked before it is written. A null field throws NullPointerException
        // with the earlier fields already stored, and onBackPressed is then not reached.
        String name = profileResponse.getData().getName();
        Intrinsics.checkNotNull(name);
        store.putString("user_name", name);
        PreferenceStore store2 = this.activity.prefs;
        Intrinsics.checkNotNull(store2);
        String email = profileResponse.getData().getEmail();
        Intrinsics.checkNotNull(email);
        store2.putString("user_email", email);
        PreferenceStore store3 = this.activity.prefs;
        Intrinsics.checkNotNull(store3);
        String designation = profileResponse.getData().getDesignation();
        Intrinsics.checkNotNull(designation);
        store3.putString("user_designation", designation);
        PreferenceStore store4 = this.activity.prefs;
        Intrinsics.checkNotNull(store4);
        String profile_image = profileResponse.getData().getProfile_image();
        Intrinsics.checkNotNull(profile_image);
        store4.putString("user_profile_image", profile_image);
        // Back navigation happens only after all four keys are written.
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
