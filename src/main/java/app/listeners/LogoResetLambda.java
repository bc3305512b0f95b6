/*
 * Kotlin no-argument function that, when invoked, hides the logo editor's custom dialog and
 * returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoResetLambda extends Lambda implements Function0 {
    public final CustomLogoFrameEditorActivity activity;

    public LogoResetLambda(CustomLogoFrameEditorActivity activity) {
        // Arity 0 matches the no-argument invoke().
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
