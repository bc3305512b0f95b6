/*
 * Serves as two callbacks in one object. The no-argument form dismisses the activity's alert
 * dialog. The one-argument form takes a String, checks only that it is non-null, and hides the
 * custom loading dialog. The Lambda arity is 1, for the one-argument form.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoFrameEditorCallbacks extends Lambda implements Function1, Function0 {
    public final CustomPhotoFrameEditorActivity activity;

    @Override
    public Object invoke() {
        // alertDialog must be set before this runs, or the null check throws a
        // NullPointerException.
        Dialog loadingDialog = this.activity.alertDialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException. A null one fails the not-null check.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public PhotoFrameEditorCallbacks(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        super(1);
        this.activity = customPhotoFrameEditorActivity;
    }
}
