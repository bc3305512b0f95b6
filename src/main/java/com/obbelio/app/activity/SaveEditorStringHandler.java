/*
 * One-argument callback that takes a string, ignores its content and hides the progress dialog,
 * leaving CustomSaveEditorActivity open.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorStringHandler extends Lambda implements Function1 {
    public final CustomSaveEditorActivity activity;

    public SaveEditorStringHandler(CustomSaveEditorActivity customSaveEditorActivity) {
        super(1);
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null string throws before the dialog is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
