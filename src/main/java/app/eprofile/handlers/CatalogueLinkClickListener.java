/*
 * Handles three click roles on the catalogue screen, chosen by the type given at construction.
 * Type 0 opens the activity's cardPreview address through a VIEW intent, 1 acts as back
 * navigation, and any other value asks for camera permission to pick the document image, with the
 * result going to AddCatalogsPermissionsListener.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.eprofile.AddCatelogsActivity;
import com.karumi.dexter.Dexter;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogueLinkClickListener implements View.OnClickListener {
    public final int type;
    public final AddCatelogsActivity activity;

    public CatalogueLinkClickListener(AddCatelogsActivity addCatelogsActivity, int i) {
        type = i;
        activity = addCatelogsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                String websiteUrl = activity.cardPreview;
                // Throws if cardPreview has not been set; Uri.parse does not validate the text, so
                // any non-null string is handed on to the intent.
                Intrinsics.checkNotNull(websiteUrl);
                Uri uri = Uri.parse(websiteUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // If no installed app can handle the VIEW intent, startActivity throws
                // ActivityNotFoundException; the catch turns that into a long toast instead of a
                // crash.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 1:
                activity.onBackPressed();
                return;
            default:
                // 1 picks the document image
                activity.pickTarget = 1;
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(new AddCatalogsPermissionsListener(activity)).check();
                return;
        }
    }
}
