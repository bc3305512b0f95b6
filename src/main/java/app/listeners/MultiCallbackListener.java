package app.listeners;

import com.obbelio.app.activity.LoginActivity;
import com.obbelio.app.activity.LoginEmailActivity;
import com.obbelio.app.activity.LoginMainActivity;
import com.obbelio.app.activity.RegisterActivity;
import com.obbelio.app.activity.SplashActivity;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.business.HomeFragment;

/**
 * The no-op completion and cancel listeners of the screens' messaging-token and sign-in tasks; the
 * kind tells the screens apart. (The shrinker had merged library callbacks of the Facebook SDK and
 * ExoPlayer into this class; those stand in the served libraries themselves and are not kept here.)
 */
public final class MultiCallbackListener implements OnCanceledListener, OnCompleteListener {
    public final int kind;

    public MultiCallbackListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCanceled() {
        switch (kind) {
            case 4: {
                int value = LoginActivity.DEFAULT_FLAGS;
                break;
            }
            case 6: {
                int value = LoginMainActivity.DEFAULT_VALUE;
                break;
            }
            case 7: {
                int value = RegisterActivity.DEFAULT_FLAGS;
                break;
            }
            default: {
                BottomSheetDialog dialog = HomeFragment.businessBottomSheet;
                break;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 5: {
                int value = LoginEmailActivity.DEFAULT_FLAGS;
                break;
            }
            case 10: {
                int value = SplashActivity.DEFAULT_STATE;
                break;
            }
            default: {
                BottomSheetDialog dialog = HomeFragment.businessBottomSheet;
                break;
            }
        }
    }
}
