/*
 * One-argument Kotlin callback that hides the custom dialog of a CustomPhotoFrameEditorActivity
 * once it gets a string.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoEditorCallback extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivity activity;

    public PhotoEditorCallback(CustomPhotoFrameEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // The string's value is ignored. A non-String argument fails the cast and null fails the
        // not-null check, and both throw before the dialog is hidden.
        Intrinsics.checkNotNullParameter((String) o, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
