/*
 * A Kotlin one-argument callback for the save editor that hides the activity's custom dialog only
 * when hideDialog was true at construction. The argument is ignored, and Unit is always returned.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionalDismissCallback extends Lambda implements Function1 {

    public final boolean hideDialog;

    public final CustomSaveEditorActivity activity;

    public ConditionalDismissCallback(CustomSaveEditorActivity activity, boolean hideDialog) {
        super(1);
        this.hideDialog = hideDialog;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.hideDialog) {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
