/*
 * One-argument callback that hides the save editor's loading dialog. The string it receives is
 * only checked for null and is otherwise ignored.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideLoaderCallback extends Lambda implements Function1 {
    public final CustomSaveEditorActivity activity;

    public HideLoaderCallback(CustomSaveEditorActivity customSaveEditorActivity) {
        super(1);
        this.activity = customSaveEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null argument throws here, before the loader is hidden, so the dialog stays visible in
        // that case.
        Intrinsics.checkNotNullParameter(str, "it");
        CustomSaveEditorActivity customSaveEditorActivity = this.activity;
        customSaveEditorActivity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
