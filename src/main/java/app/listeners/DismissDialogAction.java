/*
 * Callback taking a string that dismisses the photo frame editor's previewDialog, ignoring the
 * string's content beyond a null check.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public DismissDialogAction(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        super(1);
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        android.app.Dialog loadingDialog = this.activity.previewDialog;
        // The activity must have created previewDialog before this runs; if the field is null,
        // checkNotNull throws instead of dismissing.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
    }
}
