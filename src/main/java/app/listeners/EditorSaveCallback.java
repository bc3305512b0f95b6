/*
 * A no-argument Kotlin callback that hides the logo frame editor's custom dialog and returns Unit.
 * The 0 passed to Lambda is its arity, matching Function0.
 */
package app.listeners;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditorSaveCallback extends Lambda implements Function0 {
    public final CustomLogoFrameEditorActivity activity;

    @Override
    public final Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public EditorSaveCallback(CustomLogoFrameEditorActivity activity) {
        super(0);
        this.activity = activity;
    }
}
