/*
 * Zero-argument callback that hides the save editor's custom progress dialog when built with
 * hideProgress true and otherwise does nothing; either way it returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorHideTask extends Lambda implements Function0 {

    public final boolean hideProgress;
    public final CustomSaveEditorActivity activity;

    public SaveEditorHideTask(CustomSaveEditorActivity activity, boolean hideProgress) {
        super(0);
        this.hideProgress = hideProgress;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // With false, the dialog keeps whatever visibility it already had.
        if (this.hideProgress) {
            this.activity.setCustomDialogVisible(false);
        }

        return Unit.INSTANCE;
    }
}
