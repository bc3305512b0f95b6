/*
 * Result handler for AccountFragment's account-deletion request, usable both as a no-argument
 * callback and as a one-argument callback. The no-argument form hides progress and shows the
 * no-internet dialog. The one-argument form receives a PurchasePlanResponse and hides progress.
 * Only when the status is true does it clear the session keys from the fragment's PreferenceStore,
 * open LoginMainActivity and finish the hosting activity. A false status leaves the user signed in
 * on the current screen with no message.
 */
package app.business;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.model.PurchasePlanResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;

import com.obbelio.app.activity.LoginMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutCallback extends Lambda implements Function0, Function1 {
    /**
     * Everything read and written here belongs to this fragment: its progress indicator, its prefs
     * and its activity.
     */
    public final AccountFragment owner;

    public LogoutCallback(AccountFragment accountFragment) {
        // The Lambda base records arity 0 even though invoke(Object) is also implemented; callers
        // reach either form through the Function0 or the Function1 interface.
        super(0);
        this.owner = accountFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Progress is hidden before the dialog so the spinner does not stay behind the no-internet
        // prompt.
        this.owner.hideProgress();
        FragmentActivity requireActivity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        SessionUtilsKt.showNoInternetDialog(requireActivity, EmptyCallback.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PurchasePlanResponse purchasePlanResponse = (PurchasePlanResponse) obj;
        Intrinsics.checkNotNullParameter(purchasePlanResponse, "it");
        // Hidden first so the indicator is cleared for both true and false status.
        this.owner.hideProgress();
        Boolean status = purchasePlanResponse.getStatus();
        // A null status throws NullPointerException after progress is already hidden, and nothing
        // is cleared.
        Intrinsics.checkNotNull(status);
        // A false status does nothing beyond hiding progress, and the stored session stays intact.
        if (status.booleanValue()) {
            PreferenceStore preferenceStore = this.owner.prefs;
            // prefs must be non-null; if it is null, this first check throws and no key is
            // removed.
            Intrinsics.checkNotNull(preferenceStore);
            // Keys are removed one by one, including isLoggedIn and user_token; this list also
            // covers is_save_card and set_user_language, which the local sign-out in
            // DialogClickListener keeps.
            preferenceStore.remove("user_name");
            PreferenceStore preferenceStore2 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore2);
            preferenceStore2.remove("user_number");
            PreferenceStore preferenceStore3 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore3);
            preferenceStore3.remove("current_business");
            PreferenceStore preferenceStore4 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore4);
            preferenceStore4.remove("current_political_business");
            PreferenceStore preferenceStore5 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore5);
            preferenceStore5.remove("current_date");
            PreferenceStore preferenceStore6 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore6);
            preferenceStore6.remove("user_email");
            PreferenceStore preferenceStore7 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore7);
            preferenceStore7.remove("user_designation");
            PreferenceStore preferenceStore8 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore8);
            preferenceStore8.remove("user_profile_image");
            PreferenceStore preferenceStore9 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore9);
            preferenceStore9.remove("isLoggedIn");
            PreferenceStore preferenceStore10 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore10);
            preferenceStore10.remove("user_token");
            PreferenceStore preferenceStore11 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore11);
            preferenceStore11.remove("is_premium");
            PreferenceStore preferenceStore12 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore12);
            preferenceStore12.remove("logout");
            PreferenceStore preferenceStore13 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore13);
            preferenceStore13.remove("dynamic_frame_list_light");
            PreferenceStore preferenceStore14 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore14);
            preferenceStore14.remove("dynamic_frame_list_dark");
            PreferenceStore preferenceStore15 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore15);
            preferenceStore15.remove("dynamic_political_frame_list_light");
            PreferenceStore preferenceStore16 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore16);
            preferenceStore16.remove("dynamic_political_frame_dark");
            PreferenceStore preferenceStore17 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore17);
            preferenceStore17.remove("current_date");
            PreferenceStore preferenceStore18 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore18);
            preferenceStore18.remove("latest_frames");
            PreferenceStore preferenceStore19 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore19);
            preferenceStore19.remove("is_referral");
            PreferenceStore preferenceStore20 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore20);
            preferenceStore20.remove("referral_code");
            PreferenceStore preferenceStore21 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore21);
            preferenceStore21.remove("is_eprofile_login");
            PreferenceStore preferenceStore22 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore22);
            preferenceStore22.remove("is_save_card");
            PreferenceStore preferenceStore23 = this.owner.prefs;
            Intrinsics.checkNotNull(preferenceStore23);
            preferenceStore23.remove("set_user_language");
            // The Intent is built from requireActivity, which throws IllegalStateException if the
            // fragment has been detached by the time the response arrives.
            Intent intent = new Intent(this.owner.requireActivity(), LoginMainActivity.class);
            // Started through the fragment; the activity is finished right after, so the account
            // screen is not left under the login screen.
            this.owner.startActivity(intent);
            this.owner.requireActivity().finish();
        }
        // Unit is returned for both status values.
        return Unit.INSTANCE;
    }
}
