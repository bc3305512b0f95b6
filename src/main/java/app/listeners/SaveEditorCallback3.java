/*
 * Callback for the save editor that, when invoked, hides the custom dialog only if it was built
 * with saveAfter true. Otherwise it does nothing. It returns Unit either way.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorCallback3 extends Lambda implements Function0 {
    public final boolean saveAfter;
    public final CustomSaveEditorActivity activity;

    public SaveEditorCallback3(CustomSaveEditorActivity customSaveEditorActivity, boolean saveAfter) {
        super(0);
        this.saveAfter = saveAfter;
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object invoke() {
        if (this.saveAfter) {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
