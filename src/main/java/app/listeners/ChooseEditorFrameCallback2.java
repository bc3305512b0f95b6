/*
 * Callback bound to a ChooseEditorFrameActivityNew. Called with no argument, it hides the
 * activity's custom dialog. Called with one argument, it ignores that argument and dismisses the
 * activity's dialog field.
 */
package app.listeners;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseEditorFrameCallback2 extends Lambda implements Function0, Function1 {
    public final ChooseEditorFrameActivityNew activity;

    public ChooseEditorFrameCallback2(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        super(0);
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o) {
        android.app.Dialog loadingDialog = this.activity.dialog;
        // Throws if the dialog field is still null, so the dialog must exist before this call.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }
}
