/*
 * One-argument callback for CustomLogoFrameEditorActivity that hides the activity's custom dialog;
 * the String it receives is not read, but a null one throws before the dialog is hidden.
 */
package app.listeners;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoFrameEditorCallback extends Lambda implements Function1 {

    public final CustomLogoFrameEditorActivity activity;

    public LogoFrameEditorCallback(CustomLogoFrameEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter((String) p0, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
