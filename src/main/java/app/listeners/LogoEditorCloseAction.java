/*
 * Zero-argument Kotlin callback that hides the custom dialog on the logo frame editor screen and
 * returns Unit, as Function0 requires.
 */
package app.listeners;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoEditorCloseAction extends Lambda implements Function0 {
    public final CustomLogoFrameEditorActivity activity;

    public LogoEditorCloseAction(CustomLogoFrameEditorActivity activity) {
        // The arity 0 passed to Lambda matches Function0's invoke, which takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
