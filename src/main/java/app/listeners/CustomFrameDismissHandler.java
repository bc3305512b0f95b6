/*
 * Callback pair for CustomPhotoFrameEditorActivityNew. The no-argument invoke dismisses the
 * activity's preview dialog. The one-argument invoke is given a non-null String that it does not
 * read, and it hides the custom dialog.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomFrameDismissHandler extends Lambda implements Function1, Function0 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public CustomFrameDismissHandler(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        super(1);
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public Object invoke() {
        android.app.Dialog loadingDialog = this.activity.previewDialog;
        // Throws NullPointerException if previewDialog was never set.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
