/*
 * Adapts a ChooseEditorFrameActivityNew into a one-argument Kotlin callback that hides the
 * activity's custom dialog and returns Unit, ignoring whatever argument it receives.
 */
package app.listeners;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChooseEditorRefreshLambda extends Lambda implements Function1 {
    public final ChooseEditorFrameActivityNew activity;

    public ChooseEditorRefreshLambda(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        // Arity one matches Function1.
        super(1);
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
