/*
 * Click listener for the e-profile list screen whose action is fixed by the mode given at
 * construction: mode 0 goes back, and any other mode opens SelectYourThemeWithoutLoginActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.EProfileListActivity;
import com.obbelio.app.eprofile.SelectYourThemeWithoutLoginActivity;

public final class EProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final EProfileListActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                Intent intent = new Intent(activity, SelectYourThemeWithoutLoginActivity.class);
                // A negative request code such as -1 means no result is delivered back to this
                // activity.
                activity.startActivityForResult(intent, -1, null);
                return;
        }
    }

    public EProfileClickListener(EProfileListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
