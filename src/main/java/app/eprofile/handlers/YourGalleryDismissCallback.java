/*
 * Serves as both a no-argument and a one-argument function for YourGalleryPhotoActivity. The
 * no-argument form only calls setCustomDialogVisible(false). The string form first dismisses the
 * activity's dialog and then does the same.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourGalleryPhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YourGalleryDismissCallback extends Lambda implements Function0, Function1 {
    public final YourGalleryPhotoActivity activity;

    public YourGalleryDismissCallback(YourGalleryPhotoActivity yourGalleryPhotoActivity) {
        // super(1) records an arity of one in Lambda, even though the no-argument invoke is also
        // implemented.
        super(1);
        this.activity = yourGalleryPhotoActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast or the null check throws before the dialog is dismissed.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.dialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
