/*
 * Handles a failed task by writing false to the "device_token_update" preference. The kind given
 * at construction decides how target is cast: 0 means a LoginEmailActivity, any other value a
 * HomeFragment. A target of the wrong type throws ClassCastException before anything is written.
 */
package app.listeners;

import com.obbelio.app.activity.LoginEmailActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.business.HomeFragment;

import app.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class FailureHandler implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FailureHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 0: {
                LoginEmailActivity activity = (LoginEmailActivity) target;
                int defaultFlags = LoginEmailActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PreferenceStore prefs = activity.prefs;
                // checkNotNull throws if the activity's prefs are still null, so the flag is
                // written only once prefs exist.
                Intrinsics.checkNotNull(prefs);
                prefs.putBoolean("device_token_update", false);
                return;
            }
            // Every kind other than 0 lands here, negative values included.
            default: {
                HomeFragment fragment = (HomeFragment) target;
                BottomSheetDialog businessBottomSheet = HomeFragment.businessBottomSheet;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PreferenceStore preferences = fragment.preferences;
                // As in case 0, a null preferences store throws instead of being skipped.
                Intrinsics.checkNotNull(preferences);
                preferences.putBoolean("device_token_update", false);
                return;
            }
        }
    }
}
