/*
 * Click listener for YourPortfolioActivity selected by an action code. Code 0 opens the add
 * dialog, and code 1 asks Dexter for the camera permission and passes the result to
 * YourPortfolioPermissionListener. Any other value runs the activity's back handling.
 */
package app.eprofile.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbelio.app.eprofile.YourPortfolioActivity;
import com.karumi.dexter.Dexter;
import kotlin.jvm.internal.Intrinsics;

public final class YourPortfolioPermissionClickListener implements View.OnClickListener {
    /**
     * Any code other than 0 or 1 falls to the default and goes back.
     */
    public final int action;
    public final YourPortfolioActivity activity;

    public YourPortfolioPermissionClickListener(YourPortfolioActivity yourPortfolioActivity, int action) {
        this.action = action;
        this.activity = yourPortfolioActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                YourPortfolioActivity activity = this.activity;
                int i = YourPortfolioActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showAddDialog();
                return;
            }
            case 1: {
                YourPortfolioActivity activity = this.activity;
                int i = YourPortfolioActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // check() starts the request and returns; the listener receives the outcome later.
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(new YourPortfolioPermissionListener(activity)).check();
                return;
            }
            default: {
                ComponentActivity activity = this.activity;
                int i = YourPortfolioActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
        }
    }
}
