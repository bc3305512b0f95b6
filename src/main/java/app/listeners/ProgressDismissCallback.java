/*
 * A one-argument callback for the photo frame editor that hides its custom dialog when invoked.
 * The argument must be a non-null String, or the call throws before hiding anything; its value is
 * not read otherwise.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ProgressDismissCallback extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivity activity;

    public ProgressDismissCallback(CustomPhotoFrameEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        String it2 = (String) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
