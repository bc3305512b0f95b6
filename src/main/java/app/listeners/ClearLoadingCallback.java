/*
 * A one-argument callback that hides the custom dialog of the CustomLogoFrameEditorActivity it was
 * built with, then returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearLoadingCallback extends Lambda implements Function1 {
    public final CustomLogoFrameEditorActivity activity;

    public ClearLoadingCallback(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        super(1);
        this.activity = customLogoFrameEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument throws here, before the dialog is hidden. The string's content does not
        // change what happens next.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
