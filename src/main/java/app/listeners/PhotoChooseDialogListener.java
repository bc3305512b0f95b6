/*
 * Dialog button listener for the custom frame photo screen, with its action picked by the mode
 * given at construction. Modes 0 and 3 open the my-business screen with currentItem 1 or 0 and
 * close this screen. Mode 1 opens this app's system settings page, and modes 2 and 4 call
 * proceedAfterDialog. Mode 5 and any other mode go back.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.MyBusinessActivity;

public final class PhotoChooseDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CustomChooseFramePhotoActivity activity;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (mode) {
            case 0:
                {
                    Intent intent = new Intent(activity, MyBusinessActivity.class);
                    intent.putExtra("currentItem", 1);
                    activity.startActivityForResult(intent, -1, null);
                    activity.finish();
                    return;
                }
            case 1:
                {
                    dialog.cancel();
                    // The dialog is cancelled before the settings page opens, and that page's
                    // result returns to the activity under request code 101.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package URI is built from this app's own package name, so the settings
                    // page shows this app's details.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 101);
                    return;
                }
            case 2:
                activity.proceedAfterDialog();
                return;
            case 3:
                {
                    Intent intent = new Intent(activity, MyBusinessActivity.class);
                    intent.putExtra("currentItem", 0);
                    activity.startActivityForResult(intent, -1, null);
                    activity.finish();
                    return;
                }
            case 4:
                activity.proceedAfterDialog();
                return;
            case 5:
                activity.onBackPressed();
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }

    public PhotoChooseDialogListener(CustomChooseFramePhotoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
