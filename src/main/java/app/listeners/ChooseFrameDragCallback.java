/*
 * Kotlin one-argument callback that, when invoked with a string, hides the custom dialog of the
 * ChooseFrameDragListActivity it was built with and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.ChooseFrameDragListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseFrameDragCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final ChooseFrameDragListActivity activity;

    public ChooseFrameDragCallback(ChooseFrameDragListActivity chooseFrameDragListActivity) {
        super(1);
        this.activity = chooseFrameDragListActivity;
    }

    @Override
    public final Unit invoke(String it) {
        // The string is otherwise unused; a null argument throws here before the dialog is
        // touched.
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
