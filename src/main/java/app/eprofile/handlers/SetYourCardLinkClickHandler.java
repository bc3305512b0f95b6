/*
 * Second click listener for SetYourCardActivity. Kind 0 opens the card preview URL in an external
 * viewer. Any other kind sets imageRequestType to 1 and starts a CAMERA permission check through
 * CardPermissionListener.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.eprofile.SetYourCardActivity;
import com.karumi.dexter.Dexter;
import kotlin.jvm.internal.Intrinsics;

public final class SetYourCardLinkClickHandler implements View.OnClickListener {
    public final SetYourCardActivity activity;
    public final int kind;

    @Override
    public final void onClick(View view) {
        SetYourCardActivity activity;
        switch (this.kind) {
            case 0:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str = activity.cardPreview;
                // A null cardPreview makes the click do nothing; a URL that no installed app can
                // open shows a long toast instead of crashing.
                if (str != null) {
                    try {
                        // Uri.parse does not validate, so any non-null string is handed to
                        // ACTION_VIEW as it is.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                return;
            default:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Set before the check so the listener sees 1; SetYourCardClickHandler uses 0 for
                // its image button.
                activity.imageRequestType = 1;
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(new CardPermissionListener(activity)).check();
                return;
        }
    }

    public SetYourCardLinkClickHandler(SetYourCardActivity setYourCardActivity, int kind) {
        this.kind = kind;
        this.activity = setYourCardActivity;
    }
}
