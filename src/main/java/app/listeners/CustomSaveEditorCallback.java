/*
 * A one-argument Kotlin function that the save editor calls with a string; it hides the editor's
 * custom dialog and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomSaveEditorCallback extends Lambda implements Function1 {
    public final CustomSaveEditorActivity activity;

    public CustomSaveEditorCallback(CustomSaveEditorActivity customSaveEditorActivity) {
        super(1);
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The string is only null-checked and then ignored. A null throws NullPointerException and
        // a non-String throws ClassCastException before the dialog is touched.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
