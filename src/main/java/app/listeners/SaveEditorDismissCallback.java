/*
 * A pair of callbacks for the save editor. Called with no argument, it dismisses the editor's
 * loading dialog. Called with a string, it hides the activity's loading overlay instead. The
 * string is only null-checked, never read.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorDismissCallback extends Lambda implements Function1, Function0 {
    public final CustomSaveEditorActivity activity;

    public SaveEditorDismissCallback(CustomSaveEditorActivity customSaveEditorActivity) {
        super(1);
        this.activity = customSaveEditorActivity;
    }

    @Override
    public Object invoke() {
        Dialog loadingDialog = this.activity.loadingDialog;
        // loadingDialog must already be set when this runs; a null one throws.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
