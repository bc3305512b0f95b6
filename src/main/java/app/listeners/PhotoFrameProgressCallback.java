/*
 * A Kotlin one-argument callback that dismisses the photo frame editor's alertDialog and returns
 * Unit. The dialog is read from the field at call time and must be set by then. The argument is
 * ignored.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoFrameProgressCallback extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Dialog loadingDialog = activity.alertDialog;
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }

    public PhotoFrameProgressCallback(CustomPhotoFrameEditorActivity activity) {
        super(1);
        this.activity = activity;
    }
}
