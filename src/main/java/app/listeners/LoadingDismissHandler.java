/*
 * One-argument callback for ChooseEditorFrameActivityNew that hides the activity's custom dialog
 * and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingDismissHandler extends Lambda implements Function1 {
    public final ChooseEditorFrameActivityNew activity;

    @Override
    public final Object invoke(Object obj) {
        // The String argument must be non-null, but its content is otherwise ignored; only the
        // dialog state changes.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public LoadingDismissHandler(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        super(1);
        this.activity = chooseEditorFrameActivityNew;
    }
}
