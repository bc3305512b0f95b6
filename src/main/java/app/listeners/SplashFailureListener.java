/*
 * Failure handler for tasks started in SplashActivity, with behaviour chosen by mode. Mode 0
 * records device_token_update as false in the PreferenceStore, and every other mode shows the
 * exception message as a toast.
 */
package app.listeners;

import com.obbelio.app.activity.SplashActivity;
import com.google.android.gms.tasks.OnFailureListener;

import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SplashFailureListener implements OnFailureListener {
    public final int mode;
    public final SplashActivity activity;

    public SplashFailureListener(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNull(activity.prefs);
                activity.prefs.putBoolean("device_token_update", false);
                break;
            }
            default: {
                // String.valueOf turns a null message into the text "null" rather than failing.
                ToastUtils.showToast(activity, 0, String.valueOf(exc.getMessage()));
                break;
            }
        }
    }
}
