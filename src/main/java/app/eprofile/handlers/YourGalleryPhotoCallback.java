/*
 * A one-argument function for YourGalleryPhotoActivity that, given a non-null string, only calls
 * setCustomDialogVisible(false) and returns Unit.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourGalleryPhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YourGalleryPhotoCallback extends Lambda implements Function1 {
    public final YourGalleryPhotoActivity activity;

    public YourGalleryPhotoCallback(YourGalleryPhotoActivity yourGalleryPhotoActivity) {
        super(1);
        this.activity = yourGalleryPhotoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails the cast and a null fails the check, both before the dialog
        // is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
