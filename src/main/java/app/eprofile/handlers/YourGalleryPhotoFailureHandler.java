/*
 * A no-argument callback for the gallery photo screen: it dismisses the activity's dialog, then
 * hides the progress overlay, and returns Unit.
 */
package app.eprofile.handlers;

import android.app.Dialog;
import com.obbelio.app.eprofile.YourGalleryPhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YourGalleryPhotoFailureHandler extends Lambda implements Function0 {
    public final YourGalleryPhotoActivity activity;

    public YourGalleryPhotoFailureHandler(YourGalleryPhotoActivity yourGalleryPhotoActivity) {
        super(0);
        this.activity = yourGalleryPhotoActivity;
    }

    @Override
    public final Object invoke() {
        Dialog galleryDialog = this.activity.dialog;
        // The dialog must have been created; if it is null, this throws and the overlay stays
        // visible.
        Intrinsics.checkNotNull(galleryDialog);
        galleryDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
