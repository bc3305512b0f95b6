/*
 * Kotlin one-argument function that hides the custom dialog on ChooseEditorFrameActivityNew every
 * time it is invoked, ignoring its argument and returning Unit; unlike ConditionalResetAction, it
 * has no flag.
 */
package app.listeners;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditorResetAction
extends Lambda
implements Function1 {
    public final ChooseEditorFrameActivityNew activity;

    public EditorResetAction(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        super(1);
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public final Object invoke(Object object) {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
