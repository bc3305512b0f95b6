/*
 * Dialog button handler for AccountFragment whose action is picked by the mode given at
 * construction: mode 0 asks the server to delete the account, and any other mode signs the user
 * out on the device only. The deletion path shows progress and hands the request to
 * ApiClient.enqueue with three handlers built on the same fragment; LogoutCallback is the one that
 * receives the parsed response. The local path clears session keys from the fragment's
 * PreferenceStore, opens LoginActivity and finishes the hosting activity. Both paths read fragment
 * state (userToken, prefs) that must be set before the button is clicked.
 */
package app.business;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.network2.ApiClient;
import app.prefs.PreferenceStore;

import com.obbelio.app.activity.LoginActivity;
import com.obbelio.app.api.RestApis;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects account deletion; every other value, not just 1, selects local sign-out.
     */
    public final int mode;
    public final AccountFragment owner;

    public DialogClickListener(AccountFragment accountFragment, int i) {
        this.mode = i;
        this.owner = accountFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreferenceStore preferenceStore;
        int i2 = this.mode;
        final AccountFragment accountFragment = this.owner;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // Progress is shown before the request is queued, and hiding it is left to the
                // handlers; for example, LogoutCallback calls hideProgress on both of its
                // outcomes.
                accountFragment.showProgress();
                RestApis authApi = ApiClient.getRestApis();
                String str = accountFragment.userToken;
                // A null userToken throws NullPointerException here, after the progress indicator
                // is already showing.
                Intrinsics.checkNotNull(str);
                ApiClient.enqueue(authApi.deleteAccount(str), new LogoutCallback(accountFragment), new RefreshAction(accountFragment), new ReferralLinkHandler(accountFragment));
                return;
            default:
                // Keys are removed one call at a time; prefs must be non-null, or the first
                // checkNotNull throws before any key is cleared.
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                PreferenceStore preferenceStore2 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore2);
                preferenceStore2.remove("user_name");
                PreferenceStore preferenceStore3 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore3);
                preferenceStore3.remove("user_number");
                PreferenceStore preferenceStore4 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore4);
                preferenceStore4.remove("current_business");
                PreferenceStore preferenceStore5 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore5);
                preferenceStore5.remove("current_political_business");
                PreferenceStore preferenceStore6 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore6);
                preferenceStore6.remove("current_date");
                PreferenceStore preferenceStore7 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore7);
                preferenceStore7.remove("user_email");
                PreferenceStore preferenceStore8 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore8);
                preferenceStore8.remove("user_designation");
                PreferenceStore preferenceStore9 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore9);
                preferenceStore9.remove("user_profile_image");
                PreferenceStore preferenceStore10 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore10);
                preferenceStore10.remove("isLoggedIn");
                PreferenceStore preferenceStore11 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore11);
                preferenceStore11.remove("user_token");
                PreferenceStore preferenceStore12 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore12);
                preferenceStore12.remove("is_premium");
                PreferenceStore preferenceStore13 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore13);
                preferenceStore13.remove("logout");
                PreferenceStore preferenceStore14 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore14);
                preferenceStore14.remove("dynamic_frame_list_light");
                PreferenceStore preferenceStore15 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore15);
                preferenceStore15.remove("dynamic_frame_list_dark");
                PreferenceStore preferenceStore16 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore16);
                preferenceStore16.remove("dynamic_political_frame_list_light");
                PreferenceStore preferenceStore17 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore17);
                preferenceStore17.remove("dynamic_political_frame_dark");
                PreferenceStore preferenceStore18 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore18);
                preferenceStore18.remove("current_date");
                PreferenceStore preferenceStore19 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore19);
                preferenceStore19.remove("latest_frames");
                PreferenceStore preferenceStore20 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore20);
                preferenceStore20.remove("is_referral");
                preferenceStore = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore);
                preferenceStore.remove("referral_code");
                PreferenceStore preferenceStore21 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore21);
                // Unlike LogoutCallback, this path leaves is_save_card and set_user_language in
                // place.
                preferenceStore21.remove("is_eprofile_login");
                ComponentActivity requireActivity = accountFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                Intent intent = new Intent(requireActivity, LoginActivity.class);
                // A negative request code such as -1 means no result is delivered back to
                // onActivityResult, so this acts like a plain startActivity call.
                requireActivity.startActivityForResult(intent, -1, null);
                // Finishing the hosting activity after starting login removes it from the back
                // stack, so Back from the login screen does not return to the signed-out account
                // page.
                accountFragment.requireActivity().finish();
                return;
        }
    }
}
