/*
 * A one-argument callback for the gallery photo screen. It requires a String argument, closes the
 * activity's dialog and hides its progress overlay.
 */
package app.eprofile.handlers;

import android.app.Dialog;
import com.obbelio.app.eprofile.YourGalleryPhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YourGalleryPhotoErrorHandler extends Lambda implements Function1 {
    public final YourGalleryPhotoActivity activity;

    public YourGalleryPhotoErrorHandler(YourGalleryPhotoActivity yourGalleryPhotoActivity) {
        super(1);
        this.activity = yourGalleryPhotoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The string is only checked for null; its content is not used.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        Dialog galleryDialog = this.activity.dialog;
        // A null dialog throws NullPointerException here, before the overlay is hidden.
        Intrinsics.checkNotNull(galleryDialog);
        galleryDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
