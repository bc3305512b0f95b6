/*
 * Task success listener that forwards the result object unchanged to a Kotlin one-argument
 * function. The mode only selects a switch branch. Cases 0 to 4 and the default all do the same
 * thing: a null check on the function, then invoking it. This lets one class serve several
 * screens.
 */
package app.listeners;

import com.obbelio.app.activity.LoginActivity;
import com.obbelio.app.activity.LoginMainActivity;
import com.obbelio.app.activity.RegisterActivity;
import com.obbelio.app.activity.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.business.HomeFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskSuccessListener implements OnSuccessListener {
    public final int mode;
    /**
     * Receives the task result exactly as delivered; its return value is discarded.
     */
    public final Function1 callback;

    /**
     * mode: cases 0 to 4 exist, and any other value behaves like case 4.
     */
    public TaskSuccessListener(Function1 function1, int mode) {
        // Fields are assigned in the opposite order to the parameters. Both are final, so the mode
        // is fixed for the listener's life.
        this.mode = mode;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0: {
                Function1 callback = this.callback;
                int code = LoginActivity.DEFAULT_FLAGS;
                // A null function throws here on the first success, not at construction, since the
                // constructor stores it unchecked.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 1: {
                Function1 callback = this.callback;
                int code = LoginMainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                Function1 callback = this.callback;
                int code = RegisterActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                Function1 callback = this.callback;
                int code = SplashActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                Function1 callback = this.callback;
                BottomSheetDialog dialog = HomeFragment.businessBottomSheet;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                Function1 callback = this.callback;
                BottomSheetDialog dialog = HomeFragment.businessBottomSheet;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }
}
