/*
 * One-argument callback for a save result in CustomSaveEditorActivity: it hides the custom dialog,
 * shows the returned message as a toast and finishes the activity.
 */
package com.obbelio.app.activity;

import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveResultHandler extends Lambda implements Function1 {
    public final CustomSaveEditorActivity activity;

    public SaveResultHandler(CustomSaveEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        String message = (String) it;
        Intrinsics.checkNotNullParameter(message, "it");
        this.activity.setCustomDialogVisible(false);
        // Order matters here: the dialog is hidden and the toast is shown while the activity is
        // still alive, and finish comes last.
        ToastUtils.showToast(this.activity, 0, message);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
