/*
 * Callback for the save editor that works in two forms. Called with no argument, it hides the
 * activity's custom dialog. Called with a String, it dismisses the background removal dialog.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorCallback2 extends Lambda implements Function0, Function1 {
    public final CustomSaveEditorActivity activity;

    public SaveEditorCallback2(final CustomSaveEditorActivity activity) {
        // Arity 0 is reported to Kotlin even though a one-argument invoke also exists.
        super(0);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        final CustomSaveEditorActivity activity = this.activity;

        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        final CustomSaveEditorActivity activity = this.activity;

        // The argument must be a non-null String: other types fail the cast and null fails the
        // check, both before the dialog is touched.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        android.app.Dialog loadingDialog = activity.backgroundRemoveDialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }
}
