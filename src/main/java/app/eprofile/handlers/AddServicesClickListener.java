/*
 * Click listener for AddServicesActivity whose behaviour is picked by the action code given at
 * construction. Code 0 opens the add-service dialog, and code 1 opens the card preview URL in an
 * outside app. Any other value asks Dexter for the camera permission and hands the result to
 * AddServicesPermissionListener.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.eprofile.AddServicesActivity;
import com.karumi.dexter.Dexter;
import kotlin.jvm.internal.Intrinsics;

public final class AddServicesClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; for example, new AddServicesClickListener(activity, 2) or any value
     * other than 0 and 1 runs the permission request.
     */
    public final int action;
    public final AddServicesActivity activity;

    public AddServicesClickListener(AddServicesActivity addServicesActivity, int action) {
        this.action = action;
        this.activity = addServicesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AddServicesActivity activity = this.activity;
                int i = AddServicesActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showAddServiceDialog();
                return;
            }
            case 1: {
                AddServicesActivity activity = this.activity;
                int i = AddServicesActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String url = activity.cardPreview;
                // cardPreview must be set before the click, since a null value throws here before
                // anything is launched.
                Intrinsics.checkNotNull(url);
                Uri uri = Uri.parse(url);
                // ACTION_VIEW lets the system choose an app for the URI. When none can handle it,
                // the exception below is caught and a long toast is shown instead.
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                AddServicesActivity activity = this.activity;
                int i = AddServicesActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // check() only starts the request; the listener gets the outcome later.
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(new AddServicesPermissionListener(activity)).check();
                return;
            }
        }
    }
}
