/*
 * Hides the custom dialog on the save editor screen, whether it is called with no argument or with
 * a string; both forms return Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorCloseAction extends Lambda implements Function0, Function1 {
    public final CustomSaveEditorActivity activity;

    public SaveEditorCloseAction(CustomSaveEditorActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        // A null string is rejected here before the dialog is hidden; the string's content is
        // otherwise ignored.
        Intrinsics.checkNotNullParameter(it, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
