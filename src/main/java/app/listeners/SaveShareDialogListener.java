/*
 * Dialog button listener for the logo save-and-share screen, with its action fixed by mode. Modes
 * 0 and 1 open the premium screen for a new plan and close this screen, and any other mode opens
 * this app's system settings page. Mode 0 sends plan_id and business_type "2", mode 1 sends "1",
 * and plan_type is "new" in both.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obbelio.app.activity.PremiumActivity;
import com.obbelio.app.activity.SaveAndShareActivityLogo;

public final class SaveShareDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SaveAndShareActivityLogo activity;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (mode) {
            case 0:
                {
                    Intent intent = new Intent(activity, PremiumActivity.class);
                    intent.putExtra("plan_id", "2");
                    intent.putExtra("business_type", "2");
                    intent.putExtra("plan_type", "new");
                    activity.startActivity(intent);
                    // The premium screen is started without a request code and this screen then
                    // finishes, so going back from premium does not return here.
                    activity.finish();
                    return;
                }
            case 1:
                {
                    Intent intent = new Intent(activity, PremiumActivity.class);
                    intent.putExtra("plan_id", "1");
                    intent.putExtra("business_type", "1");
                    intent.putExtra("plan_type", "new");
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            default:
                {
                    dialog.cancel();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    // The result of the settings page comes back to this activity under request
                    // code 101.
                    activity.startActivityForResult(intent, 101);
                    return;
                }
        }
    }

    public SaveShareDialogListener(SaveAndShareActivityLogo activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
