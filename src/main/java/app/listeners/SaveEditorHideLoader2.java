/*
 * Hides the custom loading dialog of CustomSaveEditorActivity when run as a zero-argument Kotlin
 * callback.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorHideLoader2 extends Lambda implements Function0 {
    public final CustomSaveEditorActivity activity;

    public SaveEditorHideLoader2(CustomSaveEditorActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Hiding the dialog is the only effect; Unit is returned so Kotlin callers can use this as
        // a () -> Unit.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
