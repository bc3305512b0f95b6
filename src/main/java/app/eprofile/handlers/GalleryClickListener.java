/*
 * Routes clicks on the gallery screen by the type given at construction. Type 0 opens the add
 * dialog, 1 opens cardPreview as a web address, and any other value requests the camera
 * permission, with the outcome going to YourGalleryPermissionsListener.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.eprofile.YourGalleryPhotoActivity;
import com.karumi.dexter.Dexter;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryClickListener implements View.OnClickListener {
    public final int type;
    public final YourGalleryPhotoActivity activity;

    public GalleryClickListener(YourGalleryPhotoActivity yourGalleryPhotoActivity, int i) {
        type = i;
        activity = yourGalleryPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.showAddDialog();
                return;
            case 1: {
                String websiteUrl = activity.cardPreview;
                // Throws if cardPreview has not been set; Uri.parse does not validate, so any
                // non-null string reaches the VIEW intent.
                Intrinsics.checkNotNull(websiteUrl);
                Uri uri = Uri.parse(websiteUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // A missing handler app raises ActivityNotFoundException, which is reported as a
                // long toast rather than crashing the screen.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(new YourGalleryPermissionsListener(activity)).check();
                return;
        }
    }
}
