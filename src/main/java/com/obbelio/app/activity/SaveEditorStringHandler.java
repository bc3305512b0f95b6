package com.obbelio.app.activity;

import kc.Unit;
import vc.Function1;
import wc.Intrinsics;
import wc.Lambda;

/**
 * Hides the progress dialog. The received string is only checked for null.
 */
public final class SaveEditorStringHandler extends Lambda implements Function1 {
    public final CustomSaveEditorActivity this$0;

    public SaveEditorStringHandler(CustomSaveEditorActivity customSaveEditorActivity) {
        super();
        this.this$0 = customSaveEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.this$0.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
