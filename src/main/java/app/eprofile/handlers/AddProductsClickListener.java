/*
 * Click handler shared by views of AddProductsActivity, where the kind given at construction picks
 * the action. Kind 0 opens the product dialog, 1 opens the card preview URL in whatever app
 * handles VIEW intents, and any other value asks for camera permission through Dexter with a
 * GalleryPermissionListener.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.eprofile.AddProductsActivity;
import com.karumi.dexter.Dexter;

import kotlin.jvm.internal.Intrinsics;

public final class AddProductsClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; every value other than 0 and 1 reaches the default branch, so a new
     * action needs its own case.
     */
    public final int kind;
    public final AddProductsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AddProductsActivity addProductsActivity = this.activity;
                int i = AddProductsActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(addProductsActivity, "this$0");
                addProductsActivity.showProductDialog();
                return;
            case 1:
                AddProductsActivity previewActivity = this.activity;
                int j = AddProductsActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                String str = previewActivity.cardPreview;
                // A null cardPreview throws here before any intent is built.
                Intrinsics.checkNotNull(str);
                Uri parse = Uri.parse(str);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                try {
                    previewActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // When no app can open the URI, the user gets a long toast instead of a crash.
                    Toast.makeText(previewActivity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                AddProductsActivity cameraActivity = this.activity;
                int k = AddProductsActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // The permission result, and anything done after it, is left to
                // GalleryPermissionListener.
                Dexter.withContext(cameraActivity).withPermissions("android.permission.CAMERA").withListener(new GalleryPermissionListener(cameraActivity)).check();
                return;
        }
    }

    public AddProductsClickListener(AddProductsActivity addProductsActivity, int kind) {
        this.kind = kind;
        this.activity = addProductsActivity;
    }
}
